package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Reuses the key email but as a Boolean result, not the address.
 */
public class CheckMailResultDto
    implements Serializable {
  @c_2(value = "email")
  public Boolean email;

}
