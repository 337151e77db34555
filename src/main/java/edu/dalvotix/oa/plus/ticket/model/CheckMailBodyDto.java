package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Request body carrying the address under the key email.
 */
public class CheckMailBodyDto
    implements Serializable {
  @c_2(value = "email")
  public String email;

  public CheckMailBodyDto(String mail) {
    this.email = mail;
  }

}
