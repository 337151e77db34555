/*
 * Result of removing cart items: a total count plus the per-item outcomes, each a RemoveTicketDto
 * with a success flag and error code.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RemoveCartEventResultDto implements Serializable {
    /**
     * 總共刪除數量
     */
    @SerializedName("affectedCount")
    public Integer affectedCount;

    @SerializedName("cartItems")
    public List<RemoveTicketDto> cartItems;
}
