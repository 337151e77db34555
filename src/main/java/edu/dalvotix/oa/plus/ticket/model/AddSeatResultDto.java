package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

public class AddSeatResultDto extends BaseIdSeatDto {

    @c_2("isSuccess")
    public Boolean isSuccess;

    @c_2("errorCode")
    public Integer errorCode;

    /**
     * Argument order matches the call in AddCartResultDto.toAddSeatResultDto; swapping the three
     * seat Strings would silently mix them up.
     */
    public AddSeatResultDto(String floorId, String rowId, String number, String pricePlanId, Boolean isSuccess, Integer errorCode) {
        super(floorId, rowId, number, pricePlanId);
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
    }

}
