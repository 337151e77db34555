/*
 * Supplies the concrete views for the checkout failure binding. A static table gives each view
 * that has an id a slot, and mapBindings fills an 8-entry array. The private constructor hands
 * those slots to the base fields, and slot 0 becomes the root. With no variables or observed
 * fields, the dirty flags just go from pending to cleared.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class CheckoutFailFragBindingImpl extends CheckoutFailFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 7 are assigned here and slot 0 is kept for the root, so mapBindings is asked for 8
   * entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.checkout_success_title, 3);
    sViewsWithIds.put(ResourceIds.id.checkout_success_icon, 4);
    sViewsWithIds.put(ResourceIds.id.backToCart, 5);
    sViewsWithIds.put(ResourceIds.id.goExplore, 6);
    sViewsWithIds.put(ResourceIds.id.failMessage, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // Bit flags of bindings that still need to be evaluated
  private long mDirtyFlags = -1L;

  public CheckoutFailFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: backButton maps to slot 2, so bindings[2] is cast to the custom image view and
    // stored as backButton.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CheckoutFailFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (OpentixImageView) bindings[2]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the plain tag read during mapping. setRootTag then attaches this binding to root for
    // later lookups.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x1, so hasPendingBindings reports true until executeBindings runs.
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
    // No variable is stored, and every id reports success.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No fields are observed, so changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so this only resets the pending flags.
      mDirtyFlags = 0;
    }
  }
}
