/*
 * Describes one e-coupon as received from JSON, with its name, agent, logo, current discount and
 * price, plus disabled and cancelled flags, and can be passed between Android components as a
 * Parcelable. The category field is set locally with a default of AVAILABLE and is not part of the
 * parcel, so a copy read back starts as AVAILABLE. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and each nullable number is preceded by a presence byte.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponDto extends BaseTimeDto implements Parcelable {
    public Category category = Category.AVAILABLE;

    public enum Category {
        AVAILABLE, // 可使用
        USED, // 已使用
        UNAVAILABLE // 已失效
    }

    /**
     * Named ecouponId in code but bound to the JSON key templateId.
     */
    @SerializedName("templateId")
    public String ecouponId;

    @SerializedName("ecouponName")
    public String ecouponName;

    @SerializedName("agentName")
    public String agentName;

    @SerializedName("isDisabled")
    public Boolean isDisabled;

    @SerializedName("logoUrl")
    public String logoUrl;

    @SerializedName("currentDiscount")
    public Float currentDiscount;

    @SerializedName("currentPrice")
    public Integer currentPrice;

    @SerializedName("isCancel")
    public Boolean isCancel;

    public CouponDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CouponDto(Parcel in) {
        ecouponId = in.readString();
        ecouponName = in.readString();
        agentName = in.readString();
        byte tmpIsDisabled = in.readByte();
        // Byte 0 means null, 1 means true and any other value false, matching the 0, 1 or 2 that
        // writeToParcel writes.
        isDisabled = tmpIsDisabled == 0 ? null : tmpIsDisabled == 1;
        logoUrl = in.readString();
        // A presence byte precedes each nullable number: 0 means null and no value follows,
        // otherwise the float or int comes next.
        if (in.readByte() == 0) {
            currentDiscount = null;
        } else {
            currentDiscount = in.readFloat();
        }
        if (in.readByte() == 0) {
            currentPrice = null;
        } else {
            currentPrice = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ecouponId);
        parcel.writeString(ecouponName);
        parcel.writeString(agentName);
        parcel.writeByte((byte) (isDisabled == null ? 0 : isDisabled ? 1 : 2));
        parcel.writeString(logoUrl);

        // For example, a currentPrice of 350 writes byte 1 and then int 350, while a null price
        // writes only byte 0.
        if (currentDiscount == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(currentDiscount);
        }

        if (currentPrice == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(currentPrice);
        }
    }

    public static final Creator<CouponDto> CREATOR = new Creator<CouponDto>() {
        @Override
        public CouponDto createFromParcel(Parcel in) {
            return new CouponDto(in);
        }

        @Override
        public CouponDto[] newArray(int size) {
            return new CouponDto[size];
        }
    };
}
