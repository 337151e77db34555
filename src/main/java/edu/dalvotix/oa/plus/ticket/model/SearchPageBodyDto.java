/*
 * Request body for fetching a page of search results, built once with the query text, the page
 * offset and the language.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchPageBodyDto implements Serializable {
    @SerializedName("queryString")
    public String queryString;

    @SerializedName("offset")
    public Integer offset;

    @SerializedName("language")
    public String language;

    public SearchPageBodyDto(String queryString, Integer offset, String language) {
        this.queryString = queryString;
        this.offset = offset;
        this.language = language;
    }
}
