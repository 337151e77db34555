/*
 * Holds direct references to the views of the flagship_search_frag layout and creates bindings for
 * it through static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads end in ViewDataBinding.bind with the same id, so each
 * path yields a binding tied to that one layout. The non-deprecated overloads differ from their
 * deprecated counterparts only in supplying DataBindingUtil.getDefaultComponent() as the
 * component. The class is abstract: FlagshipSearchFragBindingImpl finds the views in the inflated
 * tree and passes them to the constructor, which sets every final view field exactly once.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ocnyang.pagetransformerhelp.BannerViewPager;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

public abstract class FlagshipSearchFragBinding extends ViewDataBinding {
  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final ToggleButton category;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; divider and
   * view are declared the same way.
   */
  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ToggleButton clearSearchRecord;

  @NonNull
  public final ToggleButton date;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView flagshipOption;

  @NonNull
  public final ConstraintLayout flagshipOptionList;

  @NonNull
  public final TextView flagshipOptionName;

  @NonNull
  public final ConstraintLayout flagshipSearchOptionLayout;

  @NonNull
  public final TagGroup hotSearchTagGroup;

  @NonNull
  public final TextView hotSearchTitle;

  @NonNull
  public final CardView inputLayout;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ToggleButton location;

  @NonNull
  public final TabLayout orderTabLayout;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final ConstraintLayout searchHotKeywordLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ConstraintLayout searchListLayout;

  @NonNull
  public final TextView searchOption;

  @NonNull
  public final ConstraintLayout searchRecommendLayout;

  @NonNull
  public final ConstraintLayout searchRecordLayout;

  @NonNull
  public final TagGroup searchRecordTagGroup;

  @NonNull
  public final TextView searchRecordTitle;

  @NonNull
  public final ConstraintLayout searchResultLayout;

  @NonNull
  public final ImageView singleAdView;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final ConstraintLayout vfilter;

  @NonNull
  public final View view;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass its views in
   * exactly this order: ten are ConstraintLayout, seven TextView and five ToggleButton, so
   * swapping two of the same type would still compile but wire the wrong view to a field.
   */
  protected FlagshipSearchFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OpentixImageView backButton, BannerViewPager banner, ToggleButton cart,
      ToggleButton category, View centerOfCart, ImageView clearSearch,
      ToggleButton clearSearchRecord, ToggleButton date, View divider, ImageView dropdownIcon,
      ConstraintLayout filterLayout, TextView flagshipOption,
      ConstraintLayout flagshipOptionList, TextView flagshipOptionName,
      ConstraintLayout flagshipSearchOptionLayout, TagGroup hotSearchTagGroup,
      TextView hotSearchTitle, CardView inputLayout, TextView itemCount,
      ToggleButton location, TabLayout orderTabLayout, ConstraintLayout searchBarLayout,
      TextView searchCount, ConstraintLayout searchHotKeywordLayout, EditText searchInput,
      RecyclerView searchList, ConstraintLayout searchListLayout, TextView searchOption,
      ConstraintLayout searchRecommendLayout, ConstraintLayout searchRecordLayout,
      TagGroup searchRecordTagGroup, TextView searchRecordTitle,
      ConstraintLayout searchResultLayout, ImageView singleAdView, RecyclerView suggestList,
      ConstraintLayout vfilter, View view) {
    // _localFieldCount tells the base class how many observable fields to track;
    // FlagshipSearchFragBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once and the fields are final, so the views are fixed for the
    // binding's lifetime and pointing a field at another view means creating a new binding.
    this.backButton = backButton;
    this.banner = banner;
    this.cart = cart;
    this.category = category;
    this.centerOfCart = centerOfCart;
    this.clearSearch = clearSearch;
    this.clearSearchRecord = clearSearchRecord;
    this.date = date;
    this.divider = divider;
    this.dropdownIcon = dropdownIcon;
    this.filterLayout = filterLayout;
    this.flagshipOption = flagshipOption;
    this.flagshipOptionList = flagshipOptionList;
    this.flagshipOptionName = flagshipOptionName;
    this.flagshipSearchOptionLayout = flagshipSearchOptionLayout;
    this.hotSearchTagGroup = hotSearchTagGroup;
    this.hotSearchTitle = hotSearchTitle;
    this.inputLayout = inputLayout;
    this.itemCount = itemCount;
    this.location = location;
    this.orderTabLayout = orderTabLayout;
    this.searchBarLayout = searchBarLayout;
    this.searchCount = searchCount;
    this.searchHotKeywordLayout = searchHotKeywordLayout;
    this.searchInput = searchInput;
    this.searchList = searchList;
    this.searchListLayout = searchListLayout;
    this.searchOption = searchOption;
    this.searchRecommendLayout = searchRecommendLayout;
    this.searchRecordLayout = searchRecordLayout;
    this.searchRecordTagGroup = searchRecordTagGroup;
    this.searchRecordTitle = searchRecordTitle;
    this.searchResultLayout = searchResultLayout;
    this.singleAdView = singleAdView;
    this.suggestList = suggestList;
    this.vfilter = vfilter;
    this.view = view;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters for the inflated root view.
   */
  @NonNull
  public static FlagshipSearchFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static FlagshipSearchFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the result typed as this class, so no
    // cast is needed here, unlike in bind.
    return ViewDataBinding.<FlagshipSearchFragBinding>inflateInternal(
        inflater, ResourceIds.layout.flagship_search_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout attributes are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static FlagshipSearchFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *@deprecated use {@link #inflate(LayoutInflater)} 
   */
  @Deprecated
  @NonNull
  public static FlagshipSearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root requires attachToRoot to be false, since there is no parent to attach to.
    return ViewDataBinding.<FlagshipSearchFragBinding>inflateInternal(
        inflater, ResourceIds.layout.flagship_search_frag, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from flagship_search_frag; nothing is inflated here.
   */
  public static FlagshipSearchFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *@deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static FlagshipSearchFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast is needed, and it holds only when view
    // is the root of a flagship_search_frag inflation.
    return (FlagshipSearchFragBinding)bind(component, view, ResourceIds.layout.flagship_search_frag);
  }
}
