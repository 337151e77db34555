/*
 * Wraps a list of seats into a body whose only JSON key is seats; the list is stored by reference.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeatListDto implements Serializable {
    @SerializedName("seats")
    public List<BaseSeatDto> seats;

    public SeatListDto(List<BaseSeatDto> seats) {
        this.seats = seats;
    }
}
