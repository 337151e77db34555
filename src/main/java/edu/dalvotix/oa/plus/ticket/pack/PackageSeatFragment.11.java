package edu.dalvotix.oa.plus.ticket.pack;

import textutils.StringUtils;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatListDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import java.util.List;

/**
 * Seat-selection screen for ticket packages. The seat map is a web page in binding.seatSelector,
 * and this class drives it by calling its JavaScript functions. Everything else goes through the
 * shared view models.
 */
public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private PackageSeatFragBinding binding;
    private PackageViewModel viewModel;
    private MainViewModel mainViewModel;
    private AuthViewModel authViewModel;
    
    private boolean isPreview = false;
    /**
     * -1 means no verification is pending. Otherwise this holds the index in the current section's
     * valid plans that the last request was made for.
     */
    private int verifyCouponPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private PricingPlanDto planToVerify;

    @Override
    public void showTimeOutConfirm() {
        // The cart is cleared before the dialog appears, so the timeout message always follows a
        // cleared cart.
        mainViewModel.clearShoppingCart();
        // An earlier dialog is dismissed only when dialogSafeToClose allows it. The field is
        // replaced either way.
        if (dialog != null) {
            if (dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming refreshes the access token and then reloads the cart and seat
                        // states. Only signInSuccess acts; the other callbacks do nothing.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String idToken) {
                                mainViewModel.getCartInfo();
                                // A section id is sent only for a multiple-parent seating chart
                                // that has a current section. Otherwise null asks for the whole
                                // event.
                                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
                                } else {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
                                }
                            }

                            @Override
                            public void signInFail(Exception e) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception e) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling, for example with back or a touch outside, does the same
                        // refresh as confirming, so both ways out reload the cart.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String idToken) {
                                mainViewModel.getCartInfo();
                                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
                                } else {
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
                                }
                            }

                            @Override
                            public void signInFail(Exception e) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception e) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                })
                .build();
        dialog.show();
        binding.itemCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void unFocusSelectedSeat() {
        // The "javascript:" prefix names a function defined by the loaded seat map page.
        String data = "javascript:unfocusedSeat()";
        binding.seatSelector.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void unselectSeat(String seatId) {
        String data = "javascript:unselectSeat('" + seatId + "')";
        binding.seatSelector.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void updateSeatStatus(String sectionId, String currentSeatstatus) {
        // Collects the seats of the current event that are in the cart, both as single tickets and
        // inside ticket packages. Items missing a floor, row or number have no seat and are
        // skipped. Duplicates are kept.
        List<BaseSeatDto> soldAndReservedSeatList = Lists.newArrayList();
        // With no cart, or a cart with null events, both loops are skipped and an empty seat list
        // is sent to the page. The ticketPackages loop only runs when events is non-null.
        if (mainViewModel.getCartInfoLiveData().getValue() != null && mainViewModel.getCartInfoLiveData().getValue().events != null) {
            for (CartEventDto eventDto : mainViewModel.getCartInfoLiveData().getValue().events) {
                if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                    for (CartTicketDto ticket : eventDto.cartItems) {
                        if (!StringUtils.isEmpty(ticket.floorId)
                                && !StringUtils.isEmpty(ticket.rowId)
                                && !StringUtils.isEmpty(ticket.number)) {
                            BaseSeatDto dto = new BaseSeatDto(ticket.floorId, ticket.rowId, ticket.number);
                            soldAndReservedSeatList.add(dto);
                        }
                    }
                }
            }
            for (CartTicketPackageDto ticketPackage : mainViewModel.getCartInfoLiveData().getValue().ticketPackages) {
                for (CartEventDto eventDto : ticketPackage.events) {
                    if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                        for (CartTicketDto ticket : eventDto.cartItems) {
                            if (!StringUtils.isEmpty(ticket.floorId)
                                    && !StringUtils.isEmpty(ticket.rowId)
                                    && !StringUtils.isEmpty(ticket.number)) {
                                BaseSeatDto dto = new BaseSeatDto(ticket.floorId, ticket.rowId, ticket.number);
                                soldAndReservedSeatList.add(dto);
                            }
                        }
                    }
                }
            }
        }
        SeatListDto listDto = new SeatListDto(soldAndReservedSeatList);
        // The seat list goes to the page as a JSON string in the second single-quoted argument.
        String data = "javascript:updateSeatStatus('" + sectionId + "','" + new Gson().toJson(listDto) + "')";
        binding.seatSelector.evaluateJavascript(data, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
        // Returning true consumes every touch on the confirm list, so touches never reach the
        // views beneath it.
        binding.confirmListLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.closePreview.setOnClickListener(this::onClosePreview);
    }

    @Override
    public void verifyCoupon(int planIndex, String couponNumber, String couponNote, String couponType) {
        verifyCouponPlanIndex = planIndex;
        // planIndex must be a valid index into the current section's valid plans for the same
        // isPreview flag, or get() throws. The seat key is floorId + rowId + number joined with no
        // separator, so "2", "C", "15" becomes "2C15".
        planToVerify = viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex);
        viewModel.verifySeatCoupon(
                new CouponVerifyDto(couponNumber, couponNote), viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex).couponCheckId,
                viewModel.getCurrentSection().id, viewModel.getCurrentSeatDto().floorId + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number, couponType,
                isPreview
        );
    }

    @Override
    public void verifyDisabilityAuth(int planIndex, String idNumber, String expiredDate) {
        // Only the index is kept here, unlike verifyCoupon, which also stores the plan itself.
        disabilityAuthPlanIndex = planIndex;
        authViewModel.verifyDisability(new VerifyAuthBodyDto(idNumber, expiredDate));
    }

    @Override
    public void zoomIn() {
        binding.seatSelector.evaluateJavascript("javascript:zoomIn()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void zoomOut() {
        binding.seatSelector.evaluateJavascript("javascript:zoomOut()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }
}
