package edu.dalvotix.oa.plus.ticket.seat;

import K0.k_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
import com.instacart.library.truetime.d_2;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Hosts the seat map WebView and turns its seat callbacks into changes to the seating list, the
 * selected section and the plan dialog.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
  private SeatFragBinding binding;

  private boolean isSeatMapReady = false;
  /**
   * Sets up the seat map WebView, registers the JavaScript bridge named "test" and loads the seat
   * page. Call it after binding is set.
   */
  private void initSeatSelector(){
    binding.seatSelector.getSettings().setJavaScriptEnabled(true);
    // The seat page is fetched fresh each time: no-cache mode plus a full cache clear.
    binding.seatSelector.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    binding.seatSelector.clearCache(true);
    binding.seatSelector.addJavascriptInterface(new SeatSelectorInterface(new SeatSelectorInterface.SeatSelectorInterfaceListener() {
      @Override
      public void filterReset() {
        // Forgetting the plan makes the next seat selection go through plan choice again.
        lastPlan = null;
        resetSeatPlan();
        deselectAllSection();
      }

      // Format: "floor-row-number,sectionId,selected[,previewId]"
      @Override
      public void seatSelected(final String seatSelected) {
        new StringBuilder().append("seatSelected: seatSelected = ").append(seatSelected);
        // Seat callback format, e.g. "2F-A-12,S1,false,P9": floor "2F", row "A", number "12",
        // section "S1", selected false, preview id "P9". Floor, row and number must not contain
        // '-' or ','. Fewer than three fields throws ArrayIndexOutOfBoundsException. Fields after
        // the fourth are ignored.
        final String floor = seatSelected.split(",")[0].split("-")[0];
        final String row = seatSelected.split(",")[0].split("-")[1];
        final String number = seatSelected.split(",")[0].split("-")[2];
        final String sectionId = seatSelected.split(",")[1];
        // Boolean.parseBoolean gives true only for "true" in any letter case. Any other text
        // counts as not selected.
        final boolean selected = Boolean.parseBoolean(seatSelected.split(",")[2]);
        // With only three fields the preview id becomes null. Later code uses it to decide whether
        // the preview button is shown.
        currentPreviewId = seatSelected.split(",").length > 3 ? seatSelected.split(",")[3] : null;
        // The seat is recorded before branching because the add step below reads it back through
        // getCurrentSeatDto().
        viewModel.setCurrentSeatDto(new BaseSeatDto(floor, row, number));
        // A seat reported as already selected is treated as a removal. Otherwise the tap starts
        // selection with a plan.
        if (selected){
          y3.a_2.d()
              .m(A3.a_2.a())
              .p(new D3.a_2() {
                @Override
                public void run() throws Exception {
                  unselectSeat(floor + "-" + row + "-" + number);
                  Iterator<SeatingItemDto> iterator = getSeatingList().iterator();
                  while (iterator.hasNext()) {
                    SeatingItemDto tempSeat = iterator.next();
                    // The match needs floor, row and number all equal. Only the first match is
                    // removed. If nothing matches, the seating list, count and summary are left
                    // unchanged.
                    if (tempSeat.floorId.equals(floor) && tempSeat.rowId.equals(row)) {
                      if (tempSeat.number.equals(number)){
                        iterator.remove();
                        confirmSelectSeatAdapter.setNewData(getSeatingList());
                        binding.confirmSelectCountValue.setText(String.valueOf(getSeatingList().size()));
                        refreshSummary();
                        // The seat panel is hidden only when it is showing this same seat,
                        // compared through the same purchase_seat formatting.
                        if (binding.seat.getText().toString().equals(String.format(
                            getResources().getString(ResourceIds.string.purchase_seat),
                            floor,
                            row,
                            number
                        ))) {
                          binding.configSeatDialogLayout.setVisibility(View.GONE);
                        }
                        break;
                      }
                    }
                  }
                }
              });
        } else {
          y3.a_2.d()
              .m(A3.a_2.a())
              .p(new D3.a_2() {
                @Override
                public void run() throws Exception {
                  // Moving to a different section drops the remembered plan, so the user has to
                  // choose a plan again in the new section.
                  if (viewModel.getCurrentSection() != null && !viewModel.getCurrentSection().id.equals(sectionId))
                  {
                    new StringBuilder().append("run: old section name = ").append(viewModel.getCurrentSection().name);
                    lastPlan = null;
                  }
                  // For a multiple-parent seating chart the current section is not looked up by
                  // id. It also stays unchanged when no default valid section has this id.
                  if (!viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                    for (SectionDto section : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                      if (section.id.equals(sectionId)) {
                        viewModel.setCurrentSection(section);
                        new StringBuilder().append("run: new section name = ").append(viewModel.getCurrentSection().name);
                        break;
                      }
                    }
                  }
                  // With no remembered plan, the user picks one through the plan dialog. With a
                  // remembered plan, the seat is added straight away with that plan.
                  if (lastPlan == null) {
                    // The notice appears only when the section has one and its id was not opted
                    // out through "do not show again".
                    if (viewModel.getCurrentSection() != null && !k_2.a(viewModel.getCurrentSection().notice)
                        && !notShowNoticeSection.contains(sectionId)){
                      // Any earlier dialog is dismissed before the reference is replaced, so it is
                      // not left on screen without a handle.
                      if (dialog != null && dialogSafeToClose(dialog)){
                        dialog.dismiss();
                      }
                      dialog = new MaterialDialog.Builder(mContext)
                          .u(GravityEnum.CENTER)
                          .t(mContext.getResources().getString(ResourceIds.string.common_notice_title))
                          .g(viewModel.getCurrentSection().notice)
                          .q(ResourceIds.string.common_knew)
                          .p(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                              binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                              binding.preview.setVisibility(k_2.a(currentPreviewId) ? View.GONE : View.VISIBLE);
                              binding.seat.setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              binding.preview.setVisibility(!k_2.a(currentPreviewId) ? View.VISIBLE : View.GONE);
                              // Color.parseColor throws IllegalArgumentException unless the
                              // section color is a form it accepts, such as "#RRGGBB", "#AARRGGBB"
                              // or a named color.
                              GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                              final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(ResourceIds.id.planList)).getAdapter();
                              List<MultiplePlanItem> pl = viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), d_2.h() ? d_2.i() : new DateTime().j());
                              for (MultiplePlanItem planItem :
                                  pl) {
                                // Only plans with keepVerify explicitly false are reset, and a
                                // null keepVerify is left alone. A selected plan is deselected and
                                // its couponCheckId passed to getCouponCheck.
                                if (planItem.pricingPlanDto.keepVerify != null && !planItem.pricingPlanDto.keepVerify) {
                                  planItem.pricingPlanDto.input1 = null;
                                  planItem.pricingPlanDto.input2 = null;
                                  if (planItem.pricingPlanDto.selected) {
                                    planItem.pricingPlanDto.selected = false;
                                    viewModel.getCouponCheck(planItem.pricingPlanDto.couponCheckId);
                                  }
                                  planItem.pricingPlanDto.couponVerifyDto = null;
                                }
                              }
                              // Plans whose online start time has not been reached, checked
                              // against the Asia/Shanghai time, are left out. In preview mode
                              // every plan is kept.
                              V4.b_2 nowDateTime = new DateTime(DateTimeZone.f("Asia/Shanghai"));
                              List<MultiplePlanItem> pl2 = Lists.g();
                              for (MultiplePlanItem planItem :
                                  pl) {
                                if (OpenArtsUtil.getInstance().isStart(nowDateTime.j(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                                  pl2.add(planItem);
                                }
                              }
                              planAdapter.setNewData(pl2);
                              planAdapter.notifyDataSetChanged();
                              ((TextView) getPlanConfigDialogView().findViewById(ResourceIds.id.seat)).setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into((ImageView) getPlanConfigDialogView().findViewById(ResourceIds.id.sectionColor));
                              getPlanConfigDialog().show();
                            }
                          })
                          .m(ResourceIds.string.purchase_section_notice_do_not_show_again)
                          .o(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                              // Later selections in this section skip the notice while the set
                              // holds its id.
                              notShowNoticeSection.add(sectionId);
                              binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                              binding.seat.setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              binding.preview.setVisibility(k_2.a(currentPreviewId) ? View.GONE : View.VISIBLE);
                              GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                              V4.b_2 nowDateTime = new DateTime(DateTimeZone.f("Asia/Shanghai"));
                              List<MultiplePlanItem> pl2 = Lists.g();
                              for (MultiplePlanItem planItem :
                                  viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), d_2.h() ? d_2.i() : new DateTime().j())) {
                                if (OpenArtsUtil.getInstance().isStart(nowDateTime.j(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                                  pl2.add(planItem);
                                }
                              }
                              final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(ResourceIds.id.planList)).getAdapter();
                              planAdapter.setNewData(pl2);
                              planAdapter.notifyDataSetChanged();
                              ((TextView) getPlanConfigDialogView().findViewById(ResourceIds.id.seat)).setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into((ImageView) getPlanConfigDialogView().findViewById(ResourceIds.id.sectionColor));
                              getPlanConfigDialog().show();
                            }
                          })
                          .a();
                      dialog.show();
                    } else {
                      // No notice to show: the plan list is rebuilt and the dialog opened at once.
                      // The plan label is reset to the selection hint.
                      final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(ResourceIds.id.planList)).getAdapter();
                      final List<MultiplePlanItem> planItems = viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), d_2.h() ? d_2.i() : new DateTime().j());
                      for (MultiplePlanItem planItem :
                          planItems) {
                        // Besides clearing the inputs, this path sets memberEcouponAvailable to 2
                        // and marks the plan unverified.
                        if (planItem.pricingPlanDto.keepVerify != null && !planItem.pricingPlanDto.keepVerify) {
                          planItem.pricingPlanDto.input1 = null;
                          planItem.pricingPlanDto.input2 = null;
                          planItem.pricingPlanDto.memberEcouponAvailable = 2;
                          planItem.pricingPlanDto.verified = false;
                          if (planItem.pricingPlanDto.selected) {
                            planItem.pricingPlanDto.selected = false;
                            viewModel.getCouponCheck(planItem.pricingPlanDto.couponCheckId);
                          }
                          planItem.pricingPlanDto.couponVerifyDto = null;
                        }
                      }
                      V4.b_2 nowDateTime = new DateTime(DateTimeZone.f("Asia/Shanghai"));
                      List<MultiplePlanItem> pl2 = Lists.g();
                      for (MultiplePlanItem planItem :
                          planItems) {
                        if (OpenArtsUtil.getInstance().isStart(nowDateTime.j(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                          pl2.add(planItem);
                        }
                      }
                      planAdapter.setNewData(pl2);
                      planAdapter.notifyDataSetChanged();
                      getPlanConfigDialog().show();
                      binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                      binding.seat.setText(String.format(
                          getResources().getString(ResourceIds.string.purchase_seat),
                          floor,
                          row,
                          number
                      ));
                      binding.preview.setVisibility(!k_2.a(currentPreviewId) ? View.VISIBLE : View.GONE);
                      GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                      ((TextView) getPlanConfigDialogView().findViewById(ResourceIds.id.seat)).setText(String.format(
                          getResources().getString(ResourceIds.string.purchase_seat),
                          floor,
                          row,
                          number
                      ));
                      GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into((ImageView) getPlanConfigDialogView().findViewById(ResourceIds.id.sectionColor));
                      binding.plan.setText(getResources().getString(ResourceIds.string.purchase_select_seat_plan_hint));
                    }}
                  else {
                    // The panel is set GONE inside subscribe and VISIBLE again in the completion
                    // callback, so it is hidden and shown again each time the remembered plan is
                    // reused.
                    y3.a_2.e(new y3.d_2() {
                      @Override
                      public void subscribe(y3.b_2 emitter) throws Exception {
                        binding.configSeatDialogLayout.setVisibility(View.GONE);
                        emitter.onComplete();
                      }
                    })
                    .f(300, TimeUnit.MILLISECONDS)
                    .s(A3.a_2.a())
                    .m(A3.a_2.a())
                    .p(new D3.a_2() {
                      @Override
                      public void run() throws Exception {
                        binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                        binding.preview.setVisibility(k_2.a(currentPreviewId) ? View.GONE : View.VISIBLE);
                      }
                    });
                    V4.b_2 nowDateTime = new DateTime(DateTimeZone.f("Asia/Shanghai"));
                    List<MultiplePlanItem> pl2 = Lists.g();
                    for (MultiplePlanItem planItem :
                        viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), d_2.h() ? d_2.i() : new DateTime().j())) {
                      if (OpenArtsUtil.getInstance().isStart(nowDateTime.j(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                        pl2.add(planItem);
                      }
                    }
                    final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(ResourceIds.id.planList)).getAdapter();
                    planAdapter.setNewData(pl2);
                    planAdapter.notifyDataSetChanged();
                    binding.seat.setText(String.format(
                        getResources().getString(ResourceIds.string.purchase_seat),
                        floor,
                        row,
                        number
                    ));
                    binding.preview.setVisibility(!k_2.a(currentPreviewId) ? View.VISIBLE : View.GONE);
                    GlideApp.with((Context) mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                    // The label is the plan name, " $", then the price through getNumberFormat(),
                    // e.g. "Adult $" followed by the formatted price.
                    binding.plan.setText(lastPlan.name + " $" + getNumberFormat().format(lastPlan.price));
                    // Duplicate guard: a seat already in the seating list is not added again.
                    if (!viewModel.isSeatAdded(getSeatingList(), new BaseSeatDto(floor, row, number))) {
                      y3.a_2.d()
                          .m(A3.a_2.a())
                          .p(new D3.a_2() {
                            @Override
                            public void run() throws Exception {
                              // intValue() drops any fractional part of the plan price, e.g. 499.5
                              // is stored as 499.
                              getSeatingList().add(new SeatingItemDto(viewModel.getCurrentSection().color, viewModel.getCurrentSection().id, viewModel.getCurrentSeatDto().floorId, viewModel.getCurrentSeatDto().rowId, viewModel.getCurrentSeatDto().number, viewModel.getCurrentPlan(isPreview).price.intValue(), currentPreviewId, viewModel.getCurrentPlan(isPreview)));
                              if (!k_2.a(lastPlan.couponCheckId)) {
                                // The coupon key joins floor, row and number with no separator,
                                // e.g. "2F","A","12" gives "2FA12".
                                viewModel.addVerifiedSeatCoupon(viewModel.getCurrentSection().id, floor + row + number, lastPlan.id, lastPlan.couponVerifyDto);
                              }
                              confirmSelectSeatAdapter.setNewData(getSeatingList());
                              binding.confirmSelectCountValue.setText(String.valueOf(getSeatingList().size()));
                              // The page's own "floor-row-number" form is used here so the map can
                              // mark the seat it reported.
                              selectSeat(viewModel.getCurrentSeatDto().floorId + "-" + viewModel.getCurrentSeatDto().rowId + "-" + viewModel.getCurrentSeatDto().number);
                              refreshSummary();
                            }
                          });
                    }
                  }
                }
              });
        }
      }

      // The page reports that no seat is selected, so the seat panel is hidden.
      @Override
      public void selectNone() {
        y3.a_2.d()
            .m(A3.a_2.a())
            .p(new D3.a_2() {
              @Override
              public void run() throws Exception {
                binding.configSeatDialogLayout.setVisibility(View.GONE);
              }
            });
      }
    }), "test");
    binding.seatSelector.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // The flag is reset before loading and stays false until onPageFinished fires for the new
    // page.
    isSeatMapReady = false;
    binding.seatSelector.loadUrl("https://seats.example");
    binding.seatSelector.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        isSeatMapReady = true;
      }
    });
    binding.seatSelector.setWebChromeClient(new WebChromeClient() {
      // Suppress JavaScript alerts from the seat map page.
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return true;
      }
    });
    binding.planSelector.setOnClickListener(this::onPlanSelectorClick);
    binding.guide.setOnClickListener(this::onGuideClick);
    binding.preview.setOnClickListener(this::onPreviewClick);
  }

}
