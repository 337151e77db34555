/*
 * Wraps a list of category strings in one field, which Gson reads and writes under the JSON key
 * "categories".
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UpdateFavoriteCategoryDto implements Serializable {
    public UpdateFavoriteCategoryDto(List<String> categories){
        this.categories = categories;
    }

    @SerializedName("categories")
    public List<String> categories;
}
