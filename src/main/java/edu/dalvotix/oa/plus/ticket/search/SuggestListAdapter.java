/*
 * Shows each suggestion string as the label of a toggle button row.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class SuggestListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The current text and both the on and off labels are set to the suggestion, so the label
        // stays the same whether the button is checked or not.
        helper.setText(ResourceIds.id.suggest,item);
        ((ToggleButton)helper.getView(ResourceIds.id.suggest)).setTextOn(item);
        ((ToggleButton)helper.getView(ResourceIds.id.suggest)).setTextOff(item);
    }

    public SuggestListAdapter(@Nullable List<String> data) {
        super(ResourceIds.layout.search_suggest_item, data);
    }


}
