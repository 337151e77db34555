/*
 * One city with its areas; the Java names differ from the JSON keys city and area, so renaming the
 * fields leaves the wire format unchanged.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaiwanCityDto implements Serializable {
    @SerializedName("city")
    public String cityName;

    @SerializedName("area")
    public List<TaiwanAreaDto> areas;
}
