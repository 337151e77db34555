/*
 * Describes one event in a member's ticket list, splitting its tickets into upcomingTickets and
 * historyTickets, with program, department, image, city and venue details alongside. Boxed fields
 * such as eventStatus, programStatus and isToday stay null when the JSON omits them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 列出會員的場刊，歷史與即將觀賞的演出
public class EventTicketListDto extends BaseTimeDto {
    /**
     * Codes for eventStatus, numbered like EventDto's STATUS_ constants; for example 3 is named
     * POSTPONE here and DELAY there.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_CANCEL = 2;
    public static final int STATUS_POSTPONE = 3;
    public static final int STATUS_PERFORMER_CHANGE = 4;

    @SerializedName(value = "eventId")
    public String eventId;

    @SerializedName(value = "eventStatus")
    public Integer eventStatus;

    @SerializedName(value = "eventDescription")
    public String eventDescription;

    @SerializedName(value = "isHasNew")
    public Boolean isHasNew;

    @SerializedName(value = "isVirtualVenue")
    public Boolean isVirtualVenue;

    @SerializedName(value = "programId")
    public String programId;

    @SerializedName(value = "programName")
    public String programName;

    @SerializedName(value = "programStatus")
    public Integer programStatus;

    @SerializedName(value = "departmentId")
    public Integer departmentId;

    @SerializedName(value = "imageUrl")
    public String imageUrl;

    /**
     * Separate lists for upcoming and past tickets of this event; either may be null when its key
     * is absent.
     */
    @SerializedName(value = "upcomingTickets")
    public List<TicketContentDto> upcomingTickets;

    @SerializedName(value = "historyTickets")
    public List<TicketContentDto> historyTickets;

    @SerializedName(value = "city")
    public String city;

    @SerializedName(value = "isToday")
    public Boolean isToday;

    @SerializedName(value = "venue")
    public TicketVenueDto venue;
}
