/*
 * Renders each event of a ticket package as a row holding its image, title, optional description,
 * time or type label, venue and a nested list of tickets. Before the tickets are bound, the
 * event's departmentId is copied onto each ticket, because CartPackageTicketAdapter uses it to
 * choose the seat title. Child clicks on ticket rows are mapped by view id to delete or
 * change-plan callbacks. Clicks on the program area report the event's programId. Every callback
 * goes to the listener given to the constructor.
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

public class CartPackageEventAdapter extends BaseQuickAdapter<CartEventDto, BaseViewHolder>{
    private CartPackageEventAdapter.CartPackageEventAdapterListener listener;

    @Override
    protected void convert(BaseViewHolder helper, CartEventDto item) {
        // The holder is marked not recyclable, so RecyclerView will not rebind it for another
        // event while it holds its nested list.
        helper.setIsRecyclable(false);
        boolean electronicProvided = item.isElectronicProvided();
        // In this view holder the second argument of setGone means visible, so the electronic
        // badge is shown only when the event says it is provided.
        helper.setGone(ResourceIds.id.electronicProvided, electronicProvided);
        GlideApp.with(mContext).load(item.imageUrl).into(((ImageView)helper.getView(ResourceIds.id.programImage)));
        helper.setText(ResourceIds.id.programTitle, item.name);

        // A null or empty description removes the view from the layout, so it takes no space.
        if (TextUtils.isEmpty(item.description)) {
            helper.setGone(ResourceIds.id.description, false);
        } else {
            helper.setText(ResourceIds.id.description, item.description);
            helper.setGone(ResourceIds.id.description, true);
        }

        // The department decides which of the time and type label appear; any value other than 0
        // to 3 leaves both as the layout or the previous bind left them.
        switch (item.departmentId) {
            case 0:
                helper.setGone(ResourceIds.id.eventTime, true);
                helper.setText(ResourceIds.id.eventTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), true, null));
                helper.setGone(ResourceIds.id.departmentType, false);
                break;

            case 1: //產品販售
                helper.setGone(ResourceIds.id.eventTime, false);
                helper.setGone(ResourceIds.id.departmentType, true);
                helper.setText(ResourceIds.id.departmentType, mContext.getResources().getString(ResourceIds.string.cart_package_ticket_department_product));
                break;

            // Department 2 is shown the same way as department 0: the time is visible and the type
            // label is hidden.
            case 2:
                helper.setGone(ResourceIds.id.eventTime, true);
                helper.setText(ResourceIds.id.eventTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), true, null));
                helper.setGone(ResourceIds.id.departmentType, false);
                break;

            // Vouchers show both the time range and a voucher type label.
            case 3: //Voucher
                helper.setGone(ResourceIds.id.eventTime, true);
                helper.setText(ResourceIds.id.eventTime, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), true, null));
                helper.setGone(ResourceIds.id.departmentType, true);
                helper.setText(ResourceIds.id.departmentType, mContext.getResources().getString(ResourceIds.string.cart_package_ticket_department_voucher));
                break;
        }


        helper.setText(ResourceIds.id.programVenue, item.venueName);

        // Each ticket gets the event's departmentId here so that the ticket adapter can pick a
        // product or seat title; this changes the shared ticket objects on every bind.
        for (CartTicketDto t : item.cartItems) {
            t.departmentId = item.departmentId;
        }

        // A new ticket adapter is made per bind and gets no listener of its own; its child clicks
        // are handled just below.
        CartPackageTicketAdapter cartPackageTicketAdapter = new CartPackageTicketAdapter(item.cartItems);
        cartPackageTicketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ids match the two views that CartPackageTicketAdapter registers for clicks;
                // any other child id is ignored.
                if (view.getId() == ResourceIds.id.deleteButton) {
                    listener.onDeleteTicket(((CartPackageTicketAdapter)adapter).getItem(position));
                } else if (view.getId() == ResourceIds.id.pricePlanLayout) {
                    // The plan change is reported together with its parent event, so the receiver
                    // knows which event the ticket belongs to.
                    listener.onTicketChangePlan(item, ((CartPackageTicketAdapter)adapter).getItem(position));
                }
            }
        });
        // A recycled holder keeps its decoration, so it is added only once.
        if (((RecyclerView) helper.getView(ResourceIds.id.ticketList)).getItemDecorationCount() == 0)
            ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).addItemDecoration(new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));
        ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) helper.getView(ResourceIds.id.ticketList)).setAdapter(cartPackageTicketAdapter);


        // The whole program info area reports this event's programId; the package adapter turns
        // that into opening the package.
        helper.getView(ResourceIds.id.programInfoLayout).setOnClickListener(v -> {
            listener.onProgramClicked(item.programId);
        });
    }

    /**
     * The row layout is fixed to cart_package_event_item, and the listener receives every ticket
     * and program action.
     */
    public CartPackageEventAdapter(@Nullable List<CartEventDto> data, CartPackageEventAdapterListener listener) {
        super(ResourceIds.layout.cart_package_event_item, data);
        this.listener = listener;
    }

    public interface CartPackageEventAdapterListener {
        void onDeleteTicket(CartTicketDto cartTicketDto);
        void onTicketChangePlan(CartEventDto eventDto, CartTicketDto item);
        void onProgramClicked(String programId);
    }
}
