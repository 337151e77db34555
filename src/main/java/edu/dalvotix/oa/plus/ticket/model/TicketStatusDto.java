package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

/**
 * Status code and consumer name; state is boxed and may be null.
 */
public class TicketStatusDto implements Serializable {
    @JsonKey("state")
    public Integer state;
    @JsonKey("consumerName")
    public String consumerName;
}
