/*
 * Holds final references to the four views of the movie_festival_frag layout: a back button, a
 * WebView for content, a title and a toolbar. Its static factories either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in a ViewDataBinding helper that
 * receives the layout id, so the data binding library picks the concrete subclass at run time. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class MovieFestivalFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Each view field is assigned once here from what the subclass found in the inflated tree. The
   * local field count goes straight to the base class, which keeps that many observable slots.
   */
  protected MovieFestivalFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, WebView content, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.content = content;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static MovieFestivalFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated with no parent.
    return MovieFestivalFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MovieFestivalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With root null, no parent layout
    // params are applied to it.
    return MovieFestivalFragBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MovieFestivalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.movie_festival_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MovieFestivalFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without container layout params, so the caller
    // must add it to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.movie_festival_frag, null, false, component);
  }

  public static MovieFestivalFragBinding bind(@NonNull View view) {
    return MovieFestivalFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovieFestivalFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated movie_festival_frag layout, because the library reads
    // that root's layout tag to choose the binding class that the cast expects.
    return (MovieFestivalFragBinding)bind(component, view, ResourceIds.layout.movie_festival_frag);
  }
}
