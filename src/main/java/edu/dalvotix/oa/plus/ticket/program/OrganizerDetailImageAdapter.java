/*
 * Binds each organizer's logo into the icon ImageView with Glide; OrganizerAdapter fills this
 * adapter only with organizers whose logoUrl is non-empty.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrganizerDto;

import java.util.List;

public class OrganizerDetailImageAdapter extends BaseQuickAdapter<OrganizerDto, BaseViewHolder> {
    public OrganizerDetailImageAdapter(@Nullable List<OrganizerDto> data) {
        super(ResourceIds.layout.organizer_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizerDto item) {
        // Glide loads asynchronously, and calling into() on a recycled ImageView cancels the
        // request an earlier row started for it.
        GlideApp.with(mContext).load(item.logoUrl).into((ImageView) helper.getView(ResourceIds.id.icon));
    }
}
