/*
 * Holds two ad lists, top and cover, read from JSON; either stays null when its key is absent.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExploreAdDto implements Serializable {
    @SerializedName("top")
    public List<AdDto> top;

    @SerializedName("cover")
    public List<AdDto> cover;
}
