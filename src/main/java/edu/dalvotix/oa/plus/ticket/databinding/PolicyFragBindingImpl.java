/*
 * Concrete binding for the policy layout. mapBindings fills a five-slot array, and slot 0, the
 * root ConstraintLayout, is kept as mboundView0. Slots 1 to 4 go to the superclass as titleLayout,
 * backButton, title and content. Having no variables, includes or observed fields, the binding
 * uses its one dirty flag only to record whether the empty bind pass has run.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class PolicyFragBindingImpl extends PolicyFragBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  static {
    // No included layouts, so mapBindings receives null here.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots start at 1 because slot 0 holds the root view.
    sViewsWithIds.put(ResourceIds.id.titleLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.content, 4);
  }

  public PolicyFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array length: the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  /**
   * Sets the single flag 0x1 and schedules a bind pass whose only effect is clearing it.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * The local field count is 0, so every field change reports false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Arguments follow superclass order, not slot order: slot 2 is backButton and slot 4 the WebView
   * content.
   */
  private PolicyFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (android.webkit.WebView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping, then stores this binding on the root and schedules the
    // first pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
