/*
 * Binds a sectioned subtype list where item rows show a subtype name and header rows carry a
 * select-all toggle. The adapter keeps no selection state of its own. A header click only flips
 * the toggle's label and reports the header title and the new state to the listener, which must
 * update the items itself.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

public class FilterCategoryAdapter extends BaseSectionQuickAdapter<CategorySection, BaseViewHolder> {

    private FilterCategoryAdapterListener listener;

    public FilterCategoryAdapter(List<CategorySection> data, FilterCategoryAdapterListener listener) {
        super(ResourceIds.layout.order_rule_item, ResourceIds.layout.city_section_header, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorySection item) {
        // Item rows are kept out of recycling. Binding only ever marks an option selected and
        // never clears it, so this keeps a selected look from moving to another subtype's row.
        helper.setIsRecyclable(false);
        if (!item.isHeader) {
            helper.setText(ResourceIds.id.option, item.t.name);
            if (item.t.selected) {
                helper.getView(ResourceIds.id.option).setSelected(true);
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CategorySection item) {
        if (item.isHeader) {
            helper.setText(ResourceIds.id.sectionName, item.header);
            helper.getView(ResourceIds.id.selectAll).setOnClickListener(v -> {
                // The current label decides the direction. If it shows the select-all text, the
                // click selects all and switches to the reset text. Any other label clears the
                // selection and switches back.
                if (((TextView)helper.getView(ResourceIds.id.selectAll)).getText().equals(mContext.getResources().getString(ResourceIds.string.common_select_all))) {
                    listener.onSelectAll(item.header, true);
                    helper.setText(ResourceIds.id.selectAll, mContext.getResources().getString(ResourceIds.string.common_reset));
                } else {
                    listener.onSelectAll(item.header, false);
                    helper.setText(ResourceIds.id.selectAll, mContext.getResources().getString(ResourceIds.string.common_select_all));
                }
            });
        }
    }

    public interface FilterCategoryAdapterListener {
        void onSelectAll(String header, boolean selectAll);
    }
}
