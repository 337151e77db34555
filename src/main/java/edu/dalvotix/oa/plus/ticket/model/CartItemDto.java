/*
 * A cart line with venue, price plan, name and image, listed and actual price, subtotal and
 * quantity, plus the id and times from BaseDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class CartItemDto
    extends BaseDto {
  @SerializedName(value = "venue")
  public String venue;
  @SerializedName(value = "pricePlan")
  public String pricePlan;
  @SerializedName(value = "name")
  public String name;
  @SerializedName(value = "imageUrl")
  public String imageUrl;

  /**
   * Money and quantity fields are boxed Integers that stay null when absent, and nothing here
   * checks that subtotal equals price times quantity.
   */
  @SerializedName(value = "listedPrice")
  public Integer listedPrice;
  @SerializedName(value = "price")
  public Integer price;
  @SerializedName(value = "subtotal")
  public Integer subtotal;
  @SerializedName(value = "quantity")
  public Integer quantity;

}
