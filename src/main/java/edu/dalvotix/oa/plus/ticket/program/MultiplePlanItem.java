/*
 * Wraps a pricing plan with its row type for a multi-type list, plus package, section-maximum and
 * ticket-count values. getItemType returns the itemType passed to the constructor, which the
 * adapter uses to pick the row layout.
 */
package edu.dalvotix.oa.plus.ticket.program;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;

public class MultiplePlanItem implements MultiItemEntity {
    public static final int NORMAL = 0;//普通票
    public static final int MEMBER = 1;//票类中的会员
    public static final int COUPON = 2;//票类中的优惠券
    public static final int DISABILITY = 3;//无障碍座位

    public int itemType;
    public PricingPlanDto pricingPlanDto;
    public boolean isPackage;//是否是打包
    public Integer sectionMaxCount;//打包最大数目
    public Integer ticketCount;//票数


    /**
     * Stores each argument as given, with no checks; the Integer fields may be null.
     */
    public MultiplePlanItem(int itemType, PricingPlanDto pricingPlanDto, boolean isPackage, Integer sectionMaxCount, Integer ticketCount) {
        this.itemType = itemType;
        this.pricingPlanDto = pricingPlanDto;
        this.isPackage = isPackage;
        this.sectionMaxCount = sectionMaxCount;
        this.ticketCount = ticketCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
