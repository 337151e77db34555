package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * A name paired with an Integer value; the value is null until set.
 */
public class SearchKeyWordDto implements Serializable {
    @c_2("name")
    public String name;

    @c_2("value")
    public Integer value;
}
