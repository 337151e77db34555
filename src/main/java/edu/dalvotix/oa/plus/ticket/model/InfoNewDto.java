/*
 * Groups a list of AdulthoodCoinTicketDto product entries with a market code, an order number, an
 * amount and a callback URL, all read from JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InfoNewDto implements Serializable {
    @SerializedName(value = "productInfos")
    public List<AdulthoodCoinTicketDto> productInfos;

    @SerializedName(value = "marketCd")
    public String marketCd;

    @SerializedName(value = "orderNo")
    public String orderNo;

    /**
     * Boxed, so it is null when the key is missing.
     */
    @SerializedName(value = "amount")
    public Integer amount;

    @SerializedName(value = "callbackUrl")
    public String callbackUrl;
}
