/*
 * Exposes eleven views of the notification_frag layout. They include three RecyclerViews, a
 * TabLayout, a SwipeRefreshLayout, a title bar with a back button, a success dialog with a
 * ToggleButton message, and a bottom banner, which is typed only as a plain View. Its static
 * factories either inflate the layout or bind to an inflated root, and each passes the
 * notification_frag id to the ViewDataBinding helpers. The overloads without a component use
 * DataBindingUtil's default component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class NotificationFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  /**
   * Declared as View, so a caller sees only View methods unless it casts to a more specific type.
   */
  @NonNull
  public final View bottomBanner;

  @NonNull
  public final ConstraintLayout bottomBannerLayout;

  @NonNull
  public final RecyclerView bulletinList;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final ToggleButton successMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The views arrive in alphabetical field order. A subclass must pass them in exactly this order,
   * because two neighbouring parameters of the same type, such as the three RecyclerViews, would
   * be swapped silently if the order were wrong. Each final field is set only here.
   */
  protected NotificationFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, View bottomBanner, ConstraintLayout bottomBannerLayout,
      RecyclerView bulletinList, RecyclerView messageList, RecyclerView notificationList,
      ConstraintLayout successDialog, ToggleButton successMessage,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomBanner = bottomBanner;
    this.bottomBannerLayout = bottomBannerLayout;
    this.bulletinList = bulletinList;
    this.messageList = messageList;
    this.notificationList = notificationList;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, giving a detached root.
    return NotificationFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added under root. A null root means no container layout
    // params are applied.
    return NotificationFragBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.notification_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.notification_frag, null, false, component);
  }

  public static NotificationFragBinding bind(@NonNull View view) {
    return NotificationFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an inflated notification_frag layout. The library reads its
    // layout tag to create the binding class that this cast expects.
    return (NotificationFragBinding)bind(component, view, ResourceIds.layout.notification_frag);
  }
}
