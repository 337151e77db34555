/*
 * Purchase-side view of a pricing plan. It holds name, sale window, sold-out flag and best price
 * from JSON, plus a client-side selectable flag.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PricingPlanPurchaseInfoDto extends BaseIdDto {
    @SerializedName("name")
    public String name;
    @SerializedName("onSaleStartDateTime")
    public Date onSaleStartDateTime;
    @SerializedName("onSaleEndDateTime")
    public Date onSaleEndDateTime;
    @SerializedName("isSoldout")
    public Boolean isSoldout;
    @SerializedName("bestPrice")
    public Integer bestPrice;

    /**
     * Starts as true, and only setSelectable changes it. It has no annotation, so Gson would use
     * the key selectAble.
     */
    private boolean selectAble = true;


    public boolean isSelectable() {
        return selectAble;
    }

    public void setSelectable(boolean selectable) {
        this.selectAble = selectable;
    }
}
