/*
 * Gson model of the outcome of one add-to-cart attempt. It holds error code, message and name,
 * seat coordinates, price plan, success flag, section, quantity and an autoSeatedOrderNumber.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddCartResultDto implements Serializable {

    @SerializedName("errorCode")
    public Integer errorCode;

    @SerializedName("errorMessage")
    public String errorMessage;

    @SerializedName("errorName")
    public String errorName;

    @SerializedName("floorId")
    public String floorId;

    @SerializedName("rowId")
    public String rowId;

    @SerializedName("number")
    public String number;

    @SerializedName("pricePlanId")
    public String pricePlanId;

    @SerializedName("isSuccess")
    public Boolean isSuccess;

    @SerializedName("sectionId")
    public String sectionId;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("autoSeatedOrderNumber")
    public Integer autoSeatedOrderNumber;

    /**
     * Unannotated, so Gson maps it under the key planDto; it is null until set.
     */
    public PricingPlanDto planDto = null;

    /**
     * Copies only the seat coordinates, pricePlanId, isSuccess and errorCode; the error message
     * and name, sectionId, quantity, autoSeatedOrderNumber and planDto are dropped.
     */
    public AddSeatResultDto toAddSeatResultDto() {
        return new AddSeatResultDto(floorId, rowId, number, pricePlanId, isSuccess, errorCode);
    }
}
