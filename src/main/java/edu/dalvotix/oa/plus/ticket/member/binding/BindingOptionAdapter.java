/*
 * Binds each MemberBindingOptionDto to a binding_option_item row, loading its logo into the icon
 * with Glide and setting its name as the row text.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.text.TextUtils;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;

import java.util.List;

public class BindingOptionAdapter extends BaseQuickAdapter<MemberBindingOptionDto, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MemberBindingOptionDto item) {

        if (!TextUtils.isEmpty(item.logoUrl)) {
            GlideApp
                    .with(mContext)
                    .load(item.logoUrl)
                    .into((ImageView) helper.getView(ResourceIds.id.icon));
        } else {
            // Rows are recycled, so clearing cancels any earlier Glide load into this view, and
            // dropping the drawable keeps a previous option's logo from showing before the default
            // group image is set as the background.
            ImageView icon = helper.getView(ResourceIds.id.icon);
            GlideApp.with(mContext).clear(icon);
            icon.setImageDrawable(null);
            icon.setBackgroundResource(ResourceIds.mipmap.img_default_group);
        }
        helper.setText(ResourceIds.id.name,item.name);


    }

    public BindingOptionAdapter(@Nullable List<MemberBindingOptionDto> data) {
        super(ResourceIds.layout.binding_option_item, data);
    }
}
