/*
 * Request body that carries one email address under the key email.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckMailBodyDto
    implements Serializable {
  @SerializedName(value = "email")
  public String email;

  public CheckMailBodyDto(String mail) {
    this.email = mail;
  }

}
