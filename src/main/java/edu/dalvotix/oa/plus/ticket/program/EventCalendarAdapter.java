/*
 * Lays out a month grid as a multi-type list of week headers, empty cells and day cells, and
 * reports taps on days that have events to the listener as the day number.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class EventCalendarAdapter extends BaseMultiItemQuickAdapter<MultipleCalendarItem, BaseViewHolder> {

    public interface EventCalendarAdapterListener {
        void onDaySelected(int index);
    }


    private EventCalendarAdapterListener listener;

    public EventCalendarAdapter(List<MultipleCalendarItem> data, EventCalendarAdapterListener listener) {
        super(data);
        this.listener = listener;
        // 0: week header, 1: empty cell, 2: day with events, 3: day without events
        addItemType(0, ResourceIds.layout.calendar_week_item);
        addItemType(1, ResourceIds.layout.calendar_empty_item);
        addItemType(2, ResourceIds.layout.calendar_day_with_event);
        addItemType(3, ResourceIds.layout.calendar_day_without_event);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleCalendarItem item) {
        // Empty cells (type 1) get no binding, and only type 2 cells get a click handler.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(ResourceIds.id.day, item.text);
                break;
            case 3:
                helper.setText(ResourceIds.id.day, item.text);
                break;
            case 2:
                helper.setText(ResourceIds.id.day, item.text);
                // item.text must hold a plain integer: "15" calls onDaySelected(15), while
                // non-numeric text would throw NumberFormatException when tapped.
                helper.getView(ResourceIds.id.day).setOnClickListener(v -> listener.onDaySelected(Integer.parseInt(item.text)));
                // Both branches set a drawable, so a recycled cell never keeps the previous day's
                // selection highlight.
                if (item.isSelected) {
                    helper.getView(ResourceIds.id.day).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.option_select_background, null));
                } else {
                    helper.getView(ResourceIds.id.day).setBackground(mContext.getResources().getDrawable(ResourceIds.drawable.holo_gray_background, null));
                }
        }
    }
}
