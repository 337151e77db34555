package edu.dalvotix.oa.plus.ticket.pack;

import K0.k_2;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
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

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.seat.SeatSelectorInterface;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import y3.b_2;
import y3.d_2;

/**
 * Package seat picker. A web seat map reports seat taps through a JavaScript bridge. The fragment
 * keeps the cart's seating list, the confirm list, the count and the summary in step with those
 * taps, and asks for a price plan when one is needed.
 */
public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private PackageSeatFragBinding binding;
    /**
     * False from the start of each page load until onPageFinished fires for the seat map page.
     */
    private boolean isSeatMapReady = false;

    /**
     * Sets up the seat map WebView and its bridge, then starts loading the page. It must run after
     * binding is set, because every step goes through it.
     */
    private void initSeatSelector() {
        // The seat map page calls back into the app through the bridge, so JavaScript must be on.
        binding.seatSelector.getSettings().setJavaScriptEnabled(true);
        // With no cache and a cleared cache, including disk files, each load fetches a fresh seat
        // map instead of showing stale seat states.
        binding.seatSelector.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.seatSelector.clearCache(true);

        // Bridge methods are called from the page off the UI thread. View changes below are made
        // inside the run() callbacks instead of straight from the bridge call.
        binding.seatSelector.addJavascriptInterface(new SeatSelectorInterface(new SeatSelectorInterface.SeatSelectorInterfaceListener() {
            @Override
            public void seatSelected(String seatSelected) {
                // only builds the debug message; nothing is logged
                new StringBuilder().append("seatSelected: seatSelected = ").append(seatSelected);
                // format: floor-row-number,sectionId,selected[,previewId]
                String floorId = seatSelected.split(",")[0].split("-")[0];
                // For "1-A-5,sec9,false,p3" this gives floor "1", row "A", number "5", section
                // "sec9", not selected and preview "p3". A missing part throws
                // ArrayIndexOutOfBoundsException. A '-' inside a part would shift the seat fields.
                String rowId = seatSelected.split(",")[0].split("-")[1];
                String number = seatSelected.split(",")[0].split("-")[2];
                String sectionId = seatSelected.split(",")[1];
                // Boolean.parseBoolean is false for anything but "true" in any case, so an odd
                // flag counts as a new pick.
                boolean isSelected = Boolean.parseBoolean(seatSelected.split(",")[2]);
                // This is a field, not a local. The callbacks below read it when they run, so a
                // later tap that arrives first decides the preview state they use.
                currentPreviewId = seatSelected.split(",").length > 3? seatSelected.split(",")[3] : null;
                // Set now, on the bridge call. The seat added later reads it back when its
                // callback runs, while the duplicate check uses the locals from this tap.
                getViewModel().setCurrentSeatDto(new BaseSeatDto(floorId, rowId, number));
                // A true flag means the tapped seat was already picked, so the tap removes it.
                if (isSelected) {
                    y3.a_2
                            .d()
                            .m(A3.a_2.a())
                            .p(new D3.a_2() {
                                @Override
                                public void run() throws Exception {
                                    // Same "floor-row-number" key that selectSeat uses when a seat
                                    // is added.
                                    unselectSeat(floorId + "-" + rowId + "-" + number);
                                    Iterator<SeatingItemDto> iterator = getSeatingList().iterator();
                                    while (iterator.hasNext()) {
                                        SeatingItemDto baseSeatDto = iterator.next();
                                        // Only the first matching entry is removed. When nothing
                                        // matches, the confirm list, count and summary are left as
                                        // they were.
                                        if (baseSeatDto.floorId.equals(floorId) &&
                                                baseSeatDto.rowId.equals(rowId) &&
                                                baseSeatDto.number.equals(number)) {
                                            // Iterator.remove avoids
                                            // ConcurrentModificationException while looping over
                                            // the list.
                                            iterator.remove();
                                            getConfirmSelectSeatAdapter().setNewData(getSeatingList());
                                            binding.confirmSelectCountValue.setText(String.valueOf(getSeatingList().size()));
                                            updateSummarize();
                                            break;
                                        }
                                    }
                                }
                            });
                } else {
                    y3.a_2
                            .d()
                            .m(A3.a_2.a())
                            .p(new D3.a_2() {
                                @Override
                                public void run() throws Exception {
                                    // Moving to another section drops the remembered plan, so the
                                    // plan dialog is shown again for the new section.
                                    if (getViewModel().getCurrentSection() != null && !getViewModel().getCurrentSection().id.equals(sectionId)) {
                                        new StringBuilder().append("run: old section name = ").append(getViewModel().getCurrentSection().name);
                                        lastPlan = null;
                                    }
                                    // For a multiple-parent chart the current section is not
                                    // changed here. Otherwise it is looked up by id, and it stays
                                    // as before when no section matches.
                                    if (!getViewModel().getCurrentEvent(isPreview2).isMultipleParentSeatingChart) {
                                        SectionDto sectionDto = getViewModel().getCurrentEvent(isPreview2)
                                                .getDefaultValidSections(isPreview2)
                                                .stream()
                                                .filter(s -> s.id.equals(sectionId))
                                                .findFirst()
                                                .orElse(null);
                                        if (sectionDto != null) {
                                            getViewModel().setCurrentSection(sectionDto);
                                            new StringBuilder().append("run: new section name = ").append(sectionDto.name);
                                        }
                                    }
                                    // With no remembered plan the user must choose one. With a
                                    // remembered plan, the seat is added straight away with that
                                    // plan.
                                    if (lastPlan == null) {
                                        // The notice is shown only when the section has one and
                                        // the user has not turned it off for this section id.
                                        if (getViewModel().getCurrentSection() != null &&
                                                !k_2.a(getViewModel().getCurrentSection().notice) &&
                                                !getNotShowNoticeSection().contains(sectionId)) {
                                            // An open notice is closed before the field points at
                                            // a new dialog, so two notices never stack.
                                            if (dialog != null && dialogSafeToClose(dialog)) {
                                                dialog.dismiss();
                                            }
                                            dialog = new MaterialDialog.Builder(mContext)
                                                    .u(GravityEnum.CENTER)
                                                    .t(mContext.getResources().getString(R.string.common_notice_title))
                                                    .g(getViewModel().getCurrentSection().notice)
                                                    .q(R.string.common_knew)
                                                    .p(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                                                            binding.preview.setVisibility(k_2.a(currentPreviewId)? View.GONE : View.VISIBLE);
                                                            binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                                    getAdapter();
                                                            planAdapter.setNewData(getViewModel().plansToMultiplePlanItems(
                                                                    getViewModel().getCurrentSection().id,
                                                                    getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                                            .getCurrentSection().quantity.remainingQuantity));
                                                            planAdapter.notifyDataSetChanged();
                                                            ((TextView) getPlanConfigDialogView().findViewById(R.id.seat))
                                                                    .setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            // Color.parseColor throws IllegalArgumentException
                                                            // unless the section color is "#RRGGBB", "#AARRGGBB"
                                                            // or a known color name.
                                                            GlideApp.with((Context) mContext)
                                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                                    .circleCrop()
                                                                    .into(((ImageView) getPlanConfigDialogView().findViewById(R.id.sectionColor)));
                                                            getPlanConfigDialog().show();

                                                        }
                                                    })
                                                    .m(R.string.purchase_section_notice_do_not_show_again)
                                                    .o(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // Recorded before the plan dialog opens, so later
                                                            // taps in this section skip the notice.
                                                            getNotShowNoticeSection().add(sectionId);
                                                            binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                                                            binding.preview.setVisibility(k_2.a(currentPreviewId)? View.GONE : View.VISIBLE);
                                                            binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                                    getAdapter();
                                                            List<MultiplePlanItem> plans = getViewModel().plansToMultiplePlanItems(
                                                                    getViewModel().getCurrentSection().id,
                                                                    getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                                            .getCurrentSection().quantity.remainingQuantity);
                                                            // Unlike the other button, this one also clears the
                                                            // verification state of plans that do not keep it.
                                                            for (MultiplePlanItem item : plans) {
                                                                // A null keepVerify counts as keep. Only an explicit
                                                                // false clears the inputs, the coupon data and the
                                                                // verified flag.
                                                                if (item.pricingPlanDto.keepVerify != null && !item.pricingPlanDto.keepVerify) {
                                                                    item.pricingPlanDto.input1 = null;
                                                                    item.pricingPlanDto.input2 = null;
                                                                    item.pricingPlanDto.memberEcouponAvailable = 2;
                                                                    item.pricingPlanDto.verified = false;
                                                                    // getCouponCheck runs only for plans that were
                                                                    // selected, and after the flag is cleared.
                                                                    if (item.pricingPlanDto.selected) {
                                                                        item.pricingPlanDto.selected = false;
                                                                        getViewModel().getCouponCheck(item.pricingPlanDto.couponCheckId);
                                                                    }
                                                                    item.pricingPlanDto.couponVerifyDto = null;
                                                                }
                                                            }
                                                            planAdapter.setNewData(plans);
                                                            planAdapter.notifyDataSetChanged();

                                                            ((TextView) getPlanConfigDialogView().findViewById(R.id.seat))
                                                                    .setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                                            GlideApp.with((Context) mContext)
                                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                                    .circleCrop()
                                                                    .into(((ImageView) getPlanConfigDialogView().findViewById(R.id.sectionColor)));
                                                            getPlanConfigDialog().show();

                                                        }
                                                    })
                                                    .a();
                                            dialog.show();
                                        } else {
                                            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                    getAdapter();
                                            List<MultiplePlanItem> plans = getViewModel().plansToMultiplePlanItems(
                                                    getViewModel().getCurrentSection().id,
                                                    getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                            .getCurrentSection().quantity.remainingQuantity);
                                            // Same clearing as after "do not show again", used
                                            // when no notice is shown.
                                            for (MultiplePlanItem item : plans) {
                                                if (item.pricingPlanDto.keepVerify != null && !item.pricingPlanDto.keepVerify) {
                                                    item.pricingPlanDto.input1 = null;
                                                    item.pricingPlanDto.input2 = null;
                                                    item.pricingPlanDto.memberEcouponAvailable = 2;
                                                    item.pricingPlanDto.verified = false;
                                                    if (item.pricingPlanDto.selected) {
                                                        item.pricingPlanDto.selected = false;
                                                        getViewModel().getCouponCheck(item.pricingPlanDto.couponCheckId);
                                                    }
                                                    item.pricingPlanDto.couponVerifyDto = null;
                                                }
                                            }
                                            planAdapter.setNewData(plans);
                                            planAdapter.notifyDataSetChanged();


                                            // The dialog is shown first. Its seat text and section
                                            // color are filled in while it is open.
                                            getPlanConfigDialog().show();
                                            binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                            GlideApp.with((Context) mContext)
                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                    .circleCrop()
                                                    .into(binding.sectionColor);
                                            ((TextView) getPlanConfigDialogView().findViewById(R.id.seat))
                                                    .setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                            GlideApp.with((Context) mContext)
                                                    .load(new ColorDrawable(Color.parseColor(getViewModel().getCurrentSection().color)))
                                                    .circleCrop()
                                                    .into(((ImageView) getPlanConfigDialogView().findViewById(R.id.sectionColor)));

                                            binding.plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));

                                        }

                                    } else {
                                        // The config layout is hidden in this first step and made
                                        // visible again in the completion callback. The preview
                                        // visibility is worked out from currentPreviewId at that
                                        // point.
                                        y3.a_2.e(new d_2() {
                                            @Override
                                            public void subscribe(b_2 emitter) throws Exception {
                                                binding.configSeatDialogLayout.setVisibility(View.GONE);
                                                emitter.onComplete();
                                            }
                                        }).f(300L, TimeUnit.MILLISECONDS).s(A3.a_2.a()).m(A3.a_2.a()).
                                                p(new D3.a_2() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                                                        binding.preview.setVisibility(k_2.a(currentPreviewId)? View.GONE : View.VISIBLE);
                                                    }
                                                });
                                        SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView().findViewById(R.id.planList)).
                                                getAdapter();
                                        planAdapter.setNewData(getViewModel().plansToMultiplePlanItems(
                                                getViewModel().getCurrentSection().id,
                                                getViewModel().getCurrentSection().pricePlans, getViewModel()
                                                        .getCurrentSection().quantity.remainingQuantity));
                                        planAdapter.notifyDataSetChanged();

                                        binding.seat.setText(String.format(getResources().getString(R.string.purchase_seat), floorId, rowId, number));
                                        // Safe only because this branch runs only when lastPlan is
                                        // not null.
                                        binding.plan.setText(lastPlan.name);
                                        // A seat already in the list is not added again, so repeat
                                        // taps keep one entry.
                                        if (!getViewModel().isSeatAdded(getSeatingList(), new BaseSeatDto(floorId, rowId, number))) {
                                            y3.a_2.d().m(A3.a_2.a()).p(new D3.a_2() {
                                                @Override
                                                public void run() throws Exception {
                                                    // The price is stored as an int, so a fractional
                                                    // price such as 350.5 becomes 350.
                                                    getSeatingList().add(new SeatingItemDto(getViewModel().getCurrentSection().color,
                                                            getViewModel().getCurrentSection().id,
                                                            getViewModel().getCurrentPlan(isPreview2).id,
                                                            getViewModel().getCurrentSeatDto().floorId,
                                                            getViewModel().getCurrentSeatDto().rowId,
                                                            getViewModel().getCurrentSeatDto().number,
                                                            getViewModel().getCurrentPlan(isPreview2).price.intValue(),
                                                            currentPreviewId));
                                                    // The coupon key joins the parts with no separator:
                                                    // floor "1", row "A", number "5" gives "1A5", not
                                                    // "1-A-5".
                                                    if (!k_2.a(lastPlan.couponCheckId)) {
                                                        getViewModel().addVerifiedSeatCoupon(getViewModel().getCurrentSection().id,
                                                                floorId + rowId + number,
                                                                lastPlan.id, lastPlan.couponVerifyDto);
                                                    }
                                                    // The list change comes first, then the confirm
                                                    // list, the count, the map mark and the summary, so
                                                    // all of them show the same list.
                                                    getConfirmSelectSeatAdapter().setNewData(getSeatingList());
                                                    binding.confirmSelectCountValue.setText(String.valueOf(getSeatingList().size()));
                                                    selectSeat(getViewModel().getCurrentSeatDto().floorId + "-" +
                                                            getViewModel().getCurrentSeatDto().rowId + "-" +
                                                            getViewModel().getCurrentSeatDto().number);
                                                    updateSummarize();
                                                }
                                            });

                                        }
                                    }


                                }
                            });

                }


            }

            @Override
            public void filterReset() {
                // Clearing the plan makes the next seat tap ask for a plan again.
                lastPlan = null;
                resetSeatPlanConfig();
                unSelectAllSection();

            }

            @Override
            public void selectNone() {
                y3.a_2
                        .d()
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
        // Reset before loading, so the flag means the page now being loaded has finished.
        isSeatMapReady = false;
        binding.seatSelector.loadUrl("https://seats.tickets.example");
        binding.seatSelector.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        binding.seatSelector.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the only place the flag becomes true.
                isSeatMapReady = true;
            }
        });


        binding.planSelector.setOnClickListener(this::onPlanSelectorClick);

    }

}
