/*
 * Shows subtype filters as sections whose options are tag chips inside each header row, and tracks
 * which options are selected. The list given to the base adapter supplies the rows that are drawn.
 * A second list is grouped into Section objects that own the options and, while a header is bound,
 * that header's select-all label and tag group. Chip clicks, select-all clicks and
 * setSelectOptions change the selected flags on the shared subtype objects and then sync the
 * views. The listener gets the total count after each click. getData returns the selected options,
 * not the drawn rows.
 */
package edu.dalvotix.oa.plus.ticket.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

import java.util.List;

public class FilterCategoryTagGroupAdapter extends BaseSectionQuickAdapter<CategorySection, BaseViewHolder> {

    private FilterCategoryTagGroupAdapterListener listener;
    /**
     * Holds one entry per header of the parsed list, in list order, and each entry holds that
     * header's visible options.
     */
    public List<Section> sections = Lists.newArrayList();

    /**
     * serverData feeds the base adapter and data is parsed into sections. convertHead matches
     * headers by reference, so the same header objects must appear in both lists for a header row
     * to get its chips.
     */
    public FilterCategoryTagGroupAdapter(List<CategorySection> serverData, List<CategorySection> data, FilterCategoryTagGroupAdapterListener listener) {
        super(ResourceIds.layout.order_rule_item, ResourceIds.layout.city_section, serverData);
        this.listener = listener;
        parseData(data);
    }

    /**
     * Item rows draw nothing, because options appear only as chips inside their header's tag
     * group.
     */
    @Override
    protected void convert(BaseViewHolder helper, CategorySection item) {

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CategorySection item) {
        if (item.isHeader) {
            helper.setText(ResourceIds.id.sectionName, item.header);
            // The click listener is set on every bind and finds its section through the view tag,
            // so it follows whichever section last bound this row. If no section matched, only the
            // label and the count change.
            helper.getView(ResourceIds.id.selectAll).setOnClickListener(v -> {
                Section section = (Section) v.getTag();
                if (((TextView)v).getText().equals(mContext.getResources().getString(ResourceIds.string.common_select_all))) {
                    ((TextView)v).setText(mContext.getResources().getString(ResourceIds.string.common_reset));
                    if (section != null) section.selectAllOptions(true);
                } else {
                    ((TextView)v).setText(mContext.getResources().getString(ResourceIds.string.common_select_all));
                    if (section != null) section.selectAllOptions(false);
                }
                countSelectedOptions();
            });
            // Binds the matching section to this row's select-all view and tag group and builds
            // its chips from that section's options.
            for (Section section : sections) {
                if (section.section == item) {
                    helper.getView(ResourceIds.id.selectAll).setTag(section);
                    section.setSelectAllView(helper.getView(ResourceIds.id.selectAll))
                            .setTagGroupView(helper.getView(ResourceIds.id.tagGroup));
                } else if (section.tagGroup == helper.getView(ResourceIds.id.tagGroup)) {
                    // This row view was reused for another header, so the old section lets go of it.
                    section.selectTextView = null;
                    section.tagGroup = null;
                }
            }
        }
    }

    /**
     * 反选选中选项
     * @param optValues 选中的选项值
     */
    public void setSelectOptions(List<String> optValues) {
        // A null or empty list clears every option. Otherwise each option is selected only when
        // its value is in the list, matched with contains. For values [a] over options a and b, a
        // is checked and b is not, and the label reads select all because one of two options is
        // selected.
        if (optValues != null && !optValues.isEmpty()) {
            for (Section section : sections) {
                for (CategorySection subType : section.options) {
                    if (optValues.contains(subType.t.value)) subType.t.selected = true;
                    else subType.t.selected = false;
                }
                // Only a bound section has chips to update here; an unbound one shows its new
                // flags when setTagGroupView runs at its next bind.
                if (section.tagGroup != null) {
                    for (int i = 0; i < section.tagGroup.getChildCount(); i++) {
                        ((TagGroup.TagView)section.tagGroup.getChildAt(i)).setChecked(section.options.get(i).t.selected);
                    }
                }
                section.checkTextSelectAll();
            }
        } else {
            resetOptions();
        }
    }

    /**
     * The flags are cleared directly first, because selectAllOptions only touches sections whose
     * tag group is bound. That call then unchecks the visible chips.
     */
    public void resetOptions() {
        for (Section section : sections) {
            if (section.selectTextView != null) section.selectTextView.setText(ResourceIds.string.common_select_all);
            for (CategorySection option : section.options) option.t.selected = false;
            section.selectAllOptions(false);
        }
    }

