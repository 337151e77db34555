/*
 * Holds one primitive boolean that Gson maps from the JSON key result.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcceptTicketResultDto implements Serializable {

    @SerializedName("result")
    public boolean result;
}
