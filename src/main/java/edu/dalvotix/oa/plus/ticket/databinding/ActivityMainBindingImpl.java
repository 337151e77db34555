/*
 * Builds the concrete binding for activity_main. ViewDataBinding.mapBindings walks the inflated
 * tree once and fills an array whose slots are fixed by the static id table. Each slot is then
 * handed to the parent constructor as the matching typed field. No variables or observable fields
 * are tracked, so the binding cycle only moves a dirty flag: the constructor calls invalidateAll,
 * which sets the flag and requests a rebind, and executeBindings later clears it without touching
 * any view.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Ten slots: index 0 is the root ConstraintLayout and indexes 1 to 9 come from sViewsWithIds.
    // sIncludes is null because no included layouts are mapped.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Zero local fields agrees with onFieldChange never reporting a change. Each cast uses the
    // slot set in the static block; for example, the closeAd id maps to 6, so bindings[6] becomes
    // closeAd.
    super(component, root, 0
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.webkit.WebView) bindings[9]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root layout now that the views have been mapped into the array.
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, even though nothing is bound yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever set here; any non-zero value counts as a pending pass.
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
    // Accepts any variable id, stores nothing and reports success each time.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to apply, a pass only clears the flag. The lock orders this write
        // against invalidateAll running on another thread.
        mDirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    // Maps each view id to its index in the mapBindings array; index 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.internetWarning, 1);
    sViewsWithIds.put(ResourceIds.id.main_fragment, 2);
    sViewsWithIds.put(ResourceIds.id.navBar, 3);
    sViewsWithIds.put(ResourceIds.id.coverAd, 4);
    sViewsWithIds.put(ResourceIds.id.coverImage, 5);
    sViewsWithIds.put(ResourceIds.id.closeAd, 6);
    sViewsWithIds.put(ResourceIds.id.hasToday, 7);
    sViewsWithIds.put(ResourceIds.id.hasNotify, 8);
    sViewsWithIds.put(ResourceIds.id.emergencyContent, 9);
  }
}
