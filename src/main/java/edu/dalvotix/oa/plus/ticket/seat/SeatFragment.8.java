package edu.dalvotix.oa.plus.ticket.seat;

import text.StringUtils;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.program.AutoSelectFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.CalendarEventAdapter;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Seat selection screen for the current program. It hosts the seat map and an event picker dialog
 * whose taps switch the event or leave for auto select.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface,
        SeatPlanAdapter.SeatPlanAdapterListener {

    /**
     * This view must be inflated before setCalendarEventList runs, because the method looks up the
     * list and header views through it.
     */
    private View eventConfigDialogView;
    /**
     * This must be set before setCalendarEventList runs, because the method uses it to filter
     * events by date.
     */
    private ProgramViewModel viewModel;
    /**
     * When true, the online start check is skipped and every event of the date is listed.
     */
    private boolean isPreview = false;

    /**
     * Fills the event picker dialog with the events of the given date. Each call builds a new
     * adapter and layout manager and replaces the old ones.
     */
    private void setCalendarEventList(Calendar calendar, List<EventDto> events){
        // The current instant, taken in the fixed Asia/Shanghai zone rather than the device zone.
        DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        List<EventDto> eventList = Lists.g();
        List<EventDto> calendarEvents = viewModel.getEventListByDate(calendar, events);
        for (EventDto event : calendarEvents) {
            // In preview mode every event of the date is listed; otherwise an event is kept only
            // when isStart accepts the current time against its onlineStartTime.
            if (isPreview || OpenArtsUtil.getInstance().isStart(dateTime.j(), event.onlineStartTime)) {
                eventList.add(event);
            }
        }

        // Adapter positions refer to this filtered list, not to events, so every listener reads
        // the tapped event from the adapter and maps it back with getPositionByEvent before
        // setting the current event index.
        CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(eventList);
        calendarEventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.addToCalendar){
                    // Nothing is added to the calendar when there is no current program or it has
                    // no venues, because the title and link are both built from that program.
                    if (accessViewModel(SeatFragment.this).getCurrentProgram() == null || accessViewModel(SeatFragment.this).getCurrentProgram().eventVenues == null){
                        return;
                    }

                    // The position indexes the filtered adapter data.
                    EventDto event = (EventDto) calendarEventAdapter.getData().get(position);
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    // The calendar title is the string resource formatted with the current program
                    // name.
                    intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(R.string.program_add_to_calendar_title), accessViewModel(SeatFragment.this).getCurrentProgram().name));
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.onSaleStartDateTimeToShow.getTime() * 1000);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.onSaleStartDateTimeToShow.getTime() * 1000);

                    // The link path segment depends on the program's department
                    String departmentName = "";
                    // Ids 0 and 2 map to "program" and ids 1 and 3 map to "product". Any other id
                    // keeps the initial value.
                    switch (accessViewModel(SeatFragment.this).getCurrentProgram().departmentId) {
                        case 0:
                            departmentName = "program";
                            break;
                        case 1:
                            departmentName = "product";
                            break;
                        case 2:
                            departmentName = "program";
                            break;
                        case 3:
                            departmentName = "product";
                            break;
                    }

                    // The description is an HTML anchor. The format arguments are passed in the
                    // order host, department segment, program id, so the string resource must use
                    // them in that order.
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\"" + String.format(getResources().getString(R.string.program_add_to_calendar_url), "https://www.tickets.example", departmentName, accessViewModel(SeatFragment.this).getCurrentProgram().id) + "\">" + accessViewModel(SeatFragment.this).getCurrentProgram().name + "</a>.");

                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, "");
                } else if (view.getId() == R.id.autoSelect) {
                    // The event index must be set first, because the log key and the auto select
                    // mode below both read getCurrentEvent.
                    accessViewModel(SeatFragment.this).setCurrentEventIndex(accessViewModel(SeatFragment.this).getPositionByEvent(events, (EventDto) calendarEventAdapter.getData().get(position)));
                    // The preview id and code of this fragment's arguments are passed on, so the
                    // auto select screen keeps the same preview context.
                    AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(accessIsPreview(SeatFragment.this), null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                    // Member, coupon, data status and binding request state are cleared before
                    // leaving for auto select.
                    accessViewModel(SeatFragment.this).resetMember();
                    accessViewModel(SeatFragment.this).resetCouponData();
                    accessViewModel(SeatFragment.this).resetDataStatus();
                    accessBindingViewModel(SeatFragment.this).resetMemberBindingRequestData();
                    accessEventConfigDialog(SeatFragment.this).dismiss();
                    accessViewModel(SeatFragment.this).logSelectItem(OpenArtsUtil.getInstance().getDateExpression(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).startDateTime.getTime(), true, true) + "_" + accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id);
                    // Multi parent chart events use MULTI_AUTO_SELECT, and all other events use
                    // SINGLE_AUTO_SELECT.
                    accessViewModel(SeatFragment.this).setAutoSelectMode(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                    // Navigation runs only while the fragment is still attached. The state changes
                    // above have already been applied either way.
                    if (isAdded()){
                        getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                    }

                } else if (view.getId() == R.id.manualSelect){
                    accessViewModel(SeatFragment.this).setCurrentEventIndex(accessViewModel(SeatFragment.this).getPositionByEvent(events, (EventDto) calendarEventAdapter.getData().get(position)));
                    // When an event does not show seatings, this screen is reset and the back
                    // stack is popped to programFragment. The inclusive false argument keeps
                    // programFragment, which becomes the visible screen.
                    if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).showSeatings){
                        accessPlanConfigDialog(SeatFragment.this).dismiss();
                        accessEventConfigDialog(SeatFragment.this).dismiss();
                        // A multi parent chart event moves to the auto select screen in MULTI_SEAT
                        // mode. A single chart event stays here and its seat map is reloaded.
                        if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart) {
                            accessViewModel(SeatFragment.this).setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                            if (safeToNavigation(R.id.seatFragment)) {
                                AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(accessIsPreview(SeatFragment.this), null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                            }
                        } else {
                            setLastPlan(SeatFragment.this, null);
                            if (!accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart){
                                setSectionList();
                            }
                            // The previous seat picks are cleared and the adapter is rebound, so
                            // the count label reads "0" after the switch.
                            accessSeatingList(SeatFragment.this).clear();
                            accessConfirmSelectSeatAdapter(SeatFragment.this).setNewData(accessSeatingList(SeatFragment.this));
                            accessBinding(SeatFragment.this).confirmSelectCountValue.setText(String.valueOf(accessSeatingList(SeatFragment.this).size()));
                            refreshSummary(SeatFragment.this);
                            accessBinding(SeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);
                            accessBinding(SeatFragment.this).venue.setText(accessViewModel(SeatFragment.this).getCurrentVenue().name);
                            accessBinding(SeatFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).startDateTime.getTime(), accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).endDateTime.getTime(), true, null));
                            // The ready flag is cleared before the seat page is reloaded.
                            setSeatMapReady(SeatFragment.this, false);
                            accessBinding(SeatFragment.this).seatSelector.loadUrl("https://seats.tickets.example");
                            if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart && accessViewModel(SeatFragment.this).getCurrentSection() != null) {
                                // The parent seating chart id is sent as a string only when a
                                // section is selected; otherwise null is passed.
                                accessViewModel(SeatFragment.this).getSeatStateInfo(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id, String.valueOf(accessViewModel(SeatFragment.this).getCurrentSection().parentSeatingChartId), false);
                            } else {
                                accessViewModel(SeatFragment.this).getSeatStateInfo(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id, null, false);
                            }
                        }
                    } else {
                        accessEventConfigDialog(SeatFragment.this).dismiss();
                        // The flag is set on the shared view model before the reset and the pop,
                        // so it is already in place when programFragment is shown.
                        accessViewModel(SeatFragment.this).openTicketConfigDialog = true;
                        resetFragment(SeatFragment.this);
                        if (isAdded()){
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }
                }
            }
        });

        calendarEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventDto event = (EventDto) calendarEventAdapter.getData().get(position);
                // Only available and presale events can be bought from here. Sold out events still
                // open the seat map, and any other sale state ignores the tap.
                if (event.getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || event.getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
                    // Picks the venue whose valid events contain the tapped id. The loop never
                    // breaks, so if the id appears under several venues the last match wins; if
                    // none matches, the venue index stays as it was.
                    for (EventVenueDto eventVenueDto : accessViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(accessIsPreview(SeatFragment.this))){
                            if (eventDto.id.equals(event.id)){
                                accessViewModel(SeatFragment.this).setCurrentVenueIndex(accessViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    // The venue index is set before the event index, and getCurrentEvent is only
                    // read after both are set.
                    accessViewModel(SeatFragment.this).setCurrentEventIndex(accessViewModel(SeatFragment.this).getPositionByEvent(events, event));
                    accessViewModel(SeatFragment.this).resetSection();
                    // Seating type 0 goes to seat picking, type 1 goes straight to auto select,
                    // and any other type does nothing on tap.
                    if (event.seatingType == 0) {
                        if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).showSeatings) {
                            accessPlanConfigDialog(SeatFragment.this).dismiss();
                            accessEventConfigDialog(SeatFragment.this).dismiss();
                            if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart) {
                                accessViewModel(SeatFragment.this).setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                                if (safeToNavigation(R.id.seatFragment)) {
                                    AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(accessIsPreview(SeatFragment.this), null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                    getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                                }
                            } else {
                                setLastPlan(SeatFragment.this, null);
                                setSectionList();
                                accessSeatingList(SeatFragment.this).clear();
                                accessConfirmSelectSeatAdapter(SeatFragment.this).setNewData(accessSeatingList(SeatFragment.this));
                                accessBinding(SeatFragment.this).confirmSelectCountValue.setText(String.valueOf(accessSeatingList(SeatFragment.this).size()));
                                refreshSummary(SeatFragment.this);
                                accessBinding(SeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);
                                accessBinding(SeatFragment.this).venue.setText(accessViewModel(SeatFragment.this).getCurrentVenue().name);
                                accessBinding(SeatFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).startDateTime.getTime(), accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).endDateTime.getTime(), true, null));
                                setSeatMapReady(SeatFragment.this, false);
                                accessBinding(SeatFragment.this).seatSelector.loadUrl("https://seats.tickets.example");
                                // The auto select shortcut is hidden once the user is picking
                                // seats on the map.
                                accessBinding(SeatFragment.this).goAuto.setVisibility(View.GONE);
                                if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart && accessViewModel(SeatFragment.this).getCurrentSection() != null) {
                                    accessViewModel(SeatFragment.this).getSeatStateInfo(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id, String.valueOf(accessViewModel(SeatFragment.this).getCurrentSection().parentSeatingChartId), false);
                                } else {
                                    accessViewModel(SeatFragment.this).getSeatStateInfo(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id, null, false);
                                }
                            }
                        } else {
                            accessEventConfigDialog(SeatFragment.this).dismiss();
                            accessViewModel(SeatFragment.this).openTicketConfigDialog = true;
                            resetFragment(SeatFragment.this);
                            if (isAdded()) {
                                getNavController().popBackStack(R.id.programFragment, false);
                            }
                        }
                    } else if (event.seatingType == 1) {
                        accessViewModel(SeatFragment.this).resetMember();
                        accessViewModel(SeatFragment.this).resetCouponData();
                        accessViewModel(SeatFragment.this).resetDataStatus();
                        accessBindingViewModel(SeatFragment.this).resetMemberBindingRequestData();
                        accessEventConfigDialog(SeatFragment.this).dismiss();
                        accessViewModel(SeatFragment.this).logSelectItem(OpenArtsUtil.getInstance().getDateExpression(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).startDateTime.getTime(), true, true) + "_" + accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id);
                        accessViewModel(SeatFragment.this).setAutoSelectMode(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                        // Navigation happens only when safeToNavigation accepts the seat fragment
                        // destination.
                        if (safeToNavigation(R.id.seatFragment)) {
                            AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(accessIsPreview(SeatFragment.this), null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                            getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                        }
                    }
                } else if (event.getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
                    for (EventVenueDto eventVenueDto : accessViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(accessIsPreview(SeatFragment.this))){
                            if (eventDto.id.equals(event.id)){
                                accessViewModel(SeatFragment.this).setCurrentVenueIndex(accessViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    accessViewModel(SeatFragment.this).setCurrentEventIndex(accessViewModel(SeatFragment.this).getPositionByEvent(events, event));
                    accessViewModel(SeatFragment.this).resetSection();
                    // Sold out events never go to auto select. When seatings are shown, even a
                    // multi parent chart event stays on this screen with the map reloaded.
                    if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).showSeatings) {
                        setLastPlan(SeatFragment.this, null);
                        if (!accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart){
                            setSectionList();
                        }
                        accessSeatingList(SeatFragment.this).clear();
                        accessConfirmSelectSeatAdapter(SeatFragment.this).setNewData(accessSeatingList(SeatFragment.this));
                        accessBinding(SeatFragment.this).confirmSelectCountValue.setText(String.valueOf(accessSeatingList(SeatFragment.this).size()));
                        refreshSummary(SeatFragment.this);
                        accessBinding(SeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);
                        accessPlanConfigDialog(SeatFragment.this).dismiss();
                        accessBinding(SeatFragment.this).venue.setText(accessViewModel(SeatFragment.this).getCurrentVenue().name);
                        accessBinding(SeatFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).startDateTime.getTime(), accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).endDateTime.getTime(), true, null));
                        setSeatMapReady(SeatFragment.this, false);
                        accessBinding(SeatFragment.this).seatSelector.loadUrl("https://seats.tickets.example");
                        accessBinding(SeatFragment.this).goAuto.setVisibility(View.GONE);
                        accessEventConfigDialog(SeatFragment.this).dismiss();
                        if (accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).isMultipleParentSeatingChart && accessViewModel(SeatFragment.this).getCurrentSection() != null) {
                            accessViewModel(SeatFragment.this).getSeatStateInfo(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id, String.valueOf(accessViewModel(SeatFragment.this).getCurrentSection().parentSeatingChartId), false);
                        } else {
                            accessViewModel(SeatFragment.this).getSeatStateInfo(accessViewModel(SeatFragment.this).getCurrentEvent(accessIsPreview(SeatFragment.this)).id, null, false);
                        }
                    } else {
                        accessEventConfigDialog(SeatFragment.this).dismiss();
                        accessViewModel(SeatFragment.this).openTicketConfigDialog = true;
                        resetFragment(SeatFragment.this);
                        if (isAdded()) {
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }
                }
            }
        });

        // With no events left after filtering, both the header and the list are hidden.
        eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        // This method can run again for another date. Removing the old decoration first keeps the
        // spacing from stacking up with each call.
        if (((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).getItemDecorationCount() != 0) {
            ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).removeItemDecorationAt(0);
        }

        // 5 dp of spacing is added on each of the four sides of every item.
        OAPlusItemDecoration dividerItemDecoration = new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5));
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(dividerItemDecoration);

        // Two columns. For example, two seating type 0 events with no description share a row,
        // while an event with a description fills a row on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Events with a description, or seating type 2 events that are on sale, presale or sold out, take the full row
                return (StringUtils.isEmpty(((EventDto) calendarEventAdapter.getData().get(position)).description)) ? ((((EventDto) calendarEventAdapter.getData().get(position)).seatingType == 2) && (((EventDto) calendarEventAdapter.getData().get(position)).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || ((EventDto) calendarEventAdapter.getData().get(position)).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT || ((EventDto) calendarEventAdapter.getData().get(position)).getSaleState() == OpenArtsUtil.SaleState.PRESALE)) ? 2 : 1 : 2;
            }
        });

        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).setAdapter(calendarEventAdapter);
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).setLayoutManager(gridLayoutManager);
    }

}
