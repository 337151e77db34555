/*
 * Carries a description for a first code and one for a second code, read from JSON by Gson.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponCheckDto implements Serializable {
    @SerializedName("firstCodeDescription")
    public String firstCodeDescription;

    @SerializedName("secondCodeDescription")
    public String secondCodeDescription;
}
