/*
 * Binds each single cart ticket to a row with seat, prices, quantity and an e-coupon section whose
 * look depends on the coupon state. convert fills the basic fields and then picks a Type:
 * NO_ECOUPON when no coupon ids are available, CHOSE when some coupons are already used, and
 * HAS_ECOUPON otherwise. setCouponUIMode then sets the coupon views' visibility, texts and the row
 * background, except that a required coupon with none used overrides the Type. The used coupons go
 * to a fresh ECouponAdapter on each bind, together with the shared coupon list passed to the
 * constructor.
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

public class CartProductAdapter extends BaseQuickAdapter<CartTicketDto, BaseViewHolder>{

    /**
     * Picked in convert from the available and used coupon lists, and read only by
     * setCouponUIMode.
     */
    private enum Type{
        NO_ECOUPON, HAS_ECOUPON, CHOSE
    }

    /**
     * Starts as an empty list and is replaced by the constructor's argument; every ECouponAdapter
     * built in convert receives this same list.
     */
    private List<CartECouponDto> eCouponDtoList = Lists.newArrayList();

    /**
     * Of these states, only REQUIRE is compared against in this class, in setCouponUIMode.
     */
    public static final int ECOUPON_USE_STATE_NONE = 0; //A票券未綁定票種
    public static final int ECOUPON_USE_STATE_USE = 1; //A票券已綁定票種，且客戶有選擇是否使用
    public static final int ECOUPON_USE_STATE_REQUIRE = 2; //A票券已綁定票種，且票種要求「必須使用」客戶所持有的A票券

    /**
     * Whole-number format with thousands grouping, for example 1234567 gives "1,234,567".
     */
    private final NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    protected void convert(BaseViewHolder helper, CartTicketDto item) {

        // Unlike the package ticket adapter, the seat title text is not changed here; only the
        // seat and title visibility are.
        if (TextUtils.isEmpty(item.floorId) && TextUtils.isEmpty(item.rowId) && TextUtils.isEmpty(item.number)) {
            helper.setGone(ResourceIds.id.seat, false);
            helper.setGone(ResourceIds.id.seatTitle, false);
        } else {
            helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number));
            helper.setGone(ResourceIds.id.seat, true);
            helper.setGone(ResourceIds.id.seatTitle, true);
        }

        helper.setText(ResourceIds.id.originalPriceSection, item.sectionName + " $" + formatter.format(item.listedPrice));
        // The price plan line shows the plan name with its unit price, while totalPrice further
        // down shows subTotalPrice.
        helper.setText(ResourceIds.id.salePricePlan, item.pricePlanName + " $" + formatter.format(item.price));
        helper.setText(ResourceIds.id.quantity, Integer.toString(item.quantity));
        helper.setText(ResourceIds.id.totalPrice, "$" + formatter.format(item.subTotalPrice));
        // Clicks on these ids, and on couponInfoTitleLayout below, reach whatever
        // OnItemChildClickListener is set on this adapter.
        helper.addOnClickListener(ResourceIds.id.deleteButton);
        helper.addOnClickListener(ResourceIds.id.pricePlanLayout);


        // A null list counts the same as an empty one, so a ticket with no available ids always
        // gets NO_ECOUPON, unless the require check in setCouponUIMode applies.
        if (item.availableEcouponIds != null && item.availableEcouponIds.size() > 0) {
            if (item.usedEcoupons != null && item.usedEcoupons.size() > 0) {
                setCouponUIMode(helper, Type.CHOSE, item);
            } else {
                setCouponUIMode(helper, Type.HAS_ECOUPON, item);
            }
        } else {
            setCouponUIMode(helper, Type.NO_ECOUPON, item);
        }
        helper.addOnClickListener(ResourceIds.id.couponInfoTitleLayout);


        // A new adapter is built for each bind so that coupons from a recycled row cannot appear
        // here.
        BaseQuickAdapter<UsedECouponDto, BaseViewHolder> ecouponAdapter = new ECouponAdapter(Lists.newArrayList(), eCouponDtoList);

        // When usedEcoupons is null the adapter keeps the empty list it was created with.
        if (item.usedEcoupons != null) {
            ecouponAdapter.setNewData(item.usedEcoupons);
        }

        ((RecyclerView) helper.getView(ResourceIds.id.ecouponList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) helper.getView(ResourceIds.id.ecouponList)).setAdapter(ecouponAdapter);
    }


    /**
     * The row layout is fixed to cart_product_item, and eCouponDtoList is kept for every nested
     * coupon adapter.
     */
    public CartProductAdapter(@Nullable List<CartTicketDto> data, List<CartECouponDto> eCouponDtoList) {
        super(ResourceIds.layout.cart_product_item, data);
        this.eCouponDtoList = eCouponDtoList;
    }

    /**
     * Sets the coupon views' visibility and texts and the row background for the given state. The
     * required-but-unused case takes precedence over the type.
     */
    private void setCouponUIMode(BaseViewHolder helper, Type type, CartTicketDto item) {
        // When a coupon must be used and none is, the row gets the error look whatever type was
        // passed in.
        if (item.memberEcouponAvailable != null && item.memberEcouponAvailable == ECOUPON_USE_STATE_REQUIRE && item.usedEcoupons.isEmpty()) {
            helper.setGone(ResourceIds.id.divider2, false);
            // The error background marks the row until a coupon is chosen.
            helper.getView(ResourceIds.id.parent).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.item_background_error, null));
            helper.setGone(ResourceIds.id.couponInfoLayout, true);
            helper.setGone(ResourceIds.id.couponInfoTitle, false);
            helper.setGone(ResourceIds.id.chooseCoupon, true);
            helper.setGone(ResourceIds.id.selectECouponHint, true);
            helper.setGone(ResourceIds.id.ecouponList, false);
            helper.setGone(ResourceIds.id.finalPrice, false);
            helper.setGone(ResourceIds.id.finalPriceTitle, false);


            // The hint is replaced by the require message and shown together with the choose
            // button, while the list and final price are hidden.
            helper.setText(ResourceIds.id.selectECouponHint, mContext.getResources().getString(ResourceIds.string.cart_plan_ecoupon_require_hint));
            // The hint's own colours are kept on the view, so HAS_ECOUPON can put them back.
            if (helper.getView(ResourceIds.id.selectECouponHint).getTag(ResourceIds.id.selectECouponHint) == null)
                helper.getView(ResourceIds.id.selectECouponHint).setTag(ResourceIds.id.selectECouponHint, ((TextView) helper.getView(ResourceIds.id.selectECouponHint)).getTextColors());
            // Before the hint is painted in the active colour, its first colours are stored under
            // its own id; the null check keeps later binds from storing the active colour over
            // them.
            helper.setTextColor(ResourceIds.id.selectECouponHint, mContext.getResources().getColor(ResourceIds.color.common_active, null));
        } else {
            // The normal background is set first, and CHOSE may replace it just below.
            helper.getView(ResourceIds.id.parent).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.cart_ticket_background, null));
            switch (type) {
                // Only the outer coupon container is hidden, and its child views keep whatever
                // visibility they had before.
                case NO_ECOUPON:
                    helper.setGone(ResourceIds.id.couponInfoLayout, false);
                    break;
                case HAS_ECOUPON:
                    // A row bound before in the REQUIRE look still holds its hint text and colour.
                    helper.setText(ResourceIds.id.selectECouponHint, mContext.getResources().getString(ResourceIds.string.ecoupon_select_hint));
                    // The tag is set only after the REQUIRE branch has run on this view, so a view
                    // that never showed that look keeps its colour.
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
                case CHOSE:
                    // The background is normal only when each ticket has a coupon. For example,
                    // quantity 3 with 2 used coupons shows the error background.
                    helper.getView(ResourceIds.id.parent).setBackground(item.quantity == item.usedEcoupons.size() ?
                            mContext.getResources().getDrawable(ResourceIds.drawable.cart_ticket_background, null) :
                            mContext.getResources().getDrawable(ResourceIds.drawable.item_background_error, null));
                    helper.setGone(ResourceIds.id.couponInfoLayout, true);
                    helper.setGone(ResourceIds.id.couponInfoTitle, true);
                    helper.setGone(ResourceIds.id.chooseCoupon, true);
                    helper.setGone(ResourceIds.id.selectECouponHint, false);
                    helper.setGone(ResourceIds.id.ecouponList, true);
                    helper.setGone(ResourceIds.id.finalPrice, true);
                    helper.setGone(ResourceIds.id.finalPriceTitle, true);
                    // The final price appears only in this mode, so rows without chosen coupons
                    // never show it.
                    helper.setText(ResourceIds.id.finalPrice, "$" + formatter.format(item.totalPrice));

                    // The title, its on text and its off text all show the same used-coupon count,
                    // so toggling does not change the label.
                    helper.setText(ResourceIds.id.couponInfoTitle, String.format(mContext.getResources().getString(ResourceIds.string.ecoupon_cart_item_title), item.usedEcoupons.size()));
                    ((ToggleButton) helper.getView(ResourceIds.id.couponInfoTitle)).setTextOff(String.format(mContext.getResources().getString(ResourceIds.string.ecoupon_cart_item_title), item.usedEcoupons.size()));
                    ((ToggleButton) helper.getView(ResourceIds.id.couponInfoTitle)).setTextOn(String.format(mContext.getResources().getString(ResourceIds.string.ecoupon_cart_item_title), item.usedEcoupons.size()));
                    break;
            }
        }
    }
}
