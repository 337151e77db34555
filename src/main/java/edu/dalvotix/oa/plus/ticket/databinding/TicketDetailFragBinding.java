/*
 * Gives typed, final references to the views of the ticket_detail_frag layout. These include a
 * close button, three TextViews and an MZBannerView in the upper part, four ToggleButtons
 * alongside a LinearLayout, icon and text pairs separated by three divider views, and a CardView
 * with its own icon and result text. The static inflate and bind overloads work like those of the
 * other bindings here: those without a component pass DataBindingUtil.getDefaultComponent() on to
 * a deprecated overload that names the layout id. Unlike TextPhoneFragBinding, this class has no
 * field for the root view; the subclass keeps it privately.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhouwei.mzbanner.MZBannerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class TicketDetailFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ToggleButton functionComment;

  @NonNull
  public final ToggleButton functionEventInfo;

  @NonNull
  public final ToggleButton functionGift;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final ToggleButton functionTicketInfo;

  @NonNull
  public final TextView parkingInfo;

  @NonNull
  public final ImageView parkingInfoIcon;

  @NonNull
  public final TextView programDate;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView programTime;

  @NonNull
  public final TextView programVenue;

  @NonNull
  public final ImageView programVenueIcon;

  @NonNull
  public final ImageView takeBackIcon;

  @NonNull
  public final TextView takeBackResult;

  @NonNull
  public final CardView takeBackSuccessView;

  /**
   * Banner view from the MZBannerView library; this class only holds the reference and never sets
   * its pages or adapter.
   */
  @NonNull
  public final MZBannerView ticketBanner;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView venueLocation;

  @NonNull
  public final ImageView venueLocationIcon;

  /**
   * Parameters come in alphabetical field order, which the subclass must match when casting its
   * slots. Swapping two views of the same type, such as the three dividers, would still compile
   * but bind the wrong views.
   */
  protected TicketDetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, View divider1, View divider2, View divider3,
      ToggleButton functionComment, ToggleButton functionEventInfo, ToggleButton functionGift,
      LinearLayout functionLayout, ToggleButton functionTicketInfo, TextView parkingInfo,
      ImageView parkingInfoIcon, TextView programDate, TextView programName, TextView programTime,
      TextView programVenue, ImageView programVenueIcon, ImageView takeBackIcon,
      TextView takeBackResult, CardView takeBackSuccessView, MZBannerView ticketBanner,
      ConstraintLayout toolbarLayout, TextView venueLocation, ImageView venueLocationIcon) {
    // The subclass passes 0 as _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.functionComment = functionComment;
    this.functionEventInfo = functionEventInfo;
    this.functionGift = functionGift;
    this.functionLayout = functionLayout;
    this.functionTicketInfo = functionTicketInfo;
    this.parkingInfo = parkingInfo;
    this.parkingInfoIcon = parkingInfoIcon;
    this.programDate = programDate;
    this.programName = programName;
    this.programTime = programTime;
    this.programVenue = programVenue;
    this.programVenueIcon = programVenueIcon;
    this.takeBackIcon = takeBackIcon;
    this.takeBackResult = takeBackResult;
    this.takeBackSuccessView = takeBackSuccessView;
    this.ticketBanner = ticketBanner;
    this.toolbarLayout = toolbarLayout;
    this.venueLocation = venueLocation;
    this.venueLocationIcon = venueLocationIcon;
  }

  @NonNull
  public static TicketDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ticket_detail_frag, null, false, component);
  }

  @NonNull
  public static TicketDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, so the caller decides whether the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketDetailFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.ticket_detail_frag, root, attachToRoot, component);
  }

  public static TicketDetailFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketDetailFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that already holds this layout, cast from the shared
    // ViewDataBinding result.
    return (TicketDetailFragBinding)bind(component, view, ResourceIds.layout.ticket_detail_frag);
  }
}
