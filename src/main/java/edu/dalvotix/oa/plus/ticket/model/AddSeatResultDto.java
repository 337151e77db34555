/*
 * Extends BaseIdSeatDto with a nullable success flag and error code. Its constructor forwards the
 * seat coordinates and pricePlanId to the superclass, and AddCartResultDto.toAddSeatResultDto
 * calls it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class AddSeatResultDto extends BaseIdSeatDto {

    @SerializedName("isSuccess")
    public Boolean isSuccess;

    @SerializedName("errorCode")
    public Integer errorCode;

    public AddSeatResultDto(String floorId, String rowId, String number, String pricePlanId, Boolean isSuccess, Integer errorCode) {
        super(floorId, rowId, number, pricePlanId);
        this.isSuccess = isSuccess;
        this.errorCode = errorCode;
    }

}
