/*
 * Access details for a virtual event: its opening window, start time, whether check-in is allowed
 * and a description.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CheckVirtualEventDto
    implements Serializable {
  @SerializedName(value = "openingStartTime")
  public Date openingStartTime;
  @SerializedName(value = "openingEndTime")
  public Date openingEndTime;
  @SerializedName(value = "startDateTime")
  public Date startDateTime;
  /**
   * Boxed Boolean, so a canCheckIn missing from the JSON stays null and unboxing it throws
   * NullPointerException.
   */
  @SerializedName(value = "canCheckIn")
  public Boolean canCheckIn;
  @SerializedName(value = "accessDescription")
  public String accessDescription;

}
