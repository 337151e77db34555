package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import json.JsonKey;

import java.util.Date;

public class TicketInfoDto extends BaseDto implements Parcelable {
    @JsonKey("programName")
    public String programName;
    @JsonKey("pricePlanName")
    public String pricePlanName;
    @JsonKey("floorId")
    public String floorId;
    @JsonKey("rowId")
    public String rowId;
    @JsonKey("number")
    public String number;
    @JsonKey("orderId")
    public String orderId;
    @JsonKey("subNumber")
    public String subNumber;
    @JsonKey("purchaseTime")
    public Date purchaseTime;
    @JsonKey("price")
    public Integer price;
    @JsonKey("discountPrice")
    public Integer discountPrice;
    @JsonKey("ecouponRoundDisplayName")
    public String ecouponRoundDisplayName;
    @JsonKey("paymentType")
    public String paymentType;
    @JsonKey("transferee")
    public String transferee;
    @JsonKey("venue")
    public TicketVenueDto venue;
    @JsonKey("taxCode")
    public String taxCode;
    @JsonKey("taxCodeDescription")
    public String taxCodeDescription;

    /**
     * Must read in exactly the order writeToParcel writes. Only these fields travel through the
     * Parcel, so discountPrice, purchaseTime, ecouponRoundDisplayName, transferee and venue come
     * back null.
     */
    protected TicketInfoDto(Parcel in) {
        programName = in.readString();
        pricePlanName = in.readString();
        floorId = in.readString();
        rowId = in.readString();
        number = in.readString();
        orderId = in.readString();
        subNumber = in.readString();
        // A marker byte of 0 means price was null; 1 means an int follows.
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
     * Android rebuilds instances through CREATOR using the protected Parcel constructor.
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
        // Write a presence byte first so a null price survives; the reader checks it before
        // readInt.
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
