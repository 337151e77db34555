/*
 * Holds the views of the package_frag layout for a screen. Each public final field refers to one
 * view and is set once in the protected constructor. Callers get an instance only through the
 * static bind or inflate methods. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call
 * ViewDataBinding's bind or inflateInternal with ResourceIds.layout.package_frag and cast the
 * result to this type.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

public abstract class PackageFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  /**
   * countInput, minusButton and plusButton are plain views; this class attaches no listeners, so
   * the code holding the binding must wire any change to the count.
   */
  @NonNull
  public final EditText countInput;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView goCart;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView minusButton;

  /**
   * packageDescription is a WebView, so its content is loaded through WebView methods, not set as
   * text like the TextView fields.
   */
  @NonNull
  public final WebView packageDescription;

  @NonNull
  public final TextView packageDuration;

  @NonNull
  public final ShapedImageView packageImage;

  /**
   * The collapsed and expanded names are two separate TextViews, so code that shows the package
   * name must set both to keep them in step.
   */
  @NonNull
  public final TextView packageNameCollapsed;

  @NonNull
  public final TextView packageNameExpanded;

  @NonNull
  public final TextView packageQuantityTitle;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView phase1;

  @NonNull
  public final ConstraintLayout phase1Section;

  @NonNull
  public final RecyclerView phaseList;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView state;

  @NonNull
  public final ConstraintLayout summarizeSection;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  protected PackageFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ConstraintLayout background, ToggleButton cart,
      View centerOfCart, EditText countInput, View divider, TextView goCart,
      ConstraintLayout infoLayout, TextView itemCount, View loadingView, ImageView logo,
      ImageView minusButton, WebView packageDescription, TextView packageDuration,
      ShapedImageView packageImage, TextView packageNameCollapsed, TextView packageNameExpanded,
      TextView packageQuantityTitle, ConstraintLayout parent, TextView phase1,
      ConstraintLayout phase1Section, RecyclerView phaseList, ImageView plusButton,
      TextView remainCount, NestedScrollView scrollView, TextView state,
      ConstraintLayout summarizeSection, TagGroup tagGroup, ConstraintLayout toolbarLayout) {
    // The super call records the binding component, root view and local field count before any
    // field is set. Each view argument is then stored in the order it arrives, so a subclass must
    // pass them in exactly the declared parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.background = background;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.countInput = countInput;
    this.divider = divider;
    this.goCart = goCart;
    this.infoLayout = infoLayout;
    this.itemCount = itemCount;
    this.loadingView = loadingView;
    this.logo = logo;
    this.minusButton = minusButton;
    this.packageDescription = packageDescription;
    this.packageDuration = packageDuration;
    this.packageImage = packageImage;
    this.packageNameCollapsed = packageNameCollapsed;
    this.packageNameExpanded = packageNameExpanded;
    this.packageQuantityTitle = packageQuantityTitle;
    this.parent = parent;
    this.phase1 = phase1;
    this.phase1Section = phase1Section;
    this.phaseList = phaseList;
    this.plusButton = plusButton;
    this.remainCount = remainCount;
    this.scrollView = scrollView;
    this.state = state;
    this.summarizeSection = summarizeSection;
    this.tagGroup = tagGroup;
    this.toolbarLayout = toolbarLayout;
  }

  public static PackageFragBinding bind(@NonNull View view) {
    // Gives the same result as passing the default component explicitly to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PackageFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind builds the binding for an existing view tree from the package_frag
    // layout id; the cast assumes that call yields a subclass of this type.
    return (PackageFragBinding)bind(component, view, ResourceIds.layout.package_frag);
  }

  @NonNull
  public static PackageFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PackageFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and root may be null.
    return (PackageFragBinding)inflateInternal(inflater, ResourceIds.layout.package_frag, root, attachToRoot, component);
  }

  @NonNull
  public static PackageFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PackageFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated views stay detached and the caller must add
    // binding.getRoot() to a container itself.
    return (PackageFragBinding)inflateInternal(inflater, ResourceIds.layout.package_frag, null, false, component);
  }
}
