/*
 * Bundles the values of a checkout as a Gson-mapped object, with each public field written under
 * the JSON key in its SerializedName annotation. Callers build it through one of two constructors,
 * which differ only in whether paymentData is supplied. Both constructors set platformType to 2.
 * The int constants name the ticket and payment type codes, and CheckoutListDto checks its offered
 * payment options against the payment codes. Every field is a boxed or reference type, so any of
 * them may be null, and nothing here validates them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so an instance can be passed whole through Java serialization. Every DTO type it
 * references must then be Serializable too, or writing it throws NotSerializableException.
 */
public class CheckoutBodyDto implements Serializable {
    /**
     * Ticket type codes 0, 1 and 2. ticketType and merchandiseTicketType are plain Integers, so
     * nothing here limits them to these values.
     */
    public static final int TICKET_TYPE_ELECTORNIC = 0; // 電子票券
    public static final int TICKET_TYPE_PAPER = 1;
    public static final int TICKET_TYPE_MAIL = 2; // 郵寄票券

    /**
     * Payment type codes 0 to 4. CheckoutListDto's hasPaymentMethod checks compare option values
     * with VMJ, AE, GOOGLE_PAY and ATM.
     */
    public static final int PAYMENT_TYPE_VMJ = 0; // 信用卡
    public static final int PAYMENT_TYPE_AE = 1;
    public static final int PAYMENT_TYPE_APPLE_PAY = 2;// ApplePay
    public static final int PAYMENT_TYPE_GOOGLE_PAY = 3;// GooglePay
    public static final int PAYMENT_TYPE_ATM = 4; // ATM

    @SerializedName("confirmationCode")
    public String confirmationCode;
    @SerializedName("idempotencyKey")
    public String idempotencyKey;
    @SerializedName("paymentType")
    public Integer paymentType;
    @SerializedName("ticketType")
    public Integer ticketType;
    @SerializedName("merchandiseTicketType")
    public Integer merchandiseTicketType;
    @SerializedName("paymentData")
    public PaymentObjectDto paymentData;
    @SerializedName("ecouponData")
    public List<ECouponMappingDto> ecouponData;
    @SerializedName("invoiceData")
    public InvoiceDataDto invoiceData;
    @SerializedName("mailingTicketContact")
    public ContactDto mailingTicketContact;
    /**
     * Not a constructor parameter: both constructors overwrite it with 2. Any other value can only
     * come from assigning the public field after construction.
     */
    @SerializedName("platformType")
    public Integer platformType;
    @SerializedName("shareConsumerEmail")
    public Boolean shareConsumerEmail;
    @SerializedName("merchandiseReceiptContact")
    public ContactDto merchandiseReceiptContact;
    @SerializedName("culturalGift")
    public AdulthoodCoinDto culturalGift;
    @SerializedName("cultureCoin")
    public ArtCoinDto cultureCoin;
    @SerializedName("artfunnext")
    public String artfunnext;

    /**
     * Copies each argument into the field of the same name, without checks. The parameter order
     * differs from the field order: shareConsumerEmail comes right after merchandiseTicketType,
     * and paymentData after it. Positional calls must follow this list, because swapping the two
     * ContactDto arguments or the Integer codes still compiles.
     */
    public CheckoutBodyDto(String confirmationCode,
                           String idempotencyKey,
                           Integer paymentType,
                           Integer ticketType,
                           Integer merchandiseTicketType,
                           Boolean shareConsumerEmail,
                           PaymentObjectDto paymentData,
                           List<ECouponMappingDto> ecouponData,
                           InvoiceDataDto invoiceData,
                           ContactDto mailingTicketContact,
                           ContactDto merchandiseReceiptContact,
                           AdulthoodCoinDto culturalGift,
                           ArtCoinDto cultureCoin,
                           String artfunnext) {
        this.confirmationCode = confirmationCode;
        this.idempotencyKey = idempotencyKey;
        this.paymentType = paymentType;
        this.ticketType = ticketType;
        this.merchandiseTicketType = merchandiseTicketType;
        this.paymentData = paymentData;
        this.ecouponData = ecouponData;
        this.invoiceData = invoiceData;
        this.mailingTicketContact = mailingTicketContact;
        this.platformType = 2;
        this.shareConsumerEmail = shareConsumerEmail;
        this.merchandiseReceiptContact = merchandiseReceiptContact;
        this.culturalGift = culturalGift;
        this.cultureCoin = cultureCoin;
        this.artfunnext = artfunnext;
    }

    /**
     * Same as the other constructor minus paymentData, which stays null. Java picks between the
     * two by argument count: 13 here against 14.
     */
    public CheckoutBodyDto(String confirmationCode,
                           String idempotencyKey,
                           Integer paymentType,
                           Integer ticketType,
                           Integer merchandiseTicketType,
                           Boolean shareConsumerEmail,
                           List<ECouponMappingDto> ecouponData,
                           InvoiceDataDto invoiceData,
                           ContactDto mailingTicketContact,
                           ContactDto merchandiseReceiptContact,
                           AdulthoodCoinDto culturalGift,
                           ArtCoinDto cultureCoin,
                           String artfunnext) {
        this.confirmationCode = confirmationCode;
        this.idempotencyKey = idempotencyKey;
        this.paymentType = paymentType;
        this.ticketType = ticketType;
        this.merchandiseTicketType = merchandiseTicketType;
        this.ecouponData = ecouponData;
        this.invoiceData = invoiceData;
        this.mailingTicketContact = mailingTicketContact;
        this.platformType = 2;
        this.shareConsumerEmail = shareConsumerEmail;
        this.merchandiseReceiptContact = merchandiseReceiptContact;
        this.culturalGift = culturalGift;
        this.cultureCoin = cultureCoin;
        this.artfunnext = artfunnext;
    }

}
