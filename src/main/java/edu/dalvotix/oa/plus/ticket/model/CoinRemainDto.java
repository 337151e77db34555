package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * The two amounts are Floats, but maxUseAmount is an Integer, so comparisons need a conversion.
 */
public class CoinRemainDto implements Serializable {
    @c_2("payingAmount")
    public Float payingAmount;
    @c_2("remainingAmount")
    public Float remainingAmount;
    @c_2("maxUseAmount")
    public Integer maxUseAmount;
}
