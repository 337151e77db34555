package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * One page of coupons. nextPage gives the page number to ask for next.
 */
public class CouponListDto implements Serializable {
    @JsonField("data")
    public List<CouponDto> data;

    @JsonField("nextPage")
    public Integer nextPage;
}
