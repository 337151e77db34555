package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Date;

public class PricingPlanDto extends BaseIdDto {
    /**
     * The Java name differs from the key "currentPrice"; search by key when tracing data. The same
     * holds for discount, price and keepVerify below.
     */
    @c_2("currentPrice")
    public Integer specialPrice;
    @c_2("currentDiscount")
    public Float discount;
    @c_2("bestPrice")
    public Integer price;
    @c_2("quantity")
    public QuantityDto quantity;
    @c_2("minimumPurchaseAmount")
    public Integer minimumPurchaseAmount;
    @c_2("onlineStartTime")
    public Date onlineStartTime;
    @c_2("onlineEndTime")
    public Date onlineEndTime;
    @c_2("onSaleStartDateTime")
    public Date onSaleStartDateTime;
    @c_2("onSaleEndDateTime")
    public Date onSaleEndDateTime;
    @c_2("details")
    public String details;
    @c_2("memberEcouponAvailable")
    public Integer memberEcouponAvailable;
    @c_2("showRemainingQuantity")
    public Boolean showRemainingQuantity;
    @c_2("couponCheckId")
    public String couponCheckId;
    @c_2("creditCardCheckId")
    public String creditCardCheckId;
    @c_2("membershipCheckId")
    public String membershipCheckId;
    @c_2("culturalGiftMinDiscountAmount")
    public Integer culturalGiftMinDiscountAmount;
    @c_2("isNeedDisabilityVerification")
    public Boolean isNeedDisabilityVerification;
    @c_2("agentCheckId")
    public String agentCheckId;

    @c_2("name")
    public String name;

    @c_2("couponCodeAutoSave")
    public Boolean keepVerify;

    /**
     * From here down, fields carry no key annotation. They hold screen state such as selection,
     * verification input and counts. input1 and input2 start null, while the other strings start
     * empty.
     */
    public CouponVerifyDto couponVerifyDto;

    public UserDisabilityInfoDto userDisabilityInfoDto;

    public boolean selected = false;
    public boolean verified = false;
    public boolean showVerifyUI = false;
    public String description = "";
    public String verifyHint1 = "";
    public String verifyHint2 = "";
    public String input1 = null;
    public String input2 = null;
    public String agentId = "";
    public int selectCount = 0;
    public String policyUrl = "";
    public Integer sectionPrice;


    /**
     * Starts as AVAILABLE until setSaleState changes it.
     */
    private OpenArtsUtil.SaleState saleState = OpenArtsUtil.SaleState.AVAILABLE;

    /**
     * A null showRemainingQuantity reads as false, so callers always get a plain boolean.
     */
    public boolean isShowRemain() {
        return showRemainingQuantity != null ? showRemainingQuantity : false;
    }

    /**
     * Overwrites the nullable field with a non-null value, so later reads no longer see null.
     */
    public void setShowRemain(boolean showRemain) {
        this.showRemainingQuantity = showRemain;
    }

    public OpenArtsUtil.SaleState getSaleState() {
        return saleState;
    }

    public void setSaleState(OpenArtsUtil.SaleState saleState) {
        this.saleState = saleState;
    }

}
