/*
 * Binds one refunded program to a list row and nests the program's refunded tickets as an inner
 * list inside that row. Each bind loads the program image when a URL is present, fills the name
 * and venue, and sets the optional description. It then shows or hides the start time depending on
 * the department id. Finally it builds a new RefundConfirmDetailAdapter over the item's tickets
 * and attaches it to the inner RecyclerView.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderProgramDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import android.text.TextUtils;

public class RefundConfirmDetailListAdapter extends BaseQuickAdapter<RefundOrderProgramDto, BaseViewHolder> {
    public RefundConfirmDetailListAdapter(@Nullable List<RefundOrderProgramDto> data) {
        super(R.layout.refund_confirm_detail_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundOrderProgramDto item) {
        // With an empty or null URL no Glide load is started and the image view is left as it is.
        if (!TextUtils.isEmpty(item.imageUrl)) {
            GlideApp.with(mContext)
                    .load(item.imageUrl)
                    .into((ImageView) helper.getView(R.id.programImage));
        }
        helper.setText(R.id.programName, item.programName);
        // An empty or null description hides the description view instead of showing blank text.
        if (TextUtils.isEmpty(item.eventDescription)) {
            helper.setGone(R.id.description, false);
        } else {
            helper.setText(R.id.description, item.eventDescription);
            helper.setGone(R.id.description, true);
        }

        //根據不同類型的申辦活動設置開始演出時間描述
        switch (item.departmentId) {
            // Department 1 hides the start time; 0, 2 and 3 show it; any other value leaves the
            // view's visibility and text unchanged.
            case 1:
                helper.setGone(R.id.startTime, false);
                break;
            case 2:
            case 3:
                // For these departments eventStartTime must be non-null, since getTime is called
                // on it; the same time is passed as both range ends.
                helper.setGone(R.id.startTime, true);
                //有場次時間
                helper.setText(R.id.startTime, OpenArtsUtil.getInstance().
                        getDurationExpressionWithWeekDay(item.eventStartTime.getTime(), item.eventStartTime.getTime(),true, null));
                break;
            case 0:
                // Same handling as departments 2 and 3.
                helper.setGone(R.id.startTime, true);
                //有場次時間
                helper.setText(R.id.startTime, OpenArtsUtil.getInstance().
                        getDurationExpressionWithWeekDay(item.eventStartTime.getTime(), item.eventStartTime.getTime(),true, null));
                break;
            default:
                break;
        }
        helper.setText(R.id.programVenue, item.venueName);

        // A new inner adapter and layout manager are created on each bind, so the inner list
        // always reflects the current item's tickets.
        RefundConfirmDetailAdapter adapter = new RefundConfirmDetailAdapter(item.tickets);
        ((RecyclerView)helper.getView(R.id.refundItemList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)helper.getView(R.id.refundItemList)).setAdapter(adapter);
        ((RecyclerView)helper.getView(R.id.refundItemList)).setNestedScrollingEnabled(false);
    }
}
