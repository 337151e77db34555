/*
 * Records who accepted a transfer and when, as a consumer name and a Date.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class TransferDto implements Serializable {
    @SerializedName("consumerName")
    public String consumerName;

    @SerializedName("acceptedTime")
    public Date acceptedTime;
}
