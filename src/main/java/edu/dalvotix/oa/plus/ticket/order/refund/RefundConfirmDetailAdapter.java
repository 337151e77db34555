/*
 * Binds one refunded ticket row of the refund confirmation list to its layout, filling text views
 * from the ticket's fields through string resources. Amounts are formatted with a shared
 * thousands-grouping formatter. The seat line is shown or hidden by whether any seat part is
 * present. A cultural gift deduction is appended to the sale price text only when it is positive.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundTicketDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.text.TextUtils;

public class RefundConfirmDetailAdapter extends BaseQuickAdapter<OrderRefundTicketDto, BaseViewHolder> {
    /**
     * Groups digits in threes and prints no decimals, so 12345 becomes "12,345".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    public RefundConfirmDetailAdapter(@Nullable List<OrderRefundTicketDto> data) {
        super(R.layout.refund_confirm_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundTicketDto item) {
        // Order id and sub-number are joined with a hyphen before formatting, so orderId "A1" and
        // subNumber 2 give "A1-2".
        helper.setText(R.id.orderId, String.format(mContext.getResources().getString(R.string.order_list_order_id), item.orderId + "-" + item.subNumber));

        // The seat line is hidden when floorId, rowId and number are all empty. setGone with false
        // hides the view, and true shows it.
        if (TextUtils.isEmpty(item.floorId) && TextUtils.isEmpty(item.rowId) && TextUtils.isEmpty(item.number)) {
            helper.setGone(R.id.seat, false);
        } else {
            helper.setText(R.id.seat, String.format(mContext.getResources().getString(R.string.ticket_detail_seat), item.floorId, item.rowId, item.number));
            helper.setGone(R.id.seat, true);
        }

        helper.setText(R.id.ticketPrice, String.format(mContext.getResources().getString(R.string.ticket_detail_section_price), item.sectionName, formatter.format(item.listedPrice)));

        //交易價格
        String price = String.format(mContext.getResources().getString(R.string.order_ticket_sale_price), formatter.format(item.price));
        // The deduction is a boxed value, so it is checked for null before the comparison unboxes
        // it; zero or negative values add no discount text.
        if (item.culturalGiftDeductAmount != null && item.culturalGiftDeductAmount > 0) {
            String creditDiscount = String.format(mContext.getResources().getString(R.string.order_ticket_adulthood_coin_discount),
                    formatter.format(item.culturalGiftDeductAmount));
            price+=creditDiscount;
        }

        helper.setText(R.id.salePrice, price);
        // The processing fee goes through the same grouping formatter as the prices.
        helper.setText(R.id.fee, String.format(mContext.getResources().getString(R.string.refund_item_fee), formatter.format(item.processingFee)));
    }
}
