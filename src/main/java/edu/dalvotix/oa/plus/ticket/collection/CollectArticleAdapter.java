/*
 * Binds each collected-article record to one list row for a BaseQuickAdapter. It loads the
 * record's image URL into the image view through GlideApp and sets the title. It fills the
 * duration text from the start date through OpenArtsUtil. Taps on the collect view go to the
 * adapter's child-click listener rather than the row click.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CollectArticleDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

/**
 * 文章的收藏。
 */
public class CollectArticleAdapter extends BaseQuickAdapter<CollectArticleDto, BaseViewHolder> {
    /**
     * Runs on every row bind, and a holder may be reused for another item, so each view here is
     * written on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectArticleDto item) {
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(ResourceIds.id.eventImage));
        helper.setText(ResourceIds.id.eventTitle, item.title);
        // A null start date clears the duration text, because getTime() would throw on null.
        if (item.startDateTime != null) {
            helper.setText(ResourceIds.id.duration,
                    OpenArtsUtil.getInstance().getStartDateExpression(item.startDateTime.getTime()));
        } else {
            helper.setText(ResourceIds.id.duration, "");
        }
        // Registers the collect view so that its clicks reach the adapter's item-child click
        // listener with this row's position.
        helper.addOnClickListener(ResourceIds.id.collect);
    }

    /**
     * Fixes the row layout to collect_article_item and hands the given list to BaseQuickAdapter as
     * its initial data.
     */
    public CollectArticleAdapter(@Nullable List<CollectArticleDto> data) {
        super(ResourceIds.layout.collect_article_item, data);
    }
}
