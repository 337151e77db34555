package edu.dalvotix.oa.plus.ticket.program;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.List;

/**
 * Fragment that lists the current program's events per venue in a bottom sheet. Each event row can
 * lead to manual seat picking, auto select, or adding the event to the device calendar.
 */
public class AutoSelectFragment extends BaseCartFragment {
    private ProgramViewModel                 viewModel;
    private RecyclerView.ItemDecoration      decoration      = null;
    private BottomSheetDialog                eventConfigDialog;
    private View                             eventConfigDialogView;
    private boolean                          isPreview       = false;

    /**
     * Reads the preview flag from the arguments. Every later getValidEvents call filters by this
     * flag, so it must be set before the dialog is built. The spacing is 5dp on all four sides.
     */
    private void initData() {
        isPreview = AutoSelectFragmentArgs.fromBundle(getArguments()).getIsPreview();

        decoration = new OAPlusItemDecoration(
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        );
    }

    /**
     * Builds the event dialog. It does nothing when no program is loaded, because nearly every
     * step below dereferences the current program.
     */
    private void initEventConfigDialog() {
        if (viewModel.getCurrentProgram() == null) {
            return;
        }
        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, ResourceIds.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);
        eventConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(this::onCloseClick);
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.venueAddressLayout).setOnClickListener(this::onVenueAddressClick);

        //show event list
        RecyclerView eventRVList = eventConfigDialogView.findViewById(ResourceIds.id.eventList);
        EventAdapter eventAdapter;
        // With no current venue the list starts empty, with department -1 and no electronic
        // tickets. A venue tag tap fills it later.
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview), viewModel.getCurrentProgram().departmentId, viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            eventAdapter = new EventAdapter(Lists.g(), -1, false);
        }

        // With no events to pick, the heading and the list are hidden rather than shown empty.
        if (eventAdapter.getData().isEmpty()) {
            eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
        }

        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == ResourceIds.id.manualSelect) {

                    EventDto event = (EventDto) eventAdapter.getData().get(position);

                    // Finds the venue that holds the tapped event by id and selects it. There is
                    // no break, so if two venues hold the same id, the last one wins.
                    for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto tempEvent : eventVenue.getValidEvents(isPreview)) {
                            if (tempEvent.id.equals(event.id)) {
                                getViewModel(AutoSelectFragment.this).setCurrentVenueIndex(getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    // The event index is the row position in the adapter, which holds one venue's
                    // valid events. So the venue index must already match that list.
                    getViewModel(AutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(AutoSelectFragment.this).resetSection();

                    if (getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).showSeatings) {
                        // Both dialogs are closed before leaving this screen for seat picking or
                        // the multi-seat mode.
                        getEventConfigDialog(AutoSelectFragment.this).dismiss();
                        getPlanConfigDialog(AutoSelectFragment.this).dismiss();
                        if (getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            setSelectedEvent(AutoSelectFragment.this, getViewModel(AutoSelectFragment.this).getCurrentProgram(), getViewModel(AutoSelectFragment.this).getCurrentVenue(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview));
                            applyAutoSelectMode(AutoSelectFragment.this, ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                            getViewModel(AutoSelectFragment.this).setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                        } else {
                            getBinding(AutoSelectFragment.this).venue.setText(getViewModel(AutoSelectFragment.this).getCurrentVenue().name);
                            getBinding(AutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).startDateTime.getTime(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).endDateTime.getTime(), true, null));
                            getViewModel(AutoSelectFragment.this).resetDataStatus();
                            getViewModel(AutoSelectFragment.this).resetSaleStarted();
                            // Navigates only while still attached and still on this destination.
                            // The navigation action is only defined from here, and a second tap
                            // after leaving would fail.
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.autoSelectFragment) {
                                SeatFragmentArgs args = new SeatFragmentArgs.Builder(isPreview, AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                getNavController().navigate(ResourceIds.id.action_autoSelectFragment_to_seatFragment, args.toBundle());
                            }
                        }
                    } else {
                        getEventConfigDialog(AutoSelectFragment.this).dismiss();
                        // The flag is set before openTicketConfig is called, and the section and
                        // ticket type are cleared after it.
                        getViewModel(AutoSelectFragment.this).openTicketConfigDialog = true;
                        openTicketConfig(AutoSelectFragment.this);
                        getViewModel(AutoSelectFragment.this).resetSection();
                        getViewModel(AutoSelectFragment.this).resetTicketTypeIndex();
                        if (isAdded()) {
                            // Pops back to the program screen but keeps that screen on the stack
                            // (inclusive is false).
                            getNavController().popBackStack(ResourceIds.id.programFragment, false);
                        }
                    }
                } else if (view.getId() == ResourceIds.id.autoSelect) {
                    EventDto event = (EventDto) eventAdapter.getData().get(position);

                    for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto tempEvent : eventVenue.getValidEvents(isPreview)) {
                            if (tempEvent.id.equals(event.id)) {
                                getViewModel(AutoSelectFragment.this).setCurrentVenueIndex(getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    getViewModel(AutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(AutoSelectFragment.this).resetSection();
                    // Events with several parent seating charts use the multi auto-select mode;
                    // all others use the single mode.
                    getViewModel(AutoSelectFragment.this).setAutoSelectMode(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                    setSelectedEvent(AutoSelectFragment.this, getViewModel(AutoSelectFragment.this).getCurrentProgram(), getViewModel(AutoSelectFragment.this).getCurrentVenue(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview));
                    getEventConfigDialog(AutoSelectFragment.this).dismiss();
                } else if (view.getId() == ResourceIds.id.addToCalendar) {
                    // The event is looked up by row position in the current venue's valid events,
                    // not taken from the adapter.
                    EventDto eventDto = (EventDto) getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(getViewModel(AutoSelectFragment.this).getCurrentVenueIndex()).getValidEvents(isPreview).get(position);
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_title), getViewModel(AutoSelectFragment.this).getCurrentProgram().name));
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventDto.onSaleStartDateTimeToShow.getTime() * 1000L);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventDto.onSaleStartDateTimeToShow.getTime() * 1000L);
                    String type = "";
                    // Departments 0 and 2 map to "program" and 1 and 3 to "product". Any other id
                    // leaves the type empty in the link.
                    switch (getViewModel(AutoSelectFragment.this).getCurrentProgram().departmentId) {
                        case 0:
                            type = "program";
                            break;
                        case 1:
                            type = "product";
                            break;
                        case 2:
                            type = "program";
                            break;
                        case 3:
                            type = "product";
                            break;
                    }

                    // The calendar description is an HTML anchor. Its target comes from the URL
                    // format string filled with the site base, the type and the program id, and
                    // the program name is the link text.
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\""
                        + String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_url), "https://www.ticketing.example",
                        type, getViewModel(AutoSelectFragment.this).getCurrentProgram().id) + "\">"
                        + getViewModel(AutoSelectFragment.this).getCurrentProgram().name
                        + "</a>.");
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, "");
                }
            }
        });
        eventRVList.setAdapter(eventAdapter);
        eventRVList.setLayoutManager(new LinearLayoutManager(mContext));
        // Removes an earlier spacing before adding one, so rebuilding never stacks two 5dp
        // decorations.
        if (eventRVList.getItemDecorationCount() != 0) {
            eventRVList.removeItemDecorationAt(0);
        }
        eventRVList.addItemDecoration(new OAPlusItemDecoration(
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        ));

        // Names are added in eventVenues order, so a tag's index equals its venue index. The
        // restore step below relies on this.
        List<String> venueNamesList = Lists.g();
        if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().eventVenues != null) {
            for (EventVenueDto eventVenue : viewModel.getCurrentProgram().eventVenues) {
                venueNamesList.add(eventVenue.venue.name);
            }
        }
        TagGroup venueList = eventConfigDialogView.findViewById(ResourceIds.id.venueList);
        ToggleButton venueAddress = eventConfigDialogView.findViewById(ResourceIds.id.venueAddress);
        // Venues are matched by display name. With duplicate names, the first venue in the list
        // always wins.
        venueList.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tag) {
                for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        // City, area and address are joined with no separator. The same text is
                        // set for on, off and current state, so toggling never changes the label.
                        venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        break;
                    }
                }
                for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        int index = getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue);
                        loadEvents(AutoSelectFragment.this, getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index).getValidEvents(isPreview));
                        if (getViewModel(AutoSelectFragment.this).getCurrentProgram().showCalendar) {
                            setMonthTagFor(AutoSelectFragment.this, getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index));
                            // The first month tab is read only when at least one exists. Otherwise
                            // the calendar area is hidden.
                            if (getEventConfigDialogView(AutoSelectFragment.this).<TabLayout>findViewById(ResourceIds.id.calendarTabLayout).getTabCount() > 0) {
                                setCalendarEvents(AutoSelectFragment.this, getViewModel(AutoSelectFragment.this).getCalendar(getEventConfigDialogView(AutoSelectFragment.this).<TabLayout>findViewById(ResourceIds.id.calendarTabLayout).getTabAt(0).k().toString()), getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index).getValidEvents(isPreview));
                                getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        // Replaces the list with the tapped venue's events. An empty result hides
                        // the heading and list as at first build.
                        eventAdapter.setNewData(getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index).getValidEvents(isPreview));
                        eventAdapter.notifyDataSetChanged();
                        if (eventAdapter.getData().isEmpty()) {
                            getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
                            getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
        venueList.setTags(venueNamesList);

        // -1 means no venue is chosen yet. Otherwise a tap on the stored venue's tag is simulated,
        // and the address is set directly as well.
        if (viewModel.getCurrentVenueIndex() != -1) {
            venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().eventVenues != null) {
                for (EventVenueDto eventVenue : viewModel.getCurrentProgram().eventVenues) {
                    if (eventVenue.venue.name.equals(venueList.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                        venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        break;
                    }
                }
            }
            // Once a venue is restored, the event picker prompt and the calendar event list start
            // hidden.
            venueAddress.setContentDescription(mContext.getString(ResourceIds.string.description_open_map));
            eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
        }
        // Calendar setup needs at least one month tag, because getTabAt(0) below expects
        // setMonthTag to have created a tab.
        if (viewModel.getCurrentProgram().showCalendar && !viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
            setMonthTag(viewModel.getCurrentEventVenue());
            setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout)).getTabAt(0).k().toString()), viewModel.getCurrentEventVenue().getValidEvents(isPreview));
        }
        // These run last, so they decide the final visibility of these three views. Calendar mode
        // shows the calendar and hides the flat list and its heading; otherwise the reverse.
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(ResourceIds.id.eventList).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
    }
}
