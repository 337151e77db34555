/*
 * Holds a single passed flag read from JSON; it is null when the key is missing.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponVerifyResultDto implements Serializable {
    @SerializedName("passed")
    public Boolean passed;
}
