package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Every field is boxed and null until set; check before unboxing.
 */
public class RefundResultDto implements Serializable {
    @c_2("pollingInterval")
    public Integer pollingInterval;

    @c_2("pollingTimes")
    public Integer pollingTimes;

    @c_2("queryId")
    public String queryId;
}
