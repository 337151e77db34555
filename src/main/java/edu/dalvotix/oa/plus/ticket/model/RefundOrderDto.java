package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Boxed fields stay null until set; the coin deduction is a Double, the gift total an Integer.
 */
public class RefundOrderDto implements Serializable {
    @c_2("cultureCoinDeductAmount")
    public Double cultureCoinDeductAmount;

    @c_2("orderData")
    public List<RefundOrderProgramDto> orderData;

    @c_2("totalCulturalGiftDeductAmount")
    public Integer totalCulturalGiftDeductAmount;
}
