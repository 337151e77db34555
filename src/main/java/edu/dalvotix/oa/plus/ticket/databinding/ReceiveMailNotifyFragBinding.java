/*
 * Exposes typed references to the five views of the receive_mail_notify_frag layout: a title bar
 * layout with a back button, a mail-sent message text, a mail text and a confirm button. It also
 * offers static factories that build the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set once by a subclass
 * constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ReceiveMailNotifyFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView mailSentMessage;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * The views are assigned in parameter order. mail and mailSentMessage are both TextViews, so
   * passing them swapped would compile and silently bind the wrong text.
   */
  protected ReceiveMailNotifyFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, Button confirm, TextView mail, TextView mailSentMessage,
      ConstraintLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirm = confirm;
    this.mail = mail;
    this.mailSentMessage = mailSentMessage;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static ReceiveMailNotifyFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveMailNotifyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the tree detached, without parent layout params.
    return ViewDataBinding.<ReceiveMailNotifyFragBinding>inflateInternal(inflater, ResourceIds.layout.receive_mail_notify_frag, null, false, component);
  }

  @NonNull
  public static ReceiveMailNotifyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiveMailNotifyFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiveMailNotifyFragBinding>inflateInternal(inflater, ResourceIds.layout.receive_mail_notify_frag, root, attachToRoot, component);
  }

  public static ReceiveMailNotifyFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiveMailNotifyFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The receive_mail_notify_frag layout id is passed to ViewDataBinding.bind, and the result is
    // cast to this abstract type.
    return (ReceiveMailNotifyFragBinding)bind(component, view, ResourceIds.layout.receive_mail_notify_frag);
  }
}
