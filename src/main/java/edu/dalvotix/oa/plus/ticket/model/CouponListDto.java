/*
 * Holds one page of coupons from JSON together with the nextPage value, which Gson leaves null
 * when the key is absent.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponListDto implements Serializable {
    @SerializedName("data")
    public List<CouponDto> data;

    @SerializedName("nextPage")
    public Integer nextPage;
}
