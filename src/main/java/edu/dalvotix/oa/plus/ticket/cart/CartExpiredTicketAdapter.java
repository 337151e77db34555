/*
 * Binds one expired ticket row: a seat or product label chosen from departmentId, the seat
 * position when there is one, list and sale prices, quantity and total, and a re-add button whose
 * click the parent event adapter handles.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;

public class CartExpiredTicketAdapter extends BaseQuickAdapter<CartTicketDto, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CartTicketDto item) {
        // Grouping pattern with no decimals, so 12345 prints as "12,345" and any fraction is
        // rounded to a whole number. A new formatter is built on every bind.
        Format formatter = new DecimalFormat("#,###");

        // seatTitle
        switch (item.departmentId) {
            case 0:
                helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_seat_title));
                break;
            case 1:
                helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_product_title));
                break;
            case 2:
                helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_seat_title));
                break;
            case 3:
                helper.setText(ResourceIds.id.seatTitle, mContext.getResources().getString(ResourceIds.string.cart_item_product_title));
                break;
            default:
                break;
        }

        // seat
        if (TextUtils.isEmpty(item.floorId) && TextUtils.isEmpty(item.rowId) && TextUtils.isEmpty(item.number)) { // 無座位編號
            helper.setGone(ResourceIds.id.seat, false);
            helper.setGone(ResourceIds.id.seatTitle, false);
        } else {
            helper.setText(ResourceIds.id.seat,
                    String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat),
                            item.floorId, item.rowId, item.number));
            helper.setGone(ResourceIds.id.seat, true);
            helper.setGone(ResourceIds.id.seatTitle, true);
        }

        // Each price line is the name, then " $", then the grouped amount. For example, section
        // "A" at 2500 gives "A $2,500".
        helper.setText(ResourceIds.id.originalPriceValue, item.sectionName + " $" + formatter.format(item.listedPrice));
        helper.setText(ResourceIds.id.salePricePlanValue, item.pricePlanName + " $" + formatter.format(item.price));
        helper.setText(ResourceIds.id.quantity, Integer.toString(item.quantity));
        helper.setText(ResourceIds.id.totalPrice, "$" + formatter.format(item.totalPrice));

        // Registers reAddToCart as a child-click view, so the tap reaches the
        // OnItemChildClickListener set by CartExpiredEventAdapter.
        helper.addOnClickListener(ResourceIds.id.reAddToCart);
    }

    public CartExpiredTicketAdapter(@Nullable List<CartTicketDto> data) {
        super(ResourceIds.layout.expired_cart_item, data);
    }
}
