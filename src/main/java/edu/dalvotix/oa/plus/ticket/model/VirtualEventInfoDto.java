package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;

public class VirtualEventInfoDto extends BaseTimeDto {
    /**
     * Intended values for type. Since type is a nullable Integer, check it for null before
     * comparing.
     */
    public static final int VIRTUAL_TYPE_NO_VIDEO = 0;
    public static final int VIRTUAL_TYPE_VIDEO = 1;
    public static final int VIRTUAL_TYPE_LIVE = 2;
    public static final int VIRTUAL_TYPE_WRONG = 3;
    @c_2("type")
    public Integer type;
    @c_2("notice")
    public String notice;
    @c_2("vimeoId")
    public String vimeoId;
    @c_2("videoUrl")
    public String videoUrl;
    @c_2("videoDescription")
    public String videoDescription;
    @c_2("nowTime")
    public Date nowTime;
}
