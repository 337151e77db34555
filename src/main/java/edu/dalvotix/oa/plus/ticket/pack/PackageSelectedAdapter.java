/*
 * Binds ProgramEventDto items into package_selected_item rows. convert picks one of two layouts by
 * the event's type. Type 0 shows a date-and-venue line with hint wording, and every other type
 * shows a single title chosen by departmentId. Hint wordings have 張數 replaced by 數量 before
 * display, and text colours are parsed from colour strings on the item.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

public class PackageSelectedAdapter extends BaseQuickAdapter<ProgramEventDto, BaseViewHolder> {
    /**
     * Registers package_selected_item as the row layout for every item in data.
     */
    public PackageSelectedAdapter(@Nullable List<ProgramEventDto> data) {
        super(ResourceIds.layout.package_selected_item, data);
    }

    /**
     * Row views are reused, so both branches set the visibility of all four of event, eventInfo,
     * eventHintWording and divider, and no visibility from an earlier item carries over.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProgramEventDto item) {
        // for ticketing type = 0
        if (item.type == 0) {
            // setGone takes a visibility flag, so false hides the title line, which only the other
            // branch uses.
            helper.setGone(ResourceIds.id.event, false);
            helper.setText(ResourceIds.id.quantity, item.programHintWording.replace("張數", "數量"));
            helper.setTextColor(ResourceIds.id.quantity, Color.parseColor(item.programHintColor));
            // The start time is passed as both ends of the range, so a single moment is shown,
            // followed directly by venueName with no separator.
            helper.setText(ResourceIds.id.eventInfo, OpenArtsUtil.getInstance().getDateExpression(item.startTime.getTime(), item.startTime.getTime(), true, true, true) + item.venueName);
            helper.setText(ResourceIds.id.eventHintWording, item.eventHintWording.replace("張數", "數量"));
            helper.setGone(ResourceIds.id.eventInfo, true);
            helper.setGone(ResourceIds.id.eventHintWording, true);
            helper.setGone(ResourceIds.id.divider, true);
        }
        else {
            // With a null departmentId, the title and quantity text stay empty; visibility and the
            // colours below are still applied.
            helper.setText(ResourceIds.id.event, "");
            helper.setText(ResourceIds.id.quantity, "");
            // Departments 1 and 3 use the product format and 0 and 2 the event format; any other
            // id leaves the two cleared texts empty.
            if (item.departmentId != null) {
                switch (item.departmentId) {
                    case 1:
                        // A null description or venueName becomes an empty string, so the title
                        // holds their plain concatenation.
                        helper.setText(ResourceIds.id.event, String.format(mContext.getResources().getString(ResourceIds.string.package_selected_product), (item.description == null ? "" : item.description) + (item.venueName == null ? "" : item.venueName)));
                        helper.setText(ResourceIds.id.quantity, item.eventHintWording.replace("張數", "數量"));
                        break;
                    case 2:
                    case 0:
                        helper.setText(ResourceIds.id.event, String.format(mContext.getResources().getString(ResourceIds.string.package_selected_event), OpenArtsUtil.getInstance().getDateExpression(item.startTime.getTime(), true, true), item.venueName));
                        helper.setText(ResourceIds.id.quantity, item.eventHintWording.replace("張數", "數量"));
                        break;
                    case 3:
                        helper.setText(ResourceIds.id.event, String.format(mContext.getResources().getString(ResourceIds.string.package_selected_product), OpenArtsUtil.getInstance().getDateExpression(item.startTime.getTime(), item.startTime.getTime(), true, true, true)));
                        helper.setText(ResourceIds.id.quantity, item.eventHintWording.replace("張數", "數量"));
                        break;
                }
            }
            // This is the reverse of the type 0 layout: only the title line shows, and the info
            // line, its hint and the divider are hidden.
            helper.setGone(ResourceIds.id.event, true);
            helper.setGone(ResourceIds.id.eventInfo, false);
            helper.setGone(ResourceIds.id.eventHintWording, false);
            helper.setGone(ResourceIds.id.divider, false);
            // parseColor throws IllegalArgumentException when eventHintColor is not a recognised
            // colour string.
            helper.setTextColor(ResourceIds.id.event, Color.parseColor(item.eventHintColor));
            helper.setTextColor(ResourceIds.id.quantity, Color.parseColor(item.eventHintColor));
        }
    }
}
