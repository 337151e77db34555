package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * Verification outcome. passed can be null if the key is missing.
 */
public class CouponVerifyResultDto implements Serializable {
    @JsonField("passed")
    public Boolean passed;
}
