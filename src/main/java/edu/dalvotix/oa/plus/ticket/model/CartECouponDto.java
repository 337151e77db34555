/*
 * An e-coupon in the cart: its id and validity times from BaseDto, plus template, logo, agent,
 * name, current discount and current price.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class CartECouponDto extends BaseDto {
    @SerializedName(value = "templateId")
    public String templateId;
    @SerializedName(value = "logoUrl")
    public String logoUrl;
    @SerializedName(value = "agentName")
    public String agentName;
    @SerializedName(value = "ecouponName")
    public String ecouponName;
    @SerializedName(value = "currentDiscount")
    public Float currentDiscount;
    @SerializedName(value = "currentPrice")
    public Integer currentPrice;

    /**
     * Has no SerializedName, so Gson matches it by the field name state; it is null until
     * something sets it.
     */
    public State state;

    public enum State {
        SELECTABLE,
        SELECTED,
        OCCUPIED,
    }
}
