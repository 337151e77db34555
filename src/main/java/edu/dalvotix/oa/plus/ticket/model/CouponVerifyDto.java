/*
 * Carries a first code and an optional second code to JSON through Gson.
 */
package edu.dalvotix.oa.plus.ticket.model;


import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import android.text.TextUtils;

public class CouponVerifyDto implements Serializable {
    @SerializedName(value = "firstCode")
    public String firstCode;

    @SerializedName(value = "secondCode")
    public String secondCode;

    public CouponVerifyDto(String firstCode, String secondCode) {
        this.firstCode = firstCode;
        // A null or empty second code is stored as null, which Gson by default leaves out of the
        // JSON rather than sending an empty string.
        if (TextUtils.isEmpty(secondCode)) {
            this.secondCode = null;
        } else {
            this.secondCode = secondCode;
        }
    }
}
