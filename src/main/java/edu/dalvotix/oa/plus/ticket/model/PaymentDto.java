package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class PaymentDto implements Serializable {
    /**
     * This field sits under key "apiVersion"; refer to it by its declared name.
     */
    @c_2("apiVersion")
    public Integer apiVersioapiVersionnMinor;
    @c_2("apiVersionMinor")
    public Integer apiVersionMinor;
    @c_2("paymentMethodData")
    public PaymentMehtodDataDto paymentMethodData;
}
