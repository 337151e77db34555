package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class SearchSuggestBodyDto implements Serializable {
    @c_2("queryString")
    public String queryString;

    @c_2("language")
    public String language;

    /**
     * Both values are stored as given; same shape as SearchAllTypeBodyDto.
     */
    public SearchSuggestBodyDto(String queryString, String language) {
        this.queryString = queryString;
        this.language = language;
    }
}
