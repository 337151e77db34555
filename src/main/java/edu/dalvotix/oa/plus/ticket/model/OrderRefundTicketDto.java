/*
 * A ticket offered for refund, combining BaseSeatDto seat data with the server's refundable flag,
 * prices, fee and refund price, plus a client-side selection state for the refund list UI.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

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
     * Code 5 goes past the states listed in the class comment above, which stop at 4.
     */
    public static final int STATE_ABANDON = 5;

    /**
     * UI-side selection state, kept apart from the server's refundable flag and the STATE_ codes.
     */
    public enum RefundItemUIStatus {
        NOT_SELECTED, SELECTED, UNAVAILABLE
    }

    @SerializedName("refundable") public Boolean refundable;

    @SerializedName("orderId") public String orderId;

    @SerializedName("ticketPackageId") public String ticketPackageId;

    @SerializedName("subNumber") public String subNumber;

    @SerializedName("price") public Integer price;

    @SerializedName("pricePlanName") public String pricePlanName;

    @SerializedName("sectionName") public String sectionName;

    @SerializedName("listedPrice") public Integer listedPrice;

    @SerializedName("discountPrice") public Integer discountPrice;

    @SerializedName("culturalGiftDeductAmount") public Integer culturalGiftDeductAmount;

    @SerializedName("nonRefundableDetail") public String nonRefundableDetail;

    @SerializedName("processingFee") public Integer processingFee; // 退票手續費

    @SerializedName("refundPrice") public Integer refundPrice; // 退票金額

    public Integer departmentId;

    /**
     * Has no SerializedName and is set to NOT_SELECTED when the constructor runs, so every ticket
     * built through it starts unselected.
     */
    public RefundItemUIStatus status = RefundItemUIStatus.NOT_SELECTED;

    public OrderRefundTicketDto(String floor, String rowString, String colString) {
        super(floor, rowString, colString);
    }
}
