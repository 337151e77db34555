package edu.dalvotix.oa.plus.ticket.program;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One cell of the event calendar grid. itemType selects the cell layout: 0 week header, 1 empty
 * cell, 2 day with events, 3 day without events.
 */
public class MultipleCalendarItem implements MultiItemEntity {
    public int itemType;
    public String text;
    public boolean isSelected;

    public MultipleCalendarItem(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
