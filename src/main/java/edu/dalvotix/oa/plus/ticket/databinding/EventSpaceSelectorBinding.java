/*
 * Exposes the four views of the event space selector layout as final fields and offers inflate and
 * bind entry points. The inflate overloads pass the event_space_selector layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads look up an existing view. Either way, a
 * concrete subclass collects the views and calls the protected constructor.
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

public abstract class EventSpaceSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView selectorTitle;

  /**
   * No adapter is set in this class; the caller attaches one.
   */
  @NonNull
  public final RecyclerView spaceList;

  /**
   * The argument order is cancelButton, parent, selectorTitle, spaceList. A subclass must match
   * it; swapping the two TextViews would compile yet swap the fields.
   */
  protected EventSpaceSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ConstraintLayout parent, TextView selectorTitle,
      RecyclerView spaceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.parent = parent;
    this.selectorTitle = selectorTitle;
    this.spaceList = spaceList;
  }

  @NonNull
  public static EventSpaceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; when root is null, attachToRoot has nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventSpaceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<EventSpaceSelectorBinding>inflateInternal(inflater, ResourceIds.layout.event_space_selector, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EventSpaceSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventSpaceSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached, so the caller adds the returned root view itself.
    return ViewDataBinding.<EventSpaceSelectorBinding>inflateInternal(inflater, ResourceIds.layout.event_space_selector, null, false, bindingComponent);
  }

  public static EventSpaceSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventSpaceSelectorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the subclass, so the cast holds for views from event_space_selector.
    return (EventSpaceSelectorBinding)bind(bindingComponent, view, ResourceIds.layout.event_space_selector);
  }
}
