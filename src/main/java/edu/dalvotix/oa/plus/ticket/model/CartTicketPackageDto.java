/*
 * A ticket package in the cart, with a target number, totals, savings, a pass flag and its own
 * events, each event a CartEventDto with its own cart items.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartTicketPackageDto
    extends BaseIdDto {
  @SerializedName(value = "name")
  public String name;
  @SerializedName(value = "packageTargetNumber")
  public Integer packageTargetNumber;
  @SerializedName(value = "totalPrice")
  public Integer totalPrice;
  @SerializedName(value = "totalQuantity")
  public Integer totalQuantity;
  @SerializedName(value = "savingAmount")
  public Integer savingAmount;
  /**
   * Boxed Boolean, so an absent isPassed stays null and unboxing it would throw.
   */
  @SerializedName(value = "isPassed")
  public Boolean isPassed;
  @SerializedName(value = "events")
  public List<CartEventDto> events;

}
