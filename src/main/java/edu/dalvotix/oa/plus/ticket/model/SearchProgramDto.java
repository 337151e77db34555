/*
 * Program search document as returned by the search index: text and category data, a price range,
 * a view count and the venues where it runs.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchProgramDto extends BaseDto {
    @SerializedName("advise")
    public String advise;

    @SerializedName("categories")
    public List<String> categories;

    @SerializedName("description")
    public String description;

    @SerializedName("displayCategory")
    public String displayCategory;

    @SerializedName("imageUrl")
    public String imageUrl;

    @SerializedName("keyword")
    public List<String> keyword;

    @SerializedName("places")
    public List<String> places;

    @SerializedName("tags")
    public List<String> tags;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    @SerializedName("views")
    public Integer views;

    @SerializedName("minPrice")
    public Integer minPrice;

    @SerializedName("maxPrice")
    public Integer maxPrice;

    /**
     * The annotation sets the JSON key eventVenues, so the Java name venues can change freely but
     * the key must stay as it is.
     */
    @SerializedName("eventVenues")
    public List<SearchVenueDto> venues;
}
