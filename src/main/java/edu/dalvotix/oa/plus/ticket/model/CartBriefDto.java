package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

public class CartBriefDto
    implements Serializable {
  @c_2(value = "expiredTime")
  public Date expiredTime;
  @c_2(value = "nowTime")
  public Date nowTime;
  @c_2(value = "totalQuantity")
  public Integer totalQuantity;

}
