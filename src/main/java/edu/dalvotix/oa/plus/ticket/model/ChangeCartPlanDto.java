/*
 * Request body naming a price plan for a cart item together with two code strings.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangeCartPlanDto
    implements Serializable {
  @SerializedName(value = "pricePlanId")
  public String pricePlanId;
  @SerializedName(value = "firstCode")
  public String firstCode;
  @SerializedName(value = "secondCode")
  public String secondCode;

  /**
   * Stores the three values as given, in the order pricePlanId, firstCode, secondCode, and keeps
   * any null.
   */
  public ChangeCartPlanDto(String pricePlanId, String firstCode, String secondCode) {
    this.pricePlanId = pricePlanId;
    this.firstCode = firstCode;
    this.secondCode = secondCode;
  }


}
