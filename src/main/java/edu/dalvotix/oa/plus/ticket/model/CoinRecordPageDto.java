package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * One page of coin records. nextPage is boxed and may be null.
 */
public class CoinRecordPageDto implements Serializable {
    @c_2("data")
    public List<CoinRecordDto> data;

    @c_2("nextPage")
    public Integer nextPage;
}
