package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Explore page ads, split into top and cover lists.
 */
public class ExploreAdDto implements Serializable {
    @JsonName("top")
    public List<AdDto> top;

    @JsonName("cover")
    public List<AdDto> cover;
}
