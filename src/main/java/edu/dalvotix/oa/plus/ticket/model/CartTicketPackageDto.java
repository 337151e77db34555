package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

/**
 * Ticket package grouping events. isPassed is boxed and may be null.
 */
public class CartTicketPackageDto
    extends BaseIdDto {
  @c_2(value = "name")
  public String name;
  @c_2(value = "packageTargetNumber")
  public Integer packageTargetNumber;
  @c_2(value = "totalPrice")
  public Integer totalPrice;
  @c_2(value = "totalQuantity")
  public Integer totalQuantity;
  @c_2(value = "savingAmount")
  public Integer savingAmount;
  @c_2(value = "isPassed")
  public Boolean isPassed;
  @c_2(value = "events")
  public List<CartEventDto> events;

}
