package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Holds one transaction id, set only through the constructor.
 */
public class AdulthoodCoinDto implements Serializable {

    @c_2("mergeTransactionId")
    public String mergeTransactionId;

    public AdulthoodCoinDto(String mergeTransactionId) {
        this.mergeTransactionId = mergeTransactionId;
    }
}
