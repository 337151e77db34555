package edu.dalvotix.oa.plus.ticket.pack;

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
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.List;

/**
 * Seat-selection screen for a package. The bottom sheet built here lets the user switch venue and
 * event for the combination passed in the fragment arguments.
 */
public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private PackageViewModel viewModel;
    private boolean isPreview = false;
    /**
     * Applied to selectEvent and calendarEventList only when a venue index is set; it starts as
     * GONE.
     */
    private int calendarEventListVisibility = View.GONE;
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private RecyclerView.ItemDecoration adapterDecoration;

    /**
     * Builds a new bottom sheet and content view on every call and replaces the previous
     * references. Later steps in this method override visibilities set by earlier ones, so the
     * order of the steps matters.
     */
    private void initEventConfigDialog() {
        eventConfigDialog = new BottomSheetDialog(mContext);

        eventConfigDialogView = View.inflate(mContext, R.layout.event_config_dialog, null);

        eventConfigDialog.setContentView(eventConfigDialogView);

        eventConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(v -> PackageSeatFragment.this.onCloseButtonClick(v));

        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);

        eventConfigDialogView.findViewById(R.id.venueAddressLayout).setOnClickListener((v) -> PackageSeatFragment.this.onVenueAddressClick(v));

        RecyclerView eventList = eventConfigDialogView.findViewById(R.id.eventList);

        EventAdapter eventAdapter;

        // The list shows the current venue's valid events for the preview mode, together with the
        // program's department id.
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview),
                                            viewModel.getProgramLiveData().getValue().departmentId,
                                            viewModel.getCurrentEventVenue().isElectronicProvided());
        }
        else {
            // Without a current venue the list starts empty and gets -1 as the department id.
            eventAdapter = new EventAdapter(Lists.g(), -1, viewModel.getCurrentEventVenue().isElectronicProvided());
        }

        // With no events, the "select event" header and the list are hidden together.
        if (eventAdapter.getData().isEmpty()) {
            eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);

            eventConfigDialogView.findViewById(R.id.eventList).setVisibility(View.GONE);
        }

        // Handles the manualSelect and autoSelect buttons on each row. Both run the same
        // eligibility check and the same venue and event index update before they diverge.
        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.manualSelect) {
                    // Position i refers to whatever data the adapter holds now. A venue tag click
                    // can replace that data, so i indexes the list of the venue shown last.
                    EventDto eventDto = eventAdapter.getData().get(i);

                    // 判斷該 event 是否可以被選取
                    for (PackageCombineDto ticketPackageCombinationDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
                        if (ticketPackageCombinationDto.id.equals(PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId())) {
                            for (PackageProgramDto ticketProgramDto : ticketPackageCombinationDto.programs) {
                                for (ProgramEventDto ticketEventDto : ticketProgramDto.events) {
                                    if (ticketEventDto.id.equals(eventDto.id) && !ticketEventDto.ticketPackageEnable) {
                                        dialog = new MaterialDialog
                                                .Builder(mContext)
                                                .t(getResources().getString(R.string.pacakge_can_not_select_event_title))
                                                .g(getResources().getString(R.string.pacakge_can_not_select_event_message))
                                                .q(R.string.common_understand)
                                                .a();

                                        dialog.show();

                                        return;
                                    }
                                }
                            }

                            // The matching combination has been checked, so the remaining
                            // combinations are skipped.
                            break;
                        }
                    }

                    // There is no break here. If the same event id is valid in more than one
                    // venue, the last matching venue wins. If none matches, the venue index stays
                    // as it was.
                    for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                        for (EventDto innerEvent : eventVenueDto.getValidEvents(PackageSeatFragment.getIsPreview(PackageSeatFragment.this))) {
                            if (innerEvent.id.equals(eventDto.id)) {
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentVenueIndex(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }

                    // The event index is the adapter position. It points at the clicked event only
                    // while the adapter holds the valid events of the venue just selected.
                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentEventIndex(i);

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetSection();

                    // 手選
                    if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).showSeatings) {
                        // The switch to auto selection is offered only when seatingType is 2.
                        PackageSeatFragment.getBinding(PackageSeatFragment.this).goAuto.setVisibility(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).seatingType == 2 ? View.VISIBLE : View.GONE);

                        // In presale, adding to the cart is hidden and the presale notice below is
                        // shown. The two visibilities are always opposite.
                        PackageSeatFragment.getBinding(PackageSeatFragment.this).addToCart.setVisibility(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.GONE : View.VISIBLE);

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).preSaleInfo.setText(
                                String.format(mContext.getResources().getString(R.string.program_sale_state_presale), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).onSaleEndDateTime.getTime(), PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).onSaleEndDateTime.getTime(), true, null))
                        );

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).preSaleInfo.setVisibility(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);

                        PackageSeatFragment.setLastPlan(PackageSeatFragment.this, null);

                        // A section list is built only for a single parent chart. Multi-parent
                        // charts go to auto selection instead.
                        if (!PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart)
                            setSectionList();

                        // The selected seats are cleared before the adapter and the count are
                        // refreshed, so the confirm area shows 0 and the summary matches.
                        PackageSeatFragment.getSeatingList(PackageSeatFragment.this).clear();

                        PackageSeatFragment.getConfirmSelectSeatAdapter(PackageSeatFragment.this).setNewData(PackageSeatFragment.getSeatingList(PackageSeatFragment.this));

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(PackageSeatFragment.this).size()));

                        PackageSeatFragment.invokeUpdateSummarize(PackageSeatFragment.this);

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);

                        PackageSeatFragment.getPlanConfigDialog(PackageSeatFragment.this).dismiss();

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).venue.setText(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentVenue().name);

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).startDateTime.getTime(), PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).endDateTime.getTime(), true, null));

                        // The seat map is marked not ready before the page reloads for the new
                        // event.
                        PackageSeatFragment.setSeatMapReady(PackageSeatFragment.this, false);

                        PackageSeatFragment.getBinding(PackageSeatFragment.this).seatSelector.loadUrl("https://seats.ticketing.example");

                        PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                        // Multi-parent charts can't be picked on this map. Member, coupon and
                        // binding request data are reset, and the flow continues in MULTI_SEAT
                        // mode.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                            PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(PackageSeatFragment.getIsPreview(PackageSeatFragment.this),
                                            null,
                                            PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                            PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                            PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                            PackageSeatFragment.getCurrentProgramSelectEvent(PackageSeatFragment.this))
                                    .build();

                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetMember();

                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetCouponData();

                            PackageSeatFragment.getBindingViewModel(PackageSeatFragment.this).resetMemberBindingRequestData();

                            PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);

                            // The fragment navigates only while it is attached. Otherwise no
                            // navigation controller is available.
                            if (isAdded())
                                getNavController().navigate(R.id.action_packageSeatFragment_to_packageAutoSelectFragment, packageAutoSelectFragmentArgs.toBundle());
                        }
                        else {
                            // For a single chart, seat states are requested for the newly selected
                            // event id.
                            PackageSeatFragment.getViewModel(PackageSeatFragment.this).getSeatStateInfo(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).id, null, false);
                        }
                    }
                    // 指定位置
                    else {
                        PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                        // Set before popping back so the package screen can reopen the ticket
                        // config dialog.
                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).openTicketConfigDialog = true;

                        PackageSeatFragment.invokeReset(PackageSeatFragment.this);

                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetSection();

                        PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetTicketTypeIndex();

                        // With inclusive set to false, packageFragment stays on the stack and
                        // becomes the top.
                        if (isAdded())
                            getNavController().popBackStack(R.id.packageFragment, false);
                    }
                }
                else if (view.getId() == R.id.autoSelect) {
                    // Auto selection always leaves this screen. Only the mode differs, chosen by
                    // whether the chart has multiple parents.
                    EventDto eventDto = eventAdapter.getData().get(i);

                    // 判斷該 event 是否可以被選取
                    for (PackageCombineDto ticketPackageCombinationDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
                        if (ticketPackageCombinationDto.id.equals(PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId())) {
                            for (PackageProgramDto ticketProgramDto : ticketPackageCombinationDto.programs) {
                                for (ProgramEventDto ticketEventDto : ticketProgramDto.events) {
                                    if (ticketEventDto.id.equals(eventDto.id) && !ticketEventDto.ticketPackageEnable) {
                                        dialog = new MaterialDialog
                                                .Builder(mContext)
                                                .t(getResources().getString(R.string.pacakge_can_not_select_event_title))
                                                .g(getResources().getString(R.string.pacakge_can_not_select_event_message))
                                                .q(R.string.common_understand)
                                                .a();

                                        dialog.show();

                                        return;
                                    }
                                }
                            }

                            break;
                        }
                    }

                    for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                        for (EventDto innerEvent : eventVenueDto.getValidEvents(PackageSeatFragment.getIsPreview(PackageSeatFragment.this))) {
                            if (innerEvent.id.equals(eventDto.id)) {
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentVenueIndex(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).setCurrentEventIndex(i);

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetSection();

                    // The arguments are read from this fragment's bundle before the view model
                    // state is reset.
                    PackageAutoSelectFragmentArgs packageAutoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(PackageSeatFragment.getIsPreview(PackageSeatFragment.this),
                                    null,
                                    PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                    PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                    PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                    PackageSeatFragment.getCurrentProgramSelectEvent(PackageSeatFragment.this))
                            .build();

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetMember();

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).resetCouponData();

                    PackageSeatFragment.getBindingViewModel(PackageSeatFragment.this).resetMemberBindingRequestData();

                    PackageSeatFragment.getEventConfigDialog(PackageSeatFragment.this).dismiss();

                    PackageSeatFragment.getViewModel(PackageSeatFragment.this).setPackageAutoSelectMode(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)).isMultipleParentSeatingChart
                            ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT
                            : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);

                    // Navigation is guarded by the current destination, so a repeated click can't
                    // navigate twice from another screen.
                    if (PackageSeatFragment.this.safeToNavigation(R.id.packageSeatFragment))
                        getNavController().navigate(R.id.action_packageSeatFragment_to_packageAutoSelectFragment, packageAutoSelectFragmentArgs.toBundle());
                }
            }
        });

        eventList.setAdapter(eventAdapter);

        eventList.setLayoutManager(new LinearLayoutManager(mContext));

        // Keeps at most one item decoration on the list if one is already attached.
        if (eventList.getItemDecorationCount() != 0)
            eventList.removeItemDecorationAt(0);

        eventList.addItemDecoration(adapterDecoration);

        // Tags are venue names in eventVenues order, so a tag index equals a venue index, which
        // the programmatic click below relies on.
        List<String> tags = Lists.g();

        for (EventVenueDto eventVenueDto : viewModel.getProgramLiveData().getValue().eventVenues)
            tags.add(eventVenueDto.venue.name);

        TagGroup tagGroup = eventConfigDialogView.findViewById(R.id.venueList);

        ToggleButton venueAddress = eventConfigDialogView.findViewById(R.id.venueAddress);

        // A tag matches a venue by name. If names repeat, the first venue with that name is used.
        tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        // The address is city, area and address joined with no separator. It is
                        // set as the on text, the off text and the current text, so toggling never
                        // changes the label.
                        venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                        venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                        venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                        break;
                    }
                }

                for (EventVenueDto eventVenueDto : PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        int venueIndex = PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto);

                        // The temporary event list holds the tapped venue's valid events for the
                        // current preview mode.
                        PackageSeatFragment.setTempEventList(PackageSeatFragment.this, PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex).getValidEvents(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)));

                        // The first month tab is used as the initial calendar. With no tabs the
                        // calendar area is hidden.
                        if (PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().showCalendar) {
                            PackageSeatFragment.invokeSetMonthTag(PackageSeatFragment.this, PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex));

                            TabLayout calendarTabLayout = PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarTabLayout);

                            if (calendarTabLayout.getTabCount() > 0) {
                                PackageSeatFragment.invokeSetEventCalendar(PackageSeatFragment.this,
                                                       PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCalendar(calendarTabLayout.getTabAt(0).k().toString()),
                                                       PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex).getValidEvents(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)));

                                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.VISIBLE);
                            }
                            else {
                                PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }

                        // Replacing the data changes what row positions mean in the click handler
                        // above.
                        eventAdapter.setNewData(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getProgramLiveData().getValue().eventVenues.get(venueIndex).getValidEvents(PackageSeatFragment.getIsPreview(PackageSeatFragment.this)));

                        eventAdapter.notifyDataSetChanged();

                        // An empty venue hides the header and the list, as at creation.
                        if (eventAdapter.getData().isEmpty()) {
                            PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);

                            PackageSeatFragment.getEventConfigDialogView(PackageSeatFragment.this).findViewById(R.id.eventList).setVisibility(View.GONE);
                        }

                        break;
                    }
                }
            }
        });

        // Tags must exist before getTagAt is used below.
        tagGroup.setTags(tags);

        // 更新被選取日期資訊
        if (viewModel.getCurrentVenueIndex() != -1) {
            // The programmatic click runs the tag listener, which replaces the adapter data and
            // the calendar for this venue.
            tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();

            for (EventVenueDto eventVenueDto : viewModel.getProgramLiveData().getValue().eventVenues) {
                if (eventVenueDto.venue.name.equals(tagGroup.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                    venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                    venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                    venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));

                    break;
                }
            }

            venueAddress.setContentDescription(mContext.getString(R.string.description_open_map));

            // Both calendar event views take the stored visibility so they keep the state they had
            // before the dialog was rebuilt.
            eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventListVisibility);

            eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventListVisibility);
        }

        // 有開啟 Calendar 功能
        if (viewModel.getProgramLiveData().getValue().showCalendar) {
            // 依序完成有演出資訊的日期
            if (!viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                // Month tabs are built first, because the calendar below reads the tab at index 0.
                setMonthTag(viewModel.getCurrentEventVenue());

                setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(R.id.calendarTabLayout)).getTabAt(0).k().toString()), viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            }
        }

        // These run last, so they decide the final visibility. The calendar and the plain list are
        // shown alternately according to showCalendar, overriding the settings made above.
        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.VISIBLE : View.GONE);

        eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);

        eventConfigDialogView.findViewById(R.id.eventList).setVisibility(viewModel.getProgramLiveData().getValue().showCalendar ? View.GONE : View.VISIBLE);
    }
}
