/*
 * Wraps the nine views of the notice_popup_frag layout. These are a content container with a
 * notice title, a scroll view, a notice WebView, an additional-notice section with a ToggleButton
 * title and its own WebView, a confirm TextView, and a ConstraintLayout named parent. The static
 * factories inflate the layout or bind an existing root view. All of them delegate to
 * ViewDataBinding with the layout id, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class NoticePopupFragBinding extends ViewDataBinding {
  @NonNull
  public final WebView additionalNoticeContent;

  @NonNull
  public final ConstraintLayout additionalNoticeLayout;

  @NonNull
  public final ToggleButton additionalNoticeTitle;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebView noticeContent;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Named parent, yet it is a field of this binding like the others and not the parent ViewGroup
   * passed to inflate.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The arguments follow alphabetical field order. The subclass must supply each cast view in
   * exactly this sequence, and each final field is assigned only here.
   */
  protected NoticePopupFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView additionalNoticeContent, ConstraintLayout additionalNoticeLayout,
      ToggleButton additionalNoticeTitle, TextView confirmButton, ConstraintLayout contentLayout,
      WebView noticeContent, TextView noticeTitle, ConstraintLayout parent, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalNoticeContent = additionalNoticeContent;
    this.additionalNoticeLayout = additionalNoticeLayout;
    this.additionalNoticeTitle = additionalNoticeTitle;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
    this.parent = parent;
    this.scrollView = scrollView;
  }

  @NonNull
  public static NoticePopupFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent view, so the result is detached.
    return NoticePopupFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticePopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated popup tree becomes a child of root. With a null root
    // no container layout params are used.
    return NoticePopupFragBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticePopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.notice_popup_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoticePopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.notice_popup_frag, null, false, component);
  }

  public static NoticePopupFragBinding bind(@NonNull View view) {
    return NoticePopupFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticePopupFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated notice_popup_frag layout, whose layout tag tells the library
    // which binding class to create for this cast.
    return (NoticePopupFragBinding)bind(component, view, ResourceIds.layout.notice_popup_frag);
  }
}
