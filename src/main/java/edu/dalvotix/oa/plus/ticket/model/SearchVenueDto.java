package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class SearchVenueDto implements Serializable {
    @c_2("city")
    public String city;

    @c_2("location")
    public LocationDto location;

    @c_2("name")
    public String name;

    /**
     * One venue may list several event time ranges; null until set.
     */
    @c_2("times")
    public List<SearchEventTimesDto> times;
}
