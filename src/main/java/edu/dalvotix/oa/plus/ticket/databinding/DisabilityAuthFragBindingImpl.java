/*
 * Binds the disability authorization layout to its views. A static table gives 28 view ids a slot
 * each. mapBindings fills a 29-entry array from the inflated tree, and the private constructor
 * casts each slot and hands it to the superclass. No variables or observed fields exist, so the
 * state is a single dirty bit: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it. Each of these accesses locks this object.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class DisabilityAuthFragBindingImpl extends DisabilityAuthFragBinding {

    /**
     * Null tells mapBindings there are no included sub-bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots run 1 to 28; slot 0 is not in the
     * table, and the constructor reads a ConstraintLayout from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay unique and below the array size of 29 passed to mapBindings. A
        // duplicate would leave one slot empty, and 29 or more would fall outside the array.
        sViewsWithIds.put(ResourceIds.id.titleBarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.title, 2);
        sViewsWithIds.put(ResourceIds.id.backButton, 3);
        sViewsWithIds.put(ResourceIds.id.authSubtitle, 4);
        sViewsWithIds.put(ResourceIds.id.authResult, 5);
        sViewsWithIds.put(ResourceIds.id.authNotice, 6);
        sViewsWithIds.put(ResourceIds.id.authMessage, 7);
        sViewsWithIds.put(ResourceIds.id.policyLayout, 8);
        sViewsWithIds.put(ResourceIds.id.policyCheck, 9);
        sViewsWithIds.put(ResourceIds.id.policyMessage, 10);
        sViewsWithIds.put(ResourceIds.id.auth, 11);
        sViewsWithIds.put(ResourceIds.id.authLayout, 12);
        sViewsWithIds.put(ResourceIds.id.authContentLayout, 13);
        sViewsWithIds.put(ResourceIds.id.authDialogTitle, 14);
        sViewsWithIds.put(ResourceIds.id.contentScrollView, 15);
        sViewsWithIds.put(ResourceIds.id.idInputLayout, 16);
        sViewsWithIds.put(ResourceIds.id.idInput, 17);
        sViewsWithIds.put(ResourceIds.id.idError, 18);
        sViewsWithIds.put(ResourceIds.id.idNotice, 19);
        sViewsWithIds.put(ResourceIds.id.expiredDateInputLayout, 20);
        sViewsWithIds.put(ResourceIds.id.expiredDateInput, 21);
        sViewsWithIds.put(ResourceIds.id.expiredDateError, 22);
        sViewsWithIds.put(ResourceIds.id.expiredDateNotice, 23);
        sViewsWithIds.put(ResourceIds.id.additionalPurchaseNoticeLayout, 24);
        sViewsWithIds.put(ResourceIds.id.guideLine, 25);
        sViewsWithIds.put(ResourceIds.id.confirmAuth, 26);
        sViewsWithIds.put(ResourceIds.id.cancelAuth, 27);
        sViewsWithIds.put(ResourceIds.id.successPopupPlaceHolder, 28);
    }

    /**
     * mapBindings walks root's view tree once and returns an Object array of 29 entries, indexed
     * by the slots above, which the private constructor unpacks.
     */
    public DisabilityAuthFragBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor declares; the 0 is
     * the count of observable local fields. For example, the backButton view sits in slot 3 and is
     * cast to OpentixImageView.
     */
    private DisabilityAuthFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ToggleButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ToggleButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag on parent before this binding is stored as root's tag.
        parent.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        setRootTag(root);
        // Schedules the first executeBindings. It also replaces the all-ones initial value of
        // mDirtyFlags, which field initialization set once the super call returned.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used, as nothing else is tracked. The lock keeps the write from interleaving
     * with executeBindings clearing the flag, and requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings runs. The locked read sees
     * writes made on other threads.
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
     * Accepts any variable id and value, stores nothing and returns true; this class holds no
     * variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so every notification reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is written. Resetting mDirtyFlags to 0 under the lock makes hasPendingBindings false
     * until the next invalidateAll.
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
