package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Order details. The parcel holds only the fields that writeToParcel writes, in that order.
 */
public class OrderDetailDto implements Serializable, Parcelable {

    /**
     * Amounts and flags are boxed, so a missing key stays null rather than 0 or false.
     */
    @c_2("totalCulturalGiftDeductAmount") public Integer totalCulturalGiftDeductAmount;
    @c_2("paymentTypeDetail") public String paymentTypeDetail;
    @c_2("ticketTypeDetail") public String ticketTypeDetail;
    @c_2("ticketTypeNote") public String ticketTypeNote;
    @c_2("merchandiseTicketTypeDetail") public String merchandiseTicketTypeDetail;
    @c_2("cultureCoinDeductAmount") public Double cultureCoinDeductAmount;
    @c_2("totalQuantity") public Integer totalQuantity;
    @c_2("purchaseTime") public Date purchaseTime;
    @c_2("totalPrice") public Integer totalPrice;
    @c_2("hasProofOfPurchase") public Boolean hasProofOfPurchase;
    @c_2("hasInvoice") public Boolean hasInvoice;
    @c_2("serialNum") public String serialNum;
    @c_2("bookingOrder") public BookingOrderDto bookingOrder;
    /**
     * The key "order" fills the programs list.
     */
    @c_2("order") public List<OrderProgramDto> programs;
    @c_2("mailingTicketContact") public ContactDto mailingTicketContact;
    @c_2("merchandiseReceiptContact") public ContactDto merchandiseReceiptContact;

    /**
     * Reads in exactly the order writeToParcel writes. A change on one side must be mirrored at
     * the same position on the other, or every later value is read from the wrong bytes.
     */
    protected OrderDetailDto(Parcel in) {
        paymentTypeDetail = in.readString();
        ticketTypeDetail = in.readString();
        merchandiseTicketTypeDetail = in.readString();
        // Each boxed number is preceded by a presence byte. 0 means null and no value follows.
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
        // Any byte other than 0 or 1 gives false. So 2, and any stray value, reads as false.
        hasProofOfPurchase = proofOfPurchaseByte == 0 ? null : proofOfPurchaseByte == 1;
        byte invoiceByte = in.readByte();
        hasInvoice = invoiceByte == 0 ? null : invoiceByte == 1;
        serialNum = in.readString();
        // The ContactDto class loader lets the parcel rebuild the contact. A null contact
        // round-trips as null.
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
        // Three-state encoding: null becomes 0, true becomes 1 and false becomes 2. For example,
        // hasInvoice = false writes 2, which reads back as false.
        dest.writeByte((byte) (hasProofOfPurchase == null ? 0 : hasProofOfPurchase ? 1 : 2));
        dest.writeByte((byte) (hasInvoice == null ? 0 : hasInvoice ? 1 : 2));
        dest.writeString(serialNum);
        dest.writeParcelable(mailingTicketContact, flags);
        dest.writeParcelable(merchandiseReceiptContact, flags);
    }
}
