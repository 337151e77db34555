/*
 * Keyword response: a list of name-value keyword entries plus a separate list of plain strings
 * under vips.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchKeyWordResultDto implements Serializable {
    @SerializedName("keywords")
    public List<SearchKeyWordDto> keywords;

    @SerializedName("vips")
    public List<String> vips;
}
