package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * options lists the payment types; notice is a single string.
 */
public class PaymentTypeInfoDto implements Serializable {
    @c_2("options")
    public List<PaymentTypeDto> options;
    @c_2("notice")
    public String notice;
}
