/*
 * Holds one saved contact address (name, phone, zip code, address and default flag) that Gson maps
 * to JSON and that can be passed between Android components as a Parcelable. The id field comes
 * from BaseIdDto; the five-argument constructor leaves it unset, so it is null. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactAddressDto extends BaseIdDto implements Parcelable {
    @SerializedName("name")
    public String name;

    @SerializedName("phoneNumber")
    public String phoneNumber;

    @SerializedName("zipCode")
    public String zipCode;

    @SerializedName("address")
    public String address;

    /**
     * Boxed so it can be null as well as true or false; the parcel code keeps all three states
     * apart.
     */
    @SerializedName("isDefault")
    public Boolean isDefault;

    public ContactAddressDto(
            String id,
            String name,
            String phoneNumber,
            String zipCode,
            String address,
            Boolean isDefault
    ) {
        this.id = id;
        this.name = name;
        this.zipCode = zipCode;
        this.address = address;
        this.isDefault = isDefault;
        this.phoneNumber = phoneNumber;
    }

    public ContactAddressDto(
            String name,
            String phoneNumber,
            String zipCode,
            String address,
            Boolean isDefault
    ) {
        this.name = name;
        this.zipCode = zipCode;
        this.address = address;
        this.isDefault = isDefault;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Reads id first, then the four strings, then the default flag, matching writeToParcel;
     * swapping any two reads would shift every later field.
     */
    protected ContactAddressDto(Parcel in) {
        id = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        zipCode = in.readString();
        address = in.readString();
        byte tmpIsDefault = in.readByte();
        // Byte 0 means null, 1 means true and any other value false, so the 2 written for false
        // reads back as false.
        isDefault = tmpIsDefault == 0 ? null : tmpIsDefault == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(zipCode);
        dest.writeString(address);
        dest.writeByte((byte) (isDefault == null ? 0 : isDefault ? 1 : 2));
    }

    public static final Creator<ContactAddressDto> CREATOR = new Creator<ContactAddressDto>() {
        @Override
        public ContactAddressDto createFromParcel(Parcel in) {
            return new ContactAddressDto(in);
        }

        @Override
        public ContactAddressDto[] newArray(int size) {
            return new ContactAddressDto[size];
        }
    };
}
