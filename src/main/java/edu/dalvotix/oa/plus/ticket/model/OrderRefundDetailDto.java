/*
 * Refund summary for an order from JSON: retailer, invoice number, returned and expired coin
 * amounts, returned gift amount, fee and refunded amount.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderRefundDetailDto implements Serializable {
    @SerializedName("retailerName") public String retailerName;
    @SerializedName("invoiceNumber") public String invoiceNumber;
    @SerializedName("totalRefundCultureCoins") public Integer totalRefundCultureCoins; // 返還文化幣
    /**
     * Float rather than Integer, so this amount can carry a fractional part, unlike the other
     * amounts here.
     */
    @SerializedName("totalExpiredCultureCoins") public Float totalExpiredCultureCoins; // 已過期的文化幣
    @SerializedName("refundCulturalGift") public Integer refundCulturalGift; // 返還文化禮金
    @SerializedName("processingFee") public Integer processingFee; // 退票手續費
    @SerializedName("refundAmount") public Integer refundAmount; // 退刷金額
}
