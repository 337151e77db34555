/*
 * Concrete binding for the package auto-select layout: it finds its 35 entries in one pass,
 * including the binding for an included policy layout, and keeps that child in step with itself.
 * The child is observed as local field 0, and a change it reports with field id 0 sets bit 0x1.
 * invalidateAll sets bit 0x2 and also invalidates the child. Pending work exists when the flags
 * here are nonzero or the child has pending bindings. executeBindings clears the flags and then
 * runs the child, and the lifecycle owner is forwarded to the child too.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class PackageAutoSelectFragBindingImpl extends PackageAutoSelectFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x2 marks a full invalidation and bit 0x1 a change reported by privacyPolicy; the initial
   * -1 is replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    // Sized to the 35 binding slots. setIncludes says the view in slot 0 holds one include,
    // policy_frag, whose binding goes in slot 1 and is inflated from
    // ResourceIds.layout.policy_frag.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    sIncludes.setIncludes(0
        , new String[] {"policy_frag"}
        , new int[] {1}
        , new int[] {ResourceIds.layout.policy_frag});
    // Maps ids to slots 2 through 34; slots 0 and 1 are the root and the included binding, so
    // neither has an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.toolbar, 2);
    sViewsWithIds.put(ResourceIds.id.backButton, 3);
    sViewsWithIds.put(ResourceIds.id.programName, 4);
    sViewsWithIds.put(ResourceIds.id.cart, 5);
    sViewsWithIds.put(ResourceIds.id.centerOfCart, 6);
    sViewsWithIds.put(ResourceIds.id.itemCount, 7);
    sViewsWithIds.put(ResourceIds.id.changeEvent, 8);
    sViewsWithIds.put(ResourceIds.id.venue, 9);
    sViewsWithIds.put(ResourceIds.id.eventTime, 10);
    sViewsWithIds.put(ResourceIds.id.dropDownIcon, 11);
    sViewsWithIds.put(ResourceIds.id.switchMode, 12);
    sViewsWithIds.put(ResourceIds.id.switchModeText, 13);
    sViewsWithIds.put(ResourceIds.id.scrollView, 14);
    sViewsWithIds.put(ResourceIds.id.seatMapLayout, 15);
    sViewsWithIds.put(ResourceIds.id.seatMap, 16);
    sViewsWithIds.put(ResourceIds.id.zoom, 17);
    sViewsWithIds.put(ResourceIds.id.notice, 18);
    sViewsWithIds.put(ResourceIds.id.selectSectionTitle, 19);
    sViewsWithIds.put(ResourceIds.id.sectionList, 20);
    sViewsWithIds.put(ResourceIds.id.previewLayout, 21);
    sViewsWithIds.put(ResourceIds.id.previewImage, 22);
    sViewsWithIds.put(ResourceIds.id.closePreview, 23);
    sViewsWithIds.put(ResourceIds.id.previewNotice, 24);
    sViewsWithIds.put(ResourceIds.id.presaleSoldOutLayout, 25);
    sViewsWithIds.put(ResourceIds.id.presaleSoldOutTitle, 26);
    sViewsWithIds.put(ResourceIds.id.presaleSoldOutMessage, 27);
    sViewsWithIds.put(ResourceIds.id.reloadState, 28);
    sViewsWithIds.put(ResourceIds.id.seatConfigDialogPlaceHolder, 29);
    sViewsWithIds.put(ResourceIds.id.viewMapLayout, 30);
    sViewsWithIds.put(ResourceIds.id.viewMapImage, 31);
    sViewsWithIds.put(ResourceIds.id.zoomIcon, 32);
    sViewsWithIds.put(ResourceIds.id.successDialog, 33);
    sViewsWithIds.put(ResourceIds.id.successMessage, 34);
  }

  public PackageAutoSelectFragBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns 35 slots, and for the include it stores a PolicyFragBinding object
    // rather than a view, which is why slot 1 is cast to that type below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private PackageAutoSelectFragBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves field 0 for the included binding. Slots are cast in the
    // parent's parameter order, so slot 0 becomes parent, slot 1 becomes privacyPolicy and slot 3
    // becomes backButton.
    super(bindingComponent, root, 1
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[3]
        , (android.widget.ToggleButton) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[26]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.TextView) bindings[24]
        , (edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[28]
        , (androidx.core.widget.NestedScrollView) bindings[14]
        , (android.widget.FrameLayout) bindings[29]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (android.widget.ToggleButton) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[32]
        );
    // Clears the root's layout tag once mapping is done, and setRootTag then records this binding
    // on the root view.
    this.parent.setTag(null);
    // Links the included binding to this one as its container. This happens before invalidateAll,
    // which calls into privacyPolicy.
    setContainedBinding(this.privacyPolicy);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR, so a full invalidation replaces any pending 0x1 bit; bit 0x2
      // alone still keeps hasPendingBindings true.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the child before requesting a rebind, so the pass that follows also executes the
    // child's bindings.
    privacyPolicy.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The flags here are checked first under the lock, and the child is asked only if they are
    // clear, outside the lock.
    if (privacyPolicy.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value without storing either, and reports true for every call.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes the same lifecycle owner as this binding.
    this.privacyPolicy.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included binding, is handled; any other id returns false and leaves
    // the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangePrivacyPolicy((edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePrivacyPolicy(edu.dalvotix.oa.plus.ticket.databinding.PolicyFragBinding PrivacyPolicy, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true, which marks this binding as needing a rebind; any
    // other field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are reset before the child runs; this binding has no expressions of its own, so its
      // only remaining work is handing execution to privacyPolicy.
      mDirtyFlags = 0;
    }
    executeBindingsOn(privacyPolicy);
  }
}
