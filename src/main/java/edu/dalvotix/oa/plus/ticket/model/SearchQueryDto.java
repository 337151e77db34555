/*
 * Search request body that combines free text with city, category and page filters, a time range,
 * sort order, user location, offset, highlight flag and language. The constructor normalises empty
 * filter lists to null. isAllNull then tells whether anything beyond language and highlight was
 * set.
 */
package edu.dalvotix.oa.plus.ticket.model;


import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import android.text.TextUtils;

public class SearchQueryDto implements Serializable {
    @SerializedName("cityFilter")
    public List<String> cityFilter;

    @SerializedName("categoryFilter")
    public List<String> categoryFilter;

    @SerializedName("pageFilter")
    public List<String> pageFilter;

    @SerializedName("highlight")
    public Boolean highlight;

    @SerializedName("offset")
    public Integer offset;

    @SerializedName("programTimeRangeFilter")
    public TimeRangeDto programTimeRangeFilter;

    @SerializedName("queryString")
    public String queryString;

    @SerializedName("sortBy")
    public String sortBy;

    @SerializedName("userLocation")
    public LocationDto userLocation;

    @SerializedName("language")
    public String language;

    public SearchQueryDto(String queryString, List<String> cityFilter, List<String> categoryFilter, List<String> pageFilter,
                          TimeRangeDto programTimeRangeFilter, String sortBy, LocationDto userLocation,
                          Integer offset, Boolean highlight, String language) {
        // Null or empty filter lists are left as null so that isAllNull treats them as unset; an
        // empty list would otherwise make the query look filtered.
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
     * True when the query text is null or empty and every other criterion is null; highlight and
     * language are not checked. For example, a query built with "", an empty cityFilter and every
     * other value null except language gives true.
     */
    public boolean isAllNull() {
        return TextUtils.isEmpty(queryString)
                && cityFilter == null
                && categoryFilter == null
                && pageFilter == null
                && programTimeRangeFilter == null
                && sortBy == null
                && userLocation == null
                && offset == null;
    }
}
