package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class AcceptTicketResultDto implements Serializable {

    /**
     * Primitive boolean, so it reads false whenever never assigned.
     */
    @c_2("result")
    public boolean result;
}
