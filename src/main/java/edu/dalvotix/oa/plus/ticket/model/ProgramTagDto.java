/*
 * Holds a tag's text, which ProgramDto matches and lists by.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class ProgramTagDto extends BaseIdDto {

    @SerializedName("text")
    public String text;
}
