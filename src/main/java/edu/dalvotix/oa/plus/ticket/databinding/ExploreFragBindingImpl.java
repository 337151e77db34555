/*
 * Concrete binding for the explore layout, with the same construction path and dirty-flag handling
 * as the other layout bindings in this package. mapBindings fills a 12-slot array from the root,
 * the constructor casts the slots into the parent's fields, and invalidateAll marks the binding
 * pending. executeBindings only clears the flag, because no view property depends on a variable.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class ExploreFragBindingImpl extends ExploreFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root ConstraintLayout kept in mboundView0, so these 11 ids occupy slots 1
        // to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.searchIcon, 2);
        sViewsWithIds.put(ResourceIds.id.cart, 3);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 4);
        sViewsWithIds.put(ResourceIds.id.itemCount, 5);
        sViewsWithIds.put(ResourceIds.id.bulletinLayout, 6);
        sViewsWithIds.put(ResourceIds.id.bulletin, 7);
        sViewsWithIds.put(ResourceIds.id.closeBulletin, 8);
        sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(ResourceIds.id.contentList, 10);
        sViewsWithIds.put(ResourceIds.id.loadingView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ExploreFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at index 0 plus the 11 mapped ids. If a slot index exceeds this
        // count, the array lookup fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ExploreFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the parent's alphabetical parameter order: bulletin, the first
        // argument, comes from slot 7, and toolbarLayout, the last, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ToggleButton) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's existing tag so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one thing to invalidate.
                // requestRebind then arranges for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports every variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can trigger a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock pairs with the locked reads in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
