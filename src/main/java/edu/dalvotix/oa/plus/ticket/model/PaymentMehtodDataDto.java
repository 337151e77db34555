/*
 * Middle layer of the payment payload, read into PaymentDto.paymentMethodData. It holds
 * description and type strings plus a nested PaymentTokenDto under tokenizationData.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentMehtodDataDto implements Serializable {
    @SerializedName("description")
    public String description;
    @SerializedName("type")
    public String type;
    @SerializedName("tokenizationData")
    public PaymentTokenDto tokenizationData;
}
