/*
 * Binds each ticket inside a package to a row showing the seat, list price, price plan, quantity,
 * subtotal, package discount or package price, final price and saving. The seat title is picked
 * from the departmentId that CartPackageEventAdapter copies onto each ticket before binding. The
 * delete button and price-plan area are registered as child click views, and the parent adapter
 * handles them through its OnItemChildClickListener.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.text.TextUtils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CartPackageTicketAdapter extends BaseQuickAdapter<CartTicketDto, BaseViewHolder>{
    /**
     * Rounds to whole numbers with thousands separators, so 1234567 becomes "1,234,567".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    protected void convert(BaseViewHolder helper, CartTicketDto item) {

        // The seat lines are hidden when floor, row and number are all empty. Otherwise they fill
        // purchase_seat.
        if (TextUtils.isEmpty(item.floorId) && TextUtils.isEmpty(item.rowId) && TextUtils.isEmpty(item.number)) {
            helper.setGone(ResourceIds.id.seat, false);
            helper.setGone(ResourceIds.id.seatTitle, false);
        } else {
            // Departments 1 and 3 use the product title, 0 and 2 use the seat title, and any other
            // value leaves the title text as it was.
            switch (item.departmentId) {
                case 0:
                    helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_seat_title));
                    break;
                case 1: //產品販售
                    helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_product_title));
                    break;
                case 2:
                    helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_seat_title));
                    break;
                case 3: //Voucher
                    helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_product_title));
                    break;
            }
            // The template receives floor, row and number in that order, and any of them may be
            // empty while the others are not.
            helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number));
            helper.setGone(ResourceIds.id.seat, true);
            helper.setGone(ResourceIds.id.seatTitle, true);
        }

        helper.setText(ResourceIds.id.originalPriceSection, item.sectionName + " $" + formatter.format(item.listedPrice));
        helper.setText(ResourceIds.id.salePricePlan, item.pricePlanName);
        helper.setText(ResourceIds.id.quantity, Integer.toString(item.quantity));
        helper.setText(ResourceIds.id.totalPrice, "$" + formatter.format(item.subTotalPrice));


        // With no package discount, packageDiscount keeps its layout text unless a package price
        // is set below.
        if (item.ticketPackageCurrentDiscount != null) {
            String discountPrice;
            // A value that rounds to 10, such as 9.96, counts as no discount.
            if (Math.round(item.ticketPackageCurrentDiscount) == 10) {
                discountPrice = mContext.getResources().getString(ResourceIds.string.cart_package_discount_none);
            } else {
                // Examples: 8.0 gives "8", 0.5 gives "0.5", and 8.5 gives 85 through (int)(8.5 *
                // 10).
                discountPrice = String.format(mContext.getResources().getString(ResourceIds.string.cart_package_discount),
                        String.format(Locale.ROOT, "%.1f", item.ticketPackageCurrentDiscount).endsWith(".0") ?
                                Integer.toString(Math.round(item.ticketPackageCurrentDiscount)) :
                                String.format(Locale.ROOT, "%.1f", item.ticketPackageCurrentDiscount).startsWith("0.") ? item.ticketPackageCurrentDiscount.toString() : (int)(item.ticketPackageCurrentDiscount * 10));
            }
            helper.setText(ResourceIds.id.packageDiscount, discountPrice);
        }


        // This runs after the discount branch and writes to the same view, so when both values are
        // set the package price is what is shown.
        if (item.ticketPackageCurrentPrice != null) {
            helper.setText(ResourceIds.id.packageDiscount, String.format(mContext.getResources().getString(ResourceIds.string.cart_package_discount_price), formatter.format(item.ticketPackageCurrentPrice)));
        }

        // The final price is formatted into the template, for example 2400 becomes "2,400".
        Spannable spannable = new SpannableString(String.format(mContext.getResources().getString(ResourceIds.string.cart_package_final_price), formatter.format(item.totalPrice)));
        // Only the first three characters of the formatted text get the primary text colour, so
        // the template must start with at least three characters.
        spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, 3, 0);
        helper.setText(ResourceIds.id.finalPrice, spannable);

        // The saving is shown as its absolute value, so -150 and 150 both display "150".
        helper.setText(ResourceIds.id.packageDiscountValue, String.format(mContext.getResources().getString(ResourceIds.string.cart_package_save_price), formatter.format(Math.abs(item.savingAmount))));

        // These two ids are the ones CartPackageEventAdapter's child click listener compares
        // against.
        helper.addOnClickListener(ResourceIds.id.deleteButton);
        helper.addOnClickListener(ResourceIds.id.pricePlanLayout);
    }


    public CartPackageTicketAdapter(@Nullable List<CartTicketDto> data) {
        super(ResourceIds.layout.cart_package_tikcet_item, data);
    }
}
