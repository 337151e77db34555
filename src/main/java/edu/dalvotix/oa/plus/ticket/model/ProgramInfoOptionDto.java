package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.util.Date;

public class ProgramInfoOptionDto extends BaseIdDto {
    /**
     * Values for readStatus. The field is boxed, so null matches neither constant.
     */
    public static final int STATUS_TYPE_UNREAD = 0;
    public static final int STATUS_TYPE_READ = 1;

    @JsonName("type")
    public Integer type;
    @JsonName("categoryName")
    public String categoryName;
    @JsonName("pushTitle")
    public String pushTitle;
    @JsonName("readStatus")
    public Integer readStatus;
    @JsonName("time")
    public Date time;
    @JsonName("eventMessageId")
    public String eventMessageId;
    @JsonName("orderId")
    public String orderId;
    @JsonName("ticketId")
    public String ticketId;
}
