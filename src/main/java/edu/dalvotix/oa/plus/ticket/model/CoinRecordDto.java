package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * One coin transaction. amount is a Float, and the three time fields are Dates that may be null.
 */
public class CoinRecordDto implements Serializable {
    @c_2("orderId")
    public String orderId;
    @c_2("subNumber")
    public String subNumber;
    @c_2("availableStartDateTime")
    public Date availableStartDateTime;
    @c_2("availableEndDateTime")
    public Date availableEndDateTime;
    /**
     * Separate from the availability window above.
     */
    @c_2("updatedTime")
    public Date updatedTime;
    @c_2("amount")
    public Float amount;
    @c_2("cultureCoinTaskId")
    public String cultureCoinTaskId;
    @c_2("taskCode")
    public String taskCode;
    @c_2("taskName")
    public String taskName;
    @c_2("txName")
    public String txName;
    /**
     * hasRefundDetail
     * 是否有退貨/退款資訊
     */
    @c_2("hasRefundDetail")
    public Boolean hasRefundDetail;
}
