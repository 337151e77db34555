package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

import java.io.Serializable;
import java.util.List;

/**
 * Payment payload with products, market code, order number, amount and callback URL. The amount is
 * a nullable Integer.
 */
public class InfoNewDto implements Serializable {
    @JsonName(value = "productInfos")
    public List<AdulthoodCoinTicketDto> productInfos;

    @JsonName(value = "marketCd")
    public String marketCd;

    @JsonName(value = "orderNo")
    public String orderNo;

    @JsonName(value = "amount")
    public Integer amount;

    @JsonName(value = "callbackUrl")
    public String callbackUrl;
}
