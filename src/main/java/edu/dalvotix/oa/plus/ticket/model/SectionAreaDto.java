/*
 * Seat-map section with a name and a color; the constructor also sets the inherited id field
 * directly.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SectionAreaDto extends BaseIdDto {
    @SerializedName("name")
    public String name;

    @SerializedName("color")
    public String color;

    public SectionAreaDto(String name, String color, String id) {
        this.name = name;
        this.color = color;
        this.id = id;
    }
}
