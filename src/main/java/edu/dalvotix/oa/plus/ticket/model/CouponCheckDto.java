package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * The descriptions that come back for the first and second codes.
 */
public class CouponCheckDto implements Serializable {
    @JsonField("firstCodeDescription")
    public String firstCodeDescription;

    @JsonField("secondCodeDescription")
    public String secondCodeDescription;
}
