/*
 * Holds typed references to the seven views of the delete-account layout, among them a
 * RecyclerView, a ToggleButton and a next-step TextView, and offers static factories that inflate
 * or bind it. Every factory passes ResourceIds.layout.delete_account_frag to ViewDataBinding.bind
 * or inflateInternal and casts the returned binding to this type. The fields are set once through
 * the protected constructor.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * The class is abstract; a subclass finds the views and supplies them to the constructor.
 */
public abstract class DeleteAccountFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final RecyclerView checkList;

  @NonNull
  public final ToggleButton message;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView userInfo;

  /**
   * The parameter order is alphabetical by field; the three TextView parameters accept each
   * other's views, so a subclass that swaps them still compiles.
   */
  protected DeleteAccountFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, RecyclerView checkList, ToggleButton message,
      TextView nextButton, TextView title, ConstraintLayout toolbarLayout, TextView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.checkList = checkList;
    this.message = message;
    this.nextButton = nextButton;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.userInfo = userInfo;
  }

  /**
   * view must be the root of a delete_account_frag layout; a binding of another class for it makes
   * the cast throw ClassCastException.
   */
  public static DeleteAccountFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the returned root is not added to root, and the caller must attach
   * it.
   */
  @NonNull
  public static DeleteAccountFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed through unchanged; the overloads without a component call
   * into here or into the inflate variants with DataBindingUtil's default.
   */
  @Deprecated
  public static DeleteAccountFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeleteAccountFragBinding)bind(component, view, ResourceIds.layout.delete_account_frag);
  }

  @Deprecated
  @NonNull
  public static DeleteAccountFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeleteAccountFragBinding)inflateInternal(inflater, ResourceIds.layout.delete_account_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static DeleteAccountFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument inflate with root null and attachToRoot false.
    return (DeleteAccountFragBinding)inflateInternal(inflater, ResourceIds.layout.delete_account_frag, null, false, component);
  }
}
