/*
 * Holds a name and a loveCode string. Gson can fill them from JSON, or Android can move the object
 * between components as a Parcelable through the matching parcel constructor and writeToParcel.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WelfareUnitDto implements Serializable, Parcelable {

    /**
     * Reads name, then loveCode, the same order writeToParcel writes them. Changing the order on
     * only one side would swap the two values.
     */
    protected WelfareUnitDto(Parcel in) {
        name = in.readString();
        loveCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(loveCode);
    }

    public static final Creator<WelfareUnitDto> CREATOR = new Creator<WelfareUnitDto>() {
        @Override
        public WelfareUnitDto createFromParcel(Parcel in) {
            return new WelfareUnitDto(in);
        }

        @Override
        public WelfareUnitDto[] newArray(int size) {
            return new WelfareUnitDto[size];
        }
    };

    @SerializedName("name")
    public String name;
    @SerializedName("loveCode")
    public String loveCode;
}
