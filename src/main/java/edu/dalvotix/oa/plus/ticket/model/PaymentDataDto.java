/*
 * Gson model with two string fields, read from the JSON keys merID and URLEnc.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDataDto implements Serializable {
    @SerializedName("merID")
    public String merID;
    @SerializedName("URLEnc")
    public String URLEnc;
}
