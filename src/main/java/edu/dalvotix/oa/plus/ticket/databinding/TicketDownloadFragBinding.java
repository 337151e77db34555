/*
 * Gives typed, final references to the views of the ticket_download_frag layout. These include an
 * EditText for a link, a confirm TextView, a CardView with an icon and result text, and a
 * FrameLayout placeholder. One member, downloadDialog, is itself a TransferPopupFragBinding rather
 * than a view, so the views inside it are reached through that object. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated twins
 * that name the layout id.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class TicketDownloadFragBinding extends ViewDataBinding {
  @NonNull
  public final CardView acceptTicketSuccessView;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * A nested binding, not a view: the subclass passes it in whole, and its own root and fields
   * belong to it.
   */
  @NonNull
  public final TransferPopupFragBinding downloadDialog;

  @NonNull
  public final EditText inputLink;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView takeBackIcon;

  @NonNull
  public final TextView takeBackResult;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final FrameLayout transferPopupPlaceHolder;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged. The remaining arguments follow
   * alphabetical field order, which any subclass must match when it casts its found views.
   */
  protected TicketDownloadFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView acceptTicketSuccessView, OpentixImageView backButton, TextView confirmButton,
      TransferPopupFragBinding downloadDialog, EditText inputLink, TextView message,
      ImageView takeBackIcon, TextView takeBackResult, TextView title, ConstraintLayout toolbarLayout,
      FrameLayout transferPopupPlaceHolder) {
    // ViewDataBinding records the component and root before the final fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTicketSuccessView = acceptTicketSuccessView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.downloadDialog = downloadDialog;
    this.inputLink = inputLink;
    this.message = message;
    this.takeBackIcon = takeBackIcon;
    this.takeBackResult = takeBackResult;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.transferPopupPlaceHolder = transferPopupPlaceHolder;
  }

  @NonNull
  public static TicketDownloadFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attachment, so the caller must add the returned
    // root to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketDownloadFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ticket_download_frag, null, false, component);
  }

  @NonNull
  public static TicketDownloadFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot, so layout params can come from root even when the inflated tree
    // is not attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketDownloadFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ticket_download_frag, root, attachToRoot, component);
  }

  public static TicketDownloadFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketDownloadFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result; call this only on a view inflated from ticket_download_frag.
    return (TicketDownloadFragBinding)bind(component, view, ResourceIds.layout.ticket_download_frag);
  }
}
