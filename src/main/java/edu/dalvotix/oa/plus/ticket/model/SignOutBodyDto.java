/*
 * Request body whose constructor stores the given value under the JSON key token.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignOutBodyDto implements Serializable {
    @SerializedName("token")
    public String token;

    public SignOutBodyDto(String firebaseToken) {
        token = firebaseToken;
    }
}
