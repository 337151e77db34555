/*
 * Carries one token string read from the JSON key token.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenDto implements Serializable {
    @SerializedName("token")
    public String token;

}
