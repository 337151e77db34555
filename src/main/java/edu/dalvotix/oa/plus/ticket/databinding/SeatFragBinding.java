/*
 * Declares typed, final handles to the views of the seat_frag layout, plus the static entry points
 * that create or attach them. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated view with bind. Each path ends in a ViewDataBinding
 * routine keyed by ResourceIds.layout.seat_frag, which returns a subclass that fills these fields
 * through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so every route meets at one of two delegating calls. The
 * fields are set once at construction and never reassigned, so a binding stays tied to one view
 * tree.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

/**
 * Abstract, so code that holds a SeatFragBinding always has a subclass instance behind it, and it
 * reaches views by field name instead of looking them up by id on each use.
 */
public abstract class SeatFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView addToCart;

  /**
   * Typed as the app's own OpentixImageView, so the layout must declare that class for this view
   * or the cast in the subclass constructor fails.
   */
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ConstraintLayout changeEvent;

  @NonNull
  public final ImageView closeConfirmSeatList;

  @NonNull
  public final ImageView closePreview;

  @NonNull
  public final ImageView closePreviewSeatMap;

  @NonNull
  public final ImageView closeSeatConfig;

  @NonNull
  public final ImageView closeTutorial;

  @NonNull
  public final ConstraintLayout configSeatDialogLayout;

  @NonNull
  public final RecyclerView confirmList;

  @NonNull
  public final ConstraintLayout confirmListLayout;

  @NonNull
  public final TextView confirmSelectCount;

  @NonNull
  public final TextView confirmSelectCountPost;

  @NonNull
  public final TextView confirmSelectCountValue;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView directPurchase;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final ConstraintLayout goAuto;

  @NonNull
  public final ImageView guide;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView neverShowAgain;

  @NonNull
  public final TextView openConfirmList;

  /**
   * Root of the inflated tree, the view the binding was created for, unlike the other fields,
   * which are views found inside it.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView plan;

  @NonNull
  public final ConstraintLayout planSelector;

  @NonNull
  public final TextView preSaleInfo;

  @NonNull
  public final ConstraintLayout presaleSoldOutLayout;

  @NonNull
  public final TextView presaleSoldOutMessage;

  @NonNull
  public final TextView presaleSoldOutTitle;

  @NonNull
  public final TextView preview;

  /**
   * PhotoView is the PhotoView library's ImageView that supports pinch zoom; previewSeatMapImage
   * uses the same type.
   */
  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final PhotoView previewSeatMapImage;

  @NonNull
  public final ConstraintLayout previewSeatMapLayout;

  /**
   * Not a view but the binding of an included layout; the subclass registers it as a child
   * binding, so invalidation, lifecycle owner and pending-binding checks are passed down to it.
   */
  @NonNull
  public final PolicyFragBinding privacyPolicy;

  @NonNull
  public final TextView programName;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final TextView reloadState;

  @NonNull
  public final ConstraintLayout resetSection;

  @NonNull
  public final ConstraintLayout resetSectionLayout;

  @NonNull
  public final ImageView resetZoom;

  @NonNull
  public final TextView seat;

  @NonNull
  public final FrameLayout seatConfigDialogPlaceHolder;

  @NonNull
  public final TextView seatCount;

  /**
   * A WebView, so what it shows comes from content loaded into it rather than from child views of
   * this layout.
   */
  @NonNull
  public final WebView seatSelector;

  @NonNull
  public final ImageView sectionColor;

  @NonNull
  public final ImageView sectionColorInfo;

  @NonNull
  public final TextView sectionInfo;

  @NonNull
  public final LinearLayout sectionList;

  @NonNull
  public final HorizontalScrollView sectionScrollView;

  @NonNull
  public final ConstraintLayout selectInfoLayout;

  @NonNull
  public final TextView selectSeatLabel;

  @NonNull
  public final ImageView selectorIcon;

  @NonNull
  public final ImageView selectorIconInvisible;

  @NonNull
  public final TextView showGuide;

  @NonNull
  public final ConstraintLayout successDialog;

  @NonNull
  public final ToggleButton successMessage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceLabel;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final ConstraintLayout tutorialLayout;

  @NonNull
  public final TextView unSelectableNotice;

  @NonNull
  public final TextView venue;

  @NonNull
  public final ImageView viewMapImage;

  @NonNull
  public final ConstraintLayout viewMapLayout;

  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ConstraintLayout zoomLayout;

  @NonNull
  public final ImageView zoomOutButton;

  /**
   * Protected so that only subclasses build a binding. The three leading arguments go to
   * ViewDataBinding, and each remaining argument is stored in the field of the same name. The
   * subclass must pass its casted array slots in exactly this parameter order; if two neighbouring
   * views share a type and are swapped, they land in the wrong fields with no error.
   */
  protected SeatFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addToCart, OpentixImageView backButton, ToggleButton cart, View centerOfCart,
      ConstraintLayout changeEvent, ImageView closeConfirmSeatList, ImageView closePreview,
      ImageView closePreviewSeatMap, ImageView closeSeatConfig, ImageView closeTutorial,
      ConstraintLayout configSeatDialogLayout, RecyclerView confirmList,
      ConstraintLayout confirmListLayout, TextView confirmSelectCount,
      TextView confirmSelectCountPost, TextView confirmSelectCountValue,
      LinearLayout controlLayout, TextView directPurchase, ImageView dropDown,
      TextView eventTime, ConstraintLayout goAuto, ImageView guide, TextView itemCount,
      TextView neverShowAgain, TextView openConfirmList, ConstraintLayout parent, TextView plan,
      ConstraintLayout planSelector, TextView preSaleInfo, ConstraintLayout presaleSoldOutLayout,
      TextView presaleSoldOutMessage, TextView presaleSoldOutTitle, TextView preview,
      PhotoView previewImage, ConstraintLayout previewLayout, PhotoView previewSeatMapImage,
      ConstraintLayout previewSeatMapLayout, PolicyFragBinding privacyPolicy,
      TextView programName, ConstraintLayout purchaseLayout, TextView reloadState,
      ConstraintLayout resetSection, ConstraintLayout resetSectionLayout, ImageView resetZoom,
      TextView seat, FrameLayout seatConfigDialogPlaceHolder, TextView seatCount,
      WebView seatSelector, ImageView sectionColor, ImageView sectionColorInfo,
      TextView sectionInfo, LinearLayout sectionList, HorizontalScrollView sectionScrollView,
      ConstraintLayout selectInfoLayout, TextView selectSeatLabel, ImageView selectorIcon,
      ImageView selectorIconInvisible, TextView showGuide, ConstraintLayout successDialog,
      ToggleButton successMessage, ConstraintLayout toolbar, TextView totalPrice,
      TextView totalPriceLabel, ImageView triangle, ConstraintLayout tutorialLayout,
      TextView unSelectableNotice, TextView venue, ImageView viewMapImage,
      ConstraintLayout viewMapLayout, ImageView zoomIcon, ImageView zoomInButton,
      ConstraintLayout zoomLayout, ImageView zoomOutButton) {
    // _localFieldCount sizes the base class's table of observed objects; the subclass passes 1 for
    // its one observed child binding.
    super(_bindingComponent, _root, _localFieldCount);
    // @NonNull is only an annotation: nothing here checks the arguments, so a null passed by a
    // subclass would be stored as it is.
    this.addToCart = addToCart;
    this.backButton = backButton;
    this.cart = cart;
    this.centerOfCart = centerOfCart;
    this.changeEvent = changeEvent;
    this.closeConfirmSeatList = closeConfirmSeatList;
    this.closePreview = closePreview;
    this.closePreviewSeatMap = closePreviewSeatMap;
    this.closeSeatConfig = closeSeatConfig;
    this.closeTutorial = closeTutorial;
    this.configSeatDialogLayout = configSeatDialogLayout;
    this.confirmList = confirmList;
    this.confirmListLayout = confirmListLayout;
    this.confirmSelectCount = confirmSelectCount;
    this.confirmSelectCountPost = confirmSelectCountPost;
    this.confirmSelectCountValue = confirmSelectCountValue;
    this.controlLayout = controlLayout;
    this.directPurchase = directPurchase;
    this.dropDown = dropDown;
    this.eventTime = eventTime;
    this.goAuto = goAuto;
    this.guide = guide;
    this.itemCount = itemCount;
    this.neverShowAgain = neverShowAgain;
    this.openConfirmList = openConfirmList;
    this.parent = parent;
    this.plan = plan;
    this.planSelector = planSelector;
    this.preSaleInfo = preSaleInfo;
    this.presaleSoldOutLayout = presaleSoldOutLayout;
    this.presaleSoldOutMessage = presaleSoldOutMessage;
    this.presaleSoldOutTitle = presaleSoldOutTitle;
    this.preview = preview;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.previewSeatMapImage = previewSeatMapImage;
    this.previewSeatMapLayout = previewSeatMapLayout;
    this.privacyPolicy = privacyPolicy;
    this.programName = programName;
    this.purchaseLayout = purchaseLayout;
    this.reloadState = reloadState;
    this.resetSection = resetSection;
    this.resetSectionLayout = resetSectionLayout;
    this.resetZoom = resetZoom;
    this.seat = seat;
    this.seatConfigDialogPlaceHolder = seatConfigDialogPlaceHolder;
    this.seatCount = seatCount;
    this.seatSelector = seatSelector;
    this.sectionColor = sectionColor;
    this.sectionColorInfo = sectionColorInfo;
    this.sectionInfo = sectionInfo;
    this.sectionList = sectionList;
    this.sectionScrollView = sectionScrollView;
    this.selectInfoLayout = selectInfoLayout;
    this.selectSeatLabel = selectSeatLabel;
    this.selectorIcon = selectorIcon;
    this.selectorIconInvisible = selectorIconInvisible;
    this.showGuide = showGuide;
    this.successDialog = successDialog;
    this.successMessage = successMessage;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.totalPriceLabel = totalPriceLabel;
    this.triangle = triangle;
    this.tutorialLayout = tutorialLayout;
    this.unSelectableNotice = unSelectableNotice;
    this.venue = venue;
    this.viewMapImage = viewMapImage;
    this.viewMapLayout = viewMapLayout;
    this.zoomIcon = zoomIcon;
    this.zoomInButton = zoomInButton;
    this.zoomLayout = zoomLayout;
    this.zoomOutButton = zoomOutButton;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static SeatFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, so the result
    // matches an explicit inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeatFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates seat_frag and builds its binding; root supplies layout parameters,
    // and when attachToRoot is true the new tree is also added to root.
    return ViewDataBinding.<SeatFragBinding>inflateInternal(inflater, ResourceIds.layout.seat_frag, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with the default component; pass false for attachToRoot when
   * something else will add the view to root, or it would be added a second time.
   */
  @NonNull
  public static SeatFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   *  type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SeatFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root receives no layout parameters from a
    // container.
    return ViewDataBinding.<SeatFragBinding>inflateInternal(inflater, ResourceIds.layout.seat_frag, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   *  type DataBindingComponent.
   */
  @Deprecated
  public static SeatFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from seat_frag; the library builds or finds the binding for
    // that layout id, and the result is cast to this type.
    return (SeatFragBinding)bind(component, view, ResourceIds.layout.seat_frag);
  }

  /**
   * Uses the default component, in line with the inflate overloads that take no component.
   */
  public static SeatFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
