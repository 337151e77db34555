/*
 * Binds a list of plain strings into vehicle_item rows, setting each string as the option text;
 * the adapter keeps no other state.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class VehicleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(ResourceIds.id.option, item);
    }

    public VehicleAdapter(@Nullable List<String> data) {
        super(ResourceIds.layout.vehicle_item, data);
    }

}
