/*
 * Summarizes a cart by its expiry time, the nowTime sent with it and its total quantity; each
 * field stays null when its key is absent.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CartBriefDto
    implements Serializable {
  @SerializedName(value = "expiredTime")
  public Date expiredTime;
  @SerializedName(value = "nowTime")
  public Date nowTime;
  @SerializedName(value = "totalQuantity")
  public Integer totalQuantity;

}
