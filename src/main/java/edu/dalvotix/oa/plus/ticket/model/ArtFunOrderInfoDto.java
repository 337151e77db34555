package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Like ArtFunOrderDto, but also carries caseSeq for each order.
 */
public class ArtFunOrderInfoDto implements Serializable {

    @c_2("caseSeq")
    public String caseSeq;

    @c_2("orderNo")
    public String orderNo;

    @c_2("tickets")
    public List<ArtFunOrderTicketDto> tickets;

}
