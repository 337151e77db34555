package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * 退票單張票
 */
public class RefundTicketDto extends BaseSeatDto {

    @c_2("listedPrice")
    public Integer listedPrice;

    @c_2("orderId")
    public String orderId;

    @c_2("price")
    public Integer price;

    @c_2("processingFee")
    public Integer processingFee;

    @c_2("refundPrice")
    public Integer refundPrice;

    @c_2("sectionName")
    public String sectionName;

    @c_2("subNumber")
    public String subNumber;

    /**
     * The seat position goes to BaseSeatDto; the price fields stay null until set, so check before
     * unboxing.
     */
    public RefundTicketDto(String floorId, String rowId, String number) {
        super(floorId, rowId, number);
    }
}
