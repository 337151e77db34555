/*
 * Holds typed references to fifteen views of the collect_frag layout and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Each factory ends in a
 * ViewDataBinding call keyed by ResourceIds.layout.collect_frag and casts the result to this type.
 * CollectFragBindingImpl supplies the views through the protected constructor, listing them in the
 * same order as its parameters. The fields are final, so they are set once during construction and
 * keep pointing at the same views for the life of the binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

public abstract class CollectFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNewSubscribe;

  /**
   * First of five RecyclerView fields (articleList, flagshipList, productList, programList,
   * tagList); because they share a type, passing two of them in swapped order to the constructor
   * still compiles.
   */
  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TabLayout categoryTabList;

  /**
   * Typed only as View, as is subscribeOptionLayout, so callers need a cast before using any
   * subclass-specific methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView flagshipList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final RecyclerView programList;

  /**
   * A ToggleButton rather than a plain button, so it carries a checked state that callers can read
   * or set.
   */
  @NonNull
  public final ToggleButton search;

  @NonNull
  public final TagGroup subCategoryList;

  @NonNull
  public final View subscribeOptionLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * For a view tree inflated from collect_frag elsewhere; the default data binding component is
   * passed on so the caller need not supply one.
   */
  public static CollectFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static CollectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectFragBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.collect_frag);
  }

  @Deprecated
  @NonNull
  public static CollectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CollectFragBinding)ViewDataBinding.inflateInternal(inflater,
        ResourceIds.layout.collect_frag, root, attachToRoot, component);
  }

  /**
   * Ends in the overload that passes a null parent and attachToRoot false, so the caller must add
   * the returned root view to a hierarchy itself.
   */
  @NonNull
  public static CollectFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CollectFragBinding)ViewDataBinding.inflateInternal(inflater,
        ResourceIds.layout.collect_frag, null, false, component);
  }

  /**
   * Protected, so reached from subclasses such as CollectFragBindingImpl; each view argument lands
   * in the field of the same name, and _localFieldCount goes to ViewDataBinding, which the
   * subclass sets to 0.
   */
  protected CollectFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNewSubscribe, RecyclerView articleList, OpentixImageView backButton,
      TabLayout categoryTabList, View divider, RecyclerView flagshipList,
      RecyclerView productList, RecyclerView programList, ToggleButton search,
      TagGroup subCategoryList, View subscribeOptionLayout, SwipeRefreshLayout swipeRefreshLayout,
      RecyclerView tagList, ConstraintLayout titleLayout, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewSubscribe = addNewSubscribe;
    this.articleList = articleList;
    this.backButton = backButton;
    this.categoryTabList = categoryTabList;
    this.divider = divider;
    this.flagshipList = flagshipList;
    this.productList = productList;
    this.programList = programList;
    this.search = search;
    this.subCategoryList = subCategoryList;
    this.subscribeOptionLayout = subscribeOptionLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagList = tagList;
    this.titleLayout = titleLayout;
    this.toolbarLayout = toolbarLayout;
  }
}
