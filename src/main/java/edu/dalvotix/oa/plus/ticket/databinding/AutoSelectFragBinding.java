/*
 * Declares the typed view references for the auto_select_frag layout and the static factories that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and each bind overload ends in the library's bind with the same id. Callers therefore never
 * construct the class directly; the library hands back the concrete subclass. Overloads without a
 * component argument fill in DataBindingUtil's default component, while the deprecated ones let
 * the caller supply one. Every field is set once in the constructor and never reassigned.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.chrisbanes.photoview.PhotoView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Subclasses pass in views that are already located and cast; this class only stores them. Adding
 * a view means extending the constructor parameters and the field list in matching positions.
 */
public abstract class AutoSelectFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ConstraintLayout changeEvent;

  @NonNull
  public final ImageView closePreview;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView notice;

  /**
   * Do not confuse this field with the parent parameter of the inflate overloads, which is the
   * container the layout may be attached to.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout presaleSoldOutLayout;

  @NonNull
  public final TextView presaleSoldOutMessage;

  @NonNull
  public final TextView presaleSoldOutTitle;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView previewNotice;

  /**
   * Unlike the other fields, this holds a binding for an included layout, not a view; the included
   * layout's own views and root are reached through it.
   */
  @NonNull
  public final PolicyFragBinding privacyPolicy;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView reloadState;

  @NonNull
  public final FrameLayout seatConfigDialogPlaceHolder;

  @NonNull
  public final ImageView seatMap;

  @NonNull
  public final ConstraintLayout seatMapLayout;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView selectSectionTitle;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final ToggleButton successMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout switchMode;

  @NonNull
  public final TextView switchModeText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView venue;

  @NonNull
  public final ImageView viewMapImage;

  @NonNull
  public final ConstraintLayout viewMapLayout;

  @NonNull
  public final ImageView zoom;

  @NonNull
  public final ImageView zoomIcon;

  protected AutoSelectFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton cart, View centerOfCart, ConstraintLayout changeEvent,
      ImageView closePreview, ImageView dropDownIcon, TextView eventTime, TextView itemCount,
      TextView notice, ConstraintLayout parent, ConstraintLayout presaleSoldOutLayout,
      TextView presaleSoldOutMessage, TextView presaleSoldOutTitle, PhotoView previewImage,
      ConstraintLayout previewLayout, TextView previewNotice, PolicyFragBinding privacyPolicy,
      TextView programName, TextView reloadState, FrameLayout seatConfigDialogPlaceHolder,
      ImageView seatMap, ConstraintLayout seatMapLayout, RecyclerView sectionList,
      TextView selectSectionTitle, ConstraintLayout successDialog, ToggleButton successMessage,
      SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout switchMode, TextView switchModeText,
      ConstraintLayout toolbar, TextView venue, ImageView viewMapImage, ConstraintLayout viewMapLayout,
      ImageView zoom, ImageView zoomIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.changeEvent = changeEvent;
    this.closePreview = closePreview;
    this.dropDownIcon = dropDownIcon;
    this.eventTime = eventTime;
    this.itemCount = itemCount;
    this.notice = notice;
    this.parent = parent;
    this.presaleSoldOutLayout = presaleSoldOutLayout;
    this.presaleSoldOutMessage = presaleSoldOutMessage;
    this.presaleSoldOutTitle = presaleSoldOutTitle;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.previewNotice = previewNotice;
    this.privacyPolicy = privacyPolicy;
    this.programName = programName;
    this.reloadState = reloadState;
    this.seatConfigDialogPlaceHolder = seatConfigDialogPlaceHolder;
    this.seatMap = seatMap;
    this.seatMapLayout = seatMapLayout;
    this.sectionList = sectionList;
    this.selectSectionTitle = selectSectionTitle;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchMode = switchMode;
    this.switchModeText = switchModeText;
    this.toolbar = toolbar;
    this.venue = venue;
    this.viewMapImage = viewMapImage;
    this.viewMapLayout = viewMapLayout;
    this.zoom = zoom;
    this.zoomIcon = zoomIcon;
  }

  @NonNull
  public static AutoSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component. With attachToParent true, the inflated root is
    // added to parent; with false, parent is used only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoSelectFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null parent and false, the same case as the one-argument overload, but with a
    // component chosen by the caller.
    return ViewDataBinding.<AutoSelectFragBinding>inflateInternal(inflater, ResourceIds.layout.auto_select_frag, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AutoSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to produce;
    // the type argument narrows the result to this class.
    return ViewDataBinding.<AutoSelectFragBinding>inflateInternal(inflater, ResourceIds.layout.auto_select_frag, parent, attachToParent, component);
  }

  public static AutoSelectFragBinding bind(@NonNull View view) {
    // Use this for a view already inflated from auto_select_frag; it applies the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoSelectFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id, so the cast narrows it to
    // this type.
    return (AutoSelectFragBinding)bind(component, view, ResourceIds.layout.auto_select_frag);
  }
}
