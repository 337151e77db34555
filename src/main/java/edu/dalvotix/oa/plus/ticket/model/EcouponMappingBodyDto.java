/*
 * Sends only the per-cart-item e-coupon mappings as JSON under ecouponData, the same key that
 * ECouponMappingListDto uses, with no version or other fields.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EcouponMappingBodyDto implements Serializable {
    @SerializedName(value = "ecouponData")
    public List<ECouponMappingDto> ecouponData;

    public EcouponMappingBodyDto(List<ECouponMappingDto> ecouponData) {
        this.ecouponData = ecouponData;
    }
}
