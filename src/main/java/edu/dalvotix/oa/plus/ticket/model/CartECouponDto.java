package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * Coupon offered in the cart. state has no key annotation like the fields above and is held
 * alongside them.
 */
public class CartECouponDto extends BaseDto {
    @c_2(value = "templateId")
    public String templateId;
    @c_2(value = "logoUrl")
    public String logoUrl;
    @c_2(value = "agentName")
    public String agentName;
    @c_2(value = "ecouponName")
    public String ecouponName;
    @c_2(value = "currentDiscount")
    public Float currentDiscount;
    @c_2(value = "currentPrice")
    public Integer currentPrice;

    public State state;

    public enum State {
        SELECTABLE,
        SELECTED,
        OCCUPIED,
    }
}
