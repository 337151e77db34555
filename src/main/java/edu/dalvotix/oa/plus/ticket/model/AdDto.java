/*
 * Gson model of one ad, with fields inherited from BaseIdDto. It holds a nested AdContentDto, an
 * image url and description, a sticky flag and a nullable integer type.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class AdDto extends BaseIdDto {

    @SerializedName("content")
    public AdContentDto content;

    @SerializedName("imageDescription")
    public String imageDescription;

    @SerializedName("imageUrl")
    public String imageUrl;

    /**
     * Primitive, so a missing JSON key leaves it false rather than null.
     */
    @SerializedName("isSticky")
    public boolean isSticky;

    @SerializedName("type")
    public Integer type;
}
