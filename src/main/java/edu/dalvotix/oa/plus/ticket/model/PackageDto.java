/*
 * Package entry from JSON: a name and an image URL added to BaseDto's fields.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class PackageDto extends BaseDto {
    @SerializedName("name")
    public String name;

    @SerializedName("imageUrl")
    public String imageUrl;


}
