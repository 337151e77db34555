/*
 * Fills the list screen's view handles by mapping its seven ids into slots 1 to 7 of an eight-slot
 * array, with the root view in slot 0. Each slot is cast and passed to the parent constructor. A
 * dirty flag under the instance lock marks a pending rebind. Because the layout has no variables
 * or observed fields, executeBindings only clears that flag.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class FlagshipListFragBindingImpl extends FlagshipListFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indices read in the constructor; e.g. flagshipList
        // at 7 becomes the RecyclerView argument.
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.cart, 3);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 4);
        sViewsWithIds.put(ResourceIds.id.itemCount, 5);
        sViewsWithIds.put(ResourceIds.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(ResourceIds.id.flagshipList, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FlagshipListFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlagshipListFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots are read out of sequence as
        // 2, 3, 4, 7, 5, 6, 1; the 0 is the count of locally observed fields.
        super(bindingComponent, root, 0
            , (OpentixImageView) bindings[2]
            , (ToggleButton) bindings[3]
            , (View) bindings[4]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[5]
            , (SwipeRefreshLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            );
        // The root ConstraintLayout from slot 0 has no public handle and is kept privately.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set the flag to all ones, so this replaces it with 1 and
        // queues the first rebind.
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
            // A nonzero flag means a rebind is still queued or has never run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is accepted and ignored, since the layout declares none.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, since there are no view values to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
