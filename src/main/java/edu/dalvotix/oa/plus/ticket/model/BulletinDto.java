package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * Adds a title to the id.
 */
public class BulletinDto extends BaseIdDto {
    @c_2(value = "title")
    public String title;
}
