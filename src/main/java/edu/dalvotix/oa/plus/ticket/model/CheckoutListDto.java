/*
 * Models a checkout listing read from JSON by Gson: aggregate totals and flags, plus lists of
 * events, merchandise events and ticket packages whose cart items carry cultural gift amounts. The
 * helper methods walk these lists to sum the minimum cultural gift discount, detect events that
 * enable the gift, and test which payment option codes are offered. The class also implements
 * Parcelable, but that path writes only the confirmation code, the eight Integer totals and the
 * five Boolean flags. After unparceling, the lists and paymentTypeInfo are null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Java serialization covers every field, provided the referenced types are Serializable. The
 * Parcel path covers only the scalar fields handled in writeToParcel.
 */
public class CheckoutListDto implements Serializable, Parcelable {
    @SerializedName("confirmationCode")
    public String confirmationCode;
    @SerializedName("isContinuous")
    public Boolean isContinuous;
    @SerializedName("ticketPackagesTotalQuantity")
    public Integer ticketPackagesTotalQuantity;
    @SerializedName("ticketPackagesTotalPrice")
    public Integer ticketPackagesTotalPrice;
    @SerializedName("eventsTotalQuantity")
    public Integer eventsTotalQuantity;
    @SerializedName("eventsTotalPrice")
    public Integer eventsTotalPrice;
    @SerializedName("merchandiseEventsTotalQuantity")
    public Integer merchandiseEventsTotalQuantity;
    @SerializedName("merchandiseEventsTotalPrice")
    public Integer merchandiseEventsTotalPrice;
    @SerializedName("totalQuantity")
    public Integer totalQuantity;
    @SerializedName("totalPrice")
    public Integer totalPrice;
    @SerializedName("totalHasCreditCardCheck")
    public Boolean totalHasCreditCardCheck;
    @SerializedName("totalIsProvideInvoice")
    public Boolean totalIsProvideInvoice;
    @SerializedName("enableCultureCoin")
    public Boolean enableCultureCoin;
    @SerializedName("enableCulturalGift")
    public Boolean enableCulturalGift;
    @SerializedName("ticketTypes")
    public List<TicketTypeDto> ticketTypes;
    @SerializedName("merchandiseTicketTypes")
    public List<TicketTypeDto> merchandiseTicketTypes;
    @SerializedName("ecoupons")
    public List<CartECouponDto> ecoupons;
    @SerializedName("events")
    public List<CartEventDto> events;
    @SerializedName("merchandiseEvents")
    public List<CartEventDto> merchandiseEvents;
    @SerializedName("ticketPackages")
    public List<CartTicketPackageDto> ticketPackages;
    @SerializedName("paymentTypeInfo")
    public PaymentTypeInfoDto paymentTypeInfo;

    /**
     * Sums totalCulturalGiftMinDiscountAmount over every cart item in events, in
     * merchandiseEvents, and in the events inside each ticket package, counting only non-null
     * positive amounts. Example: event items 100 and null, a merchandise item 0 and a package item
     * 50 give 100 + 50 = 150. Returns 0 when all three lists are null or empty.
     */
    public int getMinAdulthoodCoin() {
        int adulthoodCoin = 0;
        if (events != null) {
            for (CartEventDto event : events) {
                // Neither the event nor its cartItems list is null-checked. Each entry of a
                // non-null list must be non-null and have non-null cartItems, or this throws
                // NullPointerException.
                for (CartTicketDto cartTicketDto : event.cartItems) {
                    if (cartTicketDto.totalCulturalGiftMinDiscountAmount != null && cartTicketDto.totalCulturalGiftMinDiscountAmount > 0) {
                        adulthoodCoin += cartTicketDto.totalCulturalGiftMinDiscountAmount;
                    }
                }
            }
        }

        if (merchandiseEvents != null) {
            for (CartEventDto event : merchandiseEvents) {
                for (CartTicketDto cartTicketDto : event.cartItems) {
                    if (cartTicketDto.totalCulturalGiftMinDiscountAmount != null && cartTicketDto.totalCulturalGiftMinDiscountAmount > 0) {
                        adulthoodCoin += cartTicketDto.totalCulturalGiftMinDiscountAmount;
                    }
                }
            }
        }
        if (ticketPackages != null) {
            for (CartTicketPackageDto ticketPackage : ticketPackages) {
                // Each package's events list is likewise assumed to be non-null.
                for (CartEventDto event : ticketPackage.events) {
                    for (CartTicketDto cartTicketDto : event.cartItems) {
                        if (cartTicketDto.totalCulturalGiftMinDiscountAmount != null && cartTicketDto.totalCulturalGiftMinDiscountAmount > 0) {
                            adulthoodCoin += cartTicketDto.totalCulturalGiftMinDiscountAmount;
                        }
                    }
                }
            }
        }
        return adulthoodCoin;
    }

