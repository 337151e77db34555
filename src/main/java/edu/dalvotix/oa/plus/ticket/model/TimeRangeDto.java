/*
 * A from and to pair of boxed Long values that the constructor sets together; either may be null,
 * and no order between them is checked.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimeRangeDto implements Serializable {
    @SerializedName("from")
    public Long from;
    @SerializedName("to")
    public Long to;

    public TimeRangeDto(Long from, Long to) {
        this.from = from;
        this.to = to;
    }
}
