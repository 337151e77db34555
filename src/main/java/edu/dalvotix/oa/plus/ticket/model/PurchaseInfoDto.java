package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * One venue with the list of events offered for purchase there.
 */
public class PurchaseInfoDto implements Serializable {

    @JsonName("venue")
    public VenueDto venue;

    @JsonName("events")
    public List<EventPurchaseInfoDto> events;
}
