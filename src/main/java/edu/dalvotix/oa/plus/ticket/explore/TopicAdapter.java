/*
 * Binds each topic row: title, optional description, a tint for the open-topic label, and a
 * horizontal nested list of the topic's contents built with TopicProgramAdapter. Taps on a nested
 * item are forwarded to the TopicAdapterListener given at construction, which receives the tapped
 * TopicItemBriefDto.
 */
package edu.dalvotix.oa.plus.ticket.explore;

import android.text.TextUtils;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.TopicItemBriefDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicListDto, BaseViewHolder> {

    public interface TopicAdapterListener {
        void onItemSelected(TopicItemBriefDto topicItemBriefDto);
    }

    private TopicAdapterListener listener;

    public TopicAdapter(@Nullable List<TopicListDto> data, TopicAdapterListener listener) {
        super(ResourceIds.layout.topic_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListDto item) {
        // Holders are not recycled, so each row gets its own nested adapter and decoration.
        helper.setIsRecyclable(false);
        helper.setText(ResourceIds.id.topic, item.name);
        helper.setText(ResourceIds.id.description, item.description);
        // An empty or null description hides the view.
        helper.setGone(ResourceIds.id.description, !TextUtils.isEmpty(item.description));
        // A null color or exactly "#FFFFFFFF" falls back to common_active; any other non-empty
        // string is parsed and used unless it equals white, so empty strings and other spellings
        // of white leave the color unchanged. An unparsable string makes Color.parseColor throw
        // IllegalArgumentException.
        if (item.textColor == null || item.textColor.equals("#FFFFFFFF")) {
            helper.setTextColor(ResourceIds.id.openTopic, mContext.getResources().getColor(ResourceIds.color.common_active, null));
        } else if (!TextUtils.isEmpty(item.textColor) && Color.parseColor(item.textColor) != Color.WHITE) {
            helper.setTextColor(ResourceIds.id.openTopic, Color.parseColor(item.textColor));
        }

        RecyclerView topicItemList = helper.getView(ResourceIds.id.topicItemList);

        BaseQuickAdapter topicProgramAdapter = new TopicProgramAdapter(item.contents);
        topicProgramAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener must be non-null when a nested item is tapped.
                listener.onItemSelected(((TopicProgramAdapter) adapter).getItem(position));
            }
        });

        topicItemList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Spacing is 6 dp in the first two decoration arguments and 0 in the last two.
        topicItemList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 6),
                OpenArtsUtil.getInstance().dpToPx(mContext, 6),
                0,
                0));
        topicItemList.setAdapter(topicProgramAdapter);
    }
}
