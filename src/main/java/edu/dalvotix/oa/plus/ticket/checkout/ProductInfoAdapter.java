/*
 * Binds cart ticket lines into rows that show the seat, section and plan prices, used e-coupon
 * discounts and an adulthood-coin line. Coupon names come from the list given at construction,
 * matched by id. A constructor flag decides whether every row shows the can't-use-coin notice
 * instead of the per-item minimum. Prices are shown as whole amounts with thousands separators.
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
import java.text.Format;
import java.util.List;
import android.text.TextUtils;

public class ProductInfoAdapter extends BaseQuickAdapter<CartTicketDto, BaseViewHolder> {


    /**
     * The constructor argument replaces this list and may be null; getECouponNameById then yields
     * empty names.
     */
    private List<CartECouponDto> eCouponDtoList = Lists.newArrayList();
    private boolean showCanNotUseAdulthoodCoinNotice;

    public ProductInfoAdapter(@Nullable List<CartTicketDto> data, List<CartECouponDto> eCouponDtoList, boolean showCanNotUseAdulthoodCoinNotice) {
        super(ResourceIds.layout.ticket_content_item, data);
        this.eCouponDtoList = eCouponDtoList;
        this.showCanNotUseAdulthoodCoinNotice = showCanNotUseAdulthoodCoinNotice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartTicketDto item) {

        // Seat text needs all three parts; any null or empty one hides both seat views.
        if (TextUtils.isEmpty(item.floorId) || TextUtils.isEmpty(item.rowId) || TextUtils.isEmpty(item.number)) {
            helper.setGone(ResourceIds.id.seat, false);
            helper.setGone(ResourceIds.id.seatValue, false);
        } else {
            String seat = String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number);
            helper.setText(ResourceIds.id.seatValue, seat);
            helper.setVisible(ResourceIds.id.seat, true);
            helper.setVisible(ResourceIds.id.seatValue, true);
        }

        // DecimalFormat "#,###" groups thousands and drops the fraction by rounding half-even, so
        // 1234.5 becomes "1,234" and 1235.5 becomes "1,236".
        Format currencyFormat = new DecimalFormat("#,###");
        helper.setText(ResourceIds.id.sectionPriceValue, item.sectionName + " " + "$" + currencyFormat.format(item.listedPrice));
        // With plan "Adult", price 1200 and quantity 2 this reads "Adult $1,200 x2".
        helper.setText(ResourceIds.id.planPriceValue, item.pricePlanName + " " + "$" + currencyFormat.format(item.price) + " x" + item.quantity.toString());

        if (item.usedEcoupons != null && !item.usedEcoupons.isEmpty()) {
            helper.setGone(ResourceIds.id.ecouponLayout, true);
            StringBuilder ecouponText = new StringBuilder();
            for (UsedECouponDto eCoupon : item.usedEcoupons) {
                ecouponText.append(getECouponNameById(eCoupon.id) + " -$" + currencyFormat.format(eCoupon.discountPrice));
                // A line break goes between coupon entries but not after the last, so two coupons
                // give exactly two lines.
                if (item.usedEcoupons.indexOf(eCoupon) != item.usedEcoupons.size() - 1) {
                    ecouponText.append(System.lineSeparator());
                }
            }
            helper.setText(ResourceIds.id.ecouponInfoValue, ecouponText.toString());
        } else {
            helper.setGone(ResourceIds.id.ecouponLayout, false);
        }

        // The global flag wins over the per-item minimum, and any non-null minimum is shown, zero
        // included.
        if (showCanNotUseAdulthoodCoinNotice) {
            helper.setText(ResourceIds.id.adulthoodCoinInfo, mContext.getString(ResourceIds.string.checkout_item_can_not_use_adulthood_coin));
            helper.setGone(ResourceIds.id.adulthoodCoinInfo, true);
        } else if (item.totalCulturalGiftMinDiscountAmount != null) {
            helper.setText(ResourceIds.id.adulthoodCoinInfo, String.format(mContext.getString(ResourceIds.string.program_plan_need_min_adulthood_coin), currencyFormat.format(item.totalCulturalGiftMinDiscountAmount)));
            helper.setGone(ResourceIds.id.adulthoodCoinInfo, true);
        } else {
            helper.setGone(ResourceIds.id.adulthoodCoinInfo, false);
        }

    }

    /**
     * Linear search that returns the name of the first coupon whose id equals eCouponId. It
     * returns an empty string when the list is null or nothing matches, so the discount still
     * prints with a blank name.
     */
    private String getECouponNameById(String eCouponId) {
        if (eCouponDtoList == null) return "";
        for (CartECouponDto eCouponDto : eCouponDtoList) {
            if (eCouponDto.id.equals(eCouponId)) return eCouponDto.ecouponName;
        }
        return "";
    }

}
