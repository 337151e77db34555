package edu.dalvotix.oa.plus.ticket.program;

import K0.k_2;

import V4.b_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
import com.instacart.library.truetime.TrueTime;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Seat auto-select screen. Its observers are bound to the view lifecycle of five activity-scoped
 * view models. Handled one-shot values and statuses are reset after use, so a re-created view
 * doesn't repeat dialogs, navigation or adds.
 */
public class AutoSelectFragment extends BaseCartFragment  {
    private ProgramViewModel viewModel;
    private MainViewModel mainViewModel;
    private MemberViewModel memberViewModel;
    private BindingViewModel bindingViewModel;
    private AuthViewModel authViewModel;

    /**
     * Must run while the fragment has a view, because getViewLifecycleOwner() throws otherwise.
     * The view models are shared through the activity with other fragments.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        //  Observe main view model data
        mainViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), dataStatus -> {
            // The mask is dismissed on every status and shown again only for PROCESSING, so it
            // reflects just the latest status.
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING: {
                    showBusyMask();
                    break;
                }
                case DATA_STATUS_MAINTAINING: {
                    showMaintainDialog();
                    break;
                }
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                    // The status is reset before the dialog is shown, so the same server error
                    // isn't redelivered and shown twice.
                    getMainViewModel(this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                            getResources().getString(R.string.common_server_side_error_message));
                    break;
                }

            }
        });

        mainViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), errorData -> {
            dismissBusyMask();
            // An error with no code is neither shown nor cleared.
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                int errorCode  = (int) errorData.getErrorMessageDto().code;
                switch (errorCode) {
                    case -1: {
                        // The check keeps a second command-fail dialog from stacking on one
                        // already open.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    //  No default error message for these codes
                    case 401:
                    case 1481: {
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                    }
                }
                getMainViewModel(this).clearErrorMessage();
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(getViewLifecycleOwner(), cartBriefDto -> {
            // Countdown and item count refresh whenever cart brief info arrives, and both
            // add-to-cart success paths request it.
            startCountdown(cartBriefDto, true, getBinding(this).cart);
            setItemCount(cartBriefDto, getBinding(this).itemCount);
        });

        //  Observe program view model data
        viewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), dataStatus -> {
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING: {
                    showBusyMask();
                    break;
                }
                case DATA_STATUS_DIRECT_ADD_TO_CART_SUCCESS: {
                    // Selection and dialogs are cleared before the cart brief refresh and the
                    // program reset, so nothing stale is left when the cart opens.
                    getSelectedPlans(this).clear();
                    if (dialogSafeToClose(getPlanConfigDialog(this))) {
                        getPlanConfigDialog(this).dismiss();
                    }
                    getBindingViewModel(this).reset();
                    getMainViewModel(this).getCartBriefInfo();
                    getViewModel(this).resetProgram();
                    getViewModel(this).resetAddCartResult();
                    getViewModel(this).resetDataStatus();
                    closePurchaseRecaptchaDialog();
                    // Navigation happens only while this fragment is attached and still the
                    // current destination. Running the action from any other destination would
                    // make NavController throw.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                        AutoSelectFragmentArgs args = AutoSelectFragmentArgs.fromBundle(getArguments());
                        // The promotion from this fragment's arguments is carried over to the
                        // cart.
                        CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, args.getPromotion()).build();
                        getViewModel(this).resetProgram();
                        getNavController().navigate(R.id.action_autoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                    }
                    break;
                }
                case DATA_STATUS_ADD_ITEMS_TO_CART_SUCCESS: {
                    // Unlike the direct add, this stays on the page and only shows the success
                    // banner.
                    getSelectedPlans(this).clear();
                    if (dialogSafeToClose(getPlanConfigDialog(this))) {
                        getPlanConfigDialog(this).dismiss();
                    }
                    getMainViewModel(this).getCartBriefInfo();
                    getBinding(this).successDialog.setVisibility(View.VISIBLE);
                    closePurchaseRecaptchaDialog();
                    y3.a_2.d().f(1000, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            getBinding(AutoSelectFragment.this).successDialog.setVisibility(View.GONE);
                        }
                    });
                    // Coupons marked always-verify are cleared after both success and failure of
                    // an add.
                    getViewModel(this).clearAlwaysVerifyCoupon(isPreview(this));
                    getViewModel(this).resetAddCartResult();
                    getViewModel(this).resetDataStatus();
                    break;
                }
                case DATA_STATUS_ADD_ITEMS_TO_CART_FAIL: {
                    getViewModel(this).clearAlwaysVerifyCoupon(isPreview(this));
                    getViewModel(this).resetDataStatus();
                    break;
                }
                case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT: {
                    // The status is reset first, then the busy dialog is closed with a delay
                    // instead of at once.
                    getViewModel(this).resetDataStatus();
                    delayCloseBusyDialog(5);
                    break;
                }
                case DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS: {
                    // Nothing is drawn here; the program is drawn on the reload-success path.
                    getViewModel(this).resetDataStatus();
                    break;
                }
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                    getViewModel(this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                            getResources().getString(R.string.common_server_side_error_message));
                    break;
                }
                case DATA_STATUS_MAINTAINING: {
                    showMaintainDialog();
                    break;
                }
                case DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL: {
                    // The recaptcha dialog stays open with the error, and this status isn't reset
                    // here.
                    showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_question_fail));
                    break;
                }
                case DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL: {
                    showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_audio_fail));
                    break;
                }
                case DATA_STATUS_RELOAD_PROGRAM_SUCCESS: {
                    //  Status is not reset here; the UI is refreshed on the main thread
                    y3.a_2.d().m(A3.a_2.a()).p(new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            // Program, venue and event are read when run() executes, not when the
                            // status arrived.
                            showProgram(AutoSelectFragment.this,
                                    getViewModel(AutoSelectFragment.this).getCurrentProgram(),
                                    getViewModel(AutoSelectFragment.this).getCurrentVenue(),
                                    getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)));
                            onProgramReloaded(AutoSelectFragment.this);
                        }
                    });
                    break;
                }
                case DATA_STATUS_PROCESSING_WITH_GIF: {
                    showAddCartGif();
                    break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), errorData -> {
            dismissBusyMask();
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                int errorCode  = (int) errorData.getErrorMessageDto().code;
                switch (errorCode) {
                    case -1: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case 1481: {
                        // The server message is toasted, then sign-up opens with empty arguments,
                        // but only while this fragment is still current.
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        if (safeToNavigation(R.id.autoSelectFragment)) {
                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("",
                                    "", "").build();
                            getNavController().navigate(R.id.action_autoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                        }
                        break;
                    }
                    //  No default error message for this code
                    case 401: {
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                    }
                }
                getViewModel(this).clearErrorMessage();
            }
        });

        viewModel.getAutoSelectModeLiveData().observe(getViewLifecycleOwner(), autoSelectMode -> {
            // A null mode is ignored, and handleAutoSelectMode isn't called.
            if (autoSelectMode == null) {
                return;
            }
            switch (autoSelectMode) {
                case SINGLE_AUTO_SELECT: {
                    getViewModel(this).resetSection();
                    break;
                }
                case MULTI_AUTO_SELECT: {
                    // The current section is kept while items are waiting to be added after
                    // sign-in. Every other mode resets it.
                    if (getItemsToAddAfterSignIn(this) == null) {
                        getViewModel(this).resetSection();
                    }
                    break;
                }
                case MULTI_SEAT: {
                    getViewModel(this).resetSection();
                    break;
                }
            }
            // Runs for every non-null mode, after any section reset.
            handleAutoSelectMode(this, autoSelectMode);
        });

        viewModel.getAddCartResultLiveData().observe(getViewLifecycleOwner(), addCartResult -> {
            if (addCartResult == null) {
                return;
            }
            // The result is reset before processing, so the last value that LiveData redelivers to
            // a new observer isn't handled twice.
            getViewModel(this).resetAddCartResult();
            List<AddItemDto> selectedItems = Lists.g();
            for (String id1 : (Set<String>) getSelectedPlans(this).keySet()) {
                TreeMap<String, SelectedPlan> selectedSectionPlans = (TreeMap<String, SelectedPlan>) getSelectedPlans(this).get(id1);
                for (String id2 : selectedSectionPlans.keySet()) {
                    SelectedPlan selectedPlan = selectedSectionPlans.get(id2);
                    if (selectedPlan != null) {
                        AddItemDto item = new AddItemDto(selectedPlan.planDto.id,
                                selectedPlan.sectionId,
                                selectedPlan.quantity,
                                selectedPlan.firstCode,
                                selectedPlan.secondCode,
                                selectedPlan.planDto.price);
                        selectedItems.add(item);
                    }
                }
            }
            //  Attach the matching plan from the current program to each failed result
            List<AddCartResultDto> addCartFailResults = Lists.g();
            for (AddCartResultDto addCartResultDto : addCartResult) {
                // Only failed results are kept. Each one gets its plan looked up, for display in
                // the fail dialogs.
                if (addCartResultDto.isSuccess == false) {
                    // Events with a multiple-parent seating chart search groupSections; all others
                    // search the default valid sections.
                    if (getViewModel(this).getCurrentEvent(isPreview(this)) != null && getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart) {
                        addCartResultDto.planDto = getViewModel(this).findPlanById(getViewModel(this).findSectionById(getViewModel(this).getCurrentEvent(isPreview(this)).groupSections, addCartResultDto.sectionId), addCartResultDto.pricePlanId, false);
                    } else {
                        addCartResultDto.planDto = getViewModel(this).findPlanById(getViewModel(this).findSectionById(getViewModel(this).getCurrentEvent(isPreview(this)).getDefaultValidSections(isPreview(this)), addCartResultDto.sectionId), addCartResultDto.pricePlanId, false);
                    }
                    addCartFailResults.add(addCartResultDto);
                }
            }
            // When every result succeeded, none of the handling below runs, and the selection is
            // left as it is.
            if (addCartFailResults.isEmpty() == false) {
                boolean recaptchaError = false;
                boolean separateCheckoutError = false;
                // The first failed result carrying either code decides the branch and ends the
                // scan. For failures [1564, 1567] only separateCheckoutError is set, and the
                // recaptcha flag is never seen.
                loop: for (AddCartResultDto addCartResultDto : addCartFailResults) {
                    if (addCartResultDto.errorCode == 1567) {
                        recaptchaError = true;
                        break loop;
                    }
                    if (addCartResultDto.errorCode == 1564) {
                        separateCheckoutError = true;
                        break loop;
                    }
                }
                // A recaptcha failure gets the inline wrong-code message only while the recaptcha
                // dialog is showing. Otherwise neither earlier branch matches, and the failure
                // falls through to the generic fail list.
                if (recaptchaError && isPurchaseRecaptchaDialogShowing()) {
                    showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_wrong_code));
                } else if (separateCheckoutError) {
                    // The shared dialog field is reused, so any open dialog is closed before it is
                    // replaced.
                    if (dialog != null && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                    View messageDialogView = View.inflate(mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
                    TextView title = messageDialogView.findViewById(R.id.title);
                    TextView message = messageDialogView.findViewById(R.id.message);
                    TextView positiveButton = messageDialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = messageDialogView.findViewById(R.id.negativeButton);
                    // Both dialogs are closed first, then the cart opens only if this fragment is
                    // still the current destination.
                    positiveButton.setOnClickListener(view -> {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }

                        if (dialogSafeToClose(getPlanConfigDialog(this))) {
                            getPlanConfigDialog(this).dismiss();
                        }
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                            getBindingViewModel(this).reset();
                            getViewModel(this).resetProgram();
                            AutoSelectFragmentArgs args = AutoSelectFragmentArgs.fromBundle(getArguments());
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, args.getPromotion()).build();
                            getViewModel(this).resetProgram();
                            getNavController().navigate(R.id.action_autoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                    });
                    negativeButton.setOnClickListener(view -> {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    });
                    dialog = new MaterialDialog.Builder(mContext).customView(messageDialogView, false).a();
                    dialog.show();
                    // Texts are set on the inflated views after show(); those views are the ones
                    // inside the dialog.
                    title.setText(getResources().getString(R.string.add_cart_fail_title));
                    message.setText(getResources().getString(R.string.add_cart_fail_message_separate_checkout));
                    positiveButton.setText(getResources().getString(R.string.add_cart_fail_separate_checkout_positive));
                    negativeButton.setText(getResources().getString(R.string.common_cancel));
                } else {
                    // Generic failure: the recaptcha dialog is closed and the failed items are
                    // listed.
                    closePurchaseRecaptchaDialog();
                    //  Show the fail results in the fail dialog's list
                    RecyclerView failList = (RecyclerView) getAddCartFailDialog(this).findViewById(R.id.failList);
                    ((AddCartFailAdapter) failList.getAdapter()).setNewData(addCartFailResults);
                    getAddCartFailDialog(this).show();
                    //  Clear the verification state of plans that don't keep it
                    for (MultiplePlanItem item : getPlanAdapter(this).getData()) {
                        // Only plans with keepVerify explicitly false lose their inputs,
                        // selection, count and verified state. A null keepVerify keeps them.
                        if (item.pricingPlanDto.keepVerify != null && item.pricingPlanDto.keepVerify == false) {
                            item.pricingPlanDto.input1 = null;
                            item.pricingPlanDto.input2 = null;
                            item.pricingPlanDto.selected = false;
                            item.pricingPlanDto.couponVerifyDto = null;
                            item.pricingPlanDto.verified = false;
                            item.pricingPlanDto.showVerifyUI = false;
                            item.pricingPlanDto.selectCount = 0;
                            item.pricingPlanDto.memberEcouponAvailable = 2;
                        }
                    }
                    getPlanAdapter(this).notifyDataSetChanged();
                }
                // After any failure the selection is emptied and the section's plans are rebuilt
                // from the current section's valid plans and remaining quantity.
                getSelectedPlans(this).clear();
                setSectionPlans(this, getViewModel(this).getCurrentSection().id, getViewModel(this).getCurrentSection().getValidPlans(isPreview(this)), getViewModel(this).getCurrentSection().quantity.remainingQuantity);
                refreshSelectionState(this);
            }
        });

        viewModel.getCouponCheckLiveData().observe(getViewLifecycleOwner(), couponCheckDto -> {
            if (couponCheckDto == null) {
                return;
            }
            View dialogView = getPlanConfigDialogView(this);
            RecyclerView planList =  dialogView.findViewById(R.id.planList);
            // The plan is found by getVerifyCouponPlanIndex, which must point at an entry of the
            // plan adapter.
            PricingPlanDto pricingPlanDto = getPlanAdapter(this).getData().get(getVerifyCouponPlanIndex(this)).pricingPlanDto;
            pricingPlanDto.verifyHint1 = couponCheckDto.firstCodeDescription;
            pricingPlanDto.verifyHint2 = couponCheckDto.secondCodeDescription;
            pricingPlanDto.showVerifyUI = true;
            getPlanAdapter(this).notifyDataSetChanged();
            getViewModel(this).resetCouponCheck();
        });

        viewModel.getCouponVerifyResultLiveData().observe(getViewLifecycleOwner(), couponVerifyResultDto -> {
            if (couponVerifyResultDto == null) {
                return;
            }
            // A passing verify marks the plan verified and selected, then adds one ticket through
            // its plus button.
            if (couponVerifyResultDto.passed) {
                View dialogView = getPlanConfigDialogView(this);
                RecyclerView planList = dialogView.findViewById(R.id.planList);
                PricingPlanDto pricingPlanDto = getPlanAdapter(this).getData().get(getVerifyCouponPlanIndex(this)).pricingPlanDto;
                pricingPlanDto.verified = true;
                pricingPlanDto.showVerifyUI = false;
                pricingPlanDto.selected = true;
                getPlanAdapter(this).notifyDataSetChanged();
                // Setting the adapter again forces a fresh layout pass, so the global layout
                // listener below runs once the cells exist.
                planList.setAdapter(getPlanAdapter(this));
                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View planCell = planList.getChildAt(getVerifyCouponPlanIndex(AutoSelectFragment.this));
                        View plusButton = (View) planCell.findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        // The listener removes itself after the first layout, so the plus button
                        // is pressed only once per successful verification.
                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                TextView message = dialogView.findViewById(R.id.successMessage);
                message.setText(getResources().getString(R.string.coupon_verify_success_message));
                dialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                y3.a_2.d().f(1000, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                    @Override
                    public void run() throws Exception {
                        dialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                    }
                });
            } else {
                // A failed verify replaces whatever dialog the shared field held.
                if (dialog != null && dialogSafeToClose(dialog)){
                    dialog.dismiss();
                }
                dialog = new MaterialDialog.Builder(mContext)
                        .g(getResources().getString(R.string.puchase_cooupon_verify_fail))
                        .q(R.string.common_confirm).a();
                dialog.show();
            }
            // The result is reset for both outcomes, so a redelivered value isn't reapplied.
            getViewModel(this).resetCouponVerifyResult();
        });

        viewModel.getMemberLiveData().observe(getViewLifecycleOwner(), memberDto -> {
            if (memberDto == null) {
                return;
            }
            // Member start and end times are compared against the current time in the
            // Asia/Shanghai zone.
            DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
            // In this branch the plan isn't verified yet. The member's agentId is stored on the
            // plan, and binding request data is fetched either by agent or by the plan's
            // membershipCheckId.
            if (k_2.a(memberDto.id)) {
                RecyclerView planList =  getPlanConfigDialogView(this).findViewById(R.id.planList);
                PricingPlanDto pricingPlanDto = getPlanAdapter(this).getData().get(getBindingPlanIndex(this)).pricingPlanDto;
                pricingPlanDto.agentId = memberDto.agentId;
                if (k_2.a(pricingPlanDto.membershipCheckId)) {
                    getBindingViewModel(this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                } else {
                    getBindingViewModel(this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                }
            } else if (memberDto.isDisabled) {
                // The code number is inserted into the shared not-valid-member message.
                showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
            }  else if (!OpenArtsUtil.getInstance().isStart(currentDateTime.j(),
                    memberDto.startDateTime) || OpenArtsUtil.getInstance().isExpired(currentDateTime.j(), memberDto.endDateTime)) {
                // A member whose validity hasn't started yet and one whose validity has ended get
                // the same message.
                showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
            } else {
                // A valid member marks the plan verified and selected, and one ticket is added
                // after the next layout.
                View dialogView = getPlanConfigDialogView(this);
                RecyclerView planList =  dialogView.findViewById(R.id.planList);
                PricingPlanDto pricingPlanDto = getPlanAdapter(this).getData().get(getBindingPlanIndex(this)).pricingPlanDto;
                pricingPlanDto.verified = true;
                pricingPlanDto.showVerifyUI = false;
                pricingPlanDto.selected = true;
                getPlanAdapter(this).notifyDataSetChanged();
                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View planCell = planList.getChildAt(getBindingPlanIndex(AutoSelectFragment.this));
                        View plusButton = (View) planCell.findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
            // The member value is reset after every branch, including both error dialogs.
            getViewModel(this).resetMember();
        });

        bindingViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        getBindingViewModel(AutoSelectFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL: {
                        // On failure only the in-progress flag is cleared, and this status isn't
                        // reset here.
                        setBindingInProgress(AutoSelectFragment.this, false);
                        break;
                    }
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS: {
                        // On binding success the plus button is pressed at once, without waiting
                        // for a layout pass.
                        View dialogView = getPlanConfigDialogView(AutoSelectFragment.this);
                        RecyclerView planList =  dialogView.findViewById(R.id.planList);
                        PricingPlanDto pricingPlanDto = getPlanAdapter(AutoSelectFragment.this).getData().get(getBindingPlanIndex(AutoSelectFragment.this)).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        getPlanAdapter(AutoSelectFragment.this).notifyDataSetChanged();
                        View planCell = planList.getChildAt(getBindingPlanIndex(AutoSelectFragment.this));
                        View plusButton = (View) planCell.findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        // The success banner and the clearing of the in-progress flag happen only
                        // when isShowSuccessView is set.
                        if (isShowSuccessView(AutoSelectFragment.this)) {
                            setBindingInProgress(AutoSelectFragment.this, false);
                            TextView message = dialogView.findViewById(R.id.successMessage);
                            message.setText(getResources().getString(R.string.binding_verify_success_message));
                            dialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                            y3.a_2.d().f(1000, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                                @Override
                                public void run() throws Exception {
                                    dialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                        }
                        getBindingViewModel(AutoSelectFragment.this).resetDataStatus();
                        break;
                    }
                }
            }
        });

        bindingViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int errorCode  = (int) errorData.getErrorMessageDto().code;
                    switch (errorCode) {
                        case -1: {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        }
                        case 1007: {
                            // The code number is inserted into the not-valid-member message, as
                            // for 1701–1704 below.
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007));
                            break;
                        }
                        case 1705: {
                            if (dialog != null && dialogSafeToClose(dialog)){
                                dialog.dismiss();
                            }
                            // The shared dialog is replaced, so any open one is closed first.
                            dialog = new MaterialDialog.Builder(mContext)
                                    .g(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                    .q(R.string.common_confirm).a();
                            dialog.show();
                            break;
                        }
                        case 1701:
                        case 1702:
                        case 1703:
                        case 1704: {
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorCode));
                            break;
                        }
                        case 401: {
                            break;
                        }
                        default: {
                            showDefaultErrorMessage();
                        }
                    }
                    getBindingViewModel(AutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        bindingViewModel.getMemberBindingRequestDataLiveData().observe(getViewLifecycleOwner(), memberBindingRequestDataDto -> {
            if (memberBindingRequestDataDto == null) {
                return;
            }
            // Binding request data fills the plan's description, hints and policy URL, then opens
            // its verify UI.
            PricingPlanDto pricingPlanDto = getPlanAdapter(this).getData().get(getBindingPlanIndex(this)).pricingPlanDto;
            pricingPlanDto.description = memberBindingRequestDataDto.description;
            pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
            pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
            pricingPlanDto.showVerifyUI = true;
            pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
            getPlanAdapter(this).notifyDataSetChanged();
            getBindingViewModel(this).resetMemberBindingRequestData();
        });

        //  Observe member view model data
        memberViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), dataStatus -> {
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING: {
                    showBusyMask();
                    break;
                }
                case DATA_STATUS_MAINTAINING: {
                    showMaintainDialog();
                    break;
                }
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                    getMemberViewModel(this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                            getResources().getString(R.string.common_server_side_error_message));
                    break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), errorData -> {
            dismissBusyMask();
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                int errorCode  = (int) errorData.getErrorMessageDto().code;
                switch (errorCode) {
                    case -1: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case 401: {
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                    }
                }
                getMemberViewModel(this).clearErrorMessage();
            }
        });

        viewModel.getPolicyUrlLiveData().observe(getViewLifecycleOwner(), new PolicyUrlObserver(this));
        viewModel.getIsSaleStartedLiveData().observe(getViewLifecycleOwner(), isSaleStartedData -> {
            if (isSaleStartedData == null) {
                return;
            }
            try {
                // TrueTime.now() gives time from the TrueTime library instead of the device clock.
                // It throws if TrueTime hasn't been initialized, and the catch below then leaves
                // the sale banner exactly as it was.
                DateTime readDateTime = new DateTime(TrueTime.now());
                boolean isOnsaleStarted = OpenArtsUtil.getInstance().isStart(readDateTime.j(),
                        getViewModel(this).getCurrentEvent(isPreview(this)).firstPricePlanOnlineStartTime);
                boolean isOnsaleEnded = OpenArtsUtil.getInstance().isExpired(readDateTime.j(),
                        getViewModel(this).getCurrentEvent(isPreview(this)).lastPricePlanOnlineEndTime);
                // The on-sale window runs from the first price plan's online start to the last
                // price plan's online end. The event's own onSaleStart/End times are checked
                // separately below.
                boolean isOnsale = isOnsaleStarted && !isOnsaleEnded;
                // In the non-preview chain below, the first match wins. Plans not started and
                // event sale not started: presale date. Plans not started, event sale open:
                // presale date. Plans not started, event sale ended: sale over. Plans on sale but
                // event sale not started: hideSeatsBeforeOnSale decides. Plans on sale but event
                // sale ended: sale over. Plans ended: sale over. Anything else hides the banner.
                if (isPreview(this)) {
                    getBinding(this).presaleSoldOutLayout.setVisibility(View.GONE);
                } else {
                    //  For sale before start
                    if (!isOnsaleStarted && !OpenArtsUtil.getInstance().isStart(readDateTime.j(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTime)) {
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        // The same date is passed as both start and end, so a single date is
                        // formatted into the presale message.
                        getBinding(this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDateExpression(getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(),
                                        getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(), true, true, true)));
                    } else if (!isOnsaleStarted && OpenArtsUtil.getInstance().isStart(readDateTime.j(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTime)
                            && !OpenArtsUtil.getInstance().isExpired(readDateTime.j(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime)){
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDateExpression(getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(),
                                        getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(), true, true, true)));
                    } else if (!isOnsaleStarted && OpenArtsUtil.getInstance().isExpired(readDateTime.j(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime)
                    ){
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    } else if (isOnsale && !OpenArtsUtil.getInstance().isStart(readDateTime.j(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTime)) {
                        if (getViewModel(this).getCurrentEvent(isPreview(this)).hideSeatsBeforeOnSale) {
                            getBinding(this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                            getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                            getBinding(this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                    OpenArtsUtil.getInstance().getDateExpression(getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(),
                                            getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(), true, true, true)));
                        } else {
                            getBinding(this).presaleSoldOutLayout.setVisibility(View.GONE);
                        }
                    } else if (isOnsale && OpenArtsUtil.getInstance().isExpired(readDateTime.j(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime)) {
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    } else if (isOnsaleEnded) {
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    } else {
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                //  Do nothing
            }
        });

        viewModel.getQuestionLiveData().observe(getViewLifecycleOwner(), new Observer<RecaptchaQuestionDto>() {
            @Override
            public void onChanged(RecaptchaQuestionDto questionDto) {
                if (questionDto == null) {
                    return;
                }
                y3.a_2.d().m(A3.a_2.a()).p(new D3.a_2() {
                    @Override
                    public void run() throws Exception {
                        // Only the text between the first and second comma of img is passed on.
                        // For "a,b" that is "b". An img with no comma throws
                        // ArrayIndexOutOfBoundsException inside run().
                        updatePurchaseRecaptchaImage(questionDto.img.split(",")[1]);
                    }
                });
            }
        });

        viewModel.getQuestionAudioLiveData().observe(getViewLifecycleOwner(), new Observer<File>() {
            @Override
            public void onChanged(File audioFile) {
                // A missing file is skipped without being reset.
                if (audioFile == null || audioFile.exists() == false) {
                    return;
                }
                // The value is reset before playing, so a redelivered file isn't played again.
                getViewModel(AutoSelectFragment.this).resetQuestionAudio();
                OpenArtsUtil.getInstance().playAudioFromFile(audioFile);
            }
        });

        authViewModel.getUserDisabilityInfoResultLiveData().observe(getViewLifecycleOwner(), new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }
                // Status 2 only shows the deprecate dialog. Status 1 checks the validity date. Any
                // other status opens the verify UI. The info is stored on the plan for every
                // status except 2.
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.disability_auth_fail_deprecate_message));
                } else {
                    View dialogView = getPlanConfigDialogView(AutoSelectFragment.this);
                    RecyclerView planList =  dialogView.findViewById(R.id.planList);
                    PricingPlanDto pricingPlanDto = getPlanAdapter(AutoSelectFragment.this).getData().get(getDisabilityPlanIndex(AutoSelectFragment.this)).pricingPlanDto;
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) {
                        b_2 validEndDateTime = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        // The card's validity end (a ROC-calendar date) is compared with the
                        // event's startDateTime. A card that ends before the event starts is
                        // rejected.
                        boolean beforeOnsale = OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(validEndDateTime.j(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).startDateTime);
                        if (beforeOnsale) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                    getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            //  Plan with coupon verification
                            if (!k_2.a(pricingPlanDto.couponCheckId)) {
                                getPlanAdapter(AutoSelectFragment.this).getData().get(getDisabilityPlanIndex(AutoSelectFragment.this)).itemType = 2;
                                // The coupon plan index is stored before getCouponCheck is
                                // requested, because the coupon check and verify observers read
                                // the plan through this index.
                                setCouponPlanIndex(AutoSelectFragment.this, getDisabilityPlanIndex(AutoSelectFragment.this));
                                getViewModel(AutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            } else if (pricingPlanDto.membershipCheckId != null) {  //  Plan for registered member
                                getPlanAdapter(AutoSelectFragment.this).getData().get(getDisabilityPlanIndex(AutoSelectFragment.this)).itemType = 1;
                                // The binding plan index must be set before the member lookup
                                // starts, since the member and binding observers fetch the plan
                                // through getBindingPlanIndex.
                                setBindingPlanIndex(AutoSelectFragment.this, getDisabilityPlanIndex(AutoSelectFragment.this));
                                getViewModel(AutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (pricingPlanDto.agentCheckId != null) {   //  Plan for agent member
                                getPlanAdapter(AutoSelectFragment.this).getData().get(getDisabilityPlanIndex(AutoSelectFragment.this)).itemType = 1;
                                setBindingPlanIndex(AutoSelectFragment.this, getDisabilityPlanIndex(AutoSelectFragment.this));
                                getViewModel(AutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {    //  No further check, mark the plan as verified
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                getPlanAdapter(AutoSelectFragment.this).notifyDataSetChanged();
                                planList.setAdapter(getPlanAdapter(AutoSelectFragment.this));
                                // The plus button is pressed after layout, because the adapter was
                                // just set again.
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        View planCell = planList.getChildAt(getDisabilityPlanIndex(AutoSelectFragment.this));
                                        View plusButton = (View) planCell.findViewById(R.id.plusButton);
                                        plusButton.callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            }
                        }
                    } else {
                        pricingPlanDto.showVerifyUI = true;
                        getPlanAdapter(AutoSelectFragment.this).notifyDataSetChanged();
                    }
                }
                getAuthViewModel(AutoSelectFragment.this).resetUserDisabilityInfo();
            }
        });

        authViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        getAuthViewModel(AutoSelectFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS: {
                        View dialogView = getPlanConfigDialogView(AutoSelectFragment.this);
                        TextView message = dialogView.findViewById(R.id.successMessage);
                        message.setText(getResources().getString(R.string.disability_auth_success_message));
                        dialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        y3.a_2.d().f(1000, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                            @Override
                            public void run() throws Exception {
                                dialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                            }
                        });

                        RecyclerView planList =  dialogView.findViewById(R.id.planList);
                        // This path uses getVerifyDisabilityPlanIndex, not the
                        // getDisabilityPlanIndex used by the user-info observer. The two indexes
                        // must point at the same plan.
                        PricingPlanDto pricingPlanDto = getPlanAdapter(AutoSelectFragment.this).getData().get(getVerifyDisabilityPlanIndex(AutoSelectFragment.this)).pricingPlanDto;
                        if (!k_2.a(pricingPlanDto.couponCheckId)) {
                            getPlanAdapter(AutoSelectFragment.this).getData().get(getVerifyDisabilityPlanIndex(AutoSelectFragment.this)).itemType = 2;
                            setCouponPlanIndex(AutoSelectFragment.this, getVerifyDisabilityPlanIndex(AutoSelectFragment.this));
                            getViewModel(AutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        } else if (!k_2.a(pricingPlanDto.membershipCheckId)) {
                            getPlanAdapter(AutoSelectFragment.this).getData().get(getVerifyDisabilityPlanIndex(AutoSelectFragment.this)).itemType = 1;
                            setBindingPlanIndex(AutoSelectFragment.this, getVerifyDisabilityPlanIndex(AutoSelectFragment.this));
                            getViewModel(AutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!k_2.a(pricingPlanDto.agentCheckId)) {
                            getPlanAdapter(AutoSelectFragment.this).getData().get(getVerifyDisabilityPlanIndex(AutoSelectFragment.this)).itemType = 1;
                            setBindingPlanIndex(AutoSelectFragment.this, getVerifyDisabilityPlanIndex(AutoSelectFragment.this));
                            getViewModel(AutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {    //  No further check, mark the plan as verified
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            getPlanAdapter(AutoSelectFragment.this).notifyDataSetChanged();
                            // Unlike the user-info path, the plus button is pressed at once, and
                            // the plan isn't marked selected.
                            planList.getChildAt(getVerifyDisabilityPlanIndex(AutoSelectFragment.this)).findViewById(R.id.plusButton).callOnClick();
                        }
                        // The status is reset after the banner is scheduled and the next check is
                        // started.
                        getAuthViewModel(AutoSelectFragment.this).resetDataStatus();
                        break;
                    }
                }
            }
        });

        authViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int errorCode  = (int) errorData.getErrorMessageDto().code;
                    switch (errorCode) {
                        case -1: {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        }
                        case 1951: {
                            //  The dialog's extra button copies the service e-mail address
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                    getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                    getResources().getDrawable(R.mipmap.copy, null),
                                    73,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clipData = ClipData.newPlainText("mail", "support@service.example");
                                            clipboardManager.setPrimaryClip(clipData);
                                            Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            break;
                        }
                        case 1949: {
                            // For this code the server's own message is shown under the
                            // disability-fail title.
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title),
                                    errorData.getErrorMessageDto().message);
                            break;
                        }
                        //  Redirect to sign up page
                        case 1481: {
                            // Same handling as 1481 in the program error observer.
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.autoSelectFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("",
                                        "", "").build();
                                getNavController().navigate(R.id.action_autoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        }
                        case 401: {
                            break;
                        }
                        default: {
                            // An error with a server message shows that message; otherwise the
                            // default error message is shown.
                            if (k_2.a(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            } else {
                                showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                        errorData.getErrorMessageDto().message);
                            }
                        }
                    }
                    getAuthViewModel(AutoSelectFragment.this).clearErrorMessage();
                }
            }
        });
    }

}
