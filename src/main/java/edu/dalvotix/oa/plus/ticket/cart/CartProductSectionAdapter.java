/*
 * Binds each cart event to one row: the event image is loaded with Glide, its name, venue and
 * description are shown, and a separate-checkout badge appears only for that checkout type. Every
 * bind builds a new nested CartProductAdapter over the event's cartItems, sharing the coupon list
 * given at construction. It routes that list's delete, price-plan and coupon child clicks, plus
 * the row's event-delete and program-info taps, to the CartProductSectionAdapterListener supplied
 * by the host.
 */
package edu.dalvotix.oa.plus.ticket.cart;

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

/**
 * 购物车每个场次的显示
 */
public class CartProductSectionAdapter extends BaseQuickAdapter<CartEventDto, BaseViewHolder> {
    // 购物车列表 progrom 选中的Listener
    private final CartProductSectionAdapterListener listener;

    /**
     * Coupon details handed to every nested ticket adapter; the constructor replaces this empty
     * list with the caller's list, so all rows read the same list object.
     */
    private List<CartECouponDto> eCouponDtoList = Lists.newArrayList();

    // 监听listener 接口
    public interface CartProductSectionAdapterListener {
        // 删除 票
        void onDeleteTicket(final CartTicketDto dto);
        // 删除 场次的全部门票
        void onDeleteEvent(final CartEventDto dto);
        // 点击节目信息
        void onProgramClicked(final String programId);
        // 点击票 - 改变票种
        void onTicketChangePlan(final CartEventDto event, final CartTicketDto dto);

        /**
         * Fired when a ticket's couponInfoTitleLayout is tapped, with that ticket.
         */
        void onTicketSelectECoupon(final CartTicketDto dto);
    }

    public CartProductSectionAdapter(@Nullable List<CartEventDto> data, CartProductSectionAdapterListener listener, List<CartECouponDto> eCouponDtoList) {
        super(ResourceIds.layout.cart_product_section_item, data);

        this.listener = listener;
        this.eCouponDtoList = eCouponDtoList;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartEventDto item) {
        // 设置recyclerView 不重用
        helper.setIsRecyclable(false);

        GlideApp
                .with(mContext)
                .load(item.imageUrl)
                .into((ImageView)helper.getView(ResourceIds.id.programImage));

        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the badge shows
        // only when shoppingCartType equals CHECKOUT_TYPE_SEPARATE.
        helper.setGone(ResourceIds.id.separateCheckout, item.shoppingCartType == CartEventDto.CHECKOUT_TYPE_SEPARATE);

        helper.setText(ResourceIds.id.programTitle, item.name);
        helper.setText(ResourceIds.id.programVenue, item.venueName);
        helper.setText(ResourceIds.id.description, item.description);

        // The lambda captures this bind's item, so a tap deletes the event the row currently
        // shows.
        helper.getView(ResourceIds.id.deleteEvent).setOnClickListener((view) -> listener.onDeleteEvent(item));

        // A fresh nested adapter per bind, over the event's cartItems and the shared coupon list.
        BaseQuickAdapter CartProductAdapter = new CartProductAdapter(item.cartItems, eCouponDtoList);
        CartProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id of the tapped child view; an id reaches this listener only
                // if the nested adapter registered it as a child click, and any other id is
                // ignored.
                if(view.getId() == ResourceIds.id.deleteButton) {
                    CartTicketDto dto = ((CartProductAdapter)adapter).getItem(position);
                    // Writes the event name into the ticket object itself before handing it over,
                    // so onDeleteTicket receives programName filled in.
                    dto.programName = item.name;
                    listener.onDeleteTicket(dto);
                } else if (view.getId() == ResourceIds.id.pricePlanLayout) {
                    // Passes the enclosing event together with the tapped ticket.
                    listener.onTicketChangePlan(item, ((CartProductAdapter) adapter).getItem(position));
                } else if (view.getId() == ResourceIds.id.couponInfoTitleLayout) {
                    listener.onTicketSelectECoupon(((CartProductAdapter) adapter).getItem(position));
                }
            }
        });

        // A recycled holder keeps its decoration, so it is added only once.
        if (((RecyclerView)helper.getView(ResourceIds.id.ticketList)).getItemDecorationCount() == 0)
            ((RecyclerView)helper.getView(ResourceIds.id.ticketList)).addItemDecoration(new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10)));
        ((RecyclerView)helper.getView(ResourceIds.id.ticketList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)helper.getView(ResourceIds.id.ticketList)).setAdapter(CartProductAdapter);

        // Taps anywhere on programInfoLayout report the event's programId.
        helper.getView(ResourceIds.id.programInfoLayout).setOnClickListener((v) -> {
            listener.onProgramClicked(item.programId);
        });
    }
}
