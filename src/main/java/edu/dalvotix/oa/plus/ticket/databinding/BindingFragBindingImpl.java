/*
 * Creates the concrete binding for binding_frag, whose eight identified views plus the root fill a
 * nine-slot array built by mapBindings. The private constructor casts those slots into
 * BindingFragBinding's final fields, then tags the root and marks the binding dirty. No
 * expressions or variables are bound, so the dirty-flag methods only set, test and clear a single
 * long under the instance lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BindingFragBindingImpl extends BindingFragBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives slots 1 to 8 to the eight ids; slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.cart, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.centerOfCart, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.itemCount, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bindingList, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BindingFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the eight mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BindingFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow BindingFragBinding's constructor order (backButton, bindingList,
        // cart and so on), so bindingList comes second from slot 8, and toolbarLayout comes last
        // from slot 1.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ToggleButton) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root for mapBindings, then setRootTag links this binding to
        // root for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; requestRebind then schedules executeBindings to clear
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change, since no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
