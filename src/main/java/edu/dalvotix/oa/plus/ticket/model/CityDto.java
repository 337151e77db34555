package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Selectable city. selected has no annotation, unlike the other fields, and starts as false.
 */
public class CityDto implements Serializable {
    public Boolean selected = false;
    @c_2("name")
    public String name;
    @c_2("value")
    public String value;
}
