/*
 * One entry of a message list, decoded from JSON by Gson; it carries IDs of the related event
 * message, ticket, order, tag or organizer and a read status that isRead turns into a nullable
 * Boolean.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MessageDto extends BaseIdDto {

    public static final int STATUS_TYPE_UNREAD = 0;
    public static final int STATUS_TYPE_READ = 1;

    public static final int TYPE_PROGRAM_MESSAGE = 0;
    public static final int TYPE_ORDER_MESSAGE = 1;
    public static final int TYPE_TICKET_MESSAGE = 2;
    public static final int TYPE_ART_COIN = 3;
    public static final int TYPE_VOUCHER = 4;
    public static final int TYPE_FLAGSHIP = 5;
    public static final int TYPE_TAG = 6;

    @SerializedName("type")
    public Integer type;

    @SerializedName("time")
    public Date time;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("eventMessageId")
    public String eventMessageId;

    @SerializedName("pushTitle")
    public String pushTitle;

    @SerializedName("ticketId")
    public String ticketId;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("tagId")
    public String tagId;

    @SerializedName("readStatus")
    public Integer readStatus;

    @SerializedName("organizerId")
    public String organizerId;

    @SerializedName("isOriginConsumer")
    public Boolean isOriginConsumer;

    /**
     * Maps readStatus to three states: null stays null, 0 gives false, 1 gives true, and any other
     * code, such as 5, also gives null. The null check must run first, because comparing the
     * Integer with an int constant unboxes it and would throw NullPointerException on null.
     */
    public Boolean isRead() {
        if (readStatus == null) {
            return null;
        } else if (readStatus == STATUS_TYPE_UNREAD) {
            return false;
        } else if (readStatus == STATUS_TYPE_READ) {
            return true;
        }
        return null;
    }

}
