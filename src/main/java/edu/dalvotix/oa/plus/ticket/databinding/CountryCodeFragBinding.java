/*
 * Exposes the back button and the two lists of the country_code_frag layout as final public
 * fields, set once by the subclass constructor. The static inflate and bind methods fill in
 * DataBindingUtil's default component and delegate to deprecated variants. Those variants pass the
 * layout id to the data binding library, which creates the concrete binding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Typed handles to the views of the country_code_frag layout.
 */
public abstract class CountryCodeFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final RecyclerView commonUseList;

  @NonNull
  public final RecyclerView normalList;

  /**
   * Only the concrete subclass calls this, passing the views it resolved from the tree;
   * commonUseList and normalList have the same type, so swapping them would still compile.
   */
  protected CountryCodeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, RecyclerView commonUseList, RecyclerView normalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.commonUseList = commonUseList;
    this.normalList = normalList;
  }

  @NonNull
  public static CountryCodeFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryCodeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the cast unnecessary; with attachToRoot true the inflated
    // tree is added to root.
    return ViewDataBinding.<CountryCodeFragBinding>inflateInternal(inflater, ResourceIds.layout.country_code_frag, root, attachToRoot, component);
  }

  public static CountryCodeFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated country_code_frag layout, since the layout id selects
    // the binding.
    return (CountryCodeFragBinding)bind(component, view, ResourceIds.layout.country_code_frag);
  }
}
