/*
 * One cart line as listed in AddCartItems.cartItems: seat coordinates passed to BaseSeatDto, plus
 * price plan, section, quantity, two codes and a local ticketPrice.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class AddItemDto extends BaseSeatDto {
    /**
     * The JSON key is pricePlanId even though the Java name is pricingPlanId.
     */
    @SerializedName("pricePlanId")
    public String pricingPlanId;

    @SerializedName("sectionId")
    public String sectionId;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("firstCode")
    public String firstCode;

    @SerializedName("secondCode")
    public String secondCode;

    /**
     * Marked transient, so Gson neither writes nor reads it.
     */
    public transient Integer ticketPrice;

    public AddItemDto(String floorId, String rowId, String number, String pricingPlanId, String sectionId, Integer quantity, String firstCode, String secondCode, Integer ticketPrice) {
        super(floorId, rowId, number);
        this.pricingPlanId = pricingPlanId;
        this.sectionId = sectionId;
        this.quantity = quantity;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.ticketPrice = ticketPrice;
    }

    /**
     * Passes null for all three seat coordinates that the other constructor forwards to
     * BaseSeatDto.
     */
    public AddItemDto(String pricingPlanId, String sectionId, Integer quantity, String firstCode, String secondCode, Integer ticketPrice) {
        super(null, null, null);
        this.pricingPlanId = pricingPlanId;
        this.sectionId = sectionId;
        this.quantity = quantity;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.ticketPrice = ticketPrice;
    }
}
