/*
 * Concrete binding for flagship_search_frag that locates the layout's views once and hands them to
 * the base class. At construction, mapBindings walks the root's view tree into a 38-slot array:
 * slot 0 is the root ConstraintLayout, and slots 1 to 37 hold the views whose ids appear in
 * sViewsWithIds. The private constructor casts each slot to its view type and passes the results
 * in the base constructor's parameter order. The layout binds no variables or observed fields, so
 * the dirty flag only goes from set to cleared: invalidateAll sets it, requestRebind schedules a
 * pass, and executeBindings clears it.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ocnyang.pagetransformerhelp.BannerViewPager;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

public class FlagshipSearchFragBindingImpl extends FlagshipSearchFragBinding {

    /**
     * No included layouts are mapped, so mapBindings resolves only the views listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the slot number, not the id, decides
     * where a view lands.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: searchBarLayout goes to slot 1, is read back as bindings[1], and is passed as
        // the searchBarLayout argument, so changing a slot here requires changing the matching
        // index in the constructor.
        sViewsWithIds.put(ResourceIds.id.searchBarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.cart, 3);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 4);
        sViewsWithIds.put(ResourceIds.id.itemCount, 5);
        // The id is input_layout while the field is inputLayout; slot 6 is what links them.
        sViewsWithIds.put(ResourceIds.id.input_layout, 6);
        sViewsWithIds.put(ResourceIds.id.flagshipSearchOptionLayout, 7);
        sViewsWithIds.put(ResourceIds.id.flagshipOption, 8);
        sViewsWithIds.put(ResourceIds.id.dropdownIcon, 9);
        sViewsWithIds.put(ResourceIds.id.clearSearch, 10);
        sViewsWithIds.put(ResourceIds.id.searchInput, 11);
        sViewsWithIds.put(ResourceIds.id.filterLayout, 12);
        sViewsWithIds.put(ResourceIds.id.location, 13);
        sViewsWithIds.put(ResourceIds.id.category, 14);
        sViewsWithIds.put(ResourceIds.id.date, 15);
        sViewsWithIds.put(ResourceIds.id.flagshipOptionList, 16);
        sViewsWithIds.put(ResourceIds.id.flagshipOptionName, 17);
        sViewsWithIds.put(ResourceIds.id.searchOption, 18);
        sViewsWithIds.put(ResourceIds.id.banner, 19);
        sViewsWithIds.put(ResourceIds.id.singleAdView, 20);
        sViewsWithIds.put(ResourceIds.id.searchResultLayout, 21);
        sViewsWithIds.put(ResourceIds.id.searchListLayout, 22);
        sViewsWithIds.put(ResourceIds.id.searchCount, 23);
        sViewsWithIds.put(ResourceIds.id.orderTabLayout, 24);
        sViewsWithIds.put(ResourceIds.id.view, 25);
        sViewsWithIds.put(ResourceIds.id.searchList, 26);
        sViewsWithIds.put(ResourceIds.id.searchRecommendLayout, 27);
        sViewsWithIds.put(ResourceIds.id.searchHotKeywordLayout, 28);
        sViewsWithIds.put(ResourceIds.id.hotSearchTitle, 29);
        sViewsWithIds.put(ResourceIds.id.hotSearchTagGroup, 30);
        sViewsWithIds.put(ResourceIds.id.divider, 31);
        sViewsWithIds.put(ResourceIds.id.searchRecordLayout, 32);
        sViewsWithIds.put(ResourceIds.id.searchRecordTitle, 33);
        sViewsWithIds.put(ResourceIds.id.clearSearchRecord, 34);
        sViewsWithIds.put(ResourceIds.id.searchRecordTagGroup, 35);
        sViewsWithIds.put(ResourceIds.id.suggestList, 36);
        sViewsWithIds.put(ResourceIds.id.vfilter, 37);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 38 is the slot count, the 37 mapped views plus slot 0 for the root; it must stay one more
     * than the largest slot, 37.
     */
    public FlagshipSearchFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FlagshipSearchFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, consistent with onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (OpentixImageView) bindings[2]
            , (BannerViewPager) bindings[19]
            , (ToggleButton) bindings[3]
            , (ToggleButton) bindings[14]
            , (View) bindings[4]
            , (ImageView) bindings[10]
            , (ToggleButton) bindings[34]
            , (ToggleButton) bindings[15]
            , (View) bindings[31]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[7]
            , (TagGroup) bindings[30]
            , (TextView) bindings[29]
            , (CardView) bindings[6]
            , (TextView) bindings[5]
            , (ToggleButton) bindings[13]
            , (TabLayout) bindings[24]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[23]
            , (ConstraintLayout) bindings[28]
            , (EditText) bindings[11]
            , (RecyclerView) bindings[26]
            , (ConstraintLayout) bindings[22]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[32]
            , (TagGroup) bindings[35]
            , (TextView) bindings[33]
            , (ConstraintLayout) bindings[21]
            , (ImageView) bindings[20]
            , (RecyclerView) bindings[36]
            , (ConstraintLayout) bindings[37]
            , (View) bindings[25]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root so later binding lookups on that view return this same instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty and schedules the first pass; until that pass runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Trace: the flag field starts with all bits set, this sets it to 1, and
                // executeBindings sets it to 0; every change after the field initializer happens
                // under the instance lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is stored; every call returns true whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so a change notification never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a binding pass only clears the dirty flag, which ends the
     * pending state that invalidateAll started.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
