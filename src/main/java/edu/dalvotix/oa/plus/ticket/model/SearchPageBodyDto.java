package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class SearchPageBodyDto implements Serializable {
    @c_2("queryString")
    public String queryString;

    @c_2("offset")
    public Integer offset;

    @c_2("language")
    public String language;

    /**
     * Offset is boxed, so null is stored as given; nothing here checks that it is non-negative.
     */
    public SearchPageBodyDto(String queryString, Integer offset, String language) {
        this.queryString = queryString;
        this.offset = offset;
        this.language = language;
    }
}
