/*
 * Holds typed references to every view that the member_attribute_frag layout gives an id, plus the
 * static entry points that build such a holder. Each public final field is set once by the
 * protected constructor, which the concrete subclass calls with views it pulled from the inflated
 * tree. The inflate overloads create the view tree and the binding together, while the bind
 * overloads wrap a tree that already exists. Each short overload passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and that counterpart hands
 * the fixed layout id to ViewDataBinding.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class MemberAttributeFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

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
  public final ConstraintLayout disabilityAuthLayout;

  @NonNull
  public final TextView disabilityAuthTitle;

  /**
   * The five dividers are kept as plain View references; the subclass fills them from slots 32,
   * 39, 42, 45 and 48.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final TextView gender;

  @NonNull
  public final AppCompatEditText genderInput;

  @NonNull
  public final TextInputLayout genderInputLayout;

  @NonNull
  public final ConstraintLayout genderLayout;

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
  public final TextView modifyProfileNotice;

  @NonNull
  public final ToggleButton nameError;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextView nameNotice;

  /**
   * The layout's root view: the subclass fills it from slot 0 of the mapped array, which is the
   * root passed to mapBindings.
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
  public final ImageView showAccount;

  @NonNull
  public final View showName;

  /**
   * Filled from the view whose id is submit_button. The field name differs from that id, so search
   * for both when renaming.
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
   * Parameter order must match the argument order in the subclass's private constructor exactly. A
   * swapped pair of parameters of the same type, such as two TextViews, would compile but assign
   * the wrong views. _localFieldCount is the number of observable fields the binding tracks; the
   * subclass passes 0.
   */
  protected MemberAttributeFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountLayout, TextView accountTitle, TextView accountValue,
      ToggleButton address, ConstraintLayout addressEmptyLayout, TextView addressEmptyTitle,
      ConstraintLayout addressInfoLayout, ConstraintLayout addressLayout, TextView addressTitle,
      OpentixImageView backButton, ConstraintLayout bioAuthLayout, Switch bioAuthSwitch,
      View bioAuthSwitchClickArea, TextView bioAuthTitle, ToggleButton birthdayError,
      AppCompatEditText birthdayInput, TextInputLayout birthdayInputLayout, TextView birthdayNotice,
      ConstraintLayout deleteAccountLayout, TextView deleteAccountTitle,
      ConstraintLayout disabilityAuthLayout, TextView disabilityAuthTitle, View divider1,
      View divider2, View divider3, View divider4, View divider5, TextView gender,
      AppCompatEditText genderInput, TextInputLayout genderInputLayout,
      ConstraintLayout genderLayout, RecyclerView genderList, ConstraintLayout genderSelector,
      ToggleButton mailError, AppCompatEditText mailInput, TextInputLayout mailInputLayout,
      TextView mailNotice, TextView modifyProfileNotice, ToggleButton nameError,
      AppCompatEditText nameInput, TextInputLayout nameInputLayout, TextView nameNotice,
      ConstraintLayout parent, CheckBox receiveInfoConfirm, ConstraintLayout resetPasswordLayout,
      TextView resetPasswordTitle, ConstraintLayout scrollviewContent, ImageView selectIcon2,
      ImageView showAccount, View showName, TextView submitButton, ConstraintLayout successDialog,
      ToggleButton successMessage, TextView title, ConstraintLayout titleBarLayout) {
    // Java requires super to run first; it records the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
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
    this.disabilityAuthLayout = disabilityAuthLayout;
    this.disabilityAuthTitle = disabilityAuthTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.gender = gender;
    this.genderInput = genderInput;
    this.genderInputLayout = genderInputLayout;
    this.genderLayout = genderLayout;
    this.genderList = genderList;
    this.genderSelector = genderSelector;
    this.mailError = mailError;
    this.mailInput = mailInput;
    this.mailInputLayout = mailInputLayout;
    this.mailNotice = mailNotice;
    this.modifyProfileNotice = modifyProfileNotice;
    this.nameError = nameError;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.nameNotice = nameNotice;
    this.parent = parent;
    this.receiveInfoConfirm = receiveInfoConfirm;
    this.resetPasswordLayout = resetPasswordLayout;
    this.resetPasswordTitle = resetPasswordTitle;
    this.scrollviewContent = scrollviewContent;
    this.selectIcon2 = selectIcon2;
    this.showAccount = showAccount;
    this.showName = showName;
    this.submitButton = submitButton;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static MemberAttributeFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by going through the one-argument component
    // overload, which passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MemberAttributeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflater has no parent against which to resolve the root view's layout
    // parameters. The caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<MemberAttributeFragBinding>inflateInternal(inflater, ResourceIds.layout.member_attribute_frag, null, false, component);
  }

  @NonNull
  public static MemberAttributeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component passed on is whatever default was set with
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static MemberAttributeFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<MemberAttributeFragBinding>inflateInternal(inflater, ResourceIds.layout.member_attribute_frag, root, attachToRoot, component);
  }

  public static MemberAttributeFragBinding bind(@NonNull View view) {
    // For a tree that is already inflated, view should be the root of a member_attribute_frag
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static MemberAttributeFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a MemberAttributeFragBinding
    // subclass.
    return (MemberAttributeFragBinding)bind(component, view, ResourceIds.layout.member_attribute_frag);
  }
}
