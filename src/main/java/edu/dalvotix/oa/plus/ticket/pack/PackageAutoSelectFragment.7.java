package edu.dalvotix.oa.plus.ticket.pack;

import text.StringUtils;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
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

public class PackageAutoSelectFragment extends BaseCartFragment {
	private PackageViewModel viewModel;
	private View eventConfigDialogView;

	private PackageSelectEventDto currentProgramSelectEvent;

	/**
	 * Builds the event list for one date inside the event config dialog and wires its child
	 * buttons and row taps. It may run again for each date chosen, so it must leave the list in
	 * the same state every time.
	 */
	private void setCalendarEventList(Calendar calendar, List<EventDto> events) {
		CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(viewModel.getEventListByDate(calendar, events, currentProgramSelectEvent));
		calendarEventAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.manualSelect) {
				final EventDto event = ((CalendarEventAdapter) adapter).getData().get(position);
				// Picks the venue holding the tapped event. There is no break, so if the same id
				// appears under several venues the last one wins. If no venue holds it, the
				// previous venue index stays.
				for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
					for (EventDto e : venue.getValidEvents(isPreview(PackageAutoSelectFragment.this))) {
						if (e.id.equals(event.id)) {
							getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
						}
					}
				}
				// The position is looked up in the full events list passed to this method, not in
				// the adapter's date-filtered list.
				getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
				getViewModel(PackageAutoSelectFragment.this).resetSection();

