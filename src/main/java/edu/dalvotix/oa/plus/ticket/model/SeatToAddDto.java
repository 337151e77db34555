package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class SeatToAddDto extends BaseSeatDto {
    @c_2("sectionId")
    public String sectionId;

    @c_2("pricePlanId")
    public String pricingPlanId;

    @c_2("firstCode")
    public String firstCode;

    @c_2("secondCode")
    public String secondCode;

    /**
     * Transient, so Java serialization skips it and it is null after deserializing.
     */
    public transient Integer ticketPrice;

    /**
     * firstCode and secondCode are not set here and stay null.
     */
    public SeatToAddDto(String sectionId, String pricingPlanId, String floorId, String rowId, String number,
                        Integer ticketPrice) {
        super(floorId, rowId, number);
        this.sectionId = sectionId;
        this.pricingPlanId = pricingPlanId;
        this.ticketPrice = ticketPrice;
    }
}
