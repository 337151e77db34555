/*
 * Binds each cart ticket row: seat line, section with listed price, price plan with sale price,
 * quantity and subtotal, with all amounts grouped by thousands. It then picks one of three coupon
 * looks from the ticket's available and used coupon lists and fills a new nested ECouponAdapter
 * with the used coupons, resolved against the shared coupon list. setCouponUIMode lets a
 * required-coupon ticket with no used coupons override that look with an error background and
 * hint. It stores the hint's original colours as a view tag so a later HAS_ECOUPON bind on the
 * same view can restore them. Delete, price-plan and coupon-title taps are registered as child
 * clicks for the owning adapter's listener.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.content.res.ColorStateList;
import android.text.TextUtils;

import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * 购物车每条记录的显示
 */
public class CartTicketAdapter extends BaseQuickAdapter<CartTicketDto, BaseViewHolder> {
    /**
     * Passed to every nested ECouponAdapter, which looks coupons up in it by id; the constructor
     * replaces this initial empty list with the caller's.
     */
    private List<CartECouponDto> eCouponDtoList = Lists.newArrayList();

    /**
     * Codes compared against memberEcouponAvailable in setCouponUIMode: REQUIRE with no used
     * coupons forces the error look, and in the CHOSE look each code picks the row background.
     */
    public static final int ECOUPON_USE_STATE_NONE = 0;
    public static final int ECOUPON_USE_STATE_USE = 1;
    public static final int ECOUPON_USE_STATE_REQUIRE = 2;

    /**
     * Groups thousands and prints no fraction digits, rounding half-even: 12500 gives "12,500" and
     * 99.6 gives "100".
     */
    private final NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * Coupon look chosen in convert: NO_ECOUPON when no coupon is available, HAS_ECOUPON when some
     * are available but none used, CHOSE when at least one is used.
     */
    private enum Type {
        NO_ECOUPON,
        HAS_ECOUPON,
        CHOSE,
    }

