/*
 * Binds a sectioned ticket list in which header rows show a date string and item rows fill a
 * ticket card from a TicketDto. convert decides each view's visibility and text from nullable
 * fields. The ticket's valid flag picks which counts appear and which background colour is used.
 * Rows are recycled, so a view that a branch leaves untouched keeps whatever the previous bind
 * gave it.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.TicketDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.common.base.Strings;

public class TicketAdapter extends BaseSectionQuickAdapter<TicketSection, BaseViewHolder> {
    /**
     * Groups thousands using the default locale's symbols, so 12345 becomes "12,345" where the
     * separator is a comma.
     */
    private final NumberFormat formatter = new DecimalFormat("#,###");

    public TicketAdapter(List<TicketSection> data) {
        // The item layout comes first and the section header layout second.
        super(ResourceIds.layout.ticket_item, ResourceIds.layout.ticket_section_header, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketSection item) {
        // Rows with no ticket are left exactly as the previous bind left them.
        if (item.t == null) {
            return;
        }

        // setGone(id, true) shows the view, so the badge shows when isHasNew is true, and a null
        // value leaves it unchanged.
        if (item.t.isHasNew != null)
            helper.setGone(ResourceIds.id.hasMessage, item.t.isHasNew);
        if (!Strings.isNullOrEmpty(item.t.imageUrl)) {
            // Corners are rounded with a 3 dp radius converted to pixels, and with no URL the
            // image view keeps any image it already had.
            GlideApp.with(mContext)
                    .load(item.t.imageUrl)
                    .transform(new RoundedCorners(OpenArtsUtil.getInstance()
                            .dpToPx(mContext, 3)))
                    .into((ImageView) helper.getView(ResourceIds.id.programImage));
        }
        // A null valid flag counts as invalid here and in every later check. Invalid tickets hide
        // both count views, and the unprinted count is decided again below.
        if (item.t != null && item.t.getValid() != null && item.t.getValid()) {
            if (item.t.quantity != null) {
                helper.setText(ResourceIds.id.totalCount, String.format(mContext.getResources().getString(ResourceIds.string.ticket_total_count), formatter.format(item.t.quantity)));
            }
        } else {
            helper.setGone(ResourceIds.id.totalCount, false);
            helper.setGone(ResourceIds.id.unPrintCount, false);
        }
        // The unprinted count shows only for a valid ticket with a positive count; for example,
        // 1200 is formatted to "1,200" and placed into the ticket_unprint_ticket_count template.
        if (item.t.unprintedQuantity != null && item.t.unprintedQuantity > 0 && item.t.getValid() != null && item.t.getValid()) {
            helper.setGone(ResourceIds.id.unPrintCount, true);
            helper.setText(ResourceIds.id.unPrintCount, String.format(mContext.getResources().getString(ResourceIds.string.ticket_unprint_ticket_count), formatter.format(item.t.unprintedQuantity)));
        } else {
            helper.setGone(ResourceIds.id.unPrintCount, false);
        }
        // startDateTime and endDateTime are both dereferenced without a check, so a ticket must
        // have both set.
        helper.setText(ResourceIds.id.programDate, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.t.startDateTime.getTime(), item.t.endDateTime.getTime(), true, null));
        // The description shows only when it is non-empty.
        helper.setGone(ResourceIds.id.description, !Strings.isNullOrEmpty(item.t.eventDescription));
        if (!Strings.isNullOrEmpty(item.t.eventDescription)){
            helper.setText(ResourceIds.id.description,item.t.eventDescription);
        }
        // Any non-null, non-zero status shows the view, but only status 2 sets its text here; the
        // others show it empty rather than the text a recycled row left.
        helper.setGone(ResourceIds.id.status, item.t.eventStatus != null && item.t.eventStatus != 0);
        helper.setText(ResourceIds.id.status, "");
        if (item.t.eventStatus != null && item.t.eventStatus == 2) {
            helper.setText(ResourceIds.id.status, ResourceIds.string.event_status_cancel);
        }
        if (!Strings.isNullOrEmpty(item.t.venueName)) {
            helper.setText(ResourceIds.id.programVenue, item.t.venueName);
        }
        if (!Strings.isNullOrEmpty(item.t.programName)) {
            helper.setText(ResourceIds.id.programName, item.t.programName);
        }

        // getColor with a theme argument needs API 23 or later; a valid ticket gets the valid
        // background, while a false or null flag gets the invalid one.
        helper.getView(ResourceIds.id.imageLayout).setBackgroundColor(item.t.getValid() != null && item.t.getValid()
                ? mContext.getResources().getColor(ResourceIds.color.ticket_valid_background, null)
                : mContext.getResources().getColor(ResourceIds.color.ticket_invalid_background, null));

        // The today tab shows only when isToday is true, and a false or null value hides it.
        if (item.t != null && item.t.isToday != null) {
            helper.setGone(ResourceIds.id.todayTab, item.t.isToday);
        } else {
            helper.setGone(ResourceIds.id.todayTab, false);
        }
        // The online tab follows the same rule, using isVirtualVenue.
        if (item.t != null && item.t.isVirtualVenue != null && item.t != null) {
            helper.setGone(ResourceIds.id.onlineTab, item.t.isVirtualVenue);
        } else {
            helper.setGone(ResourceIds.id.onlineTab, false);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TicketSection item) {
        // Header rows take their text from the section's header string.
        helper.setText(ResourceIds.id.date, item.header);
    }
}
