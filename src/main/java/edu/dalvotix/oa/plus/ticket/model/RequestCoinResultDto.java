package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * 文化金
 */
public class RequestCoinResultDto implements Serializable {
    /**
     * The Float amount is null until set; unboxing a null throws.
     */
    @c_2("amount")
    public Float amount;

    @c_2("taskName")
    public String taskName;
}
