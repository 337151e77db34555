package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class SearchAllTypeBodyDto implements Serializable {
    @c_2("queryString")
    public String queryString;

    @c_2("language")
    public String language;

    /**
     * Stores both values as given; no trimming or null check happens here.
     */
    public SearchAllTypeBodyDto(String queryString, String language) {
        this.queryString = queryString;
        this.language = language;
    }
}
