package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

// 查詢建議Dto
public class SearchSuggestDto implements Serializable {
    /**
     * Plain strings only, unlike the found and suggest lists of SearchResultDto.
     */
    @c_2("found")
    public List<String> found;

    @c_2("suggest")
    public List<String> suggest;
}
