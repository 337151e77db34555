package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Holds a single url as a plain String. It is not validated here.
 */
public class VirtualEventLinkDto implements Serializable {
    @c_2("url")
    public String url;
}
