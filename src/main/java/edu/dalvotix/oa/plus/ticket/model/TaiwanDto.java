/*
 * Root object holding the city list found under the JSON key taiwan.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaiwanDto implements Serializable {
    @SerializedName("taiwan")
    public List<TaiwanCityDto> taiwan;
}
