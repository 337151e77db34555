/*
 * Binds each program of a refund order into a card with its image, name, optional description,
 * start time, venue and a nested list of its tickets. For every card, convert builds a new
 * RefundDetailAdapter over the program's tickets and installs it with a fresh linear layout
 * manager in the card's inner RecyclerView. Tapping a ticket flips its status on the ticket DTO
 * between NOT_SELECTED and SELECTED. The tap then reports the ticket and its refund price to the
 * listener given to the constructor and rebinds that one row, so its look follows the new status.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundTicketDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderProgramDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.text.TextUtils;

public class RefundDetailListAdapter extends BaseQuickAdapter<RefundOrderProgramDto, BaseViewHolder> {
    private NumberFormat     formatter       = new DecimalFormat("#,###");
    /**
     * Receives each selection change after the status has already been flipped, so it sees the new
     * state.
     */
    private RefundDetailListAdapterListener listener;
    public RefundDetailListAdapter(@Nullable List<RefundOrderProgramDto> data, RefundDetailListAdapterListener listener) {
        super(ResourceIds.layout.refund_detail_list_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RefundOrderProgramDto dto) {
        // An empty URL skips the image load and clears whatever the view last showed.
        if (!TextUtils.isEmpty(dto.imageUrl)) {
            GlideApp.with(mContext).load(dto.imageUrl).into((ImageView) baseViewHolder.getView(ResourceIds.id.programImage));
        } else {
            GlideApp.with(mContext).clear((ImageView) baseViewHolder.getView(ResourceIds.id.programImage));
            ((ImageView) baseViewHolder.getView(ResourceIds.id.programImage)).setImageDrawable(null);
        }
        baseViewHolder.setText(ResourceIds.id.programName, dto.programName);
        if (TextUtils.isEmpty(dto.eventDescription)) {
            baseViewHolder.setGone(ResourceIds.id.description, false);
        }
        else {
            baseViewHolder.setText(ResourceIds.id.description, dto.eventDescription);
            baseViewHolder.setGone(ResourceIds.id.description, true);
        }
        // department 1 hides the start time
        switch (dto.departmentId) {
            // Departments 0, 2 and 3 show the start time, passing eventStartTime as both ends of
            // the span, so eventStartTime must be non-null for them. Any other department id
            // leaves the view as the recycled card had it.
            case 0:
                baseViewHolder.setGone(ResourceIds.id.startTime, true);
                baseViewHolder.setText(ResourceIds.id.startTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(dto.eventStartTime.getTime(), dto.eventStartTime.getTime(), true, null));
                break;
            case 2:
            case 3:
                baseViewHolder.setGone(ResourceIds.id.startTime, true);
                baseViewHolder.setText(ResourceIds.id.startTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(dto.eventStartTime.getTime(), dto.eventStartTime.getTime(), true, null));
                break;
            case 1:
                baseViewHolder.setGone(ResourceIds.id.startTime, false);
                break;
        }
        baseViewHolder.setText(ResourceIds.id.programVenue, dto.venueName);
        // A new inner adapter is created on every bind, so the nested list is rebuilt from
        // dto.tickets each time. Selection survives because it is stored on the ticket DTOs, not
        // in the adapter.
        BaseQuickAdapter<OrderRefundTicketDto, BaseViewHolder> adapter = new RefundDetailAdapter(dto.tickets);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // The adapter is read back from the card's RecyclerView at click time, not taken
                // from the enclosing method, so position indexes the data of whichever adapter the
                // view currently holds.
                RecyclerView recyclerView = baseViewHolder.getView(ResourceIds.id.refundItemList);
                RefundDetailAdapter adapter1 =(RefundDetailAdapter)recyclerView.getAdapter();
                OrderRefundTicketDto ticket = adapter1.getData().get(position);
                OrderRefundTicketDto.RefundItemUIStatus status = ticket.status;
                // Unavailable tickets ignore the tap entirely: no status change, no listener call
                // and no redraw.
                if(status == OrderRefundTicketDto.RefundItemUIStatus.UNAVAILABLE){
                    return;
                }else{
                    if(status == OrderRefundTicketDto.RefundItemUIStatus.NOT_SELECTED){
                        ticket.status = OrderRefundTicketDto.RefundItemUIStatus.SELECTED;
                    }else {
                        if(status == OrderRefundTicketDto.RefundItemUIStatus.SELECTED){
                            ticket.status = OrderRefundTicketDto.RefundItemUIStatus.NOT_SELECTED;
                        }
                    }
                }
                // The listener is handed refundPrice, not price, as the amount. notifyItemChanged
                // then makes RefundDetailAdapter rebind the row and restyle it through
                // setUIStatus.
                listener.onTicketClicked(ticket,ticket.refundPrice);
                recyclerView.getAdapter().notifyItemChanged(position);
            }
        });
        ((RecyclerView) baseViewHolder.getView(ResourceIds.id.refundItemList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) baseViewHolder.getView(ResourceIds.id.refundItemList)).setAdapter(adapter);
        ((RecyclerView) baseViewHolder.getView(ResourceIds.id.refundItemList)).setNestedScrollingEnabled(false);
    }

    /**
     * Implemented by the owner of this adapter to react to ticket selection; the salePrice
     * parameter receives the ticket's refundPrice.
     */
    public interface RefundDetailListAdapterListener {

        void onTicketClicked(OrderRefundTicketDto ticket,Integer salePrice);
    }
}
