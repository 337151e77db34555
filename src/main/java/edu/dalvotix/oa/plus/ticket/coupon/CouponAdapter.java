/*
 * Binds each CouponDto to one coupon_item row. The row gets the logo, a price or discount label,
 * the name and expiry text, and a status look chosen by the coupon's category. Taps on the rule
 * view are reported through the adapter's child-click listener.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

import android.text.TextUtils;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;
import java.util.Locale;

/**
 * 優惠券列表的RecyclerView Adapter類
 */
public class CouponAdapter extends BaseQuickAdapter<CouponDto, BaseViewHolder> {

    /**
     * 處理顯示每一張優惠券的UI
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponDto item) {
        // Rows are recycled. In the empty case the pending Glide request is cleared first, so a
        // load started for an earlier row cannot land on this one.
        if (!TextUtils.isEmpty(item.logoUrl)) {
            GlideApp.with(mContext)
                    .load(item.logoUrl)
                    .into((ImageView) helper.getView(R.id.logo));
        } else {
            GlideApp.with(mContext).clear((ImageView) helper.getView(R.id.logo));
            helper.getView(R.id.logo).setBackgroundResource(R.mipmap.img_default_group);
        }
        if (item.currentPrice != null) {
            // The format groups thousands and drops any fraction, so a price of 1234 shows as
            // "$1,234".
            Format formatter = new DecimalFormat("#,###");
            helper.setText(R.id.discount, "$"+formatter.format(item.currentPrice));
        }
        else if (item.currentDiscount != null) {
            // Zero shows the full-discount text. Otherwise the value is formatted to one decimal:
            // 8.0 gives "8.0", which ends in ".0", so "8" is shown. 0.5 gives "0.5", which starts
            // with "0.", so "0.5" is shown. 8.5 fits neither case and becomes (int)(8.5*10) = 85.
            if (item.currentDiscount.floatValue() == 0)
                helper.setText(R.id.discount, mContext.getResources().getString(R.string.ecoupon_discount_all));
            else
                helper.setText(R.id.discount,
                        String.format(
                                mContext.getResources().getString(R.string.purchase_discount),
                                String.format(Locale.ROOT, "%.1f", item.currentDiscount).endsWith(".0") ?
                                        Integer.toString(Math.round(item.currentDiscount)) :
                                        String.format(Locale.ROOT, "%.1f", item.currentDiscount).startsWith("0.") ?
                                                item.currentDiscount.toString() :
                                                (int)(item.currentDiscount * 10)));
        }
        helper.setText(R.id.description, item.ecouponName);
        // endDateTime must be non-null; its millisecond value is formatted as the expiry date and
        // time.
        helper.setText(R.id.duration, String.format(
                mContext.getResources().getString(R.string.ecoupon_duration),
                OpenArtsUtil.getInstance().getDateExpressionWithTime(item.endDateTime.getTime(), null)));
        // category must be non-null, or the switch throws a NullPointerException.
        switch (item.category) {
            case UNAVAILABLE:
                // In this helper, true makes the view visible and false sets it to GONE.
                helper.setGone(R.id.status, true);
                // A cancelled coupon takes precedence over a disabled one. Anything else
                // unavailable is labelled expired.
                if (item.isCancel != null && item.isCancel)
                    helper.setText(R.id.status, mContext.getResources().getString(R.string.ecoupon_status_cancel));
                else if (item.isDisabled != null && item.isDisabled)
                    helper.setText(R.id.status, mContext.getResources().getString(R.string.ecoupon_status_disable));
                else
                    helper.setText(R.id.status, mContext.getResources().getString(R.string.ecoupon_status_expired));
                helper.setGone(R.id.invalidMask, true);
                helper.setBackgroundColor(R.id.background, mContext.getResources().getColor(R.color.white, null));
                break;
            case USED:
                helper.setGone(R.id.status, true);
                helper.setText(R.id.status, mContext.getResources().getString(R.string.ecoupon_status_used));
                helper.setGone(R.id.invalidMask, true);
                helper.setBackgroundColor(R.id.background, mContext.getResources().getColor(R.color.coupon_unavailable_background, null));
                break;
            case AVAILABLE:
                helper.setGone(R.id.status, false);
                helper.setGone(R.id.invalidMask, false);
                helper.setBackgroundColor(R.id.background, mContext.getResources().getColor(R.color.coupon_available_background, null));
                break;
        }
        // Makes taps on the rule view go to the adapter's item-child click listener instead of the
        // row click.
        helper.addOnClickListener(R.id.rule);
    }

    /**
     * Adapter的建構子
     */
    public CouponAdapter(@Nullable List<CouponDto> data) {
        // Every row uses the coupon_item layout; a null list is handed on to the base adapter as
        // it is.
        super(R.layout.coupon_item, data);
    }
}
