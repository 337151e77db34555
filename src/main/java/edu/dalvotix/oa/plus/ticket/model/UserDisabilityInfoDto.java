/*
 * Holds a status code, a valid-date string and two nullable flags. Gson can fill these from JSON,
 * and Android can pass the object between components as a Parcelable. The parcel constructor and
 * writeToParcel must stay in step: they handle the same four values in the same order. If one
 * changes without the other, every later read is shifted onto the wrong bytes.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDisabilityInfoDto implements Serializable, Parcelable {
    /**
     * These are the codes the status field is compared against, but nothing here limits status to
     * them.
     */
    public static final int STATUS_NO_AUTH = 0;
    public static final int STATUS_AUTHED = 1;
    public static final int STATUS_DEPRECATE = 2;

    protected UserDisabilityInfoDto(Parcel in) {
        // A leading byte marks whether status is present. A 0 means null and no int follows; any
        // other byte means an int follows.
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        validDate = in.readString();
        // Each Boolean is packed into one byte: 0 for null, 1 for true, 2 for false. For example,
        // canUpdate false is written as 2 and read back as false, because 2 is not 1.
        byte tmpIsPlayNeed = in.readByte();
        isPlayNeed = tmpIsPlayNeed == 0 ? null : tmpIsPlayNeed == 1;
        byte tmpCanUpdate = in.readByte();
        canUpdate = tmpCanUpdate == 0 ? null : tmpCanUpdate == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        if (status == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(status);
        }
        parcel.writeString(validDate);
        parcel.writeByte((byte) (isPlayNeed == null ? 0 : isPlayNeed ? 1 : 2));
        parcel.writeByte((byte) (canUpdate == null ? 0 : canUpdate ? 1 : 2));
    }

    public static final Creator<UserDisabilityInfoDto> CREATOR = new Creator<UserDisabilityInfoDto>() {
        @Override
        public UserDisabilityInfoDto createFromParcel(Parcel in) {
            return new UserDisabilityInfoDto(in);
        }

        @Override
        public UserDisabilityInfoDto[] newArray(int size) {
            return new UserDisabilityInfoDto[size];
        }
    };

    @SerializedName("status")
    public Integer status;
    @SerializedName("validDate")
    public String validDate;
    @SerializedName("isPlayNeed")
    public Boolean isPlayNeed;
    @SerializedName("canUpdate")
    public Boolean canUpdate;
}
