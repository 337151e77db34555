package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * Card number, expiry and CVV, bound to the creditCard JSON keys.
 */
public class CraditCardDto implements Serializable {
    @JsonField("creditCard")
    public String creditCard;

    @JsonField("creditCardExpdate")
    public String creditCardExpdate;

    @JsonField("creditCardCVV")
    public String creditCardCVV;
}
