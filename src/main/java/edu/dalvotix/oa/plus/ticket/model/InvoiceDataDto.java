package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.io.Serializable;

public class InvoiceDataDto implements Serializable {
    @JsonName("buyerId")
    public String buyerId;

    @JsonName("buyerName")
    public String buyerName;

    @JsonName("carrierId")
    public String carrierId;

    @JsonName("loveCode")
    public String loveCode;

    /**
     * All four arguments are Strings, so swapping two of them still compiles. The order is
     * buyerId, buyerName, carrierId, loveCode.
     */
    public InvoiceDataDto(String buyerId, String buyerName, String carrierId, String loveCode) {
        this.buyerId = buyerId;
        this.buyerName = buyerName;
        this.carrierId = carrierId;
        this.loveCode = loveCode;
    }
}
