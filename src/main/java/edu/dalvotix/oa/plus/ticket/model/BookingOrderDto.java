/*
 * Describes a booking order: its expiry and creation times, the virtual bank account, code and
 * name for payment, the total price and a status code.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class BookingOrderDto
    implements Serializable {
  /**
   * Codes for the status field; STATUS_FAIL_NEED_SUPPORT is 99, outside the 0 to 2 run of the
   * others.
   */
  public static final int STATUS_PAYING = 0;
  public static final int STATUS_COMPLETE = 1;
  public static final int STATUS_FAIL = 2;
  public static final int STATUS_FAIL_NEED_SUPPORT = 99;

  @SerializedName(value = "expiredTime")
  public Date expiredTime;
  @SerializedName(value = "createdTime")
  public Date createdTime;
  @SerializedName(value = "virtualBankAccount")
  public String virtualBankAccount;
  @SerializedName(value = "virtualBankCode")
  public String virtualBankCode;
  @SerializedName(value = "virtualBankName")
  public String virtualBankName;
  @SerializedName(value = "totalPrice")
  public Integer totalPrice;
  /**
   * Boxed Integer, so comparing it with == to an int STATUS_ constant unboxes it and throws
   * NullPointerException when the status is absent.
   */
  @SerializedName(value = "status")
  public Integer status;

}
