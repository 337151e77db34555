package edu.dalvotix.oa.plus.ticket.model;

import util.StringUtils;

import json.JsonField;

import java.io.Serializable;

public class CouponVerifyDto implements Serializable {
    @JsonField(value = "firstCode")
    public String firstCode;

    @JsonField(value = "secondCode")
    public String secondCode;

    /**
     * firstCode is stored as given. An empty secondCode is turned into null rather than kept as an
     * empty string.
     */
    public CouponVerifyDto(String firstCode, String secondCode) {
        this.firstCode = firstCode;
        if (StringUtils.isEmpty(secondCode)) {
            this.secondCode = null;
        } else {
            this.secondCode = secondCode;
        }
    }
}
