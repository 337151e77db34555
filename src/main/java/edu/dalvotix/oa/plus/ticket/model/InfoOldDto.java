package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.io.Serializable;

/**
 * Transaction id and deducted amount. The amount is an Integer and may be null.
 */
public class InfoOldDto implements Serializable {
    @JsonName(value = "mergeTransactionId")
    public String mergeTransactionId; // 交易ID

    @JsonName(value = "totalDeductAmount")
    public Integer totalDeductAmount; // 使用金額
}
