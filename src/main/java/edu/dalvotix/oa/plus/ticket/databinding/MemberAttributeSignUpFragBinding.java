/*
 * Declares one typed reference to each view with an id in the layout resource
 * member_attribute_sign_up_frag, together with static entry points that either inflate that layout
 * or wrap a copy of it that is already inflated. Each public final field is set once by the
 * protected constructor. MemberAttributeSignUpFragBindingImpl calls that constructor after finding
 * the views in the inflated tree, and callers then read the fields directly. The inflate and bind
 * overloads that take no component call their component-taking counterparts, passing the default
 * component from DataBindingUtil.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * The class is abstract, so callers get instances only through inflate or bind, whose declared
 * return type is this class. A subclass supplies the views.
 */
public abstract class MemberAttributeSignUpFragBinding extends ViewDataBinding {
  /**
   * Like every field here, this is assigned exactly once in the constructor and never reassigned.
   * Its declared type must match the layout element, because the subclass casts its slot (30 for
   * this one) to ToggleButton, and a mismatch throws ClassCastException during construction.
   */
  @NonNull
  public final ToggleButton address;

  @NonNull
  public final ConstraintLayout addressEmptyLayout;

  @NonNull
  public final TextView addressEmptyTitle;

  @NonNull
  public final ConstraintLayout addressInfoLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ConstraintLayout bioAuthLayout;

  @NonNull
  public final Switch bioAuthSwitch;

  /**
   * This field is typed as a plain View, as are the divider fields, so the layout element behind
   * it can be of any view type without the subclass cast failing.
   */
  @NonNull
  public final View bioAuthSwitchClickArea;

  @NonNull
  public final TextView bioAuthTitle;

  @NonNull
  public final ToggleButton birthdayError;

  @NonNull
  public final AppCompatEditText birthdayInput;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final TextView birthdayNotice;

  @NonNull
  public final ConstraintLayout deleteAccountLayout;

  @NonNull
  public final TextView deleteAccountTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView gender;

  @NonNull
  public final RecyclerView genderList;

  @NonNull
  public final ConstraintLayout genderSelector;

  @NonNull
  public final ToggleButton mailError;

  @NonNull
  public final AppCompatEditText mailInput;

  @NonNull
  public final TextInputLayout mailInputLayout;

  @NonNull
  public final TextView mailNotice;

  @NonNull
  public final ToggleButton nameError;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextView nameNotice;

  @NonNull
  public final TextView nextTime;

