/*
 * Concrete binding for text_phone_frag that locates each view once and keeps a dirty flag,
 * although the layout has no variables or expressions to apply. The constructor walks the root
 * with mapBindings, using sViewsWithIds to drop each view that has an id into a slot, then casts
 * the slots into the base constructor. invalidateAll marks the binding dirty and requests a
 * rebind. executeBindings later just clears the flag, and that flag is what hasPendingBindings
 * reports.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class TextPhoneFragBindingImpl extends TextPhoneFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Assigns slot numbers 1 to 13, one per view id; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.titleBarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.backButton, 2);
        sViewsWithIds.put(ResourceIds.id.title, 3);
        sViewsWithIds.put(ResourceIds.id.resetPasswordMessage, 4);
        sViewsWithIds.put(ResourceIds.id.phoneInputLayout, 5);
        sViewsWithIds.put(ResourceIds.id.divider, 6);
        sViewsWithIds.put(ResourceIds.id.countryCode, 7);
        sViewsWithIds.put(ResourceIds.id.phoneInput, 8);
        sViewsWithIds.put(ResourceIds.id.policyLayout, 9);
        sViewsWithIds.put(ResourceIds.id.policyConfirm, 10);
        sViewsWithIds.put(ResourceIds.id.privacyPolicy, 11);
        sViewsWithIds.put(ResourceIds.id.verifyPhone, 12);
        sViewsWithIds.put(ResourceIds.id.policyPlaceHolder, 13);
    }

    public TextPhoneFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: thirteen views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TextPhoneFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example, backButton comes
        // from slot 2 and parent from slot 0, so any slot change here must match sViewsWithIds.
        super(bindingComponent, root, 0
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
            , (android.widget.ToggleButton) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag on the root ConstraintLayout now that mapBindings has used it.
        this.parent.setTag(null);
        setRootTag(root);
        // Sets the first dirty flag, so hasPendingBindings returns true until the first
        // executeBindings runs.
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
        // No variable ids exist for this layout; every id is reported as accepted and variable is
        // dropped.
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
