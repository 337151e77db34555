package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class VenueDto extends BaseIdDto {
    @c_2("name")
    public String name;
    @c_2("area")
    public String area;
    @c_2("address")
    public String address;
    /**
     * Coordinates are boxed Float, so either may be null.
     */
    @c_2("lat")
    public Float lat;
    @c_2("lng")
    public Float lng;
    @c_2("city")
    public String city;
    @c_2("showPerspectiveAreas")
    public Boolean showPerspectiveAreas;
}
