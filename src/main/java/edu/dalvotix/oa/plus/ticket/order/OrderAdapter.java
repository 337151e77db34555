/*
 * Binds one order summary per list row: convert fills the order_item layout from an OrderDto,
 * fills localized templates with the item's fields, colours parts of them with spans, loads the
 * image through Glide and toggles optional rows. Each optional row (serial number, note, pickup
 * types, order state) is hidden when its source is empty and otherwise gets text and is shown,
 * where setGone(id, true) shows a view and setGone(id, false) removes it.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrderDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.text.TextUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderDto, BaseViewHolder> {
    /**
     * Groups whole numbers by thousands with no decimal places, so a totalPrice of 1234567 prints
     * as 1,234,567.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    protected void convert(BaseViewHolder helper, OrderDto item) {
        // While this holder is marked non-recyclable, RecyclerView will not place its view in the
        // pool for reuse by another item.
        helper.setIsRecyclable(false);
        helper.setText(ResourceIds.id.orderId,
                String.format(mContext.getResources().getString(ResourceIds.string.order_list_order_id), item.orderId));
        helper.setGone(ResourceIds.id.serialNumber, !TextUtils.isEmpty(item.serialNum));
        if (!TextUtils.isEmpty(item.serialNum)) {
            // Only the trailing serial number is coloured, because the span starts at the
            // formatted length minus the serial's length: a 12-character text ending in a
            // 4-character serial is coloured from index 8 to 12. This relies on the template
            // putting the serial number last.
            SpannableString serialNumber = new SpannableString(String.format(mContext.getResources()
                    .getString(ResourceIds.string.order_serial_number), item.serialNum));
            serialNumber.setSpan(new ForegroundColorSpan(mContext.getResources()
                            .getColor(ResourceIds.color.common_active, null)),
                    serialNumber.length() - item.serialNum.length(), serialNumber.length(),
                    0);
            helper.setText(ResourceIds.id.serialNumber, serialNumber);
            helper.setGone(ResourceIds.id.serialNumber, true);
        } else {
            helper.setGone(ResourceIds.id.serialNumber, false);
        }
        // The note is shown in parentheses, so a note of Student shows as (Student), and its row
        // is removed when the note is null or empty.
        helper.setGone(ResourceIds.id.note, !TextUtils.isEmpty(item.ticketTypeNote));
        if (!TextUtils.isEmpty(item.ticketTypeNote)) {
            helper.setText(ResourceIds.id.note, "(" + item.ticketTypeNote + ")");
        }
        helper.setText(ResourceIds.id.name, item.programName);
        helper.setText(ResourceIds.id.quantity, String.format(mContext.getResources()
                .getString(ResourceIds.string.order_total_ticket_count), item.totalQuantity));
        helper.setText(ResourceIds.id.price, String.format(mContext.getResources()
                .getString(ResourceIds.string.order_price), formatter.format(item.totalPrice)));
        GlideApp.with(mContext).load(item.imageUrl)
                .into((ImageView) helper.getView(ResourceIds.id.image));
        // The extra image background is shown only for orders with more than one program; a count
        // of 0 or 1 removes it.
        helper.setGone(ResourceIds.id.imageBackground, item.programCount > 1);
        if (TextUtils.isEmpty(item.ticketTypeDetail)) {
            helper.setGone(ResourceIds.id.pickupType, false);
        } else {
            helper.setText(ResourceIds.id.pickupType, String.format(mContext.getResources()
                    .getString(ResourceIds.string.order_pick_up_type), item.ticketTypeDetail));
            helper.setGone(ResourceIds.id.pickupType, true);
        }
        if (TextUtils.isEmpty(item.merchandiseTicketTypeDetail)) {
            helper.setGone(ResourceIds.id.productPickupType, false);
        } else {
            helper.setText(ResourceIds.id.productPickupType, String.format(mContext.getResources()
                    .getString(ResourceIds.string.order_product_pick_up_type), item.merchandiseTicketTypeDetail));
            helper.setGone(ResourceIds.id.productPickupType, true);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A status of 1 removes the state row. Statuses 0, 2 and 99 fill the same state template
        // with the waiting-for-payment, failed or failed-needing-support text.
        if (item.bookingOrderStatus != null) {
           if (item.bookingOrderStatus == 1) {
                helper.setGone(ResourceIds.id.orderState, false);
            } else {
                SpannableString state = null;
                switch (item.bookingOrderStatus) {
                    case 0:
                        state = new SpannableString(String.format(mContext.getResources()
                                .getString(ResourceIds.string.checkout_atm_order_state),
                                mContext.getResources().getString(ResourceIds.string.checkout_atm_order_state_wait_for_pay)));
                        break;
                    case 2:
                        state = new SpannableString(String.format(mContext.getResources()
                                        .getString(ResourceIds.string.checkout_atm_order_state),
                                mContext.getResources().getString(ResourceIds.string.checkout_atm_order_state_fail)));

                        break;
                    case 99:
                        state = new SpannableString(String.format(mContext.getResources()
                                        .getString(ResourceIds.string.checkout_atm_order_state),
                                mContext.getResources().getString(ResourceIds.string.checkout_atm_order_state_fail_need_support)));
                        break;
                }
                // Colours from index 5 to the end, so the first five characters of the formatted
                // template keep the default colour and the status text after them is highlighted.
                state.setSpan(new ForegroundColorSpan(mContext.getResources()
                                .getColor(ResourceIds.color.common_active, null)),
                        5, state.length(), 0);
                spannableStringBuilder.append(state);
                helper.setText(ResourceIds.id.orderState, spannableStringBuilder);
                helper.setGone(ResourceIds.id.orderState, true);
            }
        } else if (item.purchaseTime != null) {
                helper.setGone(ResourceIds.id.orderState, false);
        }
    }

    /**
     * Every position uses the order_item layout, and the given list is the adapter's data.
     */
    public OrderAdapter(@Nullable List<OrderDto> data) {
        super(ResourceIds.layout.order_item, data);
    }
}
