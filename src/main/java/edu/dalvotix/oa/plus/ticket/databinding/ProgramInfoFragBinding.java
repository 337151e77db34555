/*
 * Declares typed references to the five views with ids in the program info layout, and static ways
 * to get a binding for it, either by inflating the layout or by wrapping a view tree already
 * inflated. Every inflate overload ends in inflateInternal with the same layout id, and both bind
 * overloads pass that id too, so each path gives back a binding for this one layout.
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
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class ProgramInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Receives views that the subclass has already found and cast. The fields are final, so they are
   * set once here and never swapped.
   */
  protected ProgramInfoFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView optionList, TextView programName, TextView title,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.optionList = optionList;
    this.programName = programName;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Supplies the default binding component and delegates to the four-argument overload, which adds
   * the layout id.
   */
  @NonNull
  public static ProgramInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgramInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgramInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, ResourceIds.layout.program_info_frag, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot as false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ProgramInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, ResourceIds.layout.program_info_frag, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout without going through these inflate methods,
   * using the default component.
   */
  public static ProgramInfoFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgramInfoFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProgramInfoFragBinding)bind(component, view, ResourceIds.layout.program_info_frag);
  }
}
