/*
 * Seat picked on a seating map, holding section, pricing plan, codes, preview id and price on top
 * of the seat location; either of two constructors can build it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SeatingItemDto extends BaseSeatDto {
    @SerializedName("sectionId")
    public String sectionId;

    @SerializedName("pricePlanId")
    public String pricingPlanId;

    @SerializedName("firstCode")
    public String firstCode;

    @SerializedName("secondCode")
    public String secondCode;

    public PricingPlanDto pricingPlanDto;
    /**
     * sectionColor and ticketPrice are transient, so they are never serialized and exist only in
     * memory.
     */
    public transient String sectionColor;
    public String previewId;
    public transient Integer ticketPrice;


    public SeatingItemDto(String sectionColor, String sectionId, String pricingPlanId, String floorId, String rowId, String number,
                          int price, String previewId) {
        super(floorId, rowId, number);

        this.sectionColor = sectionColor;
        this.sectionId = sectionId;
        this.pricingPlanId = pricingPlanId;
        this.ticketPrice = price;
        this.previewId = previewId;
    }

    /**
     * Takes the pricing plan id from pricingPlanDto.id, so pricingPlanDto must not be null; the
     * first constructor takes the id alone and leaves pricingPlanDto null.
     */
    public SeatingItemDto(String sectionColor, String sectionId, String floorId, String rowId, String number,
                          int price, String previewId, PricingPlanDto pricingPlanDto) {
        super(floorId, rowId, number);

        this.sectionColor = sectionColor;
        this.sectionId = sectionId;
        this.pricingPlanId = pricingPlanDto.id;
        this.ticketPrice = price;
        this.previewId = previewId;
        this.pricingPlanDto = pricingPlanDto;
    }
}
