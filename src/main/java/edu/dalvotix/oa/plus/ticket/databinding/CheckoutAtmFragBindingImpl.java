/*
 * Supplies the concrete views for the ATM checkout binding. A static table assigns each view that
 * has an id a slot, and mapBindings fills a 13-entry array from the inflated hierarchy. The
 * private constructor then passes those slots to the base fields, with slot 0 holding the root
 * ConstraintLayout. No variables or observed fields exist, so the dirty flags only move between
 * pending and cleared: invalidateAll marks them and asks for a rebind, and executeBindings clears
 * them.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class CheckoutAtmFragBindingImpl extends CheckoutAtmFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to array slot. Slots 1 to 12 are used and slot 0 is kept for the root, which is
   * why the array has 13 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.id.checkout_success_title, 1);
    sViewsWithIds.put(ResourceIds.id.checkout_success_message, 2);
    sViewsWithIds.put(ResourceIds.id.atmInfoLayout, 3);
    sViewsWithIds.put(ResourceIds.id.orderStatus, 4);
    sViewsWithIds.put(ResourceIds.id.bankCode, 5);
    sViewsWithIds.put(ResourceIds.id.account, 6);
    sViewsWithIds.put(ResourceIds.id.copy, 7);
    sViewsWithIds.put(ResourceIds.id.price, 8);
    sViewsWithIds.put(ResourceIds.id.expiration, 9);
    sViewsWithIds.put(ResourceIds.id.notice, 10);
    sViewsWithIds.put(ResourceIds.id.goOrderList, 11);
    sViewsWithIds.put(ResourceIds.id.goExplore, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // Bit flags of bindings that still need to be evaluated
  private long mDirtyFlags = -1L;

  public CheckoutAtmFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: the view with id account is stored at slot 6, so bindings[6] becomes the account
    // field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CheckoutAtmFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (OpentixImageView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it. setRootTag then records this binding
    // on root so that a later bind on the same view finds it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks bindings pending right away, so executeBindings runs before the first use.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value means pending. After construction, 0x1 is the only bit ever set.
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
    // No variable is stored, and every id is reported as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Nothing is observed, so no field change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so running the bindings only clears the pending
      // state.
      mDirtyFlags = 0;
    }
  }
}
