/*
 * Holds one seating section as read by Gson: its texts, colour, price, sale window, price plans
 * and quantity. It also keeps two local UI values, showRemain and saleState, which only their
 * getters and setters touch. getValidPlans narrows pricePlans to the plans that OpenArtsUtil
 * reports as started and not expired at the moment of the call, unless the caller asks for all of
 * them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.common.collect.Lists;

import com.google.gson.annotations.SerializedName;

import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SectionDto extends BaseIdDto {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_WHEELCHAIR = 1;
    public static final int TYPE_WHEELCHAIR_ACCOMPANY = 2;

    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("notice")
    public String notice;
    @SerializedName("color")
    public String color;
    @SerializedName("parentSeatingChartId")
    public Integer parentSeatingChartId;
    @SerializedName("price")
    public Integer price;
    @SerializedName("type")
    public String type;
    @SerializedName("onSaleStartDateTime")
    public Date onSaleStartDateTime;
    @SerializedName("onSaleEndDateTime")
    public Date onSaleEndDateTime;
    @SerializedName("pricePlans")
    public List<PricingPlanDto> pricePlans;

    @SerializedName("quantity")
    public QuantityDto quantity;
    /**
     * Starts false and, unlike the fields around it, carries no SerializedName annotation.
     */
    public boolean selected = false;

    @SerializedName("firstPricePlanOnlineStartTime")
    public Date firstPricePlanOnlineStartTime;
    @SerializedName("lastPricePlanOnlineEndTime")
    public Date lastPricePlanOnlineEndTime;

    private boolean showRemain = false;

    /**
     * Defaults to AVAILABLE until setSaleState is called.
     */
    private OpenArtsUtil.SaleState saleState = OpenArtsUtil.SaleState.AVAILABLE;

    /**
     * With needAll true this returns the pricePlans list itself, so changes to the result change
     * this section; otherwise it builds a new list. A null pricePlans gives a new empty list in
     * both cases.
     */
    public List<PricingPlanDto> getValidPlans(boolean needAll) {
        List<PricingPlanDto> validPlans = Lists.newArrayList();
        if (null == pricePlans) {
            return validPlans;
        }
        if (needAll) {
            return pricePlans;
        }
        // One instant is taken before the loop so every plan is judged against the same time;
        // toDate yields that instant whatever the zone.
        DateTime nowTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        for (PricingPlanDto plan : pricePlans) {
            // A plan is kept only when both checks pass. For example, a plan that started
            // yesterday and ends tomorrow is kept, while one not yet started or already expired is
            // dropped.
            if (OpenArtsUtil.getInstance().isStart(nowTime.toDate(), plan.onlineStartTime)
                    && !OpenArtsUtil.getInstance().isExpired(nowTime.toDate(), plan.onlineEndTime)) {
                validPlans.add(plan);
            }
        }
        return validPlans;
    }

    public boolean isShowRemain() {
        return showRemain;
    }

    public void setShowRemain(boolean showRemain) {
        this.showRemain = showRemain;
    }

    public OpenArtsUtil.SaleState getSaleState() {
        return saleState;
    }

    public void setSaleState(OpenArtsUtil.SaleState saleState) {
        this.saleState = saleState;
    }
}
