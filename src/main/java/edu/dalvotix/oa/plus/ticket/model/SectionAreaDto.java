package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class SectionAreaDto extends BaseIdDto {
    @c_2("name")
    public String name;

    @c_2("color")
    public String color;

    /**
     * Sets the id inherited from BaseIdDto along with the name and color.
     */
    public SectionAreaDto(String name, String color, String id) {
        this.name = name;
        this.color = color;
        this.id = id;
    }
}
