/*
 * One coin record as Gson reads it: order and task identifiers, availability window, update time,
 * amount, task and transaction names, and a refund-detail flag.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CoinRecordDto implements Serializable {
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("subNumber")
    public String subNumber;
    @SerializedName("availableStartDateTime")
    public Date availableStartDateTime;
    @SerializedName("availableEndDateTime")
    public Date availableEndDateTime;
    @SerializedName("updatedTime")
    public Date updatedTime;
    /**
     * A Float amount, so sums of many records can carry rounding error; avoid exact equality
     * checks on it.
     */
    @SerializedName("amount")
    public Float amount;
    @SerializedName("cultureCoinTaskId")
    public String cultureCoinTaskId;
    @SerializedName("taskCode")
    public String taskCode;
    @SerializedName("taskName")
    public String taskName;
    @SerializedName("txName")
    public String txName;
    /**
     * hasRefundDetail
     * 是否有退貨/退款資訊
     */
    @SerializedName("hasRefundDetail")
    public Boolean hasRefundDetail;
}
