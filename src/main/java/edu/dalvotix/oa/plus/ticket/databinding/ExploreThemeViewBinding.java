/*
 * Gives typed access to the explore_theme_view layout's image banner, two lists, seek bar, title
 * text and load-more container. It offers the same bind and inflate factories as the other
 * bindings here, with the default component filled in for the short overloads. The views are fixed
 * at construction and exposed as final fields.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.ImageBanner;

/**
 * A subclass resolves the six views and passes them to the protected constructor.
 */
public abstract class ExploreThemeViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageBanner banner;

  @NonNull
  public final RecyclerView category;

  @NonNull
  public final ConstraintLayout loadMoreTopic;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView suggestTitle;

  @NonNull
  public final RecyclerView topicList;

  /**
   * Parameter order is alphabetical by field name, so a subclass must place each view accordingly,
   * whatever its slot index.
   */
  protected ExploreThemeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageBanner banner, RecyclerView category, ConstraintLayout loadMoreTopic, SeekBar seekbar,
      TextView suggestTitle, RecyclerView topicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.category = category;
    this.loadMoreTopic = loadMoreTopic;
    this.seekbar = seekbar;
    this.suggestTitle = suggestTitle;
    this.topicList = topicList;
  }

  /**
   * Meant for the root view of an inflated explore_theme_view layout.
   */
  public static ExploreThemeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExploreThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExploreThemeViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id decides which binding class is created, so it must match this type for the
    // cast to hold.
    return (ExploreThemeViewBinding)bind(bindingComponent, view, ResourceIds.layout.explore_theme_view);
  }

  @Deprecated
  @NonNull
  public static ExploreThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ExploreThemeViewBinding)inflateInternal(inflater, ResourceIds.layout.explore_theme_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ExploreThemeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment, like the two-argument
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExploreThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ExploreThemeViewBinding)inflateInternal(inflater, ResourceIds.layout.explore_theme_view, null, false, bindingComponent);
  }
}
