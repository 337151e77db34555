/*
 * Carries a single ticket id string under the JSON key ticketId.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TakeBackTicketDto implements Serializable {

    @SerializedName("ticketId")
    public String ticketId;
}
