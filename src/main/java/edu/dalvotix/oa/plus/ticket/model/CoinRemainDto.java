/*
 * Gson-mapped coin figures: payingAmount and remainingAmount as Floats, and maxUseAmount as an
 * Integer.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoinRemainDto implements Serializable {
    @SerializedName("payingAmount")
    public Float payingAmount;
    @SerializedName("remainingAmount")
    public Float remainingAmount;
    @SerializedName("maxUseAmount")
    public Integer maxUseAmount;
}
