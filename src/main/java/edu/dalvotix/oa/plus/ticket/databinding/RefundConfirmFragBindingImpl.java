/*
 * Builds the concrete binding for refund_confirm_frag. The constructor maps the layout's views
 * into a 15-entry array with ViewDataBinding.mapBindings. It passes fourteen of them to the
 * superclass in field order and keeps slot 0 as the root ConstraintLayout. There are no variables
 * or observed fields, so mDirtyFlags is the only changing state. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings sets it to 0, and hasPendingBindings tests it for nonzero.
 * All three use this object's lock.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class RefundConfirmFragBindingImpl extends RefundConfirmFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 are assigned here and slot 0 holds the root, so mapBindings is asked for
        // 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.category, 3);
        sViewsWithIds.put(ResourceIds.id.itemCount, 4);
        sViewsWithIds.put(ResourceIds.id.cart, 5);
        sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
        sViewsWithIds.put(ResourceIds.id.refundContentList, 7);
        sViewsWithIds.put(ResourceIds.id.confirmLayout, 8);
        sViewsWithIds.put(ResourceIds.id.totalCount, 9);
        sViewsWithIds.put(ResourceIds.id.totalCountValue, 10);
        sViewsWithIds.put(ResourceIds.id.data1, 11);
        sViewsWithIds.put(ResourceIds.id.data1Value, 12);
        sViewsWithIds.put(ResourceIds.id.cancel, 13);
        sViewsWithIds.put(ResourceIds.id.confirm, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RefundConfirmFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RefundConfirmFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in field order, not slot order. For example, cancel is registered as
        // slot 13, so bindings[13] is the second view argument, and toolbarLayout, registered as
        // slot 1, is the twelfth. Renumbering the table requires matching changes here.
        super(bindingComponent, root, 0
            , (OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root view itself. The cast throws ClassCastException if the layout's root
        // is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call comes last so that the rebind is requested only after every field has been
        // assigned.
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
            // With nothing to bind, clearing the flag is the whole rebind; until the next
            // invalidateAll, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
