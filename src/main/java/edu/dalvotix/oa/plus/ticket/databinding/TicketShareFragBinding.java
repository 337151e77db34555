/*
 * Gives typed access to the views of the ticket_share_frag layout. The static bind and inflate
 * methods either wrap a view tree that already exists or inflate the layout. Both then pass the
 * found views to the constructor, which stores each one in a final field. Overloads without a
 * component fill in DataBindingUtil's default component and call the deprecated overloads that
 * take one. Every path therefore ends in ViewDataBinding's bind or inflateInternal with the same
 * layout id.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class TicketShareFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView closeButton;

  @NonNull
  public final View divider1;

  @NonNull
  public final CardView nextButton;

  @NonNull
  public final TextView programName;

  @NonNull
  public final RecyclerView shareTicketList;

  @NonNull
  public final ImageView takeBackIcon;

  @NonNull
  public final TextView takeBackResult;

  @NonNull
  public final CardView takeBackSuccessView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * The view should be the root of a ticket_share_frag tree, because the base lookup is keyed on
   * that layout id.
   */
  @NonNull
  public static TicketShareFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the new tree is returned
   * without being added to it.
   */
  @NonNull
  public static TicketShareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketShareFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is typed Object here and is passed through unchanged to the base class lookup
    // together with the layout id.
    return (TicketShareFragBinding)bind(component, view, ResourceIds.layout.ticket_share_frag);
  }

  @Deprecated
  @NonNull
  public static TicketShareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TicketShareFragBinding)inflateInternal(inflater, ResourceIds.layout.ticket_share_frag, root, attachToRoot, component);
  }

  @NonNull
  public static TicketShareFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TicketShareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so its root gets no layout
    // parameters from a parent.
    return (TicketShareFragBinding)inflateInternal(inflater, ResourceIds.layout.ticket_share_frag, null, false, component);
  }

  /**
   * _localFieldCount is the number of observable fields the binding tracks. Each view argument is
   * stored once and never reassigned, so the fields keep pointing at the same views for the
   * binding's lifetime.
   */
  protected TicketShareFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView closeButton, View divider1, CardView nextButton, TextView programName,
      RecyclerView shareTicketList, ImageView takeBackIcon, TextView takeBackResult,
      CardView takeBackSuccessView, TextView title, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.divider1 = divider1;
    this.nextButton = nextButton;
    this.programName = programName;
    this.shareTicketList = shareTicketList;
    this.takeBackIcon = takeBackIcon;
    this.takeBackResult = takeBackResult;
    this.takeBackSuccessView = takeBackSuccessView;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }
}
