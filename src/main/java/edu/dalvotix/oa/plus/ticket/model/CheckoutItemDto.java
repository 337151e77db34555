package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

/**
 * One event line in a checkout. eventTotalQuantity and eventTotalPrice are boxed, so either may be
 * null.
 */
public class CheckoutItemDto extends BaseTimeDto {
    @c_2("name")
    public String name;
    @c_2("imageUrl")
    public String imageUrl;
    @c_2("venue")
    public String venue;
    @c_2("eventTotalQuantity")
    public Integer eventTotalQuantity;
    @c_2("eventTotalPrice")
    public Integer eventTotalPrice;
    @c_2("pricePlan")
    public List<CheckoutPricingPlanDto> pricePlan;
}
