package edu.dalvotix.oa.plus.ticket.pack;

import K0.k_2;

import V4.b_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.common.collect.Lists;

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
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.program.AddCartFailAdapter;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * 套票套票選擇頁
 */

public class PackageFragment extends BaseCartFragment {
    private MainViewModel mainViewModel = null;
    private MemberViewModel memberViewModel = null;
    private BindingViewModel bindingViewModel = null;
    private AuthViewModel authViewModel = null;
    private PackageViewModel viewModel = null;
    private MaterialDialog policyDialog = null;
    private boolean isPreview = false;

    private RecyclerView.ItemDecoration adapterDecoration = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.adapterDecoration = new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext,20));
        // Preview mode is read once from the arguments and later decides whether checkout is
        // offered and whether the cart is shown.
        this.isPreview = PackageFragmentArgs.fromBundle(getArguments()).getIsPreview();
        // The view models are scoped to the activity, so they are shared with the other fragments
        // of that activity and keep their values after this fragment is gone.
        this.viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        this.mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        this.memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        this.bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        this.authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        // Observers use the fragment as lifecycle owner. Registered in onCreate, they stay until
        // the fragment itself is destroyed, not just its view.
        this.viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Every status first clears the busy mask. The processing case puts it back, so
                // the mask never stays up once another status arrives.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_PROCESSING_WITH_GIF: {
                        showAddCartGif();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        // The status is reset before the dialog opens, so the same error is not
                        // delivered again when this observer becomes active once more.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeConfirmDialog();

                                // 執行重新登入 & 抓個人資訊
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void signInSuccess(String type) {
                                        // A retry after sign-in reuses the count field's text,
                                        // parsed as an int, in the first branch. The other branch
                                        // asks for the package with a null count.
                                        if (!k_2.a(binding.countInput.getText().toString())) {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                                        } else {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);
                                        }
                                    }

                                    @Override
                                    public void signOutSuccess() {

                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        // If the cached sign-in fails, the package is loaded
                                        // through the signed-out call instead, so the page still
                                        // gets data.
                                        viewModel.getSignOutPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId());
                                    }

                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {

                                    }

                                    @Override
                                    public void signOutFail(Exception exception) {

                                    }
                                }).signInByCache(mContext);
                            }
                        });
                        break;
                    }
                    case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT: {
                        viewModel.resetDataStatus();
                        delayCloseBusyDialog(5);
                        break;
                    }
                    case DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_SUCCESS: {
                        viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);

                        // Both config dialogs are closed before navigating, so neither is left
                        // showing over the cart.
                        if (dialogSafeToClose(ticketConfigDialog)) {
                            ticketConfigDialog.dismiss();
                        }
                        if (dialogSafeToClose(eventConfigDialog)) {
                            eventConfigDialog.dismiss();
                        }
                        viewModel.setCurrentVenueIndex(0);
                        viewModel.resetChoice();

                        // Navigation runs only while the fragment is added and the NavController
                        // still sits on this destination. Navigation throws when an action is not
                        // valid from the current destination.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            // 一律導向購物車
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null,null).build();
                            getNavController().navigate(R.id.action_packageFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        this.viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(final BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors without a DTO or a code are ignored, and the return skips
                // clearErrorMessage.
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    // 401 is handled silently here.
                    case 401: {
                        break;
                    }
                    case -1: {
                        // The generic failure dialog is not stacked on top of a confirm dialog
                        // that is already showing.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case 1481: {
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        if (safeToNavigation(R.id.packageFragment)) {
                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("","","").build();
                            getNavController().navigate(R.id.action_packageFragment_to_memberAttributeSignUpFragment, args.toBundle());
                        }
                        break;
                    }
                    case 1007: {
                        // The previous dialog is dismissed before the field is replaced; otherwise
                        // it would stay on screen with no reference left to close it.
                        if (dialog != null) {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }
                        dialog = new MaterialDialog.Builder(mContext).g(getResources().getString(R.string.common_error_item_not_found)).q(R.string.common_confirm).p(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (isAdded()) {
                                    // Confirming the not-found dialog pops back, but only while
                                    // the fragment is still added.
                                    getNavController().popBackStack();
                                }
                            }
                        }).a();
                        dialog.show();
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                        break;
                    }
                }
                // The handled error is cleared so the same value is not handled again when the
                // observer is reattached.
                viewModel.clearErrorMessage();
            }
        });
        this.viewModel.getPackageInfoListLiveData().observe(this, new Observer<PackageInfoDto>() {
            @Override
            public void onChanged(PackageInfoDto packageInfoDto) {
                if (packageInfoDto == null) {
                    return;
                }
                binding.packageType.setText(viewModel.getPackageName());
                // String.replace with an empty target inserts the replacement before every
                // character and at the end, so "AB" becomes "_A_B_"; the type suffix is appended
                // after that.
                binding.packageType.setContentDescription(viewModel.getPackageName().replace("", "_") + getResources().getString(R.string.description_ticket_package_type));
                String price = null;
                // The price label follows a fixed order: coupon check, membership check, agent
                // check, disability auth, then the calculated amount. Only the last branch formats
                // a real amount; the others put a verification prompt where the amount would go.
                // The agent branch reuses the membership prompt.
                if (packageInfoDto.couponCheckId != null) {
                    price = String.format(getResources().getString(R.string.currency_type) + getResources().getString(R.string.payment_currency_unit) + getResources().getString(R.string.payment_total), getResources().getString(R.string.coupon_verify));
                } else if (packageInfoDto.membershipCheckId != null) {
                    price = String.format(getResources().getString(R.string.currency_type) + getResources().getString(R.string.payment_currency_unit) + getResources().getString(R.string.payment_total), getResources().getString(R.string.membership_verify));
                } else if (packageInfoDto.agentCheckId != null) {
                    price = String.format(getResources().getString(R.string.currency_type) + getResources().getString(R.string.payment_currency_unit) + getResources().getString(R.string.payment_total), getResources().getString(R.string.membership_verify));
                } else if (packageInfoDto.disabilityAuthId != null) {
                    price = String.format(getResources().getString(R.string.currency_type) + getResources().getString(R.string.payment_currency_unit) + getResources().getString(R.string.payment_total), getResources().getString(R.string.disability_auth_verify_title));
                } else {
                    price = String.format(getResources().getString(R.string.currency_type) + getResources().getString(R.string.payment_currency_unit) + getResources().getString(R.string.payment_total), OpenArtsUtil.getInstance().formatMoneyString(packageInfoDto.calculatedAmount));
                }
                // && binds tighter than ||, so this reads isPreview || (canCheckOut != null &&
                // canCheckOut). Outside preview, a null canCheckOut hides the button and shows the
                // notice area with the same price text.
                if (isPreview || packageInfoDto.canCheckOut != null && packageInfoDto.canCheckOut) {
                    binding.noticeArea.setVisibility(View.GONE);
                    binding.nextButton.setVisibility(View.VISIBLE);
                    binding.nextButton.setText(price); 
                } else {
                    binding.noticeArea.setVisibility(View.VISIBLE);
                    binding.nextButton.setVisibility(View.GONE);
                    binding.noticeText.setText(price);
                }
                // The first package info creates the section adapter, the plan adapter and the
                // ticket dialog before filling in data. Later updates only replace the section
                // data.
                if (sectionAdapter != null) {
                    sectionAdapter.setNewData(packageInfoDto.itemGroups);
                } else {
                    initSectionAdapter();
                    initPlanAdapter();
                    initTicketConfigDialog();

                    sectionAdapter.setNewData(packageInfoDto.itemGroups);
                }
            }
        });
        this.viewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                if (programDto == null) {
                    return;
                }
                // Each program update builds the add-cart-fail and event-config dialogs again, so
                // the event dialog reflects the newest program.
                initAddCartFailDialog();
                initEventConfigDialog();

                if (programDto.eventVenues != null && !programDto.eventVenues.isEmpty()) {
                    TagGroup venueListNavigationBar = eventConfigDialogView.findViewById(R.id.venueList);
                    // Clicking the tag at the stored venue index restores the last chosen venue.
                    // The length and null checks skip this when there are no tags or nothing at
                    // that index.
                    if (venueListNavigationBar.getTags().length > 0 && venueListNavigationBar.getTagAt(viewModel.getCurrentVenueIndex()) != null) {
                        venueListNavigationBar.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
                    }
                }
                eventConfigDialog.show();

                // Departments 0 and 2 use event wording and show the venue address. Departments 1
                // and 3 use product wording and hide it. Any other value leaves the labels
                // unchanged.
                switch (programDto.departmentId) {
                    case 0:
                    case 2: {
                        ((TextView) eventConfigDialog.findViewById(R.id.title)).setText(getResources().getString(R.string.event_config_dialog_title));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectVenueTitle)).setText(getResources().getString(R.string.event_config_dialog_select_venue_title));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectEvent)).setText(getResources().getString(R.string.program_config_ticket_select_event));
                        ((TextView) eventConfigDialog.findViewById(R.id.ticketConfigSelectEvent)).setText(getResources().getString(R.string.program_config_ticket_select_event));
                        eventConfigDialog.findViewById(R.id.venueAddressLayout).setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1:
                    case 3: {
                        ((TextView) eventConfigDialog.findViewById(R.id.title)).setText(getResources().getString(R.string.product_info_title));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectVenueTitle)).setText(getResources().getString(R.string.product_select_type));
                        ((TextView) eventConfigDialog.findViewById(R.id.selectEvent)).setText(getResources().getString(R.string.product_config_select_product));
                        ((TextView) eventConfigDialog.findViewById(R.id.ticketConfigSelectEvent)).setText(getResources().getString(R.string.product_config_select_product));
                        eventConfigDialog.findViewById(R.id.venueAddressLayout).setVisibility(View.GONE);
                        break;
                    }
                }
            }
        });
        this.viewModel.getAddCartResultLiveData().observe(this, new Observer<List<AddCartResultDto>>() {
            @Override
            public void onChanged(List<AddCartResultDto> addCartResultDtos) {
                if (addCartResultDtos == null) {
                    return;
                }
                 //update cart info
                mainViewModel.getCartBriefInfo();

                List<AddCartResultDto> addCartFailList = Lists.g();
                for (AddCartResultDto addCartResultDto: addCartResultDtos) {
                    if (!addCartResultDto.isSuccess) {
                        addCartFailList.add(addCartResultDto);
                        break;
                    }
                }

                if (!addCartFailList.isEmpty()) {
                    boolean separateCheckout = false;
                    // This scans the LiveData's current value, the same list this callback
                    // received. The first result with error code 1564 opens the separate-checkout
                    // dialog and stops the scan.
                    for (AddCartResultDto addCartResultDto : viewModel.getAddCartResultLiveData().getValue()) {
                        if (addCartResultDto.errorCode == 1564) {
                            separateCheckout = true;
                            showConfirmCancelDialog(getResources().getString(R.string.add_cart_fail_title), getResources().getString(R.string.add_cart_fail_message_separate_checkout), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeConfirmCancelDialog();
                                    if (dialogSafeToClose(ticketConfigDialog)) {
                                        ticketConfigDialog.dismiss();
                                    }
                                    CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null,null).build();
                                    getNavController().navigate(R.id.action_packageFragment_to_cartFragment, cartFragmentArgs.toBundle());
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    closeConfirmCancelDialog();
                                }
                            });
                            break;
                        }
                    }
                    // 無須分開結帳時顯示加入失敗清單
                    if (!separateCheckout) {
                        ((AddCartFailAdapter) ((RecyclerView) addCartFailDialog.findViewById(R.id.failList)).getAdapter()).setNewData(addCartFailList);
                        addCartFailDialog.show();
                    }
                    //重置已填資料
                    //將驗證碼/證號重複綁定需重行驗證
                    List<MultiplePlanItem> planItemList = planAdapter.getData();
                    // Only plans whose keepVerify is explicitly false lose their inputs,
                    // verification, selection and count. A null keepVerify leaves the plan as it
                    // was.
                    for (MultiplePlanItem planItem : planItemList) {
                        if (planItem.pricingPlanDto.keepVerify != null && !planItem.pricingPlanDto.keepVerify) {
                            planItem.pricingPlanDto.input1 = null;
                            planItem.pricingPlanDto.input2 = null;
                            planItem.pricingPlanDto.selected = false;
                            planItem.pricingPlanDto.couponVerifyDto = null;
                            planItem.pricingPlanDto.verified = false;
                            planItem.pricingPlanDto.showVerifyUI = false;
                            planItem.pricingPlanDto.selectCount = 0;
                            planItem.pricingPlanDto.memberEcouponAvailable = 2;
                        }
                    }
                    planAdapter.notifyDataSetChanged();

                    // A ticket dialog that is still open is rebuilt from the current section's
                    // valid plans and remaining quantity. The selection is dropped so it matches
                    // the reset plans, and the summary is then recomputed.
                    if (ticketConfigDialog.isShowing()) {
                        initTicketConfigDialog(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), viewModel.getCurrentSection().quantity.remainingQuantity);
                        selectedPlans.clear();
                    }
                    updateSummary();

                } else {
                    // On full success the dialogs close, package info is fetched again with a null
                    // count, and the venue index and choice are reset, so the next selection
                    // starts from the first venue.
                    if (dialogSafeToClose(ticketConfigDialog)) {
                        ticketConfigDialog.dismiss();
                    }
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);

                    if (dialogSafeToClose(eventConfigDialog)) {
                        eventConfigDialog.dismiss();
                    }
                    viewModel.setCurrentVenueIndex(0);
                    viewModel.resetChoice();
                }
            }
        });
        this.viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (couponCheckDto == null) {
                    return;
                }
                RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                //顯示驗證輸入框
                PricingPlanDto pricingPlanDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                pricingPlanDto.verifyHint1 = couponCheckDto.firstCodeDescription;
                pricingPlanDto.verifyHint2 = couponCheckDto.secondCodeDescription;
                pricingPlanDto.showVerifyUI = true;
                planAdapter.notifyDataSetChanged();
                // The check is reset after it is used, so a later redelivery does not reopen the
                // inputs.
                viewModel.resetCouponCheck();
            }
        });
        this.viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (couponVerifyResultDto == null) {
                    return;
                }
                // A passed coupon marks the plan verified and selected, then presses its plus
                // button once the list has laid out.
                if (couponVerifyResultDto.passed) {
                    final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                    //若通過驗證，將該quantity item選取
                    PricingPlanDto pricingPlanDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    planAdapter.notifyDataSetChanged();
                    // The adapter is set again so the list lays out afresh and the global layout
                    // listener below fires.
                    planList.setAdapter(planAdapter);

                    // The click waits for the next global layout after setAdapter, so the row's
                    // child view exists before its plus button is pressed. The listener removes
                    // itself so the click happens once, not on every later layout.
                    planList.getViewTreeObserver()  
                            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {  
                                @Override  
                                public void onGlobalLayout() {  
                                    // getChildAt counts the RecyclerView's attached child views,
                                    // and the same number is used here as the adapter index of the
                                    // verified plan.
                                    planList.getChildAt(verifyCouponPlanIndex).findViewById(R.id.plusButton).callOnClick();
                                    planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }  
                            });

                    ((TextView) ticketConfigDialogView.findViewById(R.id.successMessage)).setText(getResources().getString(R.string.coupon_verify_success_message));
                    ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    // The run body hides the success banner again, so it shows only until this
                    // callback runs.
                    y3.a_2.d().f(1000L, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                        }
                    });
                } else {
                    // A failed verification replaces any open dialog with the failure message. The
                    // plan keeps its current state.
                    if (dialog != null) {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    }
                    dialog = new MaterialDialog.Builder(mContext).g(getResources().getString(R.string.puchase_cooupon_verify_fail)).q(R.string.common_confirm).a();
                    dialog.show();
                }
                viewModel.resetCouponVerifyResult();
            }
        });
        this.viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (url == null) {
                    return;
                }
                // Only URLs that URLUtil accepts are opened with ACTION_VIEW. Anything else shows
                // a toast instead of starting an activity.
                if (URLUtil.isValidUrl(url)) {
                    Intent intent;
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.disability_auth_policy_not_valid_message), Toast.LENGTH_SHORT).show();
                }

                // The URL is reset so returning to this screen does not open the same page again.
                viewModel.resetPolicyUrl();
            }
        });

        //資格綁定
        this.bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            // Binding status is handled like package status, but the server-error case first
            // closes any open confirm dialog, so two dialogs are not left stacked.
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
                        bindingViewModel.resetDataStatus();
                        closeConfirmDialog();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 執行重新登入 & 抓個人資訊
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {

                                    @Override
                                    public void signInSuccess(String type) {
                                        //執行取得成員資訊 & 活動資訊
                                        if (!k_2.a(binding.countInput.getText().toString())) {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                                        } else {
                                            viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);
                                        }
                                    }

                                    @Override
                                    public void signOutSuccess() {

                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        //執行取得成員資訊 & 活動資訊
                                        viewModel.getSignOutPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId());
                                    }

                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {

                                    }

                                    @Override
                                    public void signOutFail(Exception exception) {

                                    }
                                }).signInByCache(mContext);
                            }
                        });
                        break;
                    }
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS: {
                        // 將綁定的身分證明選為已選選項
                        final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                        // bindingPlanIndex must point at the plan that started the binding. That
                        // plan is marked verified and then gets one quantity through its plus
                        // button.
                        PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        planAdapter.notifyDataSetChanged();
                        // Unlike the other verify paths, the plus button is clicked straight away,
                        // without waiting for a layout pass after notifyDataSetChanged.
                        planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton).callOnClick();

                        // showSuccessView is a one-shot flag. It is cleared here on success and on
                        // failure, so each request shows the banner at most once.
                        if (showSuccessView) {
                            showSuccessView = false;
                            ((TextView) ticketConfigDialogView.findViewById(R.id.successMessage)).setText(getResources().getString(R.string.binding_verify_success_message));
                            ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                            y3.a_2.d().f(1000L, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                                @Override
                                public void run() throws Exception {
                                    ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                        }
                        // The status is reset only after the plan has been updated, so the success
                        // is not applied twice.
                        bindingViewModel.resetDataStatus();
                        break;
                    }
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL: {
                        showSuccessView = false;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        this.bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(final BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    case 401: {
                        break;
                    }
                    case -1: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case 1007: {
                        // Codes 1007 and 1701 to 1704 share one message, with the numeric code
                        // formatted into it.
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case 1701: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case 1702: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case 1703: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case 1704: {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorData.getErrorMessageDto().code));
                        break;
                    }
                    case 1705: {
                        // 1705 replaces any open dialog with a wrong-level message. The old dialog
                        // is dismissed first, as in the other replace paths.
                        if (dialog != null) {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }
                        dialog = new MaterialDialog.Builder(mContext).g(getResources().getString(R.string.member_binding_fail_wrong_level_message)).q(R.string.common_confirm).a();
                        dialog.show();
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                        break;
                    }
                }
                bindingViewModel.clearErrorMessage();
            }
        });
        this.viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (memberDto == null) {
                    return;
                }
                // "now" is taken in the Asia/Shanghai zone (UTC+8, no daylight saving) and
                // compared with the membership start and end times below.
                b_2 now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

                if (k_2.a(memberDto.id)) {
                    RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;
                    // The result of the membershipCheckId test decides whether binding request
                    // data is fetched by the member's agent id or by the plan's membership check
                    // id.
                    if (k_2.a(pricingPlanDto.membershipCheckId)) {
                        bindingViewModel.getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        bindingViewModel.getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }

                } else {
                    if (memberDto.isDisabled) {
                        // 1533 and 1534 are formatted into the same not-valid message, so the user
                        // can tell the disabled case from the out-of-date-range case.
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                    } else if (OpenArtsUtil.getInstance().isStart(now.j(), memberDto.startDateTime) && !OpenArtsUtil.getInstance().isExpired(now.j(), memberDto.endDateTime)) {
                        //驗證綁定資格
                        // 驗證成功，將該綁定的票種選為已選選項
                        final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                        PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        pricingPlanDto.selected = true;
                        planAdapter.notifyDataSetChanged();

                        planList.getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                    } else {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                        // 資格錯誤
                    }
                }
                // The member is reset after handling, so the same result is not applied again.
                viewModel.resetMember();
            }
        });
        this.bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (memberBindingRequestDataDto == null) {
                    return;
                }

                //顯示驗證輸入框
                PricingPlanDto pricingPlanDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                pricingPlanDto.description = memberBindingRequestDataDto.description;
                pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
                planAdapter.notifyDataSetChanged();
                bindingViewModel.resetMemberBindingRequestData();
            }
        });

        //身心障礙身分驗證
        this.authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            // Status 2 stops with the deprecated-card message and leaves the plan untouched.
            // Status 1 checks the dates. Any other status opens the verify inputs on the plan.
            @Override
            public void onChanged(final UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }

                // 已廢卡
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_deprecate_message));
                } else {
                    final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto pricingPlanDto = planAdapter.getData().get(disabilityAuthInfoPlanIndex).pricingPlanDto;
                    // The disability info is stored on the plan before any further check, so later
                    // steps for this row can read it.
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;

                    if (userDisabilityInfoDto.status == 1) {
                        b_2 disabilityAuthDateTime = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        // 檢查活動日期有無超過身心障礙證明期限
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(disabilityAuthDateTime.j(), viewModel.getCurrentEvent(isPreview).startDateTime)) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            // 驗證 coupon ID
                            if (!k_2.a(pricingPlanDto.couponCheckId)) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 2;
                                // The plan position is copied into the index read by the
                                // coupon-check observer, so its result is written to this same
                                // row. itemType 2 marks the row for coupon input.
                                verifyCouponPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                                // 驗證綁定ID  
                            } else if (pricingPlanDto.membershipCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                // The plan position is copied into bindingPlanIndex, so the member
                                // and binding observers update this same row. itemType 1 marks the
                                // row for binding input.
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (pricingPlanDto.agentCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {
                                // With no coupon, membership or agent check, the plan is selected
                                // directly and given one quantity after the next layout.
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                planAdapter.notifyDataSetChanged();
                                planList.setAdapter(planAdapter);

                                planList.getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                planList.getChildAt(disabilityAuthInfoPlanIndex).findViewById(R.id.plusButton).callOnClick();
                                                planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            }
                                        });
                            }
                        }
                    } else {
                        pricingPlanDto.showVerifyUI = true;
                        planAdapter.notifyDataSetChanged();
                    }
                }
                // The disability info is reset so the same result is not handled twice.
                authViewModel.resetUserDisabilityInfo();
            }
        });
        this.authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
                        authViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    // After the disability proof is verified, the plan at disabilityAuthPlanIndex
                    // goes through the same coupon, membership, agent or direct-select order as
                    // the info path above.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS: {
                        // 驗證身心障礙證明成功
                        ((TextView) ticketConfigDialogView.findViewById(R.id.successMessage)).setText(getResources().getString(R.string.disability_auth_success_message));
                        ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        y3.a_2.d().f(1000L, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                            @Override
                            public void run() throws Exception {
                                ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                            }
                        });

                        final RecyclerView planList = (RecyclerView) ticketConfigDialogView.findViewById(R.id.planList);

                        PricingPlanDto pricingPlanDto = planAdapter.getData().get(disabilityAuthPlanIndex).pricingPlanDto;
                        // 驗證 coupon ID  
                        if (!k_2.a(pricingPlanDto.couponCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 2;
                            verifyCouponPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                            // 驗證綁定ID  
                        } else if (!k_2.a(pricingPlanDto.membershipCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!k_2.a(pricingPlanDto.agentCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            planAdapter.notifyDataSetChanged();
                            planList.getChildAt(disabilityAuthPlanIndex).findViewById(R.id.plusButton).callOnClick();
                        }
                        // The status is reset after the chain has started, so the success is not
                        // replayed.
                        authViewModel.resetDataStatus();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
        this.authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(final BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    case 401: {
                        break;
                    }
                    case -1: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case 1481: {
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        if (safeToNavigation(R.id.packageFragment)) {
                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("","","").build();
                            getNavController().navigate(R.id.action_packageFragment_to_memberAttributeSignUpFragment, args.toBundle());
                        }
                        break;
                    }
                    // 1949 shows the server's own message under the disability-fail title.
                    case 1949: {
                        showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title), errorData.getErrorMessageDto().message);
                        break;
                    }
                    case 1951: {
                        // 1951 opens the duplicate-binding dialog. Its extra button copies the
                        // service mail address to the clipboard.
                        showConfirmDialog(getResources().getString(R.string.disability_auth_fail_duplicate_title), getResources().getString(R.string.auth_disablity_duplicate_binding_message), getResources().getDrawable(R.mipmap.copy, null), 73, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("mail", "service@mail.example"));
                                Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    }
                    default: {
                        // Any other code shows the generic message in the first branch. Otherwise
                        // the server's message is shown under the common error title.
                        if (k_2.a(errorData.getErrorMessageDto().message)) {
                            showDefaultErrorMessage();
                        } else {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), errorData.getErrorMessageDto().message);
                        }
                        break;
                    }
                }
                authViewModel.clearErrorMessage();
            }
        });
        this.mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // In preview the cart is made INVISIBLE, not GONE, so it keeps its space in the
                // layout, and no countdown or count is shown.
                if (isPreview) {
                    binding.cart.setVisibility(View.INVISIBLE);
                    return;
                }
                // A present cart brief starts the countdown and sets the item count. A null brief
                // only updates the accessibility description.
                if (cartBriefDto != null) {
                    startCountdown(cartBriefDto,true, binding.cart);
                    setItemCount(cartBriefDto,binding.itemCount);
                } else {
                    binding.cart.setContentDescription(getResources().getString(R.string.description_cart_empty));
                    binding.cart.setContentDescription(getResources().getString(R.string.description_cart_empty));
                }
            }
        });

        // The adapters and ticket dialog are created here, before any data arrives, because
        // several observers read planAdapter and ticketConfigDialogView directly.
        initSectionAdapter();
        initPlanAdapter();
        initTicketConfigDialog();

        // The policy dialog is built once from a custom view. Its confirm button closes it only
        // when dialogSafeToClose allows it.
        policyDialog = new MaterialDialog.Builder(mContext).h(R.layout.policy_dialog, false).a();
        policyDialog.j().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSafeToClose(policyDialog)) {
                    policyDialog.dismiss();
                }
            }
        });
    }

}
