/*
 * Holds one content string, read from JSON through Gson and passed between Android components as a
 * Parcelable.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicyDto implements Serializable, Parcelable {
    @SerializedName("content")
    public String content;

    /**
     * The only constructor. It reads back the single string that writeToParcel wrote, so the two
     * must change together if fields are added.
     */
    protected PolicyDto(Parcel in) {
        content = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild PolicyDto objects and arrays from a parcel.
     */
    public static final Creator<PolicyDto> CREATOR = new Creator<PolicyDto>() {
        @Override
        public PolicyDto createFromParcel(Parcel in) {
            return new PolicyDto(in);
        }

        @Override
        public PolicyDto[] newArray(int size) {
            return new PolicyDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
