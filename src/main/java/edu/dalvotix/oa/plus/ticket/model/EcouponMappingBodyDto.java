package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * Request body that holds the cart-item-to-coupon mappings under ecouponData.
 */
public class EcouponMappingBodyDto implements Serializable {
    @JsonField(value = "ecouponData")
    public List<ECouponMappingDto> ecouponData;

    public EcouponMappingBodyDto(List<ECouponMappingDto> ecouponData) {
        this.ecouponData = ecouponData;
    }
}
