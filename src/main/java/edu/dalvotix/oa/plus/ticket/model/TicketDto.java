package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class TicketDto extends BaseTimeDto {
    // 節目狀態
    public final static int STATUS_NORMAL = 0;
    public final static int STATUS_PAUSE = 1;
    public final static int STATUS_CANCEL = 2;
    public final static int STATUS_POSTPONE = 3;
    public final static int STATUS_PERFORMER_CHANGE = 4;

    @JsonKey("quantity")
    public Integer quantity;
    @JsonKey("unprintedQuantity")
    public Integer unprintedQuantity;
    @JsonKey("programName")
    public String programName;
    @JsonKey("venueName")
    public String venueName;
    @JsonKey("eventDescription")
    public String eventDescription;
    @JsonKey("eventId")
    public String eventId;
    @JsonKey("imageUrl")
    public String imageUrl;
    @JsonKey("isVirtualVenue")
    public Boolean isVirtualVenue;
    @JsonKey("isHasNew")
    public Boolean isHasNew;
    @JsonKey("eventStatus")
    public Integer eventStatus;
    @JsonKey("isToday")
    public Boolean isToday;

    @JsonKey("departmentId")
    public String departmentId;

    /**
     * Not bound to a JSON key; null until setValid is called.
     */
    private Boolean valid;

    /**
     * Builds a grouping key from startDateTime in the Asia/Shanghai zone, joining two of its
     * fields with a slash. The getTime() value is multiplied by 1000 first, and a null
     * startDateTime throws.
     */
    public String getDateGroupKey() {
        DateTime startTime = new DateTime(
                startDateTime.getTime() * 1000L,
                DateTimeZone.f("Asia/Shanghai")
        );
        return startTime.W().a() + "/" + startTime.I().a();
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
