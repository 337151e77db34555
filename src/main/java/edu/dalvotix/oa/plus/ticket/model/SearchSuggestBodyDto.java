/*
 * Request body for search suggestions, carrying the partial query text and the language under
 * their own JSON keys.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchSuggestBodyDto implements Serializable {
    @SerializedName("queryString")
    public String queryString;

    @SerializedName("language")
    public String language;

    public SearchSuggestBodyDto(String queryString, String language) {
        this.queryString = queryString;
        this.language = language;
    }
}
