package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class OrderRefundDetailDto implements Serializable {
    @c_2("retailerName") public String retailerName;
    @c_2("invoiceNumber") public String invoiceNumber;
    @c_2("totalRefundCultureCoins") public Integer totalRefundCultureCoins; // 返還文化幣
    /**
     * A Float, unlike the other Integer amounts here, so fractional values are kept.
     */
    @c_2("totalExpiredCultureCoins") public Float totalExpiredCultureCoins; // 已過期的文化幣
    @c_2("refundCulturalGift") public Integer refundCulturalGift; // 返還文化禮金
    @c_2("processingFee") public Integer processingFee; // 退票手續費
    @c_2("refundAmount") public Integer refundAmount; // 退刷金額
}
