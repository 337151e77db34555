/*
 * Generic page of search hits: matched items, suggested items, a hit count and the offsets of the
 * neighbouring pages.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson resolves T from the parameterized type of the declaring field, as in the fields of
 * SearchAllTypeResultDto.
 */
public class SearchAllPagingDto<T> implements Serializable {
    @SerializedName("found")
    public List<T> found;

    @SerializedName("hitsCount")
    public Integer hitsCount;

    @SerializedName("nextOffset")
    public Integer nextOffset;

    @SerializedName("previousOffset")
    public Integer previousOffset;

    @SerializedName("suggest")
    public List<T> suggest;
}
