/*
 * Full detail of one booking order, decoded from JSON by Gson and sent between Android components
 * either by Java serialization or as a Parcelable. The Parcel layout is fixed by writeToParcel and
 * read back by the Parcel constructor in the same order: three strings, three nullable numbers
 * each behind a presence byte, two three-state booleans, the serial number, then two nested
 * ContactDto parcelables. A field takes part in the Parcel form only when both methods handle it
 * at the same position.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderDetailDto implements Serializable, Parcelable {

    @SerializedName("totalCulturalGiftDeductAmount") public Integer totalCulturalGiftDeductAmount;
    @SerializedName("paymentTypeDetail") public String paymentTypeDetail;
    @SerializedName("ticketTypeDetail") public String ticketTypeDetail;
    @SerializedName("ticketTypeNote") public String ticketTypeNote;
    @SerializedName("merchandiseTicketTypeDetail") public String merchandiseTicketTypeDetail;
    @SerializedName("cultureCoinDeductAmount") public Double cultureCoinDeductAmount;
    @SerializedName("totalQuantity") public Integer totalQuantity;
    @SerializedName("purchaseTime") public Date purchaseTime;
    @SerializedName("totalPrice") public Integer totalPrice;
    @SerializedName("hasProofOfPurchase") public Boolean hasProofOfPurchase;
    @SerializedName("hasInvoice") public Boolean hasInvoice;
    @SerializedName("serialNum") public String serialNum;
    @SerializedName("bookingOrder") public BookingOrderDto bookingOrder;
    /**
     * Filled from the JSON key "order", not "programs", so the Java name and the wire name differ.
     */
    @SerializedName("order") public List<OrderProgramDto> programs;
    @SerializedName("mailingTicketContact") public ContactDto mailingTicketContact;
    @SerializedName("merchandiseReceiptContact") public ContactDto merchandiseReceiptContact;

    /**
     * Each read must mirror writeToParcel step for step; skipping the totalQuantity read, for
     * example, would make totalPrice take totalQuantity's flag and int and leave every later field
     * misaligned.
     */
    protected OrderDetailDto(Parcel in) {
        paymentTypeDetail = in.readString();
        ticketTypeDetail = in.readString();
        merchandiseTicketTypeDetail = in.readString();
        // Presence byte: 0 means the value was null and nothing else was written for it; otherwise
        // the double follows.
        if (in.readByte() == 0) {
            cultureCoinDeductAmount = null;
        } else {
            cultureCoinDeductAmount = in.readDouble();
        }
        if (in.readByte() == 0) {
            totalQuantity = null;
        } else {
            totalQuantity = in.readInt();
        }
        if (in.readByte() == 0) {
            totalPrice = null;
        } else {
            totalPrice = in.readInt();
        }
        // 0 = null, 1 = true, 2 = false
        byte proofOfPurchaseByte = in.readByte();
        // Only 1 counts as true, so the stored false code 2, and any byte other than 0 or 1, reads
        // back as false.
        hasProofOfPurchase = proofOfPurchaseByte == 0 ? null : proofOfPurchaseByte == 1;
        byte invoiceByte = in.readByte();
        hasInvoice = invoiceByte == 0 ? null : invoiceByte == 1;
        serialNum = in.readString();
        // ContactDto's class loader lets readParcelable find ContactDto's CREATOR; a null written
        // by writeParcelable comes back as null.
        mailingTicketContact = in.readParcelable(ContactDto.class.getClassLoader());
        merchandiseReceiptContact = in.readParcelable(ContactDto.class.getClassLoader());
    }

    public static final Creator<OrderDetailDto> CREATOR = new Creator<OrderDetailDto>() {
        @Override
        public OrderDetailDto createFromParcel(Parcel in) {
            return new OrderDetailDto(in);
        }

        @Override
        public OrderDetailDto[] newArray(int size) {
            return new OrderDetailDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentTypeDetail);
        dest.writeString(ticketTypeDetail);
        dest.writeString(merchandiseTicketTypeDetail);
        if (cultureCoinDeductAmount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(cultureCoinDeductAmount);
        }
        if (totalQuantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(totalQuantity);
        }
        if (totalPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(totalPrice);
        }
        // Packs each nullable Boolean into one byte: null gives 0, true 1 and false 2, so
        // hasInvoice false writes 2 and the reader turns 2 back into false.
        dest.writeByte((byte) (hasProofOfPurchase == null ? 0 : hasProofOfPurchase ? 1 : 2));
        dest.writeByte((byte) (hasInvoice == null ? 0 : hasInvoice ? 1 : 2));
        dest.writeString(serialNum);
        // The flags are passed down so the nested ContactDto is written under the same write flags
        // as its parent.
        dest.writeParcelable(mailingTicketContact, flags);
        dest.writeParcelable(merchandiseReceiptContact, flags);
    }
}
