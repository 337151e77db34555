/*
 * Lists, for one item with an id from BaseIdDto, the e-coupon ids that are available and those
 * that are unavailable.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECouponCartItemDto extends BaseIdDto {
    @SerializedName("availableIds")
    public List<String> availableIds;

    @SerializedName("unavailableIds")
    public List<String> unavailableIds;
}
