/*
 * Per-ticket figures: an integer seqNo, a couponIds list, and nullable integer deductAmount and
 * ticketAmount, all mapped by Gson under those keys.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArtFunOrderTicketDto implements Serializable {

    @SerializedName("seqNo")
    public Integer seqNo;

    @SerializedName("couponIds")
    public List<String> couponIds;

    @SerializedName("deductAmount")
    public Integer deductAmount;

    @SerializedName("ticketAmount")
    public Integer ticketAmount;
}
