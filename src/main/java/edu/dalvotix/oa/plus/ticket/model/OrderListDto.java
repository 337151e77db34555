/*
 * One page of order summaries from JSON, with a total count, the order list from the "data" key
 * and the next page number.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class OrderListDto implements Serializable {
    public static final int TYPE_TOTAL = 0;
    public static final int TYPE_PAYING = 1;
    public static final int TYPE_COMPLETE = 2;
    public static final int TYPE_FAIL = 3;

    @SerializedName("nextPage") public Integer nextPage;
    @SerializedName("count") public Integer count;
    @SerializedName("data") public List<OrderDto> orderList;

    /**
     * Returns true whenever nextPage is present: nextPage 2 gives true, while a missing key leaves
     * it null and gives false.
     */
    public boolean hasNextPage() {
        return Objects.nonNull(nextPage);
    }
}
