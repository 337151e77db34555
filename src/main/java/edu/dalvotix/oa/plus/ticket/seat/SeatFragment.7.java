package edu.dalvotix.oa.plus.ticket.seat;

import android.view.View;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Date;
import java.util.List;
import y3.r_2;

public class SeatFragment extends BaseCartFragment implements SeatMapInterface,
    SeatPlanAdapter.SeatPlanAdapterListener {

  private SeatFragBinding binding;
  private ProgramViewModel viewModel;
  private BindingViewModel bindingViewModel;
  private MemberViewModel memberViewModel;
  private ConfirmSelectSeatAdapter confirmSelectSeatAdapter;

  private boolean isPreview = false;
  private PricingPlanDto lastPlan = null;
  private List<SeatingItemDto> seatingList = Lists.g();
  /**
   * -1 means no plan index is set.
   */
  private int bindingPlanIndex = -1;
  private int disabilityAuthInfoPlanIndex = -1;
  private String currentPreviewId = null;

  private boolean directAddToCartAfterSignIn = false;

  private void reset() {
    lastPlan = null;
    viewModel.resetCouponData();
    viewModel.resetMember();
    // The section is kept for multiple-parent seating charts, and also when there is no current
    // event.
    if (viewModel.getCurrentEvent(isPreview) != null && !viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
      viewModel.resetSection();
    }
    viewModel.resetTicketTypeIndex();
    viewModel.resetAllPlan(isPreview);
    viewModel.resetPolicyUrl();
    viewModel.resetSeatPreview();
    viewModel.resetProgram();
    this.bindingViewModel.reset();
    this.memberViewModel.reset();
  }

  private void resetSeatPlanConfig() {
    binding.seat.setText("");
    binding.plan.setText(this.getResources().getString(ResourceIds.string.purchase_select_seat_plan_hint));
    // -1 clears both the plan selection and the ticket type, matching the hint text shown in plan.
    setPlanSelected(-1, false);
    viewModel.setCurrentTicketTypeIndex(-1);
    viewModel.setCurrentSeatDto(null);
  }

  /**
   * The emitted tick value is not used. Each emission fetches the current time anew.
   */
  private static r_2 toCurrentTimeObservable(Long it) throws java.lang.Exception {
    return OpenArtsUtil.getInstance().getCurrentTime().toObservable();
  }

  private void onCurrentTimeReceived(Date preSaleTime, Date currentTime) throws java.lang.Exception {
    // A null current time leaves the pre-sale state untouched, and the buttons stay hidden.
    if(currentTime != null) {
      // preSaleTime is multiplied by 1000 before being compared with currentTime in milliseconds,
      // so the two values must stay in the units this expression expects.
      if (currentTime.getTime() >= preSaleTime.getTime() * 1000) {
        // The timer is stopped first so that later ticks do not repeat the switch once sale has
        // opened.
        stopAutoRefreshTimer();
        binding.addToCart.setVisibility(View.VISIBLE);
        binding.directPurchase.setVisibility(View.VISIBLE);
        binding.preSaleInfo.setVisibility(View.GONE);

      }
    }
  }

  // Adds the selected seats to the cart; for department 0 the user is first asked to confirm
  // when the event has already started or can no longer be refunded.
  private void handleAddToCartClick(View button) {
    // Preview mode never adds to the cart.
    if (isPreview) {
      return;
    }
    // Only department 0 gets the start or refund notices. Other departments add to the cart
    // directly.
    if (viewModel.getCurrentProgram().departmentId == 0) {
      // This assumes a current event exists. A null event here throws before anything is added.
      switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
        case IS_ENDING_TODAY_AND_REFUND:
          showConfirmCancelDialog(
              this.getResources().getString(ResourceIds.string.common_notice_title),
              this.getResources().getString(ResourceIds.string.program_event_already_start_can_not_refund_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                  // The seat list is built when the user confirms, not when the dialog opens, so
                  // it reflects the selection at that moment.
                  List<SeatToAddDto> seatList = Lists.g();
                  for (SeatingItemDto item : seatingList) {
                    seatList.add(new SeatToAddDto(item.sectionId,
                        item.pricingPlanId,
                        item.floorId,
                        item.rowId,
                        item.number,
                        item.ticketPrice));
                  }
                  // Only the event id and the seats are passed, and the first three fields are
                  // left null. An empty seatingList still calls directAddToCart with an empty
                  // list.
                  directAddToCart(new SeatingListDto(
                           null,
                           null,
                           null,
                      viewModel.getCurrentEvent(isPreview).id,
                      seatList
                  ));
                }
              },
              new View.OnClickListener() {
                // Cancelling only closes the dialog, and nothing is added.
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                }
              }
          );
          break;

        case IS_ENDING_TODAY:
          showConfirmCancelDialog(
              this.getResources().getString(ResourceIds.string.common_notice_title),
              this.getResources().getString(ResourceIds.string.program_event_already_start_notice),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                  List<SeatToAddDto> seatList = Lists.g();
                  for (SeatingItemDto item : seatingList) {
                    seatList.add(new SeatToAddDto(item.sectionId,
                        item.pricingPlanId,
                        item.floorId,
                        item.rowId,
                        item.number,
                        item.ticketPrice));
                  }
                  directAddToCart(new SeatingListDto(
                      null,
                      null,
                      null,
                      viewModel.getCurrentEvent(isPreview).id,
                      seatList
                  ));
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                }
              }
          );
          break;

        case IS_ENDING_REFUND:
          showConfirmCancelDialog(
              this.getResources().getString(ResourceIds.string.common_notice_title),
              this.getResources().getString(ResourceIds.string.program_can_not_refund_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                  List<SeatToAddDto> seatList = Lists.g();
                  for (SeatingItemDto item : seatingList) {
                    seatList.add(new SeatToAddDto(item.sectionId,
                        item.pricingPlanId,
                        item.floorId,
                        item.rowId,
                        item.number,
                        item.ticketPrice));
                  }
                  directAddToCart(new SeatingListDto(
                      null,
                      null,
                      null,
                      viewModel.getCurrentEvent(isPreview).id,
                      seatList
                  ));
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                }
              }
          );
          break;

        // NONE has no notice to confirm, so the seats go straight to the cart.
        case NONE:
          List<SeatToAddDto> seatList = Lists.g();
          for (SeatingItemDto item : seatingList) {
            seatList.add(new SeatToAddDto(item.sectionId,
                item.pricingPlanId,
                item.floorId,
                item.rowId,
                item.number,
                item.ticketPrice));
          }
          directAddToCart(new SeatingListDto(
              null,
              null,
              null,
              viewModel.getCurrentEvent(isPreview).id,
              seatList
          ));
          break;

        // Any other notice type adds nothing.
        default:
          break;
      }
    } else {
      List<SeatToAddDto> seatList = Lists.g();
      for (SeatingItemDto item : seatingList) {
        seatList.add(new SeatToAddDto(item.sectionId,
            item.pricingPlanId,
            item.floorId,
            item.rowId,
            item.number,
            item.ticketPrice));
      }
      directAddToCart(new SeatingListDto(
          null,
          null,
          null,
          viewModel.getCurrentEvent(isPreview).id,
          seatList
      ));

    }
  }

}
