/*
 * Carries one token string, set by the constructor, which Gson writes under the key token.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentObjectDto implements Serializable {
    @SerializedName("token")
    public String token;

    public PaymentObjectDto(String token) {
        this.token = token;
    }
}
