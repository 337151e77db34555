package edu.dalvotix.oa.plus.ticket.model;

import util.StringUtils;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class SearchQueryDto implements Serializable {
    @c_2("cityFilter")
    public List<String> cityFilter;

    @c_2("categoryFilter")
    public List<String> categoryFilter;

    @c_2("pageFilter")
    public List<String> pageFilter;

    @c_2("highlight")
    public Boolean highlight;

    @c_2("offset")
    public Integer offset;

    @c_2("programTimeRangeFilter")
    public TimeRangeDto programTimeRangeFilter;

    @c_2("queryString")
    public String queryString;

    @c_2("sortBy")
    public String sortBy;

    @c_2("userLocation")
    public LocationDto userLocation;

    @c_2("language")
    public String language;

    /**
     * Empty filter lists are left null, so isAllNull sees them as unset; the other arguments are
     * stored as given.
     */
    public SearchQueryDto(String queryString, List<String> cityFilter, List<String> categoryFilter, List<String> pageFilter,
                          TimeRangeDto programTimeRangeFilter, String sortBy, LocationDto userLocation,
                          Integer offset, Boolean highlight, String language) {
        if (cityFilter != null && !cityFilter.isEmpty()) this.cityFilter = cityFilter;
        if (categoryFilter != null && !categoryFilter.isEmpty()) this.categoryFilter = categoryFilter;
        if (pageFilter != null && !pageFilter.isEmpty()) this.pageFilter = pageFilter;
        this.queryString = queryString;
        this.programTimeRangeFilter = programTimeRangeFilter;
        this.sortBy = sortBy;
        this.userLocation = userLocation;
        this.offset = offset;
        this.highlight = highlight;
        this.language = language;
    }

    /**
     * True when no criterion is set. highlight and language are not checked, so a query with only
     * those set still counts as all null. queryString uses StringUtils.isEmpty rather than a null
     * check.
     */
    public boolean isAllNull() {
        return StringUtils.isEmpty(queryString)
                && cityFilter == null
                && categoryFilter == null
                && pageFilter == null
                && programTimeRangeFilter == null
                && sortBy == null
                && userLocation == null
                && offset == null;
    }
}
