package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class AddCartResultDto implements Serializable {

    @c_2("errorCode")
    public Integer errorCode;

    @c_2("errorMessage")
    public String errorMessage;

    @c_2("errorName")
    public String errorName;

    @c_2("floorId")
    public String floorId;

    @c_2("rowId")
    public String rowId;

    @c_2("number")
    public String number;

    @c_2("pricePlanId")
    public String pricePlanId;

    @c_2("isSuccess")
    public Boolean isSuccess;

    @c_2("sectionId")
    public String sectionId;

    @c_2("quantity")
    public Integer quantity;

    @c_2("autoSeatedOrderNumber")
    public Integer autoSeatedOrderNumber;

    /**
     * No annotation, starts null, and is not passed on by toAddSeatResultDto.
     */
    public PricingPlanDto planDto = null;

    /**
     * Keeps only seat position, plan id, success flag and error code; message, name, section,
     * quantity and order number are dropped.
     */
    public AddSeatResultDto toAddSeatResultDto() {
        return new AddSeatResultDto(floorId, rowId, number, pricePlanId, isSuccess, errorCode);
    }
}
