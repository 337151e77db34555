package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Cart totals split by kind: events, ticket packages and merchandise events. Each price and
 * quantity is boxed and may be null.
 */
public class CartDto
    implements Serializable {
  @c_2(value = "expiredTime")
  public Date expiredTime;
  @c_2(value = "nowTime")
  public Date nowTime;

  @c_2(value = "totalPrice")
  public Integer totalPrice;
  @c_2(value = "totalQuantity")
  public Integer totalQuantity;

  @c_2(value = "eventsTotalPrice")
  public Integer eventsTotalPrice;
  @c_2(value = "eventsTotalQuantity")
  public Integer eventsTotalQuantity;
  @c_2(value = "ticketPackagesTotalPrice")
  public Integer ticketPackagesTotalPrice;
  @c_2(value = "ticketPackagesTotalQuantity")
  public Integer ticketPackagesTotalQuantity;
  @c_2(value = "merchandiseEventsTotalPrice")
  public Integer merchandiseEventsTotalPrice;
  @c_2(value = "merchandiseEventsTotalQuantity")
  public Integer merchandiseEventsTotalQuantity;

  @c_2(value = "events")
  public List<CartEventDto> events;
  @c_2(value = "ecoupons")
  public List<CartECouponDto> ecoupons;
  @c_2(value = "merchandiseEvents")
  public List<CartEventDto> merchandiseEvents;
  @c_2(value = "ticketPackages")
  public List<CartTicketPackageDto> ticketPackages;
  /**
   * Boxed, so null is distinct from false.
   */
  @c_2(value = "isContinuous")
  public Boolean isContinuous;

}
