/*
 * Request body that lists seats to add for one event, optionally within a ticket package
 * combination, and can be turned into AddItemDto entries.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.common.collect.Lists;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeatingListDto implements Serializable {
    @SerializedName("eventId")
    public String eventId;

    @SerializedName("packageTargetNumber")
    public Integer packageTargetNumber;

    @SerializedName("seatings")
    public List<SeatToAddDto> seatings;

    @SerializedName("ticketPackageId")
    public String ticketPackageId;

    @SerializedName("ticketPackageCombinationId")
    public String ticketPackageCombinationId;

    public SeatingListDto(String ticketPackageId, String ticketPackageCombinationId,
                          Integer packageTargetNumber, String eventId, List<SeatToAddDto> seatings) {
        this.ticketPackageId = ticketPackageId;
        this.ticketPackageCombinationId = ticketPackageCombinationId;
        this.packageTargetNumber = packageTargetNumber;
        this.eventId = eventId;
        this.seatings = seatings;
    }

    /**
     * Builds one AddItemDto per seat in list order, copying location, pricing plan, section and
     * both codes, and passes the constant 1 with each. ticketPrice, which Gson never sends, is
     * carried over from memory. seatings must be non-null.
     */
    public List<AddItemDto> toAddItems() {
        List<AddItemDto> addItems = Lists.newArrayList();

        for (SeatToAddDto seat : seatings) {
            addItems.add(new AddItemDto(seat.floorId, seat.rowId, seat.number, seat.pricingPlanId, seat.sectionId,
                    1, seat.firstCode, seat.secondCode, seat.ticketPrice));
        }

        return addItems;
    }
}
