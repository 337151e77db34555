package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Public constructor that sets every field. Argument order must match the field order shown, so
 * inserting a parameter shifts every caller.
 */
public class ArtFunTicketDto
    implements Serializable {
  @c_2(value = "seqNo")
  public String seqNo;
  @c_2(value = "isMarcom")
  public String isMarcom;
  @c_2(value = "orgName")
  public String orgName;
  @c_2(value = "channelType")
  public String channelType;
  @c_2(value = "channelName")
  public String channelName;
  @c_2(value = "ticketType")
  public String ticketType;
  /**
   * Boxed type, so null means "not sent" rather than zero.
   */
  @c_2(value = "ticketAmount")
  public Integer ticketAmount;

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
