package edu.dalvotix.oa.plus.ticket.pack;

import K0.k_2;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatListDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Seat and plan selection for one event of a ticket package. onCreate wires observers on five
 * activity-scoped view models. Most results are one-shot: each is handled, then reset or cleared.
 * Many handlers edit the plan list inside the plan config dialog through stored plan indexes.
 */
public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

    private PackageViewModel viewModel;
    private MainViewModel mainViewModel;
    private BindingViewModel bindingViewModel;
    private MemberViewModel memberViewModel;
    private AuthViewModel authViewModel;
    private boolean isPreview = false;
    private RecyclerView.ItemDecoration adapterDecoration;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading dialog is shown before any observer is attached. While it is showing,
        // PROCESSING statuses add no busy mask.
        showSeatMapLoadingDialog();
        // The view models are scoped to the activity, so their LiveData state is shared with other
        // fragments of the same activity. That is why the one-shot values are reset after handling
        // here.
        viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        // The preview flag selects which event getCurrentEvent returns and hides the cart icon.
        isPreview = PackageSeatFragmentArgs.fromBundle(getArguments()).getIsPreview();
        // Only the last spacing argument is non-zero: 20 dp in pixels, e.g. 60 px at a density of
        // 3.0.
        adapterDecoration = new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 20));
        initPlanConfigDialog();
        initEventConfigDialog();
        // Observers are bound to the fragment's lifecycle rather than its view's, so they stay
        // registered until the fragment is destroyed.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                if (null == dataStatus) {
                    return;
                }
                // Every status first removes the busy mask. Only PROCESSING puts it back, and only
                // when the seat map loading dialog is absent or hidden, so the two loading
                // indicators are not shown together.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    default:
                        break;
                }
            }
        });
        viewModel.getIsSaleStartedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSaleStarted) {
                if (null == isSaleStarted) {
                    return;
                }
                // An exception anywhere below skips every remaining step of this handler,
                // including the banner, the button visibility and resetSaleStarted.
                try {
                    // URLEncoder applies form encoding, so spaces in the seat-state JSON become
                    // "+" rather than "%20". Only this argument is encoded; the section colour and
                    // cart seat JSON are passed as built.
                    String seatStateJson = URLEncoder.encode(new Gson().toJson(getViewModel(PackageSeatFragment.this)
                            .getSeatStateInfoLiveData().getValue()), "UTF-8");
                    // These are the seats already held in the cart for the event on screen, passed
                    // to the seat map apart from the seat state. Standalone cart events are
                    // collected first, then events inside ticket packages.
                    List<BaseSeatDto> allAviliableSeats = Lists.g();
                    if (null != getMainViewModel(PackageSeatFragment.this).getCartInfoLiveData().getValue()
                            && null != getMainViewModel(PackageSeatFragment.this).getCartInfoLiveData().getValue().events) {
                        for (CartEventDto cartEventDto :
                                getMainViewModel(PackageSeatFragment.this).getCartInfoLiveData().getValue().events) {
                            if (cartEventDto.id.equals(getViewModel(PackageSeatFragment.this)
                                    .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).id)) {
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    // Only items whose floorId, rowId and number all give false
                                    // from k_2.a become seat entries; other items add nothing.
                                    if (!k_2.a(cartTicketDto.floorId)
                                            && !k_2.a(cartTicketDto.rowId)
                                            && !k_2.a(cartTicketDto.number)) {
                                        allAviliableSeats.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                    }
                                }
                            }
                        }
                        for (CartTicketPackageDto cartTicketPackageDto : getMainViewModel(PackageSeatFragment.this)
                                .getCartInfoLiveData().getValue().ticketPackages) {
                            for (CartEventDto cartEventDto : cartTicketPackageDto.events) {
                                if (cartEventDto.id.equals(getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).id)) {
                                    for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                        if (!k_2.a(cartTicketDto.floorId)
                                                && !k_2.a(cartTicketDto.rowId)
                                                && !k_2.a(cartTicketDto.number)) {
                                            // Package items pass a second, section filter. With a
                                            // multiple-parent chart, the item's section name must
                                            // equal the current section's name. Otherwise it must
                                            // equal the name of a section in the "default" group,
                                            // and one entry is added for each section that
                                            // matches.
                                            if (getViewModel(PackageSeatFragment.this)
                                                    .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                                                if (cartTicketDto.sectionName.equals(getViewModel(PackageSeatFragment.this).getCurrentSection().name)) {
                                                    allAviliableSeats.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                                }
                                            } else {
                                                getViewModel(PackageSeatFragment.this)
                                                        .getCurrentEvent(getIsPreview(PackageSeatFragment.this))
                                                        .getSections("default")
                                                        .forEach(sectionDto -> {
                                                            if (cartTicketDto.sectionName.equals(sectionDto.name)) {
                                                                allAviliableSeats.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }

                    String allAvailableSeatsJson = new Gson().toJson(new SeatListDto(allAviliableSeats));
                    // With a multiple-parent chart, the event counts as configured when
                    // groupSections is non-empty. Otherwise it needs a non-empty
                    // getDefaultValidSections for the current preview flag. A false result shows
                    // the empty-config message below.
                    boolean hasValidSections = getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                            ? null != getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).groupSections
                            && !getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).groupSections.isEmpty()
                            : null != getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this))
                            .getDefaultValidSections(getIsPreview(PackageSeatFragment.this))
                            && !getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this))
                            .getDefaultValidSections(getIsPreview(PackageSeatFragment.this)).isEmpty();
                    // seats stay hidden until the sale starts when the event asks for it
                    boolean hideSeats = !isSaleStarted && getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).hideSeatsBeforeOnSale;

                    // Both branches pass the same seat state and cart seats; they differ only in
                    // which sections are coloured. When seats are hidden, an empty list is passed,
                    // so no section is coloured. With a multiple-parent chart, only the current
                    // section is coloured and its id is the last argument. In the other branch,
                    // isMultipleParentSeatingChart is false, so the last argument is null.
                    if (getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                        initSeatMap(getViewModel(PackageSeatFragment.this).getSvgUrlLiveData().getValue(), seatStateJson,
                                getViewModel(PackageSeatFragment.this).getSectionColorJson(hideSeats ? Lists.g()
                                        : Lists.newArrayList(new SectionDto[]{getViewModel(PackageSeatFragment.this).getCurrentSection()})),
                                allAvailableSeatsJson,
                                getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                                        ? getViewModel(PackageSeatFragment.this).getCurrentSection().id : null);
                    } else {
                        initSeatMap(getViewModel(PackageSeatFragment.this).getSvgUrlLiveData().getValue(), seatStateJson,
                                getViewModel(PackageSeatFragment.this).getSectionColorJson(hideSeats ? Lists.g()
                                        : getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(getIsPreview(PackageSeatFragment.this))
                                        .getDefaultValidSections(getIsPreview(PackageSeatFragment.this))),
                                allAvailableSeatsJson,
                                getViewModel(PackageSeatFragment.this)
                                        .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                                        ? getViewModel(PackageSeatFragment.this).getCurrentSection().id : null);
                    }

                    // The empty-config message takes priority over the presale message, and only
                    // the empty-config case hides the banner title. With sections configured and
                    // seats visible, the banner is hidden.
                    if (!hasValidSections) {
                        getBinding(PackageSeatFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(PackageSeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(PackageSeatFragment.this).presaleSoldOutMessage.setText(getResources().getString(R.string.program_ticket_config_empty_message));
                    } else if (hideSeats) {
                        getBinding(PackageSeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        // This branch is reached only when sections exist and seats are hidden.
                        // The package info and its saleStartTime must then be non-null.
                        getBinding(PackageSeatFragment.this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData()
                                        .getValue().saleStartTime.getTime(), getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().saleStartTime.getTime(), true, null)));
                    } else {
                        getBinding(PackageSeatFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                    // addToCart and preSaleInfo are complementary: exactly one is visible,
                    // depending on whether the current event's sale state is PRESALE.
                    getBinding(PackageSeatFragment.this).addToCart.setVisibility(getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                            ? View.GONE : View.VISIBLE);
                    getBinding(PackageSeatFragment.this).preSaleInfo.setVisibility(getViewModel(PackageSeatFragment.this)
                            .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).getSaleState() != OpenArtsUtil.SaleState.PRESALE
                            ? View.GONE : View.VISIBLE);
                    // Resetting the sale flag makes each value one-shot. The null guard at the top
                    // skips the reset value, so the map is built once per new flag.
                    getViewModel(PackageSeatFragment.this).resetSaleStarted();
                } catch (Exception ex) {

                }
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors without a DTO or code are ignored and not cleared.
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        // -1 shows the generic failure dialog unless a confirm dialog is already
                        // open, so repeated failures do not stack dialogs.
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        // 401 produces no dialog in this fragment.
                        case 401:
                            break;
                        case 1910: // 無效的會員
                            // An earlier dialog is dismissed first when dialogSafeToClose allows
                            // it, and only then is the field overwritten.
                            if (null != dialog && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .g(getResources().getString(R.string.purchase_add_seat_fail_not_valid_member))
                                    .q(R.string.common_confirm)
                                    .a();
                            dialog.show();
                            break;
                        case 1481: // 無效的報名會員(需完成會員註冊)
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            // The toast shows the server message either way. Navigation to member
                            // sign-up happens only while safeToNavigation accepts
                            // packageSeatFragment.
                            if (safeToNavigation(R.id.packageSeatFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_packageSeatFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Clearing after handling keeps the same error from being shown again when the
                    // observer becomes active again.
                    getViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // This is the disability info result for the plan at getDisabilityAuthInfoPlanIndex.
        // Status 2 rejects it, status 1 is checked against the event start, and any other status
        // reopens the verify UI.
        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (null == userDisabilityInfoDto) {
                    return;
                }
                if (userDisabilityInfoDto.status == 2) { // 作廢
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.disability_auth_fail_deprecate_message));
                } else {
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    // The disability info is attached to the plan before any check, so it stays on
                    // the plan even when the date check below rejects it.
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) { // 合格
                        // validDate is an ROC calendar date. If it falls before the current
                        // event's startDateTime, an error is shown and the plan is not advanced.
                        V4.b_2 dateTime = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(dateTime.j(), getViewModel(PackageSeatFragment.this)
                                .getCurrentEvent(getIsPreview(PackageSeatFragment.this)).startDateTime)) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                    getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            // After the disability check passes, the plan may still need a coupon
                            // check (itemType 2) or a membership or agent binding (itemType 1).
                            // The coupon check takes precedence over membership, and membership
                            // over agent. The index is handed to that step, and only a plan
                            // needing none of them is verified here.
                            if (!k_2.a(pricingPlanDto.couponCheckId)) {
                                adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).itemType = 2;
                                setVerifyCouponPlanIndex(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this));
                                getViewModel(PackageSeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            } else if (null != pricingPlanDto.membershipCheckId) {
                                adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).itemType = 1;
                                setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this));
                                getViewModel(PackageSeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (null != pricingPlanDto.agentCheckId) {
                                adapter.getData().get(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this)).itemType = 1;
                                setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this));
                                getViewModel(PackageSeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                adapter.notifyDataSetChanged();
                                // Re-setting the adapter forces a fresh layout, and the row's plus
                                // button can only be clicked after that layout. The listener
                                // therefore runs once and then removes itself. getChildAt counts
                                // attached child views, so the plan index must match the row's
                                // position among the rows on screen.
                                planList.setAdapter(adapter);
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    public void onGlobalLayout() {
                                        planList.getChildAt(getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this))
                                                .findViewById(R.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });

                                if (getBinding(PackageSeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                    invokeSetPlanSelected(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this), true);
                                } else {
                                    invokeSetPlanSelected(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this), false);
                                }
                            }
                        }
                    } else {
                        // Any status other than 1 or 2 leaves the plan unverified and shows its
                        // verify input again.
                        pricingPlanDto.showVerifyUI = true;
                        adapter.notifyDataSetChanged();
                    }
                }
                // Reset so the same lookup result is not processed twice.
                getAuthViewModel(PackageSeatFragment.this).resetUserDisabilityInfo();
            }
        });
        authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog opens, so the error is not
                        // delivered a second time.
                        getAuthViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    // The success overlay stays up for 1000 ms before the delayed callback hides
                    // it.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successMessage))
                                .setText(getResources().getString(R.string.disability_auth_success_message));
                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        y3.a_2.d().f(1000L, TimeUnit.MILLISECONDS)
                                .m(A3.a_2.a())
                                .p(new D3.a_2() {
                                    @Override
                                    public void run() throws Exception {
                                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                    }
                                });
                        RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                        // This path reads the plan at getDisabilityAuthPlanIndex and uses the same
                        // coupon, membership, agent order, tested here with k_2.a on all three
                        // ids. The plus button is clicked at once, without waiting for a layout.
                        PricingPlanDto pricingPlanDto = adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                        if (!k_2.a(pricingPlanDto.couponCheckId)) {
                            adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).itemType = 2;
                            setVerifyCouponPlanIndex(PackageSeatFragment.this, getDisabilityAuthPlanIndex(PackageSeatFragment.this));
                            getViewModel(PackageSeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        } else if (!k_2.a(pricingPlanDto.membershipCheckId)) {
                            adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).itemType = 1;
                            setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthPlanIndex(PackageSeatFragment.this));
                            getViewModel(PackageSeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!k_2.a(pricingPlanDto.agentCheckId)) {
                            adapter.getData().get(getDisabilityAuthPlanIndex(PackageSeatFragment.this)).itemType = 1;
                            setBindingPlanIndex(PackageSeatFragment.this, getDisabilityAuthPlanIndex(PackageSeatFragment.this));
                            getViewModel(PackageSeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            adapter.notifyDataSetChanged();
                            planList.getChildAt(getDisabilityAuthPlanIndex(PackageSeatFragment.this))
                                    .findViewById(R.id.plusButton).callOnClick();
                            if (getBinding(PackageSeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                invokeSetPlanSelected(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this), true);
                            } else {
                                invokeSetPlanSelected(PackageSeatFragment.this, getDisabilityAuthInfoPlanIndex(PackageSeatFragment.this), false);
                            }
                        }
                        // Reset so the success status is handled once.
                        getAuthViewModel(PackageSeatFragment.this).resetDataStatus();
                        break;
                    default:
                        break;
                }
            }
        });
        authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        case 1481: // 無效的報名會員(需完成會員註冊)
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.packageSeatFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_packageSeatFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        // 1949 shows the server's own message under the disability failure title.
                        case 1949:
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title),
                                    errorData.getErrorMessageDto().message);
                            break;
                        // 1951 shows a duplicate-binding dialog. Its icon button copies the
                        // support mail address to the clipboard and confirms with a toast.
                        case 1951:
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                    getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                    getResources().getDrawable(R.mipmap.copy, null),
                                    73, view -> {
                                        ClipboardManager clipboard = (ClipboardManager)
                                                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("mail", "support@service.example");
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                    });

                            break;
                        default:
                            // Other codes show the server message when k_2.a gives false for it,
                            // and the default message otherwise.
                            if (k_2.a(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            } else {
                                showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                        errorData.getErrorMessageDto().message);
                            }
                            break;
                    }
                    getAuthViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // This handles the member lookup for the plan at getBindingPlanIndex. When k_2.a holds for
        // the member id, binding request data is fetched: by membershipCheckId when the plan has
        // one, else by the returned agentId. A disabled member, or one outside the validity
        // window, gets an error dialog, and the plan dialog is then rebuilt.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (null == memberDto) {
                    return;
                }
                // Membership validity is compared against the current time in the Asia/Shanghai
                // zone, which is UTC+8 with no daylight saving.
                V4.b_2 now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                if (k_2.a(memberDto.id)) {
                    RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;
                    if (k_2.a(pricingPlanDto.membershipCheckId)) {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                } else {
                    if (memberDto.isDisabled) {
                        showConfirmDialog(null,
                                String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                        // After 1200 ms the plan list is rebuilt from the current section's price
                        // plans and remaining quantity. The plan at the binding index is marked
                        // unverified, the dialog reopens, and -1 clears the selection.
                        y3.a_2.d().f(1200L, TimeUnit.MILLISECONDS).m(A3.a_2.a())
                                .p(new D3.a_2() {
                                    @Override
                                    public void run() throws Exception {
                                        getBinding(PackageSeatFragment.this).plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                        RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                                        SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                                        adapter.setNewData(getViewModel(PackageSeatFragment.this).plansToMultiplePlanItems(getViewModel(PackageSeatFragment.this).getCurrentSection().id,
                                                getViewModel(PackageSeatFragment.this).getCurrentSection().pricePlans,
                                                getViewModel(PackageSeatFragment.this).getCurrentSection().quantity.remainingQuantity));
                                        adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto.verified = false;
                                        adapter.notifyDataSetChanged();
                                        ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.seat))
                                                .setText(getBinding(PackageSeatFragment.this).seat.getText().toString());
                                        // The section colour must be a string Color.parseColor
                                        // accepts, such as "#RRGGBB"; anything else throws
                                        // IllegalArgumentException inside this callback.
                                        GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(getViewModel(PackageSeatFragment.this).getCurrentSection().color))).circleCrop()
                                                .into((ImageView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.sectionColor));
                                        getPlanConfigDialog(PackageSeatFragment.this).show();
                                        invokeSetPlanSelected(PackageSeatFragment.this, -1, false);
                                    }
                                });
                    } else {
                        // The membership counts only when now is past its start and not past its
                        // end.
                        if (OpenArtsUtil.getInstance().isStart(now.j(), memberDto.startDateTime)
                                && !OpenArtsUtil.getInstance().isExpired(now.j(), memberDto.endDateTime)) {
                            RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                            SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                            PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                            y3.a_2.d().f(1200L, TimeUnit.MILLISECONDS).m(A3.a_2.a())
                                    .p(new D3.a_2() {
                                        @Override
                                        public void run() throws Exception {
                                            getBinding(PackageSeatFragment.this).plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                            RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                                            SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                                            adapter.setNewData(getViewModel(PackageSeatFragment.this).plansToMultiplePlanItems(getViewModel(PackageSeatFragment.this).getCurrentSection().id,
                                                    getViewModel(PackageSeatFragment.this).getCurrentSection().pricePlans,
                                                    getViewModel(PackageSeatFragment.this).getCurrentSection().quantity.remainingQuantity));
                                            adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto.verified = false;
                                            adapter.notifyDataSetChanged();
                                            ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.seat))
                                                    .setText(getBinding(PackageSeatFragment.this).seat.getText().toString());
                                            GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(getViewModel(PackageSeatFragment.this).getCurrentSection().color))).circleCrop()
                                                    .into((ImageView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.sectionColor));
                                            getPlanConfigDialog(PackageSeatFragment.this).show();
                                            invokeSetPlanSelected(PackageSeatFragment.this, -1, false);
                                        }
                                    });
                        }
                    }
                }
                // Reset so the member result is handled once; the null guard above skips the reset
                // value.
                getViewModel(PackageSeatFragment.this).resetMember();
            }
        });

        // After a binding is added, the member is looked up again: by agentCheckId when k_2.a
        // gives false for it, otherwise by membershipCheckId. The member observers then decide
        // verification.
        bindingViewModel.getBindingResultLiveData().observe(this, new Observer<BindingResultDto>() {
            @Override
            public void onChanged(BindingResultDto bindingResultDto) {
                if (null != bindingResultDto) {
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    if (k_2.a(pricingPlanDto.agentCheckId)) {
                        getViewModel(PackageSeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                    } else {
                        getViewModel(PackageSeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                    }
                }
            }
        });

        // The busy-mask rule here matches the package status observer. A server error or timeout
        // resets the status before the dialog opens.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMainViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    default:
                        break;
                }
            }
        });
        // A policy URL triggers a policy fetch only when k_2.a gives false for it.
        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String policyUrl) {
                if (!k_2.a(policyUrl)) {
                    getViewModel(PackageSeatFragment.this).getPolicy(policyUrl);
                }
            }
        });
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        // 1481 produces no dialog from this view model, while the package and auth
                        // handlers open member sign-up for it.
                        case 1481:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getMainViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // In preview the cart icon is INVISIBLE, so it keeps its layout space. Otherwise the badge
        // adds the quantities of standalone event items, each package's totalQuantity and the
        // merchandise item quantities. For example, items of 1 and 2 plus a package of 3 give 6. A
        // count of 0 or a null cart hides the badge, and startCountdown still runs for a null
        // cart.
        mainViewModel.getCartInfoLiveData().observe(this, new Observer<CartDto>() {
            @Override
            public void onChanged(CartDto cartDto) {
                if (getIsPreview(PackageSeatFragment.this)) {
                    getBinding(PackageSeatFragment.this).cart.setVisibility(View.INVISIBLE);
                } else {
                    getBinding(PackageSeatFragment.this).cart.setVisibility(View.VISIBLE);
                    startCountdown(cartDto, true, getBinding(PackageSeatFragment.this).cart);
                    int quantity = 0;
                    if (null != cartDto) {
                        for (CartEventDto cartEventDto : cartDto.events) {
                            for (CartTicketDto cartTicketDto :
                                    cartEventDto.cartItems) {
                                quantity += cartTicketDto.quantity;
                            }
                        }
                        if (null != cartDto.ticketPackages && !cartDto.ticketPackages.isEmpty()) {
                            for (CartTicketPackageDto cartTicketPackageDto :
                                    cartDto.ticketPackages) {
                                quantity += cartTicketPackageDto.totalQuantity;
                            }
                        }

                        if (null != cartDto.merchandiseEvents && !cartDto.merchandiseEvents.isEmpty()) {
                            for (CartEventDto cartEventDto : cartDto.merchandiseEvents) {
                                for (CartTicketDto cartTicketDto :
                                        cartEventDto.cartItems) {
                                    quantity += cartTicketDto.quantity;
                                }
                            }
                        }
                        getBinding(PackageSeatFragment.this).itemCount.setText(quantity > 0 ? Integer.toString(quantity) : "");
                        getBinding(PackageSeatFragment.this).itemCount.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        getBinding(PackageSeatFragment.this).itemCount.setText("");
                        getBinding(PackageSeatFragment.this).itemCount.setVisibility(View.GONE);
                    }
                }
            }
        });

        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getBindingViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    // A successful binding verifies the plan and shows the success overlay for
                    // 1000 ms, after which the row at the binding index is clicked. The status is
                    // reset at once so it is not handled again.
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                        PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        adapter.notifyDataSetChanged();
                        ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successMessage))
                                .setText(getResources().getString(R.string.binding_verify_success_message));
                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        y3.a_2.d().f(1000L, TimeUnit.MILLISECONDS)
                                .m(A3.a_2.a())
                                .p(new D3.a_2() {
                                    @Override
                                    public void run() throws Exception {
                                        // getChildAt counts attached child views, so the binding
                                        // index must equal the row's position among them when the
                                        // 1000 ms delay ends.
                                        planList.getChildAt(getBindingPlanIndex(PackageSeatFragment.this)).callOnClick();
                                        getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                    }
                                });
                        getBindingViewModel(PackageSeatFragment.this).resetDataStatus();
                        break;
                    default:
                        break;
                }
            }
        });
        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        // 1007 and 1701 put their own code into the not-valid-member text.
                        case 1007:
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007));
                            break;
                        case 1701:
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1701));
                            break;
                        // 1705 replaces the held dialog with the wrong-level message.
                        case 1705:
                            if (null != dialog && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .g(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                    .q(R.string.common_confirm)
                                    .a();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getBindingViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // The binding request data fills the plan's description, both verify hints and the privacy
        // policy URL, and shows the verify UI. It is reset afterwards so it is applied once.
        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (null == memberBindingRequestDataDto) {
                    return;
                }

                RecyclerView planList = getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.planList);
                SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                pricingPlanDto.description = memberBindingRequestDataDto.description;
                pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
                adapter.notifyDataSetChanged();
                getBindingViewModel(PackageSeatFragment.this).resetMemberBindingRequestData();
            }
        });
        // This is the second observer on the same member LiveData. Here a member inside the
        // validity window also dismisses the plan dialog, when dialogSafeToClose allows it, and
        // applies the selection. A disabled or out-of-window member only gets the error dialog,
        // with no delayed rebuild.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (null == memberDto) {
                    return;
                }
                V4.b_2 now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                if (k_2.a(memberDto.id)) {
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;
                    if (k_2.a(pricingPlanDto.membershipCheckId)) {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        getBindingViewModel(PackageSeatFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                } else {
                    if (memberDto.isDisabled) {
                        showConfirmDialog(null,
                                String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                    } else {
                        if (OpenArtsUtil.getInstance().isStart(now.j(), memberDto.startDateTime)
                                && !OpenArtsUtil.getInstance().isExpired(now.j(), memberDto.endDateTime)) {
                            RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                            SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                            PricingPlanDto pricingPlanDto = adapter.getData().get(getBindingPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            adapter.notifyDataSetChanged();
                            if (dialogSafeToClose(getPlanConfigDialog(PackageSeatFragment.this))) {
                                getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                            }
                            if (getBinding(PackageSeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                invokeSetPlanSelected(PackageSeatFragment.this, getBindingPlanIndex(PackageSeatFragment.this), true);
                            } else {
                                invokeSetPlanSelected(PackageSeatFragment.this, getBindingPlanIndex(PackageSeatFragment.this), false);
                            }
                        } else {
                            showConfirmDialog(null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                        }
                    }
                }
                getViewModel(PackageSeatFragment.this).resetMember();
            }
        });
        // A coupon check result shows the verify input for the plan at getVerifyCouponPlanIndex,
        // with the two code descriptions as hints. It is reset afterwards so it is applied once.
        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (null == couponCheckDto) {
                    return;
                }
                RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                ((MultiplePlanItem) ((SeatPlanAdapter) planList.getAdapter())
                        .getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this))).pricingPlanDto.showVerifyUI = true;
                ((MultiplePlanItem) ((SeatPlanAdapter) planList.getAdapter())
                        .getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this))).pricingPlanDto.verifyHint1
                        = couponCheckDto.firstCodeDescription;
                ((MultiplePlanItem) ((SeatPlanAdapter) planList.getAdapter())
                        .getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this))).pricingPlanDto.verifyHint2
                        = couponCheckDto.secondCodeDescription;
                planList.getAdapter().notifyDataSetChanged();
                getViewModel(PackageSeatFragment.this).resetCouponCheck();
            }
        });
        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (null == couponVerifyResultDto) {
                    return;
                }
                // A passed coupon marks the plan verified and selected and re-sets the adapter;
                // after 1000 ms the row is clicked and the overlay hidden. A failed check replaces
                // the held dialog with the failure message and leaves the plan unchanged.
                if (couponVerifyResultDto.passed) {
                    RecyclerView planList = getPlanConfigDialog(PackageSeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter adapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = adapter.getData().get(getVerifyCouponPlanIndex(PackageSeatFragment.this)).pricingPlanDto;
                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    adapter.notifyDataSetChanged();
                    planList.setAdapter(adapter);
                    ((TextView) getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successMessage))
                            .setText(getResources().getString(R.string.coupon_verify_success_message));
                    getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    y3.a_2.d().f(1000L, TimeUnit.MILLISECONDS)
                            .m(A3.a_2.a())
                            .p(new D3.a_2() {
                                @Override
                                public void run() throws Exception {
                                    planList.getChildAt(getVerifyCouponPlanIndex(PackageSeatFragment.this))
                                            .callOnClick();
                                    getPlanConfigDialogView(PackageSeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                } else {
                    if (null != dialog && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .g(getResources().getString(R.string.puchase_cooupon_verify_fail))
                            .q(R.string.common_confirm)
                            .a();
                    dialog.show();
                }
                getViewModel(PackageSeatFragment.this).resetCouponVerifyResult();
            }
        });

        viewModel.getSeatPreviewLiveData().observe(this, new Observer<SeatPreviewDto>() {
            @Override
            public void onChanged(SeatPreviewDto seatPreviewDto) {
                if (null == seatPreviewDto) {
                    return;
                }
                // Matching is case-sensitive and runs on the whole URL. So "photo.PNG" or
                // "map.png?v=2" go to the external viewer rather than the inline preview. url must
                // be non-null.
                if (seatPreviewDto.url.endsWith(".jpeg")
                        || seatPreviewDto.url.endsWith(".jpg")
                        || seatPreviewDto.url.endsWith(".png")
                        || seatPreviewDto.url.endsWith(".svg")
                        || seatPreviewDto.url.endsWith(".tiff")
                        || seatPreviewDto.url.endsWith(".webp")
                        || seatPreviewDto.url.endsWith(".gif")
                        || seatPreviewDto.url.endsWith(".jpe")
                        || seatPreviewDto.url.endsWith(".jif")
                        || seatPreviewDto.url.endsWith(".jfif")) {
                    GlideApp.with((Context) mContext).load(seatPreviewDto.url).into(getBinding(PackageSeatFragment.this).previewImage);
                    getBinding(PackageSeatFragment.this).previewLayout.setVisibility(View.VISIBLE);
                } else {
                    // Any other URL is handed to ACTION_VIEW, to open in whichever app handles it.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(seatPreviewDto.url));
                    startActivity(intent);
                }
            }
        });
        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        if (null == getSeatMapLoadingDialog(PackageSeatFragment.this)
                                || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                            showBusyMask();
                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMemberViewModel(PackageSeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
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
                if (null != errorData && null != errorData.getErrorMessageDto()
                        && null != errorData.getErrorMessageDto().code) {
                    switch (errorData.getErrorMessageDto().code) {
                        case -1:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getMemberViewModel(PackageSeatFragment.this).clearErrorMessage();
                }
            }
        });
        // A policy opens the inline privacy panel; the plan dialog is dismissed before the panel
        // becomes visible.
        memberViewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto policyDto) {
                if (null == policyDto) {
                    return;
                }
                setShowPolicy(PackageSeatFragment.this, true);
                getBinding(PackageSeatFragment.this).privacyPolicy.title.setText(getResources().getString(R.string.auth_agree_privacy));
                getBinding(PackageSeatFragment.this).privacyPolicy.content.loadDataWithBaseURL("",
                        policyDto.content, "text/html", "UTF-8", "");
                getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                getBinding(PackageSeatFragment.this).privacyPolicy.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

}
