package edu.dalvotix.oa.plus.ticket.pack;

import stringutil.StringUtils;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.navigation.NavController;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageAutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Screen for picking a package's plans per event and sending them to the cart. The static getters
 * below hand other code in this package the live fields themselves, not copies.
 */
public class PackageAutoSelectFragment extends BaseCartFragment {

    // params
    private boolean isPreview = false;
    private PackageAutoSelectFragBinding binding;

    // ui component
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;

    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private MaterialDialog addCartFailDialog;

    // view model
    private PackageViewModel viewModel;
    private MainViewModel mainViewModel;

    private BindingViewModel bindingViewModel;
    private MemberViewModel memberViewModel;

    // workflow
    private PlanAdapter planAdapter;
    private PackageSelectEventDto currentProgramSelectEvent;
    /**
     * Keyed by ticket type id, then plan id. TreeMap keeps both levels in key order, so the
     * AddItemDto lists built below always follow that order.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>();
    private List<String> notShowNoticeSection = Lists.newArrayList();
    /**
     * Stays null until a flow that defers adding items until after sign-in sets it.
     */
    private AddCartItems itemsToAddAfterSignIn = null;

    static BottomSheetDialog getEventConfigDialog(PackageAutoSelectFragment fragment) {
        return fragment.eventConfigDialog;
    }

    static View getEventConfigDialogView(PackageAutoSelectFragment fragment) {
        return fragment.eventConfigDialogView;
    }

    static boolean getIsPreview(PackageAutoSelectFragment fragment) {
        return fragment.isPreview;
    }

    static AddCartItems getItemsToAddAfterSignIn(PackageAutoSelectFragment fragment) {
        return fragment.itemsToAddAfterSignIn;
    }

    static MainViewModel getMainViewModel(PackageAutoSelectFragment fragment) {
        return fragment.mainViewModel;
    }

    static MemberViewModel getMemberViewModel(PackageAutoSelectFragment fragment) {
        return fragment.memberViewModel;
    }

    static List<String> getNotShowNoticeSection(PackageAutoSelectFragment fragment) {
        return fragment.notShowNoticeSection;
    }

    static PlanAdapter getPlanAdapter(PackageAutoSelectFragment fragment) {
        return fragment.planAdapter;
    }

    static BottomSheetDialog getPlanConfigDialog(PackageAutoSelectFragment fragment) {
        return fragment.planConfigDialog;
    }

    static View getPlanConfigDialogView(PackageAutoSelectFragment fragment) {
        return fragment.planConfigDialogView;
    }

