package edu.dalvotix.oa.plus.ticket.pack;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.BaseIdDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.seat.AddSeatFailAdapter;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;

public class PackageSeatFragment extends BaseCartFragment
    implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

  public static final String SEAT_MAP_INTERFACE = "test";
  private static final String TAG = "SeatFragment";

  private AuthViewModel authViewModel;

  private MainViewModel mainViewModel;
  private MemberViewModel memberViewModel;

  private PackageViewModel viewModel;
  private PackageSeatFragBinding binding;

  private EventCalendarAdapter eventCalendarAdapter;
  private PackageConfirmSeletSeatAdapter confirmSelectSeatAdapter;

  private PackageSelectEventDto currentProgramSelectEvent;

  /**
   * Groups thousands and shows no decimals, e.g. 1234567 prints as "1,234,567".
   */
  private NumberFormat numberFormat = new DecimalFormat("#,###");

  private BottomSheetDialog planConfigDialog;
  private BottomSheetDialog eventConfigDialog;

  private boolean isPreview = false;

  private View planConfigDialogView;
  private View eventConfigDialogView;

  private RecyclerView.ItemDecoration adapterDecoration;

  private BindingViewModel bindingViewModel;
  private MaterialDialog policyDialog;
  private MaterialDialog addSeatFailDialog;

  private PricingPlanDto lastPlan = null;

  private List<SeatingItemDto> seatingList = Lists.g();

  private List<String> notShowNoticeSection = Lists.g();

  private PricingPlanDto memberPlan = null;
  private boolean memberPlanChange = false;

  /**
   * Starts at -1, which is never a valid list index.
   */
  private int bindingPlanIndex = -1;

  private int verifyCouponPlanIndex = -1;

  private int disabilityAuthInfoPlanIndex = -1;

  private int disabilityAuthPlanIndex = -1;
  private boolean showPolicy = false;
  private String currentPreviewId = null;

  private int currentCalenderTabIndex = 0;

  private Calendar currentSelectCalendar = null;

  /**
   * The calendar event list starts hidden.
   */
  private int calendarEventListVisibility = View.GONE;

  private List<EventDto> tempEventList = Lists.g();

  private AlertDialog seatMapLoadingDialog;

  private ProgramDto programBeforeToCart = null;

  private boolean isSeatMapReady = false;
  private BottomSheetDialog guideDialog;

  private boolean disabilityAuthAfterSignIn = false;
  private PricingPlanDto planToVerify;

  /**
   * Can be called before the dialog exists or after it has closed; it only dismisses a dialog that
   * is showing.
   */
  private void dismissSeatMapLoadingDialog() {
    if (seatMapLoadingDialog != null && seatMapLoadingDialog.isShowing()) {
      seatMapLoadingDialog.dismiss();
    }
  }

  /**
   * Returns a copy of the direct children as they are now; children added or removed later do not
   * show up in it.
   */
  private List<View> getSectionOptions() {

    List<View> viewList = Lists.g();

    for (int i = 0; i < binding.sectionList.getChildCount(); i++) {
      viewList.add(binding.sectionList.getChildAt(i));
    }

    return viewList;
  }

  private void initAddSeatFailDialog() {

    final View failDialog = View.inflate(mContext, R.layout.add_seats_fail_dialog, null);

    RecyclerView failList = failDialog.findViewById(R.id.failList);
    TextView confirm = failDialog.findViewById(R.id.confirm);
    AddSeatFailAdapter failAdapter = new AddSeatFailAdapter(com.google.common.collect.Lists.g());

    failList.setLayoutManager(new LinearLayoutManager(mContext));
    failList.setAdapter(failAdapter);

    failList.setNestedScrollingEnabled(false);

    // The lambda reads addSeatFailDialog when it is clicked, so assigning the field below is early
    // enough.
    confirm.setOnClickListener(v -> addSeatFailDialog.dismiss());

    // The list starts empty and is filled later through its adapter.
    addSeatFailDialog = new MaterialDialog.Builder(mContext).customView(failDialog, false).a();
  }

  private void initConfirmList() {

    // Creates the adapter only once, so the isPreview value passed in is the one set at the first
    // call.
    if (confirmSelectSeatAdapter != null) return;

    confirmSelectSeatAdapter =
        new PackageConfirmSeletSeatAdapter(Lists.g(), viewModel, isPreview);

    confirmSelectSeatAdapter.setListener(new PackageConfirmSeletSeatAdapter.PackageConfirmSeletSeatAdapterListener() {
                                          @Override
                                          public void onPreview(String sectionId) {

                                            viewModel.getSeatPreviewInfo(sectionId);
                                          }
                                          @Override
                                          public void onRelease(int i) {

                                            // Removes the seat before refreshing the list and
                                            // count, and keeps the removed item so its floor, row
                                            // and number can still build the seat key.
                                            BaseSeatDto released = seatingList.remove(i);

                                            confirmSelectSeatAdapter.setNewData(seatingList);

                                            binding.confirmSelectCountValue.setText(String.valueOf(seatingList.size()));

                                            // seat key is "floor-row-number"
                                            unselectSeat(released.floorId + "-" + released.rowId + "-" + released.number);

                                            // Runs after the seat is unselected, so the summary no
                                            // longer counts it.
                                            updateSummarize();
                                          }

                                        });

    confirmSelectSeatAdapter.setOnItemClickListener(
        (baseQuickAdapter, view, i) -> {
                // Uses seatingList while the rest of the handler reads the adapter data, so
                // position i must point to the same seat in both.
                viewModel.setCurrentSeatDto(seatingList.get(i));
            String sectionId = confirmSelectSeatAdapter.getData().get(i).sectionId;
            RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
            SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
            List<PricingPlanDto> prices;
            // With a multiple-parent chart, plans come from the view model's current section
            // rather than from a lookup by the seat's sectionId.
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
              prices = viewModel.getCurrentSection().pricePlans;

              planAdapter.setNewData(viewModel
                      .plansToMultiplePlanItems(viewModel.getCurrentSection().id, prices, viewModel.getCurrentSection().quantity.remainingQuantity));
            } else {
              for (SectionDto section : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                if (section.id.equals(sectionId)) {
                  prices = section.pricePlans;
                  planAdapter.setNewData(viewModel
                          .plansToMultiplePlanItems(section.id, prices, section.quantity.remainingQuantity));
                  break;
                }
              }
            }

            BaseIdDto currentSelectPlan;
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
              currentSelectPlan = viewModel.findPlanById(viewModel
                        .findSectionById(viewModel.getCurrentEvent(isPreview).groupSections, sectionId)
                        , confirmSelectSeatAdapter.getData().get(i).pricingPlanId, false);
            } else {
              currentSelectPlan = viewModel.findPlanById(
                      viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), sectionId)
                      , confirmSelectSeatAdapter.getData().get(i).pricingPlanId, false);
            }

            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
              prices = viewModel.getCurrentSection().pricePlans;
            } else {
              prices = viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), confirmSelectSeatAdapter.getData().get(i).sectionId).pricePlans;
            }

            // mark the seat's current plan as the selected one
            for (PricingPlanDto plan : prices) {
              // Indexes the adapter items by the plan's position in prices, so both must come from
              // the same plan list in the same order. Each branch above fills the adapter from the
              // same section that prices is read from here.
              planAdapter.getData().get(prices.indexOf(plan)).pricingPlanDto.selected = plan.id.equals(currentSelectPlan.id);
            }
            // The selected flags were changed in place on the existing items, so the adapter has
            // to be told to rebind them.
            planAdapter.notifyDataSetChanged();
            SeatingItemDto seat = confirmSelectSeatAdapter.getData().get(i);

            ((TextView) planConfigDialogView.findViewById(R.id.seat))
                .setText(
                    String.format(
                        getResources().getString(R.string.purchase_seat),
                        seat.floorId,
                        seat.rowId,
                        seat.number));

            // Color.parseColor throws IllegalArgumentException if sectionColor is not a color
            // string it can parse.
            GlideApp.with((Context) mContext)
                .load(new ColorDrawable(Color.parseColor(seat.sectionColor)))
                .circleCrop()
                .into(
                    (ImageView)
                            planConfigDialogView.findViewById(
                                    R.id.sectionColor));

            // Shown only after the plan list, seat label and section color have been filled in.
            planConfigDialog.show();

    });

    binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
    binding.confirmList.setAdapter(confirmSelectSeatAdapter);
  }

  private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
  private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
  private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";

}
