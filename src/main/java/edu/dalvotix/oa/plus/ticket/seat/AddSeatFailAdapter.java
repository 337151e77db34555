/*
 * Binds each failed add-to-cart result to a list row, showing why it failed and, when all its
 * parts are known, which seat it was.
 */
package edu.dalvotix.oa.plus.ticket.seat;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;

import java.util.List;

public class AddSeatFailAdapter extends BaseQuickAdapter<AddCartResultDto, BaseViewHolder> {
    public AddSeatFailAdapter(@Nullable List<AddCartResultDto> data) {
        super(ResourceIds.layout.add_seat_fail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCartResultDto item) {
        // With a message present, the code is appended in parentheses only when non-null; for
        // example, message "Sold" with code 409 shows "Sold(409)".
        if (!TextUtils.isEmpty(item.errorMessage)) {
            if (item.errorCode == null) {
                helper.setText(ResourceIds.id.reason, item.errorMessage);
            } else {
                helper.setText(ResourceIds.id.reason, item.errorMessage + "(" + item.errorCode + ")");
            }
        } else {
            // An empty or null message falls back to a localized unknown-failure string, and any
            // error code is then not shown.
            helper.setText(ResourceIds.id.reason, mContext.getResources().getString(ResourceIds.string.purchase_add_seat_fail_unknown));
        }
        // Seat text is set only when all three parts are non-empty; otherwise the row keeps
        // whatever text the layout or a reused view already holds.
        if (!TextUtils.isEmpty(item.floorId) && !TextUtils.isEmpty(item.rowId) && !TextUtils.isEmpty(item.number)) {
            helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number));
        }
    }
}
