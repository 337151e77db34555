package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class SeatStateInfoDto extends BaseSeatDto {
    @c_2("perspectiveId")
    public String perspectiveId;

    @c_2("sectionId")
    public String sectionId;

    @c_2("status")
    public Integer status;

    /**
     * The position goes to BaseSeatDto; status stays null until set.
     */
    public SeatStateInfoDto(String floorId, String rowId, String number) {
        super(floorId, rowId, number);
    }
}
