/*
 * Binds one ticket or product line of an order's detail view: convert fills the order_detail_item
 * layout from an OrderProgramTicketDto, choosing labels and templates by departmentId and hiding
 * optional rows whose data is empty. Clickable spans and click listeners pass user actions to the
 * OrderDetailAdapterListener given to the constructor, so the adapter only renders and the host
 * handles package, refund, mail tracking and copy actions. The status area takes one of three
 * layouts, checked in order: refund detail, shipment, then plain ticket status.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrderProgramTicketDto;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.text.TextUtils;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderProgramTicketDto, BaseViewHolder> {
    /**
     * Set once in the constructor and called directly from every span and click handler in
     * convert, so those taps need a non-null listener.
     */
    private OrderDetailAdapterListener listener;
    /**
     * Groups thousands and drops decimals, so 12000 renders as 12,000.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    /**
     * onPackageClicked receives the ticket package id, onCopyMailSerialNumber the shipment number,
     * onMailTrackOpened the tracking URL and onOpenRefundDetail the item's subNumber, while
     * onOpenRefundNotice carries no data.
     */
    public interface OrderDetailAdapterListener {
        void onPackageClicked(String packageId);
        void onCopyMailSerialNumber(String string);
        void onMailTrackOpened(String url);
        void onOpenRefundDetail(String orderId);
        void onOpenRefundNotice();
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderProgramTicketDto item) {
        // The shown id joins orderId and subNumber with a hyphen, so order A100 with subNumber 2
        // displays as A100-2.
        helper.setText(ResourceIds.id.orderId, String.format(mContext.getResources().getString(ResourceIds.string.order_list_order_id), item.orderId + "-" + item.subNumber));
        // Departments 0 and 2 share the program label, 1 uses the product label and 3 the voucher
        // label; any other value sets no label here.
        switch (item.departmentId) {
            case 0:
                helper.setText(ResourceIds.id.itemType, mContext.getResources().getString(ResourceIds.string.order_list_order_id_type_program));
                break;
            case 1:
                helper.setText(ResourceIds.id.itemType, mContext.getResources().getString(ResourceIds.string.order_list_order_id_type_product));
                break;
            case 2:
                helper.setText(ResourceIds.id.itemType, mContext.getResources().getString(ResourceIds.string.order_list_order_id_type_program));
                break;
            case 3:
                helper.setText(ResourceIds.id.itemType, mContext.getResources().getString(ResourceIds.string.ticket_manage_voucher));
                break;

        }
        // The seat row is removed only when floor, row and number are all empty; if any one is
        // present, all three are passed to the template.
        if (TextUtils.isEmpty(item.floorId) && TextUtils.isEmpty(item.rowId) && TextUtils.isEmpty(item.number)) {
            helper.setGone(ResourceIds.id.seat, false);
        } else {
            // Departments 0 and 2 format the three fields as a seat, while 1 and 3 format the same
            // fields as a product category.
            switch (item.departmentId) {
                case 0:
                    helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_detail_seat), item.floorId, item.rowId, item.number));
                    break;
                case 1:
                    helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_product_item_category), item.floorId, item.rowId, item.number));
                    break;
                case 2:
                    helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_detail_seat), item.floorId, item.rowId, item.number));
                    break;
                case 3:
                    helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.order_product_item_category), item.floorId, item.rowId, item.number));
                    break;
            }
            helper.setGone(ResourceIds.id.seat, true);
        }
        helper.setText(ResourceIds.id.ticketPrice, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_list_section_price), item.sectionName, formatter.format(item.listedPrice)));
        helper.setText(ResourceIds.id.ticketType, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_plan), item.pricePlanName));

        // The e-coupon line needs both a display name and a non-null discount; if either is
        // missing, the row is removed.
        if (!TextUtils.isEmpty(item.ecouponRoundDisplayName) && item.discountPrice != null) {
            helper.setGone(ResourceIds.id.ecoupon, true);
            helper.setText(ResourceIds.id.ecoupon, String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_ecoupon_info), item.ecouponRoundDisplayName,  formatter.format(item.discountPrice)));
        } else {
            helper.setGone(ResourceIds.id.ecoupon, false);
        }

        // A package name becomes a link whose span runs from index 3 to the end. The first three
        // characters of the formatted template stay plain, and a tap on the rest calls
        // onPackageClicked with the package id.
        if (!TextUtils.isEmpty(item.ticketPackageName)) {
            helper.setGone(ResourceIds.id.packageInfo, true);
            SpannableString packageInfo = new SpannableString(String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_package), item.ticketPackageName));
            packageInfo.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onPackageClicked(item.ticketPackageId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the default link styling, then overrides it with the secondary active
                    // colour and forces an underline.
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                    ds.setUnderlineText(true);
                }
            }, 3, packageInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)helper.getView(ResourceIds.id.packageInfo)).setMovementMethod(LinkMovementMethod.getInstance());
            // The LinkMovementMethod set just above routes touches on this TextView to the span's
            // onClick; without it the span would only change appearance.
            helper.setText(ResourceIds.id.packageInfo, packageInfo);
        } else {
            helper.setGone(ResourceIds.id.packageInfo, false);
        }
        // The sale price is always shown. When culturalGiftDeductAmount is above zero, the
        // formatted deduction text is appended, so a price of 1500 with a deduction of 500 gives
        // the sale-price text followed by the discount text for 500. A null or zero deduction adds
        // nothing.
        String salePriceString = String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_sale_price), formatter.format(item.price));
        if (item.culturalGiftDeductAmount != null && item.culturalGiftDeductAmount > 0) {
            salePriceString += String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_adulthood_coin_discount), formatter.format(item.culturalGiftDeductAmount));
        }
        helper.setText(ResourceIds.id.salePrice, salePriceString);

        // The tax code row is visible only when the code is non-empty, but its text is set either
        // way.
        helper.setGone(ResourceIds.id.taxCode, !TextUtils.isEmpty(item.taxCode));
        helper.setText(ResourceIds.id.taxCode, String.format(mContext.getResources().getString(ResourceIds.string.order_tax_code), item.taxCode));
        // Refund branch: the status goes into the ticketState toggle in the active colour with a
        // search icon, and a tap opens refund detail with subNumber. textOn and textOff are set to
        // the same status because a ToggleButton swaps its text to these when its checked state
        // changes, so the label stays the same either way.
        if (item.showRefundDetail != null && item.showRefundDetail) {
            helper.setTextColor(ResourceIds.id.ticketState, mContext.getResources().getColor(ResourceIds.color.common_active, null));
            helper.setGone(ResourceIds.id.stateLayout, true);
            helper.setGone(ResourceIds.id.divider, true);
            helper.setGone(ResourceIds.id.mailLayout, false);
            ((ToggleButton)helper.getView(ResourceIds.id.ticketState)).setTextOff(item.ticketStatusDetail);
            ((ToggleButton)helper.getView(ResourceIds.id.ticketState)).setTextOn(item.ticketStatusDetail);
            helper.setText(ResourceIds.id.ticketState, item.ticketStatusDetail);
            helper.getView(ResourceIds.id.ticketState).setOnClickListener(v -> listener.onOpenRefundDetail(item.subNumber));
            ((ToggleButton)helper.getView(ResourceIds.id.ticketState)).setCompoundDrawablesRelativeWithIntrinsicBounds (mContext.getDrawable(ResourceIds.mipmap.icn_search_order_on), null, null, null);
        } else if (item.shipmentInfo != null && !TextUtils.isEmpty(item.shipmentInfo.name)) {
            helper.setGone(ResourceIds.id.stateLayout, false);
            helper.setGone(ResourceIds.id.mailLayout, true);
            // The last four characters of the formatted mail status become a link to the refund
            // notice, in the active colour with no underline; because the span starts at length
            // minus 4, the template must be at least four characters long.
            SpannableString ticketState = new SpannableString(String.format(mContext.getResources().getString(ResourceIds.string.order_product_mail_status), item.ticketStatusDetail));
            ticketState.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onOpenRefundNotice();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(ResourceIds.color.common_active, null));
                    ds.setUnderlineText(false);
                }
            }, ticketState.length() - 4, ticketState.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView)helper.getView(ResourceIds.id.mailStatus)).setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(ResourceIds.id.mailStatus, ticketState);
            helper.setText(ResourceIds.id.mailType, String.format(mContext.getResources().getString(ResourceIds.string.order_product_mail_type), item.shipmentInfo.name));
            // mailSerialNumber is a ToggleButton, so its text, textOn and textOff all get the same
            // formatted number to keep the label fixed when it is toggled.
            helper.setText(ResourceIds.id.mailSerialNumber, String.format(mContext.getResources().getString(ResourceIds.string.order_product_mail_serial_number), item.shipmentInfo.number));
            ((ToggleButton)helper.getView(ResourceIds.id.mailSerialNumber)).setTextOff(String.format(mContext.getResources().getString(ResourceIds.string.order_product_mail_serial_number), item.shipmentInfo.number));
            ((ToggleButton)helper.getView(ResourceIds.id.mailSerialNumber)).setTextOn(String.format(mContext.getResources().getString(ResourceIds.string.order_product_mail_serial_number), item.shipmentInfo.number));
            // The tracking button is shown only when a URL exists, and its click passes that URL
            // to onMailTrackOpened.
            if (TextUtils.isEmpty(item.shipmentInfo.url)) {
                helper.setGone(ResourceIds.id.mailInquire, false);
            } else {
                helper.setGone(ResourceIds.id.mailInquire, true);
                helper.getView(ResourceIds.id.mailInquire).setOnClickListener(v -> listener.onMailTrackOpened(item.shipmentInfo.url));
            }
            // Tapping the serial number hands the raw number, not the formatted text, to
            // onCopyMailSerialNumber.
            helper.getView(ResourceIds.id.mailSerialNumber)
                    .setOnClickListener(v -> listener.onCopyMailSerialNumber(item.shipmentInfo.number));
        } else {
            // Neither refund detail nor shipment: a null showRefundDetail removes the state row
            // and divider, while false shows the ticket status with a trailing four-character link
            // to the refund notice.
            if (item.showRefundDetail == null) {
                helper.setGone(ResourceIds.id.stateLayout, false);
                helper.setGone(ResourceIds.id.divider, false);
            } else {
                SpannableString ticketState = new SpannableString(String.format(mContext.getResources().getString(ResourceIds.string.order_ticket_status), item.ticketStatusDetail));
                ticketState.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.onOpenRefundNotice();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(ResourceIds.color.common_active, null));
                        ds.setUnderlineText(false);
                    }
                }, ticketState.length() - 4, ticketState.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ToggleButton) helper.getView(ResourceIds.id.ticketState)).setMovementMethod(LinkMovementMethod.getInstance());
                // Clears a click listener the reused holder may still have from the refund-detail
                // branch, so a tap no longer opens refund detail and the span link set up above
                // handles it instead.
                helper.getView(ResourceIds.id.ticketState).setOnClickListener(null);
                helper.setText(ResourceIds.id.ticketState, ticketState);
                ((ToggleButton) helper.getView(ResourceIds.id.ticketState)).setTextOn(ticketState);
                ((ToggleButton) helper.getView(ResourceIds.id.ticketState)).setTextOff(ticketState);
                helper.setGone(ResourceIds.id.stateLayout, true);
                helper.setGone(ResourceIds.id.divider, true);
            }
            // The mail layout is removed in both sub-cases of this branch.
            helper.setGone(ResourceIds.id.mailLayout, false);
        }
        // Clicks on openTicket go to the adapter's item-child click listener rather than to
        // OrderDetailAdapterListener; the button is shown only when showRedirectTickets is true,
        // and null counts as false.
        helper.addOnClickListener(ResourceIds.id.openTicket);
        helper.setGone(ResourceIds.id.openTicket, item.showRedirectTickets != null && item.showRedirectTickets);
    }

    public OrderDetailAdapter(@Nullable List<OrderProgramTicketDto> data, OrderDetailAdapterListener listener) {
        super(ResourceIds.layout.order_detail_item, data);
        this.listener = listener;
    }
}
