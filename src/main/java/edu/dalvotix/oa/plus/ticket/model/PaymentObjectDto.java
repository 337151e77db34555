package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class PaymentObjectDto implements Serializable {
    @c_2("token")
    public String token;

    /**
     * The only constructor takes the token; there is no no-arg constructor.
     */
    public PaymentObjectDto(String token) {
        this.token = token;
    }
}
