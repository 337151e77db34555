package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

public class PackageSelectEventDto implements Serializable, Parcelable {
    @c_2("name")
    public String name;
    @c_2("startTime")
    public Date startTime;
    @c_2("eventHintWording")
    public String eventHintWording;
    @c_2("venueName")
    public String venueName;
    @c_2("color")
    public String color;


    /**
     * Reads must run in exactly the order writeToParcel writes: name, eventHintWording, venueName,
     * color. Reordering either side silently swaps values.
     */
    protected PackageSelectEventDto(Parcel in) {
        name = in.readString();
        eventHintWording = in.readString();
        venueName = in.readString();
        color = in.readString();
    }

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
     * Keep this write order in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(eventHintWording);
        dest.writeString(venueName);
        dest.writeString(color);
    }
}
