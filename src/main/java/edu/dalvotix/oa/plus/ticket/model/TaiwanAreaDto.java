/*
 * One area entry with its name and zip code, both kept as strings.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TaiwanAreaDto implements Serializable {
    @SerializedName("name")
    public String name;

    @SerializedName("zip")
    public String zip;
}
