package edu.dalvotix.oa.plus.ticket.explore;

import android.graphics.drawable.Drawable;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.List;

/**
 * We use this adapter class to display category in explore screen
 */
public class ExploreCategoryAdapter extends BaseQuickAdapter<ExploreCategoryAdapter.CategoryItem, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        ToggleButton toggleBtn = helper.getView(ResourceIds.id.category);
        // Only the top drawable is set, which puts the icon above the label. The left, right and
        // bottom drawables are cleared.
        toggleBtn.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, item.icon, (Drawable) null, (Drawable) null);
        toggleBtn.setText(item.name);
        // A ToggleButton replaces its text with textOn or textOff when it is checked or unchecked.
        // All three are set so the name stays the same in both states.
        toggleBtn.setTextOff(item.name);
        toggleBtn.setTextOn(item.name);
    }

    /**
     * Constructor of ExploreCategoryAdapter
     * @param categories the list of item
     */
    public ExploreCategoryAdapter(@Nullable List<CategoryItem> categories) {
        // Each row is inflated from explore_category_item, which must contain a ToggleButton with
        // the id category.
        super(ResourceIds.layout.explore_category_item, categories);
    }

    /**
     * The item class of ExploreCategoryAdapter
     */
    public static class CategoryItem {
        /**
         * Title of item, will display below the icon
         */
        public String name;
        /**
         * Icon of the item, drawn above the title
         */
        public Drawable icon;

        /**
         * Constructor of ExploreCategoryAdapter.CategoryItem
         * @param name the name of item
         * @param icon the icon of item
         */
        public CategoryItem(String name, Drawable icon) {
            this.name = name;
            this.icon = icon;
        }
    }
}
