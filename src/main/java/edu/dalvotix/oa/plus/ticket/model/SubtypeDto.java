package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

public class SubtypeDto implements Serializable {

    @JsonKey("name")
    public String name;
    @JsonKey("value")
    public String value;
    @JsonKey("hidden")
    public Boolean hidden;

    /**
     * Not bound to a JSON key; local selection state, false by default.
     */
    public Boolean selected = Boolean.FALSE;
}
