package edu.dalvotix.oa.plus.ticket.program;

import text.StringUtils;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

/**
 * Program detail screen: tabs stay in sync with the sections of one scroll view, content is shown
 * in several WebViews, and notices open in a child popup fragment whose events come back through
 * NoticePopupFragmentListener.
 */
public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {
    private ProgramViewModel viewModel;
    private ProgramFragBinding binding;
    private boolean isPreview;
    private EventAdapter eventAdapter;
    private PackageAdapter packageAdapter;
    private RecyclerView.ItemDecoration adapterDecoration;

    /**
     * Links a section view to its ScrollSection; bottom is kept alongside it for looking up the
     * section at a scroll position.
     */
    private class ScrollSectionItem {
        public View view;
        public ScrollSection scrollSection;
        public int bottom;

        public ScrollSectionItem(View view, ScrollSection scrollSection, int bottom) {
            this.view = view;
            this.scrollSection = scrollSection;
            this.bottom = bottom;
        }
    }

    /**
     * Expects binding, viewModel, both adapters and adapterDecoration to be assigned already,
     * because every one of them is used here without a check.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 配置 appbar 上下滾動
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A zero offset means the app bar is fully expanded. Pull to refresh is allowed
                // only then, so a downward drag while collapsed expands the bar and does not start
                // a reload.
                if (verticalOffset >= 0) {
                    binding.swipeRefreshLayout.setEnabled(true);
                }
                else {
                    binding.swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // 配置下拉重整
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once. The reload goes through the view model, and the
                // screen does not wait for it.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (viewModel.getCurrentProgram() != null) {
                    // In preview mode, the program opened from the preview arguments is reloaded
                    // with its preview id and code. Any other program reached from there is
                    // reloaded without the usual limit.
                    if (isPreview) {
                        if (viewModel.getCurrentProgram().id.equals(ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId())) {
                            viewModel.getPreviewById(ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode(), ProgramViewModel.ProgramStackItem.ProgramType.QRCODE, isPreview);
                        }
                        else {
                            viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                        }
                    }
                    else viewModel.getProgramById(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                }
            }
        });

        // 配置 scrollView 滾動偵測
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling with no current program leaves the screen.
                if (viewModel.getCurrentProgram() == null) {
                    getNavController().popBackStack();
                }
                else {
                    ScrollSectionItem scrollSectionItem = findScrollSectionItem(scrollY);
                    if (binding.tabLayout.getTabCount() == 0 || scrollSectionItem == null) return;

                    // Tabs are updated only when the scroll crosses into a different section, not
                    // on every scroll event.
                    if (getCurrentScrollSection() != scrollSectionItem.scrollSection) {
                        setCurrentScrollSection(scrollSectionItem.scrollSection);
                        // The flag makes onTabSelected consume this programmatic selection, so
                        // selecting the tab does not scroll the view back or collapse the app bar.
                        setDisableScroll(true);
                        for (int index = 0; index < binding.tabLayout.getTabCount(); index++) {
                            // Tabs are matched by visible text, so tab titles must equal
                            // ScrollSection.getTitle for that section.
                            if (ScrollSection.getTitle(scrollSectionItem.scrollSection).equals(binding.tabLayout.getTabAt(index).getText().toString())) {
                                binding.tabLayout.getTabAt(index).select();
                                break;
                            }
                        }
                        // Cleared again in case no tab matched, or the matching tab was already
                        // selected and onTabSelected never ran.
                        setDisableScroll(false);
                    }
                }
            }
        });

        // 依 appbar 收合狀態切換 toolbar 顯示
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset's magnitude equals the total scroll range only when the bar is fully
                // collapsed. Then the compact toolbar replaces the expanded header.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    binding.expandLayout.setVisibility(View.INVISIBLE);
                    binding.toolbar.setVisibility(View.VISIBLE);
                }
                else {
                    binding.expandLayout.setVisibility(View.VISIBLE);
                    binding.toolbar.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Runs before the selection listener is added, so any tab it selects synchronously does
        // not scroll or collapse anything.
        refreshTabList();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Set by the scroll listener; it is used once and then reset.
                if (isDisableScroll()) {
                    setDisableScroll(false);
                    return;
                }
                // The app bar collapses first, with animation, so the section is scrolled to below
                // the collapsed header.
                binding.appbarLayout.setExpanded(false, true);
                if (tab != null && !StringUtils.isEmpty(tab.getText().toString())) {
                    // Without a program there is nothing to scroll to, so the app returns to the
                    // browse tab.
                    if (viewModel.getCurrentProgram() == null) {
                        ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        return;
                    }

                    // Department ids 1 and 3 use the product tab titles, and 0 and 2 use the
                    // program titles. Any other id makes a tab tap only collapse the app bar.
                    switch (viewModel.getCurrentProgram().departmentId) {
                        case 1:
                        case 3:
                            if (tab.getText().equals(getResources().getString(R.string.product_info_title)))
                                callScrollToSection(binding.scrollView, binding.ticketConfigSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_config_package_title)))
                                callScrollToSection(binding.scrollView, binding.packageSection);
                            else if (tab.getText().equals(getResources().getString(R.string.product_intro_title)))
                                callScrollToSection(binding.scrollView, binding.programInfoSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_annotation_title)))
                                callScrollToSection(binding.scrollView, binding.annotationSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_price_plan_title)))
                                callScrollToSection(binding.scrollView, binding.pricePlanSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_tab_important_notice))) {
                                // The important notice tab goes to the notice section when it is
                                // shown. Otherwise it goes to the refund notice row here, and to
                                // the purchase notice row for ids 0 and 2.
                                if (binding.noticeSection.getVisibility() == View.VISIBLE)
                                    callScrollToSection(binding.scrollView, binding.noticeSection);
                                else
                                    callScrollToSection(binding.scrollView, binding.refundNotice);
                            }
                            break;
                        case 0:
                        case 2:
                            if (tab.getText().equals(getResources().getString(R.string.program_config_ticket_title)))
                                callScrollToSection(binding.scrollView, binding.ticketConfigSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_config_package_title)))
                                callScrollToSection(binding.scrollView, binding.packageSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_intro_title)))
                                callScrollToSection(binding.scrollView, binding.programInfoSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_annotation_title)))
                                callScrollToSection(binding.scrollView, binding.annotationSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_price_plan_title)))
                                callScrollToSection(binding.scrollView, binding.pricePlanSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_tab_important_notice))) {
                                callScrollToSection(binding.scrollView, binding.noticeSection.getVisibility() == View.VISIBLE ? binding.noticeSection : binding.purchaseNotice);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 點選場館
        binding.venueList.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The chosen venue index is stored both in the view model and on the program
                // itself before the venue and event list are redrawn.
                viewModel.setCurrentVenueIndex(position);
                viewModel.getCurrentProgram().eventVenueIndex = position;
                refreshVenue(viewModel.getCurrentProgram());
                eventAdapter.notifyDataSetChanged();

                // Returning true consumes the tag click.
                return true;
            }
        });

        // 配置介紹 WebView
        binding.introContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        // The same settings are repeated for every content WebView. If one is changed, the others
        // should be kept consistent.
        binding.introContent.getSettings().setLoadWithOverviewMode(true);
        binding.introContent.getSettings().setJavaScriptEnabled(true);
        // No cache mode, together with clearCache(true), makes each load fetch fresh content.
        // clearCache applies to the app's shared WebView cache, not only to this view.
        binding.introContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.introContent.clearCache(true);
        // A transparent background lets the fragment's own background show behind the HTML.
        binding.introContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.introContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Every link navigation is handed to an external app with ACTION_VIEW. Returning true
        // stops the WebView from loading it itself.
        binding.introContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startActivity(browserIntent);
                return true;
            }
        });

        // 配置註記 WebView
        binding.annotationContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.annotationContent.getSettings().setLoadWithOverviewMode(true);
        binding.annotationContent.getSettings().setJavaScriptEnabled(true);
        binding.annotationContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.annotationContent.clearCache(true);
        binding.annotationContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.annotationContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.annotationContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startActivity(browserIntent);
                return true;
            }
        });

        // 配置主辦單位 WebView
        binding.organizerContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.organizerContent.getSettings().setLoadWithOverviewMode(true);
        binding.organizerContent.getSettings().setJavaScriptEnabled(true);
        binding.organizerContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.organizerContent.clearCache(true);
        binding.organizerContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.organizerContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.organizerContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startActivity(browserIntent);
                return true;
            }
        });

        // 配置票價方案 WebView
        binding.pricePlanContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.pricePlanContent.getSettings().setLoadWithOverviewMode(true);
        binding.pricePlanContent.getSettings().setJavaScriptEnabled(true);
        binding.pricePlanContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.pricePlanContent.clearCache(true);
        binding.pricePlanContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.pricePlanContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Consuming long clicks turns off text selection and the context menu in this view. The
        // same is done for the notice WebViews, but not for intro, annotation or organizer.
        binding.pricePlanContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.pricePlanContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startActivity(browserIntent);
                return true;
            }
        });

        // 配置注意事項 WebView
        binding.noticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.noticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.noticeContent.getSettings().setJavaScriptEnabled(true);
        binding.noticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.noticeContent.clearCache(true);
        binding.noticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.noticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.noticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.noticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startActivity(browserIntent);
                return true;
            }
        });

        // 配置附加注意事項 WebView
        binding.additionalNoticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.additionalNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.additionalNoticeContent.getSettings().setJavaScriptEnabled(true);
        binding.additionalNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.additionalNoticeContent.clearCache(true);
        binding.additionalNoticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.additionalNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.additionalNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.additionalNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startActivity(browserIntent);
                return true;
            }
        });

        // 配置附加票價注意事項 WebView
        binding.additionalPriceNoticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.additionalPriceNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.additionalPriceNoticeContent.getSettings().setJavaScriptEnabled(true);
        binding.additionalPriceNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.additionalPriceNoticeContent.clearCache(true);
        binding.additionalPriceNoticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.additionalPriceNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.additionalPriceNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.additionalPriceNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                startActivity(browserIntent);
                return true;
            }
        });

        binding.collapseBackButton.setOnClickListener(this::onCollapseBackButtonClick);
        binding.expandBackButton.setOnClickListener(this::onExpandBackButtonClick);
        binding.venueAddressLayout.setOnClickListener(this::onVenueAddressClick);
        binding.purchaseNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is shown through the child fragment manager. Its scroll position is
                // reset and its content is set right after commit, while the transaction itself
                // runs asynchronously.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(getNoticePopupFragment());
                transaction.commit();
                getNoticePopupFragment().resetScrollView();

                // Venue-specific ticketing content is used only when the program has at least one
                // venue. The venue is taken at the index last chosen in the venue list.
                if (viewModel.getProgramLiveData() != null && viewModel.getCurrentProgram().eventVenues != null && viewModel.getCurrentProgram().eventVenues.size() > 0) {
                    EventVenueDto eventVenueDto = viewModel.getCurrentProgram().eventVenues.get(viewModel.getCurrentVenueIndex());
                    switch (viewModel.getCurrentProgram().departmentId) {
                        case 1:
                        case 3:
                            // Department 3 is titled as a product purchase notice here, but as a
                            // voucher usage notice when there are no venues.
                            getNoticePopupFragment().setContent(getResources().getString(R.string.product_purchase_notice), eventVenueDto.ticketingInfoContent, eventVenueDto.ticketingInfoNotice, getResources().getString(R.string.common_confirm));
                            break;
                        case 0:
                        case 2:
                            getNoticePopupFragment().setContent(getResources().getString(R.string.program_purchase_notice), eventVenueDto.ticketingInfoContent, eventVenueDto.ticketingInfoNotice, getResources().getString(R.string.common_confirm));
                            break;
                    }
                }
                else {
                    // Fallback with no venues: only the title is set, and both content arguments
                    // are null.
                    switch (viewModel.getCurrentProgram().departmentId) {
                        case 1:
                            getNoticePopupFragment().setContent(getResources().getString(R.string.product_purchase_notice), null, null, getResources().getString(R.string.common_confirm));
                            break;
                        case 3:
                            getNoticePopupFragment().setContent(getResources().getString(R.string.voucher_usage_notice), null, null, getResources().getString(R.string.common_confirm));
                            break;
                        case 0:
                        case 2:
                            getNoticePopupFragment().setContent(getResources().getString(R.string.program_purchase_notice), null, null, getResources().getString(R.string.common_confirm));
                            break;
                    }
                }
            }
        });
        binding.refundNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(getNoticePopupFragment());
                transaction.commit();
                getNoticePopupFragment().resetScrollView();

                // The agreement text is shown when present. Department 3 uses the voucher refund
                // title, and every other department uses the program refund title.
                if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().refundAgreement != null) {
                    if (viewModel.getCurrentProgram().departmentId == 3)
                        getNoticePopupFragment().setContent(getString(R.string.voucher_refund_notice), viewModel.getCurrentProgram().refundAgreement, "", getResources().getString(R.string.common_confirm));
                    else getNoticePopupFragment().setContent(getString(R.string.program_refund_notice), viewModel.getCurrentProgram().refundAgreement, "", getResources().getString(R.string.common_confirm));
                }
                else {
                    // Without a program or an agreement, the popup keeps the program refund title
                    // and has null content.
                    getNoticePopupFragment().setContent(getString(R.string.program_refund_notice), null, null, getResources().getString(R.string.common_confirm));
                }
            }
        });
        binding.share.setOnClickListener(this::onShareClick);
        binding.official.setOnClickListener(this::onOfficialClick);
        binding.collect.setOnClickListener(this::onCollectClick);
        binding.cartCollapse.setOnClickListener(this::onCartCollapseClick);
        binding.cartExpand.setOnClickListener(this::onCartExpandClick);

        binding.eventList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.eventList.setAdapter(eventAdapter);
        // Only one decoration is expected. Removing the first one before adding keeps repeated
        // view setup from stacking extra spacing.
        if (binding.eventList.getItemDecorationCount() != 0) binding.eventList.removeItemDecorationAt(0);
        binding.eventList.addItemDecoration(adapterDecoration);

        // The event chooser is hidden when the current venue has no events that are valid for this
        // mode. The preview flag can change which events count as valid.
        if (viewModel.getCurrentEventVenue() != null && viewModel.getCurrentEventVenue().getValidEvents(isPreview).isEmpty()) {
            binding.ticketConfigSelectEvent.setVisibility(View.GONE);
            binding.eventList.setVisibility(View.GONE);
        }

        binding.packageList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.packageList.setAdapter(packageAdapter);

        if (binding.recommendList.getItemDecorationCount() != 0) binding.recommendList.removeItemDecorationAt(0);
        // The first two spacing arguments are 6 dp each, converted to pixels for the device, and
        // the last two are 0.
        binding.recommendList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 6), OpenArtsUtil.getInstance().dpToPx(mContext, 6), 0, 0));
    }
}
