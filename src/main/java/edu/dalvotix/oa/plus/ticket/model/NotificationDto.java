package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;

public class NotificationDto extends BaseIdDto {

    /**
     * The same read-status values as MessageDto, 0 for unread and 1 for read.
     */
    public static final int STATUS_TYPE_UNREAD = 0;
    public static final int STATUS_TYPE_READ = 1;

    @c_2("type")
    public Integer type;

    @c_2("time")
    public Date time;

    @c_2("categoryName")
    public String categoryName;

    @c_2("pushTitle")
    public String pushTitle;

}
