package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class PhoneDto implements Serializable {
    @c_2("phoneNumber")
    public String phoneNumber;
    @c_2("tokenType")
    public Integer tokenType;
    @c_2("token")
    public String token;

    /**
     * This constructor always sets tokenType to 2; callers cannot choose another value.
     */
    public PhoneDto(String phoneNumber, String token) {
        this.phoneNumber = phoneNumber;
        this.tokenType = 2;
        this.token = token;
    }
}
