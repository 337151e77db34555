package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class MissionStateDto implements Serializable {

    /**
     * Boxed, so an absent status stays null instead of becoming 0.
     */
    @c_2("status")
    public Integer status;
}
