package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * A country name and its code, bound to the JSON keys name and code.
 */
public class CountryDto implements Serializable {
    @JsonField("name")
    public String name;
    @JsonField("code")
    public String code;

    public CountryDto(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
