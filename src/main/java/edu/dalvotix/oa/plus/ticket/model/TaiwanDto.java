package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;
import java.util.List;

public class TaiwanDto implements Serializable {
    /**
     * Root object: the list of cities sits under the key taiwan.
     */
    @JsonKey("taiwan")
    public List<TaiwanCityDto> taiwan;
}
