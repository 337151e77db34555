package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * Card number, expiry and CVV, bound to the creditCard JSON keys.
 */
public class CreditCardDto implements Serializable {
    @JsonField("creditCard")
    public String creditCard;

    @JsonField("creditCardExpdate")
    public String creditCardExpdate;

    @JsonField("creditCardCVV")
    public String creditCardCVV;

    /**
     * Stores all three values exactly as passed, with no checks.
     */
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
