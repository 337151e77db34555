/*
 * Short program summary, read from JSON through Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must write and read the same fields in the
 * same order: departmentId, name, displayCategory, imageUrl, minPrice, maxPrice, filmRating,
 * ageRestriction, cities. Nullable Integer fields travel behind a presence byte so that null
 * survives the trip.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramBriefDto extends BaseDto implements Parcelable {
    @SerializedName("departmentId")
    public Integer departmentId;
    @SerializedName("name")
    public String name;
    @SerializedName("displayCategory")
    public String displayCategory;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("minPrice")
    public Integer minPrice;
    @SerializedName("maxPrice")
    public Integer maxPrice;
    @SerializedName("filmRating")
    public String filmRating;
    @SerializedName("ageRestriction")
    public String ageRestriction;
    @SerializedName("cities")
    public List<String> cities;
    @SerializedName("events")
    public List<EventTimeDto> events;


    protected ProgramBriefDto(Parcel in) {
        // A leading byte of 0 means the Integer was null and no int follows. Any other byte means
        // an int follows.
        if (in.readByte() == 0) {
            departmentId = null;
        } else {
            departmentId = in.readInt();
        }
        name = in.readString();
        displayCategory = in.readString();
        imageUrl = in.readString();
        if (in.readByte() == 0) {
            minPrice = null;
        } else {
            minPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            maxPrice = null;
        } else {
            maxPrice = in.readInt();
        }
        filmRating = in.readString();
        ageRestriction = in.readString();
        // Pairs with writeStringList: a null list comes back as null, and an empty list comes back
        // as an empty ArrayList.
        cities = in.createStringArrayList();
    }

    /**
     * Static CREATOR that Android uses to rebuild ProgramBriefDto objects and arrays from a
     * parcel.
     */
    public static final Creator<ProgramBriefDto> CREATOR = new Creator<ProgramBriefDto>() {
        @Override
        public ProgramBriefDto createFromParcel(Parcel in) {
            return new ProgramBriefDto(in);
        }

        @Override
        public ProgramBriefDto[] newArray(int size) {
            return new ProgramBriefDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Example: departmentId 12 writes byte 1 and then int 12. A null departmentId writes only
        // byte 0, which the constructor turns back into null. Without the byte, the reader's
        // readInt would consume the next field.
        if (departmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(departmentId);
        }
        dest.writeString(name);
        dest.writeString(displayCategory);
        dest.writeString(imageUrl);
        // minPrice and maxPrice use the same presence-byte scheme, in that order.
        if (minPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minPrice);
        }
        if (maxPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxPrice);
        }
        dest.writeString(filmRating);
        dest.writeString(ageRestriction);
        dest.writeStringList(cities);
    }
}
