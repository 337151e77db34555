/*
 * Shows city filters as sections whose options are tag chips inside each header row, and tracks
 * which cities are selected. The base adapter draws the rows of one list, while a second list is
 * grouped into Section objects that own the options and, while a header is bound, its select-all
 * label and tag group. Chip clicks, select-all clicks and setSelectOpts change the selected flags
 * on the shared city objects and then sync the views. The listener gets the total count after each
 * click. getData returns the selected cities, not the drawn rows.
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

public class FilterLocationTagGroupAdapter extends BaseSectionQuickAdapter<LocationSection, BaseViewHolder> {

    private FilterLocationTagGroupAdapterListener listener;
    /**
     * Holds one entry per header of the parsed list, in list order, and each entry holds every
     * item that follows that header.
     */
    private List<Section> mSections = Lists.newArrayList();

    /**
     * serverData feeds the base adapter and data is parsed into sections. Headers are matched by
     * reference in convertHead, so both lists must share the same header objects for a header row
     * to get its chips.
     */
    public FilterLocationTagGroupAdapter(List<LocationSection> serverData, List<LocationSection> data, FilterLocationTagGroupAdapterListener listener) {
        super(ResourceIds.layout.order_rule_item, ResourceIds.layout.city_section, serverData);
        this.listener = listener;
        parseData(data);
    }

    /**
     * Item rows draw nothing, because cities appear only as chips in their header's tag group.
     */
    @Override
    protected void convert(BaseViewHolder helper, LocationSection item) {

    }

    @Override
    protected void convertHead(BaseViewHolder helper, LocationSection item) {
        if (item.isHeader) {
            helper.setText(ResourceIds.id.sectionName, item.header);
            // The listener is set on every bind and reads its section from the view tag, so it
            // acts on whichever section last bound this row. Without a match only the label and
            // the count change.
            helper.getView(ResourceIds.id.selectAll).setOnClickListener(v -> {
                Section section = (Section) v.getTag();
                if (((TextView)v).getText().equals(mContext.getResources().getString(ResourceIds.string.common_select_all))) {
                    ((TextView)v).setText(mContext.getResources().getString(ResourceIds.string.common_reset));
                    if (section != null) section.setAllOpts(true);
                } else {
                    ((TextView)v).setText(mContext.getResources().getString(ResourceIds.string.common_select_all));
                    if (section != null) section.setAllOpts(false);
                }
                countSelectOpts();
            });
            // Binds the matching section to this row's select-all view and tag group and builds
            // its chips.
            for (Section section : mSections) {
                if (section.mSection == item) {
                    helper.getView(ResourceIds.id.selectAll).setTag(section);
                    section.setSelectAllView(helper.getView(ResourceIds.id.selectAll))
                            .setTagGroupView(helper.getView(ResourceIds.id.tagGroup));
                } else if (section.mTG == helper.getView(ResourceIds.id.tagGroup)) {
                    // This row view now belongs to another header.
                    section.mTG = null;
                    section.mTvSelectAll = null;
                }
            }
        }
    }

    public void setSelectOpts(List<String> optValues) {
        // A null or empty list clears every city. Otherwise a city is selected only when its value
        // is in the list, checked with contains. For values [x] over cities x, y and z, only x is
        // checked and the label reads select all.
        if (optValues != null && !optValues.isEmpty()) {
            for (Section section : mSections) {
                for (LocationSection locationSection : section.mOpts) {
                    if (optValues.contains(locationSection.t.value)) locationSection.t.selected = true;
                    else locationSection.t.selected = false;
                }
                // Only a bound section has chips to sync; an unbound one picks up its flags when
                // setTagGroupView runs at its next bind.
                if (section.mTG != null) {
                    for (int i = 0; i < section.mTG.getChildCount(); i++) {
                        ((TagGroup.TagView)section.mTG.getChildAt(i)).setChecked(section.mOpts.get(i).t.selected);
                    }
                }
                section.checkTextSelectAll();
            }
        } else {
            resetOpts();
        }
    }

    /**
     * The flags are cleared directly because setAllOpts skips sections without a bound tag group;
     * setAllOpts then unchecks the visible chips.
     */
    public void resetOpts() {
        for (Section section : mSections) {
            if (section.mTvSelectAll != null) section.mTvSelectAll.setText(ResourceIds.string.common_select_all);
            for (LocationSection option : section.mOpts) option.t.selected = false;
            section.setAllOpts(false);
        }
    }

    /**
     * Lets chip listeners inside Section ask the outer adapter to recount and notify its listener.
     */
    static void refreshSelectCount(FilterLocationTagGroupAdapter adapter) {
        adapter.countSelectOpts();
    }

    /**
     * 给所有选中的选项计数
     */
    private void countSelectOpts() {
        // Sums selected cities over all sections, so one selected in each of three sections
        // reports 3.
        int count = 0;
        for (Section section : mSections) {
            for (LocationSection locationSection : section.mOpts) {
                if (locationSection.t.selected) count++;
            }
        }
        listener.onSelectCount(count);
    }

    /**
     * Builds a new list of the selected cities in section order instead of returning the rows held
     * by the base adapter. If nothing is selected, the list is empty.
     */
    @NonNull
    @Override
    public List<LocationSection> getData() {
        List<LocationSection> selected = Lists.newArrayList();
        for (Section section : mSections) {
            for (LocationSection categorySection : section.mOpts) {
                if (categorySection.t.selected) {
                    selected.add(categorySection);
                }
            }
        }
        return selected;
    }

    /**
     * Groups one header with its cities. While that header's row is bound it also holds the row's
     * select-all label and tag group, which are null otherwise.
     */
    class Section {
        public LocationSection mSection;
        public List<LocationSection> mOpts;
        public TextView mTvSelectAll;
        public TagGroup mTG;

        public Section(LocationSection section) {
            this.mSection = section;
            this.mOpts = Lists.newArrayList();
        }

        public Section addOpts(LocationSection opt) {
            this.mOpts.add(opt);
            return this;
        }

        public Section setSelectAllView(View view) {
            this.mTvSelectAll = (TextView) view;
            return this;
        }

        /**
         * Rebuilds the chips from the city names, so chip i belongs to city i. Each chip is tagged
         * with its city's value, and only selected cities get checked before the label is synced.
         */
        public Section setTagGroupView(TagGroup tagGroup) {
            this.mTG = tagGroup;
            List<String> tags = Lists.newArrayList();
            for (LocationSection locationSection : mOpts) {
                tags.add(locationSection.t.name);
            }
            mTG.setTags(tags);
            for (int i = 0; i < mTG.getChildCount(); i++) {
                final TagGroup.TagView tv = (TagGroup.TagView) mTG.getChildAt(i);
                tv.setTag(mOpts.get(i).t.value);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The city is found by comparing its value with the chip tag using ==,
                        // which compares references. A match flips the flag and the chip, and then
                        // the adapter recounts.
                        for (LocationSection locationSection : mOpts) {
                            if (locationSection.t.value == v.getTag()) {
                                locationSection.t.selected = !locationSection.t.selected;
                                tv.setChecked(locationSection.t.selected);
                                refreshSelectCount(FilterLocationTagGroupAdapter.this);
                            }
                        }
                        checkTextSelectAll();
                    }
                });
                if (mOpts.get(i).t.selected) {
                    tv.setChecked(true);
                }
            }
            checkTextSelectAll();
            return this;
        }

        /**
         * Shows the reset label when every city in the section is selected and the select-all
         * label otherwise. An empty section shows reset, since 0 equals 0.
         */
        public void checkTextSelectAll() {
            int count = 0;
            for (LocationSection categorySection : mOpts) {
                if (categorySection.t.selected) count++;
            }
            if (mTvSelectAll != null) {
                if (mOpts.size() == count) {
                    mTvSelectAll.setText(ResourceIds.string.common_reset);
                } else {
                    mTvSelectAll.setText(ResourceIds.string.common_select_all);
                }
            }
        }

        /**
         * Sets each flag and its chip together by index. With no bound tag group nothing changes,
         * and that includes the flags.
         */
        public Section setAllOpts(boolean isCheck) {
            if (mTG != null) {
                for (int i = 0; i < mTG.getChildCount(); i++) {
                    TagGroup.TagView tagView = (TagGroup.TagView) mTG.getChildAt(i);
                    mOpts.get(i).t.selected = isCheck;
                    tagView.setChecked(isCheck);
                }
            }
            return this;
        }
    }

    /**
     * Every item joins the section of the nearest header above it, with none filtered out, so the
     * list must begin with a header.
     */
    private void parseData(List<LocationSection> data) {
        Section currentSection = null;
        for (LocationSection item : data) {
            if (item.isHeader) {
                currentSection = new Section(item);
                mSections.add(currentSection);
            } else {
                currentSection.addOpts(item);
            }
        }
    }

    public interface FilterLocationTagGroupAdapterListener {
        void onSelectCount(int count);
    }
}
