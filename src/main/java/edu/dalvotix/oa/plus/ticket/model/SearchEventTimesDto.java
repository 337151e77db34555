package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * The dates and status are null until set; the online window is kept apart from start and end.
 */
public class SearchEventTimesDto implements Serializable {
    @c_2("end")
    public Date end;

    @c_2("onlineEnd")
    public Date onlineEnd;

    @c_2("onlineStart")
    public Date onlineStart;

    @c_2("start")
    public Date start;

    @c_2("status")
    public Integer status;
}
