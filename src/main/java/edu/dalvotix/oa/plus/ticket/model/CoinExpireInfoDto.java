package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * An amount of coin and its expiry. amount is a Float, so it may be fractional.
 */
public class CoinExpireInfoDto implements Serializable {
    @c_2("amount")
    public Float amount;
    @c_2("expiry")
    public Date expiry;
}
