package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;

public class BulletinBriefDto extends BaseIdDto {
    @c_2(value = "pushTitle")
    public String pushTitle;
    @c_2(value = "categoryName")
    public String categoryName;
    @c_2(value = "time")
    public Date time;

    /**
     * Read-state values, 0 for unread and 1 for read.
     */
    public final static int STATUS_TYPE_UNREAD = 0;
    public final static int STATUS_TYPE_READ = 1;
}
