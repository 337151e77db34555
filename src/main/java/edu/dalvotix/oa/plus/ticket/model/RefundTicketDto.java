/*
 * One ticket in a refund, adding listed price, price, fee, refund amount, order and section
 * details to the seat location held by BaseSeatDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

/**
 * 退票單張票
 */
public class RefundTicketDto extends BaseSeatDto {

    @SerializedName("listedPrice")
    public Integer listedPrice;

    @SerializedName("orderId")
    public String orderId;

    @SerializedName("price")
    public Integer price;

    @SerializedName("processingFee")
    public Integer processingFee;

    @SerializedName("refundPrice")
    public Integer refundPrice;

    @SerializedName("sectionName")
    public String sectionName;

    @SerializedName("subNumber")
    public String subNumber;

    /**
     * Only the seat coordinates are set here; every other field stays null until it is filled from
     * JSON or by the caller.
     */
    public RefundTicketDto(String floorId, String rowId, String number) {
        super(floorId, rowId, number);
    }
}
