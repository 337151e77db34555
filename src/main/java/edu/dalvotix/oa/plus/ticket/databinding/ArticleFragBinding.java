/*
 * Declares typed, final references to the views of the article_frag layout and static ways to
 * inflate or bind it. The inflate overloads without a component delegate to the deprecated ones
 * using the default component. Those deprecated overloads call inflateInternal with article_frag,
 * and that call produces a subclass which supplies each view through the protected constructor.
 * The bind overloads look up an existing view tree the same way, under the same layout id.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ArticleFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final TextView category;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ConstraintLayout collect;

  @NonNull
  public final ToggleButton collectButon;

  @NonNull
  public final LinearLayout collectShareLayout;

  @NonNull
  public final WebView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The fourteen views arrive already cast, in this alphabetical order, and each final field is
   * assigned exactly once. _localFieldCount is passed up so the base class knows how many
   * observables to track.
   */
  protected ArticleFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton cart, TextView category, View centerOfCart,
      ConstraintLayout collect, ToggleButton collectButon, LinearLayout collectShareLayout,
      WebView content, ImageView image, TextView itemCount, NestedScrollView scrollView,
      ConstraintLayout share, TextView title, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.category = category;
    this.centerOfCart = centerOfCart;
    this.collect = collect;
    this.collectButon = collectButon;
    this.collectShareLayout = collectShareLayout;
    this.content = content;
    this.image = image;
    this.itemCount = itemCount;
    this.scrollView = scrollView;
    this.share = share;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ArticleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleFragBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached with no parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given and attachToRoot is false, root only shapes the layout params. The returned
    // binding's root is the inflated view.
    return ViewDataBinding.<ArticleFragBinding>inflateInternal(inflater, ResourceIds.layout.article_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ArticleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ArticleFragBinding>inflateInternal(inflater, ResourceIds.layout.article_frag, null, false, component);
  }

  public static ArticleFragBinding bind(@NonNull View view) {
    // The view must be the root inflated from article_frag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for the article_frag layout id. That binding is cast here,
    // so a view from any other layout cannot satisfy the cast.
    return (ArticleFragBinding)bind(component, view, ResourceIds.layout.article_frag);
  }
}
