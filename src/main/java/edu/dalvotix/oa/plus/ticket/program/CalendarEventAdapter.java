/*
 * Binds one list row per event of a chosen calendar day: the start time in the Asia/Shanghai zone,
 * an optional description, and a look that depends on the sale state. convert builds the time line
 * and registers the two select buttons as child clicks, then hands the row to setUIState.
 * setUIState switches on the event's sale state to set the background's selected flag, the
 * remaining-count text and which buttons show. Rows are recycled, so each branch rewrites the
 * views it touches; the host listens for child clicks to act on the select and add-to-calendar
 * buttons.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.content.res.ColorStateList;
import android.text.TextUtils;

import org.joda.time.DateTime;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import org.joda.time.DateTimeZone;

public class CalendarEventAdapter extends BaseQuickAdapter<EventDto, BaseViewHolder> {
    public CalendarEventAdapter(@Nullable List<EventDto> data) {
        super(ResourceIds.layout.calendar_event_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventDto item) {
        // getTime() is multiplied by 1000 to get epoch milliseconds, so the stored value is
        // treated as seconds; a value of 1,600,000,000 becomes 1,600,000,000,000 ms. The fixed
        // Asia/Shanghai zone makes the shown clock time the same whatever the device's zone.
        DateTime startTime = new DateTime(item.startDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
        // 24-hour pattern: five past seven in the evening prints as 19:05.
        String date = startTime.toString("HH:mm");
        // TextUtils.isEmpty is true for null as well as for an empty string, so the space and
        // description are appended only when the description has text.
        if (!TextUtils.isEmpty(item.description)) {
            date += " " + item.description;
        }
        helper.setText(ResourceIds.id.content, date);
        // Both select buttons report through the adapter's item-child click listener, which
        // receives the view id and row position; they are registered on every bind, whatever the
        // sale state.
        helper.addOnClickListener(ResourceIds.id.autoSelect);
        helper.addOnClickListener(ResourceIds.id.manualSelect);
        setUIState(helper, item.getSaleState(), item);
    }

    /**
     * Each case sets the background's selected flag: false only for AVAILABLE, true for every
     * other state. With showRemainingQuantity set, the count is formatted from the program_remain
     * string and, outside AVAILABLE, followed by " / " and a state label; otherwise remainCount is
     * hidden. In this view holder, setGone(id, true) makes the view visible and false sets it
     * GONE.
     */
    private void setUIState(BaseViewHolder helper, OpenArtsUtil.SaleState saleState, EventDto eventDto) {
        switch (saleState) {
            case AVAILABLE:
                helper.getView(ResourceIds.id.background).setSelected(false);
                // Only this branch sets remainCount's text colour; the other branches replace its
                // text but leave its colour alone.
                helper.setTextColor(ResourceIds.id.remainCount, mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null));
                // The add-to-calendar button is made visible only in the PRESALE branch; here it
                // is hidden.
                helper.setGone(ResourceIds.id.addToCalendar, false);
                if (eventDto.showRemainingQuantity) {
                    helper.setGone(ResourceIds.id.remainCount, true);
                    // eventDto.quantity is read only when showRemainingQuantity is true, so it
                    // must be non-null in that case.
                    String remaining = String.format(mContext.getResources().getString(ResourceIds.string.program_remain), eventDto.quantity.remainingQuantity);
                    helper.setText(ResourceIds.id.remainCount, remaining);
                } else {
                    helper.setGone(ResourceIds.id.remainCount, false);
                }
                // The select-button bar is visible only when seatingType equals
                // SELECT_TYPE_MANUAL_AUTO and hidden for any other seating type.
                helper.setGone(ResourceIds.id.functionLayout, eventDto.seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO);
                // A recycled row may last have shown a presale or sold-out event: the select buttons
                // go back to the layout's look, no background and the theme's text colours.
                ColorStateList layoutTextColors = new TextView(mContext).getTextColors();
                helper.getView(ResourceIds.id.autoSelect).setBackground(null);
                helper.<TextView>getView(ResourceIds.id.autoSelect).setTextColor(layoutTextColors);
                helper.getView(ResourceIds.id.manualSelect).setBackground(null);
                helper.<TextView>getView(ResourceIds.id.manualSelect).setTextColor(layoutTextColors);
                break;
            // Presale rows show the add-to-calendar button and give both select buttons the
            // outlined drawable with the active colour.
            case PRESALE:
                helper.getView(ResourceIds.id.background).setSelected(true);
                if (eventDto.showRemainingQuantity) {
                    helper.setGone(ResourceIds.id.remainCount, true);
                    String disabled = String.format(mContext.getResources().getString(ResourceIds.string.program_remain), eventDto.quantity.remainingQuantity) +
                            " / " +
                            mContext.getResources().getString(ResourceIds.string.program_sale_state_preview);
                    SpannableString ss1=  new SpannableString(disabled);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_active, null));
                    // The span colours only the last four characters of the combined string, which
                    // fall in the appended preview label; for a 20-character string it covers
                    // indexes 16 through 19.
                    ss1.setSpan(span, ss1.length() - 4, ss1.length(), 0);
                    helper.setText(ResourceIds.id.remainCount,ss1);
                } else {
                    helper.setGone(ResourceIds.id.remainCount, false);
                }

                helper.setGone(ResourceIds.id.addToCalendar, true);
                // This is the only branch that registers the add-to-calendar button for child
                // clicks, matching the only branch that makes it visible.
                helper.addOnClickListener(ResourceIds.id.addToCalendar);
                helper.setGone(ResourceIds.id.functionLayout, eventDto.seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO);
                helper.getView(ResourceIds.id.autoSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                helper.getView(ResourceIds.id.manualSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                break;
            // Sold-out rows style the select buttons as presale rows do but keep the
            // add-to-calendar button hidden.
            case SOLD_OUT:
                helper.getView(ResourceIds.id.background).setSelected(true);
                if (eventDto.showRemainingQuantity) {
                    helper.setGone(ResourceIds.id.remainCount, true);
                    String disabled = String.format(mContext.getResources().getString(ResourceIds.string.program_remain),
                            eventDto.quantity.remainingQuantity) + " / " + mContext.getResources().getString(ResourceIds.string.program_sale_state_sold_out);
                    SpannableString ss1=  new SpannableString(disabled);
                    ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_active, null));
                    // Here only the final two characters are coloured, such as indexes 18 and 19
                    // of a 20-character string.
                    ss1.setSpan(span, ss1.length() - 2, ss1.length(), 0);
                    helper.setText(ResourceIds.id.remainCount,ss1);
                } else {
                    helper.setGone(ResourceIds.id.remainCount, false);
                }
                helper.setGone(ResourceIds.id.addToCalendar, false);
                helper.getView(ResourceIds.id.manualSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                helper.setTextColor(ResourceIds.id.manualSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                helper.getView(ResourceIds.id.autoSelect).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.common_button_holo_background, null));
                helper.setTextColor(ResourceIds.id.autoSelect, mContext.getResources().getColor(ResourceIds.color.common_active, null));
                break;
            // PAUSE, DEPRECATE, SALE_OVER and CANCEL share one shape: the state label is appended
            // as plain text with no coloured span, and the add-to-calendar button is hidden; they
            // set neither the select buttons nor the function bar.
            case PAUSE:
                helper.getView(ResourceIds.id.background).setSelected(true);
                if (eventDto.showRemainingQuantity) {
                    helper.setGone(ResourceIds.id.remainCount, true);
                    String disabled = String.format(mContext.getResources().getString(ResourceIds.string.program_remain),
                            eventDto.quantity.remainingQuantity) +
                            " / " +
                            mContext.getResources().getString(ResourceIds.string.sale_state_sold_pause);
                    helper.setText(ResourceIds.id.remainCount, disabled);
                } else {
                    helper.setGone(ResourceIds.id.remainCount, false);
                }
                helper.setGone(ResourceIds.id.addToCalendar, false);
                break;
            case DEPRECATE:
                helper.getView(ResourceIds.id.background).setSelected(true);
                if (eventDto.showRemainingQuantity) {
                    helper.setGone(ResourceIds.id.remainCount, true);
                    String disabled = String.format(mContext.getResources().getString(ResourceIds.string.program_remain),
                            eventDto.quantity.remainingQuantity) +
                            " / " +
                            mContext.getResources().getString(ResourceIds.string.sale_state_sold_over);
                    helper.setText(ResourceIds.id.remainCount, disabled);
                } else {
                    helper.setGone(ResourceIds.id.remainCount, false);
                }
                helper.setGone(ResourceIds.id.addToCalendar, false);
                break;
            case SALE_OVER:
                helper.getView(ResourceIds.id.background).setSelected(true);
                if (eventDto.showRemainingQuantity) {
                    helper.setGone(ResourceIds.id.remainCount, true);
                    String disabled = String.format(mContext.getResources().getString(ResourceIds.string.program_remain),
                            eventDto.quantity.remainingQuantity) +
                            " / " +
                            mContext.getResources().getString(ResourceIds.string.sale_state_sale_over);
                    helper.setText(ResourceIds.id.remainCount, disabled);
                } else {
                    helper.setGone(ResourceIds.id.remainCount, false);
                }
                helper.setGone(ResourceIds.id.addToCalendar, false);
                break;
            case CANCEL:
                helper.getView(ResourceIds.id.background).setSelected(true);
                if (eventDto.showRemainingQuantity) {
                    helper.setGone(ResourceIds.id.remainCount, true);
                    String disabled = String.format(mContext.getResources().getString(ResourceIds.string.program_remain),
                            eventDto.quantity.remainingQuantity) +
                            " / " +
                            mContext.getResources().getString(ResourceIds.string.program_sale_state_sold_cancel);
                    helper.setText(ResourceIds.id.remainCount, disabled);
                } else {
                    helper.setGone(ResourceIds.id.remainCount, false);
                }
                helper.setGone(ResourceIds.id.addToCalendar, false);
                break;
            // INVALID changes only the background's selected flag and leaves remainCount and the
            // buttons as the holder already has them.
            case INVALID:
                helper.getView(ResourceIds.id.background).setSelected(true);
                break;
        }
    }
}
