/*
 * One payment option with an integer value and a display name, plus named int codes for five
 * payment types.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentTypeDto implements Serializable {
    @SerializedName("value")
    public Integer value;
    @SerializedName("name")
    public String name;

    /**
     * These are plain ints numbered 0 to 4. Comparing one to the boxed value field unboxes it,
     * which throws if value is null.
     */
    public static final int PAYMENT_VMJ = 0;
    public static final int PAYMENT_AE = 1;
    public static final int PAYMENT_APPLE_PAY = 2;
    public static final int PAYMENT_GOOGLE_PAY = 3;
    public static final int PAYMENT_ATM = 4;
}
