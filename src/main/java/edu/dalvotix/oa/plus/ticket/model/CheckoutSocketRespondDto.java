package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Payment progress pushed during checkout. Only some of the URL fields may be set for a given
 * payment.
 */
public class CheckoutSocketRespondDto implements Serializable {
    /**
     * Bank codes 3 and 5, named to compare with paymentBankId.
     */
    public static final int BANK_ID_HITRUST = 3;
    public static final int BANK_ID_CTBC = 5;
    @c_2("paymentStatus")
    public Integer paymentStatus;
    @c_2("paymentData")
    public PaymentDataDto paymentData;

    @c_2("formActionUrl")
    public String formActionUrl;
    @c_2("cardType")
    public String cardType;
    @c_2("paymentBankId")
    public Integer paymentBankId;
    @c_2("totalPrice")
    public Integer totalPrice;

    @c_2("templateUrl")
    public String templateUrl;

    // 信用卡
    @c_2("creditCardCheckUrl")
    public String creditCardCheckUrl;

    // hi-trust
    @c_2("hitrustJsUrl")
    public String hitrustJsUrl;

    @c_2("trustPayUrl")
    public String trustPayUrl;
}
