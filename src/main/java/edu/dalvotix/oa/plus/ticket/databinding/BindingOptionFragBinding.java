/*
 * Holds typed, final view references for the binding_option_frag layout (back button, notice,
 * option list, title and toolbar) and the static helpers that inflate it or attach to an existing
 * view. Each overload without a component argument passes DataBindingUtil.getDefaultComponent to
 * the one that has it, and that overload calls ViewDataBinding. A subclass sets the fields once
 * through the protected constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class BindingOptionFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * A subclass must pass views in this order; notice and title are both TextView, so a swap would
   * still compile.
   */
  protected BindingOptionFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView notice, RecyclerView optionList, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.notice = notice;
    this.optionList = optionList;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static BindingOptionFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and attachToParent false.
    return BindingOptionFragBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BindingOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return BindingOptionFragBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BindingOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates binding_option_frag, adding the root to parent only when attachToParent is true.
    return ViewDataBinding.<BindingOptionFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_option_frag, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static BindingOptionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindingOptionFragBinding>inflateInternal(inflater, ResourceIds.layout.binding_option_frag, null, false, component);
  }

  public static BindingOptionFragBinding bind(@NonNull View view) {
    return BindingOptionFragBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingOptionFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a binding_option_frag layout.
    return (BindingOptionFragBinding)bind(component, view, ResourceIds.layout.binding_option_frag);
  }
}
