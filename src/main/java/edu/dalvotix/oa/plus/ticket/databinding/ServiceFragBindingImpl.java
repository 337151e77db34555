/*
 * Builds the ServiceFragBinding for an inflated service_frag tree. The public constructor has
 * mapBindings walk the tree once. It puts the root at index 0 and each id in sViewsWithIds at its
 * mapped index, then the private constructor casts those slots into the base fields. The layout
 * binds no variables, so mDirtyFlags only records whether a pass is pending: invalidateAll sets
 * it, executeBindings clears it, and no view is ever written to.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public class ServiceFragBindingImpl extends ServiceFragBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Index 0 is kept for the root, so the four ids take 1 to 4 and the array below has 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.webView, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ServiceFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ServiceFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing observable is watched.
    super(bindingComponent, root, 0
        , (OpentixImageView) bindings[2]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (WebView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag left on the root view, and setRootTag then records this binding on the
    // root so it can be looked up from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first binding pass through requestRebind.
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
    // Accepts any id and stores nothing, since the layout has no variable to hold.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change ever marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending state; there are no expressions to apply.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
