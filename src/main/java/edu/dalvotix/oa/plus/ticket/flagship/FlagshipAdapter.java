/*
 * Binds FlagshipBriefDto items to rows of the flagsihp_item layout, loading the logo with Glide
 * and filling the name view.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

import android.text.TextUtils;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.FlagshipBriefDto;

import java.util.List;

public class FlagshipAdapter extends BaseQuickAdapter<FlagshipBriefDto, BaseViewHolder> {
    public FlagshipAdapter(@Nullable List<FlagshipBriefDto> data) {
        super(R.layout.flagsihp_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FlagshipBriefDto item) {
        ImageView logo=helper.getView(R.id.logo);
        GlideApp.with(mContext).load(item.logoUrl).into(logo);
        // isEmpty covers both null and "", so a missing English name never appends "null".
        // Otherwise the two names are joined with no separator, so "A" and "B" show as "AB".
        if(TextUtils.isEmpty(item.enName)){
            helper.setText(R.id.name,item.name);
        }else{
            helper.setText(R.id.name,item.name+item.enName);
        }

    }
}
