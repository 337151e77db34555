/*
 * Binding type for the main_frag layout, which exposes no view fields; only its root is mapped. It
 * offers the same bind and inflate factories as the other bindings, all keyed to main_frag's
 * layout id, and returns a subclass instance cast to this type.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

/**
 * Abstract; instances come from the factories, which need a tree inflated from main_frag.
 */
public abstract class MainFragBinding extends ViewDataBinding {
  public static MainFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is an untyped Object, cast by the base class.
   */
  @Deprecated
  public static MainFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFragBinding)bind(component, view, ResourceIds.layout.main_frag);
  }

  @Deprecated
  @NonNull
  public static MainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainFragBinding)inflateInternal(inflater, ResourceIds.layout.main_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with null parent and no attach, so root layout_ attributes are not applied.
   */
  @Deprecated
  @NonNull
  public static MainFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainFragBinding)inflateInternal(inflater, ResourceIds.layout.main_frag, null, false, component);
  }

  /**
   * The constructor takes no views, since the layout gives none an id that is mapped.
   */
  protected MainFragBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
