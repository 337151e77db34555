package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One program in a refund order, with its tickets. Boxed and object fields are null until set, so
 * check before unboxing.
 */
public class RefundOrderProgramDto implements Serializable {
    @c_2("departmentId")
    public Integer departmentId;

    @c_2("eventDescription")
    public String eventDescription;

    @c_2("eventId")
    public String eventId;

    @c_2("eventStartTime")
    public Date eventStartTime;

    @c_2("eventStatus")
    public Integer eventStatus;

    @c_2("imageUrl")
    public String imageUrl;

    @c_2("programId")
    public String programId;

    @c_2("programName")
    public String programName;

    @c_2("tickets")
    public List<OrderRefundTicketDto> tickets;

    @c_2("venueName")
    public String venueName;
}
