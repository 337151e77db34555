/*
 * Holds one cart entry: event, price plan, section, quantity and two codes, all nullable. Gson
 * maps these fields to JSON keys, and the Parcelable methods let the object pass between Android
 * components. writeToParcel and the Parcel constructor must handle the same six fields in the same
 * order, each behind a presence byte.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddCartItem implements Serializable, Parcelable {
    @SerializedName("eventId")
    public String eventId;

    /**
     * The Java name differs from the JSON key pricePlanId; Gson follows the annotation.
     */
    @SerializedName("pricePlanId")
    public String pricingPlanId;

    @SerializedName("sectionId")
    public String sectionId;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("firstCode")
    public String firstCode;

    @SerializedName("secondCode")
    public String secondCode;

    public AddCartItem(String eventId, String pricingPlanId, String sectionId, Integer quantity, String firstCode, String secondCode) {
        this.eventId = eventId;
        this.pricingPlanId = pricingPlanId;
        this.sectionId = sectionId;
        this.quantity = quantity;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. For each field, a 0 byte
     * means null and no value follows; any other byte means the value comes next.
     */
    protected AddCartItem(Parcel in) {
        if (in.readByte() == 0) {
            this.eventId = null;
        } else {
            this.eventId = in.readString();
        }
        if (in.readByte() == 0) {
            this.pricingPlanId = null;
        } else {
            this.pricingPlanId = in.readString();
        }
        if (in.readByte() == 0) {
            this.sectionId = null;
        } else {
            this.sectionId = in.readString();
        }
        if (in.readByte() == 0) {
            this.quantity = null;
        } else {
            // readInt returns a primitive int that is autoboxed into quantity.
            this.quantity = in.readInt();
        }
        if (in.readByte() == 0) {
            this.firstCode = null;
        } else {
            this.firstCode = in.readString();
        }
        if (in.readByte() == 0) {
            this.secondCode = null;
        } else {
            this.secondCode = in.readString();
        }
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: with eventId "E1" and every other field null, this writes byte 1, the string E1,
     * then five 0 bytes. Adding or reordering a field here needs the same change in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.eventId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.eventId);
        }
        if (this.pricingPlanId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.pricingPlanId);
        }
        if (this.sectionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.sectionId);
        }
        if (this.quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.quantity);
        }
        if (this.firstCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.firstCode);
        }
        if (this.secondCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.secondCode);
        }
    }

    /**
     * The Parcelable framework finds this static field by the name CREATOR to rebuild instances,
     * hence the unused warning is suppressed.
     */
    @SuppressWarnings("unused")
    public static final Creator<AddCartItem> CREATOR = new Creator<AddCartItem>() {
        @Override
        public AddCartItem createFromParcel(Parcel in) {
            return new AddCartItem(in);
        }

        @Override
        public AddCartItem[] newArray(int size) {
            return new AddCartItem[size];
        }
    };
}
