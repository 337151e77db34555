package edu.dalvotix.oa.plus.ticket.pack;

import strings.StringUtils;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.program.CalendarEventAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Calendar;
import java.util.List;

public class PackageFragment extends BaseCartFragment {

    private View eventConfigDialogView;

    private PackageViewModel viewModel;

    private PackageSelectEventDto currentProgramSelectEvent = null;

    /**
     * Rebuilds the event list in the event config dialog for one calendar date. It wires the
     * auto/manual select buttons and whole-card clicks, sets column spans and spacing, and
     * replaces the adapter and layout manager on each call.
     */
    private void setCalendarEventList(Calendar calendar, List<EventDto> events) {
        // The date filter also receives currentProgramSelectEvent, which starts as null.
        final CalendarEventAdapter calendarEventAdapter =
            new CalendarEventAdapter(viewModel.getEventListByDate(calendar, events, currentProgramSelectEvent));
        calendarEventAdapter.setOnItemChildClickListener(
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.autoSelect) {
                        // Adapter positions index only the events for the chosen date, so the
                        // clicked item is mapped back to its index in the full events list before
                        // it is stored as the current event.
                        getViewModel().setCurrentEventIndex(getViewModel()
                            .getPositionByEvent(events,
                                calendarEventAdapter.getData().get(position)));
                        // Close both dialogs and clear member, coupon, policy URL and binding
                        // request data before handing off to auto-select.
                        eventConfigDialog.dismiss();
                        ticketConfigDialog.dismiss();
                        getViewModel().resetMember();
                        getViewModel().resetCouponData();
                        getViewModel().resetPolicyUrl();
                        getBindingViewModel().resetMemberBindingRequestData();
                        // The auto-select mode is held in the view model, not in the navigation
                        // arguments. It depends only on whether the event has multiple parent
                        // seating charts.
                        if (getViewModel()
                            .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT);
                        } else {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                        }
                        // Navigate only while attached and still on this screen. A second tap
                        // after navigation has started would otherwise fire the action from the
                        // wrong destination, and NavController rejects that.
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            // The ticket count is read from the input only while phase1Section is
                            // visible; otherwise it is fixed at 1.
                            PackageAutoSelectFragmentArgs args =
                                new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                    PackageFragmentArgs
                                        .fromBundle(getArguments())
                                        .getPackageId(),
                                    getCurrentConfigCombineId(),
                                    binding.phase1Section.getVisibility() == View.VISIBLE ?
                                        Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                    getCurrentProgramSelectEvent())
                                    .build();
                            getNavController()
                                .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                    .toBundle());
                        }
                    } else if (view.getId() == R.id.manualSelect) {
                        // Same mapping as the auto-select button: the adapter position is not an
                        // index into events, so look the item up in the full list.
                        getViewModel().setCurrentEventIndex(getViewModel()
                            .getPositionByEvent(events,
                                calendarEventAdapter.getData().get(position)));
                        // Events that show seatings go to a seat map, or to auto-select for
                        // multi-parent charts. The others open the section dialog.
                        if (getViewModel().getCurrentEvent(isPreview()).showSeatings) {
                            if (safeToNavigation(R.id.packageFragment)) {
                                if (getViewModel()
                                    .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                                    PackageAutoSelectFragmentArgs args =
                                        new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                            PackageFragmentArgs
                                                .fromBundle(getArguments())
                                                .getPackageId(),
                                            getCurrentConfigCombineId(),
                                            binding.phase1Section.getVisibility() == View.VISIBLE ?
                                                Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                            getCurrentProgramSelectEvent())
                                            .build();
                                    getNavController()
                                        .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                            .toBundle());
                                } else {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    // An empty count field falls back to 1. For example, "" gives
                                    // 1 and "3" gives 3.
                                    PackageSeatFragmentArgs args =
                                        new PackageSeatFragmentArgs.Builder(isPreview(),
                                            getCurrentConfigCombineId(),
                                            StringUtils.isEmpty(binding.countInput.getText().toString()) ?
                                                1 : Integer.parseInt(binding.countInput.getText().toString()),
                                            PackageFragmentArgs
                                                .fromBundle(getArguments())
                                                .getPackageId(),
                                            getCurrentProgramSelectEvent())
                                            .build();
                                    getViewModel().resetMember();
                                    getViewModel().resetCouponData();
                                    getViewModel().resetPolicyUrl();
                                    getBindingViewModel().resetMemberBindingRequestData();
                                    getNavController()
                                        .navigate(R.id.action_packageFragment_to_packageSeatFragment, args
                                            .toBundle());
                                }
                            }
                        } else {
                            // Deselect the previously chosen section before the list is rebuilt.
                            // Otherwise it would still show as selected in the ticket dialog.
                            if (getViewModel().getCurrentSection() != null) {
                                getViewModel().getCurrentSection().selected = false;
                            }
                            updateConfigDialogSectionList(
                                getViewModel()
                                    .getCurrentEvent(isPreview())
                                    .getDefaultValidSections(isPreview())
                            );
                            ticketConfigDialog.show();
                        }
                    }
                }
            });
        // A tap on the whole card, as opposed to the auto/manual select buttons handled above.
        calendarEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventDto clickEvent = calendarEventAdapter.getData().get(position);
                // Refuse events that are disabled for the selected package combination
                for (PackageCombineDto packageCombineDto : getViewModel().getPackageInfoListLiveData()
                    .getValue().ticketPackageCombinations) {
                    if (packageCombineDto.id.equals(getCurrentConfigCombineId())) {
                        for (PackageProgramDto packageProgramDto : packageCombineDto.programs) {
                            for (ProgramEventDto programEventDto : packageProgramDto.events) {
                                if (programEventDto.id.equals(clickEvent.id)) {
                                    if (!programEventDto.ticketPackageEnable) {
                                        dialog = new MaterialDialog.Builder(mContext)
                                            .title(getResources().getString(
                                                R.string.pacakge_can_not_select_event_title))
                                            .content(getResources().getString(
                                                R.string.pacakge_can_not_select_event_message))
                                            .positiveText(R.string.common_understand)
                                            .build();
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                        // Only the first combination with a matching id is searched; later ones
                        // with the same id are never checked.
                        break;
                    }
                }
                // Only AVAILABLE, PRESALE and SOLD_OUT lead anywhere. A click in any other sale
                // state does nothing after the enable check.
                if (clickEvent.getSaleState() ==  OpenArtsUtil.SaleState.AVAILABLE ||
                    clickEvent.getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
                    // There is no break, so if the event appears in several venues, the last
                    // matching venue decides the current venue index.
                    for (EventVenueDto eventVenueDto : getViewModel().getProgramLiveData().getValue().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(isPreview())) {
                            if (eventDto.id.equals(clickEvent.id)) {
                                getViewModel()
                                    .setCurrentVenueIndex(getViewModel().getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    getViewModel().setCurrentEventIndex(getViewModel()
                        .getPositionByEvent(events, clickEvent));
                    // Clear the section picked for the previous event, so it does not carry over
                    // to the newly chosen one.
                    getViewModel().resetSection();
                    // seatingType 0 opens either the seat map or the section dialog. seatingType 1
                    // goes straight to auto-select. Any other value only updates the venue and
                    // event indexes and clears the section.
                    if (clickEvent.seatingType == 0) {
                        if (clickEvent.showSeatings) {
                            if (safeToNavigation(R.id.packageFragment)) {
                                if (getViewModel()
                                    .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                                    if (isAdded() && safeToNavigation(R.id.packageFragment)) {
                                        PackageAutoSelectFragmentArgs args =
                                            new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                                PackageFragmentArgs
                                                    .fromBundle(getArguments())
                                                    .getPackageId(),
                                                getCurrentConfigCombineId(),
                                                binding.phase1Section.getVisibility() == View.VISIBLE ?
                                                    Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                                getCurrentProgramSelectEvent())
                                                .build();
                                        getNavController()
                                            .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                                .toBundle());
                                    }
                                } else {
                                    eventConfigDialog.dismiss();
                                    ticketConfigDialog.dismiss();
                                    PackageSeatFragmentArgs args =
                                        new PackageSeatFragmentArgs.Builder(isPreview(),
                                            getCurrentConfigCombineId(),
                                            StringUtils.isEmpty(binding.countInput.getText().toString()) ?
                                                1 : Integer.parseInt(binding.countInput.getText().toString()),
                                            PackageFragmentArgs
                                                .fromBundle(getArguments())
                                                .getPackageId(),
                                            getCurrentProgramSelectEvent())
                                            .build();
                                    getViewModel().resetMember();
                                    getViewModel().resetCouponData();
                                    getViewModel().resetPolicyUrl();
                                    getBindingViewModel().resetMemberBindingRequestData();
                                    getNavController()
                                        .navigate(R.id.action_packageFragment_to_packageSeatFragment, args
                                            .toBundle());
                                }
                            }
                        } else {
                            updateConfigDialogSectionList(
                                clickEvent
                                    .getDefaultValidSections(isPreview())
                            );
                            // Swap the event dialog for the ticket dialog, then set the ticket
                            // dialog type from the program's department.
                            eventConfigDialog.dismiss();
                            ticketConfigDialog.show();
                            updateTicketConfigDialogType(ticketConfigDialogView,
                                getViewModel().getProgramLiveData().getValue().departmentId);
                        }
                    } else if (clickEvent.seatingType == 1) {
                        eventConfigDialog.dismiss();
                        ticketConfigDialog.dismiss();
                        getViewModel().resetMember();
                        getViewModel().resetCouponData();
                        getViewModel().resetPolicyUrl();
                        getBindingViewModel().resetMemberBindingRequestData();
                        if (getViewModel()
                            .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT);
                        } else {
                            getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                        }
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            PackageAutoSelectFragmentArgs args =
                                new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                    PackageFragmentArgs
                                        .fromBundle(getArguments())
                                        .getPackageId(),
                                    getCurrentConfigCombineId(),
                                    binding.phase1Section.getVisibility() == View.VISIBLE ?
                                        Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                    getCurrentProgramSelectEvent())
                                    .build();
                            getNavController()
                                .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                    .toBundle());
                        }
                    }
                } else if (clickEvent.getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
                    for (EventVenueDto eventVenueDto : getViewModel().getProgramLiveData().getValue().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(isPreview())) {
                            if (eventDto.id.equals(clickEvent.id)) {
                                getViewModel()
                                    .setCurrentVenueIndex(getViewModel().getProgramLiveData().getValue().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    getViewModel().setCurrentEventIndex(getViewModel()
                        .getPositionByEvent(events, clickEvent));
                    getViewModel().resetSection();
                    if (clickEvent.showSeatings) {
                        if (safeToNavigation(R.id.packageFragment)) {
                            if (getViewModel()
                                .getCurrentEvent(isPreview()).isMultipleParentSeatingChart) {
                                getViewModel().setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                                PackageAutoSelectFragmentArgs args =
                                    new PackageAutoSelectFragmentArgs.Builder(isPreview(), null,
                                        PackageFragmentArgs
                                            .fromBundle(getArguments())
                                            .getPackageId(),
                                        getCurrentConfigCombineId(),
                                        binding.phase1Section.getVisibility() == View.VISIBLE ?
                                            Integer.parseInt(binding.countInput.getText().toString()) : 1,
                                        getCurrentProgramSelectEvent())
                                        .build();
                                getNavController()
                                    .navigate(R.id.action_packageFragment_to_packageAutoSelectFragment, args
                                        .toBundle());
                            } else {
                                eventConfigDialog.dismiss();
                                ticketConfigDialog.dismiss();
                                PackageSeatFragmentArgs args =
                                    new PackageSeatFragmentArgs.Builder(isPreview(),
                                        getCurrentConfigCombineId(),
                                        StringUtils.isEmpty(binding.countInput.getText().toString()) ?
                                            1 : Integer.parseInt(binding.countInput.getText().toString()),
                                        PackageFragmentArgs
                                            .fromBundle(getArguments())
                                            .getPackageId(),
                                        getCurrentProgramSelectEvent())
                                        .build();
                                getViewModel().resetMember();
                                getViewModel().resetCouponData();
                                getViewModel().resetPolicyUrl();
                                getBindingViewModel().resetMemberBindingRequestData();
                                getNavController()
                                    .navigate(R.id.action_packageFragment_to_packageSeatFragment, args
                                        .toBundle());
                            }
                        }
                    } else {
                        updateConfigDialogSectionList(
                            clickEvent
                                .getDefaultValidSections(isPreview())
                        );
                        eventConfigDialog.dismiss();
                        ticketConfigDialog.show();
                        updateTicketConfigDialogType(ticketConfigDialogView,
                            getViewModel().getProgramLiveData().getValue().departmentId);
                    }
                }
            }
        });
        // When no event falls on the chosen date, both the header and the list are hidden.
        eventConfigDialogView.findViewById(R.id.selectEvent)
            .setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE :
                View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.calendarEventList)
            .setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE :
                View.VISIBLE);
        // Two-column grid; the span lookup below decides which cards take a full row.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // Events with a description, or of seating type 2 in a listed sale state, span the full row
            @Override
            public int getSpanSize(int position) {
                // Examples: a card with a description spans 2. A seating type 2 card in AVAILABLE,
                // SOLD_OUT or PRESALE spans 2. A seating type 2 card in any other state spans 1,
                // as does every other card.
                if (!StringUtils
                    .isEmpty(calendarEventAdapter.getData().get(position).description)) {
                    return 2;
                } else if (calendarEventAdapter.getData()
                    .get(position).seatingType.intValue() == 2) {
                    if (calendarEventAdapter.getData()
                        .get(position).getSaleState() ==
                        OpenArtsUtil.SaleState.AVAILABLE ||
                        calendarEventAdapter.getData()
                            .get(position).getSaleState() ==
                            OpenArtsUtil.SaleState.SOLD_OUT ||
                        calendarEventAdapter.getData()
                            .get(position).getSaleState() ==
                            OpenArtsUtil.SaleState.PRESALE) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }
            }

        });
        // This method runs again for each chosen date on the same RecyclerView, so the old
        // decoration is removed first. Otherwise the 5dp spacing would stack with every call. Only
        // index 0 is removed, so the list is expected to hold at most one decoration.
        if (((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
            .getItemDecorationCount() != 0) {
            ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
                .removeItemDecorationAt(
                    0);
        }
        ((RecyclerView)
            eventConfigDialogView.findViewById(R.id.calendarEventList))
            .addItemDecoration(
                new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                    OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                    OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                    OpenArtsUtil.getInstance().dpToPx(mContext, 5))
            );
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
            .setAdapter(calendarEventAdapter);
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList))
            .setLayoutManager(manager);
    }

}
