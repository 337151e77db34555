package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

public class TakeBackTicketDto implements Serializable {

    /**
     * The ticket id is sent as a String under the key ticketId.
     */
    @JsonKey("ticketId")
    public String ticketId;
}
