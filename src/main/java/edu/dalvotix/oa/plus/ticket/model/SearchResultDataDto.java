package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class SearchResultDataDto implements Serializable {
    @c_2("highlight")
    public ProgramHighLightDto highlight;

    @c_2("score")
    public Float score;

    @c_2("source")
    public SearchProgramDto source;

    /**
     * getProgramSearchResult uses this to copy one search document; the arguments are stored as
     * given.
     */
    public SearchResultDataDto(Float score, SearchProgramDto source, ProgramHighLightDto highlight) {
        this.score = score;
        this.source = source;
        this.highlight = highlight;
    }
}
