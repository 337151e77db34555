package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;
import java.util.List;

public class TaiwanCityDto implements Serializable {
    /**
     * Field names differ from their JSON keys, city and area.
     */
    @JsonKey("city")
    public String cityName;

    @JsonKey("area")
    public List<TaiwanAreaDto> areas;
}
