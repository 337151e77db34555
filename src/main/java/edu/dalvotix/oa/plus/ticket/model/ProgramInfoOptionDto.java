/*
 * Describes one message entry read from JSON, with its type, category, push title, read status and
 * time, plus the event message, order and ticket identifiers it refers to.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ProgramInfoOptionDto extends BaseIdDto {
    /**
     * Values for readStatus: 0 unread, 1 read.
     */
    public static final int STATUS_TYPE_UNREAD = 0;
    public static final int STATUS_TYPE_READ = 1;

    @SerializedName("type")
    public Integer type;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("pushTitle")
    public String pushTitle;
    @SerializedName("readStatus")
    public Integer readStatus;
    @SerializedName("time")
    public Date time;
    @SerializedName("eventMessageId")
    public String eventMessageId;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("ticketId")
    public String ticketId;
}
