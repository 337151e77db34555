/*
 * Holds one program as the server returns it, with Gson filling each field from the JSON key named
 * in its @SerializedName, and lets a subset of it travel between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel form one wire format, so both must handle
 * the same fields in the same order with the same markers: a presence byte before each nullable
 * number, a 0/1 byte for showCalendar and a three-state byte for the captcha flag. The date
 * fields, every list, organizerPage and anything held by BaseDto are not parcelled, so a copy
 * rebuilt from a Parcel has them null. In that copy getTags yields an empty list and
 * getProgramTagByValue yields null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ProgramDto extends BaseDto implements Parcelable {

    /**
     * Codes for departmentId; DEPARTMENT_EMPTY is -1 so that it cannot clash with the codes 0 to
     * 3.
     */
    public final static int DEPARTMENT_EMPTY = -1;
    public final static int DEPARTMENT_PROGRAM = 0;
    public final static int DEPARTMENT_PRODUCT = 1;
    public final static int DEPARTMENT_COUPON = 2;
    public final static int DEPARTMENT_VOUCHER = 3;
    public final static int MAIN_CATEGORY_PRODUCT = 9;

    /**
     * Codes for shoppingCartType as described in its comment: 0 for one combined checkout, 1 for
     * separate checkouts.
     */
    public final static int CHECKOUT_TYPE_MULTIPLE = 0;
    public final static int CHECKOUT_TYPE_SEPARATE = 1;

    /**
     * 節目狀態
     */
    public final static int STATUS_DRAFT = 1;    //草稿
    public final static int STATUS_SCHEDULE = 2; //排程
    public final static int STATUS_PUBLIC = 3;   //公開
    public final static int STATUS_CLOSE = 4;    //下架

    /**
     * 類型: 節目,商品,兌換券
     */
    @SerializedName("departmentId")
    public Integer departmentId;

    /**
     * base info
     */
    @SerializedName("name")
    public String name;

    @SerializedName("enUsName")
    public String enUsName;

    @SerializedName("showCalendar")
    public boolean showCalendar;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("maxPrice")
    public Integer maxPrice;

    @SerializedName("minPrice")
    public Integer minPrice;

    @SerializedName("description")
    public String description;

    @SerializedName("websiteUrl")
    public String websiteUrl;

    @SerializedName("ageRestriction")
    public String ageRestriction;

    @SerializedName("onlineStartTime")
    public Date onlineStartTime;

    @SerializedName("onlineEndTime")
    public Date onlineEndTime;

    @SerializedName("noticeTitle")
    public String noticeTitle;

    @SerializedName("noticeContent")
    public String noticeContent;

    @SerializedName("saleInfoContent")
    public String saleInfoContent;

    @SerializedName("saleInfoNotice")
    public String saleInfoNotice;

    @SerializedName("status")
    public Integer status;

    @SerializedName("filmRating")
    public String filmRating;

    @SerializedName("refundAgreement")
    public String refundAgreement;

    @SerializedName("userRating")
    public Float userRating;

    @SerializedName("changeNotification")
    public String changeNotification;
    //主辦單位資訊
    @SerializedName("organizingInformation")
    public String organizingInformation;
    // 此Event的商品CheckoutType : 一次結帳/分開結帳
    @SerializedName("shoppingCartType")
    public Integer shoppingCartType;

    /**
     * Organizers
     */
    @SerializedName("programOrganizers")
    public List<OrganizersDto> programOrganizers;

    @SerializedName("programPresentingOrganizers")
    public List<OrganizerInfoDto> programPresentingOrganizers;

    @SerializedName("organizerPage")
    public OrganizerPageDto organizerPage;

    /**
     * Program Tag
     */
    @SerializedName("programTags")
    public List<ProgramTagDto> programTags;

    @SerializedName("programMainCategory")
    public String programMainCategory;

    @SerializedName("programMainCategoryId")
    public Integer programMainCategoryId;

    /**
     * Time
     */
    @SerializedName("firstEventOnlineStartTime")
    public Date firstEventOnlineStartTime;

    @SerializedName("lastEventOnlineEndTime")
    public Date lastEventOnlineEndTime;

    @SerializedName("lastEventEndTime")
    public Date lastEventEndTime;

    /**
     * Event Venues
     */
    @SerializedName("eventVenues")
    public List<EventVenueDto> eventVenues;

    @SerializedName("organizerMemberUrl")
    public String organizerMemberUrl;

    /**
     * 購票時是否啟用驗證碼
     */
    @SerializedName("isEnablePurchaseCaptcha")
    public Boolean isEnablePurchaseCaptcha;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading fields in exactly the
     * order they were written. Each nullable Integer or Float is preceded by a marker byte: 0
     * means null and no value follows, any other byte means the number follows. For example, a
     * maxPrice of 1500 arrives as byte 1 then int 1500, while a null maxPrice is the single byte
     * 0.
     */
    protected ProgramDto(Parcel in) {
        if (in.readByte() == 0) {
            departmentId = null;
        } else {
            departmentId = in.readInt();
        }
        name = in.readString();
        enUsName = in.readString();
        // showCalendar is a primitive, so it takes one byte with no null marker; any non-zero byte
        // reads as true.
        showCalendar = in.readByte() != 0;
        imageUrl = in.readString();
        if (in.readByte() == 0) {
            maxPrice = null;
        } else {
            maxPrice = in.readInt();
        }
        if (in.readByte() == 0) {
            minPrice = null;
        } else {
            minPrice = in.readInt();
        }
        description = in.readString();
        websiteUrl = in.readString();
        ageRestriction = in.readString();
        noticeTitle = in.readString();
        noticeContent = in.readString();
        saleInfoContent = in.readString();
        saleInfoNotice = in.readString();
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        filmRating = in.readString();
        refundAgreement = in.readString();
        if (in.readByte() == 0) {
            userRating = null;
        } else {
            userRating = in.readFloat();
        }
        // programMainCategory and its id are read here, after userRating, rather than in
        // declaration order, because the writer emits them at this point; moving either read alone
        // shifts every later field.
        programMainCategory = in.readString();
        if (in.readByte() == 0) {
            programMainCategoryId = null;
        } else {
            programMainCategoryId = in.readInt();
        }
        changeNotification = in.readString();
        organizingInformation = in.readString();
        organizerMemberUrl = in.readString();
        if (in.readByte() == 0) {
            shoppingCartType = null;
        } else {
            shoppingCartType = in.readInt();
        }
        // Three-state decode matching the writer's 0 = null, 1 = true, 2 = false; any non-zero
        // byte other than 1 also becomes false.
        byte tmpIsEnablePurchaseCaptcha = in.readByte();
        isEnablePurchaseCaptcha = tmpIsEnablePurchaseCaptcha == 0 ? null : tmpIsEnablePurchaseCaptcha == 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first tag whose text equals value, found by a linear scan over programTags, or
     * null when the list is null or nothing matches. Each tag's text must be non-null because
     * equals is called on it; a null value simply never matches.
     */
    public ProgramTagDto getProgramTagByValue(String value) {
        if (programTags == null) {
            return null;
        }
        for (ProgramTagDto p : programTags) {
            if (p.text.equals(value)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Collects tag texts in list order into a new list and keeps at most the first four; for
     * example, six tags yield texts 1 to 4, and a null programTags yields an empty list.
     */
    public List<String> getTags() {
        List<String> list = Lists.newArrayList();
        if (programTags != null) {
            for (ProgramTagDto p : programTags) {
                list.add(p.text);
            }
        }
        if (list.size() > 4) {
            // subList returns a view of the freshly built list, so changes made through it write
            // into that backing list, which nothing else holds.
            return list.subList(0, 4);
        } else {
            return list;
        }
    }

    /**
     * Writes the wire format read by the Parcel constructor; any field added here needs the
     * matching read at the same position there, and vice versa.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        if (departmentId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(departmentId);
        }
        dest.writeString(name);
        dest.writeString(enUsName);
        dest.writeByte((byte) (showCalendar ? 1 : 0));
        dest.writeString(imageUrl);
        if (maxPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxPrice);
        }
        if (minPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minPrice);
        }
        dest.writeString(description);
        dest.writeString(websiteUrl);
        dest.writeString(ageRestriction);
        dest.writeString(noticeTitle);
        dest.writeString(noticeContent);
        dest.writeString(saleInfoContent);
        dest.writeString(saleInfoNotice);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(filmRating);
        dest.writeString(refundAgreement);
        if (userRating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(userRating);
        }
        // Written after userRating to match the read order in the Parcel constructor, not the
        // field declaration order.
        dest.writeString(programMainCategory);
        if (programMainCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(programMainCategoryId);
        }
        dest.writeString(changeNotification);
        dest.writeString(organizingInformation);
        dest.writeString(organizerMemberUrl);
        if (shoppingCartType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shoppingCartType);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (isEnablePurchaseCaptcha == null ? 0 : isEnablePurchaseCaptcha ? 1 : 2));
    }

    /**
     * Factory Android uses to rebuild ProgramDto instances through the Parcel constructor and to
     * size arrays of them.
     */
    public static final Creator<ProgramDto> CREATOR = new Creator<ProgramDto>() {
        @Override
        public ProgramDto createFromParcel(Parcel in) {
            return new ProgramDto(in);
        }

        @Override
        public ProgramDto[] newArray(int size) {
            return new ProgramDto[size];
        }
    };


}
