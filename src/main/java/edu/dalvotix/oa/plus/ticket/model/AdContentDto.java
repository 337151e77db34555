package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * departmentId is boxed and stays null unless a value is set.
 */
public class AdContentDto extends BaseIdDto {

    @c_2("departmentId")
    public Integer departmentId;

    @c_2("url")
    public String url;
}
