/*
 * Holds typed references to the four views of the qrcode_frag layout: a background image, a leave
 * image, a message text and a QRCodeReaderView scanner. It also offers static factories that build
 * the binding. Every inflate overload ends in ViewDataBinding.inflateInternal with the qrcode_frag
 * layout id, and every bind overload ends in ViewDataBinding.bind. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The fields are final and are filled once by
 * a subclass constructor, so they are set before any caller gets the object.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class QrcodeFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView leave;

  @NonNull
  public final TextView message;

  @NonNull
  public final QRCodeReaderView qrcodeReader;

  /**
   * The view arguments are stored in the order given. background and leave are both ImageViews, so
   * passing them swapped would still compile and mix up the two views.
   */
  protected QrcodeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView leave, TextView message, QRCodeReaderView qrcodeReader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.leave = leave;
    this.message = message;
    this.qrcodeReader = qrcodeReader;
  }

  @NonNull
  public static QrcodeFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrcodeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated tree is returned detached, and its root gets no
    // layout params from a parent.
    return ViewDataBinding.<QrcodeFragBinding>inflateInternal(inflater, ResourceIds.layout.qrcode_frag, null, false, component);
  }

  @NonNull
  public static QrcodeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QrcodeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrcodeFragBinding>inflateInternal(inflater, ResourceIds.layout.qrcode_frag, root, attachToRoot, component);
  }

  public static QrcodeFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrcodeFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (QrcodeFragBinding)bind(component, view, ResourceIds.layout.qrcode_frag);
  }
}
