/*
 * Holds typed references to the views of a notice screen: a toolbar with a back button and title,
 * plus purchase, ticket and refund notice sections whose text views are WebViews. Its inflate and
 * bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * ticket_notice_fragment layout id. They use DataBindingUtil.getDefaultComponent() when no
 * component is given. A concrete subclass locates the views and passes them to the protected
 * constructor, which fixes them in final fields.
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

public abstract class TicketNoticeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionPurchaseNoticeTitle;

  @NonNull
  public final TextView additionTicketNoticeTitle;

  /**
   * The five fields whose names end in Content are WebViews, so callers fill them through the
   * WebView API rather than setText.
   */
  @NonNull
  public final WebView additionalPurchaseNoticeContent;

  @NonNull
  public final ConstraintLayout additionalPurchaseNoticeLayout;

  @NonNull
  public final WebView additionalTicketNoticeContent;

  @NonNull
  public final ConstraintLayout additionalTicketNoticeLayout;

  /**
   * backButton is typed as the project's OpentixImageView, so the subclass must cast its slot to
   * that type, not to a plain ImageView.
   */
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ConstraintLayout programNoticeSection;

  @NonNull
  public final WebView purchaseNoticeContent;

  @NonNull
  public final TextView purchaseNoticeTitle;

  @NonNull
  public final WebView refundNoticeContent;

  @NonNull
  public final ConstraintLayout refundNoticeSection;

  @NonNull
  public final TextView refundNoticeTitle;

  @NonNull
  public final WebView ticketNoticeContent;

  @NonNull
  public final ConstraintLayout ticketNoticeSection;

  @NonNull
  public final TextView ticketNoticeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Parameters are positional and in alphabetical order by name, not in layout order. A caller
   * must pass views in exactly this order, since two WebViews or TextViews swapped by mistake
   * still compile.
   */
  protected TicketNoticeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView additionPurchaseNoticeTitle,
      TextView additionTicketNoticeTitle, WebView additionalPurchaseNoticeContent,
      ConstraintLayout additionalPurchaseNoticeLayout, WebView additionalTicketNoticeContent,
      ConstraintLayout additionalTicketNoticeLayout, OpentixImageView backButton,
      ConstraintLayout programNoticeSection, WebView purchaseNoticeContent,
      TextView purchaseNoticeTitle, WebView refundNoticeContent,
      ConstraintLayout refundNoticeSection, TextView refundNoticeTitle,
      WebView ticketNoticeContent, ConstraintLayout ticketNoticeSection,
      TextView ticketNoticeTitle, TextView title, ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionPurchaseNoticeTitle = additionPurchaseNoticeTitle;
    this.additionTicketNoticeTitle = additionTicketNoticeTitle;
    this.additionalPurchaseNoticeContent = additionalPurchaseNoticeContent;
    this.additionalPurchaseNoticeLayout = additionalPurchaseNoticeLayout;
    this.additionalTicketNoticeContent = additionalTicketNoticeContent;
    this.additionalTicketNoticeLayout = additionalTicketNoticeLayout;
    this.backButton = backButton;
    this.programNoticeSection = programNoticeSection;
    this.purchaseNoticeContent = purchaseNoticeContent;
    this.purchaseNoticeTitle = purchaseNoticeTitle;
    this.refundNoticeContent = refundNoticeContent;
    this.refundNoticeSection = refundNoticeSection;
    this.refundNoticeTitle = refundNoticeTitle;
    this.ticketNoticeContent = ticketNoticeContent;
    this.ticketNoticeSection = ticketNoticeSection;
    this.ticketNoticeTitle = ticketNoticeTitle;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Inflates under root using the default component. attachToRoot decides whether the tree is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static TicketNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the top view gets no LayoutParams from its XML until it is added
   * to a container.
   */
  @NonNull
  public static TicketNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the parentless inflate. It calls inflateInternal directly rather
   * than the four-argument overload.
   */
  @Deprecated
  @NonNull
  public static TicketNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketNoticeFragmentBinding>inflateInternal(inflater, ResourceIds.layout.ticket_notice_fragment, null, false, component);
  }

  /**
   * The three-argument inflate delegates here, passing the default component.
   */
  @Deprecated
  @NonNull
  public static TicketNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TicketNoticeFragmentBinding>inflateInternal(inflater, ResourceIds.layout.ticket_notice_fragment, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that was already inflated from ticket_notice_fragment, using the default
   * component.
   */
  public static TicketNoticeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TicketNoticeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this class's own layout, so the base bind
    // builds a binding of this type.
    return (TicketNoticeFragmentBinding)bind(component, view, ResourceIds.layout.ticket_notice_fragment);
  }
}
