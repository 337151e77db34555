/*
 * Ties the views of one inflated layout to typed references and keeps the one dirty flag that
 * drives rebinding. The static table gives each view id a slot. The public constructor has
 * mapBindings walk the view tree into a 15-slot array. The private constructor casts those slots
 * into the parent's fields. Slot 0 holds the root ConstraintLayout. A rebind only clears the flag,
 * because no variable or observable field writes to any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ArtCoinTrackFragBindingImpl extends ArtCoinTrackFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids use slots 1 to 14, which leaves slot 0 for the root. If you add an id here, you must
        // also raise the array size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.contentLayout, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.appbarLayout, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.headerLayout, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.remainCoin, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.payingCoin, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.expireInfo, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.instruction, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.tabLayout, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.contentList, 14);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArtCoinTrackFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array size is 15: the root plus 14 ids. sIncludes is null because no other layout is
        // merged in. mapBindings has to finish before the private constructor runs, because that
        // constructor reads every slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ArtCoinTrackFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The casts follow the parent constructor's
        // parameter order, not slot order. For example, appbarLayout was given slot 6, so
        // bindings[6] comes first.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ToggleButton) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the root's tag once mapping is done. setRootTag then stores this binding on
        // the root so a later lookup of that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, replacing the all-ones starting value. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here. Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
