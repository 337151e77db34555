/*
 * One pricing plan. Gson fills the server fields, such as prices, quantity, sale windows and check
 * ids. The class also holds client-side fields for selection, verification input and sale state.
 * Several fields have names that differ from their JSON keys. By default Gson also reads and
 * writes the unannotated fields under their Java names.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Date;

public class PricingPlanDto extends BaseIdDto {
    /**
     * The field names differ from the keys: specialPrice holds currentPrice, discount holds
     * currentDiscount, and price holds bestPrice.
     */
    @SerializedName("currentPrice")
    public Integer specialPrice;
    @SerializedName("currentDiscount")
    public Float discount;
    @SerializedName("bestPrice")
    public Integer price;
    @SerializedName("quantity")
    public QuantityDto quantity;
    @SerializedName("minimumPurchaseAmount")
    public Integer minimumPurchaseAmount;
    @SerializedName("onlineStartTime")
    public Date onlineStartTime;
    @SerializedName("onlineEndTime")
    public Date onlineEndTime;
    @SerializedName("onSaleStartDateTime")
    public Date onSaleStartDateTime;
    @SerializedName("onSaleEndDateTime")
    public Date onSaleEndDateTime;
    @SerializedName("details")
    public String details;
    @SerializedName("memberEcouponAvailable")
    public Integer memberEcouponAvailable;
    @SerializedName("showRemainingQuantity")
    public Boolean showRemainingQuantity;
    @SerializedName("couponCheckId")
    public String couponCheckId;
    @SerializedName("creditCardCheckId")
    public String creditCardCheckId;
    @SerializedName("membershipCheckId")
    public String membershipCheckId;
    @SerializedName("culturalGiftMinDiscountAmount")
    public Integer culturalGiftMinDiscountAmount;
    @SerializedName("isNeedDisabilityVerification")
    public Boolean isNeedDisabilityVerification;
    @SerializedName("agentCheckId")
    public String agentCheckId;

    @SerializedName("name")
    public String name;

    /**
     * keepVerify is filled from the key couponCodeAutoSave.
     */
    @SerializedName("couponCodeAutoSave")
    public Boolean keepVerify;

    public CouponVerifyDto couponVerifyDto;

    public UserDisabilityInfoDto userDisabilityInfoDto;

    /**
     * Client-side state with defaults. The initializers run whenever the object is built through
     * its no-argument constructor, which Gson uses when one exists, so keys missing from the JSON
     * keep these values.
     */
    public boolean selected = false;
    public boolean verified = false;
    public boolean showVerifyUI = false;
    public String description = "";
    public String verifyHint1 = "";
    public String verifyHint2 = "";
    /**
     * input1 and input2 start as null, unlike the empty-string defaults above, so callers must
     * check for null before using them.
     */
    public String input1 = null;
    public String input2 = null;
    public String agentId = "";
    public int selectCount = 0;
    public String policyUrl = "";
    public Integer sectionPrice;


    /**
     * Private field, reached only through getSaleState and setSaleState, and it starts as
     * AVAILABLE.
     */
    private OpenArtsUtil.SaleState saleState = OpenArtsUtil.SaleState.AVAILABLE;

    /**
     * Turns a missing showRemainingQuantity (null) into false, so callers always get a plain
     * boolean.
     */
    public boolean isShowRemain() {
        return showRemainingQuantity != null ? showRemainingQuantity : false;
    }

    /**
     * Writes to the same boxed field that Gson reads, so the value is also serialized under
     * showRemainingQuantity.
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
