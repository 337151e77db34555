package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class MemberDto extends BaseDto {

    /**
     * Boxed Boolean, so an absent key stays null, separate from false.
     */
    @c_2("isDisabled")
    public Boolean isDisabled;

    @c_2("agentId")
    public String agentId;

}
