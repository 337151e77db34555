/*
 * One order entry: caseSeq and orderNo strings plus its ArtFunOrderTicketDto list, mapped from the
 * same JSON keys.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArtFunOrderInfoDto implements Serializable {

    @SerializedName("caseSeq")
    public String caseSeq;

    @SerializedName("orderNo")
    public String orderNo;

    @SerializedName("tickets")
    public List<ArtFunOrderTicketDto> tickets;

}
