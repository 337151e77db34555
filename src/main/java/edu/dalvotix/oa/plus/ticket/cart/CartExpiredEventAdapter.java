/*
 * Binds each expired cart event row like the active cart rows, but without delete, plan or coupon
 * controls. The only actions are re-adding a single ticket and opening the program. Before
 * building the nested CartExpiredTicketAdapter it copies the event's departmentId onto every
 * ticket, because the ticket adapter picks its seat label from that field. Both actions go to the
 * CartExpiredEventAdapterListener passed to the constructor.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.text.TextUtils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

public class CartExpiredEventAdapter extends BaseQuickAdapter<CartEventDto, BaseViewHolder> {
    /**
     * Callbacks for the expired section. onReAddTicket receives the clicked ticket together with
     * its parent event.
     */
    public interface CartExpiredEventAdapterListener {
        void onReAddTicket(CartTicketDto ticketDto, CartEventDto eventDto);
        void onProgramClicked(String programId);
    }

    private CartExpiredEventAdapterListener listener;

    @Override
    protected void convert(BaseViewHolder helper, CartEventDto item) {
        // Holders are not recycled, so each row keeps the nested adapter and listeners built for
        // its own event.
        helper.setIsRecyclable(false);
        helper.setGone(ResourceIds.id.electronicProvided, item.isElectronicProvided());
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(ResourceIds.id.programImage));
        helper.setGone(ResourceIds.id.separateCheckout, item.shoppingCartType.intValue() == CartEventDto.CHECKOUT_TYPE_SEPARATE); // visible if shoppingCartType == 1, gone otherwise
        helper.setText(ResourceIds.id.programTitle, item.name);
        helper.setText(ResourceIds.id.programVenue, item.venueName);
        // The view is visible only when the description is non-empty. The text is set either way,
        // so an empty description leaves the hidden view holding an empty string.
        helper.setGone(ResourceIds.id.description, !TextUtils.isEmpty(item.description));
        helper.setText(ResourceIds.id.description, item.description);

        // Only departments other than 1 read startDateTime and endDateTime, so for them both dates
        // must be set.
        if (item.departmentId == 1) { // if 1, eventTime gone
            helper.setGone(ResourceIds.id.eventTime, false);
        } else {
            helper.setText(ResourceIds.id.eventTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), true, null));
            helper.setGone(ResourceIds.id.eventTime, true);
        }

        // ticket list
        for(CartTicketDto cartTicketDto : item.cartItems) {
            // Writes the parent's departmentId into each ticket so CartExpiredTicketAdapter can
            // choose the seat title. For example, departmentId 1 makes every ticket in the row
            // show the product title. cartItems must be non-null for this loop.
            cartTicketDto.departmentId = item.departmentId;
        }
        BaseQuickAdapter<CartTicketDto, BaseViewHolder> ticketListAdapter = new CartExpiredTicketAdapter(item.cartItems);
        // Only the reAddToCart child is handled. The adapter argument is the ticket adapter
        // created just above, so the cast holds.
        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == ResourceIds.id.reAddToCart) {
                    listener.onReAddTicket(((CartExpiredTicketAdapter) adapter).getItem(position), item);
                }
            }
        });
        ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).setLayoutManager(new LinearLayoutManager(mContext));
        // A recycled holder keeps its decoration, so it is added only once.
        if (((RecyclerView) helper.getView(ResourceIds.id.ticketList)).getItemDecorationCount() == 0)
            ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).addItemDecoration(
                    new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));
        ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).setAdapter(ticketListAdapter);
        // Opening the program reports only its programId.
        helper.getView(ResourceIds.id.programInfoLayout).setOnClickListener(view -> {
            listener.onProgramClicked(item.programId);
        });
    }

    /**
     * Uses the expired_cart_event_item layout. The listener is stored as is and called without
     * null checks.
     */
    public CartExpiredEventAdapter(@Nullable List<CartEventDto> data, CartExpiredEventAdapterListener listener) {
        super(ResourceIds.layout.expired_cart_event_item, data);
        this.listener = listener;
    }
}
