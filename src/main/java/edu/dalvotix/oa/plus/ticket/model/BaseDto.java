package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * Base for items with an id and a time window. Both dates are nullable.
 */
public class BaseDto implements Serializable {
    @c_2(value = "id")
    public String id;
    @c_2(value = "startDateTime")
    public Date startDateTime;
    @c_2(value = "endDateTime")
    public Date endDateTime;
}
