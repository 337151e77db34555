/*
 * Holds typed, final references to the eight views of the favorite_category_frag layout, so
 * callers need no lookup by id. The inflate overloads build a new view tree from that layout, and
 * the bind overloads wrap a tree already inflated from it. Each overload without a component
 * argument fills in DataBindingUtil's default component and delegates, so every path reaches
 * inflateInternal or bind with the same layout id. A concrete subclass finds the views and passes
 * them to the protected constructor.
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

public abstract class FavoriteCategoryFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView anyKind;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final RecyclerView categoryList;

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
   * Passes the component, root and count of observed local fields up to ViewDataBinding, then
   * keeps each view. Because the fields are final, they point at the same views for the life of
   * the binding.
   */
  protected FavoriteCategoryFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anyKind, OpentixImageView backButton, RecyclerView categoryList, TextView confirmButton,
      View divider, View divider2, TextView title, ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anyKind = anyKind;
    this.backButton = backButton;
    this.categoryList = categoryList;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.divider2 = divider2;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FavoriteCategoryFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteCategoryFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With false, root only lends layout
    // parameters to the tree's top view, and a null root gives neither.
    return ViewDataBinding.<FavoriteCategoryFragBinding>inflateInternal(inflater, ResourceIds.layout.favorite_category_frag, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteCategoryFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteCategoryFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavoriteCategoryFragBinding>inflateInternal(inflater, ResourceIds.layout.favorite_category_frag, null, false, component);
  }

  public static FavoriteCategoryFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteCategoryFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding ViewDataBinding builds. The cast holds only when view is
    // the root of a favorite_category_frag tree.
    return (FavoriteCategoryFragBinding)bind(component, view, ResourceIds.layout.favorite_category_frag);
  }
}
