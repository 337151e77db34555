package edu.dalvotix.oa.plus.ticket.seat;

import text.StringUtils;
import time.BaseInstant;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import com.instacart.library.truetime.TrueTime;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Seat selection screen that drives a web seat map and a plan-picking bottom sheet, and replays a
 * cart add that was waiting on sign-in.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private ProgramViewModel viewModel;
    private AuthViewModel authViewModel;
    private MainViewModel mainViewModel;
    private SeatFragBinding binding;
    private ConfirmSelectSeatAdapter confirmSelectSeatAdapter;
    private boolean isPreview = false;
    private List<SeatingItemDto> seatingList = Lists.g();
    private com.google.android.material.bottomsheet.BottomSheetDialog planConfigDialog;
    private Trace readyToSelectTrace;
    private Trace getSeatStateInfoTrace;

    private View planConfigDialogView;
    /**
     * Stays -1 until a plan position is recorded.
     */
    private int bindingPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;

    /**
     * These sign-in flags are read and reset by onResume.
     */
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    private boolean disabilityAuthAfterSignIn = false;

    private MaterialDialog policyDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.seat_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presale refresh when the view goes, and empties the selection so a recreated
        // view starts with no seats.
        stopAutoRefreshTimer();
        seatingList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything after this dereferences the current event, so with none the screen pops back
        // past programFragment (inclusive) and stops.
        if (viewModel.getCurrentEvent(isPreview) == null) {
            getNavController().popBackStack(ResourceIds.id.programFragment, true);
            return;
        }
        // The refresh timer runs only during presale and is keyed to the event's on-sale start
        // time.
        if (viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
            startAutoRefreshTimer(viewModel.getCurrentEvent(isPreview).onSaleStartDateTime);
        }
        mainViewModel.getCartBriefInfo();

        // The flag is consumed here, so a later resume does not reopen the sheet on its own.
        if(viewModel.openTicketConfigDialog || memberAfterSignIn){
            planConfigDialog.show();
            viewModel.openTicketConfigDialog = false;
        }

        if (memberAfterSignIn) {
            // A membership id takes precedence over an agent id. When both are empty, no member
            // lookup is made.
            if (!StringUtils.isEmpty(membershipIdAfterSignIn)) {
                viewModel.getMemberByMembershipId(membershipIdAfterSignIn);
            } else if (!StringUtils.isEmpty(agentIdAfterSignIn)) {
                viewModel.getMemberByAgentId(agentIdAfterSignIn);
            }

            // The zone does not change the instant that toDate() returns, so the filter below uses
            // the device clock. The items themselves are built with TrueTime once it is
            // initialized.
            final BaseInstant currentTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
            List<MultiplePlanItem> multiplePlanItemList = Lists.g();
            for (MultiplePlanItem multiplePlanItem : viewModel.plansToMultiplePlanItems(
                    viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null,
                    viewModel.getCurrentSection().isShowRemain(),
                    TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                // Only plans whose online sale has started are offered. Preview mode keeps every
                // plan.
                if (OpenArtsUtil.getInstance().isStart(currentTime.toDate(), multiplePlanItem.pricingPlanDto.onlineStartTime) || isPreview) {
                    multiplePlanItemList.add(multiplePlanItem);
                }
            }
            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
            planAdapter.setNewData(multiplePlanItemList);
            // bindingPlanIndex indexes the filtered list, not the section's full plan list. It
            // must be a valid index before memberAfterSignIn is set, or get() throws. The
            // left-over -1 throws as well. Clearing verified forces that plan to be verified again
            // for the signed-in member.
            planAdapter.getData().get(bindingPlanIndex).pricingPlanDto.verified = false;
            planAdapter.notifyDataSetChanged();

            ((TextView) planConfigDialogView.findViewById(ResourceIds.id.seat)).setText(binding.seat.getText().toString());
            // Color.parseColor throws IllegalArgumentException on an unrecognised string, so the
            // section colour must be a parseable value such as "#RRGGBB".
            GlideApp.with(mContext)
                    .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                    .circleCrop()
                    .into(((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor)));

            planConfigDialog.show();
            // Reset only after the sheet is rebuilt, so this refresh runs once per sign-in.
            memberAfterSignIn = false;
        }


        if(viewModel.openTicketConfigDialog || disabilityAuthAfterSignIn){
            planConfigDialog.show();
            viewModel.openTicketConfigDialog = false;
        }
        if(disabilityAuthAfterSignIn){
            authViewModel.getUserDisabilityInfo();
            final BaseInstant currentTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
            List<MultiplePlanItem> multiplePlanItemList = Lists.g();
            for (MultiplePlanItem multiplePlanItem : viewModel.plansToMultiplePlanItems(
                    viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null,
                    viewModel.getCurrentSection().isShowRemain(),
                    TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                if (OpenArtsUtil.getInstance().isStart(currentTime.toDate(), multiplePlanItem.pricingPlanDto.onlineStartTime) || isPreview) {
                    multiplePlanItemList.add(multiplePlanItem);
                }
            }
            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
            planAdapter.setNewData(multiplePlanItemList);
            // disabilityAuthInfoPlanIndex has the same rule as bindingPlanIndex: it must be a
            // valid index into the filtered list, and -1 throws.
            planAdapter.getData().get(disabilityAuthInfoPlanIndex).pricingPlanDto.verified = false;
            planAdapter.notifyDataSetChanged();

            ((TextView) planConfigDialogView.findViewById(ResourceIds.id.seat)).setText(binding.seat.getText().toString());
            GlideApp.with(mContext)
                    .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                    .circleCrop()
                    .into(((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor)));

            planConfigDialog.show();
            // Reset only after the sheet is rebuilt, so this refresh runs once per disability
            // authorisation.
            disabilityAuthAfterSignIn = false;
        }

        if (viewModel.getCurrentEvent(isPreview) == null) {
            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
            return;
        } else {
            // The binding is recreated with the view, but the adapter outlives it, so it is
            // attached again to the new list.
            if (confirmSelectSeatAdapter != null) {
                binding.confirmList.setAdapter(confirmSelectSeatAdapter);
                binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
            }
            mainViewModel.getCartInfo();
            // Multi-parent charts load state for the current section's parent chart. Otherwise the
            // whole event is loaded with a null chart id. This path passes true, while
            // onViewCreated passes false.
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, String.valueOf(viewModel.getCurrentSection().parentSeatingChartId), true);
            } else {
                viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
            }
            updateSummarize();
            // INVISIBLE keeps the info layout's space when nothing is selected. The notice uses
            // GONE.
            binding.selectInfoLayout.setVisibility(seatingList.isEmpty()? View.INVISIBLE: View.VISIBLE);
            binding.unSelectableNotice.setVisibility(seatingList.isEmpty()? View.VISIBLE: View.GONE);
        }

        // Completes an add-to-cart that was held until sign-in, using the cached session.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String username) {
                if (!getSeatsToAddAfterSignIn(SeatFragment.this).isEmpty()) {
                    List<SeatToAddDto> seatToAddDtoList = Lists.g();
                    for (SeatingItemDto seatingItemDto : (List<SeatingItemDto>) getSeatsToAddAfterSignIn(SeatFragment.this)) {
                        seatToAddDtoList.add(new SeatToAddDto(
                                seatingItemDto.sectionId,
                                seatingItemDto.pricingPlanId,
                                seatingItemDto.floorId,
                                seatingItemDto.rowId,
                                seatingItemDto.number,
                                seatingItemDto.ticketPrice
                        ));
                    }

                    List<SeatToAddDto> seatings = Lists.g();
                    for (SeatingItemDto seatingItemDto : (List<SeatingItemDto>) getSeatingList(SeatFragment.this)) {
                        seatings.add(new SeatToAddDto(
                                seatingItemDto.sectionId,
                                seatingItemDto.pricingPlanId,
                                seatingItemDto.floorId,
                                seatingItemDto.rowId,
                                seatingItemDto.number,
                                seatingItemDto.ticketPrice
                        ));
                    }

                    // Only the event id and the seat list are filled in. The other three fields
                    // stay null.
                    SeatingListDto seatingListDto = new SeatingListDto(
                            null,
                            null,
                            null,
                            getViewModel(SeatFragment.this).getCurrentEvent(isPreviewOf(SeatFragment.this)).id,
                            seatings
                    );
                    // getDirectAddToCartAfterSignIn decides between direct purchase and the
                    // ordinary cart add.
                    if (getDirectAddToCartAfterSignIn(SeatFragment.this)) {
                        forwardDirectAddToCart(SeatFragment.this, seatingListDto);
                    } else {
                        forwardAddToCart(SeatFragment.this, seatingListDto);
                    }
                    // Cleared after forwarding so a later resume does not send the same seats
                    // again.
                    getSeatsToAddAfterSignIn(SeatFragment.this).clear();
                }
            }

            // Sign-in and sign-out failures are ignored. The pending seats stay queued.
            @Override
            public void signInFail(Exception e) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }

        }).signInByCache(mContext);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSeatMapLoadingDialog();
        initSeatSelector();
        initConfirmList();
        initAddSeatFailDialog();

        // isMultipleParentSeatingChart is a Boolean, and the checks below unbox it. A null value
        // must stop here, or they would throw NullPointerException.
        if (viewModel.getCurrentProgram() == null ||
                viewModel.getCurrentEvent(isPreview) == null ||
                viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart == null) {
            showConfirmDialog(
                    getResources().getString(ResourceIds.string.common_error_tilte),
                    getResources().getString(ResourceIds.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            getViewModel(SeatFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
        } else {
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentEvent(isPreview) != null && !StringUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
                GlideApp.with(mContext)
                        .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                        .into(binding.viewMapImage);
                binding.viewMapLayout.setVisibility(View.VISIBLE);
                binding.viewMapLayout.setOnClickListener(v -> onViewMapLayoutClick(v));
                binding.closePreviewSeatMap.setOnClickListener(v -> onClosePreviewSeatMapClick(v));
                // Returning true consumes every touch so it cannot reach the seat map under the
                // preview overlay.
                binding.previewSeatMapLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            } else {
                binding.viewMapLayout.setVisibility(View.GONE);
            }
            binding.sectionScrollView.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.GONE: View.VISIBLE);
            binding.resetSectionLayout.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.VISIBLE: View.GONE);
            // Both traces start before the seat state request so their timing covers it.
            readyToSelectTrace.start();
            getSeatStateInfoTrace.start();
            if (viewModel.getCurrentEvent(isPreview) == null) {
                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                return;
            } else {
                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, String.valueOf(viewModel.getCurrentSection().parentSeatingChartId), false);
                } else {
                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, false);
                }
            }
            // The auto button is shown only when seatingType equals 2.
            binding.goAuto.setVisibility(viewModel.getCurrentEvent(isPreview).seatingType == 2 ? View.VISIBLE : View.GONE);
            binding.goAuto.setOnClickListener(v -> onGoAutoClick(v));

            binding.resetSection.setOnClickListener(v -> onResetSectionClick(v));
            binding.backButton.setOnClickListener(v -> onBackButtonClick(v));
            binding.cart.setOnClickListener(v -> onCartClick(v));
            // The fragment's root view is passed along with the clicked view.
            binding.openConfirmList.setOnClickListener(v1 -> onOpenConfirmListClick(view, v1));
            binding.closeConfirmSeatList.setOnClickListener(v -> onCloseConfirmSeatListClick(view, v));
            binding.addToCart.setOnClickListener(v -> onAddToCartClick(v));
            binding.directPurchase.setOnClickListener(v -> onDirectPurchaseClick(v));
            binding.changeEvent.setOnClickListener(v -> onChangeEventClick(v));
            binding.closeSeatConfig.setOnClickListener(v -> onCloseSeatConfigClick(v));
            binding.privacyPolicy.backButton.setOnClickListener(v -> onPrivacyPolicyBackClick(v));
            policyDialog = new MaterialDialog.Builder(mContext)
                    .h(ResourceIds.layout.policy_dialog, false)
                    .a();
            policyDialog.j().findViewById(ResourceIds.id.confirmButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The policy dialog is dismissed only when dialogSafeToClose allows it.
                    // Otherwise it stays open.
                    if (dialogSafeToClose(getPolicyDialog(SeatFragment.this))) {
                        getPolicyDialog(SeatFragment.this).dismiss();
                    }
                }
            });
            binding.zoomInButton.setOnClickListener(view1 -> onZoomInClick(view1));
            binding.zoomOutButton.setOnClickListener(view1 -> onZoomOutClick(view1));
            binding.resetZoom.setOnClickListener(view1 -> onResetZoomClick(view1));
            binding.closeTutorial.setOnClickListener(view1 -> onCloseTutorialClick(view1));
            binding.showGuide.setOnClickListener(v -> onShowGuideClick(v));
            binding.neverShowAgain.setOnClickListener(view1 -> onNeverShowAgainClick(view1));
            binding.configSeatDialogLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    return true;
                }
            });
            binding.closePreview.setOnClickListener(view1 -> onClosePreviewClick(view1));
            // setOnTouchListener replaces the listener set above. Both consume all touches on the
            // config layout.
            binding.configSeatDialogLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            binding.reloadState.setOnClickListener(v -> onReloadStateClick(v));
            // Consumes touches so the sold-out overlay blocks the seat map beneath it.
            binding.presaleSoldOutLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        }
    }

    @Override
    public void resetZoom() {
        binding.seatSelector.evaluateJavascript("javascript:resetZoom()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // The script result is ignored.
            }
        });
    }

    @Override
    public void selectSeat(String s) {
        // Escape the seat id so it cannot break out of the JavaScript string literal.
        String escaped = s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'");
        // Backslashes must be escaped before quotes. Otherwise the backslash added before a quote
        // would itself be doubled, which ends the literal. Example: ab'c becomes ab\'c. A null id
        // is concatenated as the text null inside the quotes.
        binding.seatSelector.evaluateJavascript("javascript:selectSeat('" + escaped + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // The script result is ignored.
            }
        });
    }
}
