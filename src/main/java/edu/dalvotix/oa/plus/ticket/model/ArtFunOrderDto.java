/*
 * Pairs an orderNo string with the list of ArtFunTicketDto entries under tickets.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArtFunOrderDto implements Serializable {

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("tickets")
    public List<ArtFunTicketDto> tickets;
}
