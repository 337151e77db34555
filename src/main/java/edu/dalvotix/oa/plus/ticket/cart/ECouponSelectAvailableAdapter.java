/*
 * Binds each coupon card in the selection list: the logo is loaded with Glide or replaced by a
 * default placeholder, then the value label, coupon name and expiry text from endDateTime are
 * filled in. The card look then follows item.state: SELECTABLE, SELECTED or OCCUPIED. Each of
 * these three branches sets the same views (backgrounds, selected flags, select icon, unavailable
 * marker, discount colours and both pairs of half circles), so a reused card carries no look over
 * from an earlier coupon. Taps on the rule view are registered as child clicks for the owner.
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

public class ECouponSelectAvailableAdapter extends BaseQuickAdapter<CartECouponDto, BaseViewHolder> {
    public ECouponSelectAvailableAdapter(@Nullable List<CartECouponDto> data) {
        super(ResourceIds.layout.coupon_item_available, data);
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
            // Clears any pending Glide load for this view so an earlier request cannot put another
            // coupon's logo here, then empties the image and shows the placeholder as background.
            GlideApp.with(mContext).clear((ImageView) helper.getView(ResourceIds.id.logo));
            ((ImageView)helper.getView(ResourceIds.id.logo)).setImageDrawable(null);
            helper.getView(ResourceIds.id.logo).setBackgroundResource(ResourceIds.mipmap.img_default_group);
        }

        // Price
        if(item.currentPrice != null) {
            // Fixed amount, grouped by thousands without fractions: 1500 gives "$1,500".
            Format formatter = new DecimalFormat("#,###");
            String pattern = "$" + formatter.format(item.currentPrice);
            helper.setText(ResourceIds.id.discount, pattern);
        } else if(item.currentDiscount != null) {
            // A zero discount shows the ecoupon_discount_all string; otherwise the label argument
            // is picked from the "%.1f" text: 9.0 gives "9.0" so "9" is used, 0.5 gives "0.5" so
            // toString() gives "0.5", and 8.5 gives (int)(8.5 × 10) = 85.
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

        // 是否可用
        switch (item.state) {
            // Normal look: nothing is selected, the plain half circles are shown and the active
            // ones gone; the select icon is made visible again after OCCUPIED set it to GONE.
            case SELECTABLE:
                helper.getView(ResourceIds.id.infoBackground).setBackgroundResource(ResourceIds.drawable.ecoupon_info_background);
                helper.getView(ResourceIds.id.background).setSelected(false);
                helper.setGone(ResourceIds.id.unavailable, false);
                helper.setVisible(ResourceIds.id.selectIcon, true);
                helper.getView(ResourceIds.id.discount).setBackgroundResource(ResourceIds.drawable.ecoupon_discount_background);
                helper.setTextColor(ResourceIds.id.discount, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                helper.getView(ResourceIds.id.infoBackground).setSelected(false);
                helper.getView(ResourceIds.id.selectIcon).setSelected(false);
                helper.setGone(ResourceIds.id.halfCircleLeft, true);
                helper.setGone(ResourceIds.id.halfCircleRight, true);
                helper.setGone(ResourceIds.id.halfCircleActiveLeft, false);
                helper.setGone(ResourceIds.id.halfCircleActiveRight, false);
                break;
            // Selected look: background, info background and select icon are all marked selected,
            // and the active half circles replace the plain ones.
            case SELECTED:
                helper.getView(ResourceIds.id.infoBackground).setBackgroundResource(ResourceIds.drawable.ecoupon_info_background);
                helper.getView(ResourceIds.id.background).setSelected(true);
                helper.setGone(ResourceIds.id.unavailable, false);
                helper.setVisible(ResourceIds.id.selectIcon, true);
                helper.getView(ResourceIds.id.discount).setBackgroundResource(ResourceIds.drawable.ecoupon_discount_background);
                helper.setTextColor(ResourceIds.id.discount, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                helper.getView(ResourceIds.id.infoBackground).setSelected(true);
                helper.getView(ResourceIds.id.selectIcon).setSelected(true);
                helper.setGone(ResourceIds.id.halfCircleLeft, false);
                helper.setGone(ResourceIds.id.halfCircleRight, false);
                helper.setGone(ResourceIds.id.halfCircleActiveLeft, true);
                helper.setGone(ResourceIds.id.halfCircleActiveRight, true);
                break;
            // Unavailable look: unavailable drawables and the secondary text colour, the select
            // icon GONE, the unavailable marker shown, and the plain half circles as in
            // SELECTABLE.
            case OCCUPIED:
                helper.getView(ResourceIds.id.infoBackground).setBackgroundResource(ResourceIds.drawable.ecoupon_info_unavailable_background);
                helper.getView(ResourceIds.id.background).setSelected(false);
                helper.getView(ResourceIds.id.infoBackground).setSelected(false);
                helper.getView(ResourceIds.id.selectIcon).setSelected(false);
                helper.setGone(ResourceIds.id.selectIcon, false);
                helper.getView(ResourceIds.id.discount).setBackgroundResource(ResourceIds.drawable.ecoupon_discount_unavailable_background);
                helper.setTextColor(ResourceIds.id.discount, mContext.getResources().getColor(ResourceIds.color.common_text_secondary, null));
                // setVisible toggles VISIBLE and INVISIBLE, while the two selectable looks remove
                // the marker with GONE.
                helper.setVisible(ResourceIds.id.unavailable, true);
                helper.setGone(ResourceIds.id.halfCircleLeft, true);
                helper.setGone(ResourceIds.id.halfCircleRight, true);
                helper.setGone(ResourceIds.id.halfCircleActiveLeft, false);
                helper.setGone(ResourceIds.id.halfCircleActiveRight, false);
                break;
        }

        // Registers the rule view so the owning listener can react to its tap; it is added on
        // every bind, whatever the state.
        helper.addOnClickListener(ResourceIds.id.rule);
    }
}
