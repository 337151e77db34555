package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.Date;

public class PricingPlanPurchaseInfoDto extends BaseIdDto {
    @c_2("name")
    public String name;
    @c_2("onSaleStartDateTime")
    public Date onSaleStartDateTime;
    @c_2("onSaleEndDateTime")
    public Date onSaleEndDateTime;
    @c_2("isSoldout")
    public Boolean isSoldout;
    @c_2("bestPrice")
    public Integer bestPrice;

    /**
     * No key annotation; defaults to true, so every plan starts selectable until
     * setSelectable(false) is called.
     */
    private boolean selectAble = true;


    public boolean isSelectable() {
        return selectAble;
    }

    public void setSelectable(boolean selectable) {
        this.selectAble = selectable;
    }
}
