/*
 * Wraps the refund guide content string and makes it passable as Serializable or Parcelable, with
 * the parcel holding just that one string.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundGuideDto implements Serializable, Parcelable {

    @SerializedName("content")
    public String content;

    /**
     * The only declared constructor reads content back as written by writeToParcel; a null content
     * round-trips as null.
     */
    protected RefundGuideDto(Parcel in) {
        content = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    /**
     * Factory Android uses to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<RefundGuideDto> CREATOR = new Creator<RefundGuideDto>() {
        @Override
        public RefundGuideDto createFromParcel(Parcel in) {
            return new RefundGuideDto(in);
        }

        @Override
        public RefundGuideDto[] newArray(int size) {
            return new RefundGuideDto[size];
        }
    };
}
