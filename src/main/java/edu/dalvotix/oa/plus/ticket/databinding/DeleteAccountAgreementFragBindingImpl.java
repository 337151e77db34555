/*
 * Concrete binding for the delete-account agreement layout: one walk of the view tree at
 * construction fills an array of nine slots, and each slot is cast into the matching field of the
 * parent. The layout has no variables and no observed fields, so rebinding only moves a dirty flag
 * between set and cleared. invalidateAll, hasPendingBindings and executeBindings read and write
 * that flag under a lock on the binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class DeleteAccountAgreementFragBindingImpl extends DeleteAccountAgreementFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slots run from 1 to 8, and slot 0 is taken by the root, which gives the array size 9
        // passed below. Giving another view an id requires a new slot, a larger count and an extra
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.title, 3);
        sViewsWithIds.put(ResourceIds.id.content, 4);
        sViewsWithIds.put(ResourceIds.id.header, 5);
        sViewsWithIds.put(ResourceIds.id.agreementContent, 6);
        sViewsWithIds.put(ResourceIds.id.footer, 7);
        sViewsWithIds.put(ResourceIds.id.confirmButton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DeleteAccountAgreementFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view whose id is listed in sViewsWithIds into the slot given for
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeleteAccountAgreementFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, not slot order. agreementContent maps to
        // slot 6, so bindings[6] goes first, and toolbarLayout's slot 1 goes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root; the cast assumes the layout's root element is a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so a later bind on that view can find it.
        setRootTag(root);
        // Forces a first binding pass to be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, because there are no variables needing bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The arguments are ignored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing to the views; it only clears the flags, so hasPendingBindings turns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
