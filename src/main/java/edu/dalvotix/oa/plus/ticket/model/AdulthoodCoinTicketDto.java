package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * haveToDiscount is a String, not a boolean; the amounts are boxed and may be null.
 */
public class AdulthoodCoinTicketDto implements Serializable {

    @c_2("area")
    public String area;

    @c_2("eventHall")
    public String eventHall;

    @c_2("haveToDiscount")
    public String haveToDiscount;

    @c_2("minDiscountAmount")
    public Integer minDiscountAmount;

    @c_2("name")
    public String name;

    @c_2("orgName")
    public String orgName;

    @c_2("productAmount")
    public Integer productAmount;

    @c_2("seqNo")
    public String seqNo;

    @c_2("specification")
    public String specification;

    @c_2("type")
    public String type;

}
