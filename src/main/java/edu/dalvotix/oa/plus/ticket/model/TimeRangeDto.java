package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

public class TimeRangeDto implements Serializable {
    @JsonKey("from")
    public Long from;
    @JsonKey("to")
    public Long to;

    /**
     * Stores both bounds as given; nothing checks that from precedes to.
     */
    public TimeRangeDto(Long from, Long to) {
        this.from = from;
        this.to = to;
    }
}
