/*
 * Declares the typed view references for the program_frag layout and the static entry points that
 * either inflate that layout or bind an existing view tree to it. Every factory goes through
 * ViewDataBinding, which builds the concrete subclass for the layout id and returns it cast to
 * this type. That subclass collects the views from the tree and hands them to the protected
 * constructor, which stores each one in a final public field; callers then reach the views
 * directly through those fields. The overloads without a component argument use the default
 * component from DataBindingUtil.
 */
package edu.dalvotix.oa.plus.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

/**
 * Abstract, so instances come only from a subclass reached through bind or inflate;
 * ViewDataBinding supplies the rebind machinery.
 */
public abstract class ProgramFragBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout addMember;
	@NonNull
	public final TextView additionNoticeTitle;
	@NonNull
	public final TextView additionPriceNoticeTitle;
	/**
	 * The WebView fields, like all the others, only hold the inflated views; nothing in this class
	 * loads content into them.
	 */
	@NonNull
	public final WebView additionalNoticeContent;
	@NonNull
	public final ConstraintLayout additionalNoticeLayout;
	@NonNull
	public final WebView additionalPriceNoticeContent;
	@NonNull
	public final ConstraintLayout additionalPriceNoticeLayout;
	@NonNull
	public final View addressDivider1;
	@NonNull
	public final WebView annotationContent;
	@NonNull
	public final ConstraintLayout annotationSection;
	@NonNull
	public final TextView annotationTitle;
	@NonNull
	public final AppBarLayout appbarLayout;
	/**
	 * The RecyclerView fields get no adapter from this class, so callers must attach one before a
	 * list can show items.
	 */
	@NonNull
	public final RecyclerView calendarEventList;
	@NonNull
	public final ConstraintLayout calendarLayout;
	/**
	 * tabLayout and calendarTabLayout are separate views, and this class links neither of them to
	 * any list or pager.
	 */
	@NonNull
	public final TabLayout calendarTabLayout;
	@NonNull
	public final ToggleButton cartCollapse;
	@NonNull
	public final ToggleButton cartExpand;
	/**
	 * Declared as plain View, so callers get only the base View methods unless they cast.
	 */
	@NonNull
	public final View centerOfCartCollapse;
	@NonNull
	public final View centerOfCartExpand;
	@NonNull
	public final OpentixImageView collapseBackButton;
	@NonNull
	public final CollapsingToolbarLayout collapseLayout;
	@NonNull
	public final TextView collapseProgramTitle;
	@NonNull
	public final ConstraintLayout collect;
	@NonNull
	public final ToggleButton collectButon;
	@NonNull
	public final FlexboxLayout collectShareLayout;
	@NonNull
	public final ToggleButton electronicProvided;
	@NonNull
	public final ConstraintLayout eventBaseInfoLayout;
	@NonNull
	public final RecyclerView eventCalendar;
	@NonNull
	public final TextView eventEmptyView;
	@NonNull
	public final RecyclerView eventList;
	@NonNull
	public final OpentixImageView expandBackButton;
	@NonNull
	public final ConstraintLayout expandLayout;
	@NonNull
	public final TextView expandProgramEnglishTitle;
	@NonNull
	public final TextView expandProgramTitle;
	@NonNull
	public final ConstraintLayout infoLayout;
	@NonNull
	public final WebView introContent;
	@NonNull
	public final TextView introTitle;
	@NonNull
	public final TextView itemCountCollapse;
	@NonNull
	public final TextView itemCountExpand;
	@NonNull
	public final TextView mainCategory;
	@NonNull
	public final ConstraintLayout normalEventLayout;
	@NonNull
	public final WebView noticeContent;
	@NonNull
	public final ConstraintLayout noticeSection;
	@NonNull
	public final TextView noticeTitle;
	@NonNull
	public final ConstraintLayout official;
	@NonNull
	public final ToggleButton officialType;
	@NonNull
	public final TextView organizer;
	@NonNull
	public final WebView organizerContent;
	@NonNull
	public final RecyclerView packageList;
	@NonNull
	public final ConstraintLayout packageSection;
	@NonNull
	public final TextView packageTitle;
	/**
	 * This is one of the constructor's ConstraintLayout arguments; the subclass that calls the
	 * constructor decides which view in the tree fills it.
	 */
	@NonNull
	public final ConstraintLayout parent;
	@NonNull
	public final WebView pricePlanContent;
	@NonNull
	public final ConstraintLayout pricePlanSection;
	@NonNull
	public final TextView pricePlanTitle;
	@NonNull
	public final TextView programDuration;
	@NonNull
	public final ShapedImageView programImage;
	@NonNull
	public final ConstraintLayout programInfoSection;
	@NonNull
	public final ConstraintLayout purchaseNotice;
	@NonNull
	public final FrameLayout purchaseNoticePlaceHolder;
	@NonNull
	public final TextView purchaseNoticeTitle;
	@NonNull
	public final TextView recommendAge;
	@NonNull
	public final RecyclerView recommendList;
	@NonNull
	public final ConstraintLayout recommendSection;
	@NonNull
	public final TextView recommendTitle;
	@NonNull
	public final RecyclerView recordList;
	@NonNull
	public final ConstraintLayout recordSection;
	@NonNull
	public final TextView recordTitle;
	@NonNull
	public final ConstraintLayout refundNotice;
	@NonNull
	public final TextView refundNoticeTitle;
	@NonNull
	public final TextView relateTitle;
	@NonNull
	public final ConstraintLayout relateUnitSection;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final TextView selectDate;
	@NonNull
	public final TextView selectEvent;
	@NonNull
	public final TextView separateCheckout;
	@NonNull
	public final ConstraintLayout share;
	@NonNull
	public final ConstraintLayout successDialog;
	@NonNull
	public final ToggleButton successMessage;
	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;
	@NonNull
	public final TabLayout tabLayout;
	/**
	 * TagGroup and OpentixImageView are the app's own widget classes; this binding stores them and
	 * calls none of their methods.
	 */
	@NonNull
	public final TagGroup tagGroup;
	@NonNull
	public final ConstraintLayout ticketConfigSection;
	@NonNull
	public final TextView ticketConfigSelectEvent;
	@NonNull
	public final TextView ticketConfigSelectVenue;
	@NonNull
	public final TextView ticketConfigTitle;
	@NonNull
	public final ConstraintLayout titleCollapseLayout;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final RecyclerView unitList;
	@NonNull
	public final ToggleButton venueAddress;
	@NonNull
	public final ConstraintLayout venueAddressLayout;
	@NonNull
	public final TagGroup venueList;
	/**
	 * This is the last field, and its constructor argument is also last. A subclass that adds or
	 * removes a view must keep the parameter order and the field order in step.
	 */
	@NonNull
	public final ConstraintLayout website;

	/**
	 * Binds a view that is already inflated from program_frag, using the default component. The
	 * layout id that is passed on selects the subclass, and the result is cast to this type.
	 */
	public static ProgramFragBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates program_frag with the default component. root supplies the layout parameters and,
	 * when attachToRoot is true, also receives the inflated view.
	 */
	@NonNull
	public static ProgramFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Takes the component as Object and passes it straight to ViewDataBinding.bind; the
	 * one-argument bind above delegates here with the default component.
	 */
	@Deprecated
	public static ProgramFragBinding bind(@NonNull View view, @Nullable Object component) {
		return (ProgramFragBinding) ViewDataBinding.bind(component, view, ResourceIds.layout.program_frag);
	}

	/**
	 * inflateInternal inflates ResourceIds.layout.program_frag under the usual LayoutInflater
	 * rules for root and attachToRoot, then returns the binding for the new tree cast to this
	 * type.
	 */
	@Deprecated
	@NonNull
	public static ProgramFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ProgramFragBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.program_frag, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent, so the result is detached, and the root element's layout parameters
	 * are not resolved against a container until the caller adds the view somewhere.
	 */
	@NonNull
	public static ProgramFragBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Works like the four-argument inflate with root set to null and attachToRoot set to false.
	 */
	@Deprecated
	@NonNull
	public static ProgramFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ProgramFragBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds.layout.program_frag, null, false, component);
	}

	/**
	 * Arguments follow the field order. A subclass passes each view it found in the inflated tree,
	 * so two arguments of the same type passed in swapped positions would silently point fields at
	 * the wrong views. localFieldCount goes to ViewDataBinding as the number of observable fields
	 * the subclass tracks; the pricing popup binding passes 0.
	 */
	protected ProgramFragBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout addMember, TextView additionNoticeTitle, TextView additionPriceNoticeTitle, WebView additionalNoticeContent, ConstraintLayout additionalNoticeLayout, WebView additionalPriceNoticeContent, ConstraintLayout additionalPriceNoticeLayout, View addressDivider1, WebView annotationContent, ConstraintLayout annotationSection, TextView annotationTitle, AppBarLayout appbarLayout, RecyclerView calendarEventList, ConstraintLayout calendarLayout, TabLayout calendarTabLayout, ToggleButton cartCollapse, ToggleButton cartExpand, View centerOfCartCollapse, View centerOfCartExpand, OpentixImageView collapseBackButton, CollapsingToolbarLayout collapseLayout, TextView collapseProgramTitle, ConstraintLayout collect, ToggleButton collectButon, FlexboxLayout collectShareLayout, ToggleButton electronicProvided, ConstraintLayout eventBaseInfoLayout, RecyclerView eventCalendar, TextView eventEmptyView, RecyclerView eventList, OpentixImageView expandBackButton, ConstraintLayout expandLayout, TextView expandProgramEnglishTitle, TextView expandProgramTitle, ConstraintLayout infoLayout, WebView introContent, TextView introTitle, TextView itemCountCollapse, TextView itemCountExpand, TextView mainCategory, ConstraintLayout normalEventLayout, WebView noticeContent, ConstraintLayout noticeSection, TextView noticeTitle, ConstraintLayout official, ToggleButton officialType, TextView organizer, WebView organizerContent, RecyclerView packageList, ConstraintLayout packageSection, TextView packageTitle, ConstraintLayout parent, WebView pricePlanContent, ConstraintLayout pricePlanSection, TextView pricePlanTitle, TextView programDuration, ShapedImageView programImage, ConstraintLayout programInfoSection, ConstraintLayout purchaseNotice, FrameLayout purchaseNoticePlaceHolder, TextView purchaseNoticeTitle, TextView recommendAge, RecyclerView recommendList, ConstraintLayout recommendSection, TextView recommendTitle, RecyclerView recordList, ConstraintLayout recordSection, TextView recordTitle, ConstraintLayout refundNotice, TextView refundNoticeTitle, TextView relateTitle, ConstraintLayout relateUnitSection, NestedScrollView scrollView, TextView selectDate, TextView selectEvent, TextView separateCheckout, ConstraintLayout share, ConstraintLayout successDialog, ToggleButton successMessage, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout, TagGroup tagGroup, ConstraintLayout ticketConfigSection, TextView ticketConfigSelectEvent, TextView ticketConfigSelectVenue, TextView ticketConfigTitle, ConstraintLayout titleCollapseLayout, Toolbar toolbar, RecyclerView unitList, ToggleButton venueAddress, ConstraintLayout venueAddressLayout, TagGroup venueList, ConstraintLayout website) {
		// Java requires the superclass constructor to run first; ViewDataBinding receives the
		// component, the root and the field count here.
		super(bindingComponent, root, localFieldCount);
		// These are plain assignments in field order, with no checks. The fields are final, so
		// this constructor is the only place where each one is set.
		this.addMember = addMember;
		this.additionNoticeTitle = additionNoticeTitle;
		this.additionPriceNoticeTitle = additionPriceNoticeTitle;
		this.additionalNoticeContent = additionalNoticeContent;
		this.additionalNoticeLayout = additionalNoticeLayout;
		this.additionalPriceNoticeContent = additionalPriceNoticeContent;
		this.additionalPriceNoticeLayout = additionalPriceNoticeLayout;
		this.addressDivider1 = addressDivider1;
		this.annotationContent = annotationContent;
		this.annotationSection = annotationSection;
		this.annotationTitle = annotationTitle;
		this.appbarLayout = appbarLayout;
		this.calendarEventList = calendarEventList;
		this.calendarLayout = calendarLayout;
		this.calendarTabLayout = calendarTabLayout;
		this.cartCollapse = cartCollapse;
		this.cartExpand = cartExpand;
		this.centerOfCartCollapse = centerOfCartCollapse;
		this.centerOfCartExpand = centerOfCartExpand;
		this.collapseBackButton = collapseBackButton;
		this.collapseLayout = collapseLayout;
		this.collapseProgramTitle = collapseProgramTitle;
		this.collect = collect;
		this.collectButon = collectButon;
		this.collectShareLayout = collectShareLayout;
		this.electronicProvided = electronicProvided;
		this.eventBaseInfoLayout = eventBaseInfoLayout;
		this.eventCalendar = eventCalendar;
		this.eventEmptyView = eventEmptyView;
		this.eventList = eventList;
		this.expandBackButton = expandBackButton;
		this.expandLayout = expandLayout;
		this.expandProgramEnglishTitle = expandProgramEnglishTitle;
		this.expandProgramTitle = expandProgramTitle;
		this.infoLayout = infoLayout;
		this.introContent = introContent;
		this.introTitle = introTitle;
		this.itemCountCollapse = itemCountCollapse;
		this.itemCountExpand = itemCountExpand;
		this.mainCategory = mainCategory;
		this.normalEventLayout = normalEventLayout;
		this.noticeContent = noticeContent;
		this.noticeSection = noticeSection;
		this.noticeTitle = noticeTitle;
		this.official = official;
		this.officialType = officialType;
		this.organizer = organizer;
		this.organizerContent = organizerContent;
		this.packageList = packageList;
		this.packageSection = packageSection;
		this.packageTitle = packageTitle;
		this.parent = parent;
		this.pricePlanContent = pricePlanContent;
		this.pricePlanSection = pricePlanSection;
		this.pricePlanTitle = pricePlanTitle;
		this.programDuration = programDuration;
		this.programImage = programImage;
		this.programInfoSection = programInfoSection;
		this.purchaseNotice = purchaseNotice;
		this.purchaseNoticePlaceHolder = purchaseNoticePlaceHolder;
		this.purchaseNoticeTitle = purchaseNoticeTitle;
		this.recommendAge = recommendAge;
		this.recommendList = recommendList;
		this.recommendSection = recommendSection;
		this.recommendTitle = recommendTitle;
		this.recordList = recordList;
		this.recordSection = recordSection;
		this.recordTitle = recordTitle;
		this.refundNotice = refundNotice;
		this.refundNoticeTitle = refundNoticeTitle;
		this.relateTitle = relateTitle;
		this.relateUnitSection = relateUnitSection;
		this.scrollView = scrollView;
		this.selectDate = selectDate;
		this.selectEvent = selectEvent;
		this.separateCheckout = separateCheckout;
		this.share = share;
		this.successDialog = successDialog;
		this.successMessage = successMessage;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.tabLayout = tabLayout;
		this.tagGroup = tagGroup;
		this.ticketConfigSection = ticketConfigSection;
		this.ticketConfigSelectEvent = ticketConfigSelectEvent;
		this.ticketConfigSelectVenue = ticketConfigSelectVenue;
		this.ticketConfigTitle = ticketConfigTitle;
		this.titleCollapseLayout = titleCollapseLayout;
		this.toolbar = toolbar;
		this.unitList = unitList;
		this.venueAddress = venueAddress;
		this.venueAddressLayout = venueAddressLayout;
		this.venueList = venueList;
		// website is both the last argument and the last field, and keeping the two orders aligned
		// makes a mismatch easy to spot when views are added.
		this.website = website;
	}
}
