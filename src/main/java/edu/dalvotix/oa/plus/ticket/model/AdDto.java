package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class AdDto extends BaseIdDto {

    @c_2("content")
    public AdContentDto content;

    @c_2("imageDescription")
    public String imageDescription;

    @c_2("imageUrl")
    public String imageUrl;

    /**
     * Primitive, so it is false unless set; type may be null.
     */
    @c_2("isSticky")
    public boolean isSticky;

    @c_2("type")
    public Integer type;
}
