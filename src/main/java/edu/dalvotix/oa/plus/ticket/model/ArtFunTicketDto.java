/*
 * Holds one ticket entry of seven values. The constructor sets all of them together, and Gson
 * reads or writes each one under the key named on its field.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArtFunTicketDto
    implements Serializable {
  @SerializedName(value = "seqNo")
  public String seqNo;
  @SerializedName(value = "isMarcom")
  public String isMarcom;
  @SerializedName(value = "orgName")
  public String orgName;
  @SerializedName(value = "channelType")
  public String channelType;
  @SerializedName(value = "channelName")
  public String channelName;
  @SerializedName(value = "ticketType")
  public String ticketType;
  @SerializedName(value = "ticketAmount")
  public Integer ticketAmount;

  /**
   * Copies each argument into the field of the same name and checks none of them, so a null
   * argument leaves a null field.
   */
  public ArtFunTicketDto(
      String seqNo, String isMarcom, String orgName, String channelType,
      String channelName, String ticketType, Integer ticketAmount
  ) {
    this.seqNo = seqNo;
    this.isMarcom = isMarcom;
    this.orgName = orgName;
    this.channelType = channelType;
    this.channelName = channelName;
    this.ticketType = ticketType;
    this.ticketAmount = ticketAmount;
  }

}
