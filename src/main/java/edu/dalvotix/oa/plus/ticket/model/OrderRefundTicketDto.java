package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * 未用票券: 0
 * 已取票: 1
 * 轉讓中: 2
 * 轉讓完成: 3
 * 已退票: 4
 */
public class OrderRefundTicketDto extends BaseSeatDto {
    public static final int STATE_UNUSED = 0;
    public static final int STATE_USED = 1;
    public static final int STATE_TRANSFERING = 2;
    public static final int STATE_TRANSFERED = 3;
    public static final int STATE_REFUND = 4;
    /**
     * Adds state 5 after the five states listed in the class comment.
     */
    public static final int STATE_ABANDON = 5;

    /**
     * Selection state for a ticket row in the refund list. It is held only on the client.
     */
    public enum RefundItemUIStatus {
        NOT_SELECTED, SELECTED, UNAVAILABLE
    }

    /**
     * Null when the key is absent, so check it separately from false.
     */
    @c_2("refundable") public Boolean refundable;

    @c_2("orderId") public String orderId;

    @c_2("ticketPackageId") public String ticketPackageId;

    @c_2("subNumber") public String subNumber;

    @c_2("price") public Integer price;

    @c_2("pricePlanName") public String pricePlanName;

    @c_2("sectionName") public String sectionName;

    @c_2("listedPrice") public Integer listedPrice;

    @c_2("discountPrice") public Integer discountPrice;

    @c_2("culturalGiftDeductAmount") public Integer culturalGiftDeductAmount;

    @c_2("nonRefundableDetail") public String nonRefundableDetail;

    @c_2("processingFee") public Integer processingFee; // 退票手續費

    @c_2("refundPrice") public Integer refundPrice; // 退票金額

    public Integer departmentId;

    /**
     * Every new instance starts as NOT_SELECTED.
     */
    public RefundItemUIStatus status = RefundItemUIStatus.NOT_SELECTED;

    public OrderRefundTicketDto(String floor, String rowString, String colString) {
        super(floor, rowString, colString);
    }
}
