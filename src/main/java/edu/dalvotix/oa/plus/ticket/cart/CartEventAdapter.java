/*
 * Binds each cart event row: image, title, time, venue, an optional description and badges,
 * followed by a nested list of that event's tickets. Each bind builds a fresh CartTicketAdapter
 * over the event's cartItems. Row clicks, the delete control and ticket child clicks all go to the
 * single CartEventAdapterListener given at construction. The e-coupon list passed to the
 * constructor is handed to every nested ticket adapter, so it must be supplied before rows are
 * bound.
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
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartECouponDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

public class CartEventAdapter extends BaseQuickAdapter<CartEventDto, BaseViewHolder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list. Each bound
     * row passes this same list to its ticket adapter.
     */
    private List<CartECouponDto> eCouponDtoList = Lists.newArrayList();
    /**
     * Callbacks the hosting screen implements. In this adapter the only change made to cart data
     * is filling programName on a ticket just before onDeleteTicket.
     */
    public interface CartEventAdapterListener {
        void onDeleteEvent(CartEventDto eventDto);

        void onDeleteTicket(CartTicketDto cartTicketDto);

        void onTicketChangePlan(CartEventDto eventDto, CartTicketDto ticketDto);

        void onTicketSelectECoupon(CartTicketDto ticketDto);

        void onProgramClicked(String programId);
    }

    private final CartEventAdapterListener listener;

    @Override
    protected void convert(BaseViewHolder helper, CartEventDto item) {
        // Marks the holder as not recyclable, so each bound row keeps the nested ticket adapter
        // and click listeners built for its own event.
        helper.setIsRecyclable(false);
        helper.setGone(ResourceIds.id.electronicProvided, item.isElectronicProvided());
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(ResourceIds.id.programImage));
        // intValue() requires shoppingCartType to be non-null. setGone(id, true) makes the view
        // visible and false hides it, here and below.
        helper.setGone(ResourceIds.id.separateCheckout, item.shoppingCartType.intValue() == CartEventDto.CHECKOUT_TYPE_SEPARATE); // visible if shoppingCartType == 1, gone otherwise
        helper.setText(ResourceIds.id.programTitle, item.name);
        // The start and end are passed as epoch milliseconds, so both dates must be set. The other
        // two arguments are the same for every row.
        helper.setText(ResourceIds.id.eventTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), true, null));
        helper.setText(ResourceIds.id.programVenue, item.venueName);
        // A null or empty description hides the view instead of leaving a blank line.
        if (TextUtils.isEmpty(item.description)) {
            helper.setGone(ResourceIds.id.description, false);
        } else {
            helper.setText(ResourceIds.id.description, item.description);
            helper.setGone(ResourceIds.id.description, true);
        }
        // The lambda captures this row's item, so delete reports the event bound to this holder.
        helper.getView(ResourceIds.id.deleteEvent).setOnClickListener(view -> listener.onDeleteEvent(item));

        // ticket list
        BaseQuickAdapter<CartTicketDto, BaseViewHolder> ticketListAdapter = new CartTicketAdapter(item.cartItems, this.eCouponDtoList);
        // Child clicks are matched by view id: delete, price plan and coupon title each map to one
        // listener call. A click on any other registered child does nothing.
        ticketListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == ResourceIds.id.deleteButton) {
                    // delete cart ticket
                    CartTicketDto cartTicketDto = ((CartTicketAdapter) adapter).getItem(position);
                    // Copies the parent event's name onto the ticket object before the delete
                    // callback, so the receiver can tell which program it belongs to. This changes
                    // the ticket inside the adapter's data.
                    cartTicketDto.programName = item.name;
                    listener.onDeleteTicket(cartTicketDto);
                } else if (view.getId() == ResourceIds.id.pricePlanLayout) {
                    // Plan changes need both the parent event and the clicked ticket, so both are
                    // passed.
                    listener.onTicketChangePlan(item, ((CartTicketAdapter) adapter).getItem(position));
                } else if (view.getId() == ResourceIds.id.couponInfoTitleLayout) {
                    listener.onTicketSelectECoupon(((CartTicketAdapter) adapter).getItem(position));
                }
            }
        });

        // A recycled holder keeps its decoration, so it is added only once.
        if (((RecyclerView) helper.getView(ResourceIds.id.ticketList)).getItemDecorationCount() == 0)
            ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).addItemDecoration(
                    new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));
        ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).setAdapter(ticketListAdapter);
        // Taps on the program info area report only the programId, not the whole event.
        helper.getView(ResourceIds.id.programInfoLayout).setOnClickListener(view -> {
            listener.onProgramClicked(item.programId);
        });
    }

    /**
     * Uses the cart_event_item layout. The listener must be non-null, because every click path
     * calls it without a check.
     */
    public CartEventAdapter(@Nullable List<CartEventDto> data, CartEventAdapterListener listener, List<CartECouponDto> eCouponDtos) {
        super(ResourceIds.layout.cart_event_item, data);
        this.listener = listener;
        this.eCouponDtoList = eCouponDtos;
    }
}
