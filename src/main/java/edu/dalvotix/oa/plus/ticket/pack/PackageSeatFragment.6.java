package edu.dalvotix.oa.plus.ticket.pack;

import util.StringUtils;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.program.CalendarEventAdapter;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Seat-selection screen for one program of a ticket package. It shows a calendar of events and
 * routes the user to a seat map, to auto selection, or back to the package screen.
 */
public class PackageSeatFragment extends BaseCartFragment
        implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private PackageSelectEventDto currentProgramSelectEvent;
    private View eventConfigDialogView;

    private PackageViewModel viewModel;

    /**
     * Fills the event-config dialog's list with the events for the given date and wires the item
     * and child clicks. The list is filtered by the view model against the current program
     * selection. Calling this again rebuilds the adapter and listeners from scratch.
     */
    private void setCalendarEventList(Calendar calendar, List<EventDto> events) {
        CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(
                this.viewModel.getEventListByDate(calendar, events, this.currentProgramSelectEvent));
        // Child buttons of an event cell. autoSelect jumps straight to auto selection.
        // manualSelect loads the seat map. Neither one checks the package combination or the sale
        // state first.
        calendarEventAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.autoSelect) {
                // The index is a position in the `events` argument, not in the adapter's filtered
                // data. Every getCurrentEvent call after this reads the event just chosen, so this
                // call has to come first.
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, (EventDto) calendarEventAdapter.getData().get(i)));
                PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(
                        isPreview(this), null, PackageSeatFragmentArgs
                        .fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs
                        .fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs
                        .fromBundle(getArguments()).getPackageNumber(), getCurrentProgramSelectEvent(this)).build();
                // Member, coupon and member-binding request data are cleared before leaving, so
                // the auto-select screen starts without them.
                getViewModel(this).resetMember();
                getViewModel(this).resetCouponData();
                getBindingViewModel(this).resetMemberBindingRequestData();
                getEventConfigDialog(this).dismiss();
                // The mode is chosen by whether the event uses a multiple parent seating chart.
                // The screen being opened reads it.
                getViewModel(this).setPackageAutoSelectMode(
                        getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart
                                .booleanValue() ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                                : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                // Navigation runs only while the fragment is attached. A detached fragment has no
                // nav controller to use.
                if (isAdded()) {
                    getNavController().navigate(
                            R.id.action_packageSeatFragment_to_packageAutoSelectFragment,
                            packageAutoSelectFragmentArgs.toBundle());
                }
            } else if (view.getId() == R.id.manualSelect) {
                // Unlike an item tap, this path neither updates the venue index nor resets the
                // section. The current venue and section stay as they were.
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, (EventDto) calendarEventAdapter.getData().get(i)));
                // The cart button and the presale notice are shown in turn. The button is hidden
                // exactly when the notice is visible, which is during PRESALE.
                getBinding(this).addToCart.setVisibility(
                        getViewModel(this).getCurrentEvent(isPreview(this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                                ? View.GONE : View.VISIBLE);
                // The on-sale end time is passed as both the start and the end of the range.
                getBinding(this).preSaleInfo.setText(
                        String.format(this.mContext.getResources().getString(R.string.program_sale_state_presale),
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                        getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime.getTime(),
                                        getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime.getTime(),
                                        true, null)));
                getBinding(this).preSaleInfo
                        .setVisibility(getViewModel(this).getCurrentEvent(isPreview(this)).getSaleState()
                                == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
                // Clears the last plan and the chosen seats. The confirm list and the count label
                // then show zero seats, and the summary is recomputed.
                setLastPlan(this, null);
                // The section list is rebuilt only for single-chart events.
                if (!getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart) {
                    setSectionList();
                }
                getSeatingList(this).clear();
                getConfirmSelectSeatAdapter(this).setNewData(getSeatingList(this));
                getBinding(this).confirmSelectCountValue
                        .setText(String.valueOf(getSeatingList(this).size()));
                invokeUpdateSummarize(this);
                getBinding(this).configSeatDialogLayout.setVisibility(View.GONE);
                getPlanConfigDialog(this).dismiss();
                getBinding(this).venue.setText(getViewModel(this).getCurrentVenue().name);
                getBinding(this).eventTime.setText(
                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                getViewModel(this).getCurrentEvent(isPreview(this)).startDateTime.getTime(),
                                getViewModel(this).getCurrentEvent(isPreview(this)).endDateTime.getTime(), true, null));
                // The ready flag is set false before the seat page reloads, so it describes the
                // new load and not the old one.
                setSeatMapReady(this, false);
                getBinding(this).seatSelector.loadUrl("https://seats.ticketing.example");
                // A section id is sent only for a multi-chart event with a section already chosen.
                // In every other case the seat state is requested with a null section.
                if (getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart
                        && getViewModel(this).getCurrentSection() != null) {
                    getViewModel(this).getSeatStateInfo(
                            getViewModel(this).getCurrentEvent(isPreview(this)).id,
                            getViewModel(this).getCurrentSection().id, false);
                } else {
                    getViewModel(this).getSeatStateInfo(
                            getViewModel(this).getCurrentEvent(isPreview(this)).id, null, false);
                }
                getEventConfigDialog(this).dismiss();
            }
        });
        // An item tap goes through three steps. First the tapped event is checked against the
        // current package combination. Then it is routed by sale state. Finally it is routed by
        // seatingType and showSeatings.
        calendarEventAdapter.setOnItemClickListener((adapter, view, i) -> {
            // This assumes the package info has already loaded. Only the combination whose id
            // matches the currentConfigCombineId argument is examined.
            for (PackageCombineDto packageCombineDto : ((PackageInfoDto) getViewModel(this).getPackageInfoListLiveData()
                    .getValue()).ticketPackageCombinations) {
                if (packageCombineDto.id
                        .equals(PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId())) {
                    Iterator<PackageProgramDto> it = packageCombineDto.programs.iterator();
                    while (it.hasNext()) {
                        for (ProgramEventDto programEventDto : it.next().events) {
                            // If the tapped event appears in that combination with
                            // ticketPackageEnable false, a dialog is shown and the tap ends. No
                            // venue, event or section state has changed at that point.
                            if (programEventDto.id
                                    .equals(((EventDto) calendarEventAdapter.getData().get(i)).id) && !programEventDto.ticketPackageEnable) {
                                this.dialog = new MaterialDialog.Builder(this.mContext)
                                        .title(getResources()
                                                .getString(R.string.pacakge_can_not_select_event_title))
                                        .content(getResources()
                                                .getString(R.string.pacakge_can_not_select_event_message))
                                        .positiveText(R.string.common_understand)
                                        .build();
                                this.dialog.show();
                                return;
                            }
                        }
                    }
                    // Only one combination can match, so the remaining ones are not scanned.
                    break;
                }
            }
            // AVAILABLE and PRESALE share one path. SOLD_OUT has its own. Any other sale state
            // makes the tap do nothing.
            if (((EventDto) calendarEventAdapter.getData().get(i)).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE
                    || ((EventDto) calendarEventAdapter.getData().get(i)).getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
                // Sets the venue index to the venue whose events include the tapped event. If no
                // venue matches, the previous index is kept. If several match, the last one wins.
                for (EventVenueDto venueDto : ((ProgramDto) getViewModel(this).getProgramLiveData().getValue()).eventVenues) {
                    for (EventDto eventDto : venueDto.events) {
                        if (eventDto.id.equals(((EventDto) calendarEventAdapter.getData().get(i)).id)) {
                            getViewModel(this).setCurrentVenueIndex(
                                    ((ProgramDto) getViewModel(this).getProgramLiveData().getValue()).eventVenues.indexOf(venueDto));
                        }
                    }
                }
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, (EventDto) calendarEventAdapter.getData().get(i)));
                // The section is reset after the event changes, so the new event never inherits
                // the old event's section.
                getViewModel(this).resetSection();
                // Unboxing requires seatingType to be non-null. A value of 0 takes the seat-map or
                // back-navigation path. A value of 1 goes to auto selection. Any other value
                // leaves the screen as it is after the reset.
                int intValue = ((EventDto) calendarEventAdapter.getData().get(i)).seatingType.intValue();
                if (intValue != 0) {
                    if (intValue == 1) {
                        PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(isPreview(this), null, PackageSeatFragmentArgs
                                .fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs
                                .fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs
                                .fromBundle(getArguments()).getPackageNumber(), getCurrentProgramSelectEvent(this)).build();
                        getViewModel(this).resetMember();
                        getViewModel(this).resetCouponData();
                        getBindingViewModel(this).resetMemberBindingRequestData();
                        getEventConfigDialog(this).dismiss();
                        getViewModel(this).setPackageAutoSelectMode(
                                getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart
                                        .booleanValue() ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                                        : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                        if (isAdded()) {
                            getNavController().navigate(
                                    R.id.action_packageSeatFragment_to_packageAutoSelectFragment,
                                    packageAutoSelectFragmentArgs.toBundle());
                        }
                    }
                } else if (getViewModel(this).getCurrentEvent(isPreview(this)).showSeatings) {
                    getPlanConfigDialog(this).dismiss();
                    getEventConfigDialog(this).dismiss();
                    if (getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart) {
                        getViewModel(this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                        // This branch navigates only when safeToNavigation accepts the seat
                        // fragment id. Otherwise both dialogs are closed and nothing else happens.
                        if (safeToNavigation(R.id.packageSeatFragment)) {
                            PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs2 = new PackageAutoSelectFragmentArgs.Builder(isPreview(this), null, PackageSeatFragmentArgs
                                    .fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs
                                    .fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs
                                    .fromBundle(getArguments()).getPackageNumber(), getCurrentProgramSelectEvent(this)).build();
                            getViewModel(this).resetMember();
                            getViewModel(this).resetCouponData();
                            getBindingViewModel(this).resetMemberBindingRequestData();
                            getEventConfigDialog(this).dismiss();
                            getViewModel(this).setPackageAutoSelectMode(
                                    getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart
                                            .booleanValue() ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                                            : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                            if (isAdded()) {
                                getNavController().navigate(
                                        R.id.action_packageSeatFragment_to_packageAutoSelectFragment,
                                        packageAutoSelectFragmentArgs2.toBundle());
                            }
                        }
                    } else {
                        // Single-chart event: stay on this screen and load its seat map, with the
                        // same steps as the manualSelect child click.
                        getBinding(this).addToCart.setVisibility(
                                getViewModel(this).getCurrentEvent(isPreview(this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                                        ? View.GONE : View.VISIBLE);
                        getBinding(this).preSaleInfo.setText(
                                String.format(this.mContext.getResources().getString(R.string.program_sale_state_presale),
                                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                                getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime.getTime(),
                                                getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime.getTime(),
                                                true, null)));
                        getBinding(this).preSaleInfo
                                .setVisibility(getViewModel(this).getCurrentEvent(isPreview(this)).getSaleState()
                                        == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
                        setLastPlan(this, null);
                        if (!getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart) {
                            setSectionList();
                        }
                        getSeatingList(this).clear();
                        getConfirmSelectSeatAdapter(this).setNewData(getSeatingList(this));
                        getBinding(this)
                                .confirmSelectCountValue.setText(String.valueOf(getSeatingList(this).size()));
                        invokeUpdateSummarize(this);
                        getBinding(this).configSeatDialogLayout.setVisibility(View.GONE);
                        getBinding(this).venue.setText(getViewModel(this).getCurrentVenue().name);
                        getBinding(this).eventTime.setText(
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                        getViewModel(this).getCurrentEvent(isPreview(this)).startDateTime.getTime(),
                                        getViewModel(this).getCurrentEvent(isPreview(this)).endDateTime.getTime(), true, null));
                        setSeatMapReady(this, false);
                        getBinding(this).seatSelector.loadUrl("https://seats.ticketing.example");
                        if (getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart
                                && getViewModel(this).getCurrentSection() != null) {
                            getViewModel(this).getSeatStateInfo(
                                    getViewModel(this).getCurrentEvent(isPreview(this)).id,
                                    getViewModel(this).getCurrentSection().id, false);
                        } else {
                            getViewModel(this).getSeatStateInfo(
                                    getViewModel(this).getCurrentEvent(isPreview(this)).id, null, false);
                        }
                        // Auto selection is hidden after a seat map is loaded from a calendar tap.
                        getBinding(this).goAuto.setVisibility(View.GONE);
                    }
                } else {
                    // With no seat map, the user is sent back to the package screen.
                    // openTicketConfigDialog is set so that screen reopens its ticket config
                    // dialog. The selection, section and ticket-type index are cleared first.
                    getEventConfigDialog(this).dismiss();
                    getViewModel(this).openTicketConfigDialog = true;
                    invokeReset(this);
                    getViewModel(this).resetSection();
                    getViewModel(this).resetTicketTypeIndex();
                    if (isAdded()) {
                        // Passing false keeps packageFragment on the stack and pops only what lies
                        // above it.
                        getNavController()
                                .popBackStack(R.id.packageFragment, false);
                    }
                }
            } else if (((EventDto) calendarEventAdapter.getData().get(i)).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
                for (EventVenueDto eventVenueDto : ((ProgramDto) getViewModel(this).getProgramLiveData().getValue()).eventVenues) {
                    // Here the venue match uses getValidEvents(isPreview) rather than every event
                    // of the venue. Hidden events therefore do not set the venue.
                    for (EventDto eventDto2 : eventVenueDto.getValidEvents(isPreview(this))) {
                        if (eventDto2.id.equals(((EventDto) calendarEventAdapter.getData().get(i)).id)) {
                            getViewModel(this).setCurrentVenueIndex(
                                    ((ProgramDto) getViewModel(this).getProgramLiveData().getValue()).eventVenues.indexOf(eventVenueDto));
                        }
                    }
                }
                getViewModel(this).setCurrentEventIndex(
                        getViewModel(this).getPositionByEvent(events, (EventDto) calendarEventAdapter.getData().get(i)));
                getViewModel(this).resetSection();
                if (getViewModel(this).getCurrentEvent(isPreview(this)).showSeatings) {
                    getBinding(this).addToCart.setVisibility(
                            getViewModel(this).getCurrentEvent(isPreview(this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE
                                    ? View.GONE : View.VISIBLE);
                    getBinding(this).preSaleInfo.setText(
                            String.format(this.mContext.getResources().getString(R.string.program_sale_state_presale),
                                    OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                            getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime.getTime(),
                                            getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime.getTime(),
                                            true, null)));
                    getBinding(this).preSaleInfo
                            .setVisibility(getViewModel(this).getCurrentEvent(isPreview(this)).getSaleState()
                                    == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
                    setLastPlan(this, null);
                    if (!getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart) {
                        setSectionList();
                    }
                    getSeatingList(this).clear();
                    getConfirmSelectSeatAdapter(this).setNewData(getSeatingList(this));
                    getBinding(this).confirmSelectCountValue
                            .setText(String.valueOf(getSeatingList(this).size()));
                    invokeUpdateSummarize(this);
                    getBinding(this).configSeatDialogLayout.setVisibility(View.GONE);
                    getPlanConfigDialog(this).dismiss();
                    getBinding(this).venue.setText(getViewModel(this).getCurrentVenue().name);
                    getBinding(this).eventTime.setText(
                            OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                    getViewModel(this).getCurrentEvent(isPreview(this)).startDateTime.getTime(),
                                    getViewModel(this).getCurrentEvent(isPreview(this)).endDateTime.getTime(), true, null));
                    setSeatMapReady(this, false);
                    getBinding(this).seatSelector.loadUrl("https://seats.ticketing.example");
                    // goAuto is hidden and the event dialog closed before the seat state is
                    // requested.
                    getBinding(this).goAuto.setVisibility(View.GONE);
                    getEventConfigDialog(this).dismiss();
                    if (getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart
                            && getViewModel(this).getCurrentSection() != null) {
                        getViewModel(this).getSeatStateInfo(
                                getViewModel(this).getCurrentEvent(isPreview(this)).id,
                                getViewModel(this).getCurrentSection().id, false);
                    } else {
                        getViewModel(this).getSeatStateInfo(
                                getViewModel(this).getCurrentEvent(isPreview(this)).id, null, false);
                    }
                } else {
                    getEventConfigDialog(this).dismiss();
                    getViewModel(this).openTicketConfigDialog = true;
                    invokeReset(this);
                    getViewModel(this).resetSection();
                    getViewModel(this).resetTicketTypeIndex();
                    if (isAdded()) {
                        getNavController()
                                .popBackStack(R.id.packageFragment, false);
                    }
                }
            }
        });
        // The header and the list are hidden together when the date has no events.
        this.eventConfigDialogView.findViewById(R.id.selectEvent)
                .setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        this.eventConfigDialogView.findViewById(R.id.calendarEventList)
                .setVisibility(!calendarEventAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .setLayoutManager(new GridLayoutManager(this.mContext, 3));
        // Removes the previous spacing decoration. Without this, calling the method again would
        // stack extra 5dp spacing on every cell.
        if (((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .getItemDecorationCount() != 0) {
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                    .removeItemDecorationAt(0);
        }
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(
                new OAPlusItemDecoration(
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                        OpenArtsUtil.getInstance().dpToPx(this.mContext, 5)));
        // This two-span manager is the one set last on the list, so it replaces the three-column
        // one assigned above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // An event with a non-empty description always takes the full row of 2 spans.
                if (!StringUtils.isEmpty(((EventDto) calendarEventAdapter.getData().get(i)).description)) {
                    return 2;
                }
                // Without a description, a cell takes the full row only when seatingType is 2 and
                // the sale state is AVAILABLE, SOLD_OUT or PRESALE. Every other cell takes half a
                // row, so two fit side by side.
                return (((EventDto) calendarEventAdapter.getData().get(i)).seatingType.intValue() != 2
                        || !(((EventDto) calendarEventAdapter.getData().get(i)).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE
                        || ((EventDto) calendarEventAdapter.getData().get(i)).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT
                        || ((EventDto) calendarEventAdapter.getData().get(i)).getSaleState() == OpenArtsUtil.SaleState.PRESALE))
                        ? 1 : 2;
            }
        });
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .setAdapter(calendarEventAdapter);
        ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.calendarEventList))
                .setLayoutManager(gridLayoutManager);
    }
}
