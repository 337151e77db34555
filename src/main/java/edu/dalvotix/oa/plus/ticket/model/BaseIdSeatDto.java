package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * Declares its own id next to the seat fields it inherits.
 */
public class BaseIdSeatDto extends BaseSeatDto {
    @c_2(value = "id")
    public String id;
    /**
     * id comes last, after the seat coordinates passed on to BaseSeatDto.
     */
    public BaseIdSeatDto(
        String floorId, String rowId, String number, String id
    ) {
        super(floorId, rowId, number);
        this.id = id;
    }
}
