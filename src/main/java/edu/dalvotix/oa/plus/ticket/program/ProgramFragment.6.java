package edu.dalvotix.oa.plus.ticket.program;

import util.StringUtils;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    private ProgramViewModel viewModel;
    private ProgramFragBinding binding;
    private boolean isPreview;
    private CollectViewModel collectViewModel;
    private BindingViewModel bindingViewModel;

    private String collectProgramIdAfterSignIn;
    private int bindingPlanIndex;
    private int disabilityAuthInfoPlanIndex;
    private boolean disabilityAuthAfterSignIn;
    private boolean reloadByTicketConfigDialog;
    private BottomSheetDialog ticketConfigDialog;

    private ScrollSection currentScrollSection;

    /**
     * This holds a section view, the section it stands for, and a bottom offset.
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

    private void onSectionEmptyViewClick(View v) {
        showBusyMask();
        // The flag is set before the reload is requested, so it is already on when the refresh
        // result arrives.
        reloadByTicketConfigDialog = true;
        // Preview mode reloads through getProgramWithoutLimit. Both paths use the PROGRAM_REFRESH
        // type.
        if (viewModel.getCurrentProgram() != null) {
            if (isPreview) {
                viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id,
                        ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
            } else {
                viewModel.getProgramById(viewModel.getCurrentProgram().id,
                        ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
            }
        }
        // The dialog is dismissed even when there is no current program to reload.
        if (dialogSafeToClose(ticketConfigDialog)) {
            ticketConfigDialog.dismiss();
        }
    }

    /**
     * Load failures are ignored, so a section keeps whatever content and visibility it already
     * had.
     */
    private static void onIntroError(Throwable throwable) throws Exception {
    }

    /**
     * The annotation section becomes visible only after its HTML loads.
     */
    private void onAnnotationLoaded(String it) throws Exception {
        binding.annotationContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.annotationSection.setVisibility(View.VISIBLE);
    }

    private static void onAnnotationError(Throwable throwable) throws Exception {
    }

    private void onOrganizerLoaded(String it) throws Exception {
        binding.organizerContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.organizerContent.setVisibility(View.VISIBLE);
    }

    private static void onOrganizerError(Throwable throwable) throws Exception {
    }

    /**
     * The price plan and notice handlers never change visibility. Their views stay as the layout
     * set them.
     */
    private void onPricePlanLoaded(String it) throws Exception {
        binding.pricePlanContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
    }

    private static void onPricePlanError(Throwable throwable) throws Exception {
    }

    private void onNoticeLoaded(String it) throws Exception {
        binding.noticeContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
    }

    private static void onNoticeError(Throwable throwable) throws Exception {
    }

    private void onAdditionalNoticeLoaded(String it) throws Exception {
        binding.additionalNoticeContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.additionalNoticeLayout.setVisibility(View.VISIBLE);
    }

    private static void onAdditionalNoticeError(Throwable throwable) throws Exception {
    }

    private void onAdditionalPriceNoticeLoaded(String it) throws Exception {
        binding.additionalPriceNoticeContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.additionalPriceNoticeLayout.setVisibility(View.VISIBLE);
    }

    private static void onAdditionalPriceNoticeError(Throwable throwable) throws Exception {
    }

    private void onWebsiteClick(ProgramDto program, View v) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(program.websiteUrl)));
    }

    /**
     * An empty organizer URL makes this click do nothing.
     */
    private void onOrganizerClick(ProgramDto program, View v) {
        if (!StringUtils.isEmpty(program.organizerMemberUrl)) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(program.organizerMemberUrl)));
        }
    }

    private void onIntroLoaded(String result) throws Exception {

        binding.introContent.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
    }


    private void refreshTabList() {
        // Without a current program the method returns before removeAllTabs, so the previous tabs
        // stay in place.
        if(viewModel.getCurrentProgram()==null){
            return;
        }
        TabLayout.Tab introTab = binding.tabLayout.newTab();
        TabLayout.Tab tab2 = binding.tabLayout.newTab();
        TabLayout.Tab priceTab = binding.tabLayout.newTab();
        TabLayout.Tab packageTab = binding.tabLayout.newTab();
        TabLayout.Tab noticeTab = binding.tabLayout.newTab();

        priceTab.setText(getResources().getString(R.string.program_price_plan_title));
        priceTab.setContentDescription(getResources().getString(R.string.program_price_plan_title));

        // tab titles depend on the program's department; other departments keep no titles
        switch (viewModel.getCurrentProgram().departmentId) {
            case 1:
            case 3:
                tab2.setText(getResources().getString(R.string.product_info_title));
                tab2.setContentDescription(getResources().getString(R.string.product_info_title));

                introTab.setText(getResources().getString(R.string.product_intro_title));
                introTab.setContentDescription(getResources().getString(R.string.product_intro_title));

                packageTab.setText(getResources().getString(R.string.program_config_package_title));
                packageTab.setContentDescription(getResources().getString(R.string.program_config_package_title));
                noticeTab.setText(getResources().getString(R.string.product_purchase_notice));
                noticeTab.setContentDescription(getResources().getString(R.string.program_tab_important_notice));

                break;
            case 0:
            case 2:
                tab2.setText(getResources().getString(R.string.program_config_ticket_title));
                tab2.setContentDescription(getResources().getString(R.string.program_config_ticket_title));

                introTab.setText(getResources().getString(R.string.program_intro_title));
                introTab.setContentDescription(getResources().getString(R.string.program_intro_title));

                packageTab.setText(getResources().getString(R.string.program_config_package_title));
                packageTab.setContentDescription(getResources().getString(R.string.program_config_package_title));

                noticeTab.setText(getResources().getString(R.string.program_tab_important_notice));
                noticeTab.setContentDescription(getResources().getString(R.string.program_tab_important_notice));
                break;
        }
        // The tabs are built before the old ones are removed. The addTab calls below set the
        // order: ticket or info, package, intro, annotation, price, notice.
        binding.tabLayout.removeAllTabs();
        if(viewModel.getCurrentEventVenue()!=null) {
            BadgeDrawable badge_tab2 = tab2.getOrCreateBadge();

            badge_tab2.setVisible(false);
            binding.tabLayout.addTab(tab2);
            binding.eventEmptyView.setVisibility(View.GONE);
        }else{
            // With no event venue, the ticket or info tab still appears when the package list is
            // non-null but empty, and it then shows the empty view. A null package list adds no
            // such tab and hides the empty view.
            if(viewModel.getProgramStackTop().packageDtos!=null&&viewModel.getProgramStackTop().packageDtos.isEmpty()){
                tab2.getOrCreateBadge().setVisible(false);
                binding.tabLayout.addTab(tab2);
                binding.eventEmptyView.setVisibility(View.VISIBLE);
            }else{
                binding.eventEmptyView.setVisibility(View.GONE);
            }
        }

        if(viewModel.getProgramStackTop().packageDtos!=null&&!viewModel.getProgramStackTop().packageDtos.isEmpty()) {
            BadgeDrawable badge_packageTab = packageTab.getOrCreateBadge();
            badge_packageTab.setVisible(false);
            binding.tabLayout.addTab(packageTab);
        }
        binding.tabLayout.addTab(introTab);

        // Html.fromHtml strips the markup first, so a change notification that holds only tags or
        // whitespace adds no annotation tab. When the tab is added, its badge is visible and drawn
        // in the error color.
        if(!StringUtils.isEmpty(Html.fromHtml(viewModel.getCurrentProgram().changeNotification).toString().trim())) {
            TabLayout.Tab tab3 = binding.tabLayout.newTab();
            tab3.setContentDescription(getResources().getString(R.string.program_annotation_title));
            BadgeDrawable badge_tab3 = tab3.getOrCreateBadge();
            badge_tab3.setBackgroundColor(getResources().getColor(R.color.common_error, null));
            badge_tab3.setVisible(true);
            binding.tabLayout.addTab(tab3);
        }

        BadgeDrawable badge_priceTab = priceTab.getOrCreateBadge();
        badge_priceTab.setVisible(false);
        binding.tabLayout.addTab(priceTab);
        // The notice tab appears when there is a refund agreement or at least one event venue.
        if(!StringUtils.isEmpty(viewModel.getCurrentProgram().refundAgreement)||
                (viewModel.getCurrentProgram().eventVenues!=null && !viewModel.getCurrentProgram().eventVenues.isEmpty())) {
            BadgeDrawable badge_noticeTab = noticeTab.getOrCreateBadge();
            badge_noticeTab.setVisible(false);
            binding.tabLayout.addTab(noticeTab);
        }


    }



    private void scrollToSection(NestedScrollView scrollView, View target) {
        // The scroll offset is the parent's top plus the target's top inside it. For a parent at
        // 400 and a target at 120, the view scrolls to 520. This holds only when the parent sits
        // directly in the scroll content.
        int relativeTop = ((View) target.getParent()).getTop() + target.getTop();
        scrollView.smoothScrollTo(0, relativeTop);
    }

}
