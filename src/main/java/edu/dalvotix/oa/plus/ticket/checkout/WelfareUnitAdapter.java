/*
 * Binds WelfareUnitDto items into rows of the city_area_item layout and shows only each item's
 * name in the option view; this class holds no click handling or selection state.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;

import java.util.List;

public class WelfareUnitAdapter extends BaseQuickAdapter<WelfareUnitDto, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, WelfareUnitDto item) {
        helper.setText(ResourceIds.id.option, item.name);
    }

    public WelfareUnitAdapter(@Nullable List<WelfareUnitDto> data) {
        super(ResourceIds.layout.city_area_item, data);
    }

}
