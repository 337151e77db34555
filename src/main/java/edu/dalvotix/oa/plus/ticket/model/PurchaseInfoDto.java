/*
 * Pairs a venue with the purchase details of its events, as Gson reads them from the venue and
 * events keys.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PurchaseInfoDto implements Serializable {

    @SerializedName("venue")
    public VenueDto venue;

    @SerializedName("events")
    public List<EventPurchaseInfoDto> events;
}
