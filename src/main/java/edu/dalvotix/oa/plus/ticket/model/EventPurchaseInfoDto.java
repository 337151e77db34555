package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.util.Date;
import java.util.List;

// 查詢活動是否售完
public class EventPurchaseInfoDto extends BaseDto {
    @JsonName(value = "isSoldout")
    public Boolean isSoldout;

    @JsonName(value = "description")
    public String description;

    @JsonName(value = "onSaleStartDateTime")
    public Date onSaleStartDateTime;

    @JsonName(value = "onSaleEndDateTime")
    public Date onSaleEndDateTime;

    @JsonName(value = "pricingPlans")
    public List<PricingPlanPurchaseInfoDto> pricingPlans;

    /**
     * Not read from JSON. Every instance starts selectable until setSelectable(false).
     */
    private boolean selectAble = true;

    public boolean isSelectable() {
        return selectAble;
    }

    public void setSelectable(boolean selectable) {
        this.selectAble = selectable;
    }
}
