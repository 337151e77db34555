/*
 * Carries a token, a code and a registration token as three strings, each mapped by Gson to a JSON
 * key of the same name, with no checks.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifySignUpBodyDto implements Serializable {
    public VerifySignUpBodyDto(String token, String code, String registrationToken){
        this.token = token;
        this.code = code;
        this.registrationToken = registrationToken;
    }

    @SerializedName("token")
    public String token;
    @SerializedName("code")
    public String code;
    @SerializedName("registrationToken")
    public String registrationToken;
}
