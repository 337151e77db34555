/*
 * One notification entry decoded from JSON by Gson, with a type code, time, category name and push
 * title on top of BaseIdDto's fields.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class NotificationDto extends BaseIdDto {

    public static final int STATUS_TYPE_UNREAD = 0;
    public static final int STATUS_TYPE_READ = 1;

    @SerializedName("type")
    public Integer type;

    @SerializedName("time")
    public Date time;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("pushTitle")
    public String pushTitle;

}
