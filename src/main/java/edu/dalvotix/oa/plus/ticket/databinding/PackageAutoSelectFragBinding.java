/*
 * Declares typed handles for the package auto-select layout: toolbar, seat map, section list,
 * preview, sold-out and success panes. It also exposes an included policy layout, which appears as
 * its own PolicyFragBinding rather than as a view. inflate creates the views from
 * ResourceIds.layout.package_auto_select_frag, and bind wraps views already inflated from it. Both
 * go through ViewDataBinding, which builds the concrete binding and passes the located handles to
 * the constructor, where each final field is set once. Overloads without a component argument
 * forward with DataBindingUtil.getDefaultComponent().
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

public abstract class PackageAutoSelectFragBinding extends ViewDataBinding {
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
   * Receives slot 0 of the concrete binding's array, which is the root view of the layout itself
   * rather than a child of it.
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
   * This is not a view but the binding of the included policy layout, so callers reach its views
   * through this field. The concrete class registers it as a contained binding and forwards
   * invalidation, the lifecycle owner and execution to it.
   */
  @NonNull
  public final PolicyFragBinding privacyPolicy;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView reloadState;

  @NonNull
  public final NestedScrollView scrollView;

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

  /**
   * Takes thirty-five handles in alphabetical field order after the base arguments. The concrete
   * class passes _localFieldCount 1, so the included binding can be observed as local field 0.
   */
  protected PackageAutoSelectFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, ToggleButton cart, View centerOfCart,
      ConstraintLayout changeEvent, ImageView closePreview, ImageView dropDownIcon,
      TextView eventTime, TextView itemCount, TextView notice, ConstraintLayout parent,
      ConstraintLayout presaleSoldOutLayout, TextView presaleSoldOutMessage,
      TextView presaleSoldOutTitle, PhotoView previewImage, ConstraintLayout previewLayout,
      TextView previewNotice, PolicyFragBinding privacyPolicy, TextView programName,
      TextView reloadState, NestedScrollView scrollView, FrameLayout seatConfigDialogPlaceHolder,
      ImageView seatMap, ConstraintLayout seatMapLayout, RecyclerView sectionList,
      TextView selectSectionTitle, ConstraintLayout successDialog, ToggleButton successMessage,
      ConstraintLayout switchMode, TextView switchModeText, ConstraintLayout toolbar,
      TextView venue, ImageView viewMapImage, ConstraintLayout viewMapLayout, ImageView zoom,
      ImageView zoomIcon) {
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
    this.scrollView = scrollView;
    this.seatConfigDialogPlaceHolder = seatConfigDialogPlaceHolder;
    this.seatMap = seatMap;
    this.seatMapLayout = seatMapLayout;
    this.sectionList = sectionList;
    this.selectSectionTitle = selectSectionTitle;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
    this.switchMode = switchMode;
    this.switchModeText = switchModeText;
    this.toolbar = toolbar;
    this.venue = venue;
    this.viewMapImage = viewMapImage;
    this.viewMapLayout = viewMapLayout;
    this.zoom = zoom;
    this.zoomIcon = zoomIcon;
  }

  /**
   * Wraps an already inflated view using the default binding component; the view is expected to
   * come from package_auto_select_frag.
   */
  public static PackageAutoSelectFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, root only supplies layout params when attachToRoot is false; when it
   * is true, the new views are also added to root.
   */
  @NonNull
  public static PackageAutoSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PackageAutoSelectFragBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing the layout id lets the library pick the binding class for this layout, which is why
    // the cast to PackageAutoSelectFragBinding is expected to hold.
    return (PackageAutoSelectFragBinding)bind(bindingComponent, view, ResourceIds.layout.package_auto_select_frag);
  }

  @Deprecated
  @NonNull
  public static PackageAutoSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation also creates the included policy layout, so privacyPolicy is populated by the time
    // this returns.
    return (PackageAutoSelectFragBinding)inflateInternal(inflater, ResourceIds.layout.package_auto_select_frag, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the binding's root view to
   * a container itself.
   */
  @NonNull
  public static PackageAutoSelectFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PackageAutoSelectFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The null root and false flag are what give the single-argument inflate its detached result.
    return (PackageAutoSelectFragBinding)inflateInternal(inflater, ResourceIds.layout.package_auto_select_frag, null, false, bindingComponent);
  }
}
