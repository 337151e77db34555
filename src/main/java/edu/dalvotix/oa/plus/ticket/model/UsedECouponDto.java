package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class UsedECouponDto extends BaseIdDto {
    public UsedECouponDto(String id, Integer discountPrice){
        // id is the field inherited from BaseIdDto. This class adds only discountPrice.
        this.id = id;
        this.discountPrice = discountPrice;
    }

    @c_2("discountPrice")
    public Integer discountPrice;
}
