package edu.dalvotix.oa.plus.ticket.pack;

import util.StringUtils;
import android.view.View;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.List;

/**
 * Package purchase screen; the part here builds the bottom sheet where a venue and event are
 * picked before seat or section selection.
 */
public class PackageFragment extends BaseCartFragment {

    private RecyclerView.ItemDecoration adapterDecoration;

    private PackageViewModel viewModel;

    private BottomSheetDialog eventConfigDialog;

    private View eventConfigDialogView;

    /**
     * Passed to every getValidEvents and getCurrentEvent call, so preview and live modes can see
     * different event lists.
     */
    private boolean isPreview = false;

    /**
     * Applied to selectEvent and calendarEventList only when a venue is selected; stays GONE
     * unless changed elsewhere.
     */
    private int calendarEventListVisibility = View.GONE;

    // Builds the event configuration dialog: venue tags, event list, calendar and navigation actions.
    private void initEventConfigDialog() {
        viewModel.resetChoice();
        // -1 means the program has no venues; the whole venue tag and calendar setup below is
        // skipped for it.
        viewModel.setCurrentVenueIndex(viewModel.getProgramLiveData().getValue().eventVenues.isEmpty() ? -1 : 0);

        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, R.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);

        eventConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(this::onCloseButtonClick);

        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);

        eventConfigDialogView.findViewById(R.id.venueAddressLayout).setOnClickListener(this::onVenueAddressClick);

        // Add EventDto list
        RecyclerView eventList = eventConfigDialogView.findViewById(R.id.eventList);

        EventAdapter eventAdapter = null;
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview), viewModel.getProgramLiveData().getValue().departmentId, viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            // Without a current venue the list starts empty with department -1; it is only filled
            // later by a venue tag click.
            eventAdapter = new EventAdapter(Lists.g(), -1, false);
        }
        // The anonymous listeners need an effectively final reference to read the adapter's
        // current data.
        final EventAdapter finalEventAdapter = eventAdapter;
        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which a venue tag click replaces.
                EventDto event = (EventDto) finalEventAdapter.getData().get(position);
                // 方案組合購 不可選場次
                PackageCombineDto currentCombine = null;
                boolean isDisableTicketPackageEnable = false;
                // Only the first combination whose id matches the current config combine id is
                // checked.
                for (PackageCombineDto combine : getViewModel(PackageFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
                    if (combine.id.equals(getCurrentConfigCombineId(PackageFragment.this))) {
                        currentCombine = combine;
                        for (PackageProgramDto packageProgram : currentCombine.programs) {
                            for (ProgramEventDto programEvent : packageProgram.events) {
                                if (programEvent.id.equals(event.id) && !programEvent.ticketPackageEnable) {
                                    isDisableTicketPackageEnable = true;
                                    // This break only leaves the event loop; later programs are
                                    // still scanned, but the flag cannot go back to false.
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }

                // Runs before any selection state changes, so refusing a blocked event leaves the
                // previous venue and event untouched.
                if (isDisableTicketPackageEnable) {
                    dialog = new MaterialDialog.Builder(mContext)
                            .t(getResources().getString(R.string.pacakge_can_not_select_event_title))
                            .g(getResources().getString(R.string.pacakge_can_not_select_event_message))
                            .q(R.string.common_understand)
                            .a();
                    dialog.show();
                    return;
                }

                // 切換場次
                for (EventVenueDto venue : getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues) {
                    List<EventDto> validEvents = venue.getValidEvents(isPreview);

                    for (EventDto otherEvent : validEvents) {
                        if (otherEvent.id.equals(event.id)) {
                            getViewModel(PackageFragment.this).setCurrentVenueIndex(getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(venue));
                        }
                    }
                }
                // The adapter position is stored as the event index, so it must match the order of
                // the current venue's valid event list.
                getViewModel(PackageFragment.this).setCurrentEventIndex(position);
                getViewModel(PackageFragment.this).resetSection();

                if (view.getId() == R.id.manualSelect) {
                    if (getViewModel(PackageFragment.this).getCurrentEvent(isPreview).showSeatings) {
                        if (getViewModel(PackageFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            // 自動選位, 指作可下拉選座位圖
                            getEventConfigDialog(PackageFragment.this).dismiss();
                            getTicketConfigDialog(PackageFragment.this).dismiss();

                            viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);

                            PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(
                                    isPreview,
                                    null,
                                    PackageFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                    getCurrentConfigCombineId(PackageFragment.this),
                                    getBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1,
                                    getCurrentProgramSelectEvent(PackageFragment.this)).build();
                            getNavController().navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, packageAutoSelectFragmentArgs.toBundle());
                        } else {
                            // Navigates only while this fragment is attached and still the current
                            // destination, so a second tap after leaving does not fire the action
                            // again.
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {

                                getEventConfigDialog(PackageFragment.this).dismiss();
                                getTicketConfigDialog(PackageFragment.this).dismiss();

                                PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(
                                        isPreview,
                                        getCurrentConfigCombineId(PackageFragment.this),
                                        !StringUtils.isEmpty(getBinding(PackageFragment.this).countInput.getText().toString()) ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1,
                                        PackageFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                        getCurrentProgramSelectEvent(PackageFragment.this)).build();

                                // Member, coupon, policy URL and binding data are cleared before
                                // entering seat selection; the auto-select path clears the same
                                // four.
                                getViewModel(PackageFragment.this).resetMember();
                                getViewModel(PackageFragment.this).resetCouponData();
                                getViewModel(PackageFragment.this).resetPolicyUrl();
                                getBindingViewModel(PackageFragment.this).resetMemberBindingRequestData();

                                getNavController().navigate(R.id.action_packageFragment_to_packageSeatFragment, args.toBundle());

                            }
                        }
                    } else {
                        // 手動選恃
                        invokeUpdateConfigDialogSectionList(PackageFragment.this, getViewModel(PackageFragment.this).getCurrentEvent(isPreview).getDefaultValidSections(isPreview));
                        getEventConfigDialog(PackageFragment.this).dismiss();
                        // The ticket dialog is shown before its type is updated for the program's
                        // department.
                        getTicketConfigDialog(PackageFragment.this).show();
                        invokeUpdateTicketConfigDialogType(PackageFragment.this, getTicketConfigDialogView(PackageFragment.this), getViewModel(PackageFragment.this).getProgramLiveData().getValue().departmentId);
                    }
                } else if (view.getId() == R.id.autoSelect) {
                    // 自動選位, 指作不可下拉選座位圖
                    getEventConfigDialog(PackageFragment.this).dismiss();
                    getTicketConfigDialog(PackageFragment.this).dismiss();

                    getViewModel(PackageFragment.this).resetMember();
                    getViewModel(PackageFragment.this).resetCouponData();
                    getViewModel(PackageFragment.this).resetPolicyUrl();
                    getBindingViewModel(PackageFragment.this).resetMemberBindingRequestData();

                    // Multiple parent seating charts use multi auto select; everything else uses
                    // single auto select.
                    getViewModel(PackageFragment.this).setPackageAutoSelectMode(getViewModel(PackageFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
                            PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);

                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                        PackageAutoSelectFragmentArgs args = new PackageAutoSelectFragmentArgs.Builder(
                                isPreview,
                                null,
                                PackageFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                getCurrentConfigCombineId(PackageFragment.this),
                                getBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(getBinding(PackageFragment.this).countInput.getText().toString()) : 1,
                                getCurrentProgramSelectEvent(PackageFragment.this)).build();
                        getNavController().navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args.toBundle());
                    }
                }
            }
        });
        eventList.setAdapter(eventAdapter);
        eventList.setLayoutManager(new LinearLayoutManager(mContext));
        // Keeps at most one decoration on the list so the shared adapterDecoration is never
        // stacked.
        if (eventList.getItemDecorationCount() != 0) {
            eventList.removeItemDecorationAt(0);
        }
        eventList.addItemDecoration(adapterDecoration);

        // Tags are added in eventVenues order, so a tag index equals a venue index; the initial
        // click below relies on this.
        List<String> tags = Lists.g();
        for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
            tags.add(eventVenue.venue.name);
        }

        // Add venue list
        TagGroup tagGroup = eventConfigDialogView.findViewById(R.id.venueList);
        ToggleButton toggleButton = eventConfigDialogView.findViewById(R.id.venueAddress);

        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tag) {
                for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
                    // Venues are matched by name; with duplicate names the first venue always
                    // wins.
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        // City, area and address are joined with no separator; the same text is
                        // used for on, off and current so toggling never changes the label.
                        toggleButton.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        break;
                    }
                }

                for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        // indexOf returns the first equal element, which is the venue matched by
                        // name here.
                        final int index = getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenue);
                        getViewModel(PackageFragment.this).setCurrentVenueIndex(index);
                        setTempEventList(PackageFragment.this, getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index).getValidEvents(isPreview));
                        if (getViewModel(PackageFragment.this).getProgramLiveData().getValue().showCalendar) {
                            invokeSetMonthTag(PackageFragment.this, getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index));
                            // The calendar is shown only if month tags produced at least one tab;
                            // tab 0 is the initial month.
                            if (((TabLayout) getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarTabLayout)).getTabCount() > 0) {
                                invokeSetEventCalendar(PackageFragment.this,
                                        getViewModel(PackageFragment.this).getCalendar(((TabLayout) getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarTabLayout)).getTabAt(0).k().toString()),
                                        getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index).getValidEvents(isPreview));
                                getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                getEventConfigDialogView(PackageFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        finalEventAdapter.setNewData(getViewModel(PackageFragment.this).getProgramLiveData().getValue().eventVenues.get(index).getValidEvents(isPreview));
                        // Redraws the whole list after its data is replaced.
                        finalEventAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
        tagGroup.setTags(tags);
        // Skipped when there are no venues, so nothing below indexes an empty tag or venue list.
        if (viewModel.getCurrentVenueIndex() != -1) {
            if (tagGroup.getTags().length > 0) {
                // Fires the click listener attached to the current venue's tag, which fills the
                // address, event list and calendar as if it had been tapped.
                tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();

                // Sets the address text again directly from the venue whose name matches the
                // current tag.
                for (EventVenueDto eventVenue : viewModel.getProgramLiveData().getValue().eventVenues) {
                    if (eventVenue.venue.name.equals(tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                        toggleButton.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        toggleButton.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address));
                        break;
                    }
                }

                toggleButton.setContentDescription(mContext.getString(R.string.description_open_map));
                eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventListVisibility);
                eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventListVisibility);
            }

            // Needs at least one month tag, because the calendar is seeded from tab 0 of
            // calendarTabLayout.
            if (viewModel.getProgramLiveData().getValue().showCalendar && !viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                setMonthTag(viewModel.getCurrentEventVenue());
                setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(R.id.calendarTabLayout)).getTabAt(0).k().toString()), viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            }

            // Calendar mode hides the plain event list and ticketConfigSelectEvent; list mode
            // shows them and hides the calendar.
            eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);
            eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);
            eventConfigDialogView.findViewById(R.id.eventList).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);
        }

    }

}
