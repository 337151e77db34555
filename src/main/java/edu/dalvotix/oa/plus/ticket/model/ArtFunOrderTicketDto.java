package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class ArtFunOrderTicketDto implements Serializable {

    /**
     * An Integer here, while AdulthoodCoinTicketDto keeps seqNo as a String.
     */
    @c_2("seqNo")
    public Integer seqNo;

    @c_2("couponIds")
    public List<String> couponIds;

    @c_2("deductAmount")
    public Integer deductAmount;

    @c_2("ticketAmount")
    public Integer ticketAmount;
}
