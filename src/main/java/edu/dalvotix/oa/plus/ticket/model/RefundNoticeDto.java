/*
 * Holds five refund-notice text fields decoded by Gson from their JSON keys, and lets the object
 * pass between Android components either as a Parcel or through Java serialization.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 退票須知
 */
public class RefundNoticeDto implements Serializable, Parcelable {
    @SerializedName("eventNoteContent")
    public String eventNoteContent;

    @SerializedName("eventNoteNotice")
    public String eventNoteNotice;

    @SerializedName("ticketingInfoContent")
    public String ticketingInfoContent;

    @SerializedName("ticketingInfoNotice")
    public String ticketingInfoNotice;

    @SerializedName("refundAgreement")
    public String refundAgreement;

    /**
     * Reads the five strings back in exactly the order writeToParcel wrote them; reordering either
     * side would shift values into the wrong fields.
     */
    protected RefundNoticeDto(Parcel in) {
        eventNoteContent = in.readString();
        eventNoteNotice = in.readString();
        ticketingInfoContent = in.readString();
        ticketingInfoNotice = in.readString();
        refundAgreement = in.readString();
    }

    public static final Creator<RefundNoticeDto> CREATOR = new Creator<RefundNoticeDto>() {
        @Override
        public RefundNoticeDto createFromParcel(Parcel in) {
            return new RefundNoticeDto(in);
        }

        @Override
        public RefundNoticeDto[] newArray(int size) {
            return new RefundNoticeDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because none of the fields is a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor reads by; a null string is written as
        // null and read back as null.
        dest.writeString(eventNoteContent);
        dest.writeString(eventNoteNotice);
        dest.writeString(ticketingInfoContent);
        dest.writeString(ticketingInfoNotice);
        dest.writeString(refundAgreement);
    }
}
