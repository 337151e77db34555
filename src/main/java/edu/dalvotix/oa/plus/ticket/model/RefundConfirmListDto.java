/*
 * Summarises a refund to confirm: payment type, card digits, invoice flag, the total amounts and
 * counts, and the per-order data, all read from JSON by Gson. It can be passed between Android
 * components either as Serializable or as Parcelable. The Parcelable form covers every field
 * except orderData, which is null in a copy rebuilt from a Parcel. The Parcel constructor and
 * writeToParcel share one format and must list fields in the same order with the same markers.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefundConfirmListDto implements Serializable, Parcelable {

    @SerializedName("paymentType")
    public Integer paymentType;

    @SerializedName("creditCardLast4Digits")
    public String creditCardLast4Digits;

    @SerializedName("totalIsProvideInvoice")
    public Boolean totalIsProvideInvoice;

    @SerializedName("totalPrice")
    public Integer totalPrice;

    @SerializedName("totalRefundQuantity")
    public Integer totalRefundQuantity;

    @SerializedName("totalProcessingFee")
    public Integer totalProcessingFee;

    @SerializedName("totalRefundCulturalGift")
    public Integer totalRefundCulturalGift;

    @SerializedName("totalRefundCultureCoins")
    public Integer totalRefundCultureCoins;

    /**
     * The only Double among the totals, so it is parcelled with writeDouble and readDouble;
     * pairing it with the int calls would misread every later field.
     */
    @SerializedName("totalExpiredCultureCoins")
    public Double totalExpiredCultureCoins;

    @SerializedName("totalRefundPrice")
    public Integer totalRefundPrice;

    @SerializedName("orderData")
    public List<RefundOrderProgramDto> orderData;


    /**
     * Reads the format written by writeToParcel. Each nullable number starts with a marker byte: 0
     * for null with nothing following, otherwise the value follows. For example, a totalPrice of
     * 1200 arrives as byte 1 then int 1200.
     */
    protected RefundConfirmListDto(Parcel in) {
        if (in.readByte() == 0) {
            paymentType = null;
        } else {
            paymentType = in.readInt();
        }
        creditCardLast4Digits = in.readString();
        // Three-state decode: 0 gives null, 1 gives true, and any other byte, such as the 2 the
        // writer uses for false, gives false.
        byte tmpTotalIsProvideInvoice = in.readByte();
        totalIsProvideInvoice = tmpTotalIsProvideInvoice == 0 ? null : tmpTotalIsProvideInvoice == 1;
        if (in.readByte() == 0) {
            totalPrice = null;
        } else {
            totalPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            totalRefundQuantity = null;
        } else {
            totalRefundQuantity = in.readInt();
        }
        if (in.readByte() == 0) {
            totalProcessingFee = null;
        } else {
            totalProcessingFee = in.readInt();
        }
        if (in.readByte() == 0) {
            totalRefundCulturalGift = null;
        } else {
            totalRefundCulturalGift = in.readInt();
        }
        if (in.readByte() == 0) {
            totalRefundCultureCoins = null;
        } else {
            totalRefundCultureCoins = in.readInt();
        }
        if (in.readByte() == 0) {
            totalExpiredCultureCoins = null;
        } else {
            totalExpiredCultureCoins = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalRefundPrice = null;
        } else {
            totalRefundPrice = in.readInt();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, skipping orderData; adding a
     * field means adding its write and its read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (paymentType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(paymentType);
        }
        dest.writeString(creditCardLast4Digits);
        // Encodes the Boolean as 0 for null, 1 for true and 2 for false, so null survives the
        // trip.
        dest.writeByte((byte) (totalIsProvideInvoice == null ? 0 : totalIsProvideInvoice ? 1 : 2));
        if (totalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalPrice);
        }
        if (totalRefundQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalRefundQuantity);
        }
        if (totalProcessingFee == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalProcessingFee);
        }
        if (totalRefundCulturalGift == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalRefundCulturalGift);
        }
        if (totalRefundCultureCoins == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalRefundCultureCoins);
        }
        // A null total is just the byte 0; no placeholder double follows, which is why the reader
        // checks the marker before reading.
        if (totalExpiredCultureCoins == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalExpiredCultureCoins);
        }
        if (totalRefundPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalRefundPrice);
        }
    }

    /**
     * Factory Android uses to rebuild instances through the Parcel constructor and to size arrays
     * of them.
     */
    public static final Parcelable.Creator<RefundConfirmListDto> CREATOR = new Parcelable.Creator<RefundConfirmListDto>() {
        @Override
        public RefundConfirmListDto createFromParcel(Parcel in) {
            return new RefundConfirmListDto(in);
        }

        @Override
        public RefundConfirmListDto[] newArray(int size) {
            return new RefundConfirmListDto[size];
        }
    };

}
