/*
 * Maps card number, expiry and CVV strings to JSON; with no declared constructor, its fields are
 * set directly or by Gson.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CraditCardDto implements Serializable {
    @SerializedName("creditCard")
    public String creditCard;

    @SerializedName("creditCardExpdate")
    public String creditCardExpdate;

    @SerializedName("creditCardCVV")
    public String creditCardCVV;
}
