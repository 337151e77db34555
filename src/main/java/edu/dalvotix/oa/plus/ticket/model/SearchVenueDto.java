/*
 * Venue entry inside a program search document: city, name, location and the list of event time
 * windows held there.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchVenueDto implements Serializable {
    @SerializedName("city")
    public String city;

    @SerializedName("location")
    public LocationDto location;

    @SerializedName("name")
    public String name;

    @SerializedName("times")
    public List<SearchEventTimesDto> times;
}
