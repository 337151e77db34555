/*
 * One program within an order, decoded from JSON, holding venue, start time, totals and the list
 * of tickets bought for it. Its STATUS_ constants name five status codes from 0 to 4.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderProgramDto implements Serializable {
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_CANCEL = 2;
    public static final int STATUS_POSTPONE = 3;
    public static final int STATUS_PERFORMER_CHANGE = 4;

    @SerializedName("eventId") public String eventId;
    @SerializedName("programId") public String programId;
    @SerializedName("programName") public String programName;
    @SerializedName("programStatus") public Integer programStatus;
    @SerializedName("imageUrl") public String imageUrl;
    @SerializedName("venueName") public String venueName;
    @SerializedName("ticketsLength") public Integer ticketsLength;
    @SerializedName("eventTotalPrice") public Integer eventTotalPrice;
    @SerializedName("eventStartTime") public Date eventStartTime;
    @SerializedName("eventStatus") public Integer eventStatus;
    @SerializedName("eventDescription") public String eventDescription;
    /**
     * Each element is an OrderProgramTicketDto, so seat data comes through BaseSeatDto while price
     * and status details sit on the ticket itself.
     */
    @SerializedName("tickets") public List<OrderProgramTicketDto> tickets;
    @SerializedName("departmentId") public Integer departmentId;
}
