package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class AddItemDto extends BaseSeatDto {
    @c_2("pricePlanId")
    public String pricingPlanId;

    @c_2("sectionId")
    public String sectionId;

    @c_2("quantity")
    public Integer quantity;

    @c_2("firstCode")
    public String firstCode;

    @c_2("secondCode")
    public String secondCode;

    /**
     * transient, so Java serialization skips it and the price is not carried along.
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
     * For items with no seat: floor, row and number are passed as null, and only section and
     * quantity identify the item.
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
