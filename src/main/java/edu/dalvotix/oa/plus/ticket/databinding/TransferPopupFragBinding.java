/*
 * Exposes the message text view and the SpinKit spinner view of the transfer_popup_frag layout.
 * The simple overloads pass DataBindingUtil's default component to the deprecated ones, and all of
 * them call ViewDataBinding with the transfer_popup_frag layout id. The concrete subclass supplies
 * the located views through the protected constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class TransferPopupFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView mMessage;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Wraps a tree inflated from transfer_popup_frag without creating views; the existing ones are
   * stored in the fields.
   */
  @NonNull
  public static TransferPopupFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true, the popup tree is added to root; if false, root only lends layout
   * parameters.
   */
  @NonNull
  public static TransferPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferPopupFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TransferPopupFragBinding)bind(component, view, ResourceIds.layout.transfer_popup_frag);
  }

  @Deprecated
  @NonNull
  public static TransferPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TransferPopupFragBinding)inflateInternal(inflater, ResourceIds.layout.transfer_popup_frag, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller attaches the
   * returned root.
   */
  @NonNull
  public static TransferPopupFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferPopupFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransferPopupFragBinding)inflateInternal(inflater, ResourceIds.layout.transfer_popup_frag, null, false, component);
  }

  /**
   * The text view goes to mMessage and the spinner to spinKit. The two parameter types differ, so
   * a swapped argument order would not compile.
   */
  protected TransferPopupFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mMessage, SpinKitView spinKit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMessage = mMessage;
    this.spinKit = spinKit;
  }
}
