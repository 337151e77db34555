/*
 * Full form of a topic content item: its type, display texts, image and image description, url,
 * department, film rating, age text, a price range and a list of city names. Any of these may be
 * null when the JSON omits it, so minPrice and maxPrice need null checks before any arithmetic.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicItemDto extends BaseDto {
    @SerializedName("type")
    public Integer type;
    @SerializedName("name")
    public String name;
    @SerializedName("displayCategory")
    public String displayCategory;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("imageDescription")
    public String imageDescription;
    @SerializedName("url")
    public String url;
    @SerializedName("departmentId")
    public Integer departmentId;
    @SerializedName("filmRating")
    public String filmRating;
    @SerializedName("minPrice")
    public Integer minPrice;
    @SerializedName("maxPrice")
    public Integer maxPrice;
    @SerializedName("cities")
    public List<String> cities;
    @SerializedName("ageRestriction")
    public String ageRestriction;
}
