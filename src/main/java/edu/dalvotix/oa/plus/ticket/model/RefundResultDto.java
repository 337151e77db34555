/*
 * Response to a refund request, giving a query id plus a polling interval and a polling count, all
 * nullable.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundResultDto implements Serializable {
    @SerializedName("pollingInterval")
    public Integer pollingInterval;

    @SerializedName("pollingTimes")
    public Integer pollingTimes;

    @SerializedName("queryId")
    public String queryId;
}
