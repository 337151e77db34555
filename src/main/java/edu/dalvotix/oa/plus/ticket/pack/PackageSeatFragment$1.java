package edu.dalvotix.oa.plus.ticket.pack;

import uithread.MainThreadScheduler;
import actions.RunnableAction;
import background.IoScheduler;
import streams.Observable;

import com.google.gson.Gson;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.seat.AddSeatFailAdapter;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Maps each data status from the ticket cache service to one UI step on the package seat screen.
 * Statuses not listed below are ignored.
 */
class PackageSeatFragment$1 implements Observer<OpenArtsTicketCacheService.DataStatus> {
   final PackageSeatFragment fragment;

   PackageSeatFragment$1(PackageSeatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
      // Every status first clears the busy mask. Only PROCESSING shows it again, so the mask never
      // stays up after a later status.
      this.fragment.dismissBusyMask();
      switch (status) {
         case DATA_STATUS_PROCESSING:
            // The mask is skipped while the seat-map loading dialog is visible, so two overlays
            // are never stacked.
            if (PackageSeatFragment.getSeatMapLoadingDialog(fragment) == null || !PackageSeatFragment.getSeatMapLoadingDialog(fragment).isShowing()) {
               this.fragment.showBusyMask();
            }
            break;
         case DATA_STATUS_PROCESSING_WITH_GIF:
            this.fragment.showAddCartGif();
            break;
         case DATA_STATUS_MAINTAINING:
            this.fragment.showMaintainDialog();
            break;
         case DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS:
            if (PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).isMultipleParentSeatingChart) {
               // The chart URL is looked up by the section's parentSeatingChartId as a string key.
               // If any link is null, empty or missing, no SVG is requested.
               if (PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).parentSeatingChartUrls != null && !PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).parentSeatingChartUrls.isEmpty() && PackageSeatFragment.getViewModel(fragment).getCurrentSection().parentSeatingChartId != null && PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).parentSeatingChartUrls.get(PackageSeatFragment.getViewModel(fragment).getCurrentSection().parentSeatingChartId.toString()) != null) {
                  PackageSeatFragment.getViewModel(fragment).getSvgHtml(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).parentSeatingChartUrls.get(PackageSeatFragment.getViewModel(fragment).getCurrentSection().parentSeatingChartId.toString()).seatSvgUrl);
               }
            } else {
               PackageSeatFragment.getViewModel(fragment).getSvgHtml(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).seatSvgUrl);
            }
            break;
         case DATA_STATUS_GET_SEAT_STATE_INFO_FAIL:
            PackageSeatFragment.invokeDismissSeatMapLoadingDialog(fragment);
            break;
         case DATA_STATUS_GET_SEAT_STATE_INFO_FOR_UPDATE_SUCCESS:
            try {
               // The seat state is sent to the seat map as URL-encoded JSON. UTF-8 is always
               // supported by Java, so the catch is not reached.
               String encodedSeatState = URLEncoder.encode((new Gson()).toJson(PackageSeatFragment.getViewModel(fragment).getSeatStateInfoLiveData().getValue()), "UTF-8");
               this.fragment.updateSeatStatus(encodedSeatState, null);
            } catch (UnsupportedEncodingException e) {
            }
            break;
         case DATA_STATUS_GET_SVG_URL_SUCCESS:
            // The current time is fetched on the IO thread, and the sale check runs on the main
            // thread.
            OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread()).subscribe((currentTime) -> {
               // onSaleStartDateTime is in seconds, so it is scaled to milliseconds (60 becomes
               // 60000) and read in the Asia/Shanghai zone.
               PackageSeatFragment.getViewModel(fragment).checkIsSaleStarted(new DateTime(currentTime.getTime()), new DateTime(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).onSaleStartDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai")));
            });
            break;
         case DATA_STATUS_GET_SVG_URL_FAIL:
            PackageSeatFragment.invokeDismissSeatMapLoadingDialog(fragment);
            break;
         case DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS:
            PackageSeatFragment.getMainViewModel(fragment).getCartBriefInfo();
            PackageSeatFragment.getViewModel(fragment).getSignInPackageInfo(PackageSeatFragmentArgs.fromBundle(this.fragment.getArguments()).getPackageId(), null);
            PackageSeatFragment.getMainViewModel(fragment).getCartInfo();
            // The list is cleared first, so the adapter gets the same now-empty list and the count
            // shows "0".
            PackageSeatFragment.getSeatingList(fragment).clear();
            PackageSeatFragment.getConfirmSelectSeatAdapter(fragment).setNewData(PackageSeatFragment.getSeatingList(fragment));
            PackageSeatFragment.getBinding(fragment).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(fragment).size()));
            PackageSeatFragment.invokeUpdateSummarize(fragment);
            // 8 is View.GONE.
            PackageSeatFragment.getBinding(fragment).configSeatDialogLayout.setVisibility(8);
            if (this.fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
               PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
            }

            PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection().id, true);
            // The seat state refresh is requested before the reset and before leaving the screen.
            PackageSeatFragment.invokeReset(fragment);
            this.fragment.handleBackPressed();
            break;
         case DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS:
            // Runs the same cleanup as the regular success case, but 2500 ms later and on the main
            // thread. It then opens the cart instead of going back.
            Observable.just().delay(2500L, TimeUnit.MILLISECONDS).observeOn(MainThreadScheduler.mainThread()).subscribe(new RunnableAction() {
               @Override
               public void run() throws Exception {
                  PackageSeatFragment.getMainViewModel(fragment).getCartBriefInfo();
                  PackageSeatFragment.getViewModel(fragment).getSignInPackageInfo(PackageSeatFragmentArgs.fromBundle(fragment.getArguments()).getPackageId(), null);
                  PackageSeatFragment.getMainViewModel(fragment).getCartInfo();
                  PackageSeatFragment.getSeatingList(fragment).clear();
                  PackageSeatFragment.getConfirmSelectSeatAdapter(fragment).setNewData(PackageSeatFragment.getSeatingList(fragment));
                  PackageSeatFragment.getBinding(fragment).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(fragment).size()));
                  PackageSeatFragment.invokeUpdateSummarize(fragment);
                  PackageSeatFragment.getBinding(fragment).configSeatDialogLayout.setVisibility(8);
                  if (fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
                     PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
                  }

                  PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection().id, true);
                  // By the time the delay ends, the fragment may be detached or another screen may
                  // be current. Navigating by this action from another destination would throw.
                  if (fragment.isAdded() && fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.packageSeatFragment) {
                     fragment.dismissBusyMask();
                     CartFragmentArgs args = (new CartFragmentArgs.Builder(null, null)).build();
                     PackageSeatFragment.setProgramBeforeToCart(fragment, (ProgramDto)PackageSeatFragment.getViewModel(fragment).getProgramLiveData().getValue());
                     fragment.getNavController().navigate(ResourceIds.id.action_packageSeatFragment_to_cartFragment, args.toBundle());
                  }

               }
            });
            break;
         case DATA_STATUS_ADD_SEATS_TO_CART_PARTIAL_FAIL:
            PackageSeatFragment.getMainViewModel(fragment).getCartInfo();
            // Each selected seat is unselected on the map by a "floorId-rowId-number" key, for
            // example floor 2, row 5, seat 12 gives "2-5-12". This must run before the clear below
            // empties the list.
            Iterator seatIterator = PackageSeatFragment.getSeatingList(fragment).iterator();

            while(seatIterator.hasNext()) {
               SeatingItemDto seat = (SeatingItemDto)seatIterator.next();
               this.fragment.unselectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
            }

            PackageSeatFragment.getSeatingList(fragment).clear();
            PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection().id, true);
            PackageSeatFragment.getConfirmSelectSeatAdapter(fragment).setNewData(PackageSeatFragment.getSeatingList(fragment));
            PackageSeatFragment.getBinding(fragment).confirmSelectCountValue.setText(String.valueOf(PackageSeatFragment.getSeatingList(fragment).size()));
            PackageSeatFragment.invokeUpdateSummarize(fragment);
            // The fail list must already be set when this status arrives, since its value is cast
            // and iterated directly.
            Iterator failIterator = ((List)PackageSeatFragment.getViewModel(fragment).getAddSeatFailListLiveData().getValue()).iterator();

            // If no entry has code 1564, the fail dialog lists every failure. The first 1564 shows
            // the separate-checkout dialog instead and stops the scan, so the fail dialog is not
            // shown.
            while(true) {
               if (!failIterator.hasNext()) {
                  ((AddSeatFailAdapter)((RecyclerView)PackageSeatFragment.getAddSeatFailDialog(fragment).findViewById(ResourceIds.id.failList)).getAdapter()).setNewData((List)PackageSeatFragment.getViewModel(fragment).getAddSeatFailListLiveData().getValue());
                  PackageSeatFragment.getAddSeatFailDialog(fragment).show();
                  break;
               }

               // error 1564 asks the user to check out the seats separately
               if (((AddCartResultDto)failIterator.next()).errorCode == 1564) {
                  // The old dialog is closed before the field is replaced below, because after
                  // that it can no longer be reached.
                  if (this.fragment.dialog != null && this.fragment.dialogSafeToClose(this.fragment.dialog)) {
                     this.fragment.dialog.dismiss();
                  }

                  View dialogView = View.inflate(this.fragment.mContext, ResourceIds.layout.opentix_confirm_cancel_dialog_horizontal, null);
                  TextView titleView = (TextView)dialogView.findViewById(ResourceIds.id.title);
                  TextView messageView = (TextView)dialogView.findViewById(ResourceIds.id.message);
                  TextView positiveButton = (TextView)dialogView.findViewById(ResourceIds.id.positiveButton);
                  TextView negativeButton = (TextView)dialogView.findViewById(ResourceIds.id.negativeButton);
                  positiveButton.setOnClickListener((view) -> {
                     if (this.fragment.dialogSafeToClose(this.fragment.dialog)) {
                        this.fragment.dialog.dismiss();
                     }

                     if (this.fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
                        PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
                     }

                     // Same guard as the delayed cart navigation: navigate only if this fragment
                     // is still the current destination.
                     if (this.fragment.isAdded() && this.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.packageSeatFragment) {
                        PackageSeatFragment.invokeReset(fragment);
                        CartFragmentArgs args = (new CartFragmentArgs.Builder(null, null)).build();
                        PackageSeatFragment.setProgramBeforeToCart(fragment, (ProgramDto)PackageSeatFragment.getViewModel(fragment).getProgramLiveData().getValue());
                        this.fragment.getNavController().navigate(ResourceIds.id.action_packageSeatFragment_to_cartFragment, args.toBundle());
                     }
                  });
                  negativeButton.setOnClickListener((view) -> {
                     if (this.fragment.dialogSafeToClose(this.fragment.dialog)) {
                        this.fragment.dialog.dismiss();
                     }

                  });
                  // The texts are set after show, which works because the views belong to the
                  // dialog's custom view.
                  this.fragment.dialog = (new MaterialDialog.Builder(this.fragment.mContext)).customView(dialogView, false).build();
                  this.fragment.dialog.show();
                  titleView.setText(this.fragment.getResources().getString(ResourceIds.string.add_cart_fail_title));
                  messageView.setText(this.fragment.getResources().getString(ResourceIds.string.add_cart_fail_message_separate_checkout));
                  positiveButton.setText(this.fragment.getResources().getString(ResourceIds.string.add_cart_fail_separate_checkout_positive));
                  negativeButton.setText(this.fragment.getResources().getString(ResourceIds.string.common_cancel));
                  break;
               }
            }

            // Runs after either dialog, leaving the map not ready with all sections shown.
            PackageSeatFragment.setSeatMapReady(fragment, false);
            this.fragment.showAllSection();
            PackageSeatFragment.getBinding(fragment).configSeatDialogLayout.setVisibility(8);
            if (this.fragment.dialogSafeToClose(PackageSeatFragment.getPlanConfigDialog(fragment))) {
               PackageSeatFragment.getPlanConfigDialog(fragment).dismiss();
            }
            break;
         case DATA_STATUS_RELOAD_PROGRAM_SUCCESS:
            // The map is marked not ready before the web view reloads.
            PackageSeatFragment.setSeatMapReady(fragment, false);
            PackageSeatFragment.getBinding(fragment).seatSelector.loadUrl("https://seatchart.example");
            // Only multi-parent charts with a chosen section ask for section-scoped seat state.
            // Otherwise the section is null.
            if (PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).isMultipleParentSeatingChart && PackageSeatFragment.getViewModel(fragment).getCurrentSection() != null) {
               PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).id, PackageSeatFragment.getViewModel(fragment).getCurrentSection().id, true);
            } else {
               PackageSeatFragment.getViewModel(fragment).getSeatStateInfo(PackageSeatFragment.getViewModel(fragment).getCurrentEvent(PackageSeatFragment.isPreview2(fragment)).id, null, true);
            }
            break;
         case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
            // The status is reset before the dialog opens, so the error is not left as the current
            // status.
            PackageSeatFragment.getViewModel(fragment).resetDataStatus();
            this.fragment.showConfirmDialog(this.fragment.getResources().getString(ResourceIds.string.common_server_side_error_title), this.fragment.getResources().getString(ResourceIds.string.common_server_side_error_message), new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  fragment.closeConfirmDialog();
                  // Retry closes the dialog and reloads the program in the same preview mode.
                  PackageSeatFragment.getViewModel(fragment).reloadProgram(PackageSeatFragment.isPreview2(fragment));
               }
            });
            break;
         case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
            PackageSeatFragment.getViewModel(fragment).resetDataStatus();
            this.fragment.delayCloseBusyDialog(5);
            break;
         default:
            break;
      }

   }
}
