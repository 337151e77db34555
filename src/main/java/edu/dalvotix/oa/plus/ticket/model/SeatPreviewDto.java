/*
 * Seat preview image entry: the inherited id with a name, alternate text and image URL.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SeatPreviewDto extends BaseIdDto {
    @SerializedName("alternateText")
    public String alternateText;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;
}
