/*
 * Holds a contact's name, phone, zip code, address and an optional note, mapped to JSON by Gson
 * and passed between Android components as a Parcelable. The constructor normalises the note, and
 * the parcel code writes and reads the five strings in one fixed order.
 */
package edu.dalvotix.oa.plus.ticket.model;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import android.text.TextUtils;

public class ContactDto implements Serializable, Parcelable {
    @SerializedName("name")
    public String name;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("address")
    public String address;

    @SerializedName("note")
    public String note;

    public ContactDto(
            String name,
            String phoneNumber,
            String zipCode,
            String address,
            String note
    ) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.zipCode = zipCode;
        this.address = address;
        // TextUtils.isEmpty is true for both null and an empty string, so a blank note is stored
        // as null; for example "" becomes null while "Gate 2" is kept.
        this.note = TextUtils.isEmpty(note) ? null : note;
    }

    /**
     * Reads in the same order that writeToParcel writes: name, phone, zip code, address, note.
     */
    protected ContactDto(Parcel in) {
        name = in.readString();
        phoneNumber = in.readString();
        zipCode = in.readString();
        address = in.readString();
        note = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(zipCode);
        dest.writeString(address);
        dest.writeString(note);
    }

    public static final Creator<ContactDto> CREATOR = new Creator<ContactDto>() {
        @Override
        public ContactDto createFromParcel(Parcel in) {
            return new ContactDto(in);
        }

        @Override
        public ContactDto[] newArray(int size) {
            return new ContactDto[size];
        }
    };
}
