package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

public class BookingOrderDto
    implements Serializable {
  /**
   * Values for status. 99 is outside the 0 to 2 run, so range checks on status would miss it.
   */
  public static final int STATUS_PAYING = 0;
  public static final int STATUS_COMPLETE = 1;
  public static final int STATUS_FAIL = 2;
  public static final int STATUS_FAIL_NEED_SUPPORT = 99;

  @c_2(value = "expiredTime")
  public Date expiredTime;
  @c_2(value = "createdTime")
  public Date createdTime;
  @c_2(value = "virtualBankAccount")
  public String virtualBankAccount;
  @c_2(value = "virtualBankCode")
  public String virtualBankCode;
  @c_2(value = "virtualBankName")
  public String virtualBankName;
  /**
   * Boxed type, so null is distinct from a zero total.
   */
  @c_2(value = "totalPrice")
  public Integer totalPrice;
  @c_2(value = "status")
  public Integer status;

}
