/*
 * Holds a coupon rule's text content, with an id from BaseIdDto, read by Gson and passed between
 * Android components as a Parcelable.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponRuleDto extends BaseIdDto implements Parcelable {
    @SerializedName("content")
    public String content;

    /**
     * Reads the one string that writeToParcel writes, so both must change together if more fields
     * are added to the parcel.
     */
    protected CouponRuleDto(Parcel in) {
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    public static final Creator<CouponRuleDto> CREATOR = new Creator<CouponRuleDto>() {
        @Override
        public CouponRuleDto createFromParcel(Parcel in) {
            return new CouponRuleDto(in);
        }

        @Override
        public CouponRuleDto[] newArray(int size) {
            return new CouponRuleDto[size];
        }
    };
}
