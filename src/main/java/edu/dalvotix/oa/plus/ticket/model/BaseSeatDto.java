package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Seat identified by floor, row and number, all kept as strings.
 */
public class BaseSeatDto implements Serializable {
    @c_2(value = "floorId")
    public String floorId;
    @c_2(value = "rowId")
    public String rowId;
    @c_2(value = "number")
    public String number;
    public BaseSeatDto(String floorId, String rowId, String number) {
        this.floorId = floorId;
        this.rowId = rowId;
        this.number = number;
    }
}
