package edu.dalvotix.oa.plus.ticket.seat;

import A3.a_2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Observer of the cache service's data status. Each status drives one step of the seat screen, and
 * every status first clears the busy mask.
 */
class SeatFragment$2 implements Observer<OpenArtsTicketCacheService.DataStatus> {
    final SeatFragment this$0;

    SeatFragment$2(SeatFragment seatFragment) {
        this.this$0 = seatFragment;
    }

    @Override
    public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
        this.this$0.dismissBusyMask();
        switch (dataStatus) {
            case DATA_STATUS_PROCESSING:
                // The busy mask is shown only when no loading dialog is visible, so two loading
                // indicators never appear at once.
                if (SeatFragment.getLoadingDialog(this.this$0) == null || !SeatFragment.getLoadingDialog(this.this$0).isShowing()) {
                    this.this$0.showBusyMask();
                    return;
                }
                return;
            case DATA_STATUS_PROCESSING_WITH_GIF:
                this.this$0.showAddCartGif();
                return;
            case DATA_STATUS_MAINTAINING:
                this.this$0.showMaintainDialog();
                return;
            case DATA_STATUS_GET_SEAT_STATE_INFO_FAIL:
                SeatFragment.handleLoadFailure(this.this$0);
                return;
            case DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS:
                // The seat-state trace is tagged and stopped, and then the SVG trace starts, so
                // the two timings cover consecutive steps.
                SeatFragment.getSeatStateInfoTrace(this.this$0).putAttribute("PROGRAM_NAME", SeatFragment.getViewModel(this.this$0).getCurrentProgram().name);
                SeatFragment.getSeatStateInfoTrace(this.this$0).putAttribute("PROGRAM_EVENT_ID", SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).id);
                // This needs the seat-state LiveData to already hold a value with a result list
                // when this status arrives.
                SeatFragment.getSeatStateInfoTrace(this.this$0).putAttribute("SEAT_INFO_SIZE", Integer.toString(SeatFragment.getViewModel(this.this$0).getSeatStateInfoLiveData().getValue().result.size()));
                // The status code is fixed at "200" because this branch only runs on success.
                SeatFragment.getSeatStateInfoTrace(this.this$0).putAttribute("STATUS_CODE", "200");
                SeatFragment.getSeatStateInfoTrace(this.this$0).stop();
                SeatFragment.getSeatSvgTrace(this.this$0).start();
                // With multiple parent charts, the SVG URL comes from parentSeatingChartUrls,
                // keyed by the current section's parentSeatingChartId as a string. If the map is
                // null or empty, the section has no id, or the id has no entry, nothing is loaded
                // and the SVG trace is left running.
                if (SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).isMultipleParentSeatingChart) {
                    if (SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).parentSeatingChartUrls == null || SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).parentSeatingChartUrls.isEmpty() || SeatFragment.getViewModel(this.this$0).getCurrentSection().parentSeatingChartId == null || SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).parentSeatingChartUrls.get(SeatFragment.getViewModel(this.this$0).getCurrentSection().parentSeatingChartId.toString()) == null) {
                        return;
                    }
                    SeatFragment.getViewModel(this.this$0).getSvgHtml(SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).parentSeatingChartUrls.get(SeatFragment.getViewModel(this.this$0).getCurrentSection().parentSeatingChartId.toString()).seatSvgUrl);
                    return;
                }
                // A single-chart event uses its own seatSvgUrl.
                SeatFragment.getViewModel(this.this$0).getSvgHtml(SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).seatSvgUrl);
                return;
            case DATA_STATUS_GET_SEAT_STATE_INFO_FOR_UPDATE_SUCCESS:
                // This is the same chain as the add-to-cart success cases below, but with 1000 ms
                // instead of 2500 ms.
                y3.a_2.d().f(1000, TimeUnit.MILLISECONDS).m(a_2.a()).p(new SeatFragment$2$1(this));
                return;
            case DATA_STATUS_GET_SVG_URL_SUCCESS:
                // The sale start cannot be checked without both a program and an event, so an
                // error dialog is shown instead.
                if (SeatFragment.getViewModel(this.this$0).getCurrentProgram() == null || SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)) == null) {
                    SeatFragment seatFragment = this.this$0;
                    seatFragment.showConfirmDialog(seatFragment.getResources().getString(R.string.common_error_tilte), this.this$0.getResources().getString(R.string.common_error_message), new SeatFragment$2$2(this));
                    return;
                } else {
                    OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(W3.a_2.b()).subscribeOn(a_2.a()).subscribe(date -> {
                        // onSaleStartDateTime.getTime() is scaled by 1000 to milliseconds, so 1000
                        // becomes 1000000. The start is placed in Asia/Shanghai, while the current
                        // time uses the default zone.
                        SeatFragment.getViewModel(this.this$0).checkIsSaleStarted(new DateTime(((Date) date).getTime()), new DateTime(SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).onSaleStartDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai")));
                    });
                    return;
                }
            case DATA_STATUS_GET_SVG_URL_FAIL:
                SeatFragment.handleLoadFailure(this.this$0);
                return;
            case DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS:
                y3.a_2.d().f(2500, TimeUnit.MILLISECONDS).m(a_2.a()).p(new SeatFragment$2$3(this));
                return;
            case DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS:
                y3.a_2.d().f(2500, TimeUnit.MILLISECONDS).m(a_2.a()).p(new SeatFragment$2$4(this));
                return;
            case DATA_STATUS_ADD_SEATS_TO_CART_PARTIAL_FAIL:
                // Both flags start false. If no result carries either code, the generic failure
                // path runs.
                boolean hasWrongRecaptchaCodeFail = false;
                boolean hasSeparateCheckoutFail = false;
                // The first result with a known error code decides: 1564 needs a separate checkout, 1567 is a wrong recaptcha code
                for (AddCartResultDto addCartResultDto : SeatFragment.getViewModel(this.this$0).getAddSeatFailListLiveData().getValue()) {
                    if (addCartResultDto.errorCode.intValue() == 1564) {
                        hasSeparateCheckoutFail = true;
                        break;
                    } else if (addCartResultDto.errorCode.intValue() == 1567) {
                        hasWrongRecaptchaCodeFail = true;
                        break;
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onChanged: hasWrongRecaptchaCodeFail = ");
                sb.append(hasWrongRecaptchaCodeFail);
                // A wrong-code message goes only to an open recaptcha dialog. If that dialog is
                // closed, a wrong code falls through to the generic path, because the loop stopped
                // before it could set the separate-checkout flag.
                if (hasWrongRecaptchaCodeFail && this.this$0.isPurchaseRecaptchaDialogShowing()) {
                    SeatFragment fragment = this.this$0;
                    fragment.showPurchaseRecaptchaErrorMessage(true, fragment.getResources().getString(R.string.purchase_recaptcha_wrong_code));
                } else if (hasSeparateCheckoutFail) {
                    // Every seat is unselected on the map before the list is cleared. Clearing
                    // first would leave the seats marked on the map.
                    SeatFragment.getMainViewModel(this.this$0).getCartInfo();
                    Iterator iterator = SeatFragment.getSeatingList(this.this$0).iterator();
                    while (iterator.hasNext()) {
                        SeatingItemDto seatingItemDto = (SeatingItemDto) iterator.next();
                        SeatFragment fragment = this.this$0;
                        // Seat keys take the form floorId-rowId-number, so floor 2, row 5, seat 12
                        // gives "2-5-12".
                        fragment.unselectSeat(seatingItemDto.floorId + "-" + seatingItemDto.rowId + "-" + seatingItemDto.number);
                    }
                    SeatFragment.getSeatingList(this.this$0).clear();
                    SeatFragment.getConfirmSelectSeatAdapter(this.this$0).setNewData(SeatFragment.getSeatingList(this.this$0));
                    SeatFragment.getBinding(this.this$0).confirmSelectCountValue.setText(String.valueOf(SeatFragment.getSeatingList(this.this$0).size()));
                    SeatFragment.refreshSummary(this.this$0);
                    // Any earlier dialog is closed before this field is replaced by the new one.
                    if (this.this$0.dialog != null && this.this$0.dialogSafeToClose(this.this$0.dialog)) {
                        this.this$0.dialog.dismiss();
                    }
                    View dialogView = View.inflate(this.this$0.mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
                    TextView titleView = (TextView) dialogView.findViewById(R.id.title);
                    TextView messageView = (TextView) dialogView.findViewById(R.id.message);
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (this$0.dialogSafeToClose(this$0.dialog)) {
                                this$0.dialog.dismiss();
                            }
                            if (this$0.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this$0))) {
                                SeatFragment.getPlanConfigDialog(this$0).dismiss();
                            }
                            // This navigates only while the fragment is attached and still on
                            // seatFragment. The action is defined from that destination, and
                            // NavController throws if it cannot find the action from the current
                            // one.
                            if (!this$0.isAdded() || this$0.getNavController().getCurrentDestination().getId() != R.id.seatFragment) {
                                return;
                            }
                            SeatFragment.resetFragment(this$0);
                            // The cart is opened with both arguments null.
                            Bundle bundle = new CartFragmentArgs.Builder(null, null).build().toBundle();
                            NavController navController = this$0.getNavController();
                            navController.navigate(R.id.action_seatFragment_to_cartFragment, bundle);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (this$0.dialogSafeToClose(this$0.dialog)) {
                                this$0.dialog.dismiss();
                            }
                        }
                    });
                    SeatFragment fragment = this.this$0;
                    fragment.dialog = new MaterialDialog.Builder(fragment.mContext).customView(dialogView, false).build();
                    this.this$0.dialog.show();
                    // The texts are set on the inflated views held here, so setting them after
                    // show() still takes effect.
                    titleView.setText(this.this$0.getResources().getString(R.string.add_cart_fail_title));
                    messageView.setText(this.this$0.getResources().getString(R.string.add_cart_fail_message_separate_checkout));
                    positiveButton.setText(this.this$0.getResources().getString(R.string.add_cart_fail_separate_checkout_positive));
                    negativeButton.setText(this.this$0.getResources().getString(R.string.common_cancel));
                    this.this$0.showAllSection();
                    // 8 is View.GONE.
                    SeatFragment.getBinding(this.this$0).configSeatDialogLayout.setVisibility(8);
                    if (this.this$0.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this.this$0))) {
                        SeatFragment.getPlanConfigDialog(this.this$0).dismiss();
                    }
                } else {
                    SeatFragment.getMainViewModel(this.this$0).getCartInfo();
                    Iterator iterator = SeatFragment.getSeatingList(this.this$0).iterator();
                    while (iterator.hasNext()) {
                        SeatingItemDto seatingItemDto = (SeatingItemDto) iterator.next();
                        SeatFragment fragment = this.this$0;
                        fragment.unselectSeat(seatingItemDto.floorId + "-" + seatingItemDto.rowId + "-" + seatingItemDto.number);
                    }
                    SeatFragment.getSeatingList(this.this$0).clear();
                    SeatFragment.getConfirmSelectSeatAdapter(this.this$0).setNewData(SeatFragment.getSeatingList(this.this$0));
                    SeatFragment.getBinding(this.this$0).confirmSelectCountValue.setText(String.valueOf(SeatFragment.getSeatingList(this.this$0).size()));
                    SeatFragment.refreshSummary(this.this$0);
                    ((AddSeatFailAdapter) ((RecyclerView) SeatFragment.getAddSeatFailDialog(this.this$0).findViewById(R.id.failList)).getAdapter()).setNewData(SeatFragment.getViewModel(this.this$0).getAddSeatFailListLiveData().getValue());
                    SeatFragment.getAddSeatFailDialog(this.this$0).show();
                    this.this$0.showAllSection();
                    SeatFragment.getBinding(this.this$0).configSeatDialogLayout.setVisibility(8);
                    if (this.this$0.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this.this$0))) {
                        SeatFragment.getPlanConfigDialog(this.this$0).dismiss();
                    }
                    // Only the generic path closes the recaptcha dialog; the separate-checkout
                    // path leaves it as it is.
                    this.this$0.closePurchaseRecaptchaDialog();
                }
                // Every partial failure ends by marking the map unloaded, reloading the page and
                // fetching seat state again, whichever dialog was shown.
                SeatFragment.setSeatMapLoaded(this.this$0, false);
                SeatFragment.getBinding(this.this$0).seatSelector.loadUrl("https://seatmap.example");
                if (SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).isMultipleParentSeatingChart) {
                    // Multi-chart events pass the section's parentSeatingChartId as text, and
                    // single-chart events pass null.
                    SeatFragment.getViewModel(this.this$0).getSeatStateInfo(SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).id, String.valueOf(SeatFragment.getViewModel(this.this$0).getCurrentSection().parentSeatingChartId), false);
                    return;
                } else {
                    SeatFragment.getViewModel(this.this$0).getSeatStateInfo(SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).id, null, false);
                    return;
                }
            case DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL:
                SeatFragment questionFailFragment = this.this$0;
                questionFailFragment.showPurchaseRecaptchaErrorMessage(true, questionFailFragment.getResources().getString(R.string.purchase_recaptcha_get_question_fail));
                return;
            case DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL:
                SeatFragment audioFailFragment = this.this$0;
                audioFailFragment.showPurchaseRecaptchaErrorMessage(true, audioFailFragment.getResources().getString(R.string.purchase_recaptcha_get_audio_fail));
                return;
            case DATA_STATUS_RELOAD_PROGRAM_SUCCESS:
                // This is the same reload as after a partial add failure, followed by setUIData
                // for the reloaded program.
                SeatFragment.setSeatMapLoaded(this.this$0, false);
                SeatFragment.getBinding(this.this$0).seatSelector.loadUrl("https://seatmap.example");
                if (SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).isMultipleParentSeatingChart) {
                    SeatFragment.getViewModel(this.this$0).getSeatStateInfo(SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).id, String.valueOf(SeatFragment.getViewModel(this.this$0).getCurrentSection().parentSeatingChartId), false);
                } else {
                    SeatFragment.getViewModel(this.this$0).getSeatStateInfo(SeatFragment.getViewModel(this.this$0).getCurrentEvent(SeatFragment.getCurrentEventKey(this.this$0)).id, null, false);
                }
                this.this$0.setUIData();
                return;
            case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
                // Add-cart errors reset the status and only close the busy dialog. Other server
                // errors reset it and show a confirm dialog instead.
                SeatFragment.getViewModel(this.this$0).resetDataStatus();
                this.this$0.delayCloseBusyDialog(5);
                return;
            case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                SeatFragment.getViewModel(this.this$0).resetDataStatus();
                SeatFragment serverErrorFragment = this.this$0;
                serverErrorFragment.showConfirmDialog(serverErrorFragment.getResources().getString(R.string.common_server_side_error_title), this.this$0.getResources().getString(R.string.common_server_side_error_message), new SeatFragment$2$5(this));
                return;
            default:
                return;
        }
    }
}
