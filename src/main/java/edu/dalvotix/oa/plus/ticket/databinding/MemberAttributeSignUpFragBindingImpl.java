/*
 * Supplies the concrete binding for member_attribute_sign_up_frag. A static table maps each view
 * id to a slot number, and the public constructor hands that table to mapBindings, which walks the
 * inflated tree and returns an array holding one view per slot. The private constructor casts each
 * slot and passes it to MemberAttributeSignUpFragBinding in that class's parameter order. The
 * layout has no variables or observables, so the rebind cycle only moves a dirty flag:
 * invalidateAll sets it, requestRebind schedules executeBindings, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MemberAttributeSignUpFragBindingImpl extends MemberAttributeSignUpFragBinding  {

    /**
     * This is null because this layout has no nested bound layouts for mapBindings to process.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Keys are view ids and values are slots in the bindings array. The slots run from 1 to 44
        // without gaps; slot 0 is absent because the root is found by its tag rather than by its
        // id. Adding a view with an id means adding an entry here, raising the slot count in the
        // public constructor, and adding a cast to the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.titleBarLayout, 1);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.title, 2);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.backButton, 3);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.scrollviewContent, 4);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.nameInputLayout, 5);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.nameInput, 6);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.nameNotice, 7);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.nameError, 8);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailInputLayout, 9);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailInput, 10);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailNotice, 11);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.mailError, 12);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.birthdayInputLayout, 13);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.birthdayInput, 14);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.birthdayNotice, 15);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.birthdayError, 16);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.genderSelector, 17);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.gender, 18);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.selectIcon2, 19);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.genderList, 20);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.receiveInfoConfirm, 21);
        // The layout id is submit_button while the field is submitButton, and slot 22 is what ties
        // them together.
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.submit_button, 22);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.nextTime, 23);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider1, 24);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addressLayout, 25);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addressEmptyLayout, 26);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addressEmptyTitle, 27);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addressInfoLayout, 28);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.addressTitle, 29);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.address, 30);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider2, 31);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.resetPasswordLayout, 32);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.resetPasswordTitle, 33);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider4, 34);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.deleteAccountLayout, 35);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.deleteAccountTitle, 36);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.divider5, 37);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bioAuthLayout, 38);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bioAuthTitle, 39);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bioAuthSwitch, 40);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.bioAuthSwitchClickArea, 41);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.skipPopupPlaceHolder, 42);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.successDialog, 43);
        sViewsWithIds.put(edu.dalvotix.oa.plus.ticket.ResourceIds.id.successMessage, 44);
    }

    public MemberAttributeSignUpFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 45 is the array length, one more than the highest slot (44). It must stay at
        // least one above any slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private MemberAttributeSignUpFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the base
        // constructor's parameter order, not slot order: for example, the first argument is slot
        // 30 (address) and backButton is slot 3. A slot whose view type differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.Switch) bindings[40]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ToggleButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ToggleButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ToggleButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ToggleButton) bindings[44]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // This clears the root view's tag, which held the layout marker that mapBindings used to
        // place the root in slot 0.
        this.parent.setTag(null);
        // Records this binding on the root view, so a later lookup from that view can return this
        // same object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flag rather than ORing it in. With no variables, the single bit
                // 0x1 is enough to mean the whole layout needs a pass.
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the all-ones initial value and the 0x1
            // written by invalidateAll read as true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is matched and nothing is stored, yet the
        // method returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so a change notification never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flags to 0, which
            // makes hasPendingBindings return false. It takes the same lock as invalidateAll and
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
