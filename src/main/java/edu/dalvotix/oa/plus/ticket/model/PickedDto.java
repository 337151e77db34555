package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * printedTime is a Date and stays null when unset.
 */
public class PickedDto implements Serializable {
    @c_2("retailerName")
    public String retailerName;
    @c_2("printedTime")
    public Date printedTime;
}
