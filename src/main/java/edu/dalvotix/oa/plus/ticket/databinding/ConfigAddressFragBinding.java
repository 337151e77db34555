/*
 * Holds typed references to twenty-one views of the config_address_frag layout: three
 * ToggleButtons, three TextInputEditText fields, two AutoCompleteTextView dropdowns, five
 * TextInputLayout wrappers, five TextViews, a LinearLayout, a ConstraintLayout and an
 * OpentixImageView. Its static factories either inflate that layout or bind a view already
 * inflated from it, each ending in a ViewDataBinding call keyed by
 * ResourceIds.layout.config_address_frag whose result is cast to this type.
 * ConfigAddressFragBindingImpl supplies the views through the protected constructor, and the final
 * fields never change afterwards.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class ConfigAddressFragBinding extends ViewDataBinding {
  /**
   * One of three ToggleButton fields, with nameError and phoneError, so each carries a checked
   * state callers can read or set.
   */
  @NonNull
  public final ToggleButton addressDetailError;

  /**
   * One of three TextInputEditText fields, with nameInput and phoneInput; their TextInputLayout
   * wrappers are held separately in the til fields.
   */
  @NonNull
  public final TextInputEditText addressDetailsInput;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * dropdownCity and dropdownDistrict are both AutoCompleteTextView, so swapping them in the
   * constructor call still compiles.
   */
  @NonNull
  public final AutoCompleteTextView dropdownCity;

  @NonNull
  public final AutoCompleteTextView dropdownDistrict;

  @NonNull
  public final ToggleButton nameError;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextView nameNotice;

  @NonNull
  public final ToggleButton phoneError;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextView phoneNotice;

  @NonNull
  public final TextView remove;

  /**
   * First of five TextInputLayout fields; all share a type, so their constructor order must be
   * kept by hand.
   */
  @NonNull
  public final TextInputLayout tilAddressDetails;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilRecipientName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * For a view tree inflated from config_address_frag elsewhere; the default data binding
   * component is passed on.
   */
  public static ConfigAddressFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, and a null root gives none.
   */
  @NonNull
  public static ConfigAddressFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigAddressFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConfigAddressFragBinding)ViewDataBinding.bind(component, view, ResourceIds.layout.config_address_frag);
  }

  @Deprecated
  @NonNull
  public static ConfigAddressFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConfigAddressFragBinding)ViewDataBinding.inflateInternal(inflater,
        ResourceIds.layout.config_address_frag, root, attachToRoot, component);
  }

  /**
   * Ends in the overload that passes a null parent and attachToRoot false, so the caller attaches
   * the returned root view itself.
   */
  @NonNull
  public static ConfigAddressFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfigAddressFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ConfigAddressFragBinding)ViewDataBinding.inflateInternal(inflater,
        ResourceIds.layout.config_address_frag, null, false, component);
  }

  /**
   * Protected, so reached from subclasses such as ConfigAddressFragBindingImpl; each of the
   * twenty-one view arguments lands in the field of the same name, and since many share a type,
   * only the parameter order keeps them apart.
   */
  protected ConfigAddressFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton addressDetailError, TextInputEditText addressDetailsInput,
      OpentixImageView backButton, TextView confirmButton, LinearLayout contentLayout,
      AutoCompleteTextView dropdownCity, AutoCompleteTextView dropdownDistrict,
      ToggleButton nameError, TextInputEditText nameInput, TextView nameNotice,
      ToggleButton phoneError, TextInputEditText phoneInput, TextView phoneNotice, TextView remove,
      TextInputLayout tilAddressDetails, TextInputLayout tilCity, TextInputLayout tilDistrict,
      TextInputLayout tilPhoneNumber, TextInputLayout tilRecipientName, TextView title,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetailError = addressDetailError;
    this.addressDetailsInput = addressDetailsInput;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.dropdownCity = dropdownCity;
    this.dropdownDistrict = dropdownDistrict;
    this.nameError = nameError;
    this.nameInput = nameInput;
    this.nameNotice = nameNotice;
    this.phoneError = phoneError;
    this.phoneInput = phoneInput;
    this.phoneNotice = phoneNotice;
    this.remove = remove;
    this.tilAddressDetails = tilAddressDetails;
    this.tilCity = tilCity;
    this.tilDistrict = tilDistrict;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilRecipientName = tilRecipientName;
    this.title = title;
    this.titleLayout = titleLayout;
  }
}
