package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * Time window only, both ends nullable.
 */
public class BaseTimeDto implements Serializable {
    @c_2(value = "startDateTime")
    public Date startDateTime;
    @c_2(value = "endDateTime")
    public Date endDateTime;
}
