/*
 * Innermost layer of the payment payload, holding the token string and its type string.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentTokenDto implements Serializable {
    @SerializedName("token")
    public String token;
    @SerializedName("type")
    public String type;
}
