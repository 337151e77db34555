/*
 * Holds typed references to the seventeen views of the coupon rule layout, and offers static entry
 * points that either inflate that layout or bind a view that is already inflated. Every entry
 * point ends in one of two ViewDataBinding helpers, bind or inflateInternal, given
 * ResourceIds.layout.coupon_rule_frag, and casts the result to this type. The views are handed in
 * through the protected constructor, so each field is set once and never reassigned.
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

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * The class is abstract, so an instance always comes from a subclass, which must supply every view
 * to the constructor below.
 */
public abstract class CouponRuleFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final TextView couponAgent;

  @NonNull
  public final TextView couponAgentTitle;

  @NonNull
  public final TextView couponDuration;

  @NonNull
  public final TextView couponDurationTitle;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponNameTitle;

  @NonNull
  public final TextView couponRule;

  @NonNull
  public final TextView couponRuleTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final View imageBackground;

  @NonNull
  public final View invalidMask;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ToggleButton shoppingCart;

  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * Parameters follow alphabetical field order, not layout order. Fifteen of them accept a
   * TextView or its subtypes, so a subclass that passes views in the wrong order still compiles
   * and fills the wrong fields.
   */
  protected CouponRuleFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, TextView couponAgent, TextView couponAgentTitle,
      TextView couponDuration, TextView couponDurationTitle, ConstraintLayout couponLayout,
      TextView couponName, TextView couponNameTitle, TextView couponRule,
      TextView couponRuleTitle, TextView description, TextView discount, View imageBackground,
      View invalidMask, ImageView logo, ToggleButton shoppingCart,
      ConstraintLayout titleBarLayout) {
    // _localFieldCount sizes the base class's record of observed fields; CouponRuleFragBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.couponAgent = couponAgent;
    this.couponAgentTitle = couponAgentTitle;
    this.couponDuration = couponDuration;
    this.couponDurationTitle = couponDurationTitle;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.couponNameTitle = couponNameTitle;
    this.couponRule = couponRule;
    this.couponRuleTitle = couponRuleTitle;
    this.description = description;
    this.discount = discount;
    this.imageBackground = imageBackground;
    this.invalidMask = invalidMask;
    this.logo = logo;
    this.shoppingCart = shoppingCart;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * view must be the root of a coupon_rule_frag layout; if the binding found for it is of another
   * class, the cast in the two-argument overload throws ClassCastException.
   */
  public static CouponRuleFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static CouponRuleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed on unchanged and may be null; the overloads without a component route here
   * or to the inflate variants with DataBindingUtil's default.
   */
  @Deprecated
  public static CouponRuleFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CouponRuleFragBinding)bind(component, view, ResourceIds.layout.coupon_rule_frag);
  }

  @Deprecated
  @NonNull
  public static CouponRuleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CouponRuleFragBinding)inflateInternal(inflater, ResourceIds.layout.coupon_rule_frag, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout attributes are not resolved against a
   * container, and the view stays detached.
   */
  @NonNull
  public static CouponRuleFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponRuleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same inflation as the four-argument overload with root null and attachToRoot
    // false.
    return (CouponRuleFragBinding)inflateInternal(inflater, ResourceIds.layout.coupon_rule_frag, null, false, component);
  }
}
