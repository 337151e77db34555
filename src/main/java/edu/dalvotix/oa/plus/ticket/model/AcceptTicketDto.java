package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Serializable, so any field added here must be serializable too.
 */
public class AcceptTicketDto implements Serializable {

    @c_2("transferCode")
    public String transferCode;
}
