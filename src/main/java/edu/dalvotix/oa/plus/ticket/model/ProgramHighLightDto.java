/*
 * Groups lists of strings that Gson reads per JSON key, one list each for description, tags,
 * hidden tags, titles, venues, cities and organizers.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProgramHighLightDto implements Serializable {

    @SerializedName("description")
    public List<String> description;
    @SerializedName("tags")
    public List<String> tags;
    @SerializedName("hiddenTags")
    public List<String> hiddenTags;
    @SerializedName("englishTitle")
    public List<String> englishTitle;
    @SerializedName("title")
    public List<String> title;

    //擴展欄位
    @SerializedName("eventVenues.name")
    public List<String> venues;
    /**
     * Dotted keys such as this one are matched as literal JSON names, not as nested paths.
     */
    @SerializedName("eventVenues.city.raw")
    public List<String> cities;
    @SerializedName("organizers")
    public List<String> organizers;
}
