/*
 * Holds two country lists read from JSON, the full set under all and a shorter set under common,
 * each entry a CountryDto name and code pair.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountryCodeDto implements Serializable, Parcelable {
    @SerializedName("all")
    public List<CountryDto> all;

    @SerializedName("common")
    public List<CountryDto> common;

    /**
     * This is the only declared constructor, so code outside this package and its subclasses can
     * create one only through CREATOR.
     */
    protected CountryCodeDto(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CountryCodeDto> CREATOR = new Creator<CountryCodeDto>() {
        @Override
        public CountryCodeDto createFromParcel(Parcel in) {
            return new CountryCodeDto(in);
        }

        @Override
        public CountryCodeDto[] newArray(int size) {
            return new CountryCodeDto[size];
        }
    };
}