				// With seatings shown, the flow goes on to the seat screen. Otherwise it returns
				// to the package screen with the ticket config dialog flagged to open.
				if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(this)).showSeatings) {
					getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
					getBinding(PackageAutoSelectFragment.this).venue.setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
					getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(), true, null));
					getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
					getViewModel(PackageAutoSelectFragment.this).resetIsSaleStarted();
					getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
					// Navigates only while the fragment is attached and still the current
					// destination. A second tap, or a tap after leaving, would otherwise fire the
					// action from the wrong destination, and the Navigation library throws when it
					// cannot find the action there.
					if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageAutoSelectFragment) {
						PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(isPreview(PackageAutoSelectFragment.this), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(), getCurrentProgramSelectEvent(PackageAutoSelectFragment.this)) .build();
						getNavController().navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, args.toBundle());
					}
				} else {
					getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
					// Set on the shared view model before popping back, so the flag is already in
					// place when packageFragment shows again.
					getViewModel(PackageAutoSelectFragment.this).openTicketConfigDialog = true;
					bridgeReset(PackageAutoSelectFragment.this);
					getViewModel(PackageAutoSelectFragment.this).resetSection();
					getViewModel(PackageAutoSelectFragment.this).resetTicketTypeIndex();
					if(isAdded()) {
						// With inclusive set to false, packageFragment stays on the stack and
						// becomes the visible destination.
						getNavController().popBackStack(R.id.packageFragment, false);
					}
				}
			} else if (view.getId() == R.id.autoSelect) {
				// Auto select stays on this screen and only refreshes the shown program, venue and
				// event before closing the dialog.
				final EventDto event = ((CalendarEventAdapter) adapter).getData().get(position);
				for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
					for (EventDto e : venue.getValidEvents(isPreview(PackageAutoSelectFragment.this))) {
						if (e.id.equals(event.id)) {
							getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
						}
					}
				}
				getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
				getViewModel(PackageAutoSelectFragment.this).resetSection();

				bridgeSetUIData(PackageAutoSelectFragment.this,
						getCurrentProgram(PackageAutoSelectFragment.this),
						getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(),
						getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)));
				getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
			} else if (view.getId() == R.id.addToCalendar) {
				EventDto event= getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(getViewModel(PackageAutoSelectFragment.this).getCurrentVenueIndex()).getValidEvents(isPreview(PackageAutoSelectFragment.this)).get(position);

				Intent intent = new Intent(Intent.ACTION_INSERT);
				intent.setData(CalendarContract.Events.CONTENT_URI);
				intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(R.string.program_add_to_calendar_title), getCurrentProgram(PackageAutoSelectFragment.this).name));
				intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.onSaleStartDateTime.getTime() * 1000L);
				intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.onSaleStartDateTime.getTime() * 1000L);

				String type = "";
				// Department ids 0 and 2 map to "program" and ids 1 and 3 to "product". Any other
				// id leaves the type empty, which leaves an empty segment in the link.
				switch (getCurrentProgram(PackageAutoSelectFragment.this).departmentId) {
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
					default:
						break;
				}

				// The calendar description is an HTML anchor whose text is the program name. The
				// format string receives the base site, the type and the program id, in that
				// order.
				final String url = "<a href=\"" + String.format(getResources().getString(R.string.program_add_to_calendar_url), "https://www.arts-tickets.example", type, getCurrentProgram(PackageAutoSelectFragment.this).id) + "\">" + getCurrentProgram(PackageAutoSelectFragment.this).name + "</a>.";
				intent.putExtra(CalendarContract.Events.DESCRIPTION, url);

				String eventLocation = "";
				OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, eventLocation);
			}
		});
		calendarEventAdapter.setOnItemClickListener((adapter, view1, position) -> {
			EventDto event = calendarEventAdapter.getData().get(position);
			// Events that are disabled for the selected package combination cannot be chosen
			for (PackageCombineDto packageCombineDto : getViewModel(PackageAutoSelectFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
				if (packageCombineDto.id.equals(PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId())) {
					for (PackageProgramDto packageProgramDto : packageCombineDto.programs) {
						for (ProgramEventDto programEventDto : packageProgramDto.events) {
							if (programEventDto.id.equals(event.id) && !programEventDto.ticketPackageEnable) {
								dialog = new MaterialDialog.Builder(mContext)
										.title(getResources().getString(R.string.pacakge_can_not_select_event_title))
										.content(getResources().getString(R.string.pacakge_can_not_select_event_message))
										.positiveText(R.string.common_understand)
										.build();
								dialog.show();
								return;
							}
						}
					}
					break;
				}
			}
			// Only AVAILABLE, PRESALE and SOLD_OUT events react to a tap, so a sold-out event can
			// still be opened. Taps on events in any other state do nothing.
			if (event.getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || event.getSaleState() == OpenArtsUtil.SaleState.PRESALE || event.getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
				for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
					for (EventDto e : venue.getValidEvents(isPreview(PackageAutoSelectFragment.this))) {
						if (e.id.equals(event.id)) {
							getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
						}
					}
				}
				getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
				getViewModel(PackageAutoSelectFragment.this).resetSection();

				// Seating types 0 and 2 share one path. Type 1 fills in this screen's data in
				// place. Any other type is ignored.
				switch (event.seatingType) {
					case 2:
					case 0:
						if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).showSeatings) {
							getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
							getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
							// Events on a multiple-parent seating chart stay on this screen in
							// MULTI_SEAT mode instead of opening the seat screen.
							if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) {
								bridgeSetUIData(PackageAutoSelectFragment.this,
										getCurrentProgram(PackageAutoSelectFragment.this),
										getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(),
										getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)));
								bridgeSetUIMode(PackageAutoSelectFragment.this, PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
								getViewModel(PackageAutoSelectFragment.this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
							} else {
								getBinding(PackageAutoSelectFragment.this).venue.setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
								getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(), true, null));
								getViewModel(PackageAutoSelectFragment.this).resetIsSaleStarted();
								getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
								if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageAutoSelectFragment) {
									PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(isPreview(PackageAutoSelectFragment.this), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(), getCurrentProgramSelectEvent(PackageAutoSelectFragment.this)).build();
									getNavController().navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, args.toBundle());
								}
							}
							// This break leaves the switch from the seatings branch. The break
							// after the else covers the other branch.
							break;
						} else {
							getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
							getViewModel(PackageAutoSelectFragment.this).openTicketConfigDialog = true;
							bridgeReset(PackageAutoSelectFragment.this);
							getViewModel(PackageAutoSelectFragment.this).resetSection();
							getViewModel(PackageAutoSelectFragment.this).resetTicketTypeIndex();
							if(isAdded()) {
								getNavController().popBackStack(R.id.packageFragment, false);
							}
						}
						break;
					case 1:
						for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
							for (EventDto e : venue.getValidEvents(isPreview(PackageAutoSelectFragment.this))) {
								if (e.id.equals(event.id)) {
									getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
								}
							}
						}
						getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
						getViewModel(PackageAutoSelectFragment.this).resetSection();

						bridgeSetUIData(PackageAutoSelectFragment.this,
								getCurrentProgram(PackageAutoSelectFragment.this),
								getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(),
								getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(isPreview(PackageAutoSelectFragment.this)));
						getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
						break;
					default:
						break;
				}
			}
		});

		// When no event falls on the chosen date, both the heading and the list are hidden.
		eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
		eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
		GridLayoutManager manager = new GridLayoutManager(mContext, 2);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// The grid has two columns. An event with a description takes half a row (span 1),
				// unless it is seatingType 2 and in a sellable state, which takes the full row. An
				// event without a description always takes the full row (span 2).
				if (StringUtils.hasText(calendarEventAdapter.getData().get(position).description)) {
					if(calendarEventAdapter.getData().get(position).seatingType == 2 && (calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT || calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.PRESALE)) {
						return 2;
					} else {
						return 1;
					}
				} else {
					return 2;
				}
			}
		});
		((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setAdapter(calendarEventAdapter);
		((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setLayoutManager(manager);
		// The list view outlives each call, so the old spacing decoration is removed before a new
		// one is added; without this, every date change would stack another 5dp on each side.
		if(((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).getItemDecorationCount() != 0) {
			((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).removeItemDecorationAt(0);
		}
		((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
	}
}
