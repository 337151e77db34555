/*
 * A bulletin that adds a title to the id from BaseIdDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class BulletinDto extends BaseIdDto {
    @SerializedName(value = "title")
    public String title;
}
