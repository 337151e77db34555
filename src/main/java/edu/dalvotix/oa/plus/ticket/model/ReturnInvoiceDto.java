/*
 * Invoice parameters held as three strings, carrier id, ban and type, each nullable and mapped to
 * the same-named JSON key.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 發票參數
 */
public class ReturnInvoiceDto implements Serializable {
    @SerializedName("carrierId")
    public String carrierId;

    @SerializedName("ban")
    public String ban;

    @SerializedName("type")
    public String type;
}
