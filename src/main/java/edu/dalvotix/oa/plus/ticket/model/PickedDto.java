/*
 * Gson model with a retailer name and a printed time, read from retailerName and printedTime.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PickedDto implements Serializable {
    @SerializedName("retailerName")
    public String retailerName;
    @SerializedName("printedTime")
    public Date printedTime;
}
