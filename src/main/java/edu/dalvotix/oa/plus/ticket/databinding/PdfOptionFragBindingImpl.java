/*
 * Concrete binding for the PDF option layout. mapBindings fills a six-slot array from the id
 * table, and slot 0, the root ConstraintLayout, is kept as mboundView0. Slots 1 to 5 go to the
 * superclass as toolbarLayout, backButton, title, backButtonInvisible and content. With no
 * variables or includes, the dirty flag only records whether the empty bind pass has run.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class PdfOptionFragBindingImpl extends PdfOptionFragBinding {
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
    // Slots start at 1 because slot 0 holds the root view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.backButtonInvisible, 4);
    sViewsWithIds.put(ResourceIds.id.content, 5);
  }

  public PdfOptionFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array length: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

  /**
   * Has no expressions to evaluate; it only resets the flag so hasPendingBindings turns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private PdfOptionFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 2 becomes backButton
    // and slot 4 backButtonInvisible.
    super(bindingComponent, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[4]
        , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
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
