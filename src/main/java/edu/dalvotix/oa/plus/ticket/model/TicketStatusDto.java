/*
 * Holds a numeric state and a consumer name, each null when absent from the JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketStatusDto implements Serializable {
    @SerializedName("state")
    public Integer state;
    @SerializedName("consumerName")
    public String consumerName;
}
