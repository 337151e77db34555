package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * orderId and subNum have no annotation, unlike data and nextPage.
 */
public class CoinReturnInfoDto implements Serializable {
    public String orderId;
    public String subNum;
    @c_2("data")
    public List<CoinReturnDto> data;

    @c_2("nextPage")
    public Integer nextPage;
}
