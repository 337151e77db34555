/*
 * A full shopping cart: overall totals, then a price and quantity total for each kind of item
 * (events, ticket packages and merchandise events), the lists of those items and the e-coupons.
 * events and merchandiseEvents both hold CartEventDto, and each ticket package nests its own list
 * of CartEventDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CartDto
    implements Serializable {
  @SerializedName(value = "expiredTime")
  public Date expiredTime;
  @SerializedName(value = "nowTime")
  public Date nowTime;

  /**
   * Every price and quantity here is a boxed Integer, so an absent key stays null and unboxing it
   * throws NullPointerException.
   */
  @SerializedName(value = "totalPrice")
  public Integer totalPrice;
  @SerializedName(value = "totalQuantity")
  public Integer totalQuantity;

  @SerializedName(value = "eventsTotalPrice")
  public Integer eventsTotalPrice;
  @SerializedName(value = "eventsTotalQuantity")
  public Integer eventsTotalQuantity;
  @SerializedName(value = "ticketPackagesTotalPrice")
  public Integer ticketPackagesTotalPrice;
  @SerializedName(value = "ticketPackagesTotalQuantity")
  public Integer ticketPackagesTotalQuantity;
  @SerializedName(value = "merchandiseEventsTotalPrice")
  public Integer merchandiseEventsTotalPrice;
  @SerializedName(value = "merchandiseEventsTotalQuantity")
  public Integer merchandiseEventsTotalQuantity;

  @SerializedName(value = "events")
  public List<CartEventDto> events;
  @SerializedName(value = "ecoupons")
  public List<CartECouponDto> ecoupons;
  @SerializedName(value = "merchandiseEvents")
  public List<CartEventDto> merchandiseEvents;
  @SerializedName(value = "ticketPackages")
  public List<CartTicketPackageDto> ticketPackages;
  /**
   * Boxed Boolean read from isContinuous; it is null when the key is absent, so unboxing it
   * directly would throw.
   */
  @SerializedName(value = "isContinuous")
  public Boolean isContinuous;

}
