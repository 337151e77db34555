/*
 * Binds the favorite_location_frag layout. mapBindings walks the tree once, putting the root in
 * slot 0 and each view listed in sViewsWithIds in its slot from 1 to 8, and the private
 * constructor casts the slots into the parent's fields. The layout declares no variables or
 * observable fields, so the dirty flag only marks that a bind pass is pending. invalidateAll sets
 * it and schedules a rebind, and executeBindings resets it with no view updates.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class FavoriteLocationFragBindingImpl extends FavoriteLocationFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must stay unique and under the count of 9 given to mapBindings. It must also
        // match the cast the private constructor applies to it, or a view lands in the wrong
        // field.
        sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.title, 3);
        sViewsWithIds.put(ResourceIds.id.divider, 4);
        sViewsWithIds.put(ResourceIds.id.anyWhere, 5);
        sViewsWithIds.put(ResourceIds.id.divider2, 6);
        sViewsWithIds.put(ResourceIds.id.areaList, 7);
        sViewsWithIds.put(ResourceIds.id.confirmButton, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FavoriteLocationFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FavoriteLocationFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, areaList sits in slot 7 and is the parent's second argument, while
        // titleLayout, in slot 1, is the last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag is dropped before setRootTag ties this binding to the root view for later
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is nothing to set: every id returns true and the value is discarded.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
