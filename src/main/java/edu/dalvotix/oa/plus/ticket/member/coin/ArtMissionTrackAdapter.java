/*
 * Binds each coin record to one list row. The title is chosen by comparing the record's
 * transaction name with localized strings. Order-discount and ticket-refund rows get a tappable,
 * underlined order number that calls back to the listener, expired rows append the task name, and
 * other rows may show a not-yet-valid label. Each row then fills an optional subtitle (task code
 * or refund-detail link), the receive time, the validity period and the amount. The listener
 * passed at construction receives every tap.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import org.joda.time.DateTime;

import android.text.TextUtils;

public class ArtMissionTrackAdapter extends BaseQuickAdapter<CoinRecordDto, BaseViewHolder> {
    /**
     * Groups thousands and keeps at most one decimal digit, e.g. 1234.56 becomes "1,234.6", 5.0
     * becomes "5" and -30 becomes "-30".
     */
    private NumberFormat formatter = new DecimalFormat("#,###.#");
    /**
     * Called without a null check from the order-number spans and the refund-detail subtitle, so
     * rows of those kinds need a non-null listener.
     */
    private ArtMissionTrackAdapterListener listener;

    /**
     * onOrderIdClicked gets only orderId, even for refund rows whose text also shows the sub
     * number; onReturnDetailClicked gets the whole record.
     */
    public interface ArtMissionTrackAdapterListener {
        void onOrderIdClicked(@NonNull String orderId);
        void onReturnDetailClicked(@NonNull CoinRecordDto record);
    }

    /**
     * The data list may be null; the row layout is handed to BaseQuickAdapter, which inflates it
     * for each row.
     */
    public ArtMissionTrackAdapter(@Nullable List<CoinRecordDto> data, ArtMissionTrackAdapterListener listener) {
        super(ResourceIds.layout.art_coin_track_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinRecordDto item) {
        // The holder is never reused, so state set only in some branches below (subtitle click
        // listener, receive time, notValidYet visibility) cannot carry over from a previously
        // bound record.
        helper.setIsRecyclable(false);

        // The row kind is picked by txName, which must be non-null since equals is called on it.
        if(item.txName.equals(mContext.getResources().getString(ResourceIds.string.art_coin_mission_track_type_order_discount))){
            // The span starts at length minus orderId length, so it covers exactly the order id: a
            // 4-char txName and orderId "A123" give 9 chars, and the span covers 5..9.
            SpannableString spanS = new SpannableString(item.txName + " " + item.orderId);
            spanS.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    listener.onOrderIdClicked(item.orderId);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Paints the link color and turns off the ClickableSpan's own underline; the
                    // UnderlineSpan added next draws the underline instead.
                    ds.setColor(mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                    ds.setUnderlineText(false);
                }
            }, spanS.length() - item.orderId.length(), spanS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            UnderlineSpan underlineSpan = new UnderlineSpan();
            spanS.setSpan(underlineSpan, spanS.length() - item.orderId.length(), spanS.length(), 0);

            ((TextView)helper.getView(ResourceIds.id.title)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView)helper.getView(ResourceIds.id.title)).setText(spanS);
        }else if(item.txName.equals(mContext.getResources().getString(ResourceIds.string.art_coin_mission_track_type_order_ticket_refund))){
            // The span start subtracts orderId, subNumber and 1 for the hyphen, so it covers
            // "orderId-subNumber": orderId "A12" with subNumber "3" gives a 5-char suffix, 3+1+1.
            SpannableString spanS = new SpannableString(item.txName + " "+ item.orderId + "-"+ item.subNumber);
            spanS.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    listener.onOrderIdClicked(item.orderId);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                    ds.setUnderlineText(false);
                }
            }, spanS.length() - item.orderId.length() - item.subNumber.length() -1, spanS.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            UnderlineSpan underlineSpan = new UnderlineSpan();
            spanS.setSpan(underlineSpan, spanS.length() - item.orderId.length() - item.subNumber.length() -1, spanS.length(), 0);

            ((TextView)helper.getView(ResourceIds.id.title)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView)helper.getView(ResourceIds.id.title)).setText(spanS);
        }else if(item.txName.equals(mContext.getResources().getString(ResourceIds.string.art_coin_mission_track_type_expired))){
            helper.setText(ResourceIds.id.title, item.txName + " " + item.taskName);
        }else{
            // Only this branch touches notValidYet; the other title kinds keep the layout's own
            // visibility.
            helper.setText(ResourceIds.id.title, item.txName);
            // BaseQuickAdapter's setGone(id, visible) shows the view when passed true, so the
            // label is hidden when isStart returns true and shown otherwise.
            if(OpenArtsUtil.getInstance().isStart(new DateTime().toDate(), item.availableStartDateTime)){
                helper.setGone(ResourceIds.id.notValidYet, false);
            }else {
                helper.setGone(ResourceIds.id.notValidYet, true);
            }
        }

        // The visibility is read after the branches above, giving 5dp of top margin when the label
        // shows and 20dp when it doesn't; the title's layout params must be MarginLayoutParams for
        // the cast.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)helper.getView(ResourceIds.id.title).getLayoutParams();
        if(helper.getView(ResourceIds.id.notValidYet).getVisibility() == View.VISIBLE){
            layoutParams.topMargin = OpenArtsUtil.getInstance().dpToPx(mContext, 5);
        }else{
            layoutParams.topMargin = OpenArtsUtil.getInstance().dpToPx(mContext, 20);
        }
        helper.getView(ResourceIds.id.title).setLayoutParams(layoutParams);

        // Subtitle priority: a task code wins, then the refund-detail link, else the subtitle is
        // hidden; a refund record with a task code gets no detail click listener.
        if(!TextUtils.isEmpty(item.taskCode)){
            helper.setGone(ResourceIds.id.subTitle, true);
            helper.setTextColor(ResourceIds.id.subTitle, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
            helper.setText(ResourceIds.id.subTitle, item.taskCode);
        }else if(item.txName.equals(mContext.getResources().getString(ResourceIds.string.art_coin_mission_track_type_order_ticket_refund))){
            helper.setGone(ResourceIds.id.subTitle, true);
            helper.setTextColor(ResourceIds.id.subTitle, mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
            helper.setText(ResourceIds.id.subTitle, mContext.getResources().getString(ResourceIds.string.art_coin_return_detail));
            helper.getView(ResourceIds.id.subTitle).setOnClickListener(view -> listener.onReturnDetailClicked(item));
        }else{
            helper.setGone(ResourceIds.id.subTitle, false);
        }

        // When updatedTime is null the receive-time text is left as inflated.
        if(item.updatedTime != null){
            helper.setText(ResourceIds.id.receiveTime, OpenArtsUtil.getInstance().getDateExpression(item.updatedTime.getTime(), false, true));
        }

        //有效期限
        if(item.availableStartDateTime != null && item.availableEndDateTime != null){
            // Shown only when both ends of the validity range exist; the range expression is
            // passed into the duration string resource through String.format.
            helper.setText(ResourceIds.id.duration, String.format(mContext.getResources().getString(ResourceIds.string.art_coin_record_duration), OpenArtsUtil.getInstance().getDateExpression(
                    item.availableStartDateTime.getTime(),
                    item.availableEndDateTime.getTime(),
                    false, false, false)));
            helper.setGone(ResourceIds.id.duration, true);
        }else{
            helper.setGone(ResourceIds.id.duration, false);
        }

        // Positive amounts use the primary text color, while zero and negative amounts use the
        // active color; both use the same formatter, e.g. -12.34 shows as "-12.3".
        if(item.amount > 0.0){
            helper.setTextColor(ResourceIds.id.point, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
            helper.setText(ResourceIds.id.point, formatter.format(item.amount));
        }else{
            helper.setTextColor(ResourceIds.id.point, mContext.getResources().getColor(ResourceIds.color.common_active, null));
            helper.setText(ResourceIds.id.point, formatter.format(item.amount));
        }
    }
}
