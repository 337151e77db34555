package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class VerifyChangePasswordDto implements Serializable {
    /**
     * Stores token and code as given. Neither is checked for null.
     */
    public VerifyChangePasswordDto(String token, String code){
        this.token = token;
        this.code = code;
    }

    @c_2("token")
    public String token;
    @c_2("code")
    public String code;
}
