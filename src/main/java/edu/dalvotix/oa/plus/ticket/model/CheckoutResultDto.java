/*
 * Holds the checkout result fields read by Gson: order status, order and query ids, expiry time,
 * total price, virtual bank account details and a socket server address.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class CheckoutResultDto implements Serializable {
    /**
     * Named order state values 0, 1 and 2. bookingOrderStatus is a nullable Integer, so check it
     * for null before unboxing.
     */
    public static final int ORDER_STATE_WAIT_FOR_PAY = 0;
    public static final int ORDER_STATE_COMPLETE = 1;
    public static final int ORDER_STATE_FAIL = 2;

    @SerializedName("bookingOrderStatus")
    public Integer bookingOrderStatus;
    @SerializedName("creditCardCheckUrl")
    public String creditCardCheckUrl;
    @SerializedName("expiredTime")
    public Date expiredTime;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("queryId")
    public String queryId;
    /**
     * Filled from the JSON key "wss", not from a key named socketServerUrl.
     */
    @SerializedName("wss")
    public String socketServerUrl;
    @SerializedName("totalPrice")
    public Integer totalPrice;
    @SerializedName("virtualBankAccount")
    public String virtualBankAccount;
    @SerializedName("virtualBankCode")
    public String virtualBankCode;
    @SerializedName("virtualBankName")
    public String virtualBankName;

}
