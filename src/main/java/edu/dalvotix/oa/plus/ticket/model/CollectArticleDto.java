/*
 * Gson-mapped collected article with a title, image URL and start date time, on top of the
 * BaseIdDto fields.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CollectArticleDto extends BaseIdDto {
    @SerializedName("title")
    public String title;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("startDateTime")
    public Date startDateTime;
}
