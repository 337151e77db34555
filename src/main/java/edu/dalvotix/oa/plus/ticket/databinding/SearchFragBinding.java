/*
 * Holds direct references to the search screen's views: a search bar with input and cart, tag and
 * filter rows, a collapsing header with banner and ad image, result tabs and list, and panels for
 * hot keywords, search records and suggestions. Static factories inflate the search_frag layout or
 * bind a view already inflated from it, all through ViewDataBinding's inflateInternal or bind with
 * that layout id. The concrete subclass finds each view and passes it into the protected
 * constructor, which stores it once in a final field. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ocnyang.pagetransformerhelp.BannerViewPager;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

public abstract class SearchFragBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final OpentixImageView backButton;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ToggleButton cart;

  @NonNull
  public final ToggleButton category;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View centerOfCart;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ToggleButton clearSearchRecord;

  @NonNull
  public final ToggleButton date;

  /**
   * Also a plain View rather than a widget subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView highlightSwitch;

  @NonNull
  public final TagGroup hotSearchTagGroup;

  @NonNull
  public final TextView hotSearchTitle;

  /**
   * Filled from the view whose id is input_layout, while each other field's name matches its id.
   */
  @NonNull
  public final CardView inputLayout;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ToggleButton location;

  /**
   * The tab layout sits inside the collapsing app bar, next to the search count and highlight
   * switch.
   */
  @NonNull
  public final TabLayout orderTabLayout;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final ConstraintLayout searchHotKeywordLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * searchList, suggestList and tagList are separate RecyclerViews; each needs its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ConstraintLayout searchRecommendLayout;

  @NonNull
  public final ConstraintLayout searchRecordLayout;

  @NonNull
  public final TagGroup searchRecordTagGroup;

  @NonNull
  public final TextView searchRecordTitle;

  @NonNull
  public final CoordinatorLayout searchResultLayout;

  @NonNull
  public final ImageView singleAdView;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Mapped to slot 34, the highest slot, in the subclass.
   */
  @NonNull
  public final ConstraintLayout vfilter;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, and the subclass
   * casts each array slot into the matching position, so adding, removing or renaming a view in
   * search_frag changes this signature and the call that fills it.
   */
  protected SearchFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, OpentixImageView backButton, BannerViewPager banner,
      ToggleButton cart, ToggleButton category, View centerOfCart, ImageView clearSearch,
      ToggleButton clearSearchRecord, ToggleButton date, View divider,
      ConstraintLayout filterLayout, ConstraintLayout headerLayout, TextView highlightSwitch,
      TagGroup hotSearchTagGroup, TextView hotSearchTitle, CardView inputLayout,
      TextView itemCount, ToggleButton location, TabLayout orderTabLayout,
      ConstraintLayout searchBarLayout, TextView searchCount,
      ConstraintLayout searchHotKeywordLayout, ImageView searchIcon, EditText searchInput,
      RecyclerView searchList, ConstraintLayout searchRecommendLayout,
      ConstraintLayout searchRecordLayout, TagGroup searchRecordTagGroup,
      TextView searchRecordTitle, CoordinatorLayout searchResultLayout, ImageView singleAdView,
      RecyclerView suggestList, RecyclerView tagList, ConstraintLayout vfilter) {
    // The subclass passes 0, so the base keeps no slots for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.backButton = backButton;
    this.banner = banner;
    this.cart = cart;
    this.category = category;
    this.centerOfCart = centerOfCart;
    this.clearSearch = clearSearch;
    this.clearSearchRecord = clearSearchRecord;
    this.date = date;
    this.divider = divider;
    this.filterLayout = filterLayout;
    this.headerLayout = headerLayout;
    this.highlightSwitch = highlightSwitch;
    this.hotSearchTagGroup = hotSearchTagGroup;
    this.hotSearchTitle = hotSearchTitle;
    this.inputLayout = inputLayout;
    this.itemCount = itemCount;
    this.location = location;
    this.orderTabLayout = orderTabLayout;
    this.searchBarLayout = searchBarLayout;
    this.searchCount = searchCount;
    this.searchHotKeywordLayout = searchHotKeywordLayout;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchList = searchList;
    this.searchRecommendLayout = searchRecommendLayout;
    this.searchRecordLayout = searchRecordLayout;
    this.searchRecordTagGroup = searchRecordTagGroup;
    this.searchRecordTitle = searchRecordTitle;
    this.searchResultLayout = searchResultLayout;
    this.singleAdView = singleAdView;
    this.suggestList = suggestList;
    this.tagList = tagList;
    this.vfilter = vfilter;
  }

  @NonNull
  public static SearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view takes layout params from root but is not added to it; with
    // true it is added and root is what the inflater returns.
    return ViewDataBinding.<SearchFragBinding>inflateInternal(inflater, ResourceIds.layout.search_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view has no parent layout params until the caller attaches it.
    return ViewDataBinding.<SearchFragBinding>inflateInternal(inflater, ResourceIds.layout.search_frag, null, false, component);
  }

  public static SearchFragBinding bind(@NonNull View view) {
    // Uses the default component for a view inflated elsewhere, such as in a fragment's
    // onCreateView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from search_frag, since the layout id selects which
    // binding class is built.
    return (SearchFragBinding)bind(component, view, ResourceIds.layout.search_frag);
  }
}
