package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class RemoveCartEventResultDto implements Serializable {
    /**
     * 總共刪除數量
     */
    @c_2("affectedCount")
    public Integer affectedCount;

    /**
     * Per-item results; affectedCount is its own field, not computed from this list.
     */
    @c_2("cartItems")
    public List<RemoveTicketDto> cartItems;
}
