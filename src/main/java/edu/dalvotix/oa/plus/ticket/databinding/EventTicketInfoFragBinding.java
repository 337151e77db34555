/*
 * Exposes the views of the event_ticket_info_frag layout as final public fields, and offers static
 * factories that build the binding either from a view that is already inflated or by inflating the
 * layout. The short overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding's bind or inflateInternal and
 * cast the result to this type. The fields are assigned once in the constructor, so callers can
 * keep them for the life of the binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zhouwei.mzbanner.MZBannerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

import net.imknown.bettertextclockbackportlibrary.TextClock;

/**
 * Abstract: a concrete subclass locates each view and hands it to the protected constructor, while
 * callers only deal with this type and its fields.
 */
public abstract class EventTicketInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout QRCodeLayout;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextClock clock;

  @NonNull
  public final ImageView closeQRCode;

  @NonNull
  public final View confirmDialog;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView screenshotWarning;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MZBannerView ticketBanner;

  @NonNull
  public final TextView ticketUsed;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final TextView verifyNotice;

  /**
   * The view parameters follow the field names in alphabetical order, not their order in the
   * layout. A subclass must pass each view in exactly this position: swapping two views of the
   * same type, such as two ImageViews, would still compile but bind the wrong widget.
   */
  protected EventTicketInfoFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout QRCodeLayout, OpentixImageView backButton,
      ToggleButton cart, View centerOfCart, TextClock clock, ImageView closeQRCode,
      View confirmDialog, RecyclerView contentList, TextView itemCount, ImageView qrcode,
      TextView screenshotWarning, ImageView stamp, SwipeRefreshLayout swipeRefreshLayout,
      MZBannerView ticketBanner, TextView ticketUsed, ConstraintLayout toolbarLayout,
      ImageView transferIcon, TextView verifyNotice) {
    // The local field count tells the base class how many observable fields it tracks for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.QRCodeLayout = QRCodeLayout;
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.clock = clock;
    this.closeQRCode = closeQRCode;
    this.confirmDialog = confirmDialog;
    this.contentList = contentList;
    this.itemCount = itemCount;
    this.qrcode = qrcode;
    this.screenshotWarning = screenshotWarning;
    this.stamp = stamp;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ticketBanner = ticketBanner;
    this.ticketUsed = ticketUsed;
    this.toolbarLayout = toolbarLayout;
    this.transferIcon = transferIcon;
    this.verifyNotice = verifyNotice;
  }

  /**
   * The view is expected to be the root of an inflated event_ticket_info_frag layout, since the
   * lookup below is keyed by that layout id.
   */
  public static EventTicketInfoFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventTicketInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventTicketInfoFragBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding class the base lookup produces, and the cast depends on
    // it staying event_ticket_info_frag.
    return (EventTicketInfoFragBinding)bind(bindingComponent, view, ResourceIds.layout.event_ticket_info_frag);
  }

  @Deprecated
  @NonNull
  public static EventTicketInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If root is null, attachToRoot has no effect and the inflated tree is returned unattached.
    return (EventTicketInfoFragBinding)inflateInternal(inflater, ResourceIds.layout.event_ticket_info_frag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EventTicketInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventTicketInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // and the caller must add the returned root to a hierarchy itself.
    return (EventTicketInfoFragBinding)inflateInternal(inflater, ResourceIds.layout.event_ticket_info_frag, null, false, bindingComponent);
  }
}
