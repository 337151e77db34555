package edu.dalvotix.oa.plus.ticket.program;

import strings.StringUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

/**
 * Program page fragment that keeps the ticket configuration dialog open across sign-in and resumes
 * and replays actions that were waiting for sign-in.
 */
public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot is false). The fragment framework attaches
        // the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.program_frag, container, false);

        // The purchase notice is added hidden in the placeholder, so it can be shown later without
        // another transaction. onNoticeConfirm hides it again.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        noticePopupFragment = NoticePopupFragment.newInstance();
        ft.add(R.id.purchaseNoticePlaceHolder, noticePopupFragment);
        ft.hide(noticePopupFragment);
        ft.commit();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bindingViewModel.reset();
        memberViewModel.reset();
        OpenArtsUtil.getInstance().enablePreviewStatusBar(getActivity(),false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Collection state is cleared on every view teardown. Binding and member state are cleared
        // only when the fragment itself is destroyed.
        collectViewModel.reset();
    }

    @Override
    public void onNoticeConfirm() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(noticePopupFragment);
        ft.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved so onResume can restore the calendar list, the select-event button and the
        // electronic-ticket label. Before the first pause this is 0, which equals View.VISIBLE.
        calendarEventListVisibility = binding.calendarEventList.getVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 更新 mainViewModel 的資料
        mainViewModel.getCartBriefInfo();
        OpenArtsUtil.getInstance().enablePreviewStatusBar(getActivity(),isPreview);
        // A non-null privacy-policy value means the member agreement step finished. Resetting
        // afterwards stops the dialog from reopening on the next resume.
        if(memberViewModel.getPrivacyPolicyLiveData().getValue() != null){
            // 會員agreement，將票務配置dialog顯現
            ticketConfigDialog.show();
            memberViewModel.reset();
        }

        // try to restore the popup after sign in
        if (viewModel.openTicketConfigDialog || memberAfterSignIn) {
            // set up necessary properties
            binding.venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            // Clicking the venue tag first sets the current venue, and the section list is then
            // built from that venue's current event.
            updateConfigDialogSectionList(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));

            // open the dialog
            ticketConfigDialog.show();

            // turn off the auto restore flag
            viewModel.openTicketConfigDialog = false;
        }

        if (memberAfterSignIn) {
            // A membership ID takes precedence over an agent ID. If both are empty, only the plan
            // list is refreshed.
            if (!StringUtils.isEmpty(membershipIdAfterSignIn))
                viewModel.getMemberByMembershipId(membershipIdAfterSignIn);
            else if (!StringUtils.isEmpty(agentIdAfterSignIn))
                viewModel.getMemberByAgentId(agentIdAfterSignIn);
            // The plan list is rebuilt with the saved scroll offset, which may be null. The flag
            // is then cleared so this runs once per sign-in.
            updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview),
                    viewModel.getCurrentSection().quantity.remainingQuantity, planDialogScrollY);
            memberAfterSignIn = false;

        }
        // The block above already cleared openTicketConfigDialog, so in practice this runs only
        // for the disability-auth return.
        if (viewModel.openTicketConfigDialog || disabilityAuthAfterSignIn) {
            // set up necessary properties
            binding.venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            updateConfigDialogSectionList(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));

            // open the dialog
            ticketConfigDialog.show();

            // turn off the auto restore flag
            viewModel.openTicketConfigDialog = false;
        }

        if (disabilityAuthAfterSignIn) {
            authViewModel.getUserDisabilityInfo();
            updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview),
                    viewModel.getCurrentSection().quantity.remainingQuantity, planDialogScrollY);
            disabilityAuthAfterSignIn = false;
        }

        // After a cached sign-in succeeds, pending work is replayed: first the queued cart items,
        // then a queued program collection.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInSuccess(String str) {
                // perform pending operations after sign in
                if (getItemsToAddAfterSignIn(ProgramFragment.this) != null) {
                    // add pending items to selectedPlans
                    for (AddItemDto item : getItemsToAddAfterSignIn(ProgramFragment.this).cartItems) {
                        // The plan is looked up in the current section, not in item.sectionId.
                        SelectedPlan selectedPlan = new SelectedPlan(
                                getViewModel(ProgramFragment.this).findPlanById(getViewModel(ProgramFragment.this).getCurrentSection(), item.pricingPlanId, isPreview),
                                item.quantity, getViewModel(ProgramFragment.this).getCurrentEvent(isPreview).id, getViewModel(ProgramFragment.this).getCurrentSection().id,
                                item.firstCode, item.secondCode);
                        addSelectedPlansFor(ProgramFragment.this, item.sectionId, item.pricingPlanId, item.quantity, selectedPlan);
                    }

                    // continue with the final step of add to cart
                    if (getItemsToAddAfterSignIn(ProgramFragment.this).toCart)
                        invokeDirectAddToCart(ProgramFragment.this, getItemsToAddAfterSignIn(ProgramFragment.this));
                    else
                        addItemsToCart2(ProgramFragment.this, getItemsToAddAfterSignIn(ProgramFragment.this));

                    // reset the items to add after it gets added
                    setItemsToAddAfterSignIn(ProgramFragment.this, null);

                }
                if (!StringUtils.isEmpty(getCollectProgramIdAfterSignIn(ProgramFragment.this))) {
                    getCollectViewModel(ProgramFragment.this).collectProgram(getCollectProgramIdAfterSignIn(ProgramFragment.this));
                    // reset the program ID to be collected to avoid repeat collection
                    setCollectProgramIdAfterSignIn(ProgramFragment.this, null);
                }
            }

            @Override
            public void signInFail(Exception ex) {

            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception ex) {

            }
        }).signInByCache(mContext);

        // 回復顯示預覽演出場次按鈕
        binding.selectEvent.setVisibility(calendarEventListVisibility);
        // default hidden
        // 回復原本進入時的電子場票的顯示
        EventVenueDto eventVenue = viewModel.getCurrentEventVenue();
        // The electronic-ticket label is shown only when a venue exists and offers electronic
        // tickets, and then it follows the saved calendar visibility.
        binding.electronicProvided.setVisibility(eventVenue != null ?
                viewModel.getCurrentEventVenue().isElectronicProvided() ?
                        calendarEventListVisibility :
                        View.GONE :
                View.GONE);
        binding.calendarEventList.setVisibility(calendarEventListVisibility);
    }

    private ProgramViewModel viewModel;
    private MainViewModel mainViewModel;
    private CollectViewModel collectViewModel;
    private AuthViewModel authViewModel;
    private BindingViewModel bindingViewModel;
    private ProgramFragBinding binding;
    private MemberViewModel memberViewModel;
    private NoticePopupFragment noticePopupFragment;
    private BottomSheetDialog ticketConfigDialog;
    private boolean isPreview;

    private int calendarEventListVisibility;
    private boolean memberAfterSignIn;
    private boolean disabilityAuthAfterSignIn;
    private String membershipIdAfterSignIn;
    private String agentIdAfterSignIn;
    private Integer planDialogScrollY;
}
