/*
 * Holds the views of the package_seat_frag layout. Each public final field refers to one view,
 * except privacyPolicy, which holds a PolicyFragBinding from this same package. All fields are set
 * once through the protected constructor, which a concrete subclass calls after mapping the
 * inflated tree. Instances come only from the static bind and inflate methods. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The ones that take a component
 * call ViewDataBinding's bind or inflateInternal with ResourceIds.layout.package_seat_frag and
 * cast the result to this type. The class reads no data and attaches no listeners, so it only
 * carries references for the code that holds it.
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

public abstract class PackageSeatFragBinding extends ViewDataBinding {
  /**
   * addToCart and directPurchase are both TextViews with no click behavior set here, so the holder
   * of the binding decides what each one does.
   */
  @NonNull
  public final TextView addToCart;

  @NonNull
  public final OpentixImageView backButton;

  /**
   * cart and successMessage are ToggleButtons, so each keeps its own checked state, which callers
   * can read or set apart from its text.
   */
  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ConstraintLayout changeEvent;

  /**
   * There are five separate close views: closeConfirmSeatList, closePreview, closePreviewSeatMap,
   * closeSeatConfig and closeTutorial. Each is its own ImageView and needs its own listener.
   */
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

  /**
   * confirmSelectCount, confirmSelectCountValue and confirmSelectCountPost are three separate
   * TextViews, so text meant for them is set one view at a time.
   */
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
   * previewImage and previewSeatMapImage are PhotoView instances, which handle pinch zoom and
   * panning themselves, unlike plain ImageViews such as viewMapImage.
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
   * The only field typed as a binding, not a view; the views inside it are reached through that
   * object's own fields.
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

  /**
   * A FrameLayout container that other views can be added to or removed from at run time.
   */
  @NonNull
  public final FrameLayout seatConfigDialogPlaceHolder;

  @NonNull
  public final TextView seatCount;

  /**
   * seatSelector is a WebView, so its content is loaded through WebView methods, not through the
   * TextView and ImageView fields here.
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

  /**
   * sectionScrollView scrolls its content sideways, and sectionList is a LinearLayout that callers
   * can add child views to.
   */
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

  /**
   * zoomIcon, zoomInButton, zoomOutButton and resetZoom are plain ImageViews with no zoom logic of
   * their own, so a caller must connect them to whatever view is zoomed.
   */
  @NonNull
  public final ImageView zoomIcon;

  @NonNull
  public final ImageView zoomInButton;

  @NonNull
  public final ConstraintLayout zoomLayout;

  @NonNull
  public final ImageView zoomOutButton;

  protected PackageSeatFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addToCart, OpentixImageView backButton, ToggleButton cart, View centerOfCart,
      ConstraintLayout changeEvent, ImageView closeConfirmSeatList, ImageView closePreview,
      ImageView closePreviewSeatMap, ImageView closeSeatConfig, ImageView closeTutorial,
      ConstraintLayout configSeatDialogLayout, RecyclerView confirmList,
      ConstraintLayout confirmListLayout, TextView confirmSelectCount,
      TextView confirmSelectCountPost, TextView confirmSelectCountValue, LinearLayout controlLayout,
      TextView directPurchase, ImageView dropDown, TextView eventTime, ConstraintLayout goAuto,
      ImageView guide, TextView itemCount, TextView neverShowAgain, TextView openConfirmList,
      ConstraintLayout parent, TextView plan, ConstraintLayout planSelector, TextView preSaleInfo,
      ConstraintLayout presaleSoldOutLayout, TextView presaleSoldOutMessage,
      TextView presaleSoldOutTitle, TextView preview, PhotoView previewImage,
      ConstraintLayout previewLayout, PhotoView previewSeatMapImage,
      ConstraintLayout previewSeatMapLayout, PolicyFragBinding privacyPolicy, TextView programName,
      ConstraintLayout purchaseLayout, TextView reloadState, ConstraintLayout resetSection,
      ConstraintLayout resetSectionLayout, ImageView resetZoom, TextView seat,
      FrameLayout seatConfigDialogPlaceHolder, TextView seatCount, WebView seatSelector,
      ImageView sectionColor, ImageView sectionColorInfo, TextView sectionInfo,
      LinearLayout sectionList, HorizontalScrollView sectionScrollView,
      ConstraintLayout selectInfoLayout, TextView selectSeatLabel, ImageView selectorIcon,
      ImageView selectorIconInvisible, TextView showGuide, ConstraintLayout successDialog,
      ToggleButton successMessage, ConstraintLayout toolbar, TextView totalPrice,
      TextView totalPriceLabel, ImageView triangle, ConstraintLayout tutorialLayout,
      TextView unSelectableNotice, TextView venue, ImageView viewMapImage,
      ConstraintLayout viewMapLayout, ImageView zoomIcon, ImageView zoomInButton,
      ConstraintLayout zoomLayout, ImageView zoomOutButton) {
    // The super call stores the component, root and local field count before any field is set.
    // Each view argument is stored in the order it arrives, so the first becomes addToCart and the
    // last zoomOutButton. A subclass must keep that order exactly.
    super(_bindingComponent, _root, _localFieldCount);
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

  public static PackageSeatFragBinding bind(@NonNull View view) {
    // Gives the same result as passing the default component explicitly to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PackageSeatFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind builds the binding for an existing view tree from the
    // package_seat_frag layout id; the cast assumes that call yields a subclass of this type.
    return (PackageSeatFragBinding)bind(component, view, ResourceIds.layout.package_seat_frag);
  }

  @NonNull
  public static PackageSeatFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PackageSeatFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and root may be null.
    return (PackageSeatFragBinding)inflateInternal(inflater, ResourceIds.layout.package_seat_frag, root, attachToRoot, component);
  }

  @NonNull
  public static PackageSeatFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is the same detached tree as the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PackageSeatFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated views stay detached and the caller must add
    // binding.getRoot() to a container itself.
    return (PackageSeatFragBinding)inflateInternal(inflater, ResourceIds.layout.package_seat_frag, null, false, component);
  }
}
