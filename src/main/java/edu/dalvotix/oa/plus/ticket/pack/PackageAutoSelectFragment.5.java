package edu.dalvotix.oa.plus.ticket.pack;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import text.StringUtils;

import functions.RunnableAction;
import schedulers.MainThreadScheduler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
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
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.program.AddCartFailAdapter;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Screen for picking tickets of a package with automatic seat selection. All of its state lives in
 * activity-scoped view models. This class only reacts to their LiveData and drives the views and
 * dialogs.
 */
public class PackageAutoSelectFragment extends BaseCartFragment {

    private PackageViewModel viewModel;
    private MainViewModel mainViewModel;
    private MemberViewModel memberViewModel;
    private BindingViewModel bindingViewModel;
    private AuthViewModel authViewModel;

    /**
     * Registers every observer for this fragment. The view models are scoped to the activity, so
     * state is shared with other fragments of the activity and outlives this one. The observers
     * are bound to this fragment's lifecycle. Each call adds a new set of observers, so it must
     * run only once per instance and only while getActivity() is non-null.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        // main view model observe
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Every status first clears the busy mask. Only PROCESSING shows it again, so any
                // other status, including unknown ones, leaves the screen unmasked.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors with no DTO or no code are ignored and not cleared.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        // 401 and 1481 show nothing from this observer. Code 1481 gets its toast
                        // and navigation in the package and auth error observers.
                        case 401:
                        case 1481:
                            break;
                        case -1:
                            // Several view models can fail together. This check keeps their -1
                            // errors to a single confirm dialog.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Clearing the error after it is handled stops LiveData from delivering it
                    // again when the observer becomes active once more.
                    PackageAutoSelectFragment.getMainViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // Each cart brief update restarts the countdown on the cart toggle and refreshes
                // the item count badge.
                startCountdown(cartBriefDto, true, new ToggleButton[]{PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).cart});
                setItemCount(cartBriefDto, new TextView[]{PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).itemCount});
            }
        });

        // package view model observe

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_PROCESSING_WITH_GIF:
                        showAddCartGif();
                        break;
                    case DATA_STATUS_ADD_PACKAGE_ITEMS_TO_CART_SUCCESS:
                        // A successful package add refreshes the cart badge and closes the plan
                        // config dialog if it can be closed. It then resets the screen and leaves
                        // it as a back press would.
                        PackageAutoSelectFragment.getMainViewModel(PackageAutoSelectFragment.this).getCartBriefInfo();
                        if (dialogSafeToClose(PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                            PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        }
                        PackageAutoSelectFragment.bridgeReset(PackageAutoSelectFragment.this);
                        handleBackPressed();
                        break;
                    case DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_SUCCESS:
                        PackageAutoSelectFragment.getMainViewModel(PackageAutoSelectFragment.this).getCartBriefInfo();
                        if (dialogSafeToClose(PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                            PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        }
                        // Navigating is allowed only while this fragment is the current
                        // destination. A late or repeated status arriving after the user has left
                        // therefore does not fire an action that belongs to this screen.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                            // The cart opens with both arguments null; no promotion is passed on
                            // this path.
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, null).build();
                            PackageAutoSelectFragment.setProgramBeforeToCart(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getCurrentProgram(PackageAutoSelectFragment.this));
                            getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                        break;
                    case DATA_STATUS_ADD_PACKAGE_ITEMS_TO_CART_FAIL:
                        // On failure, coupons marked as always verified are cleared. The status is
                        // then reset, so this failure is not handled again when the observer is
                        // re-attached.
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).clearAlwaysVerifyCoupon(isPreview(PackageAutoSelectFragment.this));
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        break;
                    case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        // Resets the status first, then asks for the busy dialog to be closed
                        // after a delay of 5.
                        delayCloseBusyDialog(5);
                    default:
                        break;
                }
            }
        });
        viewModel.getPackageAutoSelectModeLiveData().observe(this, new Observer<PackageViewModel.PackageAutoSelectMode>() {
            @Override
            public void onChanged(PackageViewModel.PackageAutoSelectMode packageAutoSelectMode) {
                // A null mode is ignored and leaves the UI mode unchanged.
                if (packageAutoSelectMode == null) {
                    return;
                }
                switch (packageAutoSelectMode) {
                    case SINGLE_AUTO_SELECT:
                        // SINGLE_AUTO_SELECT picks the first section of the "default" group, if
                        // that group exists and is non-empty. Otherwise the current section is
                        // left as it was.
                        if (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).getSections("default") != null && !PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).getSections("default").isEmpty()) {
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).setCurrentSection((SectionDto) PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).getSections("default").get(0));
                        }
                        break;
                    case MULTI_AUTO_SELECT:
                        // Multi modes clear the current section, so the user has to choose one.
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetSection();
                        break;
                    case MULTI_SEAT:
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetSection();
                    default:
                        break;
                }
                // The UI mode is applied after the section change, so the UI is built against the
                // updated section.
                PackageAutoSelectFragment.bridgeSetUIMode(PackageAutoSelectFragment.this, packageAutoSelectMode);
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {

                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {

                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case -1:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        case 1481:
                            // Code 1481 shows the server message and sends the user to member
                            // attribute sign-up with empty arguments. The navigation happens only
                            // if this screen is still safe to navigate from.
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(ResourceIds.id.packageAutoSelectFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        viewModel.getAddCartResultLiveData().observe(this, new Observer<List<AddCartResultDto>>() {
            @Override
            public void onChanged(List<AddCartResultDto> addCartResultDtos) {

                // Null is skipped. The handler always ends by calling resetAddCartResult on the
                // view model.
                if (addCartResultDtos == null) {
                    return;
                }

                List<AddItemDto> itemDtos = Lists.g();

                // selectedPlans is keyed by section id and then by price plan id. Each
                // SelectedPlan becomes one AddItemDto with its quantity, both codes and the plan
                // price.
                for (String sectionId : PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).keySet()) {
                    for (String pricePlanId : PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).get(sectionId).keySet()) {
                        SelectedPlan selectedPlan = PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).get(sectionId).get(pricePlanId);
                        new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(selectedPlan.planDto.id);
                        AddItemDto addItemDto = new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId, selectedPlan.quantity,
                                selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price);
                        itemDtos.add(addItemDto);
                    }
                }

                List<AddCartResultDto> addCartFailItems = Lists.g();
                // A failed result gets its planDto looked up by section id and price plan id, so
                // the fail list can show the plan. Events with a multiple parent seating chart
                // search groupSections; others search the default valid sections.
                for (AddCartResultDto addCartResultDto : addCartResultDtos) {
                    if (!addCartResultDto.isSuccess) {
                        if (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) {
                            addCartResultDto.planDto = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findPlanById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findSectionById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).groupSections, addCartResultDto.sectionId), addCartResultDto.pricePlanId,false);
                        } else {
                            addCartResultDto.planDto = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findPlanById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findSectionById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).getDefaultValidSections(isPreview(PackageAutoSelectFragment.this)), addCartResultDto.sectionId), addCartResultDto.pricePlanId,false);
                        }
                        addCartFailItems.add(addCartResultDto);
                    }
                }

                if(!addCartFailItems.isEmpty()) {
                    // A single item failing with error code 1564 switches the whole result to the
                    // separate-checkout dialog. In that case the per-item fail list is not shown.
                    boolean isSeparateFail = false;
                    for (AddCartResultDto addCartResultDto : addCartFailItems) {
                        if(addCartResultDto.errorCode == 1564) {
                            isSeparateFail = true;
                            break;
                        }
                    }

                    if(isSeparateFail) {
                        // The dialog field holds one dialog at a time. Any dialog still open is
                        // closed before the field is overwritten, so the old one is not left on
                        // screen.
                        if(dialog != null) {
                            if(dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }
                        View failDialog = View.inflate(mContext, ResourceIds.layout.opentix_confirm_cancel_dialog_horizontal, null);

                        TextView title = failDialog.findViewById(ResourceIds.id.title);
                        TextView message = failDialog.findViewById(ResourceIds.id.message);
                        TextView positive = failDialog.findViewById(ResourceIds.id.positiveButton);
                        TextView negative = failDialog.findViewById(ResourceIds.id.negativeButton);
                        positive.setOnClickListener(view -> {
                            if(dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            if(dialogSafeToClose(PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                                PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            }
                            // The positive button closes both dialogs. Only if this fragment is
                            // still the current destination does it reset binding and program
                            // state and go to the cart. The promotion from this fragment's
                            // arguments is carried into the cart.
                            if(isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).reset();
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetProgram();
                                CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion()).build();
                                PackageAutoSelectFragment.setProgramBeforeToCart(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getCurrentProgram(PackageAutoSelectFragment.this));
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                            }
                        });
                        negative.setOnClickListener(view -> {if(dialogSafeToClose(dialog)) {dialog.dismiss();}});

                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(failDialog, false)
                                .a();
                        dialog.show();

                        title.setText(getResources().getString(ResourceIds.string.add_cart_fail_title));
                        message.setText(getResources().getString(ResourceIds.string.add_cart_fail_message_separate_checkout));
                        positive.setText(getResources().getString(ResourceIds.string.add_cart_fail_separate_checkout_positive));
                        negative.setText(getResources().getString(ResourceIds.string.common_cancel));
                    } else {

                        // The failed items are shown in the fail dialog. Plan rows whose
                        // keepVerify is explicitly false lose their inputs, verification,
                        // selection and count. Rows with keepVerify null or true keep them.
                        RecyclerView failList = PackageAutoSelectFragment.getAddCartFailDialog(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.failList);
                        ((AddCartFailAdapter) failList.getAdapter()).setNewData(addCartFailItems);
                        PackageAutoSelectFragment.getAddCartFailDialog(PackageAutoSelectFragment.this).show();

                        for (MultiplePlanItem item : PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData()) {
                            // keepVerify null counts as keep.
                            if (item.pricingPlanDto.keepVerify != null && !item.pricingPlanDto.keepVerify) {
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
                        // One notify after the loop redraws all the reset rows.
                        PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();
                    }

                    // After any failure, every selection is dropped. The config dialog list is
                    // rebuilt from the current section's valid plans and remaining quantity, so
                    // the current section must be non-null here.
                    PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).clear();
                    PackageAutoSelectFragment.bridgeUpdateConfigDialogPlanList(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(PackageAutoSelectFragment.this)), PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                    PackageAutoSelectFragment.bridgeUpdateSummary(PackageAutoSelectFragment.this);
                }

                // The result is reset whether or not any item failed, so it is handled once.
                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetAddCartResult();
            }
        });

        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (couponCheckDto == null) {
                    return;
                }

                RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                // verifyCouponPlanIndex must already point at the adapter row whose coupon was
                // checked. The disability observers set it just before calling getCouponCheck.
                PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getVerifyCouponPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                pricingPlanDto.verifyHint1 = couponCheckDto.firstCodeDescription;
                pricingPlanDto.verifyHint2 = couponCheckDto.secondCodeDescription;
                // The coupon check's descriptions become the hints of the two input fields, and
                // the row's verify inputs open.
                pricingPlanDto.showVerifyUI = true;
                PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();

                // Reset so the same check is not applied again when the view is re-attached.
                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetCouponCheck();
            }
        });

        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (couponVerifyResultDto == null) {
                    return;
                }

                // A passed check marks the row verified and selected, then presses that row's plus
                // button once the list has laid out again, so one ticket is added without a tap.
                // The listener removes itself, so it fires only once.
                if (couponVerifyResultDto.passed) {
                    RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getVerifyCouponPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();
                    // Setting the adapter again forces a fresh layout pass. That pass is what
                    // triggers the global layout listener below.
                    planList.setAdapter(PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this));
                    planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // getChildAt takes an index among the laid-out children. It matches
                            // verifyCouponPlanIndex only while the list shows rows from position
                            // 0, which holds when the row is on screen.
                            planList.getChildAt(PackageAutoSelectFragment.getVerifyCouponPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                            planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    ((TextView) PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successMessage))
                            .setText(getResources().getString(ResourceIds.string.coupon_verify_success_message));
                    // The success banner is made visible here and hidden again by the
                    // RunnableAction below. That action touches views, so it is handed the main
                    // thread scheduler.
                    PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.VISIBLE);
                    y3.a_2.d().f(1000, TimeUnit.MILLISECONDS)
                            .m(MainThreadScheduler.get())
                            .p(new RunnableAction() {
                                @Override
                                public void run() throws Exception {
                                    PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                } else {
                    // A failed verification replaces any dialog held in the dialog field with the
                    // failure message.
                    if (dialog != null) {
                        if(dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .g(getResources().getString(ResourceIds.string.puchase_cooupon_verify_fail))
                            .q(ResourceIds.string.common_confirm)
                            .a();
                    dialog.show();
                }

                // Reset so a verify result is handled exactly once.
                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetCouponVerifyResult();
            }
        });

        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (memberDto == null) {
                    return;
                }

                // "Now" is taken in the Asia/Shanghai zone and compared with the member's start
                // and end date times.
                DateTime date = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                // A non-empty id means a member record came back. A disabled member is rejected
                // with code 1533, and one outside the start–end window with 1534. Otherwise the
                // plan row is verified and gets one ticket added.
                if (!StringUtils.isEmpty(memberDto.id)) {
                    if (memberDto.isDisabled) {
                        // The number is formatted into the message, so each rejection reason shows
                        // its own code.
                        showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1533));
                    } else {
                        if (!OpenArtsUtil.getInstance().isStart(date.j(), memberDto.startDateTime) || OpenArtsUtil.getInstance().isExpired(date.j(), memberDto.endDateTime)) {
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1534));
                        } else {
                            RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                            // The row at bindingPlanIndex is marked verified and selected, then
                            // given one ticket after the next layout. The listener removes itself
                            // after its first run.
                            PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            pricingPlanDto.selected = true;
                            PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();
                            planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    planList.getChildAt(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                                    planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                    }
                } else {
                    // An empty id means no member record yet. The agent id is stored on the plan,
                    // and binding request data is fetched by membershipCheckId when one exists,
                    // else by agent id.
                    RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;

                    if(StringUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                }

                // Resetting stops the same member from being handled again when the LiveData is
                // observed anew.
                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetMember();
            }
        });

        //binding view model observe
        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                        PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                        // Binding success marks the row verified but does not set selected. The
                        // plus button click below does the adding.
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();
                        // Unlike the coupon path, this presses the plus button at once without
                        // waiting for a layout pass. The row at bindingPlanIndex must therefore
                        // already be a laid-out child of planList.
                        planList.getChildAt(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();

                        // The banner shows only when the flag was set by the policy URL observer
                        // before the binding request. The flag is cleared here, so a later binding
                        // success without a new request shows no banner.
                        if (PackageAutoSelectFragment.isShowSuccessView(PackageAutoSelectFragment.this)) {
                            setShowSuccessView(PackageAutoSelectFragment.this, false);
                            ((TextView) PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successMessage))
                                    .setText(getResources().getString(ResourceIds.string.binding_verify_success_message));
                            PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog)
                                    .setVisibility(View.VISIBLE);
                            y3.a_2.d().f(1000, TimeUnit.MILLISECONDS)
                                    .m(MainThreadScheduler.get())
                                    .p(new RunnableAction() {
                                        @Override
                                        public void run() throws Exception {
                                            PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog)
                                                    .setVisibility(View.GONE);
                                        }
                                    });
                        }

                        // Reset so the binding success is handled only once.
                        PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        break;
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL:
                        // A failed binding clears the flag, so a later success from another path
                        // shows no banner.
                        setShowSuccessView(PackageAutoSelectFragment.this, false);
                        break;
                }
            }
        });

        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case 401:
                            break;
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }

                            break;
                        // Codes 1701 to 1704 and 1007 share one message, with the code formatted
                        // into it.
                        case 1701:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1701));
                            break;
                        case 1702:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1702));
                            break;
                        case 1703:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1703));
                            break;
                        case 1704:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1704));
                            break;
                        // Code 1705 replaces any open dialog with a wrong level message instead of
                        // the shared one.
                        case 1705:
                            if (dialog != null) {
                                if(dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .g(getResources().getString(ResourceIds.string.member_binding_fail_wrong_level_message))
                                    .q(ResourceIds.string.common_confirm)
                                    .a();
                            dialog.show();
                            break;
                        case 1007:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1007));
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Cleared after handling so the error is not shown again on re-observe.
                    PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (memberBindingRequestDataDto == null) {
                    return;
                }

                // The binding request data fills the row at bindingPlanIndex with description,
                // input hints and policy URL. It then opens that row's verify inputs.
                PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                pricingPlanDto.description = memberBindingRequestDataDto.description;
                pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
                PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();

                // Reset so the same request data is applied only once.
                PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).resetMemberBindingRequestData();
            }
        });

        //member view model observe
        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case 401:
                            break;
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }

                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    PackageAutoSelectFragment.getMemberViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == null) {
                    return;
                }

                // The flag must be set before the request goes out, so that
                // DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS finds it true and shows the success
                // banner.
                PackageAutoSelectFragment.setShowSuccessView(PackageAutoSelectFragment.this, true);
                // Verification info is requested for the current event's program using the policy
                // URL that was received.
                bindingViewModel.getVerifyInfoBeforeBinding(s, viewModel.getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).programId);

                // Reset so a URL starts one binding request only.
                viewModel.resetPolicyUrl();
            }
        });

        viewModel.getIsSaleStartedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSaleStarted) {
                if (isSaleStarted == null) {
                    return;
                }
                // Any exception while evaluating leaves the presale and sold-out layout as it was.
                try {
                    // Sold out means the section list the event uses is null or empty. Multiple
                    // parent seating charts use groupSections; others use the default valid
                    // sections.
                    boolean isSoldOut = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart ?
                            (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).groupSections == null || PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).groupSections.isEmpty()) :
                            (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).getDefaultValidSections(isPreview(PackageAutoSelectFragment.this)) == null || PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).getDefaultValidSections(isPreview(PackageAutoSelectFragment.this)).isEmpty());
                    // The presale message applies only when the event hides seats before sale and
                    // the sale has not started. Sold out is checked first and takes precedence.
                    boolean beforeSale = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).hideSeatsBeforeOnSale && !isSaleStarted;
                    if (isSoldOut) {
                        // Only the sold-out branch hides the title. The presale branch leaves the
                        // title as it was.
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.program_ticket_config_empty_message));
                    } else if (beforeSale) {

                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        // The sale start time is passed as both ends of the duration, so the
                        // message shows a single point in time with its weekday.
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).onSaleStartDateTime.getTime(), PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).onSaleStartDateTime.getTime(), true, null)));
                    } else {
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });

        // auth view model observe
        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }
                // Status 2 is rejected outright. Status 1 is checked against the event date. Any
                // other status opens the verify inputs on the row.
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title), getResources().getString(ResourceIds.string.disability_auth_fail_deprecate_message));
                } else {
                    RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) {
                        // validDate is an ROC calendar date and is converted before comparing.
                        DateTime date = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);

                        // A disability record that is valid only until before the event start is
                        // rejected.
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(date.j(), PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).startDateTime)) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title), getResources().getString(ResourceIds.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            // Once disability passes, the row may still need a coupon check, a
                            // membership lookup or an agent lookup, tried in that order. itemType
                            // becomes 2 for coupon and 1 for binding. The row index is copied to
                            // the matching index field, so the later observer updates this same
                            // row.
                            if (!StringUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                                PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).itemType = 2;
                                PackageAutoSelectFragment.setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this));
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            } else if (pricingPlanDto.membershipCheckId != null) {
                                PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                                PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this));
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (pricingPlanDto.agentCheckId != null) {
                                PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                                PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this));
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();
                                planList.setAdapter(PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this));
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        planList.getChildAt(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            }
                        }
                    } else {
                        // Any other status opens the verify inputs on the row.
                        pricingPlanDto.showVerifyUI = true;
                        PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();
                    }
                }
                // Reset so the same disability result is not applied again.
                PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).resetUserDisabilityInfo();
            }
        });

        authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    // The status is reset before showing the dialog, so the server error is
                    // reported once.
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    // Disability verification succeeded. The row is found by
                    // disabilityAuthPlanIndex, not disabilityAuthInfoPlanIndex, and is then
                    // chained into coupon, membership or agent checks in that order.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        ((TextView) PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successMessage))
                                .setText(getResources().getString(ResourceIds.string.disability_auth_success_message));
                        // The banner is made visible here and set back to GONE by the
                        // RunnableAction below. That action touches views, so it runs on the main
                        // thread scheduler.
                        PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.VISIBLE);
                        y3.a_2.d().f(1000, TimeUnit.MILLISECONDS)
                                .m(MainThreadScheduler.get())
                                .p(new RunnableAction() {
                                    @Override
                                    public void run() throws Exception {
                                        PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.GONE);
                                    }
                                });

                        RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                        PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                        if (!StringUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                            PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).itemType = 2;
                            PackageAutoSelectFragment.setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this));
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        } else if (!StringUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                            PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                            PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this));
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!StringUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                            PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this));
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            PackageAutoSelectFragment.getPlanAdapter2(PackageAutoSelectFragment.this).notifyDataSetChanged();
                            planList.getChildAt(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                        }

                        // Reset so this success is handled only once.
                        PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        break;
                }
            }
        });

        authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {

                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case 1481:
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(ResourceIds.id.packageAutoSelectFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        case 401:
                            break;
                        case 1949:
                            // Code 1949 shows the server's own message under the disability
                            // failure title.
                            showConfirmDialog(getResources().getString(ResourceIds.string.disability_auth_fail_title), errorData.getErrorMessageDto().message);
                            break;
                        case 1951:
                            // A duplicate disability binding shows a dialog with a copy icon.
                            // Tapping it copies a fixed contact address to the clipboard and
                            // confirms with a toast.
                            showConfirmDialog(getResources().getString(ResourceIds.string.disability_auth_fail_duplicate_title), getResources().getString(ResourceIds.string.auth_disablity_duplicate_binding_message), getResources().getDrawable(ResourceIds.mipmap.copy, null), 73, view -> {
                                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("mail", "support@ticketing.example");
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                            });
                            break;
                        default:
                            // Other codes show the server message when there is one, and the
                            // generic error otherwise.
                            if (StringUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            } else {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title), errorData.getErrorMessageDto().message);
                            }
                            break;
                    }
                    PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });
    }
}
