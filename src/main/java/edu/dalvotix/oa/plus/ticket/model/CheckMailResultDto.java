/*
 * Result whose email key holds a Boolean rather than an address, and is null when absent.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckMailResultDto
    implements Serializable {
  @SerializedName(value = "email")
  public Boolean email;

}
