/*
 * Adds a nullable departmentId and a url string to the fields inherited from BaseIdDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class AdContentDto extends BaseIdDto {

    @SerializedName("departmentId")
    public Integer departmentId;

    @SerializedName("url")
    public String url;
}
