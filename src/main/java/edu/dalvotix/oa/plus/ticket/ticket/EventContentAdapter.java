/*
 * Binds each row of a ticket list: ticket rows show seat, price, plan, status, pickup method and
 * the action buttons that fit the ticket, and info rows show a category name. Each row is a
 * MultipleEventContentItem, whose item type selects both the layout and the branch of convert. For
 * ticket rows, visibility is decided in layers: first by the valid and virtual flags, then by
 * departmentId, then by ticketType, and inside electronic tickets by departmentId again. A later
 * layer overrides an earlier one for the same view. The formatting and layout are all done here,
 * but the button clicks are only registered, so the adapter's owner handles them.
 */
package edu.dalvotix.oa.plus.ticket.ticket;


import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;
import android.text.TextUtils;

public class EventContentAdapter extends BaseMultiItemQuickAdapter<MultipleEventContentItem,BaseViewHolder> {
    /**
     * Groups thousands with no fraction digits, so a price of 1234567 becomes "1,234,567" and 2500
     * becomes "2,500"; it is shared by every row this adapter binds.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * The layout for each row is chosen by matching getItemType against these registrations, so an
     * item whose type is not registered here has no layout to inflate.
     */
    public EventContentAdapter(List<MultipleEventContentItem> data) {
        super(data);
        addItemType(MultipleEventContentItem.TYPE_TICKET, R.layout.event_ticket_item);
        addItemType(MultipleEventContentItem.TYPE_INFO, R.layout.program_message_item);
    }

