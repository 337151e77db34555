/*
 * Concrete binding for invoice_vehicle_frag. It registers seven view ids at slots 1 through 7,
 * maps the inflated tree once into an 8-slot array with the root at slot 0, and casts the slots
 * into the parent's fields. With no variables or observed fields, its whole state is one dirty
 * flag, guarded by synchronizing on the binding: it is set at construction and cleared by
 * executeBindings.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class InvoiceVehicleFragBindingImpl extends InvoiceVehicleFragBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must be unique, must not use 0 (the root) and must agree with the indexes cast in
        // the private constructor.
        sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.mobileBarcodeLayout, 3);
        sViewsWithIds.put(ResourceIds.id.mobileBarcodeInput, 4);
        sViewsWithIds.put(ResourceIds.id.mobileBarcodeInputErrorNotice, 5);
        sViewsWithIds.put(ResourceIds.id.confirmButton, 6);
        sViewsWithIds.put(ResourceIds.id.remove, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InvoiceVehicleFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InvoiceVehicleFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; for example, backButton comes first and reads
        // slot 2, while mobileBarcodeInput reads slot 4 as an EditText.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag after mapping has used it.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // The first rebind pass therefore runs once even though nothing is bound.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used, since this binding tracks no other state.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has reset the flag to 0.
     */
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
     * Returns true for every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Clears the flag and touches no views.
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
