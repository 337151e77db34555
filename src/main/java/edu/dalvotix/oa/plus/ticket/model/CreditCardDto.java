/*
 * Carries the card number, expiry date and CVV as strings under the same JSON keys as
 * CraditCardDto, but sets all three together through its constructor. The values are stored
 * exactly as given, with no format checks.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditCardDto implements Serializable {
    @SerializedName("creditCard")
    public String creditCard;

    @SerializedName("creditCardExpdate")
    public String creditCardExpdate;

    @SerializedName("creditCardCVV")
    public String creditCardCVV;

    public CreditCardDto(
            String creditCard,
            String creditCardExpdate,
            String creditCardCVV
    ) {
        this.creditCard = creditCard;
        this.creditCardExpdate = creditCardExpdate;
        this.creditCardCVV = creditCardCVV;
    }
}