    public CartTicketAdapter(@Nullable List<CartTicketDto> data, List<CartECouponDto> eCouponDtoList) {
        super(ResourceIds.layout.cart_item, data);
        this.eCouponDtoList = eCouponDtoList;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartTicketDto item) {
        // The seat line and its title are hidden only when floor, row and number are all empty.
        if(TextUtils.isEmpty(item.floorId) && TextUtils.isEmpty(item.rowId) && TextUtils.isEmpty(item.number)) {
            helper.setGone(ResourceIds.id.seat, false);
            helper.setGone(ResourceIds.id.seatTitle, false);
        } else {
            // The purchase_seat string receives floor, row and number in that order as its three
            // format arguments.
            helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number));
            helper.setGone(ResourceIds.id.seat, true);
            helper.setGone(ResourceIds.id.seatTitle, true);
        }

        // Section name with the listed price, e.g. section "A" and 1200 give "A $1,200".
        helper.setText(ResourceIds.id.originalPriceSection, item.sectionName + " $" + formatter.format(item.listedPrice));

        helper.setText(ResourceIds.id.salePricePlan, item.pricePlanName + " $" + formatter.format(item.price));

        helper.setText(ResourceIds.id.quantity, Integer.toString(item.quantity));

        // Shows subTotalPrice here; the CHOSE look shows totalPrice separately in finalPrice.
        helper.setText(ResourceIds.id.totalPrice, "$" + formatter.format(item.subTotalPrice));

        // Registering these ids lets the owning adapter's OnItemChildClickListener receive taps on
        // them.
        helper.addOnClickListener(ResourceIds.id.deleteButton);
        helper.addOnClickListener(ResourceIds.id.pricePlanLayout);

        // A ticket with used coupons but no available ones falls to NO_ECOUPON, since the
        // available list is checked first.
        if(item.availableEcouponIds != null && item.availableEcouponIds.size() > 0) {
            if (item.usedEcoupons != null && item.usedEcoupons.size() > 0) {
                setCouponUIMode(helper, Type.CHOSE, item);
            } else {
                setCouponUIMode(helper, Type.HAS_ECOUPON, item);
            }
        } else {
            setCouponUIMode(helper, Type.NO_ECOUPON, item);
        }

        helper.addOnClickListener(ResourceIds.id.couponInfoTitleLayout);

        // A new nested adapter every bind starts empty and takes usedEcoupons as its data only
        // when that list is non-null, so a null list shows no coupons.
        BaseQuickAdapter adapter = new ECouponAdapter(Lists.newArrayList(), eCouponDtoList);

        if(item.usedEcoupons != null) {
            adapter.setNewData(item.usedEcoupons);
        }

        ((RecyclerView)helper.getView(ResourceIds.id.ecouponList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)helper.getView(ResourceIds.id.ecouponList)).setAdapter(adapter);
    }

    /**
     * Sets the background, the visibility of the coupon views and the hint text for one look. The
     * REQUIRE-with-no-used-coupons check runs before the switch and overrides whatever type was
     * passed; it calls usedEcoupons.isEmpty(), so usedEcoupons must be non-null whenever
     * memberEcouponAvailable is REQUIRE.
     */
    private void setCouponUIMode(BaseViewHolder helper, Type type, CartTicketDto item) {
        if (item.memberEcouponAvailable != null && item.memberEcouponAvailable == ECOUPON_USE_STATE_REQUIRE && item.usedEcoupons.isEmpty()) {
            // Error look: couponInfoLayout, chooseCoupon and the hint are shown, while the title,
            // used-coupon list and final price are hidden.
            helper.setGone(ResourceIds.id.divider2, false);
            helper.getView(ResourceIds.id.parent).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.item_background_error, null));
            helper.setGone(ResourceIds.id.couponInfoLayout, true);
            helper.setGone(ResourceIds.id.couponInfoTitle, false);
            helper.setGone(ResourceIds.id.chooseCoupon, true);
            helper.setGone(ResourceIds.id.selectECouponHint, true);
            helper.setGone(ResourceIds.id.ecouponList, false);
            helper.setGone(ResourceIds.id.finalPrice, false);
            helper.setGone(ResourceIds.id.finalPriceTitle, false);
            helper.setText(ResourceIds.id.selectECouponHint, mContext.getResources().getString(ResourceIds.string.cart_plan_ecoupon_require_hint));
            // The hint's own colours are kept on the view, so HAS_ECOUPON can put them back.
            if (helper.getView(ResourceIds.id.selectECouponHint).getTag(ResourceIds.id.selectECouponHint) == null)
                helper.getView(ResourceIds.id.selectECouponHint).setTag(ResourceIds.id.selectECouponHint, ((TextView) helper.getView(ResourceIds.id.selectECouponHint)).getTextColors());
            // The colour is changed only after the tag is saved, so the tag holds the hint's
            // colours from before this override.
            helper.setTextColor(ResourceIds.id.selectECouponHint, mContext.getResources().getColor(ResourceIds.color.common_active, null));
        } else {
            // Resets to the normal background first, since a recycled holder may still carry the
            // error drawable from a previous ticket.
            helper.getView(ResourceIds.id.parent).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.cart_ticket_background, null));

            switch (type) {
                case NO_ECOUPON:
                    helper.setGone(ResourceIds.id.couponInfoLayout, false);
                    break;
                case CHOSE:
                    // 背景
                    if (item.memberEcouponAvailable != null) {
                        switch (item.memberEcouponAvailable) {
                            case ECOUPON_USE_STATE_REQUIRE:
                                // 如果张数相等
                                helper.getView(ResourceIds.id.parent).setBackground(item.quantity == item.usedEcoupons.size() ? mContext.getResources().getDrawable(ResourceIds.drawable.cart_ticket_background, null) : mContext.getResources().getDrawable(ResourceIds.drawable.item_background_error, null));

                                break;
                            case ECOUPON_USE_STATE_USE:
                                helper.getView(ResourceIds.id.parent).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.cart_ticket_background, null));

                                break;
                            case ECOUPON_USE_STATE_NONE:
                                // CHOSE is only chosen with a non-empty usedEcoupons, so this case
                                // picks the error drawable here.
                                helper.getView(ResourceIds.id.parent).setBackground(item.usedEcoupons.isEmpty() ? mContext.getResources().getDrawable(ResourceIds.drawable.cart_ticket_background, null) : mContext.getResources().getDrawable(ResourceIds.drawable.item_background_error, null));

                                break;
                        }
                    }

                    helper.setGone(ResourceIds.id.couponInfoLayout, true);
                    helper.setGone(ResourceIds.id.couponInfoTitle, true);
                    helper.setGone(ResourceIds.id.chooseCoupon, true);
                    helper.setGone(ResourceIds.id.selectECouponHint, false);
                    helper.setGone(ResourceIds.id.ecouponList, true);
                    helper.setGone(ResourceIds.id.finalPrice, true);
                    helper.setGone(ResourceIds.id.finalPriceTitle, true);
                    // The final price comes from totalPrice, while the totalPrice view above shows
                    // subTotalPrice.
                    helper.setText(ResourceIds.id.finalPrice, "$" + formatter.format(item.totalPrice));
                    // couponInfoTitle is a ToggleButton, which replaces its text with textOn or
                    // textOff when its checked state changes, so all three get the same count
                    // text, e.g. 2 used coupons format ecoupon_cart_item_title with 2.
                    helper.setText(ResourceIds.id.couponInfoTitle, String.format(mContext.getResources().getString(ResourceIds.string.ecoupon_cart_item_title), item.usedEcoupons.size()));
                    ((ToggleButton) helper.getView(ResourceIds.id.couponInfoTitle)).setTextOff(String.format(mContext.getResources().getString(ResourceIds.string.ecoupon_cart_item_title), item.usedEcoupons.size()));
                    ((ToggleButton) helper.getView(ResourceIds.id.couponInfoTitle)).setTextOn(String.format(mContext.getResources().getString(ResourceIds.string.ecoupon_cart_item_title), item.usedEcoupons.size()));
                    break;
                // Shows the select hint and chooseCoupon but hides the title, used-coupon list and
                // final price.
                case HAS_ECOUPON:
                    // A row bound before in the REQUIRE look still holds its hint text and colour.
                    helper.setText(ResourceIds.id.selectECouponHint, mContext.getResources().getString(ResourceIds.string.ecoupon_select_hint));
                    // Without a tag the hint colour has never been changed, so it is left as it
                    // is.
                    if (helper.getView(ResourceIds.id.selectECouponHint).getTag(ResourceIds.id.selectECouponHint) != null)
                        ((TextView) helper.getView(ResourceIds.id.selectECouponHint)).setTextColor((ColorStateList) helper.getView(ResourceIds.id.selectECouponHint).getTag(ResourceIds.id.selectECouponHint));
                    helper.setGone(ResourceIds.id.couponInfoLayout, true);
                    helper.setGone(ResourceIds.id.couponInfoTitle, false);
                    helper.setGone(ResourceIds.id.chooseCoupon, true);
                    helper.setGone(ResourceIds.id.selectECouponHint, true);
                    helper.setGone(ResourceIds.id.ecouponList, false);
                    helper.setGone(ResourceIds.id.finalPrice, false);
                    helper.setGone(ResourceIds.id.finalPriceTitle, false);

                    break;
            }
        }
    }

}
