package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class MessageTabStateListDto extends BaseIdDto {

    @c_2("type")
    public Integer type;

    /**
     * True when this tab has something new. Null when the key is absent.
     */
    @c_2("isHasNew")
    public Boolean isHasNew;
}
