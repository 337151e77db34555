package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class UpdateFavoriteLocationDto implements Serializable {
    /**
     * The list is kept by reference, so later edits by the caller show up here.
     */
    public UpdateFavoriteLocationDto(List<String> locations){
        this.locations = locations;
    }

    @c_2("locations")
    public List<String> locations;
}
