package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Field names keep the keys' exact capitalisation, merID and URLEnc.
 */
public class PaymentDataDto implements Serializable {
    @c_2("merID")
    public String merID;
    @c_2("URLEnc")
    public String URLEnc;
}
