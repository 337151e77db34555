package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.io.Serializable;

/**
 * Transfer code returned for one ticket, keyed by ticketId.
 */
public class GetTransferCodeResultDto implements Serializable {
    @JsonName("ticketId")
    public String ticketId;

    @JsonName("code")
    public String code;
}
