/*
 * Binds each ticket of a refund request into a row showing its order and sub number, a seat or
 * product line, section price, sale price with any cultural gift deduction, processing fee and a
 * selection state. convert first settles the ticket's status on the DTO itself, forcing
 * UNAVAILABLE for non-refundable tickets and defaulting refundable ones to NOT_SELECTED.
 * setUIStatus then restyles the row from that status. Because the status lives on the DTO, a
 * selection made by a click handler keeps its look when the row is rebound.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundTicketDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.text.TextUtils;

public class RefundDetailAdapter extends BaseQuickAdapter<OrderRefundTicketDto, BaseViewHolder> {
    /**
     * Groups thousands with commas and drops decimals, so 12345 is shown as 12,345.
     */
    private NumberFormat     formatter       = new DecimalFormat("#,###");
    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderRefundTicketDto orderRefundTicketDto)
    {
        // The order cell joins orderId and subNumber with a hyphen, so 1001 and 2 give 1001-2, and
        // places that into the order id string resource.
        baseViewHolder.setText(ResourceIds.id.orderId, String.format(mContext.getResources().getString(ResourceIds.string.order_list_order_id), orderRefundTicketDto.orderId + "-" + orderRefundTicketDto.subNumber));
        // With no floor, row or number the seat row is hidden and no seat text is set.
        if (TextUtils.isEmpty(orderRefundTicketDto.floorId) && TextUtils.isEmpty(orderRefundTicketDto.rowId) && TextUtils.isEmpty(orderRefundTicketDto.number)) {
            baseViewHolder.setGone(ResourceIds.id.seat, false);
        }
        else {
            // department ids: 0 and 2 show a seat, 1 and 3 show a product category
            switch (orderRefundTicketDto.departmentId) {
                case 0:
                    baseViewHolder.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_detail_seat),orderRefundTicketDto.floorId, orderRefundTicketDto.rowId, orderRefundTicketDto.number));
                    ;
                    break;
                case 1:
                    baseViewHolder.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_product_item_category),orderRefundTicketDto.floorId, orderRefundTicketDto.rowId,orderRefundTicketDto.number));
                    ;break;
                case 2:
                    baseViewHolder.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_detail_seat),orderRefundTicketDto.floorId, orderRefundTicketDto.rowId, orderRefundTicketDto.number));
                    ;break;
                case 3:
                    baseViewHolder.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_product_item_category),orderRefundTicketDto.floorId,orderRefundTicketDto.rowId,orderRefundTicketDto.number));
                    ;break;
            }
            // The seat row is shown whenever a floor, row or number exists. A department id outside 0 to 3
            // leaves whatever text the recycled row had.
            baseViewHolder.setGone(ResourceIds.id.seat, true);
        }
        // The section price line combines the section name with the listed price passed through
        // the grouping formatter.
        baseViewHolder.setText(ResourceIds.id.ticketPrice, String.format(mContext.getResources().getString(ResourceIds.string.ticket_detail_section_price), orderRefundTicketDto.sectionName, formatter.format(orderRefundTicketDto.listedPrice)));


        // Sale price text starts from the formatted price. A positive cultural gift deduction
        // appends a second formatted clause, while a null or zero deduction adds nothing. For a
        // price of 3000 and a deduction of 500, the text holds 3,000 from the first resource
        // followed by 500 from the discount resource.
        String text = String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_sale_price), formatter.format(orderRefundTicketDto.price));

        if (orderRefundTicketDto.culturalGiftDeductAmount != null && orderRefundTicketDto.culturalGiftDeductAmount > 0) {
            text += String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_adulthood_coin_discount), formatter.format(orderRefundTicketDto.culturalGiftDeductAmount));
        }
        baseViewHolder.setText(ResourceIds.id.salePrice, text);

        // Status is written back onto the DTO. A non-refundable ticket becomes UNAVAILABLE
        // whatever it held, and a refundable one keeps an existing SELECTED or NOT_SELECTED
        // choice, so rebinding does not clear the selection; only a null status gets the default.
        if(!orderRefundTicketDto.refundable){
            orderRefundTicketDto.status = OrderRefundTicketDto.RefundItemUIStatus.UNAVAILABLE;
        }else {
            if(null == orderRefundTicketDto.status){
                orderRefundTicketDto.status = OrderRefundTicketDto.RefundItemUIStatus.NOT_SELECTED;
            }
        }

        // A null processing fee hides the fee view; any other value, including zero, is shown
        // formatted.
        if(orderRefundTicketDto.processingFee == null) {
            baseViewHolder.setGone(ResourceIds.id.fee, false);
        }else{
            baseViewHolder.setText(ResourceIds.id.fee,String.format(mContext.getResources().getString(ResourceIds.string.refund_item_fee), formatter.format(orderRefundTicketDto.processingFee)));
            baseViewHolder.setGone(ResourceIds.id.fee, true);
        }
        // Runs after the status has been resolved above, so from this path the switch in
        // setUIStatus never receives null.
        setUIStatus(baseViewHolder,orderRefundTicketDto.status,orderRefundTicketDto);
    }

    /**
     * Each row inflates the refund detail item layout; the data list may be null.
     */
    public RefundDetailAdapter(@Nullable List<OrderRefundTicketDto> data) {
        super(ResourceIds.layout.refund_detail_item, data);
    }

    /**
     * Sets the row container's enabled state, the select icon, the refund status label and four
     * text colours from one of three states. The two selectable states differ only in the icon's
     * selected flag. UNAVAILABLE disables the row, makes the icon invisible while keeping its
     * space, shows nonRefundableDetail and switches the text to the secondary colour.
     */
    private void setUIStatus(BaseViewHolder helper,OrderRefundTicketDto.RefundItemUIStatus status,OrderRefundTicketDto refundOrderTicket){
        switch (status){
            case NOT_SELECTED:
                helper.getView(ResourceIds.id.parent).setEnabled(true);
                helper.getView(ResourceIds.id.selectIcon).setSelected(false);
                helper.setVisible(ResourceIds.id.selectIcon,true);
                helper.setGone(ResourceIds.id.refundStatus,false);
                // Colours are read through the Resources.getColor overload that takes a theme,
                // passed here as null; that overload needs API level 23 or later.
                helper.setTextColor(ResourceIds.id.orderId, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.setTextColor(ResourceIds.id.seat, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.setTextColor(ResourceIds.id.ticketPrice, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.setTextColor(ResourceIds.id.salePrice, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));

                break;
            case SELECTED:
                helper.getView(ResourceIds.id.parent).setEnabled(true);
                helper.getView(ResourceIds.id.selectIcon).setSelected(true);
                helper.setVisible(ResourceIds.id.selectIcon,true);
                helper.setGone(ResourceIds.id.refundStatus,false);

                helper.setTextColor(ResourceIds.id.orderId, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.setTextColor(ResourceIds.id.seat, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.setTextColor(ResourceIds.id.ticketPrice, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                helper.setTextColor(ResourceIds.id.salePrice, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
                break;
            case UNAVAILABLE:
                helper.getView(ResourceIds.id.parent).setEnabled(false);
                helper.setVisible(ResourceIds.id.selectIcon,false);
                helper.setGone(ResourceIds.id.refundStatus,true);
                helper.setText(ResourceIds.id.refundStatus,refundOrderTicket.nonRefundableDetail);
                helper.setTextColor(ResourceIds.id.orderId, mContext.getResources().getColor(ResourceIds.color.common_text_secondary, null));
                helper.setTextColor(ResourceIds.id.seat, mContext.getResources().getColor(ResourceIds.color.common_text_secondary, null));
                helper.setTextColor(ResourceIds.id.ticketPrice, mContext.getResources().getColor(ResourceIds.color.common_text_secondary, null));
                helper.setTextColor(ResourceIds.id.salePrice, mContext.getResources().getColor(ResourceIds.color.common_text_secondary, null));
                break;
        }
    }
}
