/*
 * Suggestion response with two plain string lists, found and suggest.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 查詢建議Dto
public class SearchSuggestDto implements Serializable {
    @SerializedName("found")
    public List<String> found;

    @SerializedName("suggest")
    public List<String> suggest;
}
