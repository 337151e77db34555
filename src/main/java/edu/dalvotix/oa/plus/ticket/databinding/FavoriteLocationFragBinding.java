/*
 * Holds typed, final references to the eight views of the favorite_location_frag layout, including
 * the areaList RecyclerView and the anyWhere and confirmButton text views. The inflate overloads
 * create a tree from the layout, and the bind overloads wrap an existing one. Overloads lacking a
 * component argument insert DataBindingUtil's default component and delegate, so every route
 * reaches ViewDataBinding with the same layout id. A concrete subclass supplies the views through
 * the protected constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class FavoriteLocationFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView anyWhere;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameters follow alphabetical field order. divider and divider2 are adjacent and both plain
   * View, so a subclass passing them swapped would still compile.
   */
  protected FavoriteLocationFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anyWhere, RecyclerView areaList, OpentixImageView backButton, TextView confirmButton,
      View divider, View divider2, TextView title, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anyWhere = anyWhere;
    this.areaList = areaList;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FavoriteLocationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteLocationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root or only takes root's layout parameters.
    // A null root offers neither.
    return ViewDataBinding.<FavoriteLocationFragBinding>inflateInternal(inflater, ResourceIds.layout.favorite_location_frag, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteLocationFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteLocationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a detached inflate: there is no parent, and attachToRoot is false.
    return ViewDataBinding.<FavoriteLocationFragBinding>inflateInternal(inflater, ResourceIds.layout.favorite_location_frag, null, false, component);
  }

  public static FavoriteLocationFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteLocationFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a favorite_location_frag tree.
    return (FavoriteLocationFragBinding)bind(component, view, ResourceIds.layout.favorite_location_frag);
  }
}
