/*
 * Binds each coupon card in the unavailable list with the coupon_item_unavailable layout: logo or
 * placeholder, value label, coupon name and expiry text, with no per-state look, plus the rule
 * view registered as a child click.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.text.TextUtils;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartECouponDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;
import java.util.Locale;

public class ECouponSelectUnavailableAdapter extends BaseQuickAdapter<CartECouponDto, BaseViewHolder> {
    public ECouponSelectUnavailableAdapter(@Nullable List<CartECouponDto> data) {
        super(ResourceIds.layout.coupon_item_unavailable, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartECouponDto item) {
        // Logo
        if(!TextUtils.isEmpty(item.logoUrl)) {
            GlideApp
                    .with(mContext)
                    .load(item.logoUrl)
                    .into((ImageView)helper.getView(ResourceIds.id.logo));
        } else {
            // Cancels any pending Glide load on the logo so an earlier request cannot fill it,
            // then shows the placeholder as background with no image.
            ImageView logo = helper.getView(ResourceIds.id.logo);
            GlideApp.with(mContext).clear(logo);
            logo.setImageDrawable(null);
            logo.setBackgroundResource(ResourceIds.mipmap.img_default_group);
        }

        // Price
        if(item.currentPrice != null) {
            // Fixed amount grouped by thousands with no fraction digits, e.g. 25000 gives
            // "$25,000".
            Format formatter = new DecimalFormat("#,###");
            String pattern = "$" + formatter.format(item.currentPrice);
            helper.setText(ResourceIds.id.discount, pattern);
        } else if(item.currentDiscount != null) {
            // A zero discount shows ecoupon_discount_all; otherwise "%.1f" picks the argument: 7.0
            // gives "7", 0.5 gives "0.5" via toString(), and 7.5 gives (int)(7.5 × 10) = 75.
            if (item.currentDiscount == 0) {
                helper.setText(ResourceIds.id.discount, mContext.getResources().getString(ResourceIds.string.ecoupon_discount_all));
            } else {
                // Discount
                String discount = String.format(
                        mContext.getResources().getString(ResourceIds.string.purchase_discount),
                        String.format(Locale.ROOT, "%.1f", item.currentDiscount).endsWith(".0") ?
                                Integer.toString(Math.round(item.currentDiscount)):
                                (String.format(Locale.ROOT, "%.1f", item.currentDiscount).startsWith("0.") ?
                                        item.currentDiscount.toString() : (int)(item.currentDiscount * 10)));
                helper.setText(ResourceIds.id.discount, discount);
            }
        }

        // 名称
        helper.setText(ResourceIds.id.ecouponName, item.ecouponName);

        // 有效期
        helper.setText(ResourceIds.id.duration, String.format(mContext.getResources().getString(ResourceIds.string.ecoupon_duration), OpenArtsUtil.getInstance().getDateExpressionWithTime(item.endDateTime.getTime(), null)));

        // Tapping the rule view reaches the owning adapter's OnItemChildClickListener.
        helper.addOnClickListener(ResourceIds.id.rule);
    }
}
