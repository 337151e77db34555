/*
 * Refund order payload decoded by Gson: a list of per-program refund groups plus two deduction
 * totals, one a nullable Double and one a nullable Integer.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefundOrderDto implements Serializable {
    @SerializedName("cultureCoinDeductAmount")
    public Double cultureCoinDeductAmount;

    @SerializedName("orderData")
    public List<RefundOrderProgramDto> orderData;

    @SerializedName("totalCulturalGiftDeductAmount")
    public Integer totalCulturalGiftDeductAmount;
}
