package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

public class TicketVenueDto implements Serializable {
    @JsonKey("name")
    public String name;
    @JsonKey("city")
    public String city;
    @JsonKey("area")
    public String area;
    @JsonKey("address")
    public String address;
    /**
     * Coordinates are boxed Floats with no default and can be null.
     */
    @JsonKey("lat")
    public Float lat;
    @JsonKey("lng")
    public Float lng;
}
