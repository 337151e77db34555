package edu.dalvotix.oa.plus.ticket.program;

import util.StringUtils;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Program page fragment. It lists the events for a chosen calendar day and sends each tap to seat
 * selection, auto-select, the ticket config dialog, the device calendar or the electronic-ticket
 * dialog.
 */
public class ProgramFragment extends BaseCartFragment implements
 NoticePopupFragment.NoticePopupFragmentListener {

 private ProgramFragBinding binding;
 private ProgramViewModel viewModel;
 /**
  * Passed to every getValidEvents, getCurrentEvent and section lookup, and forwarded in navigation
  * args, so preview and normal modes see the same filtered event lists.
  */
 private boolean isPreview;
 private EventAdapter eventAdapter;

 /**
  * Rebuilds the day's event list, binds it to both adapters and wires click handlers and grid
  * spans. Call it again whenever the selected date or venue changes.
  */
 private void setCalendarEventList(Calendar calendar) {
  new DateTime(DateTimeZone.forID("Asia/Shanghai"));
  List<EventDto> eventDtoList = Lists.g();

  // 日历日的选择
  for (EventDto eventDto : viewModel.getEventListByDate(
   calendar,
   viewModel.getCurrentEventVenue()
    .getValidEvents(isPreview)
  )) {
   eventDtoList.add(eventDto);
  }

  eventAdapter.setNewData((eventDtoList));
  eventAdapter.setElectronicProvided(viewModel.getCurrentEventVenue()
   .isElectronicProvided());

  CalendarEventAdapter calendarEventAdapter =
   new CalendarEventAdapter(
    eventDtoList
   );
  calendarEventAdapter.setOnItemChildClickListener(
   new BaseQuickAdapter.OnItemChildClickListener() {
    @Override
    public void onItemChildClick(
     BaseQuickAdapter adapter, View view, int position) {
     if (view.getId() ==
      R.id.addToCalendar) {
      // The calendar entry needs the program's name, id and departmentId, so with no program or
      // venues the tap does nothing.
      if (viewModel.getCurrentProgram() ==
       null || viewModel.getCurrentProgram().eventVenues ==
        null) {
       return;
      }

      // The position indexes this adapter's day-filtered data, not the venue's full event list.
      EventDto eventDto =
       (EventDto)
        calendarEventAdapter.getData()
         .get(
          position);

      Intent intent =
       new Intent(
        Intent.ACTION_INSERT);
      intent.setData(
       CalendarContract.Events.CONTENT_URI);
      intent.putExtra(
       CalendarContract.Events.TITLE,
       String.format(
        getResources().getString(
         R.string.program_add_to_calendar_title),
        viewModel.getCurrentProgram().name));
      intent.putExtra(
       CalendarContract.EXTRA_EVENT_BEGIN_TIME,
       eventDto.onSaleStartDateTimeToShow.getTime() *
        1000);
      intent.putExtra(
       CalendarContract.EXTRA_EVENT_END_TIME,
       eventDto.onSaleStartDateTimeToShow.getTime() *
        1000);

      String fragment_code = "";
      // Departments 0 and 2 link to "program" and 1 and 3 to "product". Any other id keeps the
      // initial value.
      switch (viewModel.getCurrentProgram().departmentId) {
       case 0:
        fragment_code = "program";
        break;
       case 1:
        fragment_code = "product";
        break;
       case 2:
        fragment_code = "program";
        break;
       case 3:
        fragment_code = "product";
        break;
      }

      // The description is an HTML link. Its URL comes from the format string filled with the base
      // host, the department path segment and the program id.
      intent.putExtra(
       CalendarContract.Events.DESCRIPTION,
       "<a href=\"" + String.format(getResources().getString(
        R.string.program_add_to_calendar_url),
        "https://www.ticketing.example",
        fragment_code,
        viewModel.getCurrentProgram().id
       ) + "\">" + viewModel.getCurrentProgram().name + "</a>."
      );

      // Excludes this app from the chooser so the insert goes to a calendar app and does not loop
      // back here.
      OpenArtsUtil.getInstance().startActivityExcludingOwnApp(
       mContext, intent, "");
     } else if (view.getId() ==
      R.id.autoSelect) {
      EventDto eventDto =
       (EventDto)
        calendarEventAdapter.getData()
         .get(
          position);
      // The index is the event's position among the venue's valid events, which differ from the
      // day-filtered list. It must be set before getCurrentEvent is read on the next line.
      viewModel.setCurrentEventIndex(
       viewModel.getPositionByEvent(
        viewModel.getCurrentEventVenue().getValidEvents(
         isPreview),
        eventDto
       )
      );
      viewModel.setAutoSelectMode(
       viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
        ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT :
        ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

      // Navigate only while attached and still on this destination. A second quick tap would
      // otherwise fire the action from another destination, and the navigation library throws for
      // an action that destination doesn't define.
      if (isAdded() && getNavController()
       .getCurrentDestination()
       .getId() ==
       R.id
        .programFragment) {
       AutoSelectFragmentArgs autoSelectFragmentArgs =
        new AutoSelectFragmentArgs.Builder(
         isPreview,
         ProgramFragmentArgs.fromBundle(
          getArguments()).getPromotion(),
         ProgramFragmentArgs.fromBundle(
          getArguments()).getPreviewId(),
         ProgramFragmentArgs.fromBundle(
          getArguments()).getPreviewCode()
        )
         .build();
       getNavController().navigate(
        R.id
         .action_programFragment_to_autoSelectFragment,
        autoSelectFragmentArgs.toBundle()
       );
      }
     } else if (view.getId() ==
      R.id.manualSelect) {
      EventDto eventDto =
       (EventDto)
        calendarEventAdapter.getData()
         .get(
          position);
      viewModel.setCurrentEventIndex(
       viewModel.getPositionByEvent(
        viewModel.getCurrentEventVenue().getValidEvents(
         isPreview),
        eventDto
       )
      );

      // Events with a seat map go to seat choice. Multi-parent charts pass through the auto-select
      // screen in MULTI_SEAT mode, and the rest go straight to the seat screen. Events without a
      // seat map open the ticket config dialog.
      if (viewModel.getCurrentEvent(isPreview).showSeatings) {
       if (viewModel
        .getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
        viewModel.setAutoSelectMode(
         ProgramViewModel
          .AutoSelectMode.MULTI_SEAT);

        if (isAdded() && safeToNavigation(
         R.id.programFragment)
        ) {
         AutoSelectFragmentArgs autoSelectFragmentArgs =
          new AutoSelectFragmentArgs.Builder(
           isPreview,
           ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(),
           ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
           ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
          ).build();
         getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment,
          autoSelectFragmentArgs.toBundle());
        }
       } else {
        SeatFragmentArgs seatFragmentArgs =
         new SeatFragmentArgs.Builder(
          isPreview,
          ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
          ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
         ).build();
        // Clears member, coupon and member-binding state so a previous selection doesn't carry
        // into the new seat session.
        viewModel.resetMember();
        viewModel.resetCouponData();
        bindingViewModel.resetMemberBindingRequestData();
        // The log key is the date expression, an underscore and the event id, for example
        // "<date>_42".
        viewModel.logSelectItem(
         OpenArtsUtil.getInstance().getDateExpression(eventDto.startDateTime.getTime(),
          true, true) + "_"
          +
          eventDto.id);
        if (isAdded()) {
         // Resets the sale-started flag before the seat screen reads it.
         viewModel.resetIsSaleStarted();
         getNavController().navigate(R.id.action_programFragment_to_seatFragment,
           seatFragmentArgs.toBundle());
        }
       }
      } else {
       // Deselects the old section before the dialog is refilled with this event's default
       // sections, so no stale selection stays marked.
       if (viewModel.getCurrentSection() != null) {
        viewModel.getCurrentSection().selected = false;
       }
       updateConfigDialogSections(
        viewModel
         .getCurrentEvent(isPreview)
         .getDefaultValidSections(isPreview));
       ticketConfigDialog.show();
       viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression
        (eventDto.startDateTime.getTime(), true, true) + "_" +
        eventDto.id);
      }
     } else if (view.getId() == R.id.electronicProvided) {
      // Electronic-ticket info is not offered once the current event's sale is over, paused or
      // cancelled.
      if (viewModel.getCurrentEvent(isPreview).getSaleState() ==
       OpenArtsUtil.SaleState.SALE_OVER ||
       viewModel.getCurrentEvent(isPreview).getSaleState() ==
        OpenArtsUtil.SaleState.PAUSE ||
       viewModel.getCurrentEvent(isPreview).getSaleState() ==
        OpenArtsUtil.SaleState.CANCEL) {
       return;
      }
      electronicProvidedDialog.show();
     }
    }
   });

  calendarEventAdapter.setOnItemClickListener(
   new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(
     BaseQuickAdapter
      adapter, View view, int position) {
     EventDto eventDto =
      (EventDto)
       calendarEventAdapter.getData()
        .get(
         position);
     // Seating type 2 items react only when sold out. In every other state the tap is ignored
     // here, so the on-sale branch below only ever sees types 0 and 1.
     if (eventDto.seatingType ==
      2 &&
      eventDto.getSaleState() !=
       OpenArtsUtil.SaleState.SOLD_OUT) {
      return;
     }

     // Available and presale events: type 0 follows the seat or ticket flow and type 1 goes to
     // auto-select. Sale states other than these and SOLD_OUT do nothing on tap.
     if (eventDto.getSaleState() ==
      OpenArtsUtil.SaleState.AVAILABLE || eventDto.getSaleState() ==
      OpenArtsUtil.SaleState.PRESALE) {
      switch (eventDto.seatingType) {
       case 0:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(isPreview),
          eventDto
         )
        );
        if (viewModel
         .getCurrentEvent(isPreview).showSeatings) {
         if (viewModel
          .getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
          viewModel.setAutoSelectMode(
           ProgramViewModel
            .AutoSelectMode.MULTI_SEAT);

          if (isAdded() && safeToNavigation(
           R.id.programFragment)
          ) {
           AutoSelectFragmentArgs autoSelectFragmentArgs =
            new AutoSelectFragmentArgs.Builder(
             isPreview,
             ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
            ).build();
           getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment,
            autoSelectFragmentArgs.toBundle());
          }
         } else {
          SeatFragmentArgs seatFragmentArgs =
           new SeatFragmentArgs.Builder(
            isPreview,
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
           ).build();
          viewModel.resetMember();
          viewModel.resetCouponData();
          bindingViewModel.resetMemberBindingRequestData();
          viewModel.logSelectItem(
           OpenArtsUtil.getInstance().getDateExpression(eventDto.startDateTime.getTime(),
            true, true) + "_"
            +
            eventDto.id);
          if (isAdded()) {
           viewModel.resetIsSaleStarted();
           getNavController().navigate(R.id.action_programFragment_to_seatFragment,
             seatFragmentArgs.toBundle());
          }
         }
        } else {
         updateConfigDialogSections(
          viewModel
           .getCurrentEvent(isPreview)
           .getDefaultValidSections(isPreview));
         ticketConfigDialog.show();
         viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression
          (eventDto.startDateTime.getTime(), true, true) + "_" +
          eventDto.id);
        }
        break;
       case 1:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(isPreview),

          eventDto
         )
        );
        // Auto-select mode follows the event's chart. Multi-parent charts use MULTI_AUTO_SELECT
        // and the rest use SINGLE_AUTO_SELECT.
        viewModel.setAutoSelectMode(
         viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
          ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT :
          ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

        if (isAdded() && getNavController().getCurrentDestination().getId() ==
         R.id.programFragment) {
         AutoSelectFragmentArgs autoSelectFragmentArgs =
          new AutoSelectFragmentArgs.Builder(
           isPreview,
           ProgramFragmentArgs.fromBundle(
            getArguments()).getPromotion(),
           ProgramFragmentArgs.fromBundle(
            getArguments()).getPreviewId(),
           ProgramFragmentArgs.fromBundle(
            getArguments()).getPreviewCode()
          )
           .build();
         getNavController().navigate(
          R.id
           .action_programFragment_to_autoSelectFragment,
          autoSelectFragmentArgs.toBundle()
         );
        }
        break;
      }
     } else if (eventDto.getSaleState() ==
      OpenArtsUtil.SaleState.SOLD_OUT) {
      // Sold-out type 0 and type 2 events share the type 0 seat or ticket flow, and sold-out type
      // 1 events still open auto-select.
      switch (eventDto.seatingType) {
       case 0:
       case 2:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(isPreview),
          eventDto
         )
        );
        if (viewModel
         .getCurrentEvent(isPreview).showSeatings) {
         if (viewModel
          .getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
          viewModel.setAutoSelectMode(
           ProgramViewModel
            .AutoSelectMode.MULTI_SEAT);

          if (isAdded() && safeToNavigation(
           R.id.programFragment)
          ) {
           AutoSelectFragmentArgs autoSelectFragmentArgs =
            new AutoSelectFragmentArgs.Builder(
             isPreview,
             ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
            ).build();
           getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment,
            autoSelectFragmentArgs.toBundle());
          }
         } else {
          SeatFragmentArgs seatFragmentArgs =
           new SeatFragmentArgs.Builder(
            isPreview,
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
           ).build();
          viewModel.resetMember();
          viewModel.resetCouponData();
          bindingViewModel.resetMemberBindingRequestData();
          viewModel.logSelectItem(
           OpenArtsUtil.getInstance().getDateExpression(eventDto.startDateTime.getTime(),
            true, true) + "_"
            +
            eventDto.id);
          if (isAdded()) {
           viewModel.resetIsSaleStarted();
           getNavController().navigate(R.id.action_programFragment_to_seatFragment,
             seatFragmentArgs.toBundle());
          }
         }
        } else {
         updateConfigDialogSections(
          viewModel
           .getCurrentEvent(isPreview)
           .getDefaultValidSections(isPreview));
         ticketConfigDialog.show();
         viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression
          (eventDto.startDateTime.getTime(), true, true) + "_" +
          eventDto.id);
        }
        break;
       case 1:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(
            isPreview),

          eventDto));
        viewModel.setAutoSelectMode(
         viewModel
          .getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
          ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT :
          ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

        if (isAdded() && getNavController()
         .getCurrentDestination()
         .getId() ==
         R.id
          .programFragment) {
         AutoSelectFragmentArgs autoSelectFragmentArgs =
          new AutoSelectFragmentArgs
           .Builder(
           isPreview,
           ProgramFragmentArgs.fromBundle(
            getArguments())
            .getPromotion(),
           ProgramFragmentArgs.fromBundle(
            getArguments())
            .getPreviewId(),
           ProgramFragmentArgs.fromBundle(
            getArguments())
            .getPreviewCode())
           .build();
         getNavController()
          .navigate(
           R.id
            .action_programFragment_to_autoSelectFragment,
           autoSelectFragmentArgs
            .toBundle());
        }
        break;
      }
     }
    }
   });
  // A day with no events hides the heading and the list.
  binding.selectEvent.setVisibility(
   calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
  // The electronic-ticket button shows only when the heading is visible and the venue provides
  // electronic tickets. It must be computed after the heading's visibility is set.
  binding.electronicProvided.setVisibility(
   binding.selectEvent.getVisibility() == View.VISIBLE &&
    viewModel.getCurrentEventVenue().isElectronicProvided() ?
    View.VISIBLE : View.GONE);
  binding.electronicProvided.setOnClickListener(view -> {
   onElectronicProvidedClick(view);
  });
  binding.calendarEventList.setVisibility(
   calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
  // Two columns. A span of 2 gives an item the full row and a span of 1 gives it half.
  GridLayoutManager layoutManager =
   new GridLayoutManager(
    mContext, 2);
  // Items with a description, and listing-type items that are on sale or sold out, take the full row
  layoutManager.setSpanSizeLookup(
   new GridLayoutManager.SpanSizeLookup() {
    @Override
    public int getSpanSize(
     int position) {
     if (!
      StringUtils.isEmpty(((EventDto) calendarEventAdapter.getData().get(position)).description)) {
      return 2;
     } else if (((EventDto) calendarEventAdapter.getData().get(position)).seatingType == 2 && (((EventDto) calendarEventAdapter.getData().get(position)).getSaleState() ==
     OpenArtsUtil.SaleState.AVAILABLE || ((EventDto) calendarEventAdapter.getData().get(position)).getSaleState() ==
      OpenArtsUtil.SaleState.SOLD_OUT ||
      ((EventDto) calendarEventAdapter.getData().get(position)).getSaleState() ==
        OpenArtsUtil.SaleState.PRESALE)
     ) {
      return 2;
     }
     return 1;
    }
   });
  binding.calendarEventList.setAdapter(calendarEventAdapter);
  binding.calendarEventList.setLayoutManager(layoutManager);
 }
}
