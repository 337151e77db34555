/*
 * Extends BulletinDto with a category and content, and implements Parcelable so a bulletin detail
 * can be passed between Android components.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BulletinDetailDto extends BulletinDto implements Parcelable {
    @SerializedName(value = "categoryName")
    public String categoryName;
    @SerializedName(value = "content")
    public String content;

    /**
     * Must read values in the same order that writeToParcel writes them; the single string read
     * here becomes content.
     */
    protected BulletinDetailDto(Parcel in) {
        content = in.readString();
    }

    /**
     * Writes content as the one value in the parcel, matching the single read in the parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android finds by name to rebuild instances through the parcel
     * constructor.
     */
    public static final Creator<BulletinDetailDto> CREATOR = new Creator<BulletinDetailDto>() {
        @Override
        public BulletinDetailDto createFromParcel(Parcel in) {
            return new BulletinDetailDto(in);
        }

        @Override
        public BulletinDetailDto[] newArray(int size) {
            return new BulletinDetailDto[size];
        }
    };
}
