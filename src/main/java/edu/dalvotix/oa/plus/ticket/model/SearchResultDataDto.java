/*
 * One program search hit that pairs the source document with its highlight data and score;
 * getProgramSearchResult builds one of these from each index document.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResultDataDto implements Serializable {
    @SerializedName("highlight")
    public ProgramHighLightDto highlight;

    @SerializedName("score")
    public Float score;

    @SerializedName("source")
    public SearchProgramDto source;

    public SearchResultDataDto(Float score, SearchProgramDto source, ProgramHighLightDto highlight) {
        this.score = score;
        this.source = source;
        this.highlight = highlight;
    }
}
