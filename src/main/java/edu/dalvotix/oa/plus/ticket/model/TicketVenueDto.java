/*
 * Venue name and location, with coordinates held as boxed Float values so that a missing lat or
 * lng stays null rather than reading as zero.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketVenueDto implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("city")
    public String city;
    @SerializedName("area")
    public String area;
    @SerializedName("address")
    public String address;
    @SerializedName("lat")
    public Float lat;
    @SerializedName("lng")
    public Float lng;
}
