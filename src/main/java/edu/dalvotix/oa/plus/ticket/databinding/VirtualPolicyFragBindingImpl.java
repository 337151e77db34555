/*
 * Concrete binding for virtual_policy_frag that maps twelve view ids to slots 1 to 12, lets
 * mapBindings fill a 13-slot array with the root in slot 0, and passes the cast views up to the
 * parent constructor. The root is kept in a private field and only has its tag reset. A dirty flag
 * under the instance lock marks a pending rebind: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it without writing to any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class VirtualPolicyFragBindingImpl extends VirtualPolicyFragBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots run 1 to 12 with no gaps and must match the indices read in the private constructor.
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.category, 3);
    sViewsWithIds.put(ResourceIds.id.itemCount, 4);
    sViewsWithIds.put(ResourceIds.id.cart, 5);
    sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
    sViewsWithIds.put(ResourceIds.id.title, 7);
    sViewsWithIds.put(ResourceIds.id.policyContent, 8);
    sViewsWithIds.put(ResourceIds.id.policyCheck, 9);
    sViewsWithIds.put(ResourceIds.id.policyCheckContent, 10);
    sViewsWithIds.put(ResourceIds.id.goBack, 11);
    sViewsWithIds.put(ResourceIds.id.confirm, 12);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VirtualPolicyFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is root slot 0 plus twelve ids. For example, ResourceIds.id.centerOfCart goes to
    // bindings[6], which is passed as a plain View.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private VirtualPolicyFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent parameters, not slot order: confirm is slot 12 but is the
    // fifth view passed.
    super(bindingComponent, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (android.widget.ToggleButton) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.CheckBox) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.webkit.WebView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Slot 0 is the root ConstraintLayout, since the table gives no id the slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass, so a pending rebind is reported until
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
      // Any nonzero value, including the all-ones initial one, means pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id, storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field exists to react to, so false is returned.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag under the lock that invalidateAll uses. No expressions are evaluated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