    /**
     * Rows are recycled, so a view this method does not set for the current item keeps whatever
     * state the previous item bound to it left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultipleEventContentItem item) {
        switch (item.getItemType()) {
            case MultipleEventContentItem.TYPE_TICKET:
                // Taken once per bind and used only for the expiry check on invalid virtual
                // tickets in department 0.
                DateTime now = new DateTime();
                // The expired-QR button starts hidden on every bind; only an invalid non-virtual
                // electronic ticket in department 0 brings it back further down.
                helper.setGone(R.id.showExpiredQRCode, false);
                // An invalid ticket loses the cancel-transfer button. A virtual one keeps the
                // function bar. A non-virtual one keeps it only when ticketType is 0, and also
                // loses the over and transfer views. A valid ticket always gets the function bar.
                if(!item.valid) {
                    if (item.virtual) {
                        helper.setGone(R.id.cancelTransfer, false);
                        helper.setGone(R.id.functionLayout, true);
                    } else { // 一般票的情況
                        helper.setGone(R.id.cancelTransfer, false);
                        // ticketType 0 is the electronic branch further down, so an invalid paper
                        // ticket loses the whole function bar.
                        helper.setGone(R.id.functionLayout, item.ticketContentDto.ticketType == 0);
                        helper.setGone(R.id.over, false);
                        helper.setGone(R.id.transfer, false); // 隱藏分票
                    }
                } else {
                    helper.setGone(R.id.functionLayout, true);
                }

                // A numbered seat needs all three parts. For example, floor "2", row "B" and
                // number "15" fill the three placeholders of purchase_seat; if any part is null or
                // empty, the section name is shown instead.
                if (!TextUtils.isEmpty(item.ticketContentDto.floorId) &&
                        !TextUtils.isEmpty(item.ticketContentDto.rowId) &&
                        !TextUtils.isEmpty(item.ticketContentDto.number)) {
                    helper.setText(R.id.seat, String.format(mContext.getResources().getString(R.string.purchase_seat), item.ticketContentDto.floorId, item.ticketContentDto.rowId, item.ticketContentDto.number));
                }else{
                    helper.setText(R.id.seat, item.ticketContentDto.sectionName);
                }

                // Sets the notice under the ticket from departmentId. A departmentId outside 0 to
                // 3 leaves the notice's visibility and text unchanged.
                switch (item.ticketContentDto.departmentId) {
                    case 0:
                        // For department 0, the notice is shown only for a valid, virtual,
                        // electronic ticket. Both ends of the duration are endDateTime, so the
                        // text names that single moment with its weekday.
                        helper.setGone(R.id.electornicNotice, item.virtual && (item.ticketContentDto.ticketType == 0) && item.valid);
                        helper.setText(R.id.electornicNotice,
                                String.format(mContext.getResources().getString(R.string.ticket_watch_duration_notice),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.endDateTime.getTime(), item.endDateTime.getTime(), true, null)));
                        break;
                    // Department 1 never shows the notice.
                    case 1:
                        helper.setGone(R.id.electornicNotice, false);
                        break;
                    // Department 2 shows the exchange-deadline notice only while the ticket is
                    // valid and not yet used.
                    case 2:
                        helper.setGone(R.id.electornicNotice, !item.ticketContentDto.isUsed && item.valid);
                        helper.setText(R.id.electornicNotice,
                                String.format(mContext.getResources().getString(R.string.ticket_exchange_duration_notice),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.endDateTime.getTime(), item.endDateTime.getTime(), true, null)));
                        break;
                    // Vouchers show the same kind of deadline notice as department 2, but with the
                    // voucher wording, and they also show when the voucher was used.
                    case 3: // 電子優惠券
                        helper.setGone(R.id.electornicNotice, !item.ticketContentDto.isUsed && item.valid);
                        helper.setText(R.id.electornicNotice,
                                String.format(mContext.getResources().getString(R.string.voucher_used_duration_notice),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.endDateTime.getTime(), item.endDateTime.getTime(), true, null)));
                        // 顯示已使用的優惠卷的時間
                        if(item.ticketContentDto.isUsed != null && item.ticketContentDto.isUsed && item.ticketContentDto.usedTime != null) {
                            // The used time is written only when isUsed is true and usedTime is
                            // present, with all three display flags of getDateExpression switched
                            // on.
                            if (item.ticketContentDto.isUsed && item.ticketContentDto.usedTime != null) {
                                helper.setText(R.id.useTime, String.format(mContext.getResources().getString(R.string.voucher_success_use_time),
                                        OpenArtsUtil.getInstance().getDateExpression(item.ticketContentDto.usedTime.getTime(), item.ticketContentDto.usedTime.getTime(),
                                                true, true, true)));
                            }
                        }
                        // Shown exactly when isUsed is true; when usedTime was null, the view
                        // keeps whatever text it already had.
                        helper.setGone(R.id.useTime, item.ticketContentDto.isUsed);
                        break;
                }
                // Vouchers show only the formatted price. Other departments show the section and
                // the price, for example "A" and "2,500".
                if (item.ticketContentDto.departmentId == 3) {
                    helper.setText(R.id.section,
                            String.format(mContext.getResources().getString(R.string.ticket_sale_price_info),
                                    formatter.format(item.ticketContentDto.price)));
                } else {
                    helper.setText(R.id.section,
                            String.format(mContext.getResources().getString(R.string.ticket_section_info),
                                    item.ticketContentDto.sectionName, formatter.format(item.ticketContentDto.price)));
                }

                helper.setText(R.id.plan,
                        String.format(mContext.getResources().getString(R.string.ticket_plan_info),
                                item.ticketContentDto.pricePlanName));

                // The colour string goes through Color.parseColor, which accepts forms such as
                // "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException for text it cannot
                // parse.
                helper.setText(R.id.state, item.ticketContentDto.ticketStatusDetail1);
                helper.setTextColor(R.id.state, Color.parseColor(item.ticketContentDto.ticketStatusColor1));

                // The serial-number line appears only when serialNum is non-empty.
                helper.setGone(R.id.printCode, !TextUtils.isEmpty(item.ticketContentDto.serialNum));
                helper.setText(R.id.printCode,
                        String.format(mContext.getResources().getString(R.string.order_serial_number), item.ticketContentDto.serialNum));

                // These ids only register child clicks; the taps reach the item-child click
                // listener that the adapter's owner sets, not any code here.
                helper.addOnClickListener(R.id.showQRCode); // 顯示 QRcode
                helper.addOnClickListener(R.id.transfer); // 轉讓
                helper.addOnClickListener(R.id.cancelTransfer); // 取消轉讓
                helper.addOnClickListener(R.id.detail); // 詳情

                helper.addOnClickListener(R.id.enterVirtualEvent); // 前往線上場次
                helper.addOnClickListener(R.id.showExpiredQRCode); // 顯示過期QRcode
                helper.addOnClickListener(R.id.exchangeCoupon); // 兌換券
                helper.addOnClickListener(R.id.showCoupon); // 查看券
                helper.addOnClickListener(R.id.useVoucher); // 核銷券

                //-------  根據票的類別名稱做下列的樣式顯示

                switch (item.ticketContentDto.ticketType) {
                    // Electronic ticket. The background turns to the invalid style once used, and
                    // a null isUsed counts as unused for the background.
                    case 0:  // 電子票
                        if(item.ticketContentDto.isUsed != null){
                            helper.setBackgroundRes(R.id.type,
                                    item.ticketContentDto.isUsed ? R.drawable.ticket_type_invalid
                                            : R.drawable.ticket_type_electronic_background);
                        } else
                            helper.setBackgroundRes(R.id.type, R.drawable.ticket_type_electronic_background);

                        helper.setText(R.id.type, R.string.ticket_type_electronic);
                        // The label is dimmed to the secondary text colour once the ticket is
                        // used, and stays white otherwise.
                        helper.setTextColor(R.id.type, item.ticketContentDto.isUsed ? mContext.getResources().getColor(R.color.common_text_secondary, null) :
                                mContext.getResources().getColor(R.color.white, null));

                        // The default warning is only for paper tickets, so it is always hidden
                        // for electronic ones.
                        helper.setGone(R.id.notice, false); // 隱藏預設警告

                        // While a transfer is pending, the QR, online-entry, exchange and voucher
                        // buttons are hidden and cancel-transfer is made visible. The department
                        // rules below do not run in that case.
                        if(item.ticketContentDto.isTransferring) { // 如果已轉讓
                            helper.setGone(R.id.showQRCode, false); // 隱藏所有動作按鈕
                            // setVisible makes the view visible or invisible without removing it
                            // from the layout, unlike setGone.
                            helper.setVisible(R.id.cancelTransfer, true);

                            helper.setGone(R.id.enterVirtualEvent, false); // 隱藏所有動作按鈕
                            helper.setGone(R.id.exchangeCoupon, false);
                            helper.setGone(R.id.useVoucher, false); // 隱藏整個券商動作
                        } else {
                            // 電子票根據部門不同設定
                            switch (item.ticketContentDto.departmentId) {
                                // Department 0 never shows the coupon buttons. The remaining
                                // buttons depend on whether the event is online and whether the
                                // ticket is valid.
                                case 0:
                                    helper.setGone(R.id.exchangeCoupon, false);
                                    helper.setGone(R.id.showCoupon, false);
                                    // For an online event, a valid ticket gets the enter button.
                                    // Inside this branch isTransferring is false, so the cancel
                                    // button is made invisible rather than gone.
                                    if(item.virtual) { // 是否為線上活動
                                        if (item.valid) {
                                            helper.setGone(R.id.enterVirtualEvent, true);
                                            helper.setGone(R.id.over, false);
                                            helper.setGone(R.id.showQRCode, false);
                                            helper.setVisible(R.id.cancelTransfer, item.ticketContentDto.isTransferring);
                                            helper.setGone(R.id.useVoucher, false);
                                        } else {
                                            // For an invalid online ticket, the enter button stays
                                            // available only while isExpired returns false for the
                                            // current time against endDateTime.
                                            helper.setGone(R.id.enterVirtualEvent, !OpenArtsUtil.getInstance().isExpired(now.toDate(), item.endDateTime));
                                            helper.setGone(R.id.over, false);
                                            helper.setGone(R.id.showQRCode, false);
                                            helper.setGone(R.id.cancelTransfer, false);
                                            helper.setGone(R.id.useVoucher, false);
                                        }
                                    } else {
                                        // A valid in-person ticket shows only its QR code among
                                        // the action buttons.
                                        if(item.valid) {
                                            helper.setGone(R.id.enterVirtualEvent, false);
                                            helper.setGone(R.id.showQRCode, true);
                                            helper.setGone(R.id.cancelTransfer, false);
                                            helper.setGone(R.id.useVoucher, false);

                                        } else {
                                            // An invalid in-person ticket hides the normal QR
                                            // button and shows the expired-QR one instead.
                                            helper.setGone(R.id.enterVirtualEvent, false);
                                            helper.setGone(R.id.showQRCode, false);
                                            helper.setGone(R.id.cancelTransfer, false);
                                            helper.setVisible(R.id.showExpiredQRCode, true);
                                            helper.setGone(R.id.useVoucher, false);
                                        }
                                    }

                                    break;
                                // Department 1 changes nothing here, so its buttons keep the state
                                // set by the earlier validity and department steps.
                                case 1:
                                    break;
                                // Department 2 has no QR code. It offers exchange while valid and
                                // unused, and view-coupon once used and still valid. Since this
                                // branch only runs when the ticket is not transferring, the cancel
                                // button ends up hidden.
                                case 2: // 看不到 QR Code
                                    helper.setGone(R.id.showQRCode, false);
                                    helper.setGone(R.id.exchangeCoupon, item.valid && !item.ticketContentDto.isUsed);
                                    helper.setGone(R.id.showCoupon, item.ticketContentDto.isUsed && item.valid);
                                    helper.setGone(R.id.cancelTransfer, item.ticketContentDto.isTransferring);
                                    helper.setGone(R.id.useVoucher, false);
                                    break;
                                // Department 3 offers only the voucher-use button, and only while
                                // it is valid and unused.
                                case 3: // 電子票券
                                    helper.setGone(R.id.showQRCode, false);
                                    helper.setGone(R.id.useVoucher, !item.ticketContentDto.isUsed && item.valid);
                                    helper.setGone(R.id.exchangeCoupon, false);
                                    helper.setGone(R.id.showCoupon, false);
                                    helper.setGone(R.id.cancelTransfer, item.ticketContentDto.isTransferring);
                                    break;
                            }
                        }
                        // Reads as (transferring or used) ? hidden : valid. For example, not
                        // transferring, unused and valid gives a visible transfer button, while
                        // any used ticket hides it.
                        helper.setGone(R.id.transfer, item.ticketContentDto.isTransferring || item.ticketContentDto.isUsed ? false : item.valid); // 已轉讓或已使用就不能轉讓

                        break;
                    // Paper ticket. The background follows the same rule as electronic tickets,
                    // using the paper drawable.
                    case 1: // 紙本票
                        if(item.ticketContentDto.isUsed != null){
                            helper.setBackgroundRes(R.id.type,
                                    item.ticketContentDto.isUsed ? R.drawable.ticket_type_invalid
                                            : R.drawable.ticket_type_paper_background);
                        } else
                            helper.setBackgroundRes(R.id.type, R.drawable.ticket_type_paper_background);

                        helper.setText(R.id.type, R.string.ticket_type_paper);
                        // The label is dimmed when the ticket is used, or when isUsed is set and
                        // the status text contains the mail status string; otherwise it is white.
                        helper.setTextColor(R.id.type, (item.ticketContentDto.isUsed != null && item.ticketContentDto.isUsed) ||
                                (item.ticketContentDto.isUsed != null && !TextUtils.isEmpty(item.ticketContentDto.ticketStatusDetail1) &&
                                        item.ticketContentDto.ticketStatusDetail1.contains(mContext.getResources().getString(R.string.ticket_state_mail)))
                                ? mContext.getResources().getColor(R.color.common_text_secondary, null) :
                                mContext.getResources().getColor(R.color.white, null));


                        // Paper tickets never show QR, transfer, cancel-transfer or over. The
                        // default warning is shown only while the ticket is valid.
                        helper.setGone(R.id.showQRCode, false);
                        helper.setGone(R.id.transfer, false);
                        helper.setGone(R.id.cancelTransfer, false);
                        helper.setGone(R.id.notice, item.valid); // 有效票才顯示預設警告
                        helper.setGone(R.id.over, false);
                        break;
                }

                // 設定取票方式
                if (item.ticketContentDto.purchaseTicketType != null) {

                    // Codes 5, 6 and 7 choose the electronic, paper and mail pickup text. Any
                    // other code leaves the view's previous text in place but still shows it.
                    TextView noticeView = helper.getView(R.id.pickupType);
                    switch (item.ticketContentDto.purchaseTicketType) {
                        case 5: //電子票
                            noticeView.setText(mContext.getResources().getString(R.string.ticket_detail_pickup_type_electronic));
                            break;
                        case 6: // 紙本票
                            String noticeText = mContext.getString(R.string.ticket_detail_pickup_type_paper);
                            SpannableString spannableString = new SpannableString(noticeText);
                            // The span covers the last five characters of the paper notice, for
                            // example characters 15 to 20 of a 20-character text. The string must
                            // be at least five characters long, or setSpan throws.
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    String txUrl = "https://tickets.example/location";
                                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(txUrl));
                                    mContext.startActivity(webIntent);
                                }
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(true);
                                    ds.setColor(mContext.getResources().getColor(R.color.common_text_primary, null));
                                }
                            };
                            // 文字最後五個字元為連結
                            spannableString.setSpan(clickableSpan,
                                    noticeText.length() - 5,
                                    noticeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The link opens a web page through an ACTION_VIEW intent started from
                            // the adapter's context.
                            noticeView.setText(spannableString);
                            // Without LinkMovementMethod the TextView does not pass taps to the
                            // ClickableSpan, so the link would not respond.
                            noticeView.setMovementMethod(LinkMovementMethod.getInstance());
                            break;
                        case 7: // 郵寄
                            noticeView.setText(mContext.getResources().getString(R.string.ticket_detail_pickup_type_mail));
                            break;
                    }
                    // A null purchaseTicketType makes the pickup line invisible but keeps its
                    // space in the layout, because setVisible is used rather than setGone.
                    helper.setVisible(R.id.pickupType, true);

                } else {
                    helper.setVisible(R.id.pickupType, false);

                }
                //-----------------------------
                break;
            // Info row: only the category name is bound. It is bold while readStatus is 0, and
            // normal for any other value or for null.
            case MultipleEventContentItem.TYPE_INFO:

                helper.setText(R.id.name, item.programInfoOptionDto.categoryName); // 設定預設

                // defaultFromStyle returns the system default typeface in bold or normal weight.
                Typeface fontSemiBold = Typeface.defaultFromStyle(Typeface.BOLD);
                Typeface fontLight = Typeface.defaultFromStyle(Typeface.NORMAL);
                ((TextView) helper.getView(R.id.name)).setTypeface((item.programInfoOptionDto.readStatus != null && item.programInfoOptionDto.readStatus == 0) ? fontSemiBold : fontLight);
                break;
        }
    }
}