    /**
     * Returns true at the first non-null event whose isEnabledCulturalGift is true, checking
     * events first and then merchandiseEvents. Unlike getMinAdulthoodCoin, it does not look inside
     * ticketPackages. Null lists and null entries are skipped, and the result is false when
     * nothing matches.
     */
    public boolean hasEnableAdulthoodCoinItem() {
        if (events != null) {
            for (CartEventDto event : events) {
                if (event != null && event.isEnabledCulturalGift) {
                    return true;
                }
            }
        }

        if (merchandiseEvents != null) {
            for (CartEventDto event : merchandiseEvents) {
                if (event != null && event.isEnabledCulturalGift) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only when paymentTypeInfo and its options list both exist and the list has at least one
     * entry. A missing info object and an empty list both give false.
     */
    public boolean hasPaymentMethod() {
        if (paymentTypeInfo != null && paymentTypeInfo.options != null) {
            return !paymentTypeInfo.options.isEmpty();
        }
        return false;
    }

    /**
     * Scans the offered options and returns true at the first one whose value equals
     * PAYMENT_TYPE_VMJ (0). Null info or options give false, while a null entry inside options
     * would throw. The AE, ATM and Google Pay checks below repeat this scan with codes 1, 4 and 3.
     */
    public boolean hasPaymentMethodCreditCard() {
        if (paymentTypeInfo != null && paymentTypeInfo.options != null) {
            for (PaymentTypeDto option : paymentTypeInfo.options) {
                if (option.value == CheckoutBodyDto.PAYMENT_TYPE_VMJ) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPaymentMethodAE() {
        if (paymentTypeInfo != null && paymentTypeInfo.options != null) {
            for (PaymentTypeDto option : paymentTypeInfo.options) {
                if (option.value == CheckoutBodyDto.PAYMENT_TYPE_AE) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPaymentMethodATM() {
        if (paymentTypeInfo != null && paymentTypeInfo.options != null) {
            for (PaymentTypeDto option : paymentTypeInfo.options) {
                if (option.value == CheckoutBodyDto.PAYMENT_TYPE_ATM) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasPaymentMethodGooglePay() {
        if (paymentTypeInfo != null && paymentTypeInfo.options != null) {
            for (PaymentTypeDto option : paymentTypeInfo.options) {
                if (option.value == CheckoutBodyDto.PAYMENT_TYPE_GOOGLE_PAY) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Changing a field on one side only shifts every later read and corrupts the result.
     */
    protected CheckoutListDto(Parcel in) {
        confirmationCode = in.readString();
        byte tmpIsContinuous = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value (normally
        // 2) gives false.
        isContinuous = tmpIsContinuous == 0 ? null : tmpIsContinuous == 1;
        // Each Integer is preceded by a presence byte. When that byte is 0 no int follows, so
        // readInt must be skipped to keep the stream aligned. Example: byte 1 followed by int 3
        // gives ticketPackagesTotalQuantity = 3.
        if (in.readByte() == 0) {
            ticketPackagesTotalQuantity = null;
        } else {
            ticketPackagesTotalQuantity = in.readInt();
        }
        if (in.readByte() == 0) {
            ticketPackagesTotalPrice = null;
        } else {
            ticketPackagesTotalPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            eventsTotalQuantity = null;
        } else {
            eventsTotalQuantity = in.readInt();
        }
        if (in.readByte() == 0) {
            eventsTotalPrice = null;
        } else {
            eventsTotalPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            merchandiseEventsTotalQuantity = null;
        } else {
            merchandiseEventsTotalQuantity = in.readInt();
        }
        if (in.readByte() == 0) {
            merchandiseEventsTotalPrice = null;
        } else {
            merchandiseEventsTotalPrice = in.readInt();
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
        // The four trailing flags use the same 0/1/2 byte as isContinuous.
        byte tmpTotalHasCreditCardCheck = in.readByte();
        totalHasCreditCardCheck = tmpTotalHasCreditCardCheck == 0 ? null : tmpTotalHasCreditCardCheck == 1;
        byte tmpTotalIsProvideInvoice = in.readByte();
        totalIsProvideInvoice = tmpTotalIsProvideInvoice == 0 ? null : tmpTotalIsProvideInvoice == 1;
        byte tmpEnableCultureCoin = in.readByte();
        enableCultureCoin = tmpEnableCultureCoin == 0 ? null : tmpEnableCultureCoin == 1;
        byte tmpEnableCulturalGift = in.readByte();
        enableCulturalGift = tmpEnableCulturalGift == 0 ? null : tmpEnableCulturalGift == 1;
    }

    /**
     * Writes confirmationCode, then isContinuous, then the eight Integer totals in declaration
     * order, then the four flags. This sequence is the format the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confirmationCode);
        // Boolean 以位元組寫入 0:null, 1:true, 2:false
        dest.writeByte((byte) (isContinuous == null ? 0 : isContinuous ? 1 : 2));
        // A 1 followed by the int marks a value, and a lone 0 marks null. Because of this, a null
        // Integer is never unboxed here.
        if (ticketPackagesTotalQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ticketPackagesTotalQuantity);
        }
        if (ticketPackagesTotalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ticketPackagesTotalPrice);
        }
        if (eventsTotalQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventsTotalQuantity);
        }
        if (eventsTotalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(eventsTotalPrice);
        }
        if (merchandiseEventsTotalQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(merchandiseEventsTotalQuantity);
        }
        if (merchandiseEventsTotalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(merchandiseEventsTotalPrice);
        }
        if (totalQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalQuantity);
        }
        if (totalPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(totalPrice);
        }
        dest.writeByte((byte) (totalHasCreditCardCheck == null ? 0 : totalHasCreditCardCheck ? 1 : 2));
        dest.writeByte((byte) (totalIsProvideInvoice == null ? 0 : totalIsProvideInvoice ? 1 : 2));
        dest.writeByte((byte) (enableCultureCoin == null ? 0 : enableCultureCoin ? 1 : 2));
        dest.writeByte((byte) (enableCulturalGift == null ? 0 : enableCulturalGift ? 1 : 2));
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR to unparcel instances. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<CheckoutListDto> CREATOR = new Creator<CheckoutListDto>() {
        @Override
        public CheckoutListDto createFromParcel(Parcel in) {
            return new CheckoutListDto(in);
        }

        @Override
        public CheckoutListDto[] newArray(int size) {
            return new CheckoutListDto[size];
        }
    };
}
