/*
 * Pairs the cart items with the list of e-coupons, both as Gson parses them from cartItems and
 * ecoupons.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartECouponInfoDto
    implements Serializable {
  @SerializedName(value = "cartItems")
  public List<ECouponCartItemDto> cartItems;
  @SerializedName(value = "ecoupons")
  public List<CartECouponDto> ecoupons;

}
