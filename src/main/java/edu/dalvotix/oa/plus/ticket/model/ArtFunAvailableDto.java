/*
 * Holds two primitive flags, canUse and canUseMarcom, mapped by Gson and passed between Android
 * components as a Parcelable. Each flag goes into the parcel as one byte, so writeToParcel and the
 * Parcel constructor must keep the same order.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArtFunAvailableDto implements Serializable, Parcelable {

    @SerializedName("canUse")
    public boolean canUse;

    @SerializedName("canUseMarcom")
    public boolean canUseMarcom;

    /**
     * Reads the flags in the order writeToParcel writes them, and any nonzero byte counts as true.
     */
    protected ArtFunAvailableDto(Parcel in) {
        this.canUse = in.readByte() != 0;
        this.canUseMarcom = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.canUse ? 1 : 0));
        dest.writeByte((byte) (this.canUseMarcom ? 1 : 0));
    }

    @SuppressWarnings("unused")
    public static final Creator<ArtFunAvailableDto> CREATOR = new Creator<ArtFunAvailableDto>() {
        @Override
        public ArtFunAvailableDto createFromParcel(Parcel in) {
            return new ArtFunAvailableDto(in);
        }

        @Override
        public ArtFunAvailableDto[] newArray(int size) {
            return new ArtFunAvailableDto[size];
        }
    };
}
