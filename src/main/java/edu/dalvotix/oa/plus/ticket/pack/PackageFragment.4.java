package edu.dalvotix.oa.plus.ticket.pack;

import util.StringUtils;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

public class PackageFragment extends BaseCartFragment {

    private PackageViewModel viewModel;
    private BindingViewModel bindingViewModel;
    private MemberViewModel memberViewModel;

    private BottomSheetDialog ticketConfigDialog;
    private View ticketConfigDialogView;

    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;

    private boolean showSuccessView = false;
    private boolean isPreview = false;

    private PlanAdapter planAdapter;
    private SectionAdapter sectionAdapter;

    /**
     * -1 until a plan index is set.
     */
    private int bindingPlanIndex = -1;
    private int verifyCouponPlanIndex = -1;

    private String currentConfigCombineId = null;

    private int currentCalenderTabIndex = 0;

    private PackageSelectEventDto currentProgramSelectEvent = null;

    private List<EventDto> tempEventList = Lists.g();

    private MaterialDialog addCartFailDialog;

    private void initTicketConfigDialog() {
        ticketConfigDialog = new BottomSheetDialog(mContext);
        ticketConfigDialogView = View.inflate(mContext, ResourceIds.layout.ticket_config_dialog, null);
        ticketConfigDialog.setContentView(ticketConfigDialogView);

        // In preview mode both purchase buttons are hidden, so only browsing is possible.
        ticketConfigDialog.findViewById(ResourceIds.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        ticketConfigDialog.findViewById(ResourceIds.id.directPurchase).setVisibility(isPreview ? View.GONE : View.VISIBLE);

        ticketConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(v -> dismissTicketConfigDialog(v));

        ticketConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // While the privacy-policy LiveData holds a value, dismissal skips the rebuild and
                // reset below, so the dialog and the selected plans are kept as they are.
                if (accessMemberViewModel(PackageFragment.this).getPrivacyPolicyLiveData().getValue() != null) {
                    return;
                }
                // The dialog is rebuilt on every other dismissal, so the next showing gets fresh
                // views, fresh adapters bindings and a new item list.
                accessInitTicketConfigDialog(PackageFragment.this);

                // This only runs when a section is current. It clears the per-plan coupon
                // verification state and the selection flag so no hint or tick carries over.
                if (viewModel.getCurrentSection() != null) {
                    List<PricingPlanDto> resetPlans = viewModel.getCurrentSection().getValidPlans(accessIsPreview(PackageFragment.this));
                    for (PricingPlanDto plan : resetPlans) {
                        plan.showVerifyUI = false;
                        plan.verifyHint1 = null;
                        plan.verifyHint2 = null;
                        plan.selected = false;
                    }
                }
                // The selected plans are cleared before the view model resets its choice and
                // plans, so nothing can rebuild a cart request from stale selections.
                accessSelectedPlans(PackageFragment.this).clear();
                viewModel.resetChoice();
                viewModel.resetAllPlan(accessIsPreview(PackageFragment.this));
            }
        });

        RecyclerView sectionListView = ticketConfigDialogView.findViewById(ResourceIds.id.sectionList);
        sectionListView.setAdapter(sectionAdapter);
        sectionListView.setLayoutManager(new LinearLayoutManager(mContext));

        RecyclerView planListView = ticketConfigDialogView.findViewById(ResourceIds.id.planList);
        planListView.setAdapter(planAdapter);
        planListView.setLayoutManager(new LinearLayoutManager(mContext));

        // Both purchase buttons capture this one list, and it lives only as long as this dialog
        // instance. Each successful sign-in appends the current selections to it.
        final List<AddItemDto> itemList = Lists.g();

        ticketConfigDialogView.findViewById(ResourceIds.id.addToCart).setOnClickListener(v -> onAddToCartClick(itemList, v));

        ticketConfigDialogView.findViewById(ResourceIds.id.directPurchase).setOnClickListener(v -> onDirectPurchaseClick(itemList, v));


    }

    /**
     * Returns false when the package has no launch intent. Returns true only if at least one
     * activity resolves that intent with MATCH_DEFAULT_ONLY.
     */
    public static boolean isPackageInstalled(Context context,String packagename){
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packagename);
        if(intent ==null){
            return false;
        }
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
        if(list.size()>0){
            return true;
        }else{
            return false;
        }
    }

    // Static accessors used by the anonymous listeners
    static boolean accessShowSuccessView(PackageFragment fragment) {
        return fragment.showSuccessView;
    }

    static List accessTempEventList(PackageFragment fragment) {
        return fragment.tempEventList;
    }

    static BottomSheetDialog accessTicketConfigDialog(PackageFragment fragment) {
        return fragment.ticketConfigDialog;
    }

    private void dismissAddCartFailDialog(View view) {
        addCartFailDialog.dismiss();
    }

    private void dismissEventConfigDialog(View view) {
        eventConfigDialog.dismiss();
        // Closing the event dialog moves back to the first venue, so the next opening starts
        // there.
        viewModel.setCurrentVenueIndex(0);
    }

    private void onVenueAddressClick(View view) {
        // The venue toggle's visible text, the address, is used as the map search query.
        String url = ((ToggleButton) eventConfigDialogView.findViewById(ResourceIds.id.venueAddress)).getText().toString();

        StringBuilder sb = new StringBuilder();
        sb.append("initEventConfigDialog: viewModel.getProgramLiveData().getValue().eventVenues size = ");
        sb.append(viewModel.getProgramLiveData().getValue().eventVenues.size());

        // With Google Maps installed, the search opens directly in its activity. Otherwise a toast
        // is shown and a web search is opened in the default browser.
        if(isPackageInstalled(mContext,"com.google.android.apps.maps"))
        {
            // The address is appended to the query parameter as it stands.
            String city = "&query="+url;
            Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1"+city);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setClassName("com.google.android.apps.maps","com.google.android.maps.MapsActivity");
            startActivity(mapIntent);
        }
        else
        {
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
            String urls = null;
            try {
                // UTF-8 is always supported by Java, so the catch is not reached in practice.
                urls = URLEncoder.encode(url,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Uri gmmIntentUri = Uri.parse("http://www.google.com/#q="+urls);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW,gmmIntentUri);
            startActivity(mapIntent);
        }

    }

    private void dismissTicketConfigDialog(View view) {
        ticketConfigDialog.dismiss();
    }

    private void onAddToCartClick(List<AddItemDto> itemList, View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                // When not signed in, the dialog is dismissed first, which triggers the reset in
                // its dismiss listener. Navigation to sign-in only happens while the fragment is
                // attached and still the current destination, so a late callback cannot navigate
                // from elsewhere.
                if (e instanceof UserNotSignInException) {
                    ticketConfigDialog.dismiss();
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                    getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    //check net work
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                    }
                }
            }

            @Override
            public void signInSuccess(String userIdentityId) {

                // Each selected plan becomes one cart item carrying its plan id, section,
                // quantity, both codes and the plan price.
                for (String planKey : (Set<String>) accessSelectedPlans(PackageFragment.this).keySet()
                ) {
                    SelectedPlan selectedPlan = (SelectedPlan) accessSelectedPlans(PackageFragment.this).get(planKey);
                    AddItemDto item = new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId, selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price);
                    itemList.add(item);
                }
                // The selections are cleared before the request is sent, so a second tap cannot
                // add the same plans again from this map.
                accessSelectedPlans(PackageFragment.this).clear();
                // The package count is read from the count field only when phase1Section is
                // visible, otherwise it is 1. parseInt throws if that field is empty or not
                // numeric. The final false marks a plain add to cart.
                viewModel.addItemsToCart(FirebaseAnalytics.getInstance(mContext), new AddCartItems(viewModel.getPackageInfoListLiveData().getValue().id, accessCurrentConfigCombineId(PackageFragment.this), accessBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(accessBinding(PackageFragment.this).countInput.getText().toString()) : 1, viewModel.getCurrentEvent(accessIsPreview(PackageFragment.this)).id, itemList), false);

            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);
    }

    private void onDirectPurchaseClick(List<AddItemDto> itemList, View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    ticketConfigDialog.dismiss();
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                    getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    //check net work
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                    }
                }
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                for (String planKey : (Set<String>) accessSelectedPlans(PackageFragment.this).keySet()
                ) {
                    SelectedPlan selectedPlan = (SelectedPlan) accessSelectedPlans(PackageFragment.this).get(planKey);
                    AddItemDto item = new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId, selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price);
                    itemList.add(item);
                }
                accessSelectedPlans(PackageFragment.this).clear();
                // Same request as add to cart, except the final true marks a direct purchase.
                viewModel.addItemsToCart(FirebaseAnalytics.getInstance(mContext), new AddCartItems(viewModel.getPackageInfoListLiveData().getValue().id, accessCurrentConfigCombineId(PackageFragment.this), accessBinding(PackageFragment.this).phase1Section.getVisibility() == View.VISIBLE ? Integer.parseInt(accessBinding(PackageFragment.this).countInput.getText().toString()) : 1, viewModel.getCurrentEvent(accessIsPreview(PackageFragment.this)).id, itemList), true);
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);
    }

    private void onBackClick(View view) {
        // All three view models are reset before leaving. The pop only happens while attached,
        // because getNavController needs a host.
        reset();
        if (isAdded()) {
            getNavController().popBackStack();
        }

    }

    private void onCheckoutClick(View view) {

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                // Unlike the purchase buttons, checkout does not dismiss the ticket dialog before
                // going to sign-in, and it passes different builder arguments.
                if (e instanceof UserNotSignInException) {
                    if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                        return;
                    }
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(1, 10, null).build();
                    getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
                } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                    //check net work
                    if (!isConfirmDialogShowing()) {
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                    }
                }
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                // The guard is checked again after the asynchronous sign-in, because the user may
                // have left this screen in the meantime.
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                    return;
                }
                // Package state is reset before leaving for the cart.
                viewModel.reset();

                CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                getNavController().navigate(ResourceIds.id.action_packageFragment_to_cartFragment, args.toBundle());
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);

    }

    private void onIncreaseCountClick(View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                // For count changes, any sign-in failure, not only a missing sign-in, sends the
                // user to sign-in.
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                    return;
                }
                dismissBusyMask();
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                // An empty or null count is treated as 0, so the request asks for 1. Otherwise it
                // asks for the shown count plus one, for example "3" becomes 4.
                if (accessBinding(PackageFragment.this).countInput.getText() == null || StringUtils.isEmpty(accessBinding(PackageFragment.this).countInput.getText().toString())) {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), 1);
                } else {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(accessBinding(PackageFragment.this).countInput.getText().toString()) + 1);
                }
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);

    }

    private void onDecreaseCountClick(View view) {

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInFail(Exception e) {
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
                    return;
                }
                dismissBusyMask();
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, args.toBundle());
            }

            @Override
            public void signInSuccess(String userIdentityId) {
                // The count only decreases when the field holds a number greater than 1, for
                // example "3" becomes 2. "1" or an empty field sends no request, so this button
                // never goes below 1.
                if (accessBinding(PackageFragment.this).countInput.getText() != null && !StringUtils.isEmpty(accessBinding(PackageFragment.this).countInput.getText().toString()) && Integer.parseInt(accessBinding(PackageFragment.this).countInput.getText().toString()) > 1) {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(accessBinding(PackageFragment.this).countInput.getText().toString()) - 1);
                }
            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);


    }

    private void onViewCartClick(View view) {
        // Opening the cart needs no sign-in check here. It only guards against a detached fragment
        // or a different current destination.
        if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.packageFragment) {
            return;
        }
        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
        getNavController().navigate(ResourceIds.id.action_packageFragment_to_cartFragment, args.toBundle());
    }

    static View accessTicketConfigDialogView(PackageFragment fragment) {
        return fragment.ticketConfigDialogView;
    }

    static int accessVerifyCouponPlanIndex(PackageFragment fragment) {
        return fragment.verifyCouponPlanIndex;
    }

    static PackageViewModel accessViewModel(PackageFragment fragment) {
        return fragment.viewModel;
    }

    static void accessSetBindingPlanIndex(PackageFragment fragment, int bindingPlanIndex) {
        fragment.bindingPlanIndex = bindingPlanIndex;
    }

    static void accessSetCurrentCalenderTabIndex(PackageFragment fragment, int currentCalenderTabIndex) {
        fragment.currentCalenderTabIndex = currentCalenderTabIndex;
    }

    static void accessSetCurrentConfigCombineId(PackageFragment fragment, String currentConfigCombineId) {
        fragment.currentConfigCombineId = currentConfigCombineId;
    }

    private void reset() {

        viewModel.reset();
        bindingViewModel.reset();
        memberViewModel.reset();

    }

    private void resetPlanAdapter(List<MultiplePlanItem> planItemList) {
        for (MultiplePlanItem item : planItemList
        ) {
            // Select counts are zeroed before the list goes to the adapter, so reused plan objects
            // start unselected.
            item.pricingPlanDto.selectCount = 0;
        }
        planAdapter.setNewData(planItemList);
        // The adapter's ticket cap is the current section's remaining quantity. getCurrentSection
        // must not be null here.
        planAdapter.setSectionMaxTicketCount(viewModel.getCurrentSection().quantity.remainingQuantity);
        planAdapter.resetCursor();
    }

    static void accessSetCurrentProgramSelectEvent(PackageFragment fragment, PackageSelectEventDto currentProgramSelectEvent) {
        fragment.currentProgramSelectEvent = currentProgramSelectEvent;
    }
}
