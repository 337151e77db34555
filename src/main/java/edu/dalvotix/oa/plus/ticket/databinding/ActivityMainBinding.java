/*
 * Holds typed references to the nine views of the activity_main layout and offers static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, always with the activity_main layout id. The returned object is therefore
 * a concrete subclass built for that layout. Its final view fields are filled once in the
 * constructor, so callers read them directly instead of searching the tree.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final ConstraintLayout coverAd;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final WebView emergencyContent;

  @NonNull
  public final CircleImageView hasNotify;

  @NonNull
  public final CircleImageView hasToday;

  @NonNull
  public final TextView internetWarning;

  @NonNull
  public final FragmentContainerView mainFragment;

  @NonNull
  public final BottomNavigationView navBar;

  /**
   * Subclasses pass views they have already located, in the order of the fields. _localFieldCount
   * goes to ViewDataBinding unchanged and counts the observable fields the subclass tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeAd, ConstraintLayout coverAd, ImageView coverImage, WebView emergencyContent,
      CircleImageView hasNotify, CircleImageView hasToday, TextView internetWarning,
      FragmentContainerView mainFragment, BottomNavigationView navBar) {
    // The base constructor must run first, so the root and component are recorded before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAd = closeAd;
    this.coverAd = coverAd;
    this.coverImage = coverImage;
    this.emergencyContent = emergencyContent;
    this.hasNotify = hasNotify;
    this.hasToday = hasToday;
    this.internetWarning = internetWarning;
    this.mainFragment = mainFragment;
    this.navBar = navBar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the process-wide default DataBindingComponent, which stays null unless the app
    // registered one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the LayoutInflater rules: with attachToRoot false, root only supplies layout
    // parameters; with true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads reach this call, so the layout id appears in just two places in
    // this class.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, ResourceIds.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the tree detached and without parent layout parameters, so
    // the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, ResourceIds.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so a bound view and an inflated one are set up
    // alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from activity_main, because the
    // binding class is chosen by the layout id passed here.
    return (ActivityMainBinding)bind(component, view, ResourceIds.layout.activity_main);
  }
}
