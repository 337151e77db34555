package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class SearchProgramsBodyDto implements Serializable {
    @c_2("ids")
    public List<String> ids;

    @c_2("language")
    public String language;

    @c_2("offset")
    public Integer offset;

    /**
     * The ids list is kept by reference, so later changes to it show here.
     */
    public SearchProgramsBodyDto(List<String> ids, String language, Integer offset) {
        this.ids = ids;
        this.language = language;
        this.offset = offset;
    }
}
