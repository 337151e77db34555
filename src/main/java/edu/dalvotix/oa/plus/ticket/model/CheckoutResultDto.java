package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.Date;

/**
 * Result of submitting a checkout. Every field is boxed or a reference and may be null.
 */
public class CheckoutResultDto implements Serializable {
    /**
     * Order state codes 0, 1 and 2.
     */
    public static final int ORDER_STATE_WAIT_FOR_PAY = 0;
    public static final int ORDER_STATE_COMPLETE = 1;
    public static final int ORDER_STATE_FAIL = 2;

    @c_2("bookingOrderStatus")
    public Integer bookingOrderStatus;
    @c_2("creditCardCheckUrl")
    public String creditCardCheckUrl;
    @c_2("expiredTime")
    public Date expiredTime;
    @c_2("orderId")
    public String orderId;
    @c_2("queryId")
    public String queryId;
    /**
     * The annotated name "wss" differs from the field name, so keep the annotation value when
     * renaming the field.
     */
    @c_2("wss")
    public String socketServerUrl;
    @c_2("totalPrice")
    public Integer totalPrice;
    @c_2("virtualBankAccount")
    public String virtualBankAccount;
    @c_2("virtualBankCode")
    public String virtualBankCode;
    @c_2("virtualBankName")
    public String virtualBankName;

}
