/*
 * Builds the concrete art_coin_mission_frag binding. mapBindings walks the tree once and fills a
 * sixteen-slot array, placing each view at the index given for its id in the static table. The
 * constructor then casts each slot to its type and passes it up. With no variables or observables,
 * the binding lifecycle is only a dirty flag: set in invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings. No view is changed during a pass.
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

public class ArtCoinMissionFragBindingImpl extends ArtCoinMissionFragBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts as -1, all bits set, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public ArtCoinMissionFragBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Sixteen slots: slot 0 is the root ConstraintLayout and slots 1 to 15 match the fifteen ids
    // in the static block. Adding a view id there means raising this count too, or the index falls
    // outside the array.
    this(component, root, ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds));
  }

  private ArtCoinMissionFragBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slot order differs from parameter order. contentLayout is the second parameter but reads
    // bindings[5], and description, a WebView, reads bindings[15]. A wrong index would throw
    // ClassCastException here whenever the types differ.
    super(component, root, 0
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.webkit.WebView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (cn.gavinliu.android.lib.shapedimageview.ShapedImageView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (edu.dalvotix.oa.plus.ticket.widget.OpentixImageView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once the views have been mapped.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view afterward.
    setRootTag(root);
    // Requests the first pass, even though there is nothing to bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is set; hasPendingBindings treats any non-zero value as pending.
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
    // Reports success for any variable id and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing ever triggers a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears the flag under the same lock used by invalidateAll and hasPendingBindings.
        mDirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    // Index 0 is absent from this table because mapBindings reserves it for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.id.toolbarLayout, 1);
    sViewsWithIds.put(ResourceIds.id.backButton, 2);
    sViewsWithIds.put(ResourceIds.id.title, 3);
    sViewsWithIds.put(ResourceIds.id.share, 4);
    sViewsWithIds.put(ResourceIds.id.contentLayout, 5);
    sViewsWithIds.put(ResourceIds.id.icon, 6);
    sViewsWithIds.put(ResourceIds.id.missionTitle, 7);
    sViewsWithIds.put(ResourceIds.id.note, 8);
    sViewsWithIds.put(ResourceIds.id.missionSubTitle, 9);
    sViewsWithIds.put(ResourceIds.id.pointIcon, 10);
    sViewsWithIds.put(ResourceIds.id.reward, 11);
    sViewsWithIds.put(ResourceIds.id.duration, 12);
    sViewsWithIds.put(ResourceIds.id.state, 13);
    sViewsWithIds.put(ResourceIds.id.missionContentTitle, 14);
    sViewsWithIds.put(ResourceIds.id.description, 15);
  }
}