    /**
     * Clears coupon, member, sale-start and binding request state first, so the seat screen starts
     * without data left from this one.
     */
    private void navigateToPackageSeat(View view) {
        viewModel.resetMember();
        viewModel.resetCouponData();
        viewModel.resetIsSaleStarted();
        viewModel.resetDataStatus();
        viewModel.resetSaleStarted();
        bindingViewModel.resetMemberBindingRequestData();

        NavController controller = getNavController();
        // Passes the same package ids and count this screen was opened with, plus the event chosen
        // here.
        PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(isPreview, PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(), currentProgramSelectEvent).build();
        controller.navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, args.toBundle());
    }

    /**
     * The View parameter lets these setters serve directly as click listener method references.
     */
    private void setMultiSeatMode(View view) {
        viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
    }

    private void setMultiAutoSelectMode(View view) {
        viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT);
    }

    /**
     * onSaleStartDateTime is in seconds and is converted to milliseconds. The 1000L keeps the
     * product in long, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms. It is read in the
     * Asia/Shanghai zone, while the device date keeps the default zone.
     */
    private void checkSaleStarted(Date date) throws Exception {
        viewModel.checkIsSaleStarted(
                new DateTime(date.getTime()),
                new DateTime(viewModel.getCurrentEvent(isPreview).onSaleStartDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"))
        );
    }


    private void dismissAddCartFailDialog(View view) {
        addCartFailDialog.dismiss();
    }

    private void dismissEventConfigDialog(View view) {
        eventConfigDialog.dismiss();
    }

    /**
     * this method used to open specific address in google map
     */
    private void openVenueInMap(View view) {
        // The address is read back from the venue button's label in the event dialog, so that
        // label has to hold the plain address.
        ToggleButton venueButton = eventConfigDialogView.findViewById(R.id.venueAddress);
        String address = venueButton.getText().toString();

        // With Google Maps installed, the search URL is sent explicitly to its MapsActivity.
        // Without it, a toast is shown and a browser search opens instead.
        if (OpenArtsUtil.isPackageInstalled(mContext, "com.google.android.apps.maps")) { //如果有安裝google地圖
            String param = "&query=" + address;
            Uri mapUri = Uri.parse("https://www.google.com/maps/search/?api=1" + param);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(mapIntent);
        } else { //如果沒有安裝google地圖
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
            String otherAppParam = null;
            try {
                // Only this browser path URL-encodes the address as UTF-8.
                otherAppParam = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Uri webMapUri = Uri.parse("http://www.google.com/#q=" + otherAppParam);
            Intent webMapIntent = new Intent(Intent.ACTION_VIEW, webMapUri);
            startActivity(webMapIntent);
        }
    }

    /**
     * All notice dialogs share the single dialog field, so this closes whichever one was shown
     * last.
     */
    private void dismissDirectNoticeCancel(View view) {
        dialog.dismiss();
    }

    /**
     * Immediate add. If the event has already started, a confirm notice comes first and its
     * positive button finishes through directAddPlansToCart. Otherwise the items are sent at once.
     */
    private void onPlanDirectAddClick(View view) {
        // check isAlreadyStart first
        if (viewModel.getCurrentEvent(isPreview).needShowAlreadyStartNotice(viewModel.getProgramLiveData().getValue().departmentId)) {
            // show notice
            if (dialog != null && dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }

            View dialogContent = View.inflate(mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
            TextView title = dialogContent.findViewById(R.id.title);
            TextView message = dialogContent.findViewById(R.id.message);
            View positiveButton = dialogContent.findViewById(R.id.positiveButton);
            View negativeButton = dialogContent.findViewById(R.id.negativeButton);

            positiveButton.setOnClickListener(this::directAddPlansToCart);
            negativeButton.setOnClickListener(this::dismissDirectNoticeCancel);

            dialog = new MaterialDialog.Builder(mContext)
                    .customView(dialogContent, false)
                    .build();

            dialog.show();

            // The title and message are set after show() on the views inflated above; that works
            // because the dialog displays those same views.
            title.setText(getResources().getString(R.string.common_notice_title));
            message.setText(getResources().getString(R.string.program_event_already_start_notice));
        } else {
            // Every selected plan under every ticket type becomes one AddItemDto. With nothing
            // selected the list is empty and the request is still sent.
            List<AddItemDto> addItemDtos = Lists.newArrayList();
            for (String ticketTypeId : selectedPlans.keySet()) {
                for (String planId : selectedPlans.get(ticketTypeId).keySet()) {
                    SelectedPlan selectedPlan = selectedPlans.get(ticketTypeId).get(planId);
                    new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(selectedPlan.planDto.id);
                    addItemDtos.add(new AddItemDto(
                            selectedPlan.planDto.id,
                            selectedPlan.sectionId,
                            selectedPlan.quantity,
                            selectedPlan.firstCode,
                            selectedPlan.secondCode,
                            selectedPlan.planDto.price
                    ));
                }
            }

            AddCartItems addCartItems = new AddCartItems(
                    PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                    PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                    PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(),
                    viewModel.getCurrentEvent(isPreview).id,
                    addItemDtos
            );

            directAddToCart(addCartItems);
        }
    }

    private void dismissPlanConfigDialog(View view) {
        planConfigDialog.dismiss();
    }

    /**
     * Positive button of the notice from onPlanAddToCartClick. It closes the notice and then goes
     * through addToCart, not directAddToCart.
     */
    private void dismissNoticeAndAddToCart(View view) {
        dialog.dismiss();
        List<AddItemDto> addItemDtos = Lists.newArrayList();
        for (String ticketTypeId : selectedPlans.keySet()) {
            for (String planId : selectedPlans.get(ticketTypeId).keySet()) {
                SelectedPlan selectedPlan = selectedPlans.get(ticketTypeId).get(planId);
                new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(selectedPlan.planDto.id);
                addItemDtos.add(new AddItemDto(
                        selectedPlan.planDto.id,
                        selectedPlan.sectionId,
                        selectedPlan.quantity,
                        selectedPlan.firstCode,
                        selectedPlan.secondCode,
                        selectedPlan.planDto.price
                ));
            }
        }

        AddCartItems addCartItems = new AddCartItems(
                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(),
                viewModel.getCurrentEvent(isPreview).id,
                addItemDtos
        );

        addToCart(addCartItems);
    }

    private void dismissNoticeCancel(View view) {
        dialog.dismiss();
    }

    /**
     * Same notice check as onPlanDirectAddClick, but both paths end in addToCart.
     */
    private void onPlanAddToCartClick(View view) {
        // check isAlreadyStart first
        if (viewModel.getCurrentEvent(isPreview).needShowAlreadyStartNotice(viewModel.getProgramLiveData().getValue().departmentId)) {
            // show notice
            if (dialog != null && dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }

            View dialogContent = View.inflate(mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
            TextView title = dialogContent.findViewById(R.id.title);
            TextView message = dialogContent.findViewById(R.id.message);
            View positiveButton = dialogContent.findViewById(R.id.positiveButton);
            View negativeButton = dialogContent.findViewById(R.id.negativeButton);

            positiveButton.setOnClickListener(this::dismissNoticeAndAddToCart);
            negativeButton.setOnClickListener(this::dismissNoticeCancel);

            dialog = new MaterialDialog.Builder(mContext)
                    .customView(dialogContent, false)
                    .build();

            dialog.show();

            title.setText(getResources().getString(R.string.common_notice_title));
            message.setText(getResources().getString(R.string.program_event_already_start_notice));
        } else {
            List<AddItemDto> addItemDtos = Lists.newArrayList();
            for (String ticketTypeId : selectedPlans.keySet()) {
                for (String planId : selectedPlans.get(ticketTypeId).keySet()) {
                    SelectedPlan selectedPlan = selectedPlans.get(ticketTypeId).get(planId);
                    new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(selectedPlan.planDto.id);
                    addItemDtos.add(new AddItemDto(
                            selectedPlan.planDto.id,
                            selectedPlan.sectionId,
                            selectedPlan.quantity,
                            selectedPlan.firstCode,
                            selectedPlan.secondCode,
                            selectedPlan.planDto.price
                    ));
                }
            }

            AddCartItems addCartItems = new AddCartItems(
                    PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                    PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                    PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(),
                    viewModel.getCurrentEvent(isPreview).id,
                    addItemDtos
            );

            addToCart(addCartItems);
        }
    }

    /**
     * Positive button of the notice from onPlanDirectAddClick. It builds the same items as the
     * other paths without closing the notice first.
     */
    private void directAddPlansToCart(View view) {
        List<AddItemDto> addItemDtos = Lists.newArrayList();
        for (String ticketTypeId : selectedPlans.keySet()) {
            for (String planId : selectedPlans.get(ticketTypeId).keySet()) {
                SelectedPlan selectedPlan = selectedPlans.get(ticketTypeId).get(planId);
                new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(selectedPlan.planDto.id);
                addItemDtos.add(new AddItemDto(
                        selectedPlan.planDto.id,
                        selectedPlan.sectionId,
                        selectedPlan.quantity,
                        selectedPlan.firstCode,
                        selectedPlan.secondCode,
                        selectedPlan.planDto.price
                ));
            }
        }

        AddCartItems addCartItems = new AddCartItems(
                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(),
                viewModel.getCurrentEvent(isPreview).id,
                addItemDtos
        );

        directAddToCart(addCartItems);
    }

    /**
     * Tries sign-in from the cached session. Success leads to the cart, failure to the auth
     * screen.
     */
    private void startCognitoSignIn(View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String username) {
                // The callback can arrive after the fragment is detached or after navigation has
                // moved on. Both checks stop an action tied to packageAutoSelectFragment from
                // being fired from another destination.
                if (isAdded()) {
                    if (getNavController().getCurrentDestination().getId() != R.id.packageAutoSelectFragment) {
                        return;
                    }

                    NavController controller = getNavController();
                    CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                    PackageAutoSelectFragment fragment = PackageAutoSelectFragment.this;
                    // Records the current program before leaving for the cart.
                    PackageAutoSelectFragment.setProgramBeforeToCart(fragment, PackageAutoSelectFragment.getCurrentProgram(fragment));
                    controller.navigate(R.id.action_packageAutoSelectFragment_to_cartFragment, args.toBundle());
                }
            }

            @Override
            public void signInFail(Exception e) {
                if (isAdded()) {
                    if (getNavController().getCurrentDestination().getId() != R.id.packageAutoSelectFragment) {
                        return;
                    }

                    NavController controller = getNavController();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(23, 23, null).build();
                    controller.navigate(R.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                }
            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception exception) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
                // do nothing
            }
        }).signInByCache(mContext);
    }

    private void showEventConfigDialog(View view) {
        eventConfigDialog.show();
    }

    /**
     * Clears selection state in the view models before leaving, so coming back starts empty.
     */
    private void resetAndGoBack(View view) {
        reset();
        handleBackPressed();
    }

    /**
     * Nothing is shown when the event has no section reference image URL.
     */
    private void showSectionPreview(View view) {
        if (StringUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) { //invalid section reference url
            return;
        }

        // Skips the memory cache, so the picture is not reused from memory each time the preview
        // is opened.
        GlideApp.with(mContext)
                .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(o.a_2.b)
                .into(binding.previewImage);
        binding.previewLayout.setVisibility(View.VISIBLE);
    }

    private void hideSectionPreview(View view) {
        binding.previewLayout.setVisibility(View.GONE);
    }


    /**
     * Orders seat numbers numerically and in descending order, so "10" comes before "9". Both
     * strings must be integers, or parseInt throws NumberFormatException.
     */
    private static int compareSeatNumbers(String o1, String o2) {
        // 将字符串转换为整数进行比较
        int num1 = Integer.parseInt(o1);
        int num2 = Integer.parseInt(o2);
        // 使用 Integer.compare 方法进行比较
        return Integer.compare(num2, num1);
    }

    /**
     * Same loading as showSectionPreview, using the same preview layout.
     */
    private void showFloatPreview(View view) {
        if (StringUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }

        GlideApp.with(mContext)
                .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(o.a_2.b)
                .into(binding.previewImage);
        binding.previewLayout.setVisibility(View.VISIBLE);
    }

    private void refreshFloatButton() {
        updateFloatButtonVisibility();
    }

    /**
     * Clears the package view model's coupon, member, section, ticket type, plans, policy URL,
     * seat preview and sale-start state, then the member view model. The current isPreview flag
     * decides which plans are cleared.
     */
    private void reset() {
        viewModel.resetCouponData();
        viewModel.resetMember();
        viewModel.resetSection();
        viewModel.resetTicketTypeIndex();
        viewModel.resetAllPlan(isPreview);
        viewModel.resetPolicyUrl();
        viewModel.resetSeatPreview();
        viewModel.resetIsSaleStarted();
        memberViewModel.reset();
    }
}
