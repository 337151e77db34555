/*
 * Pairs a coin amount with its expiry date; Gson fills both, and either may be null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CoinExpireInfoDto implements Serializable {
    @SerializedName("amount")
    public Float amount;
    @SerializedName("expiry")
    public Date expiry;
}
