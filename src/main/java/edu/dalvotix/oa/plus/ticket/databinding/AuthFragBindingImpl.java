/*
 * Looks up the views of an inflated layout by resource id, puts each in a numbered slot, and
 * passes the slots to the AuthFragBinding superclass as typed fields. A dirty-flag word tracks
 * whether a rebind is pending. The constructor calls invalidateAll, which sets the flag and
 * requests a rebind. executeBindings later clears the flag without touching any view, because this
 * binding has no variables and no observed fields.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class AuthFragBindingImpl extends AuthFragBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the array that mapBindings fills. Slot 0 is kept
     * for the root view, so these slots run from 1 to 20 and the array needs 21 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.backButton, 1);
        sViewsWithIds.put(ResourceIds.id.appName, 2);
        sViewsWithIds.put(ResourceIds.id.phoneInputLayout, 3);
        sViewsWithIds.put(ResourceIds.id.divider, 4);
        sViewsWithIds.put(ResourceIds.id.countryCode, 5);
        sViewsWithIds.put(ResourceIds.id.phoneInput, 6);
        sViewsWithIds.put(ResourceIds.id.passwordInputLayout, 7);
        sViewsWithIds.put(ResourceIds.id.passwordInput, 8);
        sViewsWithIds.put(ResourceIds.id.passwordVisible, 9);
        sViewsWithIds.put(ResourceIds.id.forgetPassword, 10);
        sViewsWithIds.put(ResourceIds.id.policyLayout, 11);
        sViewsWithIds.put(ResourceIds.id.policyConfirm, 12);
        sViewsWithIds.put(ResourceIds.id.privacyPolicy, 13);
        sViewsWithIds.put(ResourceIds.id.signInButton, 14);
        sViewsWithIds.put(ResourceIds.id.guideline, 15);
        sViewsWithIds.put(ResourceIds.id.signUpButton, 16);
        sViewsWithIds.put(ResourceIds.id.biometricButton, 17);
        sViewsWithIds.put(ResourceIds.id.policyPlaceHolder, 18);
        sViewsWithIds.put(ResourceIds.id.successDialog, 19);
        sViewsWithIds.put(ResourceIds.id.successMessage, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs; 0
     * means there is nothing to rebind.
     */
    private long mDirtyFlags = -1L;
    public AuthFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the root in slot 0 plus the 20 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AuthFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then each slot cast to its view's class. For example,
        // backButton sits in slot 1 and is cast to OpentixImageView. A cast that does not match
        // the view in that slot throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[1]
            , (android.widget.ToggleButton) bindings[17]
            , (android.widget.ToggleButton) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ToggleButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ToggleButton) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, so the
        // view can later resolve back to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. Setting it marks everything stale before requestRebind
                // schedules executeBindings.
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
        // Accepts any variable id and reports it as set, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notification is reported as not needing a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock; there are no expressions to apply to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
