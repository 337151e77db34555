package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class RemoveTicketDto extends BaseIdDto {
    @c_2("errorCode")
    public String errorCode;

    /**
     * A boxed Boolean is null when unset, so test it with Boolean.TRUE.equals.
     */
    @c_2("isSuccess")
    public Boolean isSuccess;
}
