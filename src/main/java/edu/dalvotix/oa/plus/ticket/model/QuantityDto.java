/*
 * Reports a remaining quantity along with an unlimited flag; both are wrappers, so either stays
 * null when absent from the JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuantityDto implements Serializable {

    @SerializedName("remainingQuantity")
    public Integer remainingQuantity;

    @SerializedName("unlimited")
    public Boolean unlimited;

}
