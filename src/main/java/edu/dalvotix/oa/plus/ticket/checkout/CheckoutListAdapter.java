/*
 * Binds each cart event of the checkout summary to a checkout_item row (image, title, time range,
 * venue, badges and description) and nests a vertical list of that event's cart items rendered by
 * TicketInfoAdapter. The e-coupon list given at construction and the adulthood-coin notice flag go
 * to every nested adapter. The nested adapter is rebuilt on each bind, so it always carries the
 * current flag, and the setter rebinds every row when the flag changes.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.CartECouponDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import com.google.common.base.Strings;

public class CheckoutListAdapter extends BaseQuickAdapter<CartEventDto, BaseViewHolder> {

    /**
     * Passed unchanged to each TicketInfoAdapter; this adapter never reads it itself.
     */
    private List<CartECouponDto> eCouponDtoList;
    private boolean showCanNotUseAdulthoodCoinNotice = false;

    public CheckoutListAdapter(@Nullable List<CartEventDto> eventDtoList, List<CartECouponDto> couponDtoList) {
        super(R.layout.checkout_item, eventDtoList);
        this.eCouponDtoList = couponDtoList;
    }

    /**
     * notifyDataSetChanged makes every visible row run convert again, which creates a nested
     * adapter with the new value.
     */
    public void setShowCanNotUseAdulthoodCoinNotice(boolean showCanNotUseAdulthoodCoinNotice) {
        this.showCanNotUseAdulthoodCoinNotice = showCanNotUseAdulthoodCoinNotice;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartEventDto item) {
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(R.id.programImage));
        // setGone shows the view when the condition is true and sets it to GONE otherwise, so this
        // badge appears only for electronically provided events.
        helper.setGone(R.id.electronicProvided, item.isElectronicProvided());
        helper.setGone(R.id.separateCheckout, item.shoppingCartType==CartEventDto.CHECKOUT_TYPE_SEPARATE);
        helper.setText(R.id.programTitle, item.name);
        helper.setText(R.id.programTime,  OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), true, null));
        helper.setText(R.id.programVenue, item.venueName);
        RecyclerView ticketContentList = helper.getView(R.id.ticketContentList);
        TicketInfoAdapter adapter = new TicketInfoAdapter(item.cartItems, eCouponDtoList, showCanNotUseAdulthoodCoinNotice);
        ticketContentList.setLayoutManager(new LinearLayoutManager(mContext));
        ticketContentList.setAdapter(adapter);
        // Each bind adds a decoration, so the one left on a recycled holder by its previous bind
        // is removed first. Without this, the spacing would stack up with every rebind.
        if(ticketContentList.getItemDecorationCount()>0) {
            ticketContentList.removeItemDecorationAt(0);
        }
        ticketContentList.addItemDecoration(new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 20)));
        // Ids 0 to 2 hide the department label and 3 shows the voucher label. Any other id leaves
        // the label as the holder's previous bind set it.
        switch (item.departmentId) {
            case 0:
            case 1:
            case 2:
                helper.setGone(R.id.departmentType, false);
                break;
            case 3:
                helper.setText(R.id.departmentType, mContext.getResources().getString(R.string.ticket_manage_voucher));
                helper.setGone(R.id.departmentType, true);
                break;
        }
        if (Strings.isNullOrEmpty(item.description)) {
            helper.setGone(R.id.description, false);
        } else {
            helper.setText(R.id.description, item.description);
            helper.setGone(R.id.description, true);
        }
    }
}
