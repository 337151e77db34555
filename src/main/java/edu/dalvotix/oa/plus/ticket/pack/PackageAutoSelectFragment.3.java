package edu.dalvotix.oa.plus.ticket.pack;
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
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.List;

/**
 * Fragment for picking the event a package ticket applies to. It shows a bottom sheet listing
 * venues and their events, with manual-select, auto-select and add-to-calendar actions on each
 * event.
 */
public class PackageAutoSelectFragment extends BaseCartFragment {

    private boolean isPreview = false;

    private PackageViewModel viewModel;
    private BottomSheetDialog eventConfigDialog;
    private ProgramDto currentProgram = null;
    private View eventConfigDialogView;

    /**
     * Builds a fresh event bottom sheet and its view, replacing both fields on every call. Without
     * a current program nothing is built, so the dialog fields keep whatever they held before.
     */
    private void initEventConfigDialog() {
        if (currentProgram == null) {
            return;
        }
        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, ResourceIds.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);
        eventConfigDialogView.findViewById(ResourceIds.id.closeButton)
                .setOnClickListener(clickedView -> onCloseClicked(clickedView));
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout)
                .setVisibility(currentProgram.showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.venueAddressLayout)
                .setOnClickListener(clickedView -> onVenueAddressClicked(clickedView));
        EventAdapter eventAdapter;
        RecyclerView eventList = (RecyclerView) eventConfigDialogView.findViewById(ResourceIds.id.eventList);

        // With no current venue the list starts empty with department -1 and no electronic
        // tickets, and the empty check below hides the list and its heading.
        if(viewModel.getCurrentEventVenue() != null ){
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview),
                    viewModel.getProgramLiveData().getValue().departmentId, viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            eventAdapter = new EventAdapter(Lists.<EventDto>g(),
                    -1, false);
        }

        if (eventAdapter.getData().isEmpty() ){
            eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
        }

        // The manual-select and auto-select branches take the adapter position as the event index.
        // Adapter data always comes from one venue's valid events, so position indexes that
        // venue's list.
        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (view.getId() == ResourceIds.id.manualSelect) {
                    EventDto currentEvent = (EventDto) eventAdapter.getData().get(position);
                    // Finds the venue that owns the tapped event by id. There is no break, so if
                    // several venues hold the same id, the last one wins.
                    for (EventVenueDto eventVenue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                        for (EventDto eventObj : eventVenue.getValidEvents(isPreview(PackageAutoSelectFragment.this))) {
                            if (eventObj.id.equals(currentEvent.id)) {
                                getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(PackageAutoSelectFragment.this).resetSection();
                    // Seated events close both dialogs. A multi-parent chart stays on this screen
                    // in MULTI_SEAT mode; a single chart moves on to the seat screen.
                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).showSeatings) {
                        getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) {
                            bridgeSetUIData(PackageAutoSelectFragment.this, getCurrentProgram(PackageAutoSelectFragment.this), getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)));
                            bridgeSetUIMode(PackageAutoSelectFragment.this, PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                            getViewModel(PackageAutoSelectFragment.this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                        } else {
                            getBinding(PackageAutoSelectFragment.this).venue.setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
                            getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance()
                                    .getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(),
                                            getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(), true, null));
                            getViewModel(PackageAutoSelectFragment.this).resetIsSaleStarted();
                            getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                            // Navigation throws if the action is not defined from the current
                            // destination, so the navigate call runs only while attached and still
                            // on this screen.
                            if (isAdded()
                                    && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(isPreview(PackageAutoSelectFragment.this),
                                        PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                                        PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(),
                                        PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                        getCurrentProgramSelectEvent(PackageAutoSelectFragment.this))
                                        .build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_packageSeatFragment,args.toBundle()
                                );
                            }
                        }
                    } else {
                        // Events without seating set the ticket-config flag, clear section and
                        // ticket type, then pop back to the package screen. Passing false keeps
                        // that screen on the stack.
                        getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        getViewModel(PackageAutoSelectFragment.this).openTicketConfigDialog = true;
                        bridgeReset(PackageAutoSelectFragment.this);
                        getViewModel(PackageAutoSelectFragment.this).resetSection();
                        getViewModel(PackageAutoSelectFragment.this).resetTicketTypeIndex();
                        if (isAdded()) {
                            getNavController().popBackStack(ResourceIds.id.packageFragment, false);
                        }
                    }
                } else if (view.getId() == ResourceIds.id.autoSelect) {
                    // Same venue lookup as manual select, but the user stays here and the mode is
                    // picked from the event's chart type.
                    EventDto currentEvent = (EventDto) eventAdapter.getData().get(position);
                    for (EventVenueDto eventVenue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                        for (EventDto eventObj : eventVenue.getValidEvents(isPreview(PackageAutoSelectFragment.this))) {
                            if (eventObj.id.equals(currentEvent.id)) {
                                getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(PackageAutoSelectFragment.this).resetSection();
                    getViewModel(PackageAutoSelectFragment.this).setPackageAutoSelectMode((getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                    bridgeSetUIData(PackageAutoSelectFragment.this, getCurrentProgram(PackageAutoSelectFragment.this), getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)));
                    getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
                } else if (view.getId() == ResourceIds.id.addToCalendar) {
                    // Unlike the other branches, this reads the event from the current venue by
                    // index, not from the adapter data, so both must list the same events in the
                    // same order.
                    EventDto event = (EventDto) getCurrentProgram(PackageAutoSelectFragment.this)
                            .eventVenues.get(
                            getViewModel(PackageAutoSelectFragment.this).getCurrentVenueIndex()).getValidEvents(isPreview(PackageAutoSelectFragment.this)).get(
                            position
                    );
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_title), getCurrentProgram(PackageAutoSelectFragment.this).name));
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.onSaleStartDateTime.getTime() * 1000L);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.onSaleStartDateTime.getTime() * 1000L);
                    String url = "";
                    // Departments 0 and 2 map to "program", 1 and 3 to "product". Any other id
                    // leaves the path segment at its initial value.
                    switch (getCurrentProgram(PackageAutoSelectFragment.this).departmentId) {
                        case 0:
                            url = "program";
                            break;
                        case 1:
                            url = "product";
                            break;
                        case 2:
                            url = "program";
                            break;
                        case 3:
                            url = "product";
                            break;
                        default:
                            break;
                    }
                    // The description links back to the program page, built from the base URL, the
                    // path segment above and the program id.
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\"" + String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_url),
                            "https://www.tickets.example", url, getCurrentProgram(PackageAutoSelectFragment.this).id) + "\">" +
                            getCurrentProgram(PackageAutoSelectFragment.this).name + "</a>.");
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(
                            mContext, intent, "");
                }
            }
        });

        eventList.setAdapter(eventAdapter);
        eventList.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing an existing decoration first keeps the 5 dp spacing from stacking on repeated
        // setup.
        if (eventList.getItemDecorationCount() != 0) {
            eventList.removeItemDecorationAt(0);
        }
        eventList.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        ));
        // Tags follow the order of eventVenues, so a tag index equals a venue index. The call
        // further down that clicks the tag at the current venue index depends on this.
        List<String> venueNames = Lists.g();
        if (currentProgram != null) {
            if (currentProgram.eventVenues != null) {
                for (EventVenueDto v : currentProgram.eventVenues) {
                    venueNames.add(v.venue.name);
                }
            }
        }
        TagGroup venueList = (TagGroup) eventConfigDialogView.findViewById(ResourceIds.id.venueList);
        ToggleButton venueAddress = (ToggleButton) eventConfigDialogView.findViewById(ResourceIds.id.venueAddress);
        // A tag matches the first venue with the same name, so venues sharing a name always
        // resolve to the first.
        venueList.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                for (EventVenueDto v : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                    if (v.venue.name.equals(tagView.getText().toString())) {
                        // ToggleButton swaps its label to textOn or textOff when checked, so all
                        // three are set to keep the address shown in both states.
                        venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                        venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                        venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                        break;
                    }
                }
                for (EventVenueDto v : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                    if (v.venue.name.equals(tagView.getText().toString())) {
                        int venueIndex = getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(v);
                        setTempEventList(PackageAutoSelectFragment.this, getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex).getValidEvents(isPreview(PackageAutoSelectFragment.this)));
                        // The calendar opens on the first month tab. With no tabs the calendar
                        // area is hidden instead.
                        if (getCurrentProgram(PackageAutoSelectFragment.this).showCalendar) {
                            bridgeSetMonthTag(PackageAutoSelectFragment.this, getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex));
                            if (((TabLayout) getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarTabLayout)).getTabCount() > 0) {
                                bridgeSetEventCalendar(PackageAutoSelectFragment.this, getViewModel(PackageAutoSelectFragment.this).getCalendar(((TabLayout) getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarTabLayout)).getTabAt(0).k().toString()), getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex).getValidEvents(isPreview(PackageAutoSelectFragment.this)));
                                getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        eventAdapter.setNewData(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex).getValidEvents(isPreview(PackageAutoSelectFragment.this)));
                        eventAdapter.notifyDataSetChanged();
                        // An empty venue hides the list and its heading. The visibility settings
                        // at the end of setup still override this during the first build.
                        if (eventAdapter.getData().isEmpty() ){
                            getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
                            getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
        // The tag listener is registered before the tags exist, so the callOnClick below runs it
        // and loads the current venue's events and calendar.
        venueList.setTags(venueNames);
        // -1 means no venue chosen yet; the tags are then shown with nothing selected. Any other
        // value must be a valid tag index.
        if (viewModel.getCurrentVenueIndex() != -1) {
            venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            if (currentProgram != null) {
                if (currentProgram.eventVenues != null) {
                    for (EventVenueDto v : currentProgram.eventVenues) {
                        if (v.venue.name.equals(venueList.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                            venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                            break;
                        }
                    }
                }
            }
            venueAddress.setContentDescription(mContext.getString(ResourceIds.string.description_open_map));
            // Once a venue is chosen, the select-event prompt and the calendar event list start
            // hidden.
            eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
        }
        // Tab 0 is read only when the venue has month tags, so at least one tab is expected to
        // exist.
        if (currentProgram.showCalendar &&
                !viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
            setMonthTag(viewModel.getCurrentEventVenue());
            setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout)).getTabAt(0).k().toString()),
                    viewModel.getCurrentEventVenue().getValidEvents(isPreview));
        }
        // These run last and decide the final state. Calendar mode shows the calendar and hides
        // the plain list and its heading; otherwise the reverse. Earlier hiding of an empty list
        // does not survive here.
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout)
                .setVisibility(currentProgram.showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent)
                .setVisibility(currentProgram.showCalendar ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(ResourceIds.id.eventList)
                .setVisibility(currentProgram.showCalendar ? View.GONE : View.VISIBLE);
    }

}
