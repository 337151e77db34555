/*
 * Holds typed references to twenty-nine views of the disability_auth_frag layout, plus static
 * entry points that inflate that layout or wrap a view already inflated from it. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the overloads
 * that do take one. Those overloads call ViewDataBinding with this layout's resource id, so every
 * path builds a binding for the same layout. A subclass supplies the views to the constructor,
 * which stores each in a final field and does nothing else.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class DisabilityAuthFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout additionalPurchaseNoticeLayout;

  @NonNull
  public final TextView auth;

  @NonNull
  public final ConstraintLayout authContentLayout;

  @NonNull
  public final TextView authDialogTitle;

  @NonNull
  public final ConstraintLayout authLayout;

  @NonNull
  public final TextView authMessage;

  @NonNull
  public final TextView authNotice;

  /**
   * One of three ToggleButton fields, along with expiredDateError and idError. The view in the
   * layout must really be a ToggleButton, or the subclass cast fails.
   */
  @NonNull
  public final ToggleButton authResult;

  @NonNull
  public final TextView authSubtitle;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView cancelAuth;

  @NonNull
  public final TextView confirmAuth;

  /**
   * The NestedScrollView containing scrollable content. Callers can scroll it programmatically,
   * for example to bring an error field into view.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ToggleButton expiredDateError;

  /**
   * An AppCompatEditText, so text is read from it directly. expiredDateInputLayout is stored
   * separately as a TextInputLayout reference.
   */
  @NonNull
  public final AppCompatEditText expiredDateInput;

  @NonNull
  public final TextInputLayout expiredDateInputLayout;

  @NonNull
  public final TextView expiredDateNotice;

  /**
   * A Guideline is a ConstraintLayout helper used for positioning, so this reference is mainly for
   * changing its position in code.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ToggleButton idError;

  @NonNull
  public final AppCompatEditText idInput;

  @NonNull
  public final TextInputLayout idInputLayout;

  @NonNull
  public final TextView idNotice;

  /**
   * A ConstraintLayout view whose field name matches the view id. It is a view reference and is
   * unrelated to the parent of root.
   */
  @NonNull
  public final ConstraintLayout parent;

  /**
   * The only CheckBox here, so its checked state is read from this field. policyLayout and
   * policyMessage are separate references.
   */
  @NonNull
  public final CheckBox policyCheck;

  @NonNull
  public final ConstraintLayout policyLayout;

  @NonNull
  public final TextView policyMessage;

  /**
   * A FrameLayout that callers can add views to at run time.
   */
  @NonNull
  public final FrameLayout successPopupPlaceHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * Parameters are in alphabetical field order. Many share a type, including thirteen TextView and
   * seven ConstraintLayout, so a subclass that passes two of them swapped still compiles but fills
   * the wrong fields. _localFieldCount goes on unchanged to ViewDataBinding.
   */
  protected DisabilityAuthFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout additionalPurchaseNoticeLayout, TextView auth,
      ConstraintLayout authContentLayout, TextView authDialogTitle, ConstraintLayout authLayout,
      TextView authMessage, TextView authNotice, ToggleButton authResult, TextView authSubtitle,
      OpentixImageView backButton, TextView cancelAuth, TextView confirmAuth,
      NestedScrollView contentScrollView, ToggleButton expiredDateError,
      AppCompatEditText expiredDateInput, TextInputLayout expiredDateInputLayout,
      TextView expiredDateNotice, Guideline guideLine, ToggleButton idError,
      AppCompatEditText idInput, TextInputLayout idInputLayout, TextView idNotice,
      ConstraintLayout parent, CheckBox policyCheck, ConstraintLayout policyLayout,
      TextView policyMessage, FrameLayout successPopupPlaceHolder, TextView title,
      ConstraintLayout titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalPurchaseNoticeLayout = additionalPurchaseNoticeLayout;
    this.auth = auth;
    this.authContentLayout = authContentLayout;
    this.authDialogTitle = authDialogTitle;
    this.authLayout = authLayout;
    this.authMessage = authMessage;
    this.authNotice = authNotice;
    this.authResult = authResult;
    this.authSubtitle = authSubtitle;
    this.backButton = backButton;
    this.cancelAuth = cancelAuth;
    this.confirmAuth = confirmAuth;
    this.contentScrollView = contentScrollView;
    this.expiredDateError = expiredDateError;
    this.expiredDateInput = expiredDateInput;
    this.expiredDateInputLayout = expiredDateInputLayout;
    this.expiredDateNotice = expiredDateNotice;
    this.guideLine = guideLine;
    this.idError = idError;
    this.idInput = idInput;
    this.idInputLayout = idInputLayout;
    this.idNotice = idNotice;
    this.parent = parent;
    this.policyCheck = policyCheck;
    this.policyLayout = policyLayout;
    this.policyMessage = policyMessage;
    this.successPopupPlaceHolder = successPopupPlaceHolder;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
  }

  @NonNull
  public static DisabilityAuthFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. As with LayoutInflater, root provides layout params and becomes
    // the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DisabilityAuthFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and produces a detached tree, since the overload it calls passes
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisabilityAuthFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path reaches this method or the next, and both name disability_auth_frag.
    return ViewDataBinding.<DisabilityAuthFragBinding>inflateInternal(inflater, ResourceIds.layout.disability_auth_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DisabilityAuthFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is not attached and gets no parent layout
    // params.
    return ViewDataBinding.<DisabilityAuthFragBinding>inflateInternal(inflater, ResourceIds.layout.disability_auth_frag, null, false, component);
  }

  public static DisabilityAuthFragBinding bind(@NonNull View view) {
    // For a view already inflated from disability_auth_frag. It fills in the default component and
    // calls the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisabilityAuthFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, and the cast assumes the
    // view came from this layout.
    return (DisabilityAuthFragBinding)bind(component, view, ResourceIds.layout.disability_auth_frag);
  }
}
