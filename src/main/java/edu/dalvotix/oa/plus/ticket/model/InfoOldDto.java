/*
 * Pairs a merged transaction id with the total deducted amount; the amount is a boxed Integer and
 * may be null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoOldDto implements Serializable {
    @SerializedName(value = "mergeTransactionId")
    public String mergeTransactionId; // 交易ID

    @SerializedName(value = "totalDeductAmount")
    public Integer totalDeductAmount; // 使用金額
}
