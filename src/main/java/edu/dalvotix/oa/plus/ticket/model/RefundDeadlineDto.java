/*
 * Carries the last date on which tickets may be refunded, read from JSON, plus an event and a cart
 * ticket kept alongside it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class RefundDeadlineDto implements Serializable {

    @SerializedName("refundTicketDateLimit")
    public Date refundTicketDateLimit;

    //額外
    public CartEventDto eventDto;
    public CartTicketDto cartTicketDto;
}
