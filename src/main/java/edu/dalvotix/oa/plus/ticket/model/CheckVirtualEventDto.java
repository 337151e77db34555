package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * Check-in data. The opening window is kept separate from the event's start time.
 */
public class CheckVirtualEventDto
    implements Serializable {
  @c_2(value = "openingStartTime")
  public Date openingStartTime;
  @c_2(value = "openingEndTime")
  public Date openingEndTime;
  @c_2(value = "startDateTime")
  public Date startDateTime;
  @c_2(value = "canCheckIn")
  public Boolean canCheckIn;
  @c_2(value = "accessDescription")
  public String accessDescription;

}
