package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Nested as tokenizationData; holds the token string with its type.
 */
public class PaymentTokenDto implements Serializable {
    @c_2("token")
    public String token;
    @c_2("type")
    public String type;
}
