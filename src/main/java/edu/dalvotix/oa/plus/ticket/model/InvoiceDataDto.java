/*
 * Invoice details for a request: buyer id and name, carrier id and loveCode. The constructor sets
 * all four at once, and any of them may be passed as null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceDataDto implements Serializable {
    @SerializedName("buyerId")
    public String buyerId;

    @SerializedName("buyerName")
    public String buyerName;

    @SerializedName("carrierId")
    public String carrierId;

    @SerializedName("loveCode")
    public String loveCode;

    public InvoiceDataDto(String buyerId, String buyerName, String carrierId, String loveCode) {
        this.buyerId = buyerId;
        this.buyerName = buyerName;
        this.carrierId = carrierId;
        this.loveCode = loveCode;
    }
}
