/*
 * Reports the outcome of a refund query for one order and sub number: a success flag and, from the
 * JSON, an error code and message.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryRefundResultDto implements Serializable {

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("subNumber")
    public String subNumber;

    @SerializedName("isSuccess")
    public Boolean isSuccess;

    @SerializedName("errorCode")
    public Integer errorCode;

    @SerializedName("errorMessage")
    public String errorMessage;

}
