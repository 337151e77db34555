/*
 * Shows one section per organizer category: the category title and two nested lists, a
 * three-column grid for organizers with a logo and a vertical text list for those without. Each
 * bind splits item.info, builds a new child adapter for each non-empty group and forwards a tapped
 * organizer's websiteUrl to the listener. Empty groups hide their list, and the text list loses
 * its margins when there are no logos.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.text.TextUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrganizerDto;
import edu.dalvotix.oa.plus.ticket.model.OrganizersDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

public class OrganizerAdapter extends BaseQuickAdapter<OrganizersDto, BaseViewHolder> {
    public interface OrganizerAdapterListener {
        void onOrganizerClick(String websiteUrl);
    }
    private OrganizerAdapterListener listener;

    public OrganizerAdapter(@Nullable List<OrganizersDto> data, OrganizerAdapterListener listener) {
        super(ResourceIds.layout.relate_unit_item, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizersDto item) {
        helper.setText(ResourceIds.id.category, item.type);

        List<OrganizerDto> imageList = Lists.newArrayList();
        List<OrganizerDto> textList = Lists.newArrayList();
        // Order within each group follows item.info; an organizer goes to the text list when
        // logoUrl is null or empty, so three entries with logos and one without give a 3-item grid
        // and a 1-item text list.
        for (OrganizerDto organizerDto : item.info) {
            if (TextUtils.isEmpty(organizerDto.logoUrl)) {
                textList.add(organizerDto);
            } else {
                imageList.add(organizerDto);
            }
        }
        if (!imageList.isEmpty()) {
            // A fresh child adapter is created and set on every bind, so the nested list shows
            // this row's organizers rather than those of the row the holder last showed.
            BaseQuickAdapter<OrganizerDto, BaseViewHolder> adapter=new OrganizerDetailImageAdapter(imageList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The callback's adapter parameter is the child adapter, so position indexes
                    // into this group's list, not into item.info.
                    listener.onOrganizerClick(((OrganizerDetailImageAdapter) adapter).getData().get(position).websiteUrl);
                }
            });
            helper.<RecyclerView>getView(ResourceIds.id.imageList).setLayoutManager(new GridLayoutManager(mContext, 3));
            // Recycled rows keep their RecyclerView, so the decoration is added only the first
            // time; adding it on each bind would stack the 10 dp spacing.
            if (helper.<RecyclerView>getView(ResourceIds.id.imageList).getItemDecorationCount() == 0) {
                helper.<RecyclerView>getView(ResourceIds.id.imageList).addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10), 0));
            }
            helper.<RecyclerView>getView(ResourceIds.id.imageList).setAdapter(adapter);
        }

        if (!textList.isEmpty()) {
            BaseQuickAdapter<OrganizerDto, BaseViewHolder> adapter=new OrganizerDetailTextAdapter(textList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    listener.onOrganizerClick(((OrganizerDetailTextAdapter) adapter).getData().get(position).websiteUrl);
                }
            });
            helper.<RecyclerView>getView(ResourceIds.id.textList).setLayoutManager(new LinearLayoutManager(mContext));
            if (helper.<RecyclerView>getView(ResourceIds.id.textList).getItemDecorationCount() == 0) {
                helper.<RecyclerView>getView(ResourceIds.id.textList).addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 10), 0));
            }
            helper.<RecyclerView>getView(ResourceIds.id.textList).setAdapter(adapter);
        }

        // A list is visible only when its group has entries; an empty group's RecyclerView is
        // hidden without replacing its adapter.
        helper.setGone(ResourceIds.id.imageList, (!imageList.isEmpty()));
        helper.setGone(ResourceIds.id.textList, (!textList.isEmpty()));

        // With no logo grid above it, the text list's margins are set to zero on all four sides.
        if (imageList.isEmpty()) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.getView(ResourceIds.id.textList).getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            helper.getView(ResourceIds.id.textList).setLayoutParams(lp);
        }

    }
}
