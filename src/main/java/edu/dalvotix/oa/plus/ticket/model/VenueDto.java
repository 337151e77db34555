/*
 * Describes a place by name, area, address, city and coordinates, plus an id from BaseIdDto.
 * Because lat, lng and showPerspectiveAreas are boxed, Gson leaves them null when the JSON omits
 * them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class VenueDto extends BaseIdDto {
    @SerializedName("name")
    public String name;
    @SerializedName("area")
    public String area;
    @SerializedName("address")
    public String address;
    @SerializedName("lat")
    public Float lat;
    @SerializedName("lng")
    public Float lng;
    @SerializedName("city")
    public String city;
    @SerializedName("showPerspectiveAreas")
    public Boolean showPerspectiveAreas;
}
