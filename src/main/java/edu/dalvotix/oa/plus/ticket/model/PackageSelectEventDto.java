/*
 * Event entry chosen for a package, read from JSON through Gson and passed between Android
 * components as a Parcelable.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PackageSelectEventDto implements Serializable, Parcelable {
    @SerializedName("name")
    public String name;
    @SerializedName("startTime")
    public Date startTime;
    @SerializedName("eventHintWording")
    public String eventHintWording;
    @SerializedName("venueName")
    public String venueName;
    @SerializedName("color")
    public String color;


    /**
     * Reads the strings in the same order writeToParcel wrote them. If one order changes without
     * the other, every value shifts into the wrong field.
     */
    protected PackageSelectEventDto(Parcel in) {
        name = in.readString();
        eventHintWording = in.readString();
        venueName = in.readString();
        color = in.readString();
    }

    /**
     * Android finds this static field by its name, CREATOR, and uses it to rebuild single
     * instances and arrays from a parcel.
     */
    public static final Creator<PackageSelectEventDto> CREATOR = new Creator<PackageSelectEventDto>() {
        @Override
        public PackageSelectEventDto createFromParcel(Parcel in) {
            return new PackageSelectEventDto(in);
        }

        @Override
        public PackageSelectEventDto[] newArray(int size) {
            return new PackageSelectEventDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these four strings go into the parcel, in the order name, eventHintWording, venueName,
     * color.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(eventHintWording);
        dest.writeString(venueName);
        dest.writeString(color);
    }
}
