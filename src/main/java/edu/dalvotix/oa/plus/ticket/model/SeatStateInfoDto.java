/*
 * State of one seat: its location from BaseSeatDto plus section, perspective and an integer
 * status, the last three filled from JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class SeatStateInfoDto extends BaseSeatDto {
    @SerializedName("perspectiveId")
    public String perspectiveId;

    @SerializedName("sectionId")
    public String sectionId;

    @SerializedName("status")
    public Integer status;

    public SeatStateInfoDto(String floorId, String rowId, String number) {
        super(floorId, rowId, number);
    }
}
