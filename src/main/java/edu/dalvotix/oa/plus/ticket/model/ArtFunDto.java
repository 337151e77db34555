package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Holds a single order in orderInfo, unlike ArtFunNextDto, which holds a list.
 */
public class ArtFunDto implements Serializable {

    @c_2("marketCd")
    public String marketCd;

    @c_2("callbackUrl")
    public String callbackUrl;

    @c_2("orderInfo")
    public ArtFunOrderDto orderInfo;
}
