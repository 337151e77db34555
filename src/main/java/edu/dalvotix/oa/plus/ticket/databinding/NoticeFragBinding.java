/*
 * Gives typed access to the twelve views of the notice_frag layout. These are a toolbar with a
 * back button and a category label, plus three sections: purchase notice, additional purchase
 * notice and refund notice. Each section has a container, a title TextView and a WebView for its
 * content. The static factories inflate that layout or bind an existing root, and all of them pass
 * the layout id to the ViewDataBinding helpers. The overloads without a component fall back to
 * DataBindingUtil's default component.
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

public abstract class NoticeFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionPurchaseNoticeTitle;

  @NonNull
  public final WebView additionalPurchaseNoticeContent;

  @NonNull
  public final ConstraintLayout additionalPurchaseNoticeLayout;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView category;

  @NonNull
  public final WebView purchaseNoticeContent;

  @NonNull
  public final ConstraintLayout purchaseNoticeSection;

  @NonNull
  public final TextView purchaseNoticeTitle;

  @NonNull
  public final WebView refundNoticeContent;

  @NonNull
  public final ConstraintLayout refundNoticeSection;

  @NonNull
  public final TextView refundNoticeTitle;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The parameter order is alphabetical by field name, not the order of views in the layout. The
   * subclass must pass each cast view in this exact order or the fields end up holding the wrong
   * views. Every field is final and set once.
   */
  protected NoticeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionPurchaseNoticeTitle, WebView additionalPurchaseNoticeContent,
      ConstraintLayout additionalPurchaseNoticeLayout, OpentixImageView backButton,
      TextView category, WebView purchaseNoticeContent, ConstraintLayout purchaseNoticeSection,
      TextView purchaseNoticeTitle, WebView refundNoticeContent,
      ConstraintLayout refundNoticeSection, TextView refundNoticeTitle,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionPurchaseNoticeTitle = additionPurchaseNoticeTitle;
    this.additionalPurchaseNoticeContent = additionalPurchaseNoticeContent;
    this.additionalPurchaseNoticeLayout = additionalPurchaseNoticeLayout;
    this.backButton = backButton;
    this.category = category;
    this.purchaseNoticeContent = purchaseNoticeContent;
    this.purchaseNoticeSection = purchaseNoticeSection;
    this.purchaseNoticeTitle = purchaseNoticeTitle;
    this.refundNoticeContent = refundNoticeContent;
    this.refundNoticeSection = refundNoticeSection;
    this.refundNoticeTitle = refundNoticeTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static NoticeFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with DataBindingUtil's default component and no parent
    // view.
    return NoticeFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added under root. If root is null, no container
    // layout params apply.
    return NoticeFragBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.notice_frag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NoticeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // no container layout params.
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.notice_frag, null, false, component);
  }

  public static NoticeFragBinding bind(@NonNull View view) {
    return NoticeFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated notice_frag layout. The library reads the layout
    // tag on that root to choose the binding class, and this cast depends on that choice.
    return (NoticeFragBinding)bind(component, view, ResourceIds.layout.notice_frag);
  }
}
