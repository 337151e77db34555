/*
 * Seat chosen for adding, with section, pricing plan and two codes on top of the seat location.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SeatToAddDto extends BaseSeatDto {
    @SerializedName("sectionId")
    public String sectionId;

    /**
     * The Java name is pricingPlanId, but the JSON key is pricePlanId.
     */
    @SerializedName("pricePlanId")
    public String pricingPlanId;

    @SerializedName("firstCode")
    public String firstCode;

    @SerializedName("secondCode")
    public String secondCode;

    /**
     * Because the field is transient, Gson and Java serialization both skip it, so the price lives
     * only in memory; SeatingListDto.toAddItems copies it onward.
     */
    public transient Integer ticketPrice;

    public SeatToAddDto(String sectionId, String pricingPlanId, String floorId, String rowId, String number,
                        Integer ticketPrice) {
        super(floorId, rowId, number);
        this.sectionId = sectionId;
        this.pricingPlanId = pricingPlanId;
        this.ticketPrice = ticketPrice;
    }
}
