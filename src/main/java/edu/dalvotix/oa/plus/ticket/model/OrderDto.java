/*
 * Summary of one order as listed from JSON, Serializable so it can be passed by Java
 * serialization. It also names order state codes and ticket delivery codes as int constants.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class OrderDto implements Serializable {
    /**
     * ORDER_STATE_FAIL_NEED_SUPPORT is 99, not 3, so these states do not form a dense 0-based
     * range and cannot be used directly as array indexes.
     */
    public static final int ORDER_STATE_WAIT_FOR_PAY = 0;
    public static final int ORDER_STATE_COMPLETE = 1;
    public static final int ORDER_STATE_FAIL = 2;
    public static final int ORDER_STATE_FAIL_NEED_SUPPORT = 99;

    public static final int TICKET_TYPE_ELECTORNIC = 0;
    public static final int TICKET_TYPE_PAPER = 1;
    public static final int TICKET_TYPE_MAIL = 2;

    @SerializedName("orderId") public String orderId;
    @SerializedName("purchaseTime") public Date purchaseTime;
    @SerializedName("programName") public String programName;
    @SerializedName("imageUrl") public String imageUrl;
    @SerializedName("programCount") public Integer programCount;
    @SerializedName("bookingOrderStatus") public Integer bookingOrderStatus;
    @SerializedName("serialNum") public String serialNum;
    @SerializedName("totalQuantity") public Integer totalQuantity;
    @SerializedName("totalPrice") public Integer totalPrice;
    @SerializedName("ticketTypeDetail") public String ticketTypeDetail;
    @SerializedName("ticketTypeNote") public String ticketTypeNote;
    @SerializedName("merchandiseTicketTypeDetail") public String merchandiseTicketTypeDetail;
}
