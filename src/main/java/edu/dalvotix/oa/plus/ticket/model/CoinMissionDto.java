/*
 * One coin mission as read by Gson: name, image, subtitle, description, amount, notes and an
 * Integer status, plus the BaseDto fields.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class CoinMissionDto extends BaseDto {
    @SerializedName("name")
    public String name;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("description")
    public String description;
    @SerializedName("amount")
    public Float amount;
    @SerializedName("notes")
    public String notes;
    @SerializedName("status")
    public Integer status;
}
