package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Base for items that carry only an id.
 */
public class BaseIdDto implements Serializable {
    @c_2(value = "id")
    public String id;
}
