/*
 * Lists the coupons used on one ticket: each used coupon is matched by id against the shared
 * coupon list, and its fixed amount or discount label is shown with the coupon name and the
 * deducted discountPrice. A fixed amount is checked before a discount, and when both are null no
 * text is set.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartECouponDto;
import edu.dalvotix.oa.plus.ticket.model.UsedECouponDto;

import java.util.List;
import java.util.Locale;

public class ECouponAdapter extends BaseQuickAdapter<UsedECouponDto, BaseViewHolder> {
    private List<CartECouponDto> eCouponDtoList = Lists.newArrayList();

    public ECouponAdapter(@Nullable List<UsedECouponDto> data, @Nullable List<CartECouponDto> eCouponDtoList) {
        super(ResourceIds.layout.ecoupon_item, data);
        this.eCouponDtoList = eCouponDtoList;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedECouponDto item) {
        // The lookup yields null when the list is null or no entry has this id; convert reads the
        // result's fields right away, so every used coupon needs a matching entry.
        CartECouponDto dto = getECouponById(item.id);

        if(dto.currentPrice != null) {
            // Price
            helper.setText(ResourceIds.id.discount, "$" + item.discountPrice.toString());
            helper.setText(ResourceIds.id.discountContent, dto.ecouponName);
            helper.setText(ResourceIds.id.discountPrice, "-$" + item.discountPrice.toString());
        } else if(dto.currentDiscount != null) {
            // A zero discount shows the ecoupon_discount_all string; otherwise the label argument
            // comes from the Float through "%.1f": 8.0 gives "8.0", so the rounded "8" is used,
            // and 8.5 gives "8.5", so (int)(8.5 × 10) = 85 is used.
            if (dto.currentDiscount == 0) {
                helper.setText(ResourceIds.id.discount, mContext.getResources().getString(ResourceIds.string.ecoupon_discount_all));
                helper.setText(ResourceIds.id.discountContent, dto.ecouponName);
                helper.setText(ResourceIds.id.discountPrice, "-$" + item.discountPrice.toString());
            } else {
                // Discount
                String discount = String.format(
                        mContext.getResources().getString(ResourceIds.string.purchase_discount),
                        String.format(Locale.ROOT, "%.1f", dto.currentDiscount).endsWith(".0") ?
                                Integer.toString(Math.round(dto.currentDiscount)) : (int)(dto.currentDiscount * 10));
                // Only this branch sets the badge visible.
                helper.setVisible(ResourceIds.id.discount, true);
                helper.setText(ResourceIds.id.discount, discount);
                helper.setText(ResourceIds.id.discountContent, dto.ecouponName);
                helper.setText(ResourceIds.id.discountPrice, "-$" + item.discountPrice.toString());
            }
        }
    }

    /**
     * A linear scan that returns the first coupon whose id equals the given one; each entry's id
     * must be non-null, since equals is called on it.
     */
    private CartECouponDto getECouponById(String id) {
        if(eCouponDtoList == null) {
            return null;
        }

        for (CartECouponDto dto : eCouponDtoList) {
            if(dto.id.equals(id)) {
                return dto;
            }
        }

        return null;
    }
}
