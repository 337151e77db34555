/*
 * Model pairing a phone number with a token and a token type.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneDto implements Serializable {
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("tokenType")
    public Integer tokenType;
    @SerializedName("token")
    public String token;

    /**
     * Always sets tokenType to 2. Callers supply only the phone number and the token.
     */
    public PhoneDto(String phoneNumber, String token) {
        this.phoneNumber = phoneNumber;
        this.tokenType = 2;
        this.token = token;
    }
}
