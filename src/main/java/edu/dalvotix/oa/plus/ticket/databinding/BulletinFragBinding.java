/*
 * Holds typed references to the views of the bulletin_frag layout and offers static ways to get
 * them, either by inflating that layout or by binding a view that already exists. Each inflate and
 * bind overload ends in a ViewDataBinding base helper with the layout id
 * ResourceIds.layout.bulletin_frag, and adds the default binding component when the caller gives
 * none. A concrete subclass fills the five final view fields through the protected constructor, so
 * callers read them directly once a binding is returned.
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

public abstract class BulletinFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Each view argument is stored in the field of the same name, and a field is never reassigned
   * later. The base class receives the binding component, the root view and the number of
   * observable fields the binding tracks.
   */
  protected BulletinFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView category, WebView content, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.category = category;
    this.content = content;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BulletinFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil so callers need not supply one, and keeps
    // the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BulletinFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BulletinFragBinding>inflateInternal(inflater, ResourceIds.layout.bulletin_frag, root, attachToRoot, component);
  }

  @NonNull
  public static BulletinFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent, so layout params that
    // depend on a parent are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BulletinFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BulletinFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from bulletin_frag instead of inflating a new one; the cast
    // relies on the layout id passed here.
    return (BulletinFragBinding)bind(component, view, ResourceIds.layout.bulletin_frag);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static BulletinFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BulletinFragBinding>inflateInternal(inflater, ResourceIds.layout.bulletin_frag, null, false, component);
  }
}
