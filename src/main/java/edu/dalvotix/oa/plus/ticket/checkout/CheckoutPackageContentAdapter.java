/*
 * Binds one ticket inside a package event: a seat or product title, the seat position, section
 * price, plan and quantity, the package discount line with the saved amount, and an optional
 * adulthood-coin note. CheckoutPackageProgramAdapter copies the department id onto each ticket
 * before building this adapter, and this adapter switches on that id. The notice flag arrives
 * through the constructor and stays fixed for the adapter's life.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import com.google.common.base.Strings;

public class CheckoutPackageContentAdapter extends BaseQuickAdapter<CartTicketDto, BaseViewHolder> {

    private NumberFormat formatter = new DecimalFormat("#,###");
    private boolean showCanNotUseAdulthoodCoinNotice;

    public CheckoutPackageContentAdapter(@Nullable List<CartTicketDto> data, boolean _showCanNotUseAdulthoodCoinNotice) {
        super(R.layout.checkout_package_content_item, data);
        this.showCanNotUseAdulthoodCoinNotice = _showCanNotUseAdulthoodCoinNotice;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartTicketDto item) {
        // Ids 0 and 2 get the seat title and ids 1 and 3 the product title. Other ids leave the
        // text from the holder's previous bind.
        switch (item.departmentId) {
            case 0:
            case 2:
                helper.setText(R.id.seat, mContext.getResources().getString(R.string.cart_item_seat_title));
                break;
            case 1:
            case 3:
                helper.setText(R.id.seat, mContext.getResources().getString(R.string.cart_item_product_title));
                break;
        }
        // If Strings.isNullOrEmpty holds for any of the three seat parts, both seat views are hidden. setVisible
        // in the other branch undoes that GONE on a recycled holder.
        if( Strings.isNullOrEmpty(item.floorId) || Strings.isNullOrEmpty(item.rowId) || Strings.isNullOrEmpty(item.number) ) {
            helper.setGone(R.id.seat, false);
            helper.setGone(R.id.seatValue, false);
        } else {
            helper.setText(R.id.seatValue, String.format(mContext.getResources().getString(R.string.purchase_seat), item.floorId, item.rowId, item.number));
            helper.setVisible(R.id.seat, true);
            helper.setVisible(R.id.seatValue, true);
        }
        Format format = new DecimalFormat("#,###");
        // A section "A" listed at 1200 reads "A $1,200"; the plan line below reads like "Adult
        // x2".
        helper.setText(R.id.sectionPriceValue, item.sectionName + " $" + format.format(item.listedPrice));
        helper.setText(R.id.planPriceValue, item.pricePlanName + " x" + item.quantity.toString());

        // Chooses the discount text. A null discount shows the current package price. A discount
        // that rounds to 10 (9.5 up to under 10.5) shows the no-discount string. Any other value
        // is formatted into cart_package_discount.
        String packageDiscountStr;
        if (item.ticketPackageCurrentDiscount == null) {
            packageDiscountStr = String.format(mContext.getResources().getString(R.string.cart_package_discount_price), formatter.format(item.ticketPackageCurrentPrice));
        } else if (Math.round(item.ticketPackageCurrentDiscount) == 10){
            packageDiscountStr = mContext.getResources().getString(R.string.cart_package_discount_none);
        } else {
            String _packageCurrentDiscount;
            // Branches on the one-decimal rendering: 8.0 gives "8.0" and is shown as "8", and 0.5
            // gives "0.5" and is shown as is. Locale.ROOT keeps the decimal point a period, so
            // these text checks hold in any device locale.
            if (String.format(Locale.ROOT, "%.1f", item.ticketPackageCurrentDiscount).endsWith(".0")) {
                _packageCurrentDiscount = Integer.toString(Math.round(item.ticketPackageCurrentDiscount));
            } else if(String.format(Locale.ROOT, "%.1f", item.ticketPackageCurrentDiscount).startsWith("0.")) {
                _packageCurrentDiscount = item.ticketPackageCurrentDiscount.toString();
            } else {
                // a fractional discount such as 8.5 is shown as 85
                _packageCurrentDiscount = Integer.toString((int) (item.ticketPackageCurrentDiscount * 10.0F));
            }
            packageDiscountStr = String.format(mContext.getResources().getString(R.string.cart_package_discount),
                    _packageCurrentDiscount);
        }

        // A non-null current price overrides whichever text was chosen above with the price form.
        if(item.ticketPackageCurrentPrice != null) {
            packageDiscountStr = String.format(mContext.getResources().getString(R.string.cart_package_discount_price), formatter.format(item.ticketPackageCurrentPrice));
        }

        // checkout_package_discount takes the discount text first and the saved amount second; a
        // null saving is shown as 0 rather than formatted.
        helper.setText(R.id.discountInfoValue,
                String.format(mContext.getResources().getString(R.string.checkout_package_discount),
                        packageDiscountStr,
                        (item.savingAmount == null) ? "0" : formatter.format(item.savingAmount)));

        // The cannot-use notice takes precedence over everything else. Otherwise the note is
        // hidden when there is no positive minimum coin amount, and it uses the multiple-ticket
        // wording when the quantity exceeds 1.
        if(showCanNotUseAdulthoodCoinNotice) {
            helper.setText(R.id.adulthoodCoinInfo, mContext.getString(R.string.checkout_item_can_not_use_adulthood_coin));
            helper.setGone(R.id.adulthoodCoinInfo, true);
        } else if (item.totalCulturalGiftMinDiscountAmount == null  || item.totalCulturalGiftMinDiscountAmount <= 0) {
            helper.setGone(R.id.adulthoodCoinInfo, false);
        } else {
            if(item.quantity > 1){
                helper.setText(R.id.adulthoodCoinInfo, String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin_multiple), format.format(item.totalCulturalGiftMinDiscountAmount)));
            } else{
                helper.setText(R.id.adulthoodCoinInfo, String.format(mContext.getString(R.string.program_plan_need_min_adulthood_coin), format.format(item.totalCulturalGiftMinDiscountAmount)));
            }
            helper.setGone(R.id.adulthoodCoinInfo, true);
        }
    }
}
