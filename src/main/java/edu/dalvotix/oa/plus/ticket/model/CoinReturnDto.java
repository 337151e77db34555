package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * Uses a Double amount, unlike the Float amounts in the other coin types.
 */
public class CoinReturnDto implements Serializable {
    @c_2("name")
    public String name;
    @c_2("amount")
    public Double amount;
    @c_2("availableStartTime")
    public Date availableStartTime;
    @c_2("availableEndTime")
    public Date availableEndTime;
}
