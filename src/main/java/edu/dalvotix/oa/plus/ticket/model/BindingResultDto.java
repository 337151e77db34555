package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Result of a binding call, holding the member id.
 */
public class BindingResultDto
        implements Serializable {
    @c_2(value = "memberId")
    public String memberId;
}
