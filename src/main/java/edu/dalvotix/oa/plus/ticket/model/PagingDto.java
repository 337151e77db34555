/*
 * Generic page of results: the data list for one page plus the number of the page that follows it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class PagingDto<T> implements Serializable {
    @SerializedName("nextPage")
    public Integer nextPage;

    @SerializedName("data")
    public List<T> data;

    public PagingDto(Integer nextPage, List<T> data) {
        this.nextPage = nextPage;
        this.data = data;
    }

    /**
     * Returns false only when nextPage is null. Example: nextPage 0 still gives true.
     */
    public boolean hasNextPage() {
        return Objects.nonNull(nextPage);
    };
}
