package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class VerifySignUpBodyDto implements Serializable {
    /**
     * Same pair as VerifyChangePasswordDto plus registrationToken. All three are stored unchecked.
     */
    public VerifySignUpBodyDto(String token, String code, String registrationToken){
        this.token = token;
        this.code = code;
        this.registrationToken = registrationToken;
    }

    @c_2("token")
    public String token;
    @c_2("code")
    public String code;
    @c_2("registrationToken")
    public String registrationToken;
}
