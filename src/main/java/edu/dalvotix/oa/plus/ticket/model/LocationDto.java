/*
 * Latitude and longitude kept as strings and sent as the lat and lon values, set together through
 * the constructor.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// #Api Query Parameters
public class LocationDto implements Serializable {
    // 緯度
    @SerializedName("lat")
    public String lat;
    // 經度
    @SerializedName("lon")
    public String lon;

    public LocationDto(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
