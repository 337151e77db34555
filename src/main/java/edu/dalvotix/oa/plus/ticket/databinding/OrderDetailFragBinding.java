/*
 * Declares the typed view handles for the order detail layout, plus the static entry points that
 * inflate or bind it. Each public field holds one view and is set once by the protected
 * constructor. The concrete subclass calls that constructor with views cast from its binding
 * array. The inflate overloads build a new view tree from the order_detail_frag layout resource,
 * and the bind overloads wrap a tree that already exists. Overloads without a component argument
 * pass the default component from DataBindingUtil.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailFragBinding extends ViewDataBinding {

    @NonNull
    public final TextView account;

    @NonNull
    public final TextView adulthoodCoin;

    @NonNull
    public final ConstraintLayout atmInfoLayout;

    @NonNull
    public final edu.dalvotix.oa.plus.ticket.widget.OpentixImageView backButton;

    @NonNull
    public final TextView bankCode;

    @NonNull
    public final edu.dalvotix.oa.plus.ticket.widget.OpentixImageView copyAccount;

    @NonNull
    public final TextView downloadInvoice;

    @NonNull
    public final TextView downloadProof;

    @NonNull
    public final TextView expiration;

    @NonNull
    public final LinearLayout functionLayout;

    /**
     * Typed as a plain View, so only View calls such as visibility changes are available on it
     * without a cast.
     */
    @NonNull
    public final View loadingView;

    @NonNull
    public final TextView mailDetail;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView notice;

    @NonNull
    public final TextView orderArtCoin;

    @NonNull
    public final TextView orderCreateTime;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView orderDetailList;

    /**
     * Typed as a ToggleButton, not a TextView, so code using it gets checked-state methods as well
     * as text methods.
     */
    @NonNull
    public final android.widget.ToggleButton orderId;

    @NonNull
    public final ConstraintLayout orderInfoLayout;

    @NonNull
    public final TextView orderPaymentType;

    @NonNull
    public final TextView orderPickupType;

    @NonNull
    public final TextView orderPrice;

    @NonNull
    public final TextView orderProductPickupType;

    @NonNull
    public final TextView orderStatus;

    @NonNull
    public final TextView orderTicketQuantity;

    @NonNull
    public final ConstraintLayout orderTitleLayout;

    @NonNull
    public final edu.dalvotix.oa.plus.ticket.widget.OpentixImageView pdfBackButton;

    @NonNull
    public final ConstraintLayout pdfLayout;

    @NonNull
    public final ConstraintLayout pdfTitleLayout;

    /**
     * This widget comes from the PDF viewer library. The view in the layout must be of that class,
     * or the subclass cast fails at runtime.
     */
    @NonNull
    public final com.github.barteksc.pdfviewer.PDFView pdfView;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView productMailDetail;

    @NonNull
    public final TextView refund;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final TextView serialNumberAndStatus;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Parameters follow the field order, and the subclass passes its slots in this same order.
     * Most parameters are TextView, so swapping two of them still compiles but wires the wrong
     * views to the fields. _localFieldCount goes straight to ViewDataBinding, which sizes its
     * tracking of observed fields from it.
     */
    protected OrderDetailFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView account
        , TextView adulthoodCoin
        , ConstraintLayout atmInfoLayout
        , edu.dalvotix.oa.plus.ticket.widget.OpentixImageView backButton
        , TextView bankCode
        , edu.dalvotix.oa.plus.ticket.widget.OpentixImageView copyAccount
        , TextView downloadInvoice
        , TextView downloadProof
        , TextView expiration
        , LinearLayout functionLayout
        , View loadingView
        , TextView mailDetail
        , TextView note
        , TextView notice
        , TextView orderArtCoin
        , TextView orderCreateTime
        , androidx.recyclerview.widget.RecyclerView orderDetailList
        , android.widget.ToggleButton orderId
        , ConstraintLayout orderInfoLayout
        , TextView orderPaymentType
        , TextView orderPickupType
        , TextView orderPrice
        , TextView orderProductPickupType
        , TextView orderStatus
        , TextView orderTicketQuantity
        , ConstraintLayout orderTitleLayout
        , edu.dalvotix.oa.plus.ticket.widget.OpentixImageView pdfBackButton
        , ConstraintLayout pdfLayout
        , ConstraintLayout pdfTitleLayout
        , com.github.barteksc.pdfviewer.PDFView pdfView
        , TextView price
        , TextView productMailDetail
        , TextView refund
        , androidx.core.widget.NestedScrollView scrollView
        , TextView serialNumberAndStatus
        , ConstraintLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.adulthoodCoin = adulthoodCoin;
        this.atmInfoLayout = atmInfoLayout;
        this.backButton = backButton;
        this.bankCode = bankCode;
        this.copyAccount = copyAccount;
        this.downloadInvoice = downloadInvoice;
        this.downloadProof = downloadProof;
        this.expiration = expiration;
        this.functionLayout = functionLayout;
        this.loadingView = loadingView;
        this.mailDetail = mailDetail;
        this.note = note;
        this.notice = notice;
        this.orderArtCoin = orderArtCoin;
        this.orderCreateTime = orderCreateTime;
        this.orderDetailList = orderDetailList;
        this.orderId = orderId;
        this.orderInfoLayout = orderInfoLayout;
        this.orderPaymentType = orderPaymentType;
        this.orderPickupType = orderPickupType;
        this.orderPrice = orderPrice;
        this.orderProductPickupType = orderProductPickupType;
        this.orderStatus = orderStatus;
        this.orderTicketQuantity = orderTicketQuantity;
        this.orderTitleLayout = orderTitleLayout;
        this.pdfBackButton = pdfBackButton;
        this.pdfLayout = pdfLayout;
        this.pdfTitleLayout = pdfTitleLayout;
        this.pdfView = pdfView;
        this.price = price;
        this.productMailDetail = productMailDetail;
        this.refund = refund;
        this.scrollView = scrollView;
        this.serialNumberAndStatus = serialNumberAndStatus;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static OrderDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component. With attachToRoot
        // true, the new tree is added to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload. The
        // caller must add the returned root view to a parent itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates the order_detail_frag resource and returns the binding created
        // for it. The type argument only casts that result.
        return ViewDataBinding.<OrderDetailFragBinding>inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.order_detail_frag, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static OrderDetailFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<OrderDetailFragBinding>inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.order_detail_frag, null, false, dataBindingComponent);
    }

    public static OrderDetailFragBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component. The view should be the root
        // of an order_detail_frag tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailFragBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the view. The cast holds
        // only when the view was inflated from order_detail_frag.
        return (OrderDetailFragBinding)bind(dataBindingComponent, view, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.order_detail_frag);
    }
}
