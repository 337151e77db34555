/*
 * Pairs an id, assigned to the id field inherited from BaseIdDto, with a discount price stored
 * under the JSON key "discountPrice".
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class UsedECouponDto extends BaseIdDto {
    public UsedECouponDto(String id, Integer discountPrice){
        this.id = id;
        this.discountPrice = discountPrice;
    }

    @SerializedName("discountPrice")
    public Integer discountPrice;
}
