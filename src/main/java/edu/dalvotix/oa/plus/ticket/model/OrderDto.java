package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

public class OrderDto implements Serializable {
    /**
     * Order states. 99 sits outside the 0–2 sequence, so code must not treat states as contiguous.
     */
    public static final int ORDER_STATE_WAIT_FOR_PAY = 0;
    public static final int ORDER_STATE_COMPLETE = 1;
    public static final int ORDER_STATE_FAIL = 2;
    public static final int ORDER_STATE_FAIL_NEED_SUPPORT = 99;

    /**
     * Ticket type values 0 to 2: electronic, paper and mail.
     */
    public static final int TICKET_TYPE_ELECTORNIC = 0;
    public static final int TICKET_TYPE_PAPER = 1;
    public static final int TICKET_TYPE_MAIL = 2;

    /**
     * Each key matches its field name exactly.
     */
    @c_2("orderId") public String orderId;
    @c_2("purchaseTime") public Date purchaseTime;
    @c_2("programName") public String programName;
    @c_2("imageUrl") public String imageUrl;
    @c_2("programCount") public Integer programCount;
    @c_2("bookingOrderStatus") public Integer bookingOrderStatus;
    @c_2("serialNum") public String serialNum;
    @c_2("totalQuantity") public Integer totalQuantity;
    @c_2("totalPrice") public Integer totalPrice;
    @c_2("ticketTypeDetail") public String ticketTypeDetail;
    @c_2("ticketTypeNote") public String ticketTypeNote;
    @c_2("merchandiseTicketTypeDetail") public String merchandiseTicketTypeDetail;
}
