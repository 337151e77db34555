package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ProgramPagingDto implements Serializable {

    @JsonName("nextPage")
    public Integer nextPage;

    @JsonName("data")
    public List<ProgramBriefDto> data;

    /**
     * A next page exists exactly when nextPage is non-null. Its value is not checked, so even 0
     * counts.
     */
    public boolean hasNextPage() {
        return Objects.nonNull(nextPage);
    }

}
