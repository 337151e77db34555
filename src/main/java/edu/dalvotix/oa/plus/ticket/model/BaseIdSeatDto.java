/*
 * Adds a string id to the floor, row and number seat location that BaseSeatDto holds.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class BaseIdSeatDto extends BaseSeatDto {
    @SerializedName(value = "id")
    public String id;
    /**
     * Passes floor, row and number up to BaseSeatDto, then sets id, which is the last argument.
     */
    public BaseIdSeatDto(
        String floorId, String rowId, String number, String id
    ) {
        super(floorId, rowId, number);
        this.id = id;
    }
}
