/*
 * Exposes the three views of the contact_address_frag layout that carry ids as final public
 * fields, set once at construction, and offers static entry points that either inflate that layout
 * or attach to a root that is already inflated. Each shorter overload fills in DataBindingUtil's
 * default component and delegates to the deprecated variant. That variant hands the layout id to
 * the data binding library, which builds the concrete subclass.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Typed handles to the views of the contact_address_frag layout.
 */
public abstract class ContactAddressFragBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton addNewAddress;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final OpentixImageView backButton;

  /**
   * Called only by the concrete subclass, which passes views it has already found in the inflated
   * tree; the fields are assigned here and cannot change afterwards.
   */
  protected ContactAddressFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton addNewAddress, RecyclerView addressList, OpentixImageView backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewAddress = addNewAddress;
    this.addressList = addressList;
    this.backButton = backButton;
  }

  @NonNull
  public static ContactAddressFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactAddressFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type directly, so no cast is
    // needed here, unlike in bind below.
    return ViewDataBinding.<ContactAddressFragBinding>inflateInternal(inflater, ResourceIds.layout.contact_address_frag, root, attachToRoot, component);
  }

  public static ContactAddressFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactAddressFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated contact_address_frag layout; the library chooses
    // the concrete binding by this layout id.
    return (ContactAddressFragBinding)bind(component, view, ResourceIds.layout.contact_address_frag);
  }
}
