/*
 * Binds each product cart entry to a checkout_product_item row with image, title, venue,
 * description and a separate-checkout badge, and nests a ProductInfoAdapter listing the entry's
 * cart items. The e-coupon list and the adulthood-coin notice flag are passed to each nested
 * adapter, which is recreated on every bind. The setter rebinds all rows so that a changed flag
 * takes effect.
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

public class CheckoutProductListAdapter extends BaseQuickAdapter<CartEventDto, BaseViewHolder> {

    private List<CartECouponDto> eCouponDtoList;
    private boolean showCanNotUseAdulthoodCoinNotice = false;

    public CheckoutProductListAdapter(@Nullable List<CartEventDto> eventDtoList, List<CartECouponDto> couponDtoList) {
        super(R.layout.checkout_product_item, eventDtoList);
        this.eCouponDtoList = couponDtoList;
    }

    public void setShowCanNotUseAdulthoodCoinNotice(boolean showCanNotUseAdulthoodCoinNotice) {
        this.showCanNotUseAdulthoodCoinNotice = showCanNotUseAdulthoodCoinNotice;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartEventDto item) {
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(R.id.programImage));
        // The badge is shown only for the separate checkout type and set to GONE for any other
        // type.
        helper.setGone(R.id.separateCheckout, item.shoppingCartType==CartEventDto.CHECKOUT_TYPE_SEPARATE);
        helper.setText(R.id.programTitle, item.name);
        helper.setText(R.id.programVenue, item.venueName);
        // Unlike the event rows, the description is set as given and its visibility is never
        // changed here.
        helper.setText(R.id.description, item.description);
        RecyclerView ticketContentList = helper.getView(R.id.ticketContentList);
        ProductInfoAdapter adapter = new ProductInfoAdapter(item.cartItems, eCouponDtoList, showCanNotUseAdulthoodCoinNotice);
        ticketContentList.setLayoutManager(new LinearLayoutManager(mContext));
        ticketContentList.setAdapter(adapter);
        // The decoration from the holder's previous bind is removed before a new one is added, so
        // the spacing is not added again on every rebind.
        if(ticketContentList.getItemDecorationCount()>0) {
            ticketContentList.removeItemDecorationAt(0);
        }
        ticketContentList.addItemDecoration(new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 20)));
    }
}
