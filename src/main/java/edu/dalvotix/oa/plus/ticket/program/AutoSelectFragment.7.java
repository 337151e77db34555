package edu.dalvotix.oa.plus.ticket.program;

import text.StringUtils;

import instant.InstantBase;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.a_2;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.AutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class AutoSelectFragment extends BaseCartFragment {

    private AutoSelectFragBinding binding;

    private ProgramViewModel viewModel;
    private MemberViewModel memberViewModel;

    private boolean isPreview = false;
    private boolean showSuccessView = false;

    private List<EventDto> tempEventList = Lists.g();

    private MaterialDialog policyDialog; //購票須知對話方塊
    private a_2 planConfigDialog; //場次設定 dialog
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>(); //自動選位 取得的所有plans

    private View planConfigDialogView;
    private View eventConfigDialogView;

    private boolean showPolicy = false;

    /**
     * Sorts numeric string keys from largest to smallest by value, not by text. For "9" and "10"
     * it returns a positive number, so "10" comes before "9"; text order would have put "9" first.
     * A key that is not an integer throws NumberFormatException.
     */
    private static int descendingStringCompare(String key1, String key2) {
        int value1 = Integer.parseInt(key1);
        int value2 = Integer.parseInt(key2);
        return Integer.compare(value2, value1);
    }

    /**
     * Builds the event list for the chosen date and wires up its tap handlers and the two-column
     * grid. It runs again for each date, so it has to replace earlier adapters and decorations
     * rather than add to them.
     */
    private void setCalendarEventList(final Calendar calendar, List<EventDto> events) {
        // The zone only changes field values; toDate() gives the same instant, so the online-start
        // comparison does not depend on it.
        final InstantBase time = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        List<EventDto> filterEvent = Lists.g();
        for (EventDto dto : viewModel.getEventListByDate(calendar, events)) {
            // Preview shows every event for the date, even those whose onlineStartTime has not
            // been reached.
            if (isPreview || OpenArtsUtil.getInstance().isStart(time.toDate(), dto.onlineStartTime)) {
                filterEvent.add(dto);
            }

        }

        final CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(filterEvent);

        calendarEventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.addToCalendar) {
                    // Without a program or venue list, no calendar entry can be built, so the tap
                    // does nothing.
                    if (viewModel.getCurrentProgram() == null || viewModel.getCurrentProgram().eventVenues == null) {
                        return;
                    }
                    EventDto dto = (EventDto) calendarEventAdapter.getData().get(position);

                    Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
                    calendarIntent.setData(CalendarContract.Events.CONTENT_URI);
                    calendarIntent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(R.string.program_add_to_calendar_title), viewModel.getCurrentProgram().name));
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dto.onSaleStartDateTimeToShow.getTime() * 1000);
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dto.onSaleStartDateTimeToShow.getTime() * 1000);
                    String type = "";
                    // Department ids 0 and 2 map to "program", and 1 and 3 map to "product". Any
                    // other id leaves the path segment empty.
                    switch (viewModel.getCurrentProgram().departmentId) {
                        case 0:
                        case 2:
                            type = "program";
                            break;
                        case 1:
                        case 3:
                            type = "product";
                            break;
                    }
                    calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\"" +
                            String.format(getResources().getString(R.string.program_add_to_calendar_url), "https://www.tickets.example", type, viewModel.getCurrentProgram().id) +
                            "\">" + viewModel.getCurrentProgram().name + "</a>.");
                    // Our own app is left out of the handlers, so the insert goes to a calendar
                    // app.
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, calendarIntent, "");

                }

                else if (view.getId() == R.id.manualSelect) {
                    EventDto dto = (EventDto) ((CalendarEventAdapter) adapter).getData().get(position);

                    // This loop has no break, so if the same event id is found under several
                    // venues, the last match sets the venue index. If nothing matches, the
                    // previous venue index is kept.
                    for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                            if (eventDto.id.equals(dto.id)) {
                                viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                            }
                        }
                    }

                    //場次 timeSlot
                    viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                    // Clears the section chosen for the previous event so it does not carry over
                    // to the new one.
                    viewModel.resetSection();

                    // Events with a seat map go to the seating flow. The others return to the
                    // program page to pick ticket types.
                    if (viewModel.getCurrentEvent(isPreview).showSeatings) {
                        planConfigDialog.dismiss();
                        eventConfigDialog.dismiss();

                        // Events with several parent charts skip the seat page and use multi-seat
                        // auto select. The mode is applied to the views first and then stored in
                        // the view model.
                        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            openSeatingChart(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
                            ProgramViewModel.AutoSelectMode autoSelectMode = ProgramViewModel.AutoSelectMode.MULTI_SEAT;
                            applyAutoSelectMode(autoSelectMode);
                            viewModel.setAutoSelectMode(autoSelectMode);
                        } else {

                        binding.venue.setText(viewModel.getCurrentVenue().name);
                        binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                viewModel.getCurrentEvent(isPreview).startDateTime.getTime(),
                                viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null));
                        // Status and sale-started flags are reset before navigating, so the seat
                        // page starts from fresh values.
                        viewModel.resetDataStatus();
                        viewModel.resetSaleStarted();
                        if (isAdded()) {
                            // The destination may already have changed, for example after a quick
                            // second tap. Navigating by this action from another destination would
                            // throw, so the tap is dropped.
                            if (getNavController().getCurrentDestination().getId() != R.id.autoSelectFragment) {
                                return;
                            }
                            // The preview id and code are passed on unchanged from this fragment's
                            // own arguments.
                            SeatFragmentArgs args = new SeatFragmentArgs.Builder(
                                    isPreview,
                                    AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                    AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                            getNavController().navigate(R.id.action_autoSelectFragment_to_seatFragment, args.toBundle());
                        }
                        }
                    } else {

                        eventConfigDialog.dismiss();
                        // This is set before the pop, so it is already in place when
                        // programFragment becomes current.
                        viewModel.openTicketConfigDialog = true;

                        prepareTicketConfig();
                        viewModel.resetSection();
                        viewModel.resetTicketTypeIndex();
                        if (isAdded()) {
                            // With inclusive set to false, programFragment stays on the stack and
                            // becomes the visible page.
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }

                } else if (view.getId() == R.id.autoSelect) {

                    EventDto dto = (EventDto) ((CalendarEventAdapter) adapter).getData().get(position);

                    for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                            if (eventDto.id.equals(dto.id)) {
                                viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                            }
                        }
                    }

                    //場次 timeSlot
                    viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                    viewModel.resetSection();

                    // Auto select opens the seating chart directly, whatever the value of
                    // showSeatings.
                    openSeatingChart(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
                    eventConfigDialog.dismiss();

                }
            }

        });

        //時段情報
        calendarEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                EventDto dto = (EventDto) calendarEventAdapter.getData().get(position);
                // A seatingType 2 event reacts to a tap only when it is SOLD_OUT; in any other
                // state the tap is ignored here.
                if (dto.seatingType == 2 && dto.getSaleState() != OpenArtsUtil.SaleState.SOLD_OUT) {
                    return;
                }

                // Only AVAILABLE, PRESALE and SOLD_OUT events can be selected; every other sale
                // state stops here before any view model state changes.
                if (dto.getSaleState() != OpenArtsUtil.SaleState.AVAILABLE && dto.getSaleState() != OpenArtsUtil.SaleState.PRESALE && dto.getSaleState() != OpenArtsUtil.SaleState.SOLD_OUT) {
                    return;
                }

                for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                    for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                        if (eventDto.id.equals(dto.id)) {
                            viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                        }
                    }
                }

                //場次 timeSlot
                viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                viewModel.resetSection();
                // Types 0 and 2 follow the same path as manual select, and type 1 opens the
                // seating chart. Any other type only updates the venue and event indexes.
                switch (dto.seatingType) {
                    case 0:
                    case 2:
                        if (viewModel.getCurrentEvent(isPreview).showSeatings) {
                            planConfigDialog.dismiss();
                            eventConfigDialog.dismiss();

                            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                                openSeatingChart(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));

                                ProgramViewModel.AutoSelectMode autoSelectMode = ProgramViewModel.AutoSelectMode.MULTI_SEAT;
                                applyAutoSelectMode(autoSelectMode);
                                viewModel.setAutoSelectMode(autoSelectMode);
                            } else {

                                binding.venue.setText(viewModel.getCurrentVenue().name);
                                binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                        viewModel.getCurrentEvent(isPreview).startDateTime.getTime(),
                                        viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null));

                                viewModel.resetDataStatus();
                                viewModel.resetSaleStarted();
                                if (isAdded()) {
                                    if (getNavController().getCurrentDestination().getId() != R.id.autoSelectFragment) {
                                        return;
                                    }
                                    SeatFragmentArgs args = new SeatFragmentArgs.Builder(
                                            isPreview,
                                            AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                            AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                    getNavController().navigate(R.id.action_autoSelectFragment_to_seatFragment, args.toBundle());
                                }
                            }
                        } else {


                            eventConfigDialog.dismiss();
                            viewModel.openTicketConfigDialog = true;

                            prepareTicketConfig();
                            viewModel.resetSection();
                            viewModel.resetTicketTypeIndex();
                            if (isAdded()) {
                                getNavController().popBackStack(R.id.programFragment, false);
                            }
                        }

                        break;

                    case 1:
                        for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                            for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                                if (eventDto.id.equals(dto.id)) {
                                    viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                                }
                            }
                        }
                        viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                        viewModel.resetSection();
                        openSeatingChart(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
                        eventConfigDialog.dismiss();
                        break;

                }

            }

        });


        // When the date has no events, the heading and the list are hidden together.
        eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);


        // Two columns; getSpanSize decides whether an item takes one or both of them.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // A non-empty description always takes both columns. Without one, a seatingType 2
                // event that is AVAILABLE, SOLD_OUT or PRESALE also takes both columns, and
                // everything else takes one. So an undescribed type 0 event sits beside another
                // event, while a described one is alone on its row.
                if (StringUtils.isEmpty(calendarEventAdapter.getData().get(position).description)) {
                    if (calendarEventAdapter.getData().get(position).seatingType == 2 &&
                            (calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE ||
                                    calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT ||
                                    calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.PRESALE)) {
                        return 2;
                    }

                    return 1;

                }
                return 2;


            }
        });
        //设置布局管理器
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setAdapter(calendarEventAdapter);
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setLayoutManager(manager);
        // Removes the decoration added on a previous call so spacing does not stack up each time a
        // date is chosen.
        if (((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).getItemDecorationCount() != 0) {
            ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).removeItemDecorationAt(0);
        }
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));


    }


    private void showPreviewImage(View v) {
        // Without a reference URL, the preview layout stays hidden.
        if (StringUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }
        // The memory cache is skipped so the image is loaded again each time.
        GlideApp.with(mContext)
                .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(o.a_2.b)
                .into(binding.previewImage);
        binding.previewLayout.setVisibility(View.VISIBLE);
    }

    private void onFloatPreviewHidden() {
        updateFloatButtonVisibility();
    }

    /**
     * Clears coupon, member, section, ticket type, plan, policy and seat preview state, and then
     * the member view model, so nothing from the last selection remains.
     */
    private void reset() {
        viewModel.resetCouponData();
        viewModel.resetMember();
        viewModel.resetSection();
        viewModel.resetTicketTypeIndex();
        viewModel.resetAllPlan(isPreview);
        viewModel.resetPolicyUrl();
        viewModel.resetSeatPreview();
        memberViewModel.reset();
    }


}
