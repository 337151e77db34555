/*
 * Holds typed, final references to the ten views of the favorite_config_frag layout. These are a
 * title bar with its back button, and two rows that each pair a ConstraintLayout with a title, a
 * text view and an image view. The inflate overloads create a new tree from the layout, and the
 * bind overloads wrap one already inflated from it. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to their twins, so every path reaches
 * ViewDataBinding with the same layout id.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class FavoriteConfigFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView categories;

  @NonNull
  public final ConstraintLayout favoriteCategoryLayout;

  @NonNull
  public final TextView favoriteCategoryTitle;

  @NonNull
  public final ConstraintLayout favoriteLocationLayout;

  @NonNull
  public final TextView favoriteLocationTitle;

  @NonNull
  public final ImageView goCategory;

  @NonNull
  public final ImageView goLocation;

  @NonNull
  public final TextView locations;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameters come in alphabetical order of field name, and a subclass must pass each view in
   * exactly this order. Several share a type (goCategory and goLocation are both ImageView), so a
   * swap would still compile.
   */
  protected FavoriteConfigFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView categories, ConstraintLayout favoriteCategoryLayout,
      TextView favoriteCategoryTitle, ConstraintLayout favoriteLocationLayout,
      TextView favoriteLocationTitle, ImageView goCategory, ImageView goLocation, TextView locations,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categories = categories;
    this.favoriteCategoryLayout = favoriteCategoryLayout;
    this.favoriteCategoryTitle = favoriteCategoryTitle;
    this.favoriteLocationLayout = favoriteLocationLayout;
    this.favoriteLocationTitle = favoriteLocationTitle;
    this.goCategory = goCategory;
    this.goLocation = goLocation;
    this.locations = locations;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FavoriteConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only borrows root's layout parameters, and a
    // null root provides neither.
    return ViewDataBinding.<FavoriteConfigFragBinding>inflateInternal(inflater, ResourceIds.layout.favorite_config_frag, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteConfigFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteConfigFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is unattached.
    return ViewDataBinding.<FavoriteConfigFragBinding>inflateInternal(inflater, ResourceIds.layout.favorite_config_frag, null, false, component);
  }

  public static FavoriteConfigFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteConfigFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from favorite_config_frag.
    return (FavoriteConfigFragBinding)bind(component, view, ResourceIds.layout.favorite_config_frag);
  }
}
