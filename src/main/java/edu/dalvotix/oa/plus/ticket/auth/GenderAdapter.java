/*
 * Binds a list of strings to rows of the gender_item layout by writing each string into that row's
 * option text view, keeping no state beyond the adapter's data list.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class GenderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GenderAdapter(@NonNull List<String> data) {
        super(ResourceIds.layout.gender_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(ResourceIds.id.option,item);
    }
}
