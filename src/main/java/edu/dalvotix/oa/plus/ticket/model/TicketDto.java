/*
 * Summarises a ticketed event for a list: counts, program and venue names, event status and flags,
 * plus a local valid flag. getDateGroupKey turns the inherited startDateTime into a year/month
 * string in the Asia/Shanghai zone.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TicketDto extends BaseTimeDto {
    // 節目狀態
    public final static int STATUS_NORMAL = 0;
    public final static int STATUS_PAUSE = 1;
    public final static int STATUS_CANCEL = 2;
    public final static int STATUS_POSTPONE = 3;
    public final static int STATUS_PERFORMER_CHANGE = 4;

    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("unprintedQuantity")
    public Integer unprintedQuantity;
    @SerializedName("programName")
    public String programName;
    @SerializedName("venueName")
    public String venueName;
    @SerializedName("eventDescription")
    public String eventDescription;
    @SerializedName("eventId")
    public String eventId;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("isVirtualVenue")
    public Boolean isVirtualVenue;
    @SerializedName("isHasNew")
    public Boolean isHasNew;
    @SerializedName("eventStatus")
    public Integer eventStatus;
    @SerializedName("isToday")
    public Boolean isToday;

    @SerializedName("departmentId")
    public String departmentId;

    /**
     * A local flag with no SerializedName annotation; it is null until setValid is called.
     */
    private Boolean valid;

    /**
     * Multiplies startDateTime.getTime() by 1000 and reads the product as epoch milliseconds, so
     * startDateTime must not be null. The month is not zero-padded, so a March start yields a key
     * ending in /3.
     */
    public String getDateGroupKey() {
        DateTime startTime = new DateTime(
                startDateTime.getTime() * 1000L,
                DateTimeZone.forID("Asia/Shanghai")
        );
        return startTime.year().get() + "/" + startTime.monthOfYear().get();
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public enum TicketType {
        ELECTRONIC, PAPER
    }
}
