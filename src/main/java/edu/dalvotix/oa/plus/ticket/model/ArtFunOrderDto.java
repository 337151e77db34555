package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs an order number with its ticket list.
 */
public class ArtFunOrderDto implements Serializable {

    @c_2("orderNo")
    public String orderNo;

    @c_2("tickets")
    public List<ArtFunTicketDto> tickets;
}
