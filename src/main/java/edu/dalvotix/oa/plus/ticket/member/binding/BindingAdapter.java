/*
 * Binds each membership binding record to one list row. It loads the membership icon through
 * Glide, or falls back to a default image when there is no icon URL. It shows the agent and
 * membership names and the validity period. It then toggles an invalid mask and a blur from the
 * record's disabled flag and from its start and end times compared with the current moment.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.text.TextUtils;


import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class BindingAdapter extends BaseQuickAdapter<MemberBindingDto, BaseViewHolder>
{
    public BindingAdapter(@Nullable List<MemberBindingDto> data)
    {
        super(ResourceIds.layout.binding_item, data);
    }

    /**
     * Holders may be recycled, so the image is set in both branches and no earlier row's picture
     * can remain.
     */
    @Override
    protected void convert(BaseViewHolder holder, MemberBindingDto item)
    {
        // init ui
        if(!TextUtils.isEmpty(item.membershipIconUrl))
        {
            GlideApp.with(mContext).load(item.membershipIconUrl).into((ImageView)holder.getView(ResourceIds.id.image));
        }
        else
        {
            ImageView image = holder.getView(ResourceIds.id.image);
            // Clearing cancels any earlier Glide load on this reused view, so a late result cannot
            // replace the default background.
            GlideApp.with(mContext).clear(image);
            image.setBackgroundResource(ResourceIds.mipmap.img_default_group);
        }
        holder.setText(ResourceIds.id.title, item.agentName + "\n" + item.membershipName);
        // The start and end dates are passed as epoch milliseconds, so both must be non-null or
        // getTime throws.
        holder.setText(ResourceIds.id.duration, mContext.getResources().getString(ResourceIds.string.member_binding_duration) + " " +
                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.startDateTime.getTime(), item.endDateTime.getTime(), false, null));

        // show invalid mask and blur when disabled, not started or expired
        DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        // A record counts as invalid when it is disabled, not yet started, or past its end time.
        // The same test drives both the mask and the blur, so they always change together.
        holder.setGone(ResourceIds.id.invalidMask, item.isDisabled || !OpenArtsUtil.getInstance().isStart(now.toDate(), item.startDateTime) || OpenArtsUtil.getInstance().isExpired(now.toDate(), item.endDateTime));
        holder.setGone(ResourceIds.id.blur, item.isDisabled || !OpenArtsUtil.getInstance().isStart(now.toDate(), item.startDateTime) || OpenArtsUtil.getInstance().isExpired(now.toDate(), item.endDateTime));
    }

}
