/*
 * Declares the typed view handles for the order list layout, plus the static ways to inflate or
 * bind it. The protected constructor receives views already cast by the concrete subclass and
 * stores each one in a public final field. inflate builds a new tree from the order_frag resource,
 * and bind wraps an existing one. Overloads without a component use the DataBindingUtil default.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OrderFragBinding extends ViewDataBinding {

    @NonNull
    public final edu.dalvotix.oa.plus.ticket.widget.OpentixImageView backButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView completeList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView failList;

    /**
     * Typed as a plain View, so callers get only View methods, such as visibility, on it.
     */
    @NonNull
    public final View hasPaying;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView payingList;

    @NonNull
    public final edu.dalvotix.oa.plus.ticket.widget.OpentixImageView search;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView totalList;

    /**
     * The subclass passes its cast slots in exactly this parameter order. The four RecyclerView
     * parameters share a type, so swapping two of them would compile and bind the wrong list.
     */
    protected OrderFragBinding(Object _bindingComponent, View _root, int _localFieldCount
        , edu.dalvotix.oa.plus.ticket.widget.OpentixImageView backButton
        , androidx.recyclerview.widget.RecyclerView completeList
        , androidx.recyclerview.widget.RecyclerView failList
        , View hasPaying
        , androidx.recyclerview.widget.RecyclerView payingList
        , edu.dalvotix.oa.plus.ticket.widget.OpentixImageView search
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , ConstraintLayout titleLayout
        , androidx.recyclerview.widget.RecyclerView totalList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.completeList = completeList;
        this.failList = failList;
        this.hasPaying = hasPaying;
        this.payingList = payingList;
        this.search = search;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.totalList = totalList;
    }

    @NonNull
    public static OrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters, and the caller must add
        // the returned root view to a parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // inflateInternal inflates order_frag and returns its binding; the type argument only
        // casts it.
        return ViewDataBinding.<OrderFragBinding>inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.order_frag, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static OrderFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<OrderFragBinding>inflateInternal(inflater, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.order_frag, null, false, dataBindingComponent);
    }

    public static OrderFragBinding bind(@NonNull View view) {
        // Uses the default component for a view tree already inflated from order_frag.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFragBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // The cast holds only if the view came from the order_frag layout.
        return (OrderFragBinding)bind(dataBindingComponent, view, edu.dalvotix.oa.plus.ticket.ResourceIds.layout.order_frag);
    }
}
