/*
 * Extends BaseIdDto with the tag's display text from the key text.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class TagInfoDto extends BaseIdDto {

    @SerializedName("text")
    public String text;
}
