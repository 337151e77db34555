/*
 * Concrete binding for search_frag. A static table gives each view id a slot number, mapBindings
 * walks the root's tree and fills a 35-slot array by those numbers, and the private constructor
 * casts each slot into the parent's alphabetical parameter list. Slot 0, the root
 * ConstraintLayout, is kept in this class's own field. With no variables or observed fields, the
 * dirty flag only records whether a rebind is pending, set by invalidateAll and cleared by
 * executeBindings.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class SearchFragBindingImpl extends SearchFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no sub-bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, and the constructor reads slots by these numbers, so
        // searchBarLayout stored at slot 1 becomes the searchBarLayout argument.
        sViewsWithIds.put(ResourceIds.id.searchBarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.cart, 3);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 4);
        sViewsWithIds.put(ResourceIds.id.itemCount, 5);
        // The resource id is input_layout while the field it fills is inputLayout; slot 6 is cast
        // to CardView below.
        sViewsWithIds.put(ResourceIds.id.input_layout, 6);
        sViewsWithIds.put(ResourceIds.id.searchIcon, 7);
        sViewsWithIds.put(ResourceIds.id.clearSearch, 8);
        sViewsWithIds.put(ResourceIds.id.searchInput, 9);
        sViewsWithIds.put(ResourceIds.id.tagList, 10);
        sViewsWithIds.put(ResourceIds.id.filterLayout, 11);
        sViewsWithIds.put(ResourceIds.id.location, 12);
        sViewsWithIds.put(ResourceIds.id.category, 13);
        sViewsWithIds.put(ResourceIds.id.date, 14);
        sViewsWithIds.put(ResourceIds.id.searchResultLayout, 15);
        sViewsWithIds.put(ResourceIds.id.appbarLayout, 16);
        sViewsWithIds.put(ResourceIds.id.headerLayout, 17);
        sViewsWithIds.put(ResourceIds.id.banner, 18);
        sViewsWithIds.put(ResourceIds.id.singleAdView, 19);
        sViewsWithIds.put(ResourceIds.id.searchCount, 20);
        sViewsWithIds.put(ResourceIds.id.highlightSwitch, 21);
        sViewsWithIds.put(ResourceIds.id.orderTabLayout, 22);
        sViewsWithIds.put(ResourceIds.id.searchList, 23);
        sViewsWithIds.put(ResourceIds.id.searchRecommendLayout, 24);
        sViewsWithIds.put(ResourceIds.id.searchHotKeywordLayout, 25);
        sViewsWithIds.put(ResourceIds.id.hotSearchTitle, 26);
        sViewsWithIds.put(ResourceIds.id.hotSearchTagGroup, 27);
        sViewsWithIds.put(ResourceIds.id.divider, 28);
        sViewsWithIds.put(ResourceIds.id.searchRecordLayout, 29);
        sViewsWithIds.put(ResourceIds.id.searchRecordTitle, 30);
        sViewsWithIds.put(ResourceIds.id.clearSearchRecord, 31);
        sViewsWithIds.put(ResourceIds.id.searchRecordTagGroup, 32);
        sViewsWithIds.put(ResourceIds.id.suggestList, 33);
        // The highest slot is 34, so the array passed to mapBindings needs 35 entries.
        sViewsWithIds.put(ResourceIds.id.vfilter, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public SearchFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 = root slot 0 plus the 34 mapped slots 1 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private SearchFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, so slot numbers jump: appbarLayout
        // comes first and reads slot 16, backButton reads slot 2, vfilter last reads slot 34. Each
        // cast throws ClassCastException if the view with that id has another type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (com.ocnyang.pagetransformerhelp.BannerViewPager) bindings[18]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ToggleButton) bindings[13]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ToggleButton) bindings[31]
            , (android.widget.ToggleButton) bindings[14]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (edu.dalvotix.oa.plus.ticket.widget.TagGroup) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ToggleButton) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (edu.dalvotix.oa.plus.ticket.widget.TagGroup) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            );
        // Slot 0 is the root, which is not one of the parent's named fields, so it is held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings read, before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
