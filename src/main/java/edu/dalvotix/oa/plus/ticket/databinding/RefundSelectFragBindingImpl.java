/*
 * Connects the refund selection layout to its binding object. mapBindings walks the view tree once
 * and fills a 15-slot array by the indices in sViewsWithIds. The private constructor casts each
 * slot and passes the views to the superclass, which stores them as public fields. No variables or
 * observable fields are bound, so one dirty flag makes up the whole rebind cycle: invalidateAll
 * sets it and requests a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class RefundSelectFragBindingImpl extends RefundSelectFragBinding  {

    /**
     * No included layouts exist, so nothing nested is bound through this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 1 to 14; slot 0 belongs to the root, which is why the array
        // size passed below is 15.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(ResourceIds.id.totalPrice, 11);
        sViewsWithIds.put(ResourceIds.id.totalPriceValue, 12);
        sViewsWithIds.put(ResourceIds.id.cancel, 13);
        sViewsWithIds.put(ResourceIds.id.confirm, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RefundSelectFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 15 must stay one above the highest index in sViewsWithIds, or mapBindings has
        // no slot for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RefundSelectFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers. For example,
        // cancel is mapped to 13, so bindings[13] is the second argument, right after the back
        // button from slot 2.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Puts the binding in a pending state so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; hasPendingBindings tests only for a nonzero value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked like the writers, so a check made while invalidateAll runs on another thread
            // sees a consistent value.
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
            // Nothing is evaluated, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
