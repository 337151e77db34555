/*
 * Declares typed view handles for the header layout and the static entry points that either
 * inflate that layout or attach to a view already inflated from it. Subclasses supply every field
 * through the protected constructor. That constructor takes the binding component, the root view
 * and a count of locally observed fields, followed by the thirty-two views in field order. Each
 * inflate or bind overload without a component forwards to its deprecated sibling with
 * DataBindingUtil's default component. The sibling then calls into ViewDataBinding with the header
 * layout id.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ocnyang.pagetransformerhelp.BannerViewPager;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public abstract class FlagshipFragHeaderBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor; the NonNull marks state
   * intent, but the values are stored exactly as the caller passes them, with no null check.
   */
  @NonNull
  public final ConstraintLayout about;

  @NonNull
  public final ConstraintLayout addMember;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout bannerSection;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView drop;

  @NonNull
  public final ImageView ecoBadge;

  @NonNull
  public final ConstraintLayout functionLayout;

  @NonNull
  public final TextView goExplore;

  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final ConstraintLayout logoSection;

  @NonNull
  public final ImageView maintainIcon;

  @NonNull
  public final TextView maintainMessage;

  @NonNull
  public final ConstraintLayout maintainSection;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameEn;

  @NonNull
  public final ConstraintLayout nomeLayout;

  @NonNull
  public final TextView searchFlagship;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final ConstraintLayout share;

  @NonNull
  public final ImageView singleAdView;

  @NonNull
  public final LinearLayout subscribeAndAddMemberLayout;

  @NonNull
  public final ConstraintLayout subscribeButton;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final TextView subscribeState;

  @NonNull
  public final TextView suggestTitle;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final ConstraintLayout topicLoadMoreView;

  @NonNull
  public final LinearLayout websiteAndAboutLayout;

  /**
   * Argument order must match the subclass call exactly, because both sides pass views by
   * position; swapping two same-typed parameters such as divider1 and divider2 would still compile
   * and silently mix up the fields.
   */
  protected FlagshipFragHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout about, ConstraintLayout addMember, BannerViewPager banner,
      ConstraintLayout bannerSection, View divider1, View divider2, ImageView drop,
      ImageView ecoBadge, ConstraintLayout functionLayout, TextView goExplore,
      RoundedImageView logo, ConstraintLayout logoSection, ImageView maintainIcon,
      TextView maintainMessage, ConstraintLayout maintainSection, TextView name, TextView nameEn,
      ConstraintLayout nomeLayout, TextView searchFlagship, ImageView searchIcon,
      ConstraintLayout searchLayout, CardView searchView, ConstraintLayout share,
      ImageView singleAdView, LinearLayout subscribeAndAddMemberLayout,
      ConstraintLayout subscribeButton, ImageView subscribeIcon, TextView subscribeState,
      TextView suggestTitle, RecyclerView topicList, ConstraintLayout topicLoadMoreView,
      LinearLayout websiteAndAboutLayout) {
    // The superclass receives the component, root and local field count before any view field here
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.addMember = addMember;
    this.banner = banner;
    this.bannerSection = bannerSection;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.drop = drop;
    this.ecoBadge = ecoBadge;
    this.functionLayout = functionLayout;
    this.goExplore = goExplore;
    this.logo = logo;
    this.logoSection = logoSection;
    this.maintainIcon = maintainIcon;
    this.maintainMessage = maintainMessage;
    this.maintainSection = maintainSection;
    this.name = name;
    this.nameEn = nameEn;
    this.nomeLayout = nomeLayout;
    this.searchFlagship = searchFlagship;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.share = share;
    this.singleAdView = singleAdView;
    this.subscribeAndAddMemberLayout = subscribeAndAddMemberLayout;
    this.subscribeButton = subscribeButton;
    this.subscribeIcon = subscribeIcon;
    this.subscribeState = subscribeState;
    this.suggestTitle = suggestTitle;
    this.topicList = topicList;
    this.topicLoadMoreView = topicLoadMoreView;
    this.websiteAndAboutLayout = websiteAndAboutLayout;
  }

  @NonNull
  public static FlagshipFragHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlagshipFragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the header detached, so no parent layout
    // params are applied and the caller must add the root view itself.
    return ViewDataBinding.<FlagshipFragHeaderBinding>inflateInternal(inflater, ResourceIds.layout.flagship_frag_header, null, false, component);
  }

  @NonNull
  public static FlagshipFragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default-component forwarding as the single-argument form, keeping the caller's parent
    // and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlagshipFragHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag unchanged to inflateInternal, together with the
    // header layout id.
    return ViewDataBinding.<FlagshipFragHeaderBinding>inflateInternal(inflater, ResourceIds.layout.flagship_frag_header, root, attachToRoot, component);
  }

  public static FlagshipFragHeaderBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated from the header layout instead of inflating a
    // new one; forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlagshipFragHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the header layout id; the cast expects the binding
    // created for that layout.
    return (FlagshipFragHeaderBinding)bind(component, view, ResourceIds.layout.flagship_frag_header);
  }
}
