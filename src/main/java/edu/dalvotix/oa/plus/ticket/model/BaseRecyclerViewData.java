/*
 * Bundles a list for a RecyclerView with a flag that allows loading more, which starts off, and a
 * scroll offset.
 */
package edu.dalvotix.oa.plus.ticket.model;

import java.util.List;

public class BaseRecyclerViewData<T> {
    /**
     * Has no initial value, so it is null until assigned.
     */
    public List<T> data;
    public boolean loadMoreEnable = false;
    /**
     * 列表加载新数据之后指针跳转位移 0代表不进行位移
     */
    public int scrollOffset = 0;
}
