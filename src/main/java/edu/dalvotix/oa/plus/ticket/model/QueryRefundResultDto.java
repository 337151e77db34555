package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;

/**
 * Refund outcome for one subNumber of an order. errorCode and errorMessage sit alongside
 * isSuccess.
 */
public class QueryRefundResultDto implements Serializable {

    @JsonName("orderId")
    public String orderId;

    @JsonName("subNumber")
    public String subNumber;

    @JsonName("isSuccess")
    public Boolean isSuccess;

    @JsonName("errorCode")
    public Integer errorCode;

    @JsonName("errorMessage")
    public String errorMessage;

}
