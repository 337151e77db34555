/*
 * Lists failed refund results, one row per result, showing the order and sub number joined by a
 * hyphen inside the order id string, alongside the result's error message.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.QueryRefundResultDto;

import java.util.List;

public class RefundFailAdapter extends BaseQuickAdapter<QueryRefundResultDto, BaseViewHolder> {
  public RefundFailAdapter(@Nullable List<QueryRefundResultDto> data) {
    // Each row inflates the refund fail item layout; the data list may be null.
    super(ResourceIds.layout.refund_fail_item, data);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, QueryRefundResultDto dto) {
    baseViewHolder.setText(ResourceIds.id.id, String.format(mContext.getResources().getString(ResourceIds.string.order_list_order_id), dto.orderId + "-" + dto.subNumber));
    baseViewHolder.setText(ResourceIds.id.reason, dto.errorMessage);
  }
}
