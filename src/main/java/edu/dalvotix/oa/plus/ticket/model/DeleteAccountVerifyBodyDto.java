/*
 * Carries a token and a code to JSON; the constructor always sets tokenType to TYPE_ANDROID, which
 * is 2, so callers of it cannot choose another type.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteAccountVerifyBodyDto implements Serializable {
    @SerializedName("token")
    public String token;

    @SerializedName("code")
    public String code;

    @SerializedName("tokenType")
    public Integer tokenType;
    public static final int TYPE_ANDROID = 2;

    public DeleteAccountVerifyBodyDto(String token, String code) {
        this.token = token;
        this.code = code;
        this.tokenType = TYPE_ANDROID;
    }
}
