/*
 * Holds final references to every view of the ticket_info_frag layout and offers static factories
 * that either inflate that layout or attach to an existing view of it. Each factory picks the
 * binding component, which is the default one unless a component is given. It then delegates to
 * ViewDataBinding with this layout's resource id and casts the result back to this type. A
 * concrete subclass supplies the views through the protected constructor, in the exact parameter
 * order it declares.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TicketInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  /**
   * Most content rows pair a TextView with an ImageView of the same name plus an Icon suffix, such
   * as ecoupon and ecouponIcon.
   */
  @NonNull
  public final TextView ecoupon;

  @NonNull
  public final ImageView ecouponIcon;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView eventDateIcon;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final ImageView eventTimeIcon;

  @NonNull
  public final TextView eventVenue;

  @NonNull
  public final ImageView eventVenueIcon;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ImageView orderNumberIcon;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final ImageView orderTimeIcon;

  @NonNull
  public final TextView parkingInfo;

  @NonNull
  public final ImageView parkingInfoIcon;

  @NonNull
  public final TextView payment;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView programName;

  @NonNull
  public final ImageView programNameIcon;

  @NonNull
  public final TextView seat;

  @NonNull
  public final ImageView seatIcon;

  /**
   * seatInfoLayout, ticketInfoLayout and toolbarLayout are typed as ConstraintLayout, so callers
   * can use its specific methods without casting.
   */
  @NonNull
  public final ConstraintLayout seatInfoLayout;

  /**
   * taxNotice and title are the only TextViews here without a matching icon field.
   */
  @NonNull
  public final TextView taxNotice;

  @NonNull
  public final TextView texCode;

  @NonNull
  public final ImageView texCodeIcon;

  @NonNull
  public final ConstraintLayout ticketInfoLayout;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final ImageView ticketTypeIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final TextView venueLocation;

  @NonNull
  public final ImageView venueLocationIcon;

  /**
   * _localFieldCount sets how many observable slots the base binding tracks. Arguments are stored
   * without checks. If a caller shifts one argument between parameters of compatible types, such
   * as two dividers, the fields silently point at the wrong views.
   */
  protected TicketInfoFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, View divider1, View divider10, View divider11, View divider12,
      View divider13, View divider14, View divider2, View divider3, View divider4, View divider5,
      View divider6, View divider7, View divider8, View divider9, TextView ecoupon,
      ImageView ecouponIcon, TextView eventDate, ImageView eventDateIcon, TextView eventTime,
      ImageView eventTimeIcon, TextView eventVenue, ImageView eventVenueIcon, TextView orderNumber,
      ImageView orderNumberIcon, TextView orderTime, ImageView orderTimeIcon, TextView parkingInfo,
      ImageView parkingInfoIcon, TextView payment, ImageView paymentIcon, TextView programName,
      ImageView programNameIcon, TextView seat, ImageView seatIcon,
      ConstraintLayout seatInfoLayout, TextView taxNotice, TextView texCode, ImageView texCodeIcon,
      ConstraintLayout ticketInfoLayout, TextView ticketType, ImageView ticketTypeIcon,
      TextView title, ConstraintLayout toolbarLayout, TextView transfer, ImageView transferIcon,
      TextView venueLocation, ImageView venueLocationIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.ecoupon = ecoupon;
    this.ecouponIcon = ecouponIcon;
    this.eventDate = eventDate;
    this.eventDateIcon = eventDateIcon;
    this.eventTime = eventTime;
    this.eventTimeIcon = eventTimeIcon;
    this.eventVenue = eventVenue;
    this.eventVenueIcon = eventVenueIcon;
    this.orderNumber = orderNumber;
    this.orderNumberIcon = orderNumberIcon;
    this.orderTime = orderTime;
    this.orderTimeIcon = orderTimeIcon;
    this.parkingInfo = parkingInfo;
    this.parkingInfoIcon = parkingInfoIcon;
    this.payment = payment;
    this.paymentIcon = paymentIcon;
    this.programName = programName;
    this.programNameIcon = programNameIcon;
    this.seat = seat;
    this.seatIcon = seatIcon;
    this.seatInfoLayout = seatInfoLayout;
    this.taxNotice = taxNotice;
    this.texCode = texCode;
    this.texCodeIcon = texCodeIcon;
    this.ticketInfoLayout = ticketInfoLayout;
    this.ticketType = ticketType;
    this.ticketTypeIcon = ticketTypeIcon;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.transfer = transfer;
    this.transferIcon = transferIcon;
    this.venueLocation = venueLocation;
    this.venueLocationIcon = venueLocationIcon;
  }

  public static TicketInfoFragBinding bind(@NonNull View view) {
    // Uses the process-wide default component held by DataBindingUtil, which is null unless one
    // has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketInfoFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can find or create the binding for view. The cast
    // assumes that binding was built for ticket_info_frag.
    return (TicketInfoFragBinding)bind(component, view, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.ticket_info_frag);
  }

  @Deprecated
  @NonNull
  public static TicketInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ticket_info_frag through the base class with the given component and returns its
    // binding cast to this type.
    return (TicketInfoFragBinding)inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.ticket_info_frag, root, attachToRoot, component);
  }

  @NonNull
  public static TicketInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is not attached and gets no layout parameters from a parent;
    // the delegated overload passes null and false for that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TicketInfoFragBinding)inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.ticket_info_frag, null, false, component);
  }
}
