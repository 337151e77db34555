package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Cart items paired with the coupons that apply to them.
 */
public class CartECouponInfoDto
    implements Serializable {
  @c_2(value = "cartItems")
  public List<ECouponCartItemDto> cartItems;
  @c_2(value = "ecoupons")
  public List<CartECouponDto> ecoupons;

}
