/*
 * Fills the art_festival_frag references by mapping the inflated tree into 9 slots and casting
 * them into the parent's fields. Slot 0 is the root ConstraintLayout. The only state is a dirty
 * flag, which construction sets and which executeBindings clears without touching any view, since
 * nothing is bound to data.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ArtFestivalFragBindingImpl extends ArtFestivalFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 8, and slot 0 belongs to the root. Adding an id means raising the
        // size 9 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.cart, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.centerOfCart, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.itemCount, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.swipeRefreshLayout, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.topicList, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArtFestivalFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The size is 9: the root plus 8 ids. sIncludes is null because no included layouts need
        // mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ArtFestivalFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For example, backButton is slot 2 and comes
        // first, and cart is slot 4 and comes second. A mismatch would throw ClassCastException or
        // put the wrong view in a field.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.ToggleButton) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has used it. setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value is replaced by the single bit this binding uses. The
                // rebind request then runs executeBindings later.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable is ever registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag ends the rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
