package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Nested in PaymentDto as paymentMethodData; tokenizationData carries the token.
 */
public class PaymentMehtodDataDto implements Serializable {
    @c_2("description")
    public String description;
    @c_2("type")
    public String type;
    @c_2("tokenizationData")
    public PaymentTokenDto tokenizationData;
}
