/*
 * Holds a payment status message decoded by Gson: status, payment data, form and page URLs, card
 * type, bank id and total price.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckoutSocketRespondDto implements Serializable {
    /**
     * Two named bank id values, 3 and 5, declared next to the nullable Integer paymentBankId.
     */
    public static final int BANK_ID_HITRUST = 3;
    public static final int BANK_ID_CTBC = 5;
    @SerializedName("paymentStatus")
    public Integer paymentStatus;
    @SerializedName("paymentData")
    public PaymentDataDto paymentData;

    @SerializedName("formActionUrl")
    public String formActionUrl;
    @SerializedName("cardType")
    public String cardType;
    @SerializedName("paymentBankId")
    public Integer paymentBankId;
    @SerializedName("totalPrice")
    public Integer totalPrice;

    @SerializedName("templateUrl")
    public String templateUrl;

    // 信用卡
    @SerializedName("creditCardCheckUrl")
    public String creditCardCheckUrl;

    // hi-trust
    @SerializedName("hitrustJsUrl")
    public String hitrustJsUrl;

    @SerializedName("trustPayUrl")
    public String trustPayUrl;
}
