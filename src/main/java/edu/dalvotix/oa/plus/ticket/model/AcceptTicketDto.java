/*
 * Carries one string that Gson maps to the JSON key transferCode.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcceptTicketDto implements Serializable {

    @SerializedName("transferCode")
    public String transferCode;
}
