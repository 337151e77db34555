/*
 * Builds the concrete binding for member_attribute_frag by turning the inflated view tree into the
 * typed fields of its parent class. A static table assigns each id'd view a slot from 1 to 54. The
 * public constructor has mapBindings walk the tree once into a 55-slot array, with the root in
 * slot 0. The private constructor then casts each slot into the matching parent constructor
 * argument, tags the root and marks the binding dirty. The layout declares no variables or
 * observable fields, so a binding pass only clears mDirtyFlags, which is read and written while
 * holding the lock on this.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class MemberAttributeFragBindingImpl extends MemberAttributeFragBinding {

    /**
     * The layout includes no other layouts, so there is nothing for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is that view's slot in the bindings array. Slots must
        // be unique and lie from 1 to 54, because 0 is reserved for the root. Adding a view needs
        // a new entry here, a larger size in the public constructor and a cast at the right place
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.titleBarLayout, 1);
        sViewsWithIds.put(ResourceIds.id.title, 2);
        sViewsWithIds.put(ResourceIds.id.backButton, 3);
        sViewsWithIds.put(ResourceIds.id.scrollviewContent, 4);
        sViewsWithIds.put(ResourceIds.id.nameInputLayout, 5);
        sViewsWithIds.put(ResourceIds.id.nameInput, 6);
        sViewsWithIds.put(ResourceIds.id.showName, 7);
        sViewsWithIds.put(ResourceIds.id.nameNotice, 8);
        sViewsWithIds.put(ResourceIds.id.nameError, 9);
        sViewsWithIds.put(ResourceIds.id.accountLayout, 10);
        sViewsWithIds.put(ResourceIds.id.accountTitle, 11);
        sViewsWithIds.put(ResourceIds.id.accountValue, 12);
        sViewsWithIds.put(ResourceIds.id.showAccount, 13);
        sViewsWithIds.put(ResourceIds.id.mailInputLayout, 14);
        sViewsWithIds.put(ResourceIds.id.mailInput, 15);
        sViewsWithIds.put(ResourceIds.id.mailNotice, 16);
        sViewsWithIds.put(ResourceIds.id.mailError, 17);
        sViewsWithIds.put(ResourceIds.id.birthdayInputLayout, 18);
        sViewsWithIds.put(ResourceIds.id.birthdayInput, 19);
        sViewsWithIds.put(ResourceIds.id.birthdayNotice, 20);
        sViewsWithIds.put(ResourceIds.id.birthdayError, 21);
        sViewsWithIds.put(ResourceIds.id.genderLayout, 22);
        sViewsWithIds.put(ResourceIds.id.genderInputLayout, 23);
        sViewsWithIds.put(ResourceIds.id.genderInput, 24);
        sViewsWithIds.put(ResourceIds.id.genderSelector, 25);
        sViewsWithIds.put(ResourceIds.id.gender, 26);
        sViewsWithIds.put(ResourceIds.id.selectIcon2, 27);
        sViewsWithIds.put(ResourceIds.id.genderList, 28);
        sViewsWithIds.put(ResourceIds.id.modifyProfileNotice, 29);
        sViewsWithIds.put(ResourceIds.id.receiveInfoConfirm, 30);
        sViewsWithIds.put(ResourceIds.id.submit_button, 31);
        sViewsWithIds.put(ResourceIds.id.divider1, 32);
        sViewsWithIds.put(ResourceIds.id.addressLayout, 33);
        sViewsWithIds.put(ResourceIds.id.addressEmptyLayout, 34);
        sViewsWithIds.put(ResourceIds.id.addressEmptyTitle, 35);
        sViewsWithIds.put(ResourceIds.id.addressInfoLayout, 36);
        sViewsWithIds.put(ResourceIds.id.addressTitle, 37);
        sViewsWithIds.put(ResourceIds.id.address, 38);
        sViewsWithIds.put(ResourceIds.id.divider2, 39);
        sViewsWithIds.put(ResourceIds.id.disabilityAuthLayout, 40);
        sViewsWithIds.put(ResourceIds.id.disabilityAuthTitle, 41);
        sViewsWithIds.put(ResourceIds.id.divider3, 42);
        sViewsWithIds.put(ResourceIds.id.resetPasswordLayout, 43);
        sViewsWithIds.put(ResourceIds.id.resetPasswordTitle, 44);
        sViewsWithIds.put(ResourceIds.id.divider4, 45);
        sViewsWithIds.put(ResourceIds.id.deleteAccountLayout, 46);
        sViewsWithIds.put(ResourceIds.id.deleteAccountTitle, 47);
        sViewsWithIds.put(ResourceIds.id.divider5, 48);
        sViewsWithIds.put(ResourceIds.id.bioAuthLayout, 49);
        sViewsWithIds.put(ResourceIds.id.bioAuthTitle, 50);
        sViewsWithIds.put(ResourceIds.id.bioAuthSwitch, 51);
        sViewsWithIds.put(ResourceIds.id.bioAuthSwitchClickArea, 52);
        sViewsWithIds.put(ResourceIds.id.successDialog, 53);
        sViewsWithIds.put(ResourceIds.id.successMessage, 54);
    }

    public MemberAttributeFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 55: 54 id'd views in slots 1 to 54, plus the root in slot 0. A size
        // smaller than the highest slot plus one would leave a view without room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private MemberAttributeFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first view argument is slot 10 for accountLayout and the last is slot 1 for
        // titleBarLayout. The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ToggleButton) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.Switch) bindings[51]
            , (android.view.View) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ToggleButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[48]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ToggleButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ToggleButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ToggleButton) bindings[54]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Slot 0 is the root. Clearing its tag removes the marker that mapBindings used to
        // recognise the layout root.
        this.parent.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a pass, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately; it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the scheduling work does not hold the lock on
        // this.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the value stays non-zero until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held, so the argument is never stored and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever marks the binding dirty
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view properties are bound to
            // expressions. After this, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
