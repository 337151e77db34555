/*
 * Carries an event's purchase summary read from JSON (a sold-out flag, the sale window and the
 * pricing plans) plus a client-side selectable flag.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

// 查詢活動是否售完
public class EventPurchaseInfoDto extends BaseDto {
    @SerializedName(value = "isSoldout")
    public Boolean isSoldout;

    @SerializedName(value = "description")
    public String description;

    @SerializedName(value = "onSaleStartDateTime")
    public Date onSaleStartDateTime;

    @SerializedName(value = "onSaleEndDateTime")
    public Date onSaleEndDateTime;

    @SerializedName(value = "pricingPlans")
    public List<PricingPlanPurchaseInfoDto> pricingPlans;

    /**
     * Starts true, so the event counts as selectable until setSelectable(false) is called; the
     * accessors spell it selectable.
     */
    private boolean selectAble = true;

    public boolean isSelectable() {
        return selectAble;
    }

    public void setSelectable(boolean selectable) {
        this.selectAble = selectable;
    }
}
