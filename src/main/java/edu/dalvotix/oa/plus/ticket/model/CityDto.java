/*
 * City option with a name and a value from JSON, plus a local selected flag that starts false.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityDto implements Serializable {
    public Boolean selected = false;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
}
