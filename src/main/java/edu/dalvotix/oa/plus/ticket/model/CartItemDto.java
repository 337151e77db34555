package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * Cart line priced per item. listedPrice, price, subtotal and quantity are boxed and may be null.
 */
public class CartItemDto
    extends BaseDto {
  @c_2(value = "venue")
  public String venue;
  @c_2(value = "pricePlan")
  public String pricePlan;
  @c_2(value = "name")
  public String name;
  @c_2(value = "imageUrl")
  public String imageUrl;

  @c_2(value = "listedPrice")
  public Integer listedPrice;
  @c_2(value = "price")
  public Integer price;
  @c_2(value = "subtotal")
  public Integer subtotal;
  @c_2(value = "quantity")
  public Integer quantity;

}
