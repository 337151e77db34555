package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * data is a single String, not a list as in the other paged types.
 */
public class CollectProductDto implements Serializable {
    @c_2("data")
    public String data;

    @c_2("nextPage")
    public Integer nextPage;
}
