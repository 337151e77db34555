package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class SearchResultDto implements Serializable {
    @c_2("found")
    public List<SearchResultDataDto> found;

    @c_2("hitsCount")
    public Integer hitsCount;

    @c_2("nextOffset")
    public Integer nextOffset;

    @c_2("previousOffset")
    public Integer previousOffset;

    @c_2("suggest")
    public List<SearchResultDataDto> suggest;

    /**
     * The argument order is found, hitsCount, nextOffset, previousOffset, suggest. Both offsets
     * are Integer, so swapping them still compiles.
     */
    public SearchResultDto(List<SearchResultDataDto> found, Integer hitsCount, Integer nextOffset,
                           Integer previousOffset, List<SearchResultDataDto> suggest) {
        this.found = found;
        this.hitsCount = hitsCount;
        this.nextOffset = nextOffset;
        this.previousOffset = previousOffset;
        this.suggest = suggest;
    }
}
