package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.util.List;

/**
 * Lists the available and unavailable e-coupon ids for one cart item.
 */
public class ECouponCartItemDto extends BaseIdDto {
    @JsonField("availableIds")
    public List<String> availableIds;

    @JsonField("unavailableIds")
    public List<String> unavailableIds;
}
