package edu.dalvotix.oa.plus.ticket.pack;

import util.StringUtils;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * Seat-selection screen for a package purchase. It shows the seat map, handles the event, plan,
 * guide and policy dialogs, and sends the chosen seats to the cart after a cached Cognito sign-in.
 */
public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

    private MaterialDialog addSeatFailDialog;
    private PackageSeatFragBinding binding;
    private boolean isPreview = false;
    private PackageViewModel viewModel;
    private MemberViewModel memberViewModel;
    private EventCalendarAdapter eventCalendarAdapter;
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private BottomSheetDialog planConfigDialog;
    private BottomSheetDialog guideDialog;
    private PackageConfirmSeletSeatAdapter confirmSelectSeatAdapter;
    private View planConfigDialogView;
    private PricingPlanDto lastPlan = null;
    private int bindingPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private PackageSelectEventDto currentProgramSelectEvent;
    private BindingViewModel bindingViewModel;
    private boolean showPolicy = false;
    private String currentPreviewId = null;
    private ProgramDto programBeforeToCart = null;

    /**
     * Returns true only if the package has a launch intent and at least one activity resolves it.
     * An uninstalled or disabled app, or one with no launcher entry, returns false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packagename);
        if (launchIntent == null) {
            return false;
        }
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, so this matches
        // what startActivity can actually open.
        List<ResolveInfo> apps = pm.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }

    /**
     * Static accessors let code in this package read private fragment state by passing the
     * fragment in. They return the field as it is, including the -1 "unset" indexes.
     */
    static int getBindingPlanIndex(PackageSeatFragment fragment) {
        return fragment.bindingPlanIndex;
    }

    static BindingViewModel getBindingViewModel(PackageSeatFragment fragment) {
        return fragment.bindingViewModel;
    }

    static PackageConfirmSeletSeatAdapter getConfirmSelectSeatAdapter(PackageSeatFragment fragment) {
        return fragment.confirmSelectSeatAdapter;
    }

    private void onAddSeatFailDialogCloseClick(View v) {
        addSeatFailDialog.dismiss();
    }

    private void onEventConfigDialogCloseClick(View v) {
        eventConfigDialog.dismiss();
    }

    /**
     * Opens the venue address in Google Maps, or falls back to a web search when Maps is not installed.
     */
    private void onVenueAddressClick(View v) {
        String address = ((ToggleButton) eventConfigDialogView.findViewById(R.id.venueAddress)).getText().toString();
        if (isPackageInstalled(mContext, "com.google.android.apps.maps")) {
            String query = "&query=" + address;
            Uri uri = Uri.parse("https://www.google.com/maps/search/?api=1" + query);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the Maps activity makes the intent skip the app chooser. This relies on the
            // install check just above.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "\u8acb\u5b89\u88ddGoogle Map", Toast.LENGTH_SHORT).show();
            String encodedAddress;
            try {
                // UTF-8 keeps non-ASCII venue addresses intact in the search URL.
                encodedAddress = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                encodedAddress = null;
            }
            Uri uri = Uri.parse("http://www.google.com/#q=" + encodedAddress);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void onGuideDialogCloseClick(View v) {
        guideDialog.dismiss();
    }

    private void onPlanConfigDialogCloseClick(View v) {
        planConfigDialog.dismiss();
    }

    private void onSeatSelectorClick(View v) {
        // The plan list is rebuilt from the current section every time the dialog opens. Prices
        // and remaining quantity then follow the section picked last, not the one from the
        // previous opening.
        SeatPlanAdapter adapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(R.id.planList)).getAdapter();
        adapter.setNewData(viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id,
                viewModel.getCurrentSection().pricePlans, viewModel.getCurrentSection().quantity.remainingQuantity));
        adapter.notifyDataSetChanged();
        ((TextView) planConfigDialogView.findViewById(R.id.seat)).setText(binding.seat.getText().toString());
        // Color.parseColor throws IllegalArgumentException for unparsable input. The section
        // colour must be a string such as "#RRGGBB" or a named colour.
        GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .circleCrop().into((ImageView) planConfigDialogView.findViewById(R.id.sectionColor));
        planConfigDialog.show();
    }

    private void onPreviewSeatMapClick(View v) {
        // Without a reference URL the preview layout stays hidden rather than showing an empty
        // image.
        if (StringUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }
        // The memory cache is skipped so each opening loads the image again instead of reusing a
        // copy held in memory.
        GlideApp.with(mContext).load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl).skipMemoryCache(true)
                .diskCacheStrategy(o.a_2.b).into(binding.previewSeatMapImage);
        binding.previewSeatMapLayout.setVisibility(View.VISIBLE);
    }

    private void onClosePreviewSeatMapClick(View v) {
        binding.previewSeatMapLayout.setVisibility(View.GONE);
    }

    private void onEventConfigClick(View v) {
        eventConfigDialog.show();
    }

    private void onCloseConfigSeatDialogClick(View v) {
        binding.configSeatDialogLayout.setVisibility(View.GONE);
    }

    private void onClosePrivacyPolicyClick(View v) {
        showPolicy = false;
        binding.privacyPolicy.getRoot().setVisibility(View.GONE);
        // Closing the policy returns the user to the plan dialog the policy was opened from.
        planConfigDialog.show();
    }

    private void onZoomInClick(View v) {
        zoomIn();
    }

    private void onZoomOutClick(View v) {
        zoomOut();
    }

    private void onResetZoomClick(View v) {
        resetZoom();
    }

    private void onGuideClick(View v) {
        guideDialog.show();
    }

    private void onReloadSeatPreviewClick(View v) {
        viewModel.getSeatPreviewInfo(currentPreviewId);
    }

    private void onCloseTutorialClick(View v) {
        binding.tutorialLayout.setVisibility(View.GONE);
    }

    private void onTutorialGuideClick(View v) {
        binding.tutorialLayout.setVisibility(View.GONE);
        guideDialog.show();
    }

    private void onSkipTutorialClick(View v) {
        binding.tutorialLayout.setVisibility(View.GONE);
        // Persisted, so the tutorial stays hidden on later visits, unlike the close button, which
        // only hides it for now.
        CoreSharedHelper.getInstance().setShowSeatTutorial(false);
    }

    private void onReloadProgramClick(View v) {
        viewModel.reloadProgram(isPreview);
    }

    private void onAutoSelectClick(View v) {
        // toFind Seat
        final PackageAutoSelectFragmentArgs autoSelectFragmentArgs = new PackageAutoSelectFragmentArgs.Builder(isPreview,
                null, PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageId(), PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(), PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(), currentProgramSelectEvent).build();
        viewModel.resetMember();
        viewModel.resetCouponData();
        bindingViewModel.resetMemberBindingRequestData();

        eventConfigDialog.dismiss();
        // Events with multiple parent seating charts use multi-chart auto-select; all others use
        // single-chart mode.
        viewModel.setPackageAutoSelectMode(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
        // Navigates only while the fragment is attached.
        if (isAdded())
            getNavController().navigate(R.id.action_packageSeatFragment_to_packageAutoSelectFragment, autoSelectFragmentArgs.toBundle());
    }

    private void onMultiSeatClick(View v) {
        viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
        // Non-inclusive pop, so the auto-select screen stays on the back stack and becomes the
        // visible destination.
        getNavController().popBackStack(R.id.packageAutoSelectFragment, false);
    }

    private void onBackClick(View v) {
        // State is cleared before leaving so a later visit does not inherit coupons, member data,
        // plans or preview state.
        reset();
        handleBackPressed();
    }

    private void resetSeatPlanConfig() {
        binding.seat.setText("");
        binding.plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
        // -1 marks "no plan" and "no ticket type" selected.
        setPlanSelected(-1, false);
        viewModel.setCurrentTicketTypeIndex(-1);
        viewModel.setCurrentSeatDto(null);
    }

    /**
     * Reset data
     */
    private void reset() {
        this.lastPlan = null;
        viewModel.resetCouponData();
        viewModel.resetMember();
        // The selected section is kept for multi-parent-chart events and cleared only for
        // single-chart events. A null event skips this step.
        if (viewModel.getCurrentEvent(isPreview) != null && !viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            viewModel.resetSection();
        }
        viewModel.resetTicketTypeIndex();
        viewModel.resetAllPlan(isPreview);
        viewModel.resetPolicyUrl();
        bindingViewModel.reset();
        memberViewModel.reset();
        viewModel.resetSeatPreview();
    }

    private void onCartClick(View v) {
        // Proceeds only when this screen is still the current destination. This stops a second tap
        // from navigating again after the first has already left.
        if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.packageSeatFragment) {
            return;
        }
        reset();
        final CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
        // The program is captured before navigating away, so it survives the reset done just
        // above.
        programBeforeToCart = viewModel.getProgramLiveData().getValue();
        getNavController().navigate(R.id.action_packageSeatFragment_to_cartFragment, args.toBundle());
    }

    private void toggleConfirmSeatList(View root, View v) {
        if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
            // Closing goes through the close button's listener, so both close paths run the same
            // slide-out.
            binding.closeConfirmSeatList.callOnClick();
            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_open_seating_list));
        } else {
            binding.confirmListLayout.setVisibility(View.VISIBLE);
            // The panel starts below the view, offset by the root height plus 97dp, and slides up
            // to its place over 500 ms. Opening it also hides the seat config panel.
            TranslateAnimation animation = new TranslateAnimation(0, 0, root.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97), 0);
            animation.setDuration(500);
            binding.confirmListLayout.startAnimation(animation);
            binding.configSeatDialogLayout.setVisibility(View.GONE);
            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_close_seating_list));
        }
    }

    private void closeConfirmSeatList(View root, View v) {
        binding.confirmListLayout.setVisibility(View.GONE);
        // Mirror of the opening animation: it slides from its place down to root height plus 97dp.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, root.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97));
        animation.setDuration(500);
        binding.confirmListLayout.startAnimation(animation);
    }

    private void onSignInAddToCartClick(View v) {
        // In preview mode nothing is added to the cart and no sign-in is attempted.
        if (isPreview) return;
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userName) {
                // An empty seat list only shows a message; no cart request is sent.
                if (PackageSeatFragment.getSeatingList(PackageSeatFragment.this).isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.purchase_empty_seat_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<SeatToAddDto> seats = Lists.g();
                for (SeatingItemDto item : PackageSeatFragment.getSeatingList(PackageSeatFragment.this)) {
                    // Each selected seat is copied field by field into the cart request.
                    seats.add(new SeatToAddDto(item.sectionId, item.pricingPlanId, item.floorId, item.rowId, item.number, item.ticketPrice));
                }
                // Sends the package id, combine id, package number and current event id with the
                // seats. The final false is the only difference from the "and skip" variant, which
                // passes true.
                PackageSeatFragment.getViewModel(PackageSeatFragment.this).addSeatingListToCart(FirebaseAnalytics.getInstance(mContext),
                        new SeatingListDto(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().id,
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview2(PackageSeatFragment.this)).id, seats), false);
            }

            @Override
            public void signInFail(Exception e) {
                // When not signed in, the plan dialog is closed. The auth screen opens only if the
                // current destination is seatFragment; otherwise nothing further happens.
                if (e instanceof UserNotSignInException) {
                    PackageSeatFragment.getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.seatFragment) {
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(8, 8, null).build();
                        getNavController().navigate(R.id.action_seatFragment_to_authFragment, args.toBundle());
                    }
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                }
            }

            // Sign-out and password-change callbacks are not used by this flow.
            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }
        }).signInByCache(mContext);
    }

    /**
     * Same flow as onSignInAddToCartClick, but passes true as the final flag of
     * addSeatingListToCart.
     */
    private void onSignInAddToCartAndSkipClick(View v) {
        if (isPreview) return;
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userName) {
                if (PackageSeatFragment.getSeatingList(PackageSeatFragment.this).isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.purchase_empty_seat_message), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<SeatToAddDto> seats = Lists.g();
                for (SeatingItemDto item : PackageSeatFragment.getSeatingList(PackageSeatFragment.this)) {
                    seats.add(new SeatToAddDto(item.sectionId, item.pricingPlanId, item.floorId, item.rowId, item.number, item.ticketPrice));
                }
                // Identical request to the plain add, except the final flag is true.
                PackageSeatFragment.getViewModel(PackageSeatFragment.this).addSeatingListToCart(FirebaseAnalytics.getInstance(mContext),
                        new SeatingListDto(PackageSeatFragment.getViewModel(PackageSeatFragment.this).getPackageInfoListLiveData().getValue().id,
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentConfigCombineId(),
                                PackageSeatFragmentArgs.fromBundle(getArguments()).getPackageNumber(),
                                PackageSeatFragment.getViewModel(PackageSeatFragment.this).getCurrentEvent(PackageSeatFragment.getIsPreview2(PackageSeatFragment.this)).id, seats), true);
            }

            @Override
            public void signInFail(Exception e) {
                // Same not-signed-in handling as the plain add: the plan dialog closes, and the
                // auth screen opens only from seatFragment.
                if (e instanceof UserNotSignInException) {
                    PackageSeatFragment.getPlanConfigDialog(PackageSeatFragment.this).dismiss();
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.seatFragment) {
                        dismissBusyMask();
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(8, 8, null).build();
                        getNavController().navigate(R.id.action_seatFragment_to_authFragment, args.toBundle());
                    }
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                    }
                }
            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }
        }).signInByCache(mContext);
    }

    private void onClosePreviewClick(View v) {
        binding.previewLayout.setVisibility(View.GONE);
    }

    static String getCurrentPreviewId(PackageSeatFragment fragment) {
        return fragment.currentPreviewId;
    }

    static PackageSelectEventDto getCurrentProgramSelectEvent(PackageSeatFragment fragment) {
        return fragment.currentProgramSelectEvent;
    }

    static int getDisabilityAuthInfoPlanIndex(PackageSeatFragment fragment) {
        return fragment.disabilityAuthInfoPlanIndex;
    }

    static int getDisabilityAuthPlanIndex(PackageSeatFragment fragment) {
        return fragment.disabilityAuthPlanIndex;
    }

    static EventCalendarAdapter getEventCalendarAdapter(PackageSeatFragment fragment) {
        return fragment.eventCalendarAdapter;
    }

    static BottomSheetDialog getEventConfigDialog(PackageSeatFragment fragment) {
        return fragment.eventConfigDialog;
    }

    static View getEventConfigDialogView(PackageSeatFragment fragment) {
        return fragment.eventConfigDialogView;
    }

}
