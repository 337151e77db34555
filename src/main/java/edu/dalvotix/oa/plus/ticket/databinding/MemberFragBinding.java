/*
 * Declares typed references to the views with ids in the layout member_frag, plus static inflate
 * and bind entry points that return a binding for that layout. The fields are public final and are
 * set once by the protected constructor, which a subclass calls after locating the views; callers
 * then read the fields directly. The overloads that take no component call the component-taking
 * ones with DataBindingUtil's default component.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class MemberFragBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton cart;

  /**
   * This field is typed as a plain View, like divider, so the layout element behind it can be any
   * view type without the subclass cast failing.
   */
  @NonNull
  public final View centerOfCart;

  @NonNull
  public final TextView copyRight;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView memberInfoIcon;

  @NonNull
  public final ConstraintLayout memberInfoLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView version;

  /**
   * The arguments follow alphabetical field order, and the subclass must pass each view in the
   * position of its field. Swapping two arguments of the same type, such as two TextViews, would
   * still compile and run.
   */
  protected MemberFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton cart, View centerOfCart, TextView copyRight, View divider, TextView itemCount,
      ImageView memberInfoIcon, ConstraintLayout memberInfoLayout, TextView message,
      RecyclerView optionList, TextView signOut, ConstraintLayout toolbarLayout, TextView userName,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.copyRight = copyRight;
    this.divider = divider;
    this.itemCount = itemCount;
    this.memberInfoIcon = memberInfoIcon;
    this.memberInfoLayout = memberInfoLayout;
    this.message = message;
    this.optionList = optionList;
    this.signOut = signOut;
    this.toolbarLayout = toolbarLayout;
    this.userName = userName;
    this.version = version;
  }

  @NonNull
  public static MemberFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root; otherwise root, when not null, only
    // supplies layout parameters for the top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the member_frag resource id, so the result is
    // always a binding for that layout.
    return ViewDataBinding.<MemberFragBinding>inflateInternal(inflater, ResourceIds.layout.member_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MemberFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and attachToRoot set to false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<MemberFragBinding>inflateInternal(inflater, ResourceIds.layout.member_frag, null, false, component);
  }

  public static MemberFragBinding bind(@NonNull View view) {
    // This wraps a view that was already inflated from member_frag instead of inflating a new
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup match the view to this layout, and the cast assumes the result
    // is of this type.
    return (MemberFragBinding)bind(component, view, ResourceIds.layout.member_frag);
  }
}
