/*
 * Request body for the combined search, holding the query text and the language under their own
 * JSON keys.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchAllTypeBodyDto implements Serializable {
    @SerializedName("queryString")
    public String queryString;

    @SerializedName("language")
    public String language;

    public SearchAllTypeBodyDto(String queryString, String language) {
        this.queryString = queryString;
        this.language = language;
    }
}
