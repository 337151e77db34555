package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Keywords carry values; vips are plain strings with no value.
 */
public class SearchKeyWordResultDto implements Serializable {
    @c_2("keywords")
    public List<SearchKeyWordDto> keywords;

    @c_2("vips")
    public List<String> vips;
}
