/*
 * Pairs a ticketId with its transfer code string, both read from JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetTransferCodeResultDto implements Serializable {
    @SerializedName("ticketId")
    public String ticketId;

    @SerializedName("code")
    public String code;
}
