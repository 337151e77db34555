/*
 * Binds a flat list of filter options. Each row shows the option text, and the row's selected
 * state and text colour both follow the option's selected flag.
 */
package edu.dalvotix.oa.plus.ticket.search;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.FilterOptionDto;

import java.util.List;

public class FilterOptionAdapter extends BaseQuickAdapter<FilterOptionDto, BaseViewHolder> {

    public FilterOptionAdapter(@Nullable List<FilterOptionDto> data) {
        super(ResourceIds.layout.order_rule_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterOptionDto item) {
        helper.setText(ResourceIds.id.option, item.option);
        // Selection is set in both directions here, so a recycled row never keeps a previous
        // option's selected state. The colour is then picked to match that state.
        helper.getView(ResourceIds.id.option).setSelected(item.selected);
        if (item.selected) {
            helper.setTextColor(ResourceIds.id.option, mContext.getResources().getColor(ResourceIds.color.common_active, null));
        } else {
            helper.setTextColor(ResourceIds.id.option, mContext.getResources().getColor(ResourceIds.color.common_text_primary, null));
        }
    }
}
