package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.util.List;

// 列出會員的場刊，歷史與即將觀賞的演出
public class EventTicketListDto extends BaseTimeDto {
    /**
     * Codes for eventStatus. They use the same numbers as EventDto.STATUS_*, with 3 as postpone
     * and 4 as performer change.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_CANCEL = 2;
    public static final int STATUS_POSTPONE = 3;
    public static final int STATUS_PERFORMER_CHANGE = 4;

    @JsonName(value = "eventId")
    public String eventId;

    @JsonName(value = "eventStatus")
    public Integer eventStatus;

    @JsonName(value = "eventDescription")
    public String eventDescription;

    @JsonName(value = "isHasNew")
    public Boolean isHasNew;

    @JsonName(value = "isVirtualVenue")
    public Boolean isVirtualVenue;

    @JsonName(value = "programId")
    public String programId;

    @JsonName(value = "programName")
    public String programName;

    @JsonName(value = "programStatus")
    public Integer programStatus;

    @JsonName(value = "departmentId")
    public Integer departmentId;

    @JsonName(value = "imageUrl")
    public String imageUrl;

    /**
     * The upcoming and history lists split the member's tickets for this event.
     */
    @JsonName(value = "upcomingTickets")
    public List<TicketContentDto> upcomingTickets;

    @JsonName(value = "historyTickets")
    public List<TicketContentDto> historyTickets;

    @JsonName(value = "city")
    public String city;

    @JsonName(value = "isToday")
    public Boolean isToday;

    /**
     * This venue is a TicketVenueDto, unlike the String venue in EventDto.
     */
    @JsonName(value = "venue")
    public TicketVenueDto venue;
}
