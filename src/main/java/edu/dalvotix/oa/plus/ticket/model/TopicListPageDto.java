package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;
import java.util.List;

public class TopicListPageDto implements Serializable {
    /**
     * Boxed page number; it can be null since no default is set.
     */
    @JsonKey("nextPage")
    public Integer nextPage;
    @JsonKey("data")
    public List<TopicListDto> data;
}
