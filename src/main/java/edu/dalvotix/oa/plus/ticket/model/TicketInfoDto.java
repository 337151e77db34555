/*
 * Carries a ticket's detail fields from JSON and can also travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because a Parcel holds no field names. Only the eleven fields written there cross the
 * parcel; every other field keeps its default after unparcelling.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TicketInfoDto extends BaseDto implements Parcelable {
    @SerializedName("programName")
    public String programName;
    @SerializedName("pricePlanName")
    public String pricePlanName;
    @SerializedName("floorId")
    public String floorId;
    @SerializedName("rowId")
    public String rowId;
    @SerializedName("number")
    public String number;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("subNumber")
    public String subNumber;
    @SerializedName("purchaseTime")
    public Date purchaseTime;
    @SerializedName("price")
    public Integer price;
    @SerializedName("discountPrice")
    public Integer discountPrice;
    @SerializedName("ecouponRoundDisplayName")
    public String ecouponRoundDisplayName;
    @SerializedName("paymentType")
    public String paymentType;
    @SerializedName("transferee")
    public String transferee;
    @SerializedName("venue")
    public TicketVenueDto venue;
    @SerializedName("taxCode")
    public String taxCode;
    @SerializedName("taxCodeDescription")
    public String taxCodeDescription;

    /**
     * Reads in exactly the order writeToParcel writes; one read out of step shifts every later
     * field.
     */
    protected TicketInfoDto(Parcel in) {
        programName = in.readString();
        pricePlanName = in.readString();
        floorId = in.readString();
        rowId = in.readString();
        number = in.readString();
        orderId = in.readString();
        subNumber = in.readString();
        // A marker byte comes before price: 0 means null and nothing follows, while any other
        // value means an int follows. readInt alone could not carry a null.
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readInt();
        }
        paymentType = in.readString();
        taxCode = in.readString();
        taxCodeDescription = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<TicketInfoDto> CREATOR = new Creator<TicketInfoDto>() {
        @Override
        public TicketInfoDto createFromParcel(Parcel in) {
            return new TicketInfoDto(in);
        }

        @Override
        public TicketInfoDto[] newArray(int size) {
            return new TicketInfoDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(programName);
        dest.writeString(pricePlanName);
        dest.writeString(floorId);
        dest.writeString(rowId);
        dest.writeString(number);
        dest.writeString(orderId);
        dest.writeString(subNumber);
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(price);
        }
        dest.writeString(paymentType);
        dest.writeString(taxCode);
        dest.writeString(taxCodeDescription);
    }
}
