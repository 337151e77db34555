/*
 * Short form of a flagship record: names, logo and page URL, on top of the fields inherited from
 * BaseIdDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class FlagshipBriefDto extends BaseIdDto {
    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "enName")
    public String enName;

    @SerializedName(value = "logoUrl")
    public String logoUrl;

    @SerializedName(value = "pageUrl")
    public String pageUrl;
}
