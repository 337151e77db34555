/*
 * Concrete binding for verify_phone_frag that looks up its views once, through a static table from
 * id to slot, and hands them to the parent constructor. The table gives each view with an id a
 * slot from 1 to 17, and slot 0 holds the root. mapBindings fills an 18-element array from the
 * view tree. A single dirty flag, guarded by synchronizing on the instance, records whether a
 * rebind is pending. invalidateAll sets it and schedules a rebind, and executeBindings clears it
 * without writing to any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class VerifyPhoneFragBindingImpl extends VerifyPhoneFragBinding {
  /**
   * Passing null tells mapBindings there are no included sub-layouts to bind.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must stay below the count of 18 passed to mapBindings and must match the indices
   * read in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ResourceIds.id.titleBarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.phoneNumber, 4);
    sViewsWithIds.put(ResourceIds.id.verifyCodeInput, 5);
    sViewsWithIds.put(ResourceIds.id.resendVerifyCode, 6);
    sViewsWithIds.put(ResourceIds.id.passwordInputLayout, 7);
    sViewsWithIds.put(ResourceIds.id.passwordInput, 8);
    sViewsWithIds.put(ResourceIds.id.passwordVisible, 9);
    sViewsWithIds.put(ResourceIds.id.passwordNotice, 10);
    sViewsWithIds.put(ResourceIds.id.confirmPasswordInputLayout, 11);
    sViewsWithIds.put(ResourceIds.id.confirmPasswordInput, 12);
    sViewsWithIds.put(ResourceIds.id.confirmPasswordVisible, 13);
    sViewsWithIds.put(ResourceIds.id.confirmPasswordNotice, 14);
    sViewsWithIds.put(ResourceIds.id.authComplete, 15);
    sViewsWithIds.put(ResourceIds.id.help, 16);
    sViewsWithIds.put(ResourceIds.id.successPopupPlaceHolder, 17);
  }

  public VerifyPhoneFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is slot 0 for the root plus the 17 ids in the table. For example,
    // ResourceIds.id.backButton is stored at bindings[2], which the private constructor casts to
    // OpentixImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private VerifyPhoneFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: authComplete comes first but
    // is read from slot 15. The 0 is the count of observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (android.widget.EditText) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.EditText) bindings[5]
        );
    // The root's plain tag is cleared only after mapBindings above has finished reading the tree.
    this.parent.setTag(null);
    // Records this binding on the root view so a later lookup from that view can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. The value 1 is enough for hasPendingBindings to report true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the base class that no field change needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared under the same lock that invalidateAll writes under, so a concurrent invalidate is
      // either seen before the reset or applied after it.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
