/*
 * Holds one page of ProgramBriefDto results and the number of the next page, if any.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ProgramPagingDto implements Serializable {

    @SerializedName("nextPage")
    public Integer nextPage;

    @SerializedName("data")
    public List<ProgramBriefDto> data;

    /**
     * Any non-null nextPage, even 0, counts as another page; only null ends paging.
     */
    public boolean hasNextPage() {
        return Objects.nonNull(nextPage);
    }

}