  /**
   * This is the layout's root view. The subclass fills it from slot 0, the slot reserved for the
   * root, rather than from a slot looked up by view id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final CheckBox receiveInfoConfirm;

  @NonNull
  public final ConstraintLayout resetPasswordLayout;

  @NonNull
  public final TextView resetPasswordTitle;

  @NonNull
  public final ConstraintLayout scrollviewContent;

  @NonNull
  public final ImageView selectIcon2;

  @NonNull
  public final FrameLayout skipPopupPlaceHolder;

  /**
   * This field is backed by the layout id submit_button, and only the slot number (22) in the
   * subclass connects the two names. Renaming either one means updating that mapping and every
   * caller.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final ToggleButton successMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * The parameters arrive in alphabetical field order, not in the slot order the subclass uses, so
   * each argument must line up with the field of the same name. Swapping two arguments of the same
   * type, such as two TextViews, would still compile and run. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected MemberAttributeSignUpFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton address, ConstraintLayout addressEmptyLayout, TextView addressEmptyTitle,
      ConstraintLayout addressInfoLayout, ConstraintLayout addressLayout, TextView addressTitle,
      OpentixImageView backButton, ConstraintLayout bioAuthLayout, Switch bioAuthSwitch,
      View bioAuthSwitchClickArea, TextView bioAuthTitle, ToggleButton birthdayError,
      AppCompatEditText birthdayInput, TextInputLayout birthdayInputLayout, TextView birthdayNotice,
      ConstraintLayout deleteAccountLayout, TextView deleteAccountTitle, View divider1, View divider2,
      View divider4, View divider5, TextView gender, RecyclerView genderList,
      ConstraintLayout genderSelector, ToggleButton mailError, AppCompatEditText mailInput,
      TextInputLayout mailInputLayout, TextView mailNotice, ToggleButton nameError,
      AppCompatEditText nameInput, TextInputLayout nameInputLayout, TextView nameNotice,
      TextView nextTime, ConstraintLayout parent, CheckBox receiveInfoConfirm,
      ConstraintLayout resetPasswordLayout, TextView resetPasswordTitle,
      ConstraintLayout scrollviewContent, ImageView selectIcon2, FrameLayout skipPopupPlaceHolder,
      TextView submitButton, ConstraintLayout successDialog, ToggleButton successMessage,
      TextView title, ConstraintLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressEmptyLayout = addressEmptyLayout;
    this.addressEmptyTitle = addressEmptyTitle;
    this.addressInfoLayout = addressInfoLayout;
    this.addressLayout = addressLayout;
    this.addressTitle = addressTitle;
    this.backButton = backButton;
    this.bioAuthLayout = bioAuthLayout;
    this.bioAuthSwitch = bioAuthSwitch;
    this.bioAuthSwitchClickArea = bioAuthSwitchClickArea;
    this.bioAuthTitle = bioAuthTitle;
    this.birthdayError = birthdayError;
    this.birthdayInput = birthdayInput;
    this.birthdayInputLayout = birthdayInputLayout;
    this.birthdayNotice = birthdayNotice;
    this.deleteAccountLayout = deleteAccountLayout;
    this.deleteAccountTitle = deleteAccountTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.gender = gender;
    this.genderList = genderList;
    this.genderSelector = genderSelector;
    this.mailError = mailError;
    this.mailInput = mailInput;
    this.mailInputLayout = mailInputLayout;
    this.mailNotice = mailNotice;
    this.nameError = nameError;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.nameNotice = nameNotice;
    this.nextTime = nextTime;
    this.parent = parent;
    this.receiveInfoConfirm = receiveInfoConfirm;
    this.resetPasswordLayout = resetPasswordLayout;
    this.resetPasswordTitle = resetPasswordTitle;
    this.scrollviewContent = scrollviewContent;
    this.selectIcon2 = selectIcon2;
    this.skipPopupPlaceHolder = skipPopupPlaceHolder;
    this.submitButton = submitButton;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static MemberAttributeSignUpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses DataBindingUtil.getDefaultComponent as the component. If attachToRoot is true,
    // LayoutInflater adds the new tree to root; otherwise root, when not null, only supplies
    // layout parameters for the top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MemberAttributeSignUpFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters from, so the root
    // element's layout_ attributes are not applied until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MemberAttributeSignUpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads all end either here or in the two-argument variant below, and both
    // pass the same layout resource id. The result is therefore always a binding for
    // member_attribute_sign_up_frag.
    return ViewDataBinding.<MemberAttributeSignUpFragBinding>inflateInternal(inflater, ResourceIds.layout.member_attribute_sign_up_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MemberAttributeSignUpFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with a null root and attachToRoot set to false,
    // leaving the caller to attach the returned root view.
    return ViewDataBinding.<MemberAttributeSignUpFragBinding>inflateInternal(inflater, ResourceIds.layout.member_attribute_sign_up_frag, null, false, component);
  }

  public static MemberAttributeSignUpFragBinding bind(@NonNull View view) {
    // This wraps a view that was already inflated from this layout instead of inflating a new
    // copy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberAttributeSignUpFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the lookup can match the view against this layout. The cast
    // assumes the lookup returns a binding of this layout's type.
    return (MemberAttributeSignUpFragBinding)bind(component, view, ResourceIds.layout.member_attribute_sign_up_frag);
  }
}
