package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderProgramDto implements Serializable {
    /**
     * Program status values 0 to 4 with no gaps.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_PAUSE = 1;
    public static final int STATUS_CANCEL = 2;
    public static final int STATUS_POSTPONE = 3;
    public static final int STATUS_PERFORMER_CHANGE = 4;

    @c_2("eventId") public String eventId;
    @c_2("programId") public String programId;
    @c_2("programName") public String programName;
    /**
     * Boxed. Null when the key is absent, which matches none of the constants above.
     */
    @c_2("programStatus") public Integer programStatus;
    @c_2("imageUrl") public String imageUrl;
    @c_2("venueName") public String venueName;
    @c_2("ticketsLength") public Integer ticketsLength;
    @c_2("eventTotalPrice") public Integer eventTotalPrice;
    @c_2("eventStartTime") public Date eventStartTime;
    @c_2("eventStatus") public Integer eventStatus;
    @c_2("eventDescription") public String eventDescription;
    /**
     * One entry per ticket in this program.
     */
    @c_2("tickets") public List<OrderProgramTicketDto> tickets;
    @c_2("departmentId") public Integer departmentId;
}
