/*
 * Shows grouped sections as a list of collapsible headers, one per key of the given map, each
 * holding a nested list of SectionAdapter rows. Expansion state and nested adapters are both
 * stored by outer position, so the row order fixed at construction must stay stable. Tapping a
 * header flips its state and rebinds that row. Tapping a section passes it to the optional
 * listener.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectionListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Row order is the keySet iteration order at construction; keys added or removed later are not
     * reflected in the rows.
     */
    private Map<String, List<SectionDto>> sectionMap;
    private Map<Integer, Boolean> expandStateMap;
    private SectionListAdapterListener listener;
    private Map<Integer, SectionAdapter> sectionAdapterMap;

    public SectionListAdapter(Map<String, List<SectionDto>> sectionMap, @Nullable SectionListAdapterListener listener) {
        super(ResourceIds.layout.section_list_item, new ArrayList<>(sectionMap.keySet()));
        this.sectionMap = sectionMap;
        this.expandStateMap = new HashMap<>();
        this.sectionAdapterMap = new HashMap<>();
        this.listener = listener;
        // Every group starts expanded; for example, three bands give {0: true, 1: true, 2: true}.
        for (int i = 0; i < sectionMap.size(); i++) {
            expandStateMap.put(i, true);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String band) {
        holder.setText(ResourceIds.id.tv_section_title, String.format(
                mContext.getResources().getString(ResourceIds.string.section_list_group_name), band));
        ImageView ivExpand = holder.getView(ResourceIds.id.iv_expand);
        RecyclerView rvSectionList = holder.getView(ResourceIds.id.rv_section_list);
        // expandStateMap holds entries only for 0 to size-1. A position outside that range, such
        // as NO_POSITION, would unbox null and throw.
        int position = holder.getAdapterPosition();
        boolean expand = expandStateMap.get(position);
        ivExpand.setRotation(expand ? 180f : 0f);
        rvSectionList.setVisibility(expand ? View.VISIBLE : View.GONE);
        // Collapsed rows skip setup, and the nested list stays hidden.
        if (expand) {
            List<SectionDto> sectionList = sectionMap.get(band);
            setupSectionList(rvSectionList, sectionList, position);
        }

        holder.getView(ResourceIds.id.ll_section_header).setOnClickListener(v -> {
            // The position is read at click time because the value captured at bind time can be
            // stale by then.
            int p = holder.getAdapterPosition();
            boolean state = expandStateMap.get(p);
            expandStateMap.put(p, !state);
            notifyItemChanged(p);
        });
    }

    private void setupSectionList(RecyclerView rv, List<SectionDto> sectionList, int position) {
        Context context = rv.getContext();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Nested adapters are cached by outer position, so each group keeps reusing the adapter
        // and list it was first created with.
        SectionAdapter adapter = sectionAdapterMap.get(position);
        if (adapter == null) {
            adapter = new SectionAdapter(sectionList);
            adapter. setOnItemClickListener((ada, view, p) -> {
                if (listener != null) {
                     listener.onSectionClick(sectionList.get(p));
                }
            });
            adapter.showSectionColor(true);
            sectionAdapterMap.put(position, adapter);
        }

        // A reused RecyclerView keeps its decorations, so the first one is removed before adding a
        // new one; otherwise the spacing would stack up on every bind.
        if (rv.getItemDecorationCount() != 0) {
            rv.removeItemDecorationAt(0);
        }
        rv.addItemDecoration(new OAPlusItemDecoration(0, 0,
                OpenArtsUtil.getInstance().dpToPx(context, 5), OpenArtsUtil.getInstance().dpToPx(context, 5)));
        rv.setAdapter(adapter);
    }

    public interface SectionListAdapterListener {
        void onSectionClick(SectionDto section);
    }
}
