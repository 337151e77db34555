/*
 * Wraps a list of location strings in one field, which Gson reads and writes under the JSON key
 * "locations".
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpdateFavoriteLocationDto implements Serializable {
    public UpdateFavoriteLocationDto(List<String> locations){
        this.locations = locations;
    }

    @SerializedName("locations")
    public List<String> locations;
}
