/*
 * Pairs a token with a code, each mapped by Gson to a JSON key of the same name, with no checks on
 * either value.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyChangePasswordDto implements Serializable {
    public VerifyChangePasswordDto(String token, String code){
        this.token = token;
        this.code = code;
    }

    @SerializedName("token")
    public String token;
    @SerializedName("code")
    public String code;
}
