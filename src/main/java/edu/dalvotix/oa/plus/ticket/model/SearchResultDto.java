/*
 * Program search page in flat form: found and suggested hits, the total hit count and the offsets
 * to the next and previous pages. SearchAllTypeResultDto builds it from the program part of a
 * combined search and passes its count and offsets through unchanged.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchResultDto implements Serializable {
    @SerializedName("found")
    public List<SearchResultDataDto> found;

    @SerializedName("hitsCount")
    public Integer hitsCount;

    @SerializedName("nextOffset")
    public Integer nextOffset;

    @SerializedName("previousOffset")
    public Integer previousOffset;

    @SerializedName("suggest")
    public List<SearchResultDataDto> suggest;

    public SearchResultDto(List<SearchResultDataDto> found, Integer hitsCount, Integer nextOffset,
                           Integer previousOffset, List<SearchResultDataDto> suggest) {
        this.found = found;
        this.hitsCount = hitsCount;
        this.nextOffset = nextOffset;
        this.previousOffset = previousOffset;
        this.suggest = suggest;
    }
}
