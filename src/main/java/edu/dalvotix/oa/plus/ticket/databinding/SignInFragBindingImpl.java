/*
 * Builds the SignInFragBinding for an inflated sign_in_frag tree. mapBindings walks the tree once
 * and fills a seven-slot array, with the root at slot 0 and the six ids at the slots in
 * sViewsWithIds. The private constructor then casts each slot into the base fields. With no
 * variables bound, mDirtyFlags only tracks whether a pass is pending, and executeBindings clears
 * it without touching any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class SignInFragBindingImpl extends SignInFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so the six ids take 1 to 6.
    sViewsWithIds.put(ResourceIds.id.titleBarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.account, 3);
    sViewsWithIds.put(ResourceIds.id.password, 4);
    sViewsWithIds.put(ResourceIds.id.forgetPassword, 5);
    sViewsWithIds.put(ResourceIds.id.loginButton, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public SignInFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is one root slot plus the six mapped ids; it has to grow if another id is added to the
    // map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SignInFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, so slots are read out of sequence; for
    // example, account comes from slot 3 and titleBarLayout from slot 1.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (OpentixImageView) bindings[2]
        , (TextView) bindings[5]
        , (Button) bindings[6]
        , (EditText) bindings[4]
        , (ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag on the root so that setRootTag can then record this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets one bit; any nonzero value makes hasPendingBindings true.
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
    // Returns true for every id while keeping nothing, because there is no variable to store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state only; no view value is computed here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
