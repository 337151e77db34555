/*
 * One coin return entry with a name, a Double amount and the start and end of its availability
 * window, all filled by Gson.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CoinReturnDto implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("amount")
    public Double amount;
    @SerializedName("availableStartTime")
    public Date availableStartTime;
    @SerializedName("availableEndTime")
    public Date availableEndTime;
}
