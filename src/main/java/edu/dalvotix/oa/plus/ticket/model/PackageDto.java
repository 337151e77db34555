package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class PackageDto extends BaseDto {
    /**
     * Adds a display name and an image link to the base class fields.
     */
    @c_2("name")
    public String name;

    @c_2("imageUrl")
    public String imageUrl;


}
