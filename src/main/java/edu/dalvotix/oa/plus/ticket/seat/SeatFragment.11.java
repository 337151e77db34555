package edu.dalvotix.oa.plus.ticket.seat;

import text.StringUtils;

import perf.FirebasePerformance;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.instacart.library.truetime.TrueTime;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.SeatPreviewFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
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
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.SeatListDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.AppStatusService;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import scheduler.MainThreadScheduler;
import functions.RunnableAction;
import reactive.Observable;

/**
 * Seat-selection screen. It draws the seat map, chooses the sale banner and purchase buttons, and
 * drives the pricing-plan verification flows (member binding, coupon, disability check) inside the
 * plan config dialog. All state lives in activity-scoped view models, and this fragment reacts to
 * their LiveData.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private ProgramViewModel viewModel;
    private MainViewModel mainViewModel;
    private BindingViewModel bindingViewModel;
    private MemberViewModel memberViewModel;
    private AuthViewModel authViewModel;
    private boolean isPreview = false;
    private Trace initSeatMapTrace;
    private Trace fetchSvgTrace;
    private Trace getSeatStateInfoTrace;
    private RecyclerView.ItemDecoration adapterDecoration;
    private Trace readyToSelectTrace;

    /**
     * Wires every observer once per fragment creation. If the current program or event is missing,
     * it shows an error dialog and returns before any trace is created or any observer is
     * registered.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The seat-state observers below call TrueTime.now() without checking whether it is
        // initialized, so initialization is started here before any of them can run. The plan-list
        // rebuilds check isInitialized() and fall back to device time instead.
        if (! TrueTime.isInitialized()) {
            OpenArtsUtil.getInstance().initTrueTime();
        }

        // These view models are scoped to the activity, not the fragment, so the current program,
        // event, section and seat set on earlier screens are visible here and outlive this
        // fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        // isPreview still holds its field default of false at this point, because the arguments
        // are only read further down. This check therefore always looks up the non-preview event.
        if (viewModel.getCurrentProgram() == null || viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeConfirmDialog();
                    getViewModel(SeatFragment.this).reset();
                    ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                }
            });
            // Nothing below runs on this path. The trace fields stay null, no observer is
            // registered, and the dialog's button is the only way out (reset and back to BROWSE).
            return;
        }
        // Four performance traces for the seat-map pipeline. The seat-state handler below stops
        // the seat-state trace, runs the SVG trace around its own data preparation, then starts
        // the draw trace.
        getSeatStateInfoTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_GET_SEAT_STATE_INFO");
        fetchSvgTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_FETCH_SVG");
        initSeatMapTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_DRAW");
        readyToSelectTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_READY_TO_SELECT");

        SeatFragmentArgs args = SeatFragmentArgs.fromBundle(getArguments());

        // From here on every lookup passes the navigation argument rather than the default false.
        isPreview = args.getIsPreview();
        // Only the last of the four offsets is non-zero: 20 dp converted to pixels for the current
        // density.
        adapterDecoration = new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 20));

        // These build the dialogs whose views the observers below look up by id (planList, seat,
        // sectionColor, successDialog, successMessage).
        initPlanConfigDialog();
        initEventConfigDialog();
        initGuideDialog();

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Every status first clears the busy mask. PROCESSING shows it again, so the mask
                // reflects only the latest status.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_NOT_STARTED:
                        break;
                    case DATA_STATUS_PROCESSING:
                        // While the seat-map loading dialog is on screen it already signals
                        // progress, so the busy mask is not stacked on top of it.
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS:
                        getSeatStateInfoTrace.stop();
                        fetchSvgTrace.start();
                        try {
                            // Only the seat-state JSON is URL-encoded (UTF-8) before it is handed
                            // to initSeatMap. The section-colour JSON and the selected-seat JSON
                            // are passed as plain JSON.
                            String seatStateInfoJson = URLEncoder.encode(new Gson().toJson(viewModel.getSeatStateInfoLiveData().getValue()), "UTF-8");

                            // Collects the seats already in the cart for the event shown, from
                            // plain cart events and from events inside ticket packages. They go to
                            // the map as the selected-seat list. An empty cart yields an empty
                            // list, which is still serialized and passed.
                            List<BaseSeatDto> selectedSeatDtos = Lists.newArrayList();
                            if (mainViewModel.getCartInfoLiveData().getValue() != null
                                && mainViewModel.getCartInfoLiveData().getValue().events != null) {

                                for (CartEventDto cartEventDto : mainViewModel.getCartInfoLiveData().getValue().events) {
                                    if (cartEventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                                        for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                            // A cart item counts as a seat only when floor, row
                                            // and number are all non-empty. Any other item is
                                            // skipped, so it never reaches the selected-seat list.
                                            if (StringUtils.isEmpty(cartTicketDto.floorId)
                                                || StringUtils.isEmpty(cartTicketDto.rowId)
                                                || StringUtils.isEmpty(cartTicketDto.number)) {
                                                continue;
                                            }
                                            // There is no de-duplication. A seat that appears
                                            // under two matching events is added once per
                                            // occurrence.
                                            selectedSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                        }
                                    }
                                }

                                for (CartTicketPackageDto cartTicketPackageDto : mainViewModel.getCartInfoLiveData().getValue().ticketPackages) {
                                    for (CartEventDto cartEventDto : cartTicketPackageDto.events) {
                                        if (cartEventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                                            for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                                if (StringUtils.isEmpty(cartTicketDto.floorId)
                                                    || StringUtils.isEmpty(cartTicketDto.rowId)
                                                    || StringUtils.isEmpty(cartTicketDto.number)) {
                                                    continue;
                                                }
                                                selectedSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                            }
                                        }
                                    }
                                }
                            }

                            String selectSeatListJson = new Gson().toJson(new SeatListDto(selectedSeatDtos));
                            fetchSvgTrace.putAttribute("PROGRAM_NAME", viewModel.getCurrentProgram().name);
                            fetchSvgTrace.putAttribute("PROGRAM_EVENT_ID", viewModel.getCurrentEvent(isPreview).id);
                            // The attribute is the number of entries in the seat-state result,
                            // written as a decimal string (e.g. 350 entries gives "350").
                            fetchSvgTrace.putAttribute("SEAT_INFO_SIZE", Integer.toString(viewModel.getSeatStateInfoLiveData().getValue().result.size()));
                            // This trace was started a few lines up in the same handler. It
                            // therefore spans only the cart scan and the JSON building, and the
                            // draw trace starts right after.
                            fetchSvgTrace.stop();
                            initSeatMapTrace.start();

                            // Sale windows are judged against TrueTime's network-synced clock, so
                            // changing the device clock does not move the user into or out of a
                            // sale window.
                            DateTime now = new DateTime(TrueTime.now());
                            boolean isOnSaleStarted = OpenArtsUtil.getInstance().isStart(now.toDate(), viewModel.getCurrentEvent(isPreview).firstPricePlanOnlineStartTime);
                            boolean isSaleEnded = OpenArtsUtil.getInstance().isExpired(now.toDate(), viewModel.getCurrentEvent(isPreview).lastPricePlanOnlineEndTime);
                            // True only when the first plan's online start has been reached and
                            // the last plan's online end has not yet passed.
                            boolean isBetweenFirstToLastOnlineSale = isOnSaleStarted && !isSaleEnded ? true : false;
                            // A preview never shows the presale or sale-over banner.
                            if (isPreview) {
                                getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                            }
                            else {
                                // The outer test is true when the user is inside the online window
                                // or the event's on-sale start has been reached. Otherwise the
                                // final else shows the presale message.
                                if (isBetweenFirstToLastOnlineSale || OpenArtsUtil.getInstance().isStart(now.toDate(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime)) {

                                    // Inside the online window, a passed on-sale end shows only
                                    // the sale-over text; the title is hidden for this message.
                                    if (isBetweenFirstToLastOnlineSale && OpenArtsUtil.getInstance().isExpired(now.toDate(), viewModel.getCurrentEvent(isPreview).onSaleEndDateTime)) {
                                        getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                                        getBinding(SeatFragment.this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                                    }
                                    else if (viewModel.getCurrentEvent(isPreview).hideSeatsBeforeOnSale && !isOnSaleStarted) {
                                        getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                                        // The display start time is passed as both the start and
                                        // the end argument, so the message shows a single point in
                                        // time.
                                        getBinding(SeatFragment.this).presaleSoldOutMessage.setText(String.format(
                                            getResources().getString(R.string.seat_presale_message),
                                            OpenArtsUtil.getInstance().getDateExpression(
                                                viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(),
                                                viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(),
                                                true, true, true)
                                            ));
                                    }
                                    else {
                                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                                    }
                                }
                                else {
                                    getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                                    getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                                    getBinding(SeatFragment.this).presaleSoldOutMessage.setText(String.format(
                                        getResources().getString(R.string.seat_presale_message),
                                        OpenArtsUtil.getInstance().getDateExpression(
                                            viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(),
                                            viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(),
                                            true, true, true)
                                    ));
                                }
                            }

                            // Multiple-parent charts colour every section from every groupSections
                            // entry. Other charts colour only the default valid sections for the
                            // current mode.
                            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                                List<SectionDto> allSections = Lists.newArrayList();
                                for (String classificationId : viewModel.getCurrentEvent(isPreview).groupSections.keySet()) {
                                    for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).groupSections.get(classificationId)) {
                                        allSections.add(sectionDto);
                                    }
                                }
                                // In this branch the ternary is always true, so the current
                                // section's id is passed. The branch below always passes null, and
                                // getCurrentSection() is only read for multiple-parent charts.
                                initSeatMap(viewModel.getSvgUrlLiveData().getValue(), seatStateInfoJson, viewModel.getSectionColorJson(allSections), selectSeatListJson, viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? viewModel.getCurrentSection().id : null);
                            }
                            else {
                                initSeatMap(viewModel.getSvgUrlLiveData().getValue(), seatStateInfoJson, viewModel.getSectionColorJson(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)), selectSeatListJson, viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? viewModel.getCurrentSection().id : null);
                            }

                            if (isPreview) {
                                getBinding(SeatFragment.this).addToCart.setVisibility(View.GONE);
                                getBinding(SeatFragment.this).directPurchase.setVisibility(View.GONE);
                            }
                            else {
                                // Outside preview, both purchase buttons are hidden while the
                                // event's sale state is PRESALE and shown in every other state.
                                getBinding(SeatFragment.this).addToCart.setVisibility(
                                    (viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                                        View.GONE : View.VISIBLE);
                                getBinding(SeatFragment.this).directPurchase.setVisibility(
                                    (viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                                        View.GONE : View.VISIBLE);
                            }
                            // Unlike the purchase buttons, the presale line is driven by sale
                            // state alone, preview or not.
                            getBinding(SeatFragment.this).preSaleInfo.setVisibility(
                                (viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                                    View.VISIBLE : View.GONE);
                            // The text is filled in even when the line is hidden, so
                            // onSaleStartDateTimeToShow must be non-null in every sale state.
                            getBinding(SeatFragment.this).preSaleInfo.setText(String.format(mContext.getResources().getString(R.string.program_sale_state_presale),
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                    viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(),
                                    viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(),
                                    true, null)
                                ));

                            // Runs only after the map, banner and buttons are set. The
                            // sale-started observer below ends with the same call.
                            viewModel.resetSaleStarted();
                        }
                        catch (Exception e) {

                        }
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    // The time shown comes from the program's first event, not the current event,
                    // so the program must have at least one event.
                    case DATA_STATUS_GET_SEAT_STATE_INFO_NOT_USETIL_TICKETING_TIME:
                        closeBusyMask();
                        showTicketingWarningDialog(String.format(getResources().getString(R.string.api_get_seat_state_info_not_until_ticketing_time),
                            OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentProgram().events.get(0).startDateTime, viewModel.getCurrentProgram().events.get(0).endDateTime))
                        );
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog so a re-attached observer does not
                        // replay the error; LiveData redelivers its last value to a new observer.
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        // Rebuilds the map the same way as the seat-state success path but decides the banner with
        // a finer chain of cases. It does not touch the seat-state trace; it stops the SVG trace
        // and starts the draw trace.
        viewModel.getIsSaleStartedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStarted) {
                // A null value is the view model's reset state and is ignored.
                if (isStarted == null) {
                    return;
                }

                try {
                    String seatStateInfoJson = URLEncoder.encode(new Gson().toJson(getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue()), "UTF-8");

                    List<BaseSeatDto> selectedSeatDtos = Lists.newArrayList();
                    if (getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue() != null
                        && getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue().events != null) {

                        for (CartEventDto cartEventDto : getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue().events) {
                            if (cartEventDto.id.equals(getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).id)) {
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    if (StringUtils.isEmpty(cartTicketDto.floorId)
                                        || StringUtils.isEmpty(cartTicketDto.rowId)
                                        || StringUtils.isEmpty(cartTicketDto.number)) {
                                        continue;
                                    }
                                    selectedSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                }
                            }
                        }

                        for (CartTicketPackageDto cartTicketPackageDto : getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue().ticketPackages) {
                            for (CartEventDto cartEventDto : cartTicketPackageDto.events) {
                                if (cartEventDto.id.equals(getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).id)) {
                                    for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                        if (StringUtils.isEmpty(cartTicketDto.floorId)
                                            || StringUtils.isEmpty(cartTicketDto.rowId)
                                            || StringUtils.isEmpty(cartTicketDto.number)) {
                                            continue;
                                        }
                                        selectedSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                    }
                                }
                            }
                        }
                    }

                    String selectSeatListJson = new Gson().toJson(new SeatListDto(selectedSeatDtos));
                    getFetchSvgTrace(SeatFragment.this).putAttribute("PROGRAM_NAME", getViewModel(SeatFragment.this).getCurrentProgram().name);
                    getFetchSvgTrace(SeatFragment.this).putAttribute("PROGRAM_EVENT_ID", getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).id);
                    getFetchSvgTrace(SeatFragment.this).putAttribute("SEAT_INFO_SIZE", Integer.toString(getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue().result.size()));
                    getFetchSvgTrace(SeatFragment.this).stop();
                    getInitSeatMapTrace(SeatFragment.this).start();

                    DateTime now = new DateTime(TrueTime.now());
                    boolean isOnSaleStarted = OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).firstPricePlanOnlineStartTime);
                    boolean isSaleEnded = OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).lastPricePlanOnlineEndTime);
                    boolean isBetweenFirstToLastOnlineSale = isOnSaleStarted && !isSaleEnded ? true : false;
                    // Decide whether the presale or sale-over banner covers the seat map
                    if (isPreview(SeatFragment.this)) {
                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                    else if (!isOnSaleStarted && !OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTime)) {
                        getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(SeatFragment.this).presaleSoldOutMessage.setText(String.format(
                            getResources().getString(R.string.seat_presale_message),
                            OpenArtsUtil.getInstance().getDateExpression(
                                getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                                getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                                true, true, true)
                        ));
                    }
                    else if (!isOnSaleStarted && OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTime)
                        && !OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleEndDateTime)) {
                        getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(SeatFragment.this).presaleSoldOutMessage.setText(String.format(
                            getResources().getString(R.string.seat_presale_message),
                            OpenArtsUtil.getInstance().getDateExpression(
                                getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                                getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                                true, true, true)
                        ));
                    }
                    else if (!isOnSaleStarted && OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleEndDateTime)) {
                        getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(SeatFragment.this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    }
                    else if (isBetweenFirstToLastOnlineSale && !OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTime)) {
                        if (getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).hideSeatsBeforeOnSale) {
                            getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                            getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                            getBinding(SeatFragment.this).presaleSoldOutMessage.setText(String.format(
                                getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDateExpression(
                                    getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                                    getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                                    true, true, true)
                            ));
                        }
                        else {
                            getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                        }
                    }
                    else if (isBetweenFirstToLastOnlineSale && OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleEndDateTime)) {
                        getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(SeatFragment.this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    }
                    else if (isSaleEnded) {
                        getBinding(SeatFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(SeatFragment.this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    }
                    else {
                        getBinding(SeatFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }

                    if (getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).isMultipleParentSeatingChart) {
                        List<SectionDto> allSections = Lists.newArrayList();
                        for (String classificationId : getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).groupSections.keySet()) {
                            for (SectionDto sectionDto : getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).groupSections.get(classificationId)) {
                                allSections.add(sectionDto);
                            }
                        }
                        initSeatMap(getViewModel(SeatFragment.this).getSvgUrlLiveData().getValue(), seatStateInfoJson, getViewModel(SeatFragment.this).getSectionColorJson(allSections), selectSeatListJson, getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).isMultipleParentSeatingChart ? getViewModel(SeatFragment.this).getCurrentSection().id : null);
                    }
                    else {
                        initSeatMap(getViewModel(SeatFragment.this).getSvgUrlLiveData().getValue(), seatStateInfoJson, getViewModel(SeatFragment.this).getSectionColorJson(getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).getDefaultValidSections(isPreview(SeatFragment.this))), selectSeatListJson, getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).isMultipleParentSeatingChart ? getViewModel(SeatFragment.this).getCurrentSection().id : null);
                    }

                    if (isPreview(SeatFragment.this)) {
                        getBinding(SeatFragment.this).addToCart.setVisibility(View.GONE);
                        getBinding(SeatFragment.this).directPurchase.setVisibility(View.GONE);
                    }
                    else {
                        getBinding(SeatFragment.this).addToCart.setVisibility(
                            (getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                                View.GONE : View.VISIBLE);
                        getBinding(SeatFragment.this).directPurchase.setVisibility(
                            (getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                                View.GONE : View.VISIBLE);
                    }
                    getBinding(SeatFragment.this).preSaleInfo.setVisibility(
                        (getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                            View.VISIBLE : View.GONE);
                    getBinding(SeatFragment.this).preSaleInfo.setText(String.format(mContext.getResources().getString(R.string.program_sale_state_presale),
                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                            getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                            getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).onSaleStartDateTimeToShow.getTime(),
                            true, null)
                        ));

                    getViewModel(SeatFragment.this).resetSaleStarted();
                }
                catch (Exception e) {

                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                // Errors are handled only when they carry a code. The error is cleared only on
                // this path, so a value without a code is left as it is.
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case -1:
                            // The generic failure dialog is not stacked on a confirm dialog that
                            // is already open.
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        // 401 produces no message from this screen.
                        case 401:
                            break;
                        case 1481:
                            // The server's own message is shown first. Navigation happens only if
                            // safeToNavigation allows it for seatFragment; the sign-up arguments
                            // are three empty strings.
                            Toast.makeText(mContext, error.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.seatFragment)) {
                                MemberAttributeSignUpFragmentArgs memberAttributeSignUpFragmentArgs = new MemberAttributeSignUpFragmentArgs.Builder("", "", "")
                                    .build();
                                getNavController().navigate(R.id.action_seatFragment_to_memberAttributeSignUpFragment, memberAttributeSignUpFragmentArgs.toBundle());
                            }
                            break;
                        case 1910:
                            // The single `dialog` field is shared with the binding and coupon
                            // failure dialogs. The previous one is closed before the field is
                            // replaced, so at most one of them is open.
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                .content(getResources().getString(R.string.purchase_add_seat_fail_not_valid_member))
                                .positiveText(R.string.common_confirm)
                                .build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Cleared after handling so the same error is not shown again when the
                    // LiveData redelivers its value.
                    getViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        // A second observer on the same member LiveData is registered further down, so both react
        // to each non-null member. This one reopens the plan dialog when the member is rejected.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto member) {
                if (member == null) {
                    return;
                }

                // This uses the device clock in the fixed Asia/Shanghai zone, not TrueTime, for
                // the membership validity check.
                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                // An empty member id means there is no bound member yet. The plan's agentId is
                // taken from the member, and binding request data is fetched by agent when the
                // plan has no membership check id, otherwise by that membership check id.
                if (StringUtils.isEmpty(member.id)) {
                    // The plan is read from the plan-dialog adapter at the binding plan index,
                    // which must be a valid position in the adapter's current data.
                    PricingPlanDto pricingPlanDto = ((MultiplePlanItem) ((SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter()).getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto;
                    pricingPlanDto.agentId = member.agentId;
                    if (StringUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        getBindingViewModel(SeatFragment.this).getMemberBindingRequestDataByAgent(member.agentId);
                    }
                    else {
                        getBindingViewModel(SeatFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                }
                else {
                    // A disabled member gets the not-valid message with 1533 filled in.
                    if (member.isDisabled) {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                        // The empty stream completes 1200 ms later on the main thread. The action
                        // then resets the plan hint and rebuilds the plan list, leaves the binding
                        // plan unverified, and reopens the plan dialog.
                        Observable.empty()
                            .delay(1200, TimeUnit.MILLISECONDS)
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new RunnableAction() {
                                @Override
                                public void run() throws Exception {
                                    getBinding(SeatFragment.this).plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                    SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                                    // The items are rebuilt from the current section's valid
                                    // plans. If TrueTime is not initialized, the time argument
                                    // falls back to the device clock.
                                    seatPlanAdapter.setNewData(getViewModel(SeatFragment.this).plansToMultiplePlanItems(getViewModel(SeatFragment.this).getCurrentSection().id, getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(isPreview(SeatFragment.this)), null, getViewModel(SeatFragment.this).getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate()));
                                    ((MultiplePlanItem) seatPlanAdapter.getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto.verified = false;
                                    seatPlanAdapter.notifyDataSetChanged();
                                    ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.seat)).setText(getBinding(SeatFragment.this).seat.getText().toString());
                                    GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(getViewModel(SeatFragment.this).getCurrentSection().color))).circleCrop().into(((ImageView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.sectionColor)));
                                    getPlanConfigDialog(SeatFragment.this).show();
                                    // -1 is passed as the plan index after the plan dialog has
                                    // been shown.
                                    selectPlan(SeatFragment.this, -1, false);
                                }
                            });
                    }
                    else {
                        // The member is valid from startDateTime until endDateTime has passed.
                        // Only then is the binding plan marked verified and its verify UI hidden.
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(), member.startDateTime) && ! OpenArtsUtil.getInstance().isExpired(now.toDate(), member.endDateTime)) {
                            SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                            PricingPlanDto pricingPlanDto = ((MultiplePlanItem) seatPlanAdapter.getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto;

                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            seatPlanAdapter.notifyDataSetChanged();
                        }
                        else {
                            // Outside its validity window the member gets the not-valid message
                            // with 1534, followed by the same delayed plan-dialog reset, here
                            // after 1100 ms.
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                            Observable.empty()
                                .delay(1100, TimeUnit.MILLISECONDS)
                                .observeOn(MainThreadScheduler.mainThread())
                                .subscribe(new RunnableAction() {
                                    @Override
                                    public void run() throws Exception {
                                        getBinding(SeatFragment.this).plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                        SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                                        seatPlanAdapter.setNewData(getViewModel(SeatFragment.this).plansToMultiplePlanItems(getViewModel(SeatFragment.this).getCurrentSection().id, getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(isPreview(SeatFragment.this)), null, getViewModel(SeatFragment.this).getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate()));
                                        ((MultiplePlanItem) seatPlanAdapter.getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto.verified = false;
                                        seatPlanAdapter.notifyDataSetChanged();
                                        ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.seat)).setText(getBinding(SeatFragment.this).seat.getText().toString());
                                        GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(getViewModel(SeatFragment.this).getCurrentSection().color))).circleCrop().into(((ImageView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.sectionColor)));
                                        getPlanConfigDialog(SeatFragment.this).show();
                                        selectPlan(SeatFragment.this, -1, false);
                                    }
                                });
                        }
                    }
                }
                // This reset runs right away on every path. The delayed actions above run later.
                getViewModel(SeatFragment.this).resetMember();
            }
        });

        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMainViewModel(SeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case -1:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        case 1481:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getMainViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        mainViewModel.getCartInfoLiveData().observe(this, new Observer<CartDto>() {
            @Override
            public void onChanged(CartDto cartDto) {
                // INVISIBLE rather than GONE keeps the cart's space in the layout during preview.
                if (isPreview(SeatFragment.this)) {
                    getBinding(SeatFragment.this).cart.setVisibility(View.INVISIBLE);
                }
                else {
                    getBinding(SeatFragment.this).cart.setVisibility(View.VISIBLE);
                    // The countdown is started with the cart as delivered, including a null cart.
                    startCountdown(cartDto, true, getBinding(SeatFragment.this).cart);

                    if (cartDto != null) {
                        // The badge counts quantities across ticket items, ticket packages and
                        // merchandise items. For example, 2 tickets plus a package with
                        // totalQuantity 3 plus 1 merchandise item gives 6. A total of 0 or a null
                        // cart hides the badge and blanks it.
                        int total = 0;
                        if (cartDto.events != null && ! cartDto.events.isEmpty()) {
                            for (CartEventDto cartEventDto : cartDto.events) {
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    total += cartTicketDto.quantity;
                                }
                            }
                        }
                        if (cartDto.ticketPackages != null && ! cartDto.ticketPackages.isEmpty()) {
                            for (CartTicketPackageDto cartTicketPackageDto : cartDto.ticketPackages) {
                                total += cartTicketPackageDto.totalQuantity;
                            }
                        }
                        if (cartDto.merchandiseEvents != null && ! cartDto.merchandiseEvents.isEmpty()) {
                            for (CartEventDto cartEventDto : cartDto.merchandiseEvents) {
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    total += cartTicketDto.quantity;
                                }
                            }
                        }
                        getBinding(SeatFragment.this).itemCount.setText(total > 0 ? Integer.toString(total) : "");
                        getBinding(SeatFragment.this).itemCount.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                    }
                    else {
                        getBinding(SeatFragment.this).itemCount.setText("");
                        getBinding(SeatFragment.this).itemCount.setVisibility(View.GONE);
                    }
                }
            }
        });

        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getBindingViewModel(SeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    // After a successful binding the plan is marked verified. The success overlay
                    // shows for 1000 ms, then the plan row is clicked so the plan's normal
                    // selection runs.
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        RecyclerView planList = getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) planList.getAdapter();
                        PricingPlanDto pricingPlanDto = ((MultiplePlanItem) seatPlanAdapter.getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto;

                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        seatPlanAdapter.notifyDataSetChanged();

                        ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successMessage)).setText(getResources().getString(R.string.binding_verify_success_message));
                        getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Observable.empty()
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new RunnableAction() {
                                @Override
                                public void run() throws Exception {
                                    // The binding plan index is used as a child position of the
                                    // RecyclerView, so the row must be the laid-out child at that
                                    // position when the delay ends.
                                    planList.getChildAt(getBindingPlanIndex(SeatFragment.this)).callOnClick();
                                    getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                        // The status is reset right away; the delayed click above still runs
                        // afterwards.
                        getBindingViewModel(SeatFragment.this).resetDataStatus();
                        break;
                }
            }
        });

        bindingViewModel.getBindingResultLiveData().observe(this, new Observer<BindingResultDto>() {
            @Override
            public void onChanged(BindingResultDto bindingResultDto) {
                if (bindingResultDto == null) {
                    return;
                }

                RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
                PricingPlanDto pricingPlanDto = ((MultiplePlanItem) planAdapter.getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto;

                // The member is looked up by membership check id unless the plan has an agent
                // check id, in which case the agent lookup is used.
                if (StringUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                    getViewModel(SeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                }
                else {
                    getViewModel(SeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                }
            }
        });

        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case -1:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        case 1007:
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007));
                            break;
                        case 1701:
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1701));
                            break;
                        case 1705:
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                .content(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                .positiveText(R.string.common_confirm)
                                .build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getBindingViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto bindingRequestData) {
                if (bindingRequestData == null) {
                    return;
                }

                SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                PricingPlanDto pricingPlanDto = ((MultiplePlanItem) seatPlanAdapter.getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto;

                pricingPlanDto.description = bindingRequestData.description;
                pricingPlanDto.verifyHint1 = bindingRequestData.firstDescription;
                pricingPlanDto.verifyHint2 = bindingRequestData.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = bindingRequestData.privacyPolicyUrl;
                seatPlanAdapter.notifyDataSetChanged();

                getBindingViewModel(SeatFragment.this).resetMemberBindingRequestData();
            }
        });

        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto disabilityInfo) {
                if (disabilityInfo == null) {
                    return;
                }

                // Status 2 only shows the deprecated-certificate message and leaves the plan
                // untouched. Status 1 is checked against the event date. Any other status reopens
                // the plan's verify UI.
                if (disabilityInfo.status.intValue() == 2) {
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_deprecate_message));
                }
                else {
                    RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthInfoPlanIndex(SeatFragment.this))).pricingPlanDto;

                    // The info is attached to the plan before any further check, so it stays on
                    // the plan even when the date check below rejects it.
                    pricingPlanDto.userDisabilityInfoDto = disabilityInfo;

                    if (disabilityInfo.status.intValue() == 1) {
                        // validDate is an ROC-calendar date and is converted before it is compared
                        // with the event start.
                        DateTime expireDate = OpenArtsUtil.getInstance().getDateTimeFromROCDate(disabilityInfo.validDate);
                        // A certificate that expires before the event starts is rejected.
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(expireDate.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).startDateTime)) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        }
                        else {
                            // After the disability check, the plan's next requirement is chosen in
                            // this order: coupon, then membership, then agent. The item type is
                            // set to 2 for a coupon and 1 for a binding, and the matching plan
                            // index is recorded for the observer that handles the response.
                            if (! StringUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                                ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthInfoPlanIndex(SeatFragment.this))).itemType = 2;
                                setVerifyCouponPlanIndex(SeatFragment.this, getDisabilityAuthInfoPlanIndex(SeatFragment.this));
                                getViewModel(SeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            }
                            else if (pricingPlanDto.membershipCheckId != null) {
                                ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthInfoPlanIndex(SeatFragment.this))).itemType = 1;
                                setBindingPlanIndex(SeatFragment.this, getDisabilityAuthInfoPlanIndex(SeatFragment.this));
                                getViewModel(SeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            }
                            else if (pricingPlanDto.agentCheckId != null) {
                                ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthInfoPlanIndex(SeatFragment.this))).itemType = 1;
                                setBindingPlanIndex(SeatFragment.this, getDisabilityAuthInfoPlanIndex(SeatFragment.this));
                                getViewModel(SeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            }
                            else {
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                planAdapter.notifyDataSetChanged();
                                // Setting the same adapter again forces a fresh layout of the
                                // list. The one-shot layout listener below then clicks the row's
                                // plus button once the rows exist and removes itself.
                                planList.setAdapter(planAdapter);

                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        planList.getChildAt(getDisabilityAuthInfoPlanIndex(SeatFragment.this)).findViewById(R.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                                // The second argument to selectPlan follows whether the confirm
                                // list is currently visible.
                                if (getBinding(SeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                    selectPlan(SeatFragment.this, getDisabilityAuthInfoPlanIndex(SeatFragment.this), true);
                                }
                                else {
                                    selectPlan(SeatFragment.this, getDisabilityAuthInfoPlanIndex(SeatFragment.this), false);
                                }
                            }
                        }
                    }
                    else {
                        pricingPlanDto.showVerifyUI = true;
                        planAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared on every non-null value, including the rejected ones.
                getAuthViewModel(SeatFragment.this).resetUserDisabilityInfo();
            }
        });

        authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getAuthViewModel(SeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    // The success overlay hides itself after 1000 ms, independently of the
                    // verification steps that follow.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successMessage)).setText(getResources().getString(R.string.disability_auth_success_message));
                        getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Observable.empty()
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new RunnableAction() {
                                @Override
                                public void run() throws Exception {
                                    getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });

                        RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
                        PricingPlanDto pricingPlanDto = ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthPlanIndex(SeatFragment.this))).pricingPlanDto;

                        // The same order as the disability-info path: coupon first, then
                        // membership, then agent. Only when none applies is the plan verified
                        // directly.
                        if (! StringUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                            ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthPlanIndex(SeatFragment.this))).itemType = 2;
                            setVerifyCouponPlanIndex(SeatFragment.this, getDisabilityAuthPlanIndex(SeatFragment.this));
                            getViewModel(SeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        }
                        else if (! StringUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                            ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthPlanIndex(SeatFragment.this))).itemType = 1;
                            setBindingPlanIndex(SeatFragment.this, getDisabilityAuthPlanIndex(SeatFragment.this));
                            getViewModel(SeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        }
                        else if (! StringUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            ((MultiplePlanItem) planAdapter.getData().get(getDisabilityAuthPlanIndex(SeatFragment.this))).itemType = 1;
                            setBindingPlanIndex(SeatFragment.this, getDisabilityAuthPlanIndex(SeatFragment.this));
                            getViewModel(SeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        }
                        else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            planAdapter.notifyDataSetChanged();

                            // The row is clicked right away rather than after a layout pass, so it
                            // must already be a laid-out child at that position.
                            planList.getChildAt(getDisabilityAuthPlanIndex(SeatFragment.this)).findViewById(R.id.plusButton).callOnClick();
                            if (getBinding(SeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                selectPlan(SeatFragment.this, getDisabilityAuthInfoPlanIndex(SeatFragment.this), true);
                            }
                            else {
                                selectPlan(SeatFragment.this, getDisabilityAuthInfoPlanIndex(SeatFragment.this), false);
                            }
                        }
                        // Reset after handling so the success status is not replayed when the
                        // observer re-attaches.
                        getAuthViewModel(SeatFragment.this).resetDataStatus();
                        break;
                }
            }
        });

        authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case -1:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case 401:
                            break;
                        case 1481:
                            Toast.makeText(mContext, error.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.seatFragment)) {
                                MemberAttributeSignUpFragmentArgs memberAttributeSignUpFragmentArgs = new MemberAttributeSignUpFragmentArgs.Builder("", "", "")
                                    .build();
                                getNavController().navigate(R.id.action_seatFragment_to_memberAttributeSignUpFragment, memberAttributeSignUpFragmentArgs.toBundle());
                            }
                            break;
                        case 1949:
                            // This code's dialog shows the server's message as it stands.
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title), error.getErrorMessageDto().message);
                            break;
                        case 1951:
                            // A dialog with a copy icon. Tapping the action copies the fixed text
                            // below to the clipboard under the label "mail" and confirms with a
                            // short toast.
                            showConfirmDialog(
                                getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                getResources().getDrawable(R.mipmap.copy, null),
                                73,
                                (v) -> {
                                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("mail", "service@ticketing.example");
                                    clipboard.setPrimaryClip(clip);

                                    Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                }
                            );
                            break;
                        default:
                            // Unknown codes show the server's message when there is one, and the
                            // generic error otherwise.
                            if (StringUtils.isEmpty(error.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            }
                            else {
                                showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), error.getErrorMessageDto().message);
                            }
                            break;
                    }
                    getAuthViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        // Second member observer, also reached by every member value. For a valid member it
        // additionally closes the plan dialog and selects the bound plan. Its rejection paths only
        // show the message and do not reopen the dialog.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto member) {
                if (member == null) {
                    return;
                }

                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                if (StringUtils.isEmpty(member.id)) {
                    PricingPlanDto pricingPlanDto = ((MultiplePlanItem) ((SeatPlanAdapter) ((RecyclerView) getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList)).getAdapter()).getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto;
                    pricingPlanDto.agentId = member.agentId;
                    if (StringUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        getBindingViewModel(SeatFragment.this).getMemberBindingRequestDataByAgent(member.agentId);
                    }
                    else {
                        getBindingViewModel(SeatFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                }
                else {
                    if (member.isDisabled) {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                    }
                    else {
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(), member.startDateTime) && ! OpenArtsUtil.getInstance().isExpired(now.toDate(), member.endDateTime)) {
                            SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                            PricingPlanDto pricingPlanDto = ((MultiplePlanItem) seatPlanAdapter.getData().get(getBindingPlanIndex(SeatFragment.this))).pricingPlanDto;

                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            seatPlanAdapter.notifyDataSetChanged();

                            // The plan dialog is closed only if dialogSafeToClose allows it;
                            // selection continues either way.
                            if (dialogSafeToClose(getPlanConfigDialog(SeatFragment.this))) {
                                getPlanConfigDialog(SeatFragment.this).dismiss();
                            }
                            if (getBinding(SeatFragment.this).confirmListLayout.getVisibility() == View.VISIBLE) {
                                selectPlan(SeatFragment.this, getBindingPlanIndex(SeatFragment.this), true);
                            }
                            else {
                                selectPlan(SeatFragment.this, getBindingPlanIndex(SeatFragment.this), false);
                                // When the plan dialog is flagged for reopening, a verified coupon
                                // is removed for the current seat.
                                if (isReopenPlanConfigDialog(SeatFragment.this)) {
                                    for (PricingPlanDto planDto : getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(isPreview(SeatFragment.this))) {
                                        // The seat id is floor, row and number joined with no
                                        // separator; for example "2", "F" and "12" give "2F12".
                                        String seatId = getViewModel(SeatFragment.this).getCurrentSeatDto().floorId + getViewModel(SeatFragment.this).getCurrentSeatDto().rowId + getViewModel(SeatFragment.this).getCurrentSeatDto().number;
                                        getViewModel(SeatFragment.this).removeVerifySeatCoupon(getViewModel(SeatFragment.this).getCurrentSection().id, seatId, planDto.id);
                                        // The loop stops after its first pass, so only the first
                                        // valid plan's coupon is removed. If there are no valid
                                        // plans, nothing is removed.
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                        }
                    }
                }
                getViewModel(SeatFragment.this).resetMember();
            }
        });

        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto coupon) {
                if (coupon == null) {
                    return;
                }

                // The plan at the coupon index gets its verify UI opened with the two code hints
                // from the check response.
                RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                ((MultiplePlanItem) ((SeatPlanAdapter) planList.getAdapter()).getData().get(getVerifyCouponPlanIndex(SeatFragment.this))).pricingPlanDto.showVerifyUI = true;
                ((MultiplePlanItem) ((SeatPlanAdapter) planList.getAdapter()).getData().get(getVerifyCouponPlanIndex(SeatFragment.this))).pricingPlanDto.verifyHint1 = coupon.firstCodeDescription;
                ((MultiplePlanItem) ((SeatPlanAdapter) planList.getAdapter()).getData().get(getVerifyCouponPlanIndex(SeatFragment.this))).pricingPlanDto.verifyHint2 = coupon.secondCodeDescription;
                planList.getAdapter().notifyDataSetChanged();

                getViewModel(SeatFragment.this).resetCouponCheck();
            }
        });

        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto result) {
                if (result == null) {
                    return;
                }

                // A passed coupon verifies and selects the plan. The list is rebuilt, the success
                // overlay shows for 1000 ms, and then the plan row is clicked.
                if (result.passed) {
                    RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = ((MultiplePlanItem) seatPlanAdapter.getData().get(getVerifyCouponPlanIndex(SeatFragment.this))).pricingPlanDto;

                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    seatPlanAdapter.notifyDataSetChanged();
                    planList.setAdapter(seatPlanAdapter);

                    ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successMessage)).setText(getResources().getString(R.string.coupon_verify_success_message));
                    getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    Observable.empty()
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(MainThreadScheduler.mainThread())
                        .subscribe(new RunnableAction() {
                            @Override
                            public void run() throws Exception {
                                // As in the binding path, the coupon plan index is used as a child
                                // position in the list.
                                planList.getChildAt(getVerifyCouponPlanIndex(SeatFragment.this)).callOnClick();
                                getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                            }
                        });
                }
                else {
                    // A failed verification replaces any open shared dialog with the failure
                    // message.
                    if (dialog != null && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                        .content(getResources().getString(R.string.puchase_cooupon_verify_fail))
                        .positiveText(R.string.common_confirm)
                        .build();
                    dialog.show();
                }
                // Cleared whether the coupon passed or failed.
                getViewModel(SeatFragment.this).resetCouponVerifyResult();
            }
        });

        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (StringUtils.isEmpty(url)) {
                    return;
                }

                if (url.startsWith("intent://")) {
                    Intent intent = null;
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);

                        startActivity(intent);
                    }
                    catch (Exception e) {
                    }

                }
                else {
                    // Any other URL is opened with a plain ACTION_VIEW intent.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }

                // Cleared after handling so the same policy link is not opened again.
                viewModel.resetPolicyUrl();
            }
        });

        viewModel.getSeatPreviewLiveData().observe(this, new Observer<SeatPreviewDto>() {
            @Override
            public void onChanged(SeatPreviewDto previewDto) {
                if (previewDto == null) {
                    return;
                }

                LayoutInflater seatPreviewInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                SeatPreviewFragBinding previewBinding = DataBindingUtil.inflate(seatPreviewInflater, R.layout.seat_preview_frag, null, true);

                AlertDialog seatPreviewDialog = new AlertDialog.Builder(mContext, R.style.TransparentDialog).create();
                // On dismissal, both the app-wide dialog record and the preview value are cleared,
                // so each preview value opens one dialog.
                seatPreviewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        appStatusService.resetDialog();
                        viewModel.resetSeatPreview();
                    }
                });

                // The content is set after show() so that it replaces the layout AlertDialog
                // installs when it is first shown.
                seatPreviewDialog.show();
                seatPreviewDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                seatPreviewDialog.getWindow().setContentView(previewBinding.getRoot());

                // Tapping the image closes the preview.
                previewBinding.previewImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (seatPreviewDialog != null && dialogSafeToClose(seatPreviewDialog)) {
                            seatPreviewDialog.dismiss();
                        }
                    }
                });

                GlideApp.with(previewBinding.previewImage)
                    .load(previewDto.imageUrl)
                    .into(previewBinding.previewImage);
                previewBinding.caption.setText(previewDto.caption);

                // The open preview is recorded app-wide as a SEAT_PREVIEW dialog, keyed by this
                // dialog's hash code.
                appStatusService.setDialog(new AppStatusService.DialogStatus(AppStatusService.DialogStatus.DialogType.SEAT_PREVIEW, seatPreviewDialog.hashCode()));
            }
        });

        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMemberViewModel(SeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case -1:
                            if (! isConfirmDialogShowing()) {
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
                    getMemberViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        memberViewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto policyDto) {
                if (policyDto == null) {
                    return;
                }

                // The policy text is HTML loaded with an empty base URL. The plan dialog is closed
                // so the policy overlay is not hidden behind it.
                setShowPolicy(SeatFragment.this, true);
                getBinding(SeatFragment.this).privacyPolicy.title.setText(getResources().getString(R.string.auth_agree_privacy));
                getBinding(SeatFragment.this).privacyPolicy.content.loadDataWithBaseURL("", policyDto.content, "text/html", "UTF-8", "");

                if (dialogSafeToClose(getPlanConfigDialog(SeatFragment.this))) {
                    getPlanConfigDialog(SeatFragment.this).dismiss();
                }
                getBinding(SeatFragment.this).privacyPolicy.getRoot().setVisibility(View.VISIBLE);
            }
        });

        viewModel.getQuestionLiveData().observe(this, new Observer<RecaptchaQuestionDto>() {
            @Override
            public void onChanged(RecaptchaQuestionDto questionDto) {
                if (questionDto == null) {
                    return;
                }

                // The image update is posted through an empty stream observed on the main thread,
                // so it runs there once the stream completes.
                Observable.empty()
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe(new RunnableAction() {
                        @Override
                        public void run() throws Exception {
                            // Only the text after the first comma is passed on; for example "a,b"
                            // gives "b" and "a,b,c" also gives "b". A value without a comma throws
                            // here.
                            updatePurchaseRecaptchaImage(questionDto.img.split(",")[1]);
                        }
                    });
            }
        });

        viewModel.getQuestionAudioLiveData().observe(this, new Observer<File>() {
            @Override
            public void onChanged(File audioFile) {
                // Plays only when a file exists. The value is reset before playback so a
                // redelivered value does not play it again.
                if (audioFile != null && audioFile.exists()) {
                    getViewModel(SeatFragment.this).resetQuestionAudio();
                    OpenArtsUtil.getInstance().playAudioFromFile(audioFile);
                }
            }
        });
    }

}
