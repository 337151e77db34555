package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

public class TaiwanAreaDto implements Serializable {
    @JsonKey("name")
    public String name;

    /**
     * Postal code kept as a String, so leading zeros survive.
     */
    @JsonKey("zip")
    public String zip;
}
