package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * One page of missions. nextPage is boxed and may be null.
 */
public class CoinMissionListDto implements Serializable {
    @c_2("data")
    public List<CoinMissionDto> data;

    @c_2("nextPage")
    public Integer nextPage;
}