    /**
     * Lets chip listeners inside Section ask the outer adapter to recount and notify its listener.
     */
    static void refreshSelectCount(FilterCategoryTagGroupAdapter adapter) {
        adapter.countSelectedOptions();
    }

    /**
     * 给所有选中的选项计数
     */
    private void countSelectedOptions() {
        // Sums selected options over all sections. For example, two in one section and one in
        // another report 3. Hidden subtypes are never counted because no section holds them.
        int count = 0;
        for (Section section : sections) {
            for (CategorySection categorySection : section.options) {
                if (categorySection.t.selected) count++;
            }
        }
        listener.onSelectCount(count);
    }

    /**
     * Builds a new list of the currently selected options in section order instead of returning
     * the rows given to the base adapter. If nothing is selected, the list is empty.
     */
    @NonNull
    @Override
    public List<CategorySection> getData() {
        List<CategorySection> selected = Lists.newArrayList();
        for (Section section : sections) {
            for (CategorySection subType : section.options) {
                if (subType.t.selected) {
                    selected.add(subType);
                }
            }
        }
        return selected;
    }

    /**
     * Groups one header with its options. While that header's row is bound it also holds the row's
     * select-all label and tag group; both view fields are null when the section is unbound.
     */
    public class Section {
        public CategorySection section;
        public List<CategorySection> options;
        public TextView selectTextView;
        public TagGroup tagGroup;

        public Section(CategorySection section) {
            this.section = section;
            this.options = Lists.newArrayList();
        }

        public Section addOptions(CategorySection option) {
            this.options.add(option);
            return this;
        }

        public Section setSelectAllView(View view) {
            this.selectTextView = (TextView) view;
            return this;
        }

        /**
         * Rebuilds the chips from the option names, so chip i belongs to option i. Each chip
         * carries its option's value as its tag, and only selected options are checked here. The
         * label is then synced to the flags.
         */
        public Section setTagGroupView(TagGroup tagGroup) {
            this.tagGroup = tagGroup;
            List<String> tags = Lists.newArrayList();
            for (CategorySection option : options) {
                tags.add(option.t.name);
            }
            this.tagGroup.setTags(tags);
            for (int i = 0; i < this.tagGroup.getChildCount(); i++) {
                final TagGroup.TagView tagView = (TagGroup.TagView) this.tagGroup.getChildAt(i);
                tagView.setTag(options.get(i).t.value);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The option is found by comparing its value with the chip's tag using ==,
                        // which compares references. A match flips that option's flag and its
                        // chip, and then the adapter recounts.
                        for (CategorySection option : options) {
                            if (option.t.value == v.getTag()) {
                                option.t.selected = !option.t.selected;
                                tagView.setChecked(option.t.selected);
                                refreshSelectCount(FilterCategoryTagGroupAdapter.this);
                            }
                        }
                        checkTextSelectAll();
                    }
                });
                if (options.get(i).t.selected) {
                    tagView.setChecked(true);
                }
            }
            checkTextSelectAll();
            return this;
        }

        /**
         * Shows the reset label when every option is selected and the select-all label otherwise.
         * A section with no options shows reset, since 0 equals 0.
         */
        public void checkTextSelectAll() {
            int count = 0;
            for (CategorySection categorySection : options) {
                if (categorySection.t.selected) count++;
            }
            if (selectTextView != null) {
                if (options.size() == count) {
                    selectTextView.setText(ResourceIds.string.common_reset);
                } else {
                    selectTextView.setText(ResourceIds.string.common_select_all);
                }
            }
        }

        /**
         * Sets each flag and its chip together by index. With no bound tag group nothing changes,
         * and that includes the flags.
         */
        public Section selectAllOptions(boolean isCheck) {
            if (tagGroup != null) {
                for (int i = 0; i < tagGroup.getChildCount(); i++) {
                    TagGroup.TagView tagView = (TagGroup.TagView) tagGroup.getChildAt(i);
                    options.get(i).t.selected = isCheck;
                    tagView.setChecked(isCheck);
                }
            }
            return this;
        }
    }

    /**
     * Each item joins the section of the nearest header above it, so the list must begin with a
     * header; otherwise the first item has no section to join.
     */
    private void parseData(List<CategorySection> data) {
        Section currentSection = null;
        for (CategorySection item : data) {
            if (item.isHeader) {
                currentSection = new Section(item);
                sections.add(currentSection);
            } else {
                if (!item.t.hidden) { // 隐藏的子类型不作为选项
                    currentSection.addOptions(item);
                }
            }
        }
    }

    public interface FilterCategoryTagGroupAdapterListener {
        void onSelectCount(int count);
    }
}
