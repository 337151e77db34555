package edu.dalvotix.oa.plus.ticket.seat;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.program.AutoSelectFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.List;
import java.util.Optional;

/**
 * The seat-selection screen. It builds the event-config bottom sheet (venues, events, month
 * calendar) and the seat guide sheet.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

    private RecyclerView.ItemDecoration adapterDecoration;
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private BottomSheetDialog guideDialog;
    private ProgramViewModel viewModel;
    private boolean isPreview = false;
    /**
     * Starts as GONE and is applied to the selected-event views when a venue index is set.
     */
    private int calendarEventListVisibility = View.GONE;

    /**
     * Builds a new event-config sheet on each call. With no current program it returns at once, so
     * eventConfigDialog and eventConfigDialogView keep their previous values, which are null
     * before the first successful call.
     */
    private void initEventConfigDialog() {
        if (viewModel.getCurrentProgram() == null) {
            return;
        }
        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, R.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);
        
        // Handle close button
        View closeButton = eventConfigDialogView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this::onCloseEventConfigClick);
        
        // Configure calendar layout visibility
        View calendarLayout = eventConfigDialogView.findViewById(R.id.calendarLayout);
        boolean showCalendar = viewModel.getCurrentProgram().showCalendar;
        calendarLayout.setVisibility(showCalendar ? View.VISIBLE : View.GONE);
        
        // Set venue address click handler
        View linearLayout_venueAddressLayout = eventConfigDialogView.findViewById(R.id.venueAddressLayout);
        linearLayout_venueAddressLayout.setOnClickListener(this::onVenueAddressClick);
        
        // Configure event adapter
        RecyclerView eventList = eventConfigDialogView.findViewById(R.id.eventList);
        final EventAdapter eventAdapter;
        
        // With no current venue, the adapter starts empty with department -1 and the electronic
        // flag false.
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(
                    viewModel.getCurrentEventVenue().getValidEvents(isPreview),
                    viewModel.getCurrentProgram().departmentId,
                    viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            eventAdapter = new EventAdapter(Lists.g(),
                    -1, false);
        }

        // An empty list hides the "select event" header and the list until the last lines of this
        // method set them again.
        if (eventAdapter.getData().isEmpty()) {
            eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(R.id.eventList).setVisibility(View.GONE);
        }
        
        // Handle event selection
        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.manualSelect) {
                    // Handle manual select
                    EventDto selectedEvent = (EventDto) eventAdapter.getData().get(position);
                    // Makes the venue that holds the chosen event current, matching by event id.
                    // The scan does not stop at the first match, so the last venue with that id
                    // wins. With no match, the venue index stays as it was.
                    for (EventVenueDto eventVenue : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto event : eventVenue.getValidEvents(SeatFragment.isPreviewMode(SeatFragment.this))) {
                            if (event.id.equals(selectedEvent.id)) {
                                SeatFragment.getViewModel(SeatFragment.this).setCurrentVenueIndex(
                                        SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    // The event index is the tapped row's position in this adapter's list. It is
                    // set after the venue index because getCurrentEvent below reads both.
                    SeatFragment.getViewModel(SeatFragment.this).setCurrentEventIndex(position);
                    
                    // The section is reset before any branch reads the current event, so no
                    // section from the previous event is carried over.
                    SeatFragment.getViewModel(SeatFragment.this).resetSection();
                    // Events with showSeatings reload the seat map here. Other events close the
                    // sheet and return to programFragment.
                    if (SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).showSeatings) {
                        // Configure UI for event with seating charts
                        SeatFragment.getBinding(SeatFragment.this).goAuto.setVisibility(SeatFragment.getViewModel(SeatFragment.this)
                                .getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).seatingType == 2 ?
                                View.VISIBLE : View.GONE);
                        // Clears the last plan, the picked seats and the shown count, and
                        // refreshes the summary before loading the new map. This keeps seats from
                        // the previous event out of the cart view.
                        SeatFragment.setLastPlan(SeatFragment.this, null);
                        // Only single-parent charts get a section list here. Multi-parent charts
                        // go on to auto-select below.
                        if (!SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart) {
                            setSectionList();
                        }
                        SeatFragment.getSeatingList(SeatFragment.this).clear();
                        SeatFragment.getConfirmSelectSeatAdapter(SeatFragment.this).setNewData(SeatFragment.getSeatingList(SeatFragment.this));
                        SeatFragment.getBinding(SeatFragment.this).confirmSelectCountValue
                                .setText(String.valueOf(SeatFragment.getSeatingList(SeatFragment.this).size()));
                        SeatFragment.refreshSummary(SeatFragment.this);
                        SeatFragment.getBinding(SeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);
                        SeatFragment.getPlanConfigDialog(SeatFragment.this).dismiss();
                        SeatFragment.getBinding(SeatFragment.this).venue.setText(SeatFragment.getViewModel(SeatFragment.this).getCurrentVenue().name);
                        SeatFragment.getBinding(SeatFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).startDateTime.getTime(),
                                SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).endDateTime.getTime(),
                                true, null));
                        // The map is marked not ready before loadUrl, so it stays not ready until
                        // the newly loaded page reports back.
                        SeatFragment.setSeatMapReady(SeatFragment.this, false);
                        SeatFragment.getBinding(SeatFragment.this).seatSelector.loadUrl("https://seats.ticketing.example");
                        SeatFragment.getEventConfigDialog(SeatFragment.this).dismiss();
                        
                        // Handle multiple parent seating chart
                        if (SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart) {
                            // The mode must be set before navigating, because the auto-select
                            // screen is opened with no mode in its arguments.
                            SeatFragment.getViewModel(SeatFragment.this).setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                            if (safeToNavigation(R.id.seatFragment)) {
                                AutoSelectFragmentArgs autoSelectFragmentArgs =
                                        new AutoSelectFragmentArgs.Builder(SeatFragment.isPreviewMode(SeatFragment.this),
                                                null,
                                                SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                                SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, autoSelectFragmentArgs.toBundle());
                            }
                        } else {
                            // Refreshes the guide texts for the newly selected event and then
                            // requests its seat states.
                            TextView seatStateGuide = SeatFragment.getGuideDialog(SeatFragment.this).findViewById(R.id.seatStateGuide);
                            seatStateGuide.setText(SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart ?
                                    getResources().getString(R.string.seat_un_selectable_notice_multi) : getResources().getString(R.string.seat_un_selectable_notice));
                            TextView sectionStateGuide = SeatFragment.getGuideDialog(SeatFragment.this).findViewById(R.id.sectionStateGuide);
                            sectionStateGuide.setText(SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart ?
                                    getResources().getString(R.string.seat_state_guide_multi) : getResources().getString(R.string.seat_state_guide));
                            SeatFragment.getViewModel(SeatFragment.this).getSeatStateInfo(
                                    SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).id, null, false);
                        }
                    } else {
                        // Handle event without seat selection
                        SeatFragment.getEventConfigDialog(SeatFragment.this).dismiss();
                        // The flag is set on the shared view model before the reset and pop, so it
                        // is still set after this fragment leaves.
                        SeatFragment.getViewModel(SeatFragment.this).openTicketConfigDialog = true;
                        SeatFragment.resetFragment(SeatFragment.this);
                        // Pops only while attached. getNavController is not reached from a
                        // detached fragment.
                        if (isAdded()) {
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }
                } else if (view.getId() == R.id.autoSelect) {
                    // Handle auto-select
                    EventDto selectedEvent = (EventDto) eventAdapter.getData().get(position);
                    for (EventVenueDto eventVenue : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto event : eventVenue.getValidEvents(SeatFragment.isPreviewMode(SeatFragment.this))) {
                            if (event.id.equals(selectedEvent.id)) {
                                SeatFragment.getViewModel(SeatFragment.this).setCurrentVenueIndex(
                                        SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    SeatFragment.getViewModel(SeatFragment.this).setCurrentEventIndex(position);
                    SeatFragment.getViewModel(SeatFragment.this).resetSection();
                    SeatFragment.getEventConfigDialog(SeatFragment.this).dismiss();
                    // Data status is reset before the mode is chosen. The mode is
                    // MULTI_AUTO_SELECT for multi-parent charts and SINGLE_AUTO_SELECT otherwise.
                    SeatFragment.getViewModel(SeatFragment.this).resetDataStatus();
                    SeatFragment.getViewModel(SeatFragment.this).setAutoSelectMode(SeatFragment.getViewModel(SeatFragment.this)
                            .getCurrentEvent(SeatFragment.isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart ?
                            ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                    // Navigates only while attached and while seatFragment is the current
                    // destination. The action is defined from that destination, so a repeated tap
                    // after leaving would not resolve it.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.seatFragment) {
                        AutoSelectFragmentArgs autoSelectFragmentArgs =
                                new AutoSelectFragmentArgs.Builder(SeatFragment.isPreviewMode(SeatFragment.this),
                                        null,
                                        SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                        SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                        getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, autoSelectFragmentArgs.toBundle());
                    }
                } else if (view.getId() == R.id.addToCalendar) {
                    // Handle add to calendar
                    EventDto event = (EventDto) SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram()
                            .eventVenues.get(SeatFragment.getViewModel(SeatFragment.this).getCurrentVenueIndex())
                            .getValidEvents(SeatFragment.isPreviewMode(SeatFragment.this))
                            .get(position);
                    Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
                    calendarIntent.setData(CalendarContract.Events.CONTENT_URI);
                    calendarIntent.putExtra(CalendarContract.Events.TITLE,
                            String.format(getResources().getString(R.string.program_add_to_calendar_title),
                                    SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().name));
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
                            event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    String eventDepartmentType;
                    // departmentId 1 or 3 gives "product" and 0 or 2 gives "program". Any other
                    // value puts an empty string into that part of the link.
                    switch (SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().departmentId) {
                        case 1:
                        case 3:
                            eventDepartmentType = "product";
                            break;
                        case 0:
                        case 2:
                            eventDepartmentType = "program";
                            break;
                        default:
                            eventDepartmentType = "";
                            break;
                    }
                    // The description is an HTML anchor. Its href is built from the format string
                    // with the base host, the department type and the program id, and the program
                    // name is the link text.
                    calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION,
                            "<a href=\"" +
                                    String.format(getResources().getString(R.string.program_add_to_calendar_url),
                                            "https://www.ticketing.example",
                                            eventDepartmentType,
                                            SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().id) + "\">" +
                                    SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram()
                                            .name + "</a>."
                    );
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, calendarIntent, "");
                }
            }
        });
        eventList.setAdapter(eventAdapter);
        eventList.setLayoutManager(new LinearLayoutManager(mContext));
        // At most one existing decoration is removed before adding, so rebuilding the sheet on the
        // same list does not stack spacing.
        if (eventList.getItemDecorationCount() != 0) {
            eventList.removeItemDecorationAt(0);
        }
        eventList.addItemDecoration(adapterDecoration);
        
        // Set up venue group
        TagGroup venueGroup = eventConfigDialogView.findViewById(R.id.venueList);
        ToggleButton venueAddress = eventConfigDialogView.findViewById(R.id.venueAddress);
        // Names are added in eventVenues order, so tag i matches venue i. The click at
        // currentVenueIndex further down relies on this.
        List<String> venueList = Lists.g();
        
        // Load venue list
        if (viewModel.getCurrentProgram() != null) {
            if (viewModel.getCurrentProgram().eventVenues != null) {
                for (EventVenueDto v : viewModel.getCurrentProgram().eventVenues) {
                    venueList.add(v.venue.name);
                }
            }
        }
        
        // Handle venue selection
        venueGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                // Venues are matched by name. If two venues share a name, the first one in
                // eventVenues wins in both loops.
                for (EventVenueDto eventVenueDto : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address),
                                eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                        venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address),
                                eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                        venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address),
                                eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                        break;
                    }
                }
                
                // Repeats the name lookup to swap in that venue's events and month calendar.
                for (EventVenueDto eventVenueDto : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        int index = SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenueDto);
                        SeatFragment.setTempEventList(SeatFragment.this, SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram()
                                .eventVenues.get(index).getValidEvents(SeatFragment.isPreviewMode(SeatFragment.this)));
                        if (SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().showCalendar) {
                            SeatFragment.applyMonthTag(SeatFragment.this,
                                    SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.get(index));
                            // The calendar is built only when month tabs exist. The text of tab 0
                            // is the key passed to getCalendar. With no tabs, the calendar area is
                            // hidden.
                            if (((TabLayout) SeatFragment.getEventConfigDialogView(SeatFragment.this).findViewById(R.id.calendarTabLayout)).getTabCount() > 0) {
                                SeatFragment.applyEventCalendar(SeatFragment.this,
                                        SeatFragment.getViewModel(SeatFragment.this).getCalendar(((TabLayout) SeatFragment.getEventConfigDialogView(SeatFragment.this)
                                                .findViewById(R.id.calendarTabLayout))
                                                .getTabAt(0).k().toString()),
                                        SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.get(index)
                                                .getValidEvents(SeatFragment.isPreviewMode(SeatFragment.this)));
                                SeatFragment.getEventConfigDialogView(SeatFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                SeatFragment.getEventConfigDialogView(SeatFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        // Replaces the list with the chosen venue's valid events, then redraws it.
                        eventAdapter.setNewData(
                                SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.get(index)
                                        .getValidEvents(SeatFragment.isPreviewMode(SeatFragment.this)));
                        eventAdapter.notifyDataSetChanged();
                        // A venue with no valid events hides the event header and the list.
                        if (eventAdapter.getData().isEmpty()) {
                            SeatFragment.getEventConfigDialogView(SeatFragment.this).findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);
                            SeatFragment.getEventConfigDialogView(SeatFragment.this).findViewById(R.id.eventList).setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
        venueGroup.setTags(venueList);
        // -1 means no venue is selected. Otherwise the matching tag is clicked in code, which
        // fills the address, event list and calendar for that venue. setTags must run first so
        // getTagAt has tags to return.
        if (viewModel.getCurrentVenueIndex() != -1) {
            venueGroup.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();

            // set venue address text
            if (viewModel.getCurrentProgram() != null) {
                if (viewModel.getCurrentProgram().eventVenues != null) {
                    for (EventVenueDto v : viewModel.getCurrentProgram().eventVenues) {
                        // Sets the address text again from the tag now selected, matching by name.
                        if (v.venue.name.equals(venueGroup.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                            venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address),
                                    v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address),
                                    v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address),
                                    v.venue.city + v.venue.area + v.venue.address));
                            break;
                        }
                    }
                }
            }

            venueAddress.setContentDescription(mContext.getString(R.string.description_open_map));
            // Both views take calendarEventListVisibility, which starts as GONE. They are set only
            // when a venue index is selected.
            eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventListVisibility);
            eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventListVisibility);
        }
        
        // Month tags and the calendar are built for the current venue only if it has month tags.
        // Tab 0 is read after setMonthTag has filled the tabs.
        if (viewModel.getCurrentProgram().showCalendar) {
            if (!viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                setMonthTag(viewModel.getCurrentEventVenue());
                setEventCalendar(
                        viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(R.id.calendarTabLayout))
                                .getTabAt(0).k().toString()),  viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            }
        }
        // These three lines decide the final visibility and override the settings made earlier in
        // this method. The calendar shows when showCalendar is true, and the flat event list and
        // its header show when it is false.
        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.eventList).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the seat guide sheet. If viewModel is null or either mapping yields null,
     * isMultipleParent falls back to false and the single-chart texts are used.
     */
    private void initGuideDialog() {
        guideDialog = new BottomSheetDialog(mContext);
        View guideDialogView = View.inflate(mContext, R.layout.seat_guide_dialog, null);
        Boolean isMultipleParent = Optional.ofNullable(viewModel)
                .map(this::getEventFromModel)
                .map(SeatFragment::isMultipleParentEvent).orElse(false);
        TextView seatStateGuide = guideDialogView.findViewById(R.id.seatStateGuide);
        seatStateGuide.setText(isMultipleParent ? getResources().getString(R.string.seat_un_selectable_notice_multi) : getResources().getString(R.string.seat_un_selectable_notice));
        TextView sectionStateGuide = guideDialogView.findViewById(R.id.sectionStateGuide);
        sectionStateGuide.setText(isMultipleParent ? getResources().getString(R.string.seat_state_guide_multi) : getResources().getString(R.string.seat_state_guide));
        guideDialog.setContentView(guideDialogView);
        // Handle close button
        View closeButton = guideDialogView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this::onGuideCloseClick);
    }

}
