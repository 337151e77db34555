package edu.dalvotix.oa.plus.ticket.seat;

import textutil.StringUtils;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.instacart.library.truetime.TrueTime;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.program.AutoSelectFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Seat selection screen. It handles seat map callbacks, plan choice, the add-to-cart flow and the
 * dialogs around them. isPreview blocks adding to the cart.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private boolean isPreview = false;


    /**
     * These static helpers let other classes in the package reach this fragment's private members.
     */
    static void setVerifyCouponPlanIndex(SeatFragment seatFragment, int index){ seatFragment.verifyCouponPlanIndex = index; }

    static MaterialDialog getAddSeatFailDialog(SeatFragment seatFragment){ return seatFragment.addSeatFailDialog; }

    static void forwardAddToCart(SeatFragment seatFragment, SeatingListDto seatingListDto){ seatFragment.addToCart(seatingListDto); }

    static AuthViewModel getAuthViewModel(SeatFragment seatFragment){ return seatFragment.authViewModel; }

    static void forwardDirectAddToCart(SeatFragment seatFragment, SeatingListDto seatingListDto){ seatFragment.directAddToCart(seatingListDto); }

    private View eventConfigDialogView;
    private BottomSheetDialog eventConfigDialog;
    private View planConfigDialogView;
    private BottomSheetDialog planConfigDialog;
    private BottomSheetDialog guideDialog;
    private MaterialDialog addSeatFailDialog;

    private SeatFragBinding binding;
    private ProgramViewModel viewModel;
    private AuthViewModel authViewModel;
    private BindingViewModel bindingViewModel;

    /**
     * -1 means no plan index has been set for coupon verification.
     */
    private int verifyCouponPlanIndex = -1;

    private List<SeatingItemDto> seatingList = Lists.g();
    private boolean showPolicy = false;
    private String currentPreviewId = null;


    private boolean reopenPlanConfigDialog = false;

    /**
     * Preview mode never adds to the cart. With departmentId 0 the event's notice type decides the
     * path: the three ending/refund notices ask for confirmation first, NONE adds at once, and any
     * other type adds nothing. Other departments skip the notice check. An empty seatingList still
     * sends a request with an empty item list.
     */
    private void onAddToCartClicked(View view) {
        if (isPreview) {
            return;
        }
        int departmentId = viewModel.getCurrentProgram().departmentId;
        if (departmentId == 0)
        {
            switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()){
                case IS_ENDING_TODAY_AND_REFUND:{
                    // Cancel only closes the dialog. Confirm rebuilds the items from seatingList
                    // as it is at that moment, not as it was when the dialog opened.
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title), getResources().getString(R.string.program_event_already_start_can_not_refund_notice_message), v -> {
                        closeConfirmCancelDialog();
                        List<SeatToAddDto> cartItems = Lists.g();
                        for (SeatingItemDto seat : seatingList) {
                            cartItems.add(new SeatToAddDto(seat.sectionId, seat.pricingPlanId, seat.floorId, seat.rowId, seat.number, seat.ticketPrice));
                        }
                        addToCart(new SeatingListDto(null, null, null, viewModel.getCurrentEvent(isPreview).id, cartItems));
                    }, v -> {
                        closeConfirmCancelDialog();
                    });

                    break;
                }
                case IS_ENDING_TODAY:{
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title), getResources().getString(R.string.program_event_already_start_notice), v -> {
                        closeConfirmCancelDialog();
                        List<SeatToAddDto> cartItems = Lists.g();
                        for (SeatingItemDto seat : seatingList) {
                            cartItems.add(new SeatToAddDto(seat.sectionId, seat.pricingPlanId, seat.floorId, seat.rowId, seat.number, seat.ticketPrice));
                        }
                        addToCart(new SeatingListDto(null, null, null, viewModel.getCurrentEvent(isPreview).id, cartItems));
                    }, v -> {
                        closeConfirmCancelDialog();
                    });
                    break;
                }
                case IS_ENDING_REFUND:{
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title), getResources().getString(R.string.program_can_not_refund_notice_message), v -> {
                        closeConfirmCancelDialog();
                        List<SeatToAddDto> cartItems = Lists.g();
                        for (SeatingItemDto seat : seatingList) {
                            cartItems.add(new SeatToAddDto(seat.sectionId, seat.pricingPlanId, seat.floorId, seat.rowId, seat.number, seat.ticketPrice));
                        }
                        addToCart(new SeatingListDto(null, null, null, viewModel.getCurrentEvent(isPreview).id, cartItems));
                    }, v -> {
                        closeConfirmCancelDialog();
                    });
                    break;
                }
                case NONE:{
                    List<SeatToAddDto> cartItems = Lists.g();
                    for (SeatingItemDto seat : seatingList) {
                        cartItems.add(new SeatToAddDto(seat.sectionId, seat.pricingPlanId, seat.floorId, seat.rowId, seat.number, seat.ticketPrice));
                    }
                    addToCart(new SeatingListDto(null, null, null, viewModel.getCurrentEvent(isPreview).id, cartItems));

                    break;
                }
                // Notice types without a case add nothing to the cart.
                default:
                    break;
            }
        } else {
            List<SeatToAddDto> cartItems = Lists.g();
            for (SeatingItemDto seat : seatingList) {
                cartItems.add(new SeatToAddDto(seat.sectionId, seat.pricingPlanId, seat.floorId, seat.rowId, seat.number, seat.ticketPrice));
            }
            addToCart(new SeatingListDto(null, null, null, viewModel.getCurrentEvent(isPreview).id, cartItems));
        }
    }

    private void dismissAddSeatFailDialog(View view) {
        addSeatFailDialog.dismiss();
    }

    private void dismissEventConfigDialog(View view) {
        eventConfigDialog.dismiss();
    }

    private void openVenueAddressInMap(View view) {
        String venueToLocate = ((ToggleButton) eventConfigDialogView.findViewById(R.id.venueAddress)).getText().toString();

        // If the Maps app is missing, a toast is shown and the venue text is opened as a web
        // search instead.
        if (OpenArtsUtil.isPackageInstalled(mContext, "com.google.android.apps.maps")) {
            String geoString = "&query=" + venueToLocate;
            Uri geoUri = Uri.parse("https://www.google.com/maps/search/?api=1" + geoString);
            Intent mapCall = new Intent(Intent.ACTION_VIEW, geoUri);
            // The explicit class sends the intent straight to the Maps app instead of offering a
            // chooser.
            mapCall.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(mapCall);
        } else {
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();

            String url = null;
            try {
                // Java always supports UTF-8, so this catch is not expected to run.
                url = URLEncoder.encode(venueToLocate, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Uri webIntent = Uri.parse("http://www.google.com/#q=" + url);
            startActivity(new Intent(Intent.ACTION_VIEW, webIntent));
        }
    }

    private EventDto getCurrentEventForGuide(ProgramViewModel viewModel) {
        return viewModel.getCurrentEvent(isPreview);
    }

    private static Boolean isMultipleSeatingChart(EventDto currentEventForGuide) {
        return currentEventForGuide.isMultipleParentSeatingChart;
    }

    private void dismissGuideDialog(View view) {
        guideDialog.dismiss();
    }


    private void dismissPlanConfigDialog(View view) {
        planConfigDialog.dismiss();
    }

    private void showPlanConfigDialog(View view) {
        // toDate() gives the same instant in any zone, so the zone here does not change the
        // sale-start comparison. This check uses the device clock, while the plan list below uses
        // TrueTime when it is initialized.
        DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

        List<MultiplePlanItem> multiplePlanItems = Lists.g();


        // Network time from TrueTime is used once it is initialized; otherwise the device clock is
        // used.
        List<MultiplePlanItem> fullPriceItems = viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate());

        // only plans whose online sale has started, unless previewing
        for (MultiplePlanItem multiplePlanItem : fullPriceItems) {
            // Previewing lists every valid plan, whatever its online start time.
            boolean startSales = OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), multiplePlanItem.pricingPlanDto.onlineStartTime);
            if (startSales || isPreview) {
                multiplePlanItems.add(multiplePlanItem);
            }
        }


        RecyclerView recyclerView = planConfigDialogView.findViewById(R.id.planList);
        // This cast assumes a SeatPlanAdapter is already attached to planList, otherwise it fails.
        SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) recyclerView.getAdapter();
        seatPlanAdapter.setNewData(multiplePlanItems);
        seatPlanAdapter.notifyDataSetChanged();

        ((TextView) planConfigDialogView.findViewById(R.id.seat)).setText(binding.seat.getText().toString());

        // Color.parseColor throws IllegalArgumentException on a value it cannot parse, such as a
        // missing '#'.
        GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .circleCrop()
                .into((ImageView) planConfigDialogView.findViewById(R.id.sectionColor));

        planConfigDialog.show();
        // This records that the plan dialog has been opened, so it can be shown again later.
        reopenPlanConfigDialog = true;
    }

    private void showGuideDialog(View view) {
        guideDialog.show();
    }

    private void reloadSeatPreview(View view) {
        viewModel.getSeatPreviewInfo(currentPreviewId);
    }

    private void showSeatMapPreview(View view) {
        // Without a reference URL the preview layout stays hidden.
        if (StringUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }

        // Both caches are skipped so each opening loads the current image from the URL.
        GlideApp.with(mContext).load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.previewSeatMapImage);

        binding.previewSeatMapLayout.setVisibility(View.VISIBLE);
    }

    private void hideSeatMapPreview(View view) {
        binding.previewSeatMapLayout.setVisibility(View.GONE);
    }

    private void showEventConfigDialog(View view) {
        eventConfigDialog.show();
    }

    private void hideConfigSeatDialog(View view) {
        binding.configSeatDialogLayout.setVisibility(View.GONE);
    }

    /**
     * The policy flag and view are cleared before showing plans, so the policy does not stay on
     * top.
     */
    private void showPlanConfigFromPolicy(View view) {
        showPolicy = false;
        binding.privacyPolicy.getRoot().setVisibility(View.GONE);

        planConfigDialog.show();
    }

    private void zoomInClicked(View view) {
        zoomIn();
    }

    private void zoomOutClicked(View view) {
        zoomOut();
    }

    private void resetZoomClicked(View view) {
        resetZoom();
    }

    private void hideTutorial(View view) {
        binding.tutorialLayout.setVisibility(View.GONE);
    }

    private void showGuideFromTutorial(View view) {
        binding.tutorialLayout.setVisibility(View.GONE);

        guideDialog.show();
    }

    private void dismissTutorialForever(View view) {
        binding.tutorialLayout.setVisibility(View.GONE);

        // The stored setting stops the tutorial from showing again, beyond just hiding it now.
        CoreSharedHelper.getInstance().setShowSeatTutorial(false);
    }

    private void hidePreviewLayout(View view) {
        binding.previewLayout.setVisibility(View.GONE);
    }

    private void startAutoSelect(View view) {
        // A multiple parent seating chart picks multi auto-select; any other chart picks single.
        viewModel.setAutoSelectMode(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

        // The args are built from this fragment's preview id and code before the resets below
        // clear shared view-model state.
        AutoSelectFragmentArgs autoSelectFragmentArgs = new AutoSelectFragmentArgs.Builder(isPreview, null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
        // Member, coupon, status and binding request data are cleared so auto-select starts
        // without leftovers from earlier choices.
        viewModel.resetMember();
        viewModel.resetCouponData();
        viewModel.resetDataStatus();
        bindingViewModel.resetMemberBindingRequestData();

        // The log key is the formatted event start, an underscore, then the event id.
        viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), true, true) + "_" + viewModel.getCurrentEvent(isPreview).id);

        // The dialog is only dismissed when dialogSafeToClose allows it.
        if (dialogSafeToClose(eventConfigDialog)) {
            eventConfigDialog.dismiss();
        }
        // Navigating from a fragment that is not attached would fail, so the step is skipped then.
        if (isAdded()) {
            getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, autoSelectFragmentArgs.toBundle());
        }
    }

    private void reloadProgramData(View view) {
        // Preview reloads through getProgramWithoutLimit with the refresh type. Normal mode uses
        // reloadProgram.
        if (isPreview) {
            viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
        } else {
            viewModel.reloadProgram(isPreview);
        }
    }

    private void switchToMultiSeat(View view) {
        viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
        // false keeps autoSelectFragment on the stack and returns to it.
        getNavController().popBackStack(R.id.autoSelectFragment, false);
    }

    private void resetAndGoBack(View view) {
        reset();
        handleBackPressed();
    }

    private void signInAndContinue(View view) {
        // This signs in from cached credentials. Success opens the cart and failure opens the auth
        // screen. Each happens only if this screen is still the current destination.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String loginId) {
                if (isAdded()) //只在目前頁面仍是 seatFragment 時導航，避免找不到導航目的地
                {
                    if (getNavController().getCurrentDestination().getId() != R.id.seatFragment) {
                        return;
                    }
                    // Fragment state is reset before leaving for the cart.
                    resetFragment(SeatFragment.this);
                    CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, null).build();
                    getNavController().navigate(R.id.action_seatFragment_to_cartFragment, cartFragmentArgs.toBundle());
                }
            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception exception) {

            }

            @Override
            public void signInFail(Exception exception) {
                if (isAdded()) //只在目前頁面仍是 seatFragment 時導航，避免找不到導航目的地
                {
                    if (getNavController().getCurrentDestination().getId() != R.id.seatFragment) {
                        return;
                    }
                    // The busy mask is cleared before moving to sign-in.
                    dismissBusyMask();
                    AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(8, 8, null).build();
                    getNavController().navigate(R.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                }
            }

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }
        }).signInByCache(mContext);
    }

    private void toggleConfirmList(View addSeatToCartLayout, View view) {
        if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
            // callOnClick runs the listener set on the close button, so closing always takes the
            // same path as a direct tap.
            binding.closeConfirmSeatList.callOnClick();
            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_open_seating_list));
        } else {
            binding.confirmListLayout.setVisibility(View.VISIBLE);

            // The list slides up from its layout height plus 97dp below its final place. For
            // example, a 200px layout with 97dp at 3x density (291px) starts 491px lower and moves
            // to 0 over 500 ms.
            Animation animation = new TranslateAnimation(0, 0, addSeatToCartLayout.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97), 0);
            animation.setDuration(500);
            binding.confirmListLayout.startAnimation(animation);
            // Only one of the seat config panel and the confirm list is shown at a time.
            binding.configSeatDialogLayout.setVisibility(View.GONE);

            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_close_seating_list));
        }
    }

    private void closeConfirmList(View addSeatToCartLayout, View view) {
        binding.confirmListLayout.setVisibility(View.GONE);

        // This mirrors the opening slide: it moves from 0 down by the same layout height plus
        // 97dp.
        Animation animation = new TranslateAnimation(0, 0, 0, addSeatToCartLayout.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97));
        animation.setDuration(500);
        binding.confirmListLayout.startAnimation(animation);
        binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_open_seating_list));
    }

}
