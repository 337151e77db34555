package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * One price plan row. price and quantity are boxed and may be null.
 */
public class CheckoutPricingPlanDto implements Serializable {
    @c_2("name")
    public String name;
    @c_2("price")
    public Integer price;
    @c_2("quantity")
    public Integer quantity;
}
