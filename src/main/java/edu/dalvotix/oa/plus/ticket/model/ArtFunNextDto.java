package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * orderInfo is a list here, while ArtFunDto holds a single order.
 */
public class ArtFunNextDto implements Serializable {

    @c_2("marketCd")
    public String marketCd;

    @c_2("caseSeq")
    public String caseSeq;

    @c_2("orderInfo")
    public List<ArtFunOrderInfoDto> orderInfo;

}
