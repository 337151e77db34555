/*
 * Gson model for a payment payload: two integer version fields and a nested PaymentMehtodDataDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDto implements Serializable {
    /**
     * Filled from the JSON key apiVersion, even though the field name does not match that key.
     */
    @SerializedName("apiVersion")
    public Integer apiVersioapiVersionnMinor;
    @SerializedName("apiVersionMinor")
    public Integer apiVersionMinor;
    @SerializedName("paymentMethodData")
    public PaymentMehtodDataDto paymentMethodData;
}
