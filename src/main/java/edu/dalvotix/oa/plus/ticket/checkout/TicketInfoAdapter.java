/*
 * Binds cart ticket lines into rows that show the seat, section and plan prices, used e-coupon
 * discounts and an adulthood-coin line. One DecimalFormat built in the constructor formats every
 * amount with thousands separators. Coupon names are looked up by id in the list given at
 * construction. The adulthood-coin line shows a can't-use notice, a singular or multiple
 * minimum-amount message, or nothing.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartECouponDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.UsedECouponDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.text.TextUtils;

public class TicketInfoAdapter extends BaseQuickAdapter<CartTicketDto, BaseViewHolder> {


    /**
     * The constructor overwrites this list; getECouponNameById tolerates it being null.
     */
    private List<CartECouponDto> eCouponDtoList = Lists.newArrayList();
    /**
     * Rounds half-even and drops fractions, so 1234.5 prints as "1,234".
     */
    private NumberFormat numberFormat;
    private boolean showCanNotUseAdulthoodCoinNotice;

    public TicketInfoAdapter(@Nullable List<CartTicketDto> data, List<CartECouponDto> eCouponDtoList, boolean showCanNotUseAdulthoodCoinNotice) {
        super(ResourceIds.layout.ticket_content_item, data);
        numberFormat = new DecimalFormat("#,###");
        this.eCouponDtoList = eCouponDtoList;
        this.showCanNotUseAdulthoodCoinNotice = showCanNotUseAdulthoodCoinNotice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartTicketDto item) {

        // Seat text needs floor, row and number all non-empty; otherwise both seat views are
        // hidden.
        if (TextUtils.isEmpty(item.floorId) || TextUtils.isEmpty(item.rowId) || TextUtils.isEmpty(item.number)) {
            helper.setGone(ResourceIds.id.seat, false);
            helper.setGone(ResourceIds.id.seatValue, false);
        } else {
            String seat = String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number);
            helper.setText(ResourceIds.id.seatValue, seat);
            helper.setVisible(ResourceIds.id.seat, true);
            helper.setVisible(ResourceIds.id.seatValue, true);
        }

        helper.setText(ResourceIds.id.sectionPriceValue, item.sectionName + " " + "$" + numberFormat.format(item.listedPrice));
        // With plan "Adult", price 1200 and quantity 2 this reads "Adult $1,200 x2".
        helper.setText(ResourceIds.id.planPriceValue, item.pricePlanName + " " + "$" + numberFormat.format(item.price) + " x" + item.quantity.toString());

        if (item.usedEcoupons != null && !item.usedEcoupons.isEmpty()) {
            helper.setGone(ResourceIds.id.ecouponLayout, true);
            StringBuilder ecouponText = new StringBuilder();
            for (UsedECouponDto eCoupon : item.usedEcoupons) {
                ecouponText.append(getECouponNameById(eCoupon.id) + " -$" + numberFormat.format(eCoupon.discountPrice));
                // Separators go only between entries, so n coupons produce n lines with no
                // trailing break.
                if (item.usedEcoupons.indexOf(eCoupon) != item.usedEcoupons.size() - 1) {
                    ecouponText.append(System.lineSeparator());
                }
            }
            helper.setText(ResourceIds.id.ecouponInfoValue, ecouponText.toString());
        } else {
            helper.setGone(ResourceIds.id.ecouponLayout, false);
        }

        // The global notice takes priority over any per-item minimum.
        if (showCanNotUseAdulthoodCoinNotice) {
            helper.setText(ResourceIds.id.adulthoodCoinInfo, mContext.getString(ResourceIds.string.checkout_item_can_not_use_adulthood_coin));
            helper.setGone(ResourceIds.id.adulthoodCoinInfo, true);
        } else if (item.totalCulturalGiftMinDiscountAmount != null && item.totalCulturalGiftMinDiscountAmount > 0) {
            String adulthoodCoinText;
            // A quantity above 1 selects the multiple-ticket wording; the same formatted amount
            // fills either message.
            if (item.quantity > 1) {
                adulthoodCoinText = String.format(mContext.getResources().getString(ResourceIds.string.program_plan_need_min_adulthood_coin_multiple), numberFormat.format(item.totalCulturalGiftMinDiscountAmount));
            } else {
                adulthoodCoinText = String.format(mContext.getString(ResourceIds.string.program_plan_need_min_adulthood_coin), numberFormat.format(item.totalCulturalGiftMinDiscountAmount));
            }
            helper.setText(ResourceIds.id.adulthoodCoinInfo, adulthoodCoinText);
            helper.setGone(ResourceIds.id.adulthoodCoinInfo, true);
        } else {
            helper.setGone(ResourceIds.id.adulthoodCoinInfo, false);
        }

    }

    /**
     * Returns the name of the first coupon whose id equals eCouponId. It returns an empty string
     * when the list is null or no id matches, leaving the discount printed with a blank name.
     */
    private String getECouponNameById(String eCouponId) {
        if (eCouponDtoList == null) return "";
        for (CartECouponDto eCouponDto : eCouponDtoList) {
            if (eCouponDto.id.equals(eCouponId)) return eCouponDto.ecouponName;
        }
        return "";
    }

}
