/*
 * Binds one card per TopicItemBriefDto: a cover loaded by Glide from imageUrl, a type label styled
 * by item.type, and the item name. The switch sets text, background and text color together per
 * type; displayCategory, when present, then replaces only the label text, keeping the styling the
 * switch chose.
 */
package edu.dalvotix.oa.plus.ticket.explore;

import android.text.TextUtils;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.TopicItemBriefDto;

import java.util.List;

/**
 * Topic program adapter class to display entry of curate programs horizontally
 */
public class TopicProgramAdapter extends BaseQuickAdapter<TopicItemBriefDto, BaseViewHolder> {

    /**
     * Constructor of TopicProgramAdapter
     * @param data the items to show
     */
    public TopicProgramAdapter(@Nullable List<TopicItemBriefDto> data) {
        super(ResourceIds.layout.topic_program_item, data);
    }

    /**
     * Binding item in the adapter
     * @param helper The helper to bind component
     * @param item The item to pass in adapter
     */
    @Override
    protected void convert(BaseViewHolder helper, TopicItemBriefDto item) {
        // The load runs asynchronously; the image appears in the cover view once Glide finishes.
        GlideApp.with(mContext)
                .load(item.imageUrl)
                .into((ImageView) helper.getView(ResourceIds.id.cover));
        // Types 0 to 3 each pick a string, background and color; any other value leaves the label
        // as inflated.
        switch (item.type) {
            case 0:
                helper.setText(ResourceIds.id.type, mContext.getResources().getString(ResourceIds.string.topic_item_program));
                // Type 0 gets a transparent background, so only the colored text marks it.
                helper.setBackgroundRes(ResourceIds.id.type, ResourceIds.color.transparent);
                helper.setTextColor(ResourceIds.id.type, mContext.getResources().getColor(ResourceIds.color.topic_item,null));
                break;
            case 1:
                helper.setText(ResourceIds.id.type, mContext.getResources().getString(ResourceIds.string.topic_item_article));
                helper.setBackgroundRes(ResourceIds.id.type, ResourceIds.drawable.topic_type_article);
                helper.setTextColor(ResourceIds.id.type, mContext.getResources().getColor(ResourceIds.color.topic_item,null));
                break;
            case 2:
                helper.setText(ResourceIds.id.type, mContext.getResources().getString(ResourceIds.string.topic_item_package));
                helper.setBackgroundRes(ResourceIds.id.type, ResourceIds.drawable.topic_type_package);
                helper.setTextColor(ResourceIds.id.type, mContext.getResources().getColor(ResourceIds.color.white,null));
                break;
            case 3:
                helper.setText(ResourceIds.id.type, mContext.getResources().getString(ResourceIds.string.topic_item_link));
                helper.setBackgroundRes(ResourceIds.id.type, ResourceIds.drawable.topic_type_link);
                // Being the last case, type 3 needs no break.
                helper.setTextColor(ResourceIds.id.type, mContext.getResources().getColor(ResourceIds.color.topic_type_link,null));
        }
        helper.setText(ResourceIds.id.name, item.name);
        // For example, a type 1 item with a non-empty displayCategory shows that category on the
        // article background in the topic_item color.
        if (!TextUtils.isEmpty(item.displayCategory)) {
            helper.setText(ResourceIds.id.type, item.displayCategory);
        }
    }
}
