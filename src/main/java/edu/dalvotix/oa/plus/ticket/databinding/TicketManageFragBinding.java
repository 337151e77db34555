/*
 * Holds typed references to the views of the ticket management screen and offers static entry
 * points that either inflate its layout or wrap a view tree already built from it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * ticket_manage_frag layout id, filling in DataBindingUtil.getDefaultComponent() when the caller
 * supplies no component. The class is abstract: a concrete subclass finds each view and passes
 * them all to the protected constructor, which stores them in final fields that stay fixed for the
 * life of the binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.tabs.TabLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class TicketManageFragBinding extends ViewDataBinding {
  @NonNull
  public final CardView acceptTicketSuccessView;

  @NonNull
  public final View bottomBanner;

  @NonNull
  public final ConstraintLayout bottomBannerLayout;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final OpentixImageView downloadTicket;

  @NonNull
  public final ConstraintLayout extraControlLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final Switch filterUnprint;

  @NonNull
  public final TextView hint;

  @NonNull
  public final SegmentedButtonGroup historyGroup;

  @NonNull
  public final ConstraintLayout historyTabLayout;

  @NonNull
  public final RecyclerView historyTicketList;

  @NonNull
  public final RecyclerView historyVoucherList;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final ToggleButton successMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView takeBackIcon;

  @NonNull
  public final TextView takeBackResult;

  @NonNull
  public final FrameLayout ticketInfoPopupPlaceHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout transferPopupPlaceHolder;

  @NonNull
  public final RecyclerView upcomingTicketList;

  @NonNull
  public final RecyclerView upcomingUnprintedTicketList;

  @NonNull
  public final RecyclerView upcomingVoucherList;

  /**
   * Arguments are positional and in alphabetical order by name, not layout order, and several
   * share a type, such as the RecyclerViews and ConstraintLayouts. Swapping two of the same type
   * still compiles but wires the wrong view. _localFieldCount goes to the base class as the number
   * of observable fields it tracks.
   */
  protected TicketManageFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView acceptTicketSuccessView, View bottomBanner,
      ConstraintLayout bottomBannerLayout, ToggleButton cart, View centerOfCart,
      OpentixImageView downloadTicket, ConstraintLayout extraControlLayout,
      ConstraintLayout filterLayout, Switch filterUnprint, TextView hint,
      SegmentedButtonGroup historyGroup, ConstraintLayout historyTabLayout,
      RecyclerView historyTicketList, RecyclerView historyVoucherList, TextView itemCount,
      ConstraintLayout successDialog, ToggleButton successMessage,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, ImageView takeBackIcon,
      TextView takeBackResult, FrameLayout ticketInfoPopupPlaceHolder, TextView title,
      FrameLayout transferPopupPlaceHolder, RecyclerView upcomingTicketList,
      RecyclerView upcomingUnprintedTicketList, RecyclerView upcomingVoucherList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptTicketSuccessView = acceptTicketSuccessView;
    this.bottomBanner = bottomBanner;
    this.bottomBannerLayout = bottomBannerLayout;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.downloadTicket = downloadTicket;
    this.extraControlLayout = extraControlLayout;
    this.filterLayout = filterLayout;
    this.filterUnprint = filterUnprint;
    this.hint = hint;
    this.historyGroup = historyGroup;
    this.historyTabLayout = historyTabLayout;
    this.historyTicketList = historyTicketList;
    this.historyVoucherList = historyVoucherList;
    this.itemCount = itemCount;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.takeBackIcon = takeBackIcon;
    this.takeBackResult = takeBackResult;
    this.ticketInfoPopupPlaceHolder = ticketInfoPopupPlaceHolder;
    this.title = title;
    this.transferPopupPlaceHolder = transferPopupPlaceHolder;
    this.upcomingTicketList = upcomingTicketList;
    this.upcomingUnprintedTicketList = upcomingUnprintedTicketList;
    this.upcomingVoucherList = upcomingVoucherList;
  }

  /**
   * Inflates under the given parent using the default component. With attachToRoot true the new
   * tree is added to root; otherwise root only supplies layout parameters for the top view,
   * following LayoutInflater rules.
   */
  @NonNull
  public static TicketManageFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the top view's XML layout attributes produce no LayoutParams until
   * it is placed in a container.
   */
  @NonNull
  public static TicketManageFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the parentless inflate. It calls inflateInternal itself rather than
   * going through the four-argument overload, and a null component is handed on unchanged.
   */
  @Deprecated
  @NonNull
  public static TicketManageFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketManageFragBinding>inflateInternal(inflater, ResourceIds.layout.ticket_manage_frag, null, false, component);
  }

  /**
   * The three-argument inflate delegates here. This and the two-argument deprecated form are the
   * only two places that call inflateInternal.
   */
  @Deprecated
  @NonNull
  public static TicketManageFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketManageFragBinding>inflateInternal(inflater, ResourceIds.layout.ticket_manage_frag, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from ticket_manage_frag, using the default
   * component.
   */
  public static TicketManageFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketManageFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being this class's own layout, so the base bind yields a
    // binding of this type.
    return (TicketManageFragBinding)bind(component, view, ResourceIds.layout.ticket_manage_frag);
  }
}
