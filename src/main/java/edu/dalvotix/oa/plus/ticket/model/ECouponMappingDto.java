/*
 * Links one cart item id to the list of e-coupon ids for it, mapped to JSON by Gson; the
 * constructor stores the list reference as given, without copying, so later changes to that list
 * show here.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ECouponMappingDto implements Serializable {
    @SerializedName(value = "cartItemId")
    public String cartItemId;

    @SerializedName(value = "ecouponIds")
    public List<String> ecouponIds;

    public ECouponMappingDto(
            String cartItemId,
            List<String> ecouponIds
    ) {
        this.cartItemId = cartItemId;
        this.ecouponIds = ecouponIds;
    }
}
