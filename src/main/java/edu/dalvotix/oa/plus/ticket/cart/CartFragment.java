/*
 * Runs the cart screen, which lists ticket events, ticket packages and merchandise from the cart
 * held by the shared main view model. From it the user can delete items, change a ticket's pricing
 * plan, pick e-coupons for a cart item, re-add expired items and start checkout. Apart from two
 * Firestore reads, server work goes through activity-scoped view models, and the observers
 * registered in onCreate turn their LiveData answers into dialogs, list rebuilds or navigation.
 * E-coupon choices are kept as cart-item-to-coupon-id mappings in CoreSharedHelper, and every cart
 * refresh sends that mapping. The plan sheet records its progress in fields such as
 * ticketToChangePlan and the plan index fields, which the verification observers read later to
 * find the row they act on.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import com.google.firebase.perf.FirebasePerformance;



import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.perf.metrics.Trace;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.SuccessPopupFragment;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutFragmentArgs;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutViewModel;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.coupon.CouponRuleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.coupon.CouponViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.CartFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.BaseIdDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartECouponDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.ChangeCartPlanDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.DeprecateCartItem;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.IsExpiredDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.pack.PackageViewModel;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;


/**
 * Fragment for the cart screen. As the CartPlanAdapter listener it receives the plan rows'
 * requests to verify a coupon, bind a membership, verify a disability certificate or show a
 * policy. It answers them through the same view-model observers that drive the rest of the screen.
 */
public class CartFragment extends BaseCartFragment implements CartPlanAdapter.CartPlanAdapterListener {
    private static final String TAG = "CartFragment";

    /**
     * Data binding for cart_frag, inflated in onCreateView; setCartList, the observers and the
     * click handlers reach the screen's views through it.
     */
    private CartFragBinding binding;
    /**
     * Each view model field is filled in onCreate from the activity's provider. Each instance is
     * therefore shared with any other fragment of the same activity that asks for that class, and
     * a reset here also clears it for them.
     */
    private CartViewModel viewModel;
    private MainViewModel mainViewModel;
    private CheckoutViewModel checkoutViewModel;
    private BindingViewModel bindingViewModel;
    private CouponViewModel couponViewModel;
    private PackageViewModel packageViewModel;
    private ProgramViewModel programViewModel;
    private CollectViewModel collectViewModel;
    private AuthViewModel authViewModel;

    /**
     * Policy dialog, built once in onCreate with a confirm button that only dismisses it;
     * LoadingHelper hands it to CartHtmlObserver.
     */
    private MaterialDialog policyDialog;

    /**
     * Holds the last view made by getCartEmptyView, which replaces it on each call because each
     * adapter needs an empty view of its own.
     */
    private View cartEmptyView = null;

    /**
     * Spacing decoration for the plan list, with 20 dp as its fourth value; onCreate builds it
     * before initPlanConfigDialog, which adds it to each new plan list.
     */
    private RecyclerView.ItemDecoration adapterDecoration;

    /**
     * Plan picker sheet and its content view. Both are replaced by a fresh pair on every dismiss,
     * so code that reads the plan list must look it up through these fields when it runs rather
     * than keep an older reference.
     */
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;
    /**
     * Cart ticket whose plan is being changed. The change-plan callbacks of the event, package and
     * product adapters set it. Every updateItemPlan call here uses its id, and the plan-list
     * observer uses its pricePlanId.
     */
    private CartTicketDto ticketToChangePlan = null;
    private PricingPlanDto memberPlan = null;

    /**
     * E-coupon picker sheet, with an available list and an unavailable list under two tabs; like
     * the plan sheet, it is rebuilt on each dismiss by initECouponConfigDialog.
     */
    private BottomSheetDialog eCouponConfigDialog;
    private View eCouponConfigDialogView;
    /**
     * Coupon shown on the rule page, set when a rule link is tapped and passed in the rule page
     * arguments. When it is non-null on resume, the fragment clears it and reopens the e-coupon
     * sheet, which brings the user back to the picker after the rule page.
     */
    private CouponDto couponToOpen = null;

    /**
     * Cart ticket the e-coupon sheet is choosing for. Its id keys the mapping that the confirm
     * button writes, its quantity caps how many coupons can be selected, and onResume refills the
     * lists from it.
     */
    private CartTicketDto currentEcouponCartTicketDto = null;

    /**
     * Plan whose coupon codes verifyCoupon last sent for checking; the verify-result observer
     * needs it non-null and clears it after a pass.
     */
    private PricingPlanDto planToVerify;
    private int currenPosition = 0;
    /**
     * Positions into the plan adapter's data: the row under coupon verification, membership
     * binding, disability info lookup and disability verification. Each stays -1 until a flow sets
     * it, and the observers index the row list with it, so a flow sets its index before sending
     * the request whose answer uses it.
     */
    private int verifyCouponPlanIndex = -1;
    private int bindingPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;

    /**
     * isPackage is passed to plansToMultiplePlanItems when the plan rows are built. The two
     * art-fun flags are read from Firestore documents when checkout starts and are forwarded in
     * the checkout arguments.
     */
    private boolean isPackage = false, artFunStudentEnable = false, oldArtFunEnable = false;
    private boolean disabilityAuthAfterSignIn = false;
    /**
     * Popup child fragment that onCreateView adds hidden. It is shown after a disability
     * verification succeeds and hidden again when a countdown completes.
     */
    private SuccessPopupFragment successPopupFragment;

    /**
     * Event of the ticket whose plan is being changed; its startDateTime is the bound that a
     * disability certificate's valid date must not fall before.
     */
    private CartEventDto currentEvent = null;
    /**
     * Quantity of the ticket whose plan is being changed, passed to plansToMultiplePlanItems when
     * the plan rows are built.
     */
    private Integer currentTicketCount = null;

    /**
     * Performance trace around re-adding an expired item; onReAddTicket replaces it with a new
     * trace each time, and the re-add success status stops it.
     */
    private Trace reAddItemTrace = FirebasePerformance.getInstance().newTrace("CART_EXPIRED_RE_ADD");
    /**
     * Subscription of the countdown that hides the success popup, kept so onDestroyView can
     * dispose it while it is still running.
     */
    private Disposable countDownTimer = null;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * setup happens in the lifecycle methods instead.
     */
    public CartFragment() {
    }

    /**
     * Empty view for each product list
     *
     * @return view to show when list empty
     */
    private View getCartEmptyView() {
        // Inflates a fresh view on each call, since a view can have only one parent and every list
        // adapter gets its own empty view.
        cartEmptyView = View.inflate(mContext, R.layout.cart_empty_view, null);
        cartEmptyView.findViewById(R.id.goExplore).setOnClickListener(v -> {
            // Go-explore clears the cart, binding, package and coupon view models and the
            // expired-item list, then switches the activity's nav bar to browse. This leaves none
            // of the cart flow's values in these shared models.
            viewModel.reset();
            bindingViewModel.reset();
            packageViewModel.reset();
            couponViewModel.reset();
            mainViewModel.clearShoppingCartExpiredInfo();
            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
        });
        return cartEmptyView;
    }

    /**
     * Generate cart event list adpater
     *
     * @return CartEventAdapter
     */
    private CartEventAdapter getCartEventAdapter() {
        // Builds a new event adapter on each call, and setCartList makes one per cart update. The
        // adapter also receives the live cart's e-coupon list, so this must run only when that
        // value is non-null. setCartList ensures this, because both of its callers pass the live
        // cart value and it returns on null.
        CartEventAdapter adapter = new CartEventAdapter(Lists.newArrayList(), new CartEventAdapter.CartEventAdapterListener() {
            @Override
            public void onDeleteEvent(CartEventDto event) {
                // Deleting an event is logged first and then asks for confirmation; cancel only
                // closes the dialog.
                viewModel.logDeleteEvent();
                showConfirmCancelDialog(
                        getResources().getString(R.string.cart_remove_event_confirm_title),
                        getResources().getString(R.string.cart_remove_event_confirm_message),
                        v -> {
                            closeConfirmCancelDialog();
                            // Each item's coupon mapping is dropped before the removal request, so
                            // the refresh that follows the removal success status no longer sends
                            // coupon ids for these items.
                            for (CartTicketDto item : event.cartItems) {
                                CoreSharedHelper.getInstance().removeCouponMapping(item.id);
                            }
                            // IsExpiredDto(false) marks this as removing a live event rather than
                            // an expired one; the success status then refreshes the cart.
                            viewModel.removeCartEvent(event.id, new IsExpiredDto(false));
                        },
                        v -> closeConfirmCancelDialog()
                );
                // Relabels the two buttons of the confirm dialog just shown, so this call must
                // follow showConfirmCancelDialog.
                setDialogConfirmCancelText(getResources().getString(R.string.cart_remove_event_confirm),
                        getResources().getString(R.string.common_cancel));
            }

            @Override
            public void onDeleteTicket(CartTicketDto ticket) {
                // A single ticket loses its coupon mapping before its removal, for the same reason
                // as a whole event.
                CoreSharedHelper.getInstance().removeCouponMapping(ticket.id);
                viewModel.removeCartEventTicket(ticket.id);
            }

            @Override
            public void onProgramClicked(String programId) {
                // Starts only the program lookup. The program observer then asks the collect view
                // model whether the program is collected, and the collected-state observer
                // navigates to the program page.
                programViewModel.getProgramById(programId, ProgramViewModel.ProgramStackItem.ProgramType.CART, false);
            }

            @Override
            public void onTicketChangePlan(CartEventDto event, CartTicketDto ticket) {
                // The disability-info observer compares the certificate's validity date with this
                // event's start. The package and merchandise paths set currentEvent the same way.
                currentEvent = event;
                // The plan-list observer reads ticketToChangePlan, isPackage and
                // currentTicketCount when the plans arrive, so they are set before the request.
                ticketToChangePlan = ticket;
                isPackage = false;
                currentTicketCount = ticket.quantity;
                viewModel.getCartItemPlans(ticket.id);
            }

            @Override
            public void onTicketSelectECoupon(CartTicketDto ticket) {
                // Shows the sheet, then records the ticket and fills both lists.
                // getECouponsByIdList builds each list from the cart's e-coupons, the ticket's
                // available or unavailable id list and the current coupon mapping.
                eCouponConfigDialog.show();
                currentEcouponCartTicketDto = ticket;

                RecyclerView availableList = eCouponConfigDialogView.findViewById(R.id.availableList);
                RecyclerView unavailableList = eCouponConfigDialogView.findViewById(R.id.unavailableList);

                ((ECouponSelectAvailableAdapter)availableList.getAdapter()).setNewData(
                        viewModel.getECouponsByIdList(
                                mainViewModel.getCartInfoLiveData().getValue().ecoupons,
                                ticket.id,
                                ticket.availableEcouponIds,
                                new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping())
                        )
                );
                availableList.getAdapter().notifyDataSetChanged();

                ((ECouponSelectUnavailableAdapter)unavailableList.getAdapter()).setNewData(
                        viewModel.getECouponsByIdList(
                                mainViewModel.getCartInfoLiveData().getValue().ecoupons,
                                ticket.id,
                                ticket.unavailableEcouponIds,
                                new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping())
                        )
                );
                unavailableList.getAdapter().notifyDataSetChanged();

                View notice = eCouponConfigDialogView.findViewById(R.id.notice);
                // The notice above the available list shows only when the ticket has at least one
                // available coupon id; a null or empty id list hides it.
                notice.setVisibility(ticket.availableEcouponIds != null && !ticket.availableEcouponIds.isEmpty() ? View.VISIBLE : View.GONE);
                TabLayout tabLayout = eCouponConfigDialogView.findViewById(R.id.tabLayout);
                // Tab labels come from the adapter sizes after the lists are filled. For example,
                // three available coupons and none unavailable put 3 and 0 into the two label
                // templates.
                TabLayout.Tab availableTab = tabLayout.newTab();
                availableTab.setContentDescription(getResources().getString(R.string.ecoupon_list_title_available));
                availableTab.setText(String.format(getResources().getString(R.string.ecoupon_select_available),
                        ((ECouponSelectAvailableAdapter)availableList.getAdapter()).getData().size()));
                TabLayout.Tab unavailableTab = tabLayout.newTab();
                unavailableTab.setContentDescription(getResources().getString(R.string.ecoupon_unavailable));
                unavailableTab.setText(String.format(getResources().getString(R.string.ecoupon_select_unavailable),
                        ((ECouponSelectUnavailableAdapter)unavailableList.getAdapter()).getData().size()));

                // Tab 0 must be the available tab and tab 1 the unavailable one, because the tab
                // listener from initECouponConfigDialog switches lists by position.
                tabLayout.addTab(availableTab);
                tabLayout.addTab(unavailableTab);
            }
        }, mainViewModel.getCartInfoLiveData().getValue().ecoupons);
        adapter.setEmptyView(getCartEmptyView());
        return adapter;
    }

    private void getCartInfoWithECoupon() {
        // Every cart refresh on this screen goes through here. It wraps the current coupon mapping
        // from CoreSharedHelper and asks the main view model for the cart, whose answer reaches
        // setCartList through the cart-info observer.
        mainViewModel.getCartInfoWithECouponMapping(new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping()));
    }

    /**
     * Generate cart package adapter
     *
     * @return CartPackageAdapter
     */
    private CartPackageAdapter getCartPackageAdapter() {
        // Builds a new package adapter for each cart update; it gets no empty view, and
        // setCartList hides the package list when there are no packages.
        CartPackageAdapter adapter = new CartPackageAdapter(Lists.newArrayList(), new CartPackageAdapter.CartPackageAdapterListener() {
            @Override
            public void onDeletePackage(String packageId) {
                // Removing a package ends in the remove-package success status, which refreshes
                // the cart.
                viewModel.removePackage(packageId);
            }

            @Override
            public void onDeleteTicket(CartTicketDto ticket) {
                viewModel.removeCartEventTicket(ticket.id);
            }

            @Override
            public void onTicketChangePlan(CartEventDto event, CartTicketDto ticket) {
                // Same as the event path, except that isPackage is true so
                // plansToMultiplePlanItems builds rows for a package ticket.
                currentEvent = event;
                ticketToChangePlan = ticket;
                isPackage = true;
                currentTicketCount = ticket.quantity;
                viewModel.getCartItemPlans(ticket.id);
            }

            @Override
            public void openPackage(String packageId) {
                // Navigates only when attached and still on the cart destination, because the
                // action belongs to the cart destination and Navigation rejects an action the
                // current destination does not have.
                if(CartFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.cartFragment) {
                    PackageFragmentArgs args = new PackageFragmentArgs.Builder(packageId, false).build();
                    // Resets the shared package view model before the package page opens with the
                    // new package id.
                    packageViewModel.reset();
                    getNavController().navigate(R.id.action_cartFragment_to_packageFragment, args.toBundle());
                }
            }
        });
        return adapter;
    }

    /**
     * Generate cart product section adapter
     *
     * @return CartProductSectionAdapter
     */
    private CartProductSectionAdapter getCartProductSectionAdapter() {
        // This adapter is for merchandise events and uses the same callbacks as the event list.
        CartProductSectionAdapter adapter = new CartProductSectionAdapter(Lists.newArrayList(), new CartProductSectionAdapter.CartProductSectionAdapterListener() {
            @Override
            public void onDeleteEvent(CartEventDto event) {
                // Merchandise events are deleted the same way as ticket events: the delete is
                // logged and confirmed, the items' coupon mappings are dropped, and the event is
                // removed with IsExpiredDto(false).
                viewModel.logDeleteEvent();
                showConfirmCancelDialog(
                        getResources().getString(R.string.cart_remove_event_confirm_title),
                        getResources().getString(R.string.cart_remove_event_confirm_message),
                        v -> {
                            closeConfirmCancelDialog();
                            for (CartTicketDto item : event.cartItems) {
                                CoreSharedHelper.getInstance().removeCouponMapping(item.id);
                            }
                            viewModel.removeCartEvent(event.id, new IsExpiredDto(false));
                        },
                        v -> closeConfirmCancelDialog()
                );
                setDialogConfirmCancelText(getResources().getString(R.string.cart_remove_event_confirm),
                        getResources().getString(R.string.common_cancel));
            }

            @Override
            public void onDeleteTicket(CartTicketDto ticket) {
                // Drops the item's coupon mapping before removing it, so the next cart refresh
                // does not send it.
                CoreSharedHelper.getInstance().removeCouponMapping(ticket.id);
                viewModel.removeCartEventTicket(ticket.id);
            }

            @Override
            public void onProgramClicked(String programId) {
                programViewModel.getProgramById(programId, ProgramViewModel.ProgramStackItem.ProgramType.CART, false);
            }

            @Override
            public void onTicketChangePlan(CartEventDto event, CartTicketDto ticket) {
                // Merchandise tickets use the non-package plan rows.
                currentEvent = event;
                ticketToChangePlan = ticket;
                isPackage = false;
                currentTicketCount = ticket.quantity;
                viewModel.getCartItemPlans(ticket.id);
            }

            @Override
            public void onTicketSelectECoupon(CartTicketDto ticket) {
                // Opens the same e-coupon sheet as the event list and fills it from this ticket's
                // available and unavailable coupon ids.
                eCouponConfigDialog.show();
                currentEcouponCartTicketDto = ticket;

                RecyclerView availableList = eCouponConfigDialogView.findViewById(R.id.availableList);
                RecyclerView unavailableList = eCouponConfigDialogView.findViewById(R.id.unavailableList);

                ((ECouponSelectAvailableAdapter)availableList.getAdapter()).setNewData(
                        viewModel.getECouponsByIdList(
                                mainViewModel.getCartInfoLiveData().getValue().ecoupons,
                                ticket.id,
                                ticket.availableEcouponIds,
                                new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping())
                        )
                );
                availableList.getAdapter().notifyDataSetChanged();

                ((ECouponSelectUnavailableAdapter)unavailableList.getAdapter()).setNewData(
                        viewModel.getECouponsByIdList(
                                mainViewModel.getCartInfoLiveData().getValue().ecoupons,
                                ticket.id,
                                ticket.unavailableEcouponIds,
                                new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping())
                        )
                );
                unavailableList.getAdapter().notifyDataSetChanged();

                View notice = eCouponConfigDialogView.findViewById(R.id.notice);
                notice.setVisibility(ticket.availableEcouponIds != null && !ticket.availableEcouponIds.isEmpty() ? View.VISIBLE : View.GONE);
                TabLayout tabLayout = eCouponConfigDialogView.findViewById(R.id.tabLayout);
                TabLayout.Tab availableTab = tabLayout.newTab();
                availableTab.setContentDescription(getResources().getString(R.string.ecoupon_list_title_available));
                availableTab.setText(String.format(getResources().getString(R.string.ecoupon_select_available),
                        ((ECouponSelectAvailableAdapter)availableList.getAdapter()).getData().size()));
                TabLayout.Tab unavailableTab = tabLayout.newTab();
                unavailableTab.setContentDescription(getResources().getString(R.string.ecoupon_unavailable));
                unavailableTab.setText(String.format(getResources().getString(R.string.ecoupon_select_unavailable),
                        ((ECouponSelectUnavailableAdapter)unavailableList.getAdapter()).getData().size()));

                tabLayout.addTab(availableTab);
                tabLayout.addTab(unavailableTab);
            }
        }, mainViewModel.getCartInfoLiveData().getValue().ecoupons);
        // Gets its own fresh cart empty view, since the event adapter holds another one.
        adapter.setEmptyView(getCartEmptyView());
        return adapter;
    }

    /**
     * Empty view for ecoupon dialog
     *
     * @return view with the empty message for the available or unavailable list
     */
    private View getEmptyView(boolean isAvailable) {
        // Builds the empty view for one of the coupon lists. The flag picks the available or
        // unavailable message, and a fresh view is made each time because each adapter needs its
        // own.
        View view = View.inflate(mContext, R.layout.coupon_list_empty_view, null);
        TextView emptyMessage = view.findViewById(R.id.emptyMessage);
        if(isAvailable) {
            emptyMessage.setText(getResources().getString(R.string.ecoupon_avialable_list_empty));
        }
        else {
            emptyMessage.setText(getResources().getString(R.string.ecoupon_select_unavialable_list_empty));
        }
        return view;
    }

    /**
     * Generate cart expired event adapter
     *
     * @return CartExpiredEventAdapter
     */
    private CartExpiredEventAdapter getExpiredCartEventAdapter() {
        // Builds an adapter for expired cart events; each expired-list update makes a new one.
        CartExpiredEventAdapter adapter = new CartExpiredEventAdapter(Lists.newArrayList(), new CartExpiredEventAdapter.CartExpiredEventAdapterListener() {
            @Override
            public void onProgramClicked(String programId) {
                // Expired items open their program through getProgramWithoutLimit rather than
                // getProgramById; the program and collected-state observers then navigate as they
                // do for live items.
                programViewModel.getProgramWithoutLimit(programId, ProgramViewModel.ProgramStackItem.ProgramType.CART, false);
            }

            @Override
            public void onReAddTicket(CartTicketDto ticket, CartEventDto event) {
                // The trace is started before the request and tagged with the program and event
                // ids. The re-add success status stops it.
                // A stopped trace cannot be started again, so each re-add gets a new one.
                reAddItemTrace = FirebasePerformance.getInstance().newTrace("CART_EXPIRED_RE_ADD");
                reAddItemTrace.start();
                reAddItemTrace.putAttribute("PROGRAM_ID", event.programId);
                reAddItemTrace.putAttribute("EVENT_ID", event.id);
                // Tickets with departmentId 0 first fetch the refund deadline, and the deadline
                // success status decides whether to warn before re-adding. Other tickets are
                // re-added at once. A successful re-add on either path ends in the re-add success
                // status, which stops the trace.
                if(ticket.departmentId == 0) {
                    viewModel.getTicketRefundDeadline(ticket, event);
                }
                else {
                    viewModel.reAddToCart(new DeprecateCartItem(ticket.id));
                }
            }
        });
        // This empty view shows when the expired list has no items.
        adapter.setEmptyView(View.inflate(mContext, R.layout.cart_expired_list_empty_view, null));
        return adapter;
    }

    /**
     * Fill the cart lists, the totals and the checkout button
     */
    private void setCartList(CartDto cartDto) {
        // Returns with the screen unchanged when there is no cart. Otherwise it rebuilds all three
        // adapters, the section visibility, the totals and the checkout bar from this cart.
        if (cartDto == null) {
            return;
        }
        // New adapters are built on every call and are attached only at the end, after their data
        // is set.
        CartEventAdapter cartEventAdapter = getCartEventAdapter();
        CartPackageAdapter cartPackageAdapter = getCartPackageAdapter();
        CartProductSectionAdapter cartProductSectionAdapter = getCartProductSectionAdapter();
        // The checkout button shows as selected only when the main view model reports no
        // unfinished package; the click handler still shows the unfinished-package alert in that
        // case.
        binding.checkoutButton.setSelected(!mainViewModel.hasNotFinishPackage());
        binding.productLayout.setVisibility(cartDto.merchandiseEvents != null && !cartDto.merchandiseEvents.isEmpty() ? View.VISIBLE : View.GONE);
        // The no-continue alert shows only when isContinuous is explicitly false; null hides it,
        // as true does.
        binding.noContinueAlert.setVisibility(cartDto.isContinuous != null && !cartDto.isContinuous ? View.VISIBLE : View.GONE);
        boolean hasPackages = cartDto.ticketPackages != null && !cartDto.ticketPackages.isEmpty();
        boolean hasEvents = cartDto.events != null && !cartDto.events.isEmpty();
        boolean hasProducts = cartDto.merchandiseEvents != null && !cartDto.merchandiseEvents.isEmpty();
        // Each section shows only when its list is non-null and non-empty.
        binding.packageList.setVisibility(hasPackages ? View.VISIBLE : View.GONE);
        // The event list stays visible when the whole cart is empty so that its empty view shows
        binding.eventList.setVisibility(!hasEvents && (hasPackages || hasProducts) ? View.GONE : View.VISIBLE);
        binding.eventListTitle.setVisibility(hasEvents ? View.VISIBLE : View.GONE);
        binding.productLayout.setVisibility(hasProducts ? View.VISIBLE : View.GONE);
        // Package data is replaced only when the list is non-null; the event and product adapters
        // always take the new lists.
        if (cartDto.ticketPackages != null) {
            cartPackageAdapter.setNewData(cartDto.ticketPackages);
            cartPackageAdapter.notifyDataSetChanged();
        }
        cartEventAdapter.setNewData(cartDto.events);
        cartEventAdapter.notifyDataSetChanged();
        cartProductSectionAdapter.setNewData(cartDto.merchandiseEvents);
        cartProductSectionAdapter.notifyDataSetChanged();

        // Counts every unit in the cart: ticket quantities in events and merchandise, plus each
        // package's totalQuantity. For example, an event with tickets of quantity 2 and 1 and a
        // package with totalQuantity 4 give 7.
        int totalCount = 0;
        if (cartDto.events != null) {
            for (CartEventDto event : cartDto.events) {
                // Each event must carry a non-null cartItems list, since only the events list
                // itself is null-checked.
                for (CartTicketDto ticket : event.cartItems) {
                    totalCount += ticket.quantity;
                }
            }
        }
        if (cartDto.ticketPackages != null && !cartDto.ticketPackages.isEmpty()) {
            for (CartTicketPackageDto ticketPackage : cartDto.ticketPackages) {
                totalCount += ticketPackage.totalQuantity;
            }
        }
        if (cartDto.merchandiseEvents != null && !cartDto.merchandiseEvents.isEmpty()) {
            for (CartEventDto event : cartDto.merchandiseEvents) {
                for (CartTicketDto ticket : event.cartItems) {
                    totalCount += ticket.quantity;
                }
            }
        }
        binding.totalCountValue.setText(Integer.toString(totalCount));
        // Formats the total with thousands grouping and no decimals, so 12345 shows as $12,345 and
        // 0 as $0.
        Format format = new DecimalFormat("#,###");
        binding.totalPriceValue.setText("$" + format.format(cartDto.totalPrice));
        // Starts the cart countdown for this cart with the shoppingCart view; the text watcher set
        // in onViewCreated hides the logo while that view has text.
        startCountdown(cartDto, false, binding.shoppingCart);
        // The confirm bar shows when any of the three sections has items. Its button reads confirm
        // for a free cart, where totalPrice is 0, and go-to-checkout otherwise.
        if (cartDto.events != null && cartDto.events.size() > 0
                || cartDto.ticketPackages != null && !cartDto.ticketPackages.isEmpty()
                || cartDto.merchandiseEvents != null && !cartDto.merchandiseEvents.isEmpty()) {
            if (mainViewModel.getCartInfoLiveData().getValue() != null) {
                binding.checkoutButton.setText(getResources().getString(
                        mainViewModel.getCartInfoLiveData().getValue().totalPrice == 0
                                ? R.string.common_confirm
                                : R.string.cart_go_checkout));
            }
            binding.confirmLayout.setVisibility(View.VISIBLE);
        } else {
            binding.confirmLayout.setVisibility(View.GONE);
        }
        // Attaching the new adapters replaces those from the previous update.
        binding.eventList.setAdapter(cartEventAdapter);
        binding.packageList.setAdapter(cartPackageAdapter);
        binding.productList.setAdapter(cartProductSectionAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View models come from the activity, so their state outlives this fragment's view. The
        // observers below are bound to the fragment's own lifecycle, so they are registered once
        // per fragment instance and stay in place when the view is recreated.
        viewModel = ViewModelProviders.of(getActivity()).get(CartViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        checkoutViewModel = ViewModelProviders.of(getActivity()).get(CheckoutViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        couponViewModel = ViewModelProviders.of(getActivity()).get(CouponViewModel.class);
        packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        programViewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        /* Observe data status */
        viewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                // Each status observer first hides the busy mask and shows it again only for the
                // processing status, so the mask always follows the latest status.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    // A successful plan change, event removal or ticket removal refreshes the cart
                    // with the current coupon mapping.
                    case DATA_STATUS_UPDATE_CART_ITEM_PLAN_SUCCESS:
                    case DATA_STATUS_REMOVE_CART_EVENT_SUCCESS:
                    case DATA_STATUS_REMOVE_CART_EVENT_TICKET_SUCCESS:
                        getCartInfoWithECoupon();
                        break;
                    // Removing an expired event and clearing the expired list reload only the
                    // expired list.
                    case DATA_STATUS_REMOVE_DEPRECATE_CART_EVENT_SUCCESS:
                        mainViewModel.getCartExpiredInfo();
                        break;
                    case DATA_STATUS_CLEAR_EXPIRED_LIST_SUCCESS:
                        mainViewModel.getCartExpiredInfo();
                        break;
                    case DATA_STATUS_RE_ADD_TO_CART_SUCCESS:
                        // The trace started in onReAddTicket ends here. Both the expired list and
                        // the cart are reloaded, because a re-add changes both.
                        reAddItemTrace.stop();
                        mainViewModel.getCartExpiredInfo();
                        getCartInfoWithECoupon();
                        break;
                    case DATA_STATUS_REMOVE_PACKAGE_SUCCESS:
                        getCartInfoWithECoupon();
                        break;
                    case DATA_STATUS_CHECK_ART_FUN_AVAILABLE_SUCCESS:
                        // Art-fun availability was checked because the artfunnext switch was on.
                        // Checkout then continues with the same checkout-list request used when
                        // the switch is off.
                        checkoutViewModel.getCheckoutList(new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping()));
                        break;
                    case DATA_STATUS_GET_TICKET_REFUND_DEADLINE_SUCCESS:
                        // The notice type comes from the event and the ticket's refund date limit.
                        // NONE re-adds at once. Each of the other three types shows its own notice
                        // and re-adds only on confirm, while cancel leaves the item in the expired
                        // list.
                        switch (viewModel.ticketRefundDeadlineDto.eventDto.getEventNoticeType(viewModel.ticketRefundDeadlineDto.refundTicketDateLimit)) {
                            case NONE:
                                viewModel.reAddToCart(new DeprecateCartItem(viewModel.ticketRefundDeadlineDto.cartTicketDto.id));
                                break;
                            case IS_ENDING_TODAY_AND_REFUND:
                                showConfirmCancelDialog(
                                        getResources().getString(R.string.common_notice_title),
                                        getResources().getString(R.string.program_event_already_start_can_not_refund_notice_message),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                closeConfirmCancelDialog();
                                                viewModel.reAddToCart(new DeprecateCartItem(viewModel.ticketRefundDeadlineDto.cartTicketDto.id));
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                closeConfirmCancelDialog();
                                            }
                                        }
                                );
                                break;
                            case IS_ENDING_TODAY:
                                showConfirmCancelDialog(
                                        getResources().getString(R.string.common_notice_title),
                                        getResources().getString(R.string.program_event_already_start_notice_message),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                closeConfirmCancelDialog();
                                                viewModel.reAddToCart(new DeprecateCartItem(viewModel.ticketRefundDeadlineDto.cartTicketDto.id));
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                closeConfirmCancelDialog();
                                            }
                                        }
                                );
                                break;
                            case IS_ENDING_REFUND:
                                showConfirmCancelDialog(
                                        getResources().getString(R.string.common_notice_title),
                                        getResources().getString(R.string.program_can_not_refund_notice_message),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                closeConfirmCancelDialog();
                                                viewModel.reAddToCart(new DeprecateCartItem(viewModel.ticketRefundDeadlineDto.cartTicketDto.id));
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                closeConfirmCancelDialog();
                                            }
                                        }
                                );
                                break;
                        }
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog so the shared live data does not
                        // deliver this error again; the dialog's button retries by refreshing the
                        // cart.
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getCartInfoWithECoupon();
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                    default:
                        break;
                }
            }
        });
        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                // Answer to getUserDisabilityInfo from a disability plan row. Status 2 is refused
                // with an error, and status 1 means a certificate is on record, which is checked
                // against the event. Any other status opens the row's verify inputs. The result is
                // reset at the end so it is handled once.
                if(userDisabilityInfoDto == null)
                    return;
                if(userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(
                            getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.disability_auth_fail_deprecate_message)
                    );

                }
                else {
                    // The info is stored on the plan at disabilityAuthInfoPlanIndex, which is the
                    // row tapped in the plan sheet.
                    RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto plan = ((CartPlanAdapter)planList.getAdapter()).getData().get(disabilityAuthInfoPlanIndex).pricingPlanDto;
                    plan.userDisabilityInfoDto = userDisabilityInfoDto;
                    if(userDisabilityInfoDto.status == 1) {
                        DateTime userDisabilityInfoDateTime = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        // A certificate whose valid date falls before the event's start is
                        // refused; one valid until the 10th cannot be used for an event starting
                        // on the 12th. Otherwise the plan may still need a coupon check, a
                        // membership or agent lookup, or nothing more.
                        if(OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(userDisabilityInfoDateTime.toDate(), currentEvent.startDateTime)) {
                            showConfirmDialog(
                                    getResources().getString(R.string.common_error_dialog_title),
                                    getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message)
                            );
                        }
                        else if(!TextUtils.isEmpty(plan.couponCheckId)) {
                            // coupon plan item
                            ((CartPlanAdapter) planList.getAdapter()).getData().get(disabilityAuthInfoPlanIndex).itemType = 2;
                            // Re-tags the row as a coupon row and points verifyCouponPlanIndex at
                            // it, so the coupon-check observer shows its code inputs.
                            verifyCouponPlanIndex = disabilityAuthInfoPlanIndex;
                            viewModel.getCouponCheck(plan.couponCheckId);
                        }
                        else if(plan.membershipCheckId != null) {
                            // member plan item
                            ((CartPlanAdapter) planList.getAdapter()).getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                            // Re-tags the row as a member row; the member observer then checks the
                            // membership for the row at bindingPlanIndex.
                            bindingPlanIndex = disabilityAuthInfoPlanIndex;
                            viewModel.getMemberById(plan.membershipCheckId);
                        }
                        else if(plan.agentCheckId != null) {
                            ((CartPlanAdapter) planList.getAdapter()).getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                            // Agent-checked plans look the member up by agent id instead.
                            bindingPlanIndex = disabilityAuthInfoPlanIndex;
                            viewModel.getMemberByAgentId(plan.agentCheckId);
                        }
                        else {
                            // No further check is needed, so the plan is applied to the ticket and
                            // the sheet closes, which rebuilds it.
                            viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(plan.id, null, null));
                            planConfigDialog.dismiss();
                        }
                    }
                    else {
                        // No certificate is on record, so the row shows its inputs; submitting
                        // them calls verifyDisabilityAuth.
                        plan.showVerifyUI = true;
                        planList.getAdapter().notifyDataSetChanged();
                    }
                }
                authViewModel.resetUserDisabilityInfo();
            }
        });

        /* Coupon check result */
        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                // Answer to getCouponCheck. The row at verifyCouponPlanIndex shows its verify
                // inputs with the two code descriptions as hints, and then the check is reset.
                if(couponCheckDto == null)
                    return;
                RecyclerView planList = planConfigDialog.findViewById(R.id.planList);
                ((CartPlanAdapter)planList.getAdapter()).getData().get(verifyCouponPlanIndex).pricingPlanDto.showVerifyUI = true;
                ((CartPlanAdapter)planList.getAdapter()).getData().get(verifyCouponPlanIndex).pricingPlanDto.verifyHint1 = couponCheckDto.firstCodeDescription;
                ((CartPlanAdapter)planList.getAdapter()).getData().get(verifyCouponPlanIndex).pricingPlanDto.verifyHint2 = couponCheckDto.secondCodeDescription;
                planList.getAdapter().notifyDataSetChanged();
                viewModel.resetCouponCheck();
            }
        });

        /* Coupon verify success result */
        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                // Answer to verifyCoupon. planToVerify must have been set by verifyCoupon before
                // this runs. A null result, or a plan without entered codes, is ignored.
                if(couponVerifyResultDto == null || planToVerify.couponVerifyDto == null)
                    return;
                if(couponVerifyResultDto.passed) {
                    RecyclerView planList = planConfigDialog.findViewById(R.id.planList);
                    // On a pass, the row's plan is marked verified, its inputs are hidden, and the
                    // plan is applied with the two codes the user entered.
                    planToVerify = ((CartPlanAdapter)planList.getAdapter()).getData().get(verifyCouponPlanIndex).pricingPlanDto;
                    planToVerify.verified = true;
                    planToVerify.showVerifyUI = false;
                    viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(planToVerify.id, planToVerify.couponVerifyDto.firstCode, planToVerify.couponVerifyDto.secondCode));
                    planConfigDialog.dismiss();
                    // Cleared so that a later result cannot reuse these codes.
                    planToVerify = null;
                }
                else {
                    // A failed check only shows a message and keeps the sheet open, so the user
                    // can enter the codes again.
                    showConfirmDialog(
                            null,
                            getResources().getString(R.string.puchase_cooupon_verify_fail)
                    );
                }
                viewModel.resetCouponVerifyResult();
            }
        });

        /* Binding member success */
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                // Answer to getMemberById or getMemberByAgentId for the row at bindingPlanIndex.
                // It ends with resetMember so that each answer is handled once.
                if (memberDto == null) {
                    return;
                }
                // Membership dates are compared with the current time in the fixed Asia/Shanghai
                // zone.
                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                // A member without an id has not been bound yet. Its agentId is stored on the
                // plan, and the binding request data is fetched by agent or, when the plan names a
                // membership, by membership id.
                if(TextUtils.isEmpty(memberDto.id)) {
                    RecyclerView planList = planConfigDialog.findViewById(R.id.planList);
                    PricingPlanDto plan = ((CartPlanAdapter)planList.getAdapter()).getData().get(bindingPlanIndex).pricingPlanDto;
                    plan.agentId = memberDto.agentId;
                    if(TextUtils.isEmpty(plan.membershipCheckId)) {
                        bindingViewModel.getMemberBindingRequestDataByAgent(memberDto.agentId);
                    }
                    else {
                        bindingViewModel.getMemberBindingRequestDataByMember(plan.membershipCheckId);
                    }
                }
                else if(memberDto.isDisabled) {
                    // A disabled member is refused with the member message template, filled with a
                    // fixed number.
                    showConfirmDialog(
                            null,
                            String.format(
                                    getResources().getString(R.string.member_binding_not_valid_member),
                                    1533
                            )
                    );
                }
                else if (OpenArtsUtil.getInstance().isStart(now.toDate(), memberDto.startDateTime)
                        && !OpenArtsUtil.getInstance().isExpired(now.toDate(), memberDto.endDateTime)) {
                    // A member whose period has started and not yet ended makes the plan verified;
                    // the plan is applied and the sheet closed. Any other member gets the same
                    // template with another fixed number.
                    RecyclerView planList = planConfigDialog.findViewById(R.id.planList);
                    PricingPlanDto plan = ((CartPlanAdapter)planList.getAdapter()).getData().get(bindingPlanIndex).pricingPlanDto;
                    plan.verified = true;
                    plan.showVerifyUI = false;
                    planList.getAdapter().notifyDataSetChanged();
                    viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(plan.id, null, null));
                    planConfigDialog.dismiss();
                } else {
                    showConfirmDialog(
                            null,
                            String.format(
                                    getResources().getString(R.string.member_binding_not_valid_member),
                                    1534)
                    );
                }
                viewModel.resetMember();
            }
        });

        /* Show policy content */
        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Null means there is nothing to show. The url is reset after it has been handed
                // to CartHtmlObserver, so each url is used once.
                if (url == null)
                    return;
                // The page body is consumed only while the fragment is attached. CartHtmlObserver
                // opens the dialog once the content is loaded, so it is never shown blank.
                if (isAdded()) {
                    new CartHtmlObserver(CartFragment.this).onChanged(url);
                    viewModel.resetPolicyUrl();
                }
            }
        });

        /* Observe data status */
        checkoutViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                // Checkout statuses only drive the busy mask, the maintenance dialog and the
                // server-error retry; the checkout list itself arrives through its own live data.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        checkoutViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getCartInfoWithECoupon();
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });

        /* Checkout error dialog observer */
        checkoutViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                // For checkout errors, Unauthorized and CartItemRequired are ignored. A
                // no-internet error shows only when no confirm dialog is already open, and
                // unlisted codes get the default message. The error is cleared after handling.
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message)
                                );
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ShoppingCartTypeIsSingleProgramError:
                            showConfirmDialog(
                                    getResources().getString(R.string.common_error),
                                    getResources().getString(R.string.cart_add_item_fail_message_separate_checkout_already_in_cart),
                                    view -> {
                                        closeConfirmDialog();
                                        getCartInfoWithECoupon();
                                    }
                            );
                            // The single-program error dialog cannot be cancelled, so the user
                            // must press confirm, which refreshes the cart.
                            setConfirmDialogCancelable(false);
                            break;
                        case ServerErrorCode.CartItemRequired:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    checkoutViewModel.clearErrorMessage();
                }
            }
        });

        /* Go to checkout when the checkout list is ready */
        checkoutViewModel.getCheckoutListLiveData().observe(this, new Observer<CheckoutListDto>() {
            @Override
            public void onChanged(CheckoutListDto checkoutListDto) {
                // Once the checkout list is ready, the Firestore config collection is read before
                // moving to checkout.
                if (checkoutListDto == null) {
                    return;
                }
                FirebaseFirestore.getInstance()
                        .collection("config")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful()) {
                                    for (com.google.firebase.firestore.QueryDocumentSnapshot queryDocumentSnapshot : task.getResult()) {
                                        if(queryDocumentSnapshot.getId().equals("pointMission")) {
                                            Log.d(TAG, "onComplete: 1233 " + queryDocumentSnapshot.getData().get("enable"));
                                            // Navigation runs only inside the branch for the
                                            // document with id pointMission, and only when the
                                            // fragment is attached and still on the cart
                                            // destination.
                                            if(CartFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.cartFragment) {
                                                // Checkout receives the list, the current coupon
                                                // mapping, the promotion from this fragment's
                                                // arguments, the art-fun availability value and the
                                                // two art-fun flags read from Firestore.
                                                CheckoutFragmentArgs.Builder builder = new CheckoutFragmentArgs.Builder(
                                                        checkoutListDto,
                                                        new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping()),
                                                        CartFragmentArgs.fromBundle(getArguments()).getPromotion(),
                                                        viewModel.getArtFunAvailableLiveData().getValue() == null ? null : viewModel.getArtFunAvailableLiveData().getValue(),
                                                        artFunStudentEnable,
                                                        oldArtFunEnable
                                                );
                                                CheckoutFragmentArgs args = builder.build();
                                                // The checkout view model is reset before leaving,
                                                // so its checkout list is not delivered again when
                                                // the cart screen becomes active.
                                                checkoutViewModel.reset();
                                                // The begin-checkout event, with the total price, is
                                                // logged only when the cart has an events list.
                                                if(mainViewModel.getCartInfoLiveData().getValue() != null && mainViewModel.getCartInfoLiveData().getValue().events != null) {
                                                    mainViewModel.logBeginCheckout(mainViewModel.getCartInfoLiveData().getValue().events, mainViewModel.getCartInfoLiveData().getValue().totalPrice);
                                                }
                                                getNavController().navigate(R.id.action_cartFragment_to_checkoutFragment, args.toBundle());
                                            }
                                        }
                                    }
                                } else {
                                    task.getException();
                                }
                            }
                        });

            }
        });

        /* Observe data status */
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                // A cart-info failure collapses the expired section back to its open button.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_GET_CART_INFO_FAIL:
                        binding.expiredList.setVisibility(View.GONE);
                        binding.openDeprecateList.setVisibility(View.VISIBLE);
                        binding.clearDeprecateListButton.setVisibility(View.GONE);
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getCartInfoWithECoupon();
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                    default:
                        break;
                }
            }
        });

        /* Shopping cart get intro error dialog observer */
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message)
                                );
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            // An incomplete profile shows the server message as a toast and opens
                            // member attribute sign-up, but only when safeToNavigation allows it
                            // from the cart destination.
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.cartFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder(
                                        "",
                                        "",
                                        ""
                                ).build();
                                getNavController().navigate(R.id.action_cartFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        case ServerErrorCode.CheckoutEcouponError:
                        case ServerErrorCode.CheckoutEcouponNotInUsedPeriodOfTime:
                            // E-coupon checkout errors show the invalid e-coupon message only when
                            // the cart has a non-empty events list.
                            if(mainViewModel.getCartInfoLiveData().getValue() == null
                                    || mainViewModel.getCartInfoLiveData().getValue().events == null
                                    || mainViewModel.getCartInfoLiveData().getValue().events.isEmpty())
                                return;
                            showConfirmDialog(
                                    null,
                                    getResources().getString(R.string.checkout_error_invalid_ecoupon)
                            );
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    mainViewModel.clearErrorMessage();
                }
            }
        });

        /* Get plan list successfully observer */
        viewModel.getCartItemPlansLiveData().observe(this, new Observer<List<PricingPlanDto>>() {
            @Override
            public void onChanged(List<PricingPlanDto> pricingPlanDtos) {
                // Answer to getCartItemPlans. The sheet opens only when the ticket's current plan
                // is among the plans. That plan alone is marked selected, and the plans become
                // rows built with isPackage and currentTicketCount. For example, with plans A, B
                // and C and the ticket on B, B is selected; if the ticket's plan is missing,
                // nothing is shown.
                if (pricingPlanDtos == null)
                    return;
                int indexOfSelected = -1;
                for (BaseIdDto planDto : pricingPlanDtos) {
                    if (planDto.id.equals(ticketToChangePlan.pricePlanId)) {
                        indexOfSelected = pricingPlanDtos.indexOf(planDto);
                    }
                }
                if (indexOfSelected != -1) {
                    for (PricingPlanDto planDto : pricingPlanDtos) {
                        planDto.selected = false;
                    }
                    pricingPlanDtos.get(indexOfSelected).selected = true;

                    RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
                    ((CartPlanAdapter)planList.getAdapter()).setNewData(
                            viewModel.plansToMultiplePlanItems(pricingPlanDtos, isPackage, null, currentTicketCount)
                    );
                    planList.getAdapter().notifyDataSetChanged();
                    planConfigDialog.show();
                }
            }
        });

        /* Cart error dialog observer */
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                // Cart errors map server codes to add-to-cart failure messages. Unauthorized is
                // ignored, and unlisted codes show the server message when there is one. The error
                // is cleared after any error with a code.
                dismissBusyMask();
                if (errorData == null)
                    return;
                if (errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            // A not-found error from the refund-deadline lookup gets the re-add
                            // failure message, with its button relabelled confirm; other not-found
                            // errors get the item-not-found message.
                            if (errorData.getDataStatus() == DataStatus.DATA_STATUS_GET_TICKET_REFUND_DEADLINE_FAIL) {
                                showConfirmDialog(
                                        getResources().getString(R.string.add_cart_fail_title),
                                        getResources().getString(R.string.add_cart_readd_fail_message)
                                );
                                setConfirmText(getResources().getString(R.string.common_confirm));
                            } else {
                                showConfirmDialog(
                                        getResources().getString(R.string.add_cart_fail_title),
                                        getResources().getString(R.string.common_error_item_not_found)
                                );
                            }
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.cartFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder(
                                        "",
                                        "",
                                        ""
                                ).build();
                                getNavController().navigate(R.id.action_cartFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        case ServerErrorCode.CartItemIsCheckout:
                            // This code shows a fixed literal message rather than a string
                            // resource.
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    "購物車正在進行結帳"
                            );
                            break;
                        case ServerErrorCode.PurchaseLimitLabellsNotMultipleEvents:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_can_not_cross_event)
                            );
                            break;
                        case ServerErrorCode.WheelchairSeatQuantityError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_wheel_chair_accompany_seat_amount_exceed)
                            );
                            break;
                        case ServerErrorCode.ShoppingCartTypeIsSingleProgramError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.cart_add_item_fail_message_separate_checkout)
                            );
                            break;
                        case ServerErrorCode.FriendlySeatQuantityError:
                            // Codes whose text comes from the server show nothing when that
                            // message is empty.
                            if (errorData.getErrorMessageDto() != null && !TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showConfirmDialog(
                                        getResources().getString(R.string.add_cart_fail_title),
                                        errorData.getErrorMessageDto().message
                                );
                            }
                            break;
                        case ServerErrorCode.AutoSeatingCartItemSoldOutOrOtherError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_section_soldout_error)
                            );
                            break;
                        case ServerErrorCode.CartItemSoldOut:
                            // Sold-out is reported only when the failure came from re-adding an
                            // expired item.
                            if (errorData.getDataStatus() == DataStatus.DATA_STATUS_RE_ADD_TO_CART_FAIL) {
                                showConfirmDialog(
                                        getResources().getString(R.string.add_cart_fail_title),
                                        getResources().getString(R.string.purchase_ticket_sold_out_dialog_message)
                                );
                            }
                            break;
                        case ServerErrorCode.ProgramIsNotPublicError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.add_cart_fail_program_not_public)
                            );
                            break;
                        case ServerErrorCode.EventIsNotPublicError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.cart_add_ticket_fail_event_not_start_yet)
                            );
                            break;
                        case ServerErrorCode.EventOnlineTimeError:
                        case ServerErrorCode.EventEndTimeError:
                        case ServerErrorCode.PricePlanIsNotPublicError:
                        case ServerErrorCode.EventStatusNotNormalError:
                            if (errorData.getErrorMessageDto() != null && !TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showConfirmDialog(
                                        getResources().getString(R.string.add_cart_fail_title),
                                        errorData.getErrorMessageDto().message
                                );
                            }
                            break;
                        case ServerErrorCode.PricePlanOnSaleTimeError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.add_cart_fail_not_sale_duration)
                            );
                            break;
                        case ServerErrorCode.ProgramQuantityLimitError:
                        case ServerErrorCode.EventQuantityLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_exceed_limit_quantity)
                            );
                            break;
                        case ServerErrorCode.ProgramTimeLimitError:
                        case ServerErrorCode.EventTimeLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_exceed_limit_times)
                            );
                            break;
                        // Plan limit errors fill their message templates with a fixed number each.
                        case ServerErrorCode.PricePlanQuantityLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    String.format(
                                            mContext.getResources().getString(R.string.purchase_add_cart_fail_exceed_limit_quantity),
                                            1513)
                            );
                            break;
                        case ServerErrorCode.PricePlanTimeLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    String.format(
                                            getResources().getString(R.string.purchase_add_cart_fail_exceed_limit_times),
                                            1514)
                            );
                            break;
                        case ServerErrorCode.QuantityMinimumPurchaseAmountError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_lower_than_minimum_quantity)
                            );
                            break;
                        case ServerErrorCode.QuantityIsMultiplePurchaseAmountError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_amount_multiple_not_valid)
                            );
                            break;
                        case ServerErrorCode.CouponCodeNotPassedError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.puchase_cooupon_verify_fail)
                            );
                            break;
                        case ServerErrorCode.CouponCodeQuantityLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_exceed_coupon_quantity_limit)
                            );
                            break;
                        case ServerErrorCode.CouponCodeTimeLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_exceed_coupon_usage_limit)
                            );
                            break;
                        case ServerErrorCode.DifferentCreditCardCouponInCart:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_differnt_credit_card_discount)
                            );
                            break;
                        case ServerErrorCode.SingleCartQuantityLimitError:
                        case ServerErrorCode.SectionQuantityLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_exceed_system_valid_amount)
                            );
                            break;
                        // Membership coupon errors use the member message template, each with its
                        // own fixed number.
                        case ServerErrorCode.CouponMembershipIsNotFound:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1532
                                    )
                            );
                            break;
                        case ServerErrorCode.CouponMembershipIsDisabled:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1533
                                    )
                            );
                            break;
                        case ServerErrorCode.CouponMembershipInvalidDuration:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1534
                                    )
                            );
                            break;
                        case ServerErrorCode.CouponMembershipQuantityLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    String.format(
                                            getResources().getString(R.string.purchase_add_cart_fail_exceed_limit_quantity),
                                            1535)
                            );
                            break;
                        case ServerErrorCode.CouponMembershipTimeLimitError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    String.format(
                                            getResources().getString(R.string.purchase_add_cart_fail_exceed_limit_times),
                                            1536)
                            );
                            break;
                        case ServerErrorCode.CartItemIsDifferentWithServerError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.checkout_cart_item_is_different_with_server_error)
                            );
                            break;
                        case ServerErrorCode.CouponCounterError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.checkout_coupon_count_error)
                            );
                            break;
                        case ServerErrorCode.CheckoutInvalidMember:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_add_seat_fail_not_valid_member)
                            );
                            break;
                        case ServerErrorCode.InvalidCartItemError:
                            showConfirmDialog(
                                    getResources().getString(R.string.add_cart_fail_title),
                                    getResources().getString(R.string.purchase_ticket_sold_out_dialog_message)
                            );
                            break;
                        default:
                            if (errorData.getErrorMessageDto() != null && !TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_notice_title),
                                        errorData.getErrorMessageDto().message
                                );
                            } else {
                                showDefaultErrorMessage();
                            }
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });

        /* Observe data status */
        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        bindingViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmDialog();
                                        getCartInfoWithECoupon();
                                    }
                                }
                        );
                        break;
                    // The binding for the row at bindingPlanIndex succeeded. The plan is marked
                    // verified, applied to the ticket and the sheet closed, and the status is
                    // reset so the success is not delivered again.
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
                        PricingPlanDto plan = ((CartPlanAdapter) planList.getAdapter()).getData().get(bindingPlanIndex).pricingPlanDto;
                        plan.verified = true;
                        plan.showVerifyUI = false;
                        planList.getAdapter().notifyDataSetChanged();
                        viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(plan.id, null, null));
                        planConfigDialog.dismiss();
                        bindingViewModel.resetDataStatus();
                        break;
                    default:
                        break;
                }
            }
        });

        /* Member binding error dialog observer */
        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                // Binding errors show the member message template with a fixed number per code, a
                // wrong-level message, or the default message. The error is cleared afterwards.
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message)
                                );
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            showConfirmDialog(
                                    null,
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1007
                                    )
                            );
                            break;
                        case ServerErrorCode.MemberbindingAgentIsDisabled:
                            showConfirmDialog(
                                    null,
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1701
                                    )
                            );
                            break;
                        case ServerErrorCode.MemberbindingConsumerIsBound:
                            showConfirmDialog(
                                    null,
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1702
                                    )
                            );
                            break;
                        case ServerErrorCode.MemberbindingMembershipIsUsedByOthers:
                            showConfirmDialog(
                                    null,
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1703
                                    )
                            );
                            break;
                        case ServerErrorCode.MemberbindingBindingFailed:
                            showConfirmDialog(
                                    null,
                                    String.format(
                                            getResources().getString(R.string.member_binding_not_valid_member),
                                            1704
                                    )
                            );
                            break;
                        case ServerErrorCode.WrongMembershipLevel:
                            showConfirmDialog(
                                    null,
                                    getResources().getString(R.string.member_binding_fail_wrong_level_message)
                            );
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    bindingViewModel.clearErrorMessage();
                }
            }
        });

        /* Observe member binding request data */
        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                // Answer to the binding request lookup. The row at bindingPlanIndex gets the
                // membership description, two input hints and the privacy policy url, and shows
                // its inputs; submitting them reaches one of the binding methods below.
                if (memberBindingRequestDataDto == null)
                    return;
                RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
                PricingPlanDto plan = ((CartPlanAdapter) planList.getAdapter()).getData().get(bindingPlanIndex).pricingPlanDto;
                plan.description = memberBindingRequestDataDto.description;
                plan.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                plan.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                plan.showVerifyUI = true;
                plan.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
                planList.getAdapter().notifyDataSetChanged();
                bindingViewModel.resetMemberBindingRequestData();
            }
        });

        /* Observe cart info */
        mainViewModel.getCartInfoLiveData().observe(this, new Observer<CartDto>() {
            @Override
            public void onChanged(CartDto cartDto) {
                // Every cart update, including each answer to getCartInfoWithECoupon, rebuilds the
                // screen through setCartList.
                if (cartDto == null) {
                    return;
                }
                setCartList(cartDto);
            }
        });

        /* Observe expiredd info */
        mainViewModel.getCartExpiredInfoListLiveData().observe(this, new Observer<List<CartEventDto>>() {
            @Override
            public void onChanged(List<CartEventDto> cartEventDtos) {
                // Answer to getCartExpiredInfo; a new adapter is built for each update.
                if (cartEventDtos == null)
                    return;
                // Once the expired list has loaded, it shows in place of its open button. The
                // clear button shows only when the list is not empty.
                binding.expiredList.setVisibility(View.VISIBLE);
                binding.openDeprecateList.setVisibility(View.GONE);
                binding.clearDeprecateListButton.setVisibility(cartEventDtos.size() > 0 ? View.VISIBLE : View.GONE);
                CartExpiredEventAdapter adapter = getExpiredCartEventAdapter();
                adapter.setNewData(cartEventDtos);
                adapter.setEmptyView(View.inflate(mContext, R.layout.cart_expired_list_empty_view, null));
                adapter.notifyDataSetChanged();
                binding.expiredList.setAdapter(adapter);
            }
        });

        /* Observe data status */
        couponViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        couponViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getCartInfoWithECoupon();
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });

        /* Coupon error dialog observer */
        couponViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message)
                                );
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    couponViewModel.clearErrorMessage();
                }
            }
        });

        /* Get coupon rule successfully observer */
        couponViewModel.getCouponRuleLiveData().observe(this, new Observer<CouponRuleDto>() {
            @Override
            public void onChanged(CouponRuleDto couponRuleDto) {
                // Answer to getCouponRuleById after a rule link tap. The rule is reset and the
                // e-coupon sheet dismissed before the rule page opens with couponToOpen.
                // couponToOpen stays set, so onResume reopens the sheet on return.
                if (couponRuleDto == null)
                    return;
                if (CartFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.cartFragment) {
                    CouponRuleFragmentArgs args = new CouponRuleFragmentArgs.Builder(couponRuleDto, couponToOpen).build();
                    couponViewModel.resetCouponRule();
                    eCouponConfigDialogView.findViewById(R.id.confirmButton).setVisibility(View.GONE);
                    eCouponConfigDialog.dismiss();
                    getNavController().navigate(R.id.action_cartFragment_to_couponRuleFragment, args.toBundle());
                }
            }
        });

        /* Observe data status */
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getCartInfoWithECoupon();
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });
        /* Collect error dialog observer */
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message)
                                );
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    collectViewModel.clearErrorMessage();
                }
            }
        });

        /* Observe is collected action */
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                // Answer to checkIsCollected. Navigation to the program page needs the program
                // value from the program view model and a visible, attached fragment on the cart
                // destination.
                if (isCollected == null)
                    return;
                ProgramDto programDto = programViewModel.getProgramLiveData().getValue();
                if (programDto == null)
                    return;
                if (CartFragment.this.isVisible() && CartFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.cartFragment) {
                    ProgramFragmentArgs args = new ProgramFragmentArgs.Builder(false, isCollected, programDto, null, null, null).build();
                    // The collect, add-cart result and program values are reset before leaving, so
                    // none of them fires again when the cart screen comes back.
                    collectViewModel.reset();
                    programViewModel.resetAddCartResult();
                    dismissBusyMask();
                    programViewModel.resetProgram();
                    getNavController().navigate(R.id.action_cartFragment_to_programFragment, args.toBundle());
                }
            }
        });

        /* Observe data status */
        programViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        programViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getCartInfoWithECoupon();
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        break;
                }
            }
        });
        /* Get program dialog observer */
        programViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message)
                                );
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    programViewModel.clearErrorMessage();
                }
            }
        });

        /* Observe program to check its collected state */
        programViewModel.getProgramLiveData().observe(this, new Observer<ProgramDto>() {
            @Override
            public void onChanged(ProgramDto programDto) {
                // Each program value that arrives, whether from a live or an expired item's
                // program link, starts the collected-state check.
                if (programDto == null)
                    return;
                collectViewModel.checkIsCollected(programDto.id, "program");
            }
        });

        /* Observe data status */
        authViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                // For auth statuses, a server error only informs the user and offers no retry.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        authViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message)
                        );
                        break;
                    // A disability verification succeeded for the row at disabilityAuthPlanIndex.
                    // The success popup shows and is hidden when OpenArtsUtil's countdown
                    // completes. Meanwhile the plan goes on to a coupon check or a membership or
                    // agent lookup, or is applied directly, as in the disability-info observer.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
                        PricingPlanDto plan = ((CartPlanAdapter) planList.getAdapter()).getData().get(disabilityAuthPlanIndex).pricingPlanDto;
                        successPopupFragment.setMessage(SuccessPopupFragment.State.DISABILITY_BINDING_SUCCESS);
                        FragmentTransaction transaction = CartFragment.this.getChildFragmentManager().beginTransaction();
                        transaction.show(successPopupFragment);
                        transaction.commit();
                        OpenArtsUtil.getInstance().countdown(1L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Kept so onDestroyView can dispose the countdown; a disposed
                                // countdown never completes, so the popup hide does not run after
                                // the view is gone.
                                countDownTimer = d;
                            }
                            @Override
                            public void onNext(Long aLong) {

                            }
                            @Override
                            public void onError(Throwable e) {

                            }
                            @Override
                            public void onComplete() {
                                FragmentTransaction transaction = CartFragment.this.getChildFragmentManager().beginTransaction();
                                transaction.hide(successPopupFragment);
                                transaction.commit();
                            }
                        });
                        // The ids are checked in the order coupon, membership, agent, and the
                        // first non-empty one decides the next step.
                        if (!TextUtils.isEmpty(plan.couponCheckId)) {
                            // coupon plan item
                            ((CartPlanAdapter) planList.getAdapter()).getData().get(disabilityAuthPlanIndex).itemType = 2;
                            verifyCouponPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getCouponCheck(plan.couponCheckId);
                        } else if (!TextUtils.isEmpty(plan.membershipCheckId)) {
                            // member plan item
                            ((CartPlanAdapter) planList.getAdapter()).getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberById(plan.membershipCheckId);
                        } else if (!TextUtils.isEmpty(plan.agentCheckId)) {
                            ((CartPlanAdapter) planList.getAdapter()).getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByAgentId(plan.agentCheckId);
                        } else {
                            viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(plan.id, null, null));
                            planConfigDialog.dismiss();
                        }
                        // Reset so that this success is handled once.
                        authViewModel.resetDataStatus();
                        break;
                }
            }
        });

        /* Auth error dialog observer */
        authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                // Auth errors show the server message under the error title when there is one, and
                // the default message otherwise.
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message)
                                );
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            if(TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            }
                            else {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_error_dialog_title),
                                        errorData.getErrorMessageDto().message
                                );
                            }
                            break;
                    }
                    authViewModel.clearErrorMessage();
                }
            }
        });

        adapterDecoration = new OAPlusItemDecoration(
                0,
                0,
                0,
                OpenArtsUtil.getInstance().dpToPx(mContext, 20)
        );

        // Both sheets are created once here and then rebuilt by their own dismiss listeners.
        initPlanConfigDialog();
        initECouponConfigDialog();

        policyDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.policy_dialog, false)
                .build();
        policyDialog.getCustomView().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                policyDialog.dismiss();
            }
        });
    }

    /**
     * Gives CartHtmlObserver the policy dialog that it fills and shows.
     */
    static LoadingHelper getLoadingHelper(CartFragment fragment) {
        // Static factory that creates the inner helper for the given fragment, so the caller
        // reaches that fragment's policy dialog through it.
        return fragment.new LoadingHelper();
    }

    class LoadingHelper {
        MaterialDialog getDialog() {
            return policyDialog;
        }

        /**
         * Shows the policy dialog only when it exists and the base class's dialogSafeToClose check
         * passes for it.
         */
        void show() {
            if (policyDialog != null && dialogSafeToClose(policyDialog)) {
                policyDialog.show();
            }
        }
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected NavBarState getNavBarState() {
        // Reports the HIDE nav bar state to the base fragment for this screen.
        return NavBarState.HIDE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and adds the hidden success popup to its placeholder. Each list gets
        // a layout manager that never scrolls vertically, so the lists do not scroll on their own.
        binding = DataBindingUtil.inflate(inflater, R.layout.cart_frag, container, false);

        successPopupFragment = SuccessPopupFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.successPopupPlaceHolder, successPopupFragment);
        transaction.hide(successPopupFragment);
        transaction.commit();

        binding.eventList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.expiredList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.packageList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.productList.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The logo shows only while the shoppingCart text is empty.
        binding.shoppingCart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                binding.logo.setVisibility(editable.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        binding.backButton.setOnClickListener((v) -> {
            handleBackPressed();
        });
        binding.home.setOnClickListener((v) -> {
            // Continue-shopping resets the program view model, logs the action, clears the expired
            // list and pops back to the explore screen. If explore is not in the back stack, or
            // the fragment is detached, it switches the nav bar to browse instead.
            programViewModel.reset();
            viewModel.logContinueShopping();
            mainViewModel.clearShoppingCartExpiredInfo();
            if(!this.isAdded() || !getNavController().popBackStack(R.id.exploreFragment, false)) {
                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
            }
        });
        binding.checkoutButton.setOnClickListener((v) -> {
            // Checkout is blocked while a package is unfinished; the alert's button reads
            // understand.
            if(mainViewModel.hasNotFinishPackage()) {
                showConfirmDialog(
                        getResources().getString(R.string.cart_has_not_finish_alert_title),
                        getResources().getString(R.string.cart_has_not_finish_alert_message)
                );
                setConfirmText(getResources().getString(R.string.common_understand));
                return;
            }

            // Without a cart value, a generic error is shown.
            CartDto cartDto = mainViewModel.getCartInfoLiveData().getValue();
            if(cartDto == null) {
                showConfirmDialog(
                        getResources().getString(R.string.common_error_tilte),
                        getResources().getString(R.string.common_error_message)
                );
                return;
            }

            // Items with memberEcouponAvailable 2 need one used e-coupon per unit. A ticket of
            // quantity 3 with 2 used coupons stops checkout with the e-coupon-required dialog;
            // merchandise is checked the same way below.
            if(cartDto.events != null) {
                for(CartEventDto event : cartDto.events) {
                    for(CartTicketDto ticketDto : event.cartItems) {
                        if(ticketDto.memberEcouponAvailable != null && ticketDto.memberEcouponAvailable == 2 && ticketDto.usedEcoupons.size() != ticketDto.quantity) {
                            showConfirmDialog(
                                    getResources().getString(R.string.cart_ecoupon_require_dialog_title),
                                    getResources().getString(R.string.cart_ecoupon_require_dialog_message)
                            );
                            return;
                        }
                    }
                }
            }

            if(cartDto.merchandiseEvents != null) {
                for(CartEventDto event : cartDto.merchandiseEvents) {
                    for(CartTicketDto ticketDto : event.cartItems) {
                        if(ticketDto.memberEcouponAvailable != null && ticketDto.memberEcouponAvailable == 2 && ticketDto.usedEcoupons.size() != ticketDto.quantity) {
                            showConfirmDialog(
                                    getResources().getString(R.string.cart_ecoupon_require_dialog_title),
                                    getResources().getString(R.string.cart_ecoupon_require_dialog_message)
                            );
                            return;
                        }
                    }
                }
            }

            viewModel.logGoCheckout();
            // Reads the externalActivities collection. The artfunnext document decides whether
            // art-fun availability is checked before the checkout list is requested, and the
            // artfunnextMarcom and isMarcomVersion documents set the two flags passed on to
            // checkout. Checkout proceeds only from the artfunnext branch.
            FirebaseFirestore.getInstance()
                    .collection("externalActivities")
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (com.google.firebase.firestore.QueryDocumentSnapshot queryDocumentSnapshot : task.getResult()) {
                                    if (queryDocumentSnapshot.getId().equals("artfunnext")) {
                                        Log.d(TAG, "onComplete: 1233 " + queryDocumentSnapshot.getData().get("enable"));
                                        if ((boolean)queryDocumentSnapshot.getData().get("enable")) {
                                            // The availability check ends in its success status,
                                            // which then requests the checkout list.
                                            viewModel.checkArtFunAvailable(new EcouponMappingBodyDto(new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping()).mappingList));
                                        }
                                        else {
                                            checkoutViewModel.getCheckoutList(new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping()));
                                        }
                                    }
                                    else if (queryDocumentSnapshot.getId().equals("artfunnextMarcom")) {
                                        artFunStudentEnable = (boolean) queryDocumentSnapshot.getData().get("enable");
                                    }
                                    else if (queryDocumentSnapshot.getId().equals("isMarcomVersion")) {
                                        oldArtFunEnable = (boolean) queryDocumentSnapshot.getData().get("enable");
                                    }
                                }
                            } else {
                                task.getException();
                            }
                        }
                    });
        });
        binding.clearDeprecateListButton.setOnClickListener((v) -> {
            // Clearing ends in its success status, which reloads the expired list.
            viewModel.clearExpiredList();
        });
        binding.openDeprecateList.setOnClickListener((v) -> {
            // Loads the expired list; its observer then shows the list in place of this button.
            mainViewModel.getCartExpiredInfo();
        });
        // Fills the screen from the cart the main view model already holds; setCartList ignores
        // null.
        setCartList(mainViewModel.getCartInfoLiveData().getValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the popup countdown if it is still running. It also resets the cart view model,
        // the main error and the member value, so this fragment's observers do not handle those
        // shared values again.
        if(countDownTimer != null && !countDownTimer.isDisposed())
            countDownTimer.dispose();
        viewModel.reset();
        mainViewModel.clearErrorMessage();
        viewModel.resetMember();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the cart and restarts the countdown with the cart currently held.
        getCartInfoWithECoupon();
        startCountdown(mainViewModel.getCartInfoLiveData().getValue(), false, binding.shoppingCart);
        // On return from the coupon rule page, couponToOpen is cleared and the e-coupon sheet is
        // shown again.
        if(couponToOpen != null) {
            couponToOpen = null;
            eCouponConfigDialog.show();
        }
        // The sheet's lists are refilled from the latest cart e-coupons when a ticket has been
        // picked and the cart has e-coupons.
        RecyclerView availableList = eCouponConfigDialogView.findViewById(R.id.availableList);
        RecyclerView unavailableList = eCouponConfigDialogView.findViewById(R.id.unavailableList);
        if(availableList.getAdapter() != null && this.currentEcouponCartTicketDto != null && mainViewModel.getCartInfoLiveData().getValue() != null && mainViewModel.getCartInfoLiveData().getValue().ecoupons != null) {
            ((ECouponSelectAvailableAdapter) availableList.getAdapter()).setNewData(
                    viewModel.getECouponsByIdList(
                            mainViewModel.getCartInfoLiveData().getValue().ecoupons,
                            currentEcouponCartTicketDto.id,
                            currentEcouponCartTicketDto.availableEcouponIds,
                            new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping())
                    )
            );
        }
        if(unavailableList.getAdapter() != null && this.currentEcouponCartTicketDto != null && mainViewModel.getCartInfoLiveData().getValue() != null && mainViewModel.getCartInfoLiveData().getValue().ecoupons != null) {
            ((ECouponSelectUnavailableAdapter) unavailableList.getAdapter()).setNewData(
                    viewModel.getECouponsByIdList(
                            mainViewModel.getCartInfoLiveData().getValue().ecoupons,
                            currentEcouponCartTicketDto.id,
                            currentEcouponCartTicketDto.unavailableEcouponIds,
                            new ECouponMappingListDto(CoreSharedHelper.getInstance().getCouponMapping())
                    )
            );
        }
        if(availableList.getAdapter() != null && this.currentEcouponCartTicketDto != null && unavailableList.getAdapter() != null && this.currentEcouponCartTicketDto != null) {
            TabLayout tabLayout = eCouponConfigDialogView.findViewById(R.id.tabLayout);
            if(tabLayout.getTabCount() == 0)
                return;
            TabLayout.Tab availableTab = tabLayout.newTab();
            availableTab.setContentDescription(getResources().getString(R.string.ecoupon_list_title_available));
            availableTab.setText(String.format(getResources().getString(R.string.ecoupon_select_available),
                    ((ECouponSelectAvailableAdapter)availableList.getAdapter()).getData().size()));
            TabLayout.Tab unavailableTab = tabLayout.newTab();
            unavailableTab.setContentDescription(getResources().getString(R.string.ecoupon_unavailable));
            unavailableTab.setText(String.format(getResources().getString(R.string.ecoupon_select_unavailable),
                    ((ECouponSelectUnavailableAdapter)unavailableList.getAdapter()).getData().size()));

            tabLayout.addTab(availableTab);
            tabLayout.addTab(unavailableTab);
        }
        // Restores the expired section if it was loaded before, showing the clear button only when
        // the list has items.
        if(mainViewModel.getCartExpiredInfoListLiveData().getValue() != null) {
            CartExpiredEventAdapter adapter = getExpiredCartEventAdapter();
            adapter.setNewData(mainViewModel.getCartExpiredInfoListLiveData().getValue());
            adapter.setEmptyView(View.inflate(mContext, R.layout.cart_expired_list_empty_view, null));
            this.binding.expiredList.setAdapter(adapter);
            this.binding.expiredList.setVisibility(View.VISIBLE);
            this.binding.openDeprecateList.setVisibility(View.GONE);
            this.binding.clearDeprecateListButton.setVisibility(((CartExpiredEventAdapter) binding.expiredList.getAdapter()).getData().isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void handleBackPressed() {
        // Back clears the member, binding, collect and expired values and the busy mask, then pops
        // the back stack when attached.
        viewModel.resetMember();
        bindingViewModel.reset();
        collectViewModel.reset();
        mainViewModel.clearShoppingCartExpiredInfo();
        dismissBusyMask();
        if(isAdded()) {
            getNavController().popBackStack();
        }
    }

    @Override
    public void hideKeyboard(View view) {
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
    }

    @Override
    public void showPrivacyPolicy(String policyName) {
        // Asks for the policy page; the policy-url observer then shows it.
        viewModel.getPolicyHtml(policyName);
    }

    @Override
    public void showDisabilityAuthPolicy() {
        // Shows the disability policy notice with its button relabelled agree.
        showConfirmDialog(
                getResources().getString(R.string.disability_auth_policy_title),
                getResources().getString(R.string.disability_auth_notice_detail)
        );
        setConfirmText(getResources().getString(R.string.common_agree));
    }

    @Override
    public void bindingMembershipByMember(int planItemPosition, String firstCode, String secondCode, String firstKey) {
        // Records the row before requesting the binding, because the binding success status reads
        // bindingPlanIndex. firstCode is the first argument, while secondCode and firstKey go in
        // an AddBindDataDto.
        bindingPlanIndex = planItemPosition;
        bindingViewModel.addMemberBindingByMember(firstCode, new AddBindDataDto(secondCode, firstKey));
    }

    @Override
    public void bindingMembershipByAgent(int planItemPosition, String firstCode, String secondCode, String firstKey) {
        // Same as the member variant, but through the agent binding call.
        bindingPlanIndex = planItemPosition;
        bindingViewModel.addMemberBindingByAgent(firstCode, new AddBindDataDto(secondCode, firstKey));
    }

    @Override
    public void verifyCoupon(int planItemPosition, String firstCode, String secondCode) {
        // Stores the entered codes on the row's plan and keeps that plan in planToVerify for the
        // result observer. The codes are checked against the plan's couponCheckId.
        verifyCouponPlanIndex = planItemPosition;
        RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
        planToVerify = ((CartPlanAdapter)planList.getAdapter()).getData().get(verifyCouponPlanIndex).pricingPlanDto;
        planToVerify.couponVerifyDto = new CouponVerifyDto(firstCode, secondCode);
        viewModel.verifyCoupon(planToVerify.couponVerifyDto, planToVerify.couponCheckId);
    }

    @Override
    public void verifyDisabilityAuth(int planItemPosition, String firstValue, String secondValue) {
        // Records the row before verifying, because the verify success status reads
        // disabilityAuthPlanIndex.
        disabilityAuthPlanIndex = planItemPosition;
        authViewModel.verifyDisability(new VerifyAuthBodyDto(firstValue, secondValue));
    }

    @Override
    public void showTimeOutConfirm() {
        // The cart has timed out. It is cleared in the main view model, any open base dialog is
        // dismissed and a timeout notice is shown. Confirming refreshes the Cognito access token,
        // and on success the cart reloads and the notice closes. Cancelling refreshes the token
        // and reloads the cart. The other callbacks do nothing.
        mainViewModel.clearShoppingCart();
        if(dialog != null && dialogSafeToClose(dialog))
            dialog.dismiss();
        showConfirmDialog(
                getResources().getString(R.string.cart_timeout_title),
                getResources().getString(R.string.cart_timeout_message),
                view -> CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userName) {
                        getCartInfoWithECoupon();
                        closeConfirmDialog();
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
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).updateAccessToken(mContext)
        );
        setConfirmDialogCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userName) {
                        getCartInfoWithECoupon();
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
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).updateAccessToken(mContext);
            }
        });
        // The expired section is collapsed back to its open button.
        binding.expiredList.setVisibility(View.GONE);
        binding.openDeprecateList.setVisibility(View.VISIBLE);
        binding.clearDeprecateListButton.setVisibility(View.GONE);
    }

    private void initPlanConfigDialog() {
        // Creates a fresh plan sheet and content view. The dismiss listener calls this again, so
        // every dismiss leaves a new, empty sheet in the fields and drops the previous rows and
        // their verify state.
        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, R.layout.plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);
        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Rebuild the dialog so it starts fresh next time
                initPlanConfigDialog();
            }
        });

        planConfigDialogView.findViewById(R.id.closeButton).setOnClickListener((v) -> {
            planConfigDialog.dismiss();
        });
        RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
        // The fragment is the adapter's listener and receives the rows' verify, binding and policy
        // calls.
        CartPlanAdapter adapter = new CartPlanAdapter(Lists.newArrayList(), this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adp, View view, int position) {
                CartPlanAdapter adapter = (CartPlanAdapter) adp;
                PricingPlanDto pricingPlanDto = ((MultiplePlanItem) adapter.getData().get(position)).pricingPlanDto;
                // Taps on plans that are not available for sale are ignored.
                if(pricingPlanDto.getSaleState() != OpenArtsUtil.SaleState.AVAILABLE) {
                    return;
                }
                // Once an e-coupon ticket has been recorded, changing a plan makes the ticket
                // being changed the e-coupon ticket and drops its coupon mapping.
                if(currentEcouponCartTicketDto != null) {
                    currentEcouponCartTicketDto = ticketToChangePlan;
                    CoreSharedHelper.getInstance().removeCouponMapping(currentEcouponCartTicketDto.id);
                }
                // item types: 0 plain plan, 1 member, 2 coupon, 3 disability
                switch (((MultiplePlanItem) adapter.getData().get(position)).getItemType()) {
                    case 0:
                        // Plain plans are applied at once, with the plan's coupon codes if it has
                        // any.
                        viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(pricingPlanDto.id, pricingPlanDto.couponVerifyDto == null ? null : pricingPlanDto.couponVerifyDto.firstCode, pricingPlanDto.couponVerifyDto == null ? null : pricingPlanDto.couponVerifyDto.secondCode));
                        planConfigDialog.dismiss();
                        break;
                    case 2:
                        // A coupon plan the cart view model already holds verified codes for is
                        // applied with those codes; otherwise its coupon check is fetched for this
                        // row.
                        if (viewModel.getVerifiedCouponDto(pricingPlanDto.id) != null) {
                            viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(pricingPlanDto.id, viewModel.getVerifiedCouponDto(pricingPlanDto.id).firstCode, viewModel.getVerifiedCouponDto(pricingPlanDto.id).secondCode));
                            planConfigDialog.dismiss();
                        } else {
                            verifyCouponPlanIndex = position;
                            viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                        }
                        break;
                    case 1:
                        // A verified member plan is applied. Otherwise the member is looked up by
                        // agent id when the plan has one, and by membership id if not.
                        if (pricingPlanDto.verified) {
                            viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(pricingPlanDto.id, pricingPlanDto.couponVerifyDto == null ? null : pricingPlanDto.couponVerifyDto.firstCode, pricingPlanDto.couponVerifyDto == null ? null : pricingPlanDto.couponVerifyDto.secondCode));
                            planConfigDialog.dismiss();
                        } else {
                            bindingPlanIndex = position;
                            if(!TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                                viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                            }
                            else{
                                viewModel.getMemberById(pricingPlanDto.membershipCheckId);
                            }
                        }
                        break;
                    case 3:
                        // A verified disability plan is applied; otherwise the user's disability
                        // info is fetched for this row.
                        if (pricingPlanDto.verified) {
                            viewModel.updateItemPlan(ticketToChangePlan.id, new ChangeCartPlanDto(pricingPlanDto.id, pricingPlanDto.couponVerifyDto == null ? null : pricingPlanDto.couponVerifyDto.firstCode, pricingPlanDto.couponVerifyDto == null ? null : pricingPlanDto.couponVerifyDto.secondCode));
                            planConfigDialog.dismiss();
                        } else {
                            disabilityAuthInfoPlanIndex = position;
                            authViewModel.getUserDisabilityInfo();
                        }
                        break;
                }
            }
        });
        // The adapter is attached with a layout manager and the shared spacing decoration.
        planList.setAdapter(adapter);
        planList.setLayoutManager(new LinearLayoutManager(mContext));
        planList.addItemDecoration(adapterDecoration);
    }

    private void initECouponConfigDialog() {
        // Creates a fresh e-coupon sheet with empty adapters. Its dismiss listener calls this
        // again, so selections that were not confirmed are dropped on each dismiss.
        eCouponConfigDialog = new BottomSheetDialog(mContext);
        eCouponConfigDialogView = View.inflate(mContext, R.layout.ecoupon_select_view, null);
        eCouponConfigDialog.setContentView(eCouponConfigDialogView);
        eCouponConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Rebuild the dialog so it starts fresh next time
                initECouponConfigDialog();
            }
        });

        eCouponConfigDialogView.findViewById(R.id.closeButton).setOnClickListener((v) -> {
            eCouponConfigDialog.dismiss();
        });

        RecyclerView availableList = eCouponConfigDialogView.findViewById(R.id.availableList);
        RecyclerView unavailableList = eCouponConfigDialogView.findViewById(R.id.unavailableList);

        // Each list has an empty view with its own message.
        ECouponSelectAvailableAdapter availableAdapter = new ECouponSelectAvailableAdapter(Lists.newArrayList());
        availableAdapter.setEmptyView(getEmptyView(true));
        ECouponSelectUnavailableAdapter unavailableAdapter = new ECouponSelectUnavailableAdapter(Lists.newArrayList());
        unavailableAdapter.setEmptyView(getEmptyView(false));

        availableList.setLayoutManager(new LinearLayoutManager(mContext));
        unavailableList.setLayoutManager(new LinearLayoutManager(mContext));

        // Both lists get the same spacing, converted from dp.
        availableList.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 15),
                OpenArtsUtil.getInstance().dpToPx(mContext, 15),
                OpenArtsUtil.getInstance().dpToPx(mContext, 7),
                OpenArtsUtil.getInstance().dpToPx(mContext, 8)
        ));
        unavailableList.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 15),
                OpenArtsUtil.getInstance().dpToPx(mContext, 15),
                OpenArtsUtil.getInstance().dpToPx(mContext, 7),
                OpenArtsUtil.getInstance().dpToPx(mContext, 8)
        ));

        // A rule link in the list builds a CouponDto from the cart coupon's fields, always with
        // the AVAILABLE category and not disabled. It stores that as couponToOpen and requests the
        // rule by template id, and the rule observer then opens the rule page.
        availableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.rule) {
                    CartECouponDto cartECouponDto = ((ECouponSelectAvailableAdapter) adapter).getData().get(position);
                    CouponDto couponDto = new CouponDto();
                    couponDto.isDisabled = false;
                    couponDto.startDateTime = cartECouponDto.startDateTime;
                    couponDto.endDateTime = cartECouponDto.endDateTime;
                    couponDto.ecouponName = cartECouponDto.ecouponName;
                    couponDto.agentName = cartECouponDto.agentName;
                    couponDto.logoUrl = cartECouponDto.logoUrl;
                    couponDto.currentDiscount = cartECouponDto.currentDiscount;
                    couponDto.currentPrice = cartECouponDto.currentPrice;
                    couponDto.category = CouponDto.Category.AVAILABLE;

                    couponToOpen = couponDto;

                    couponViewModel.getCouponRuleById(cartECouponDto.templateId);
                }
            }
        });

        // Unavailable coupons open their rule the same way, with the same AVAILABLE category.
        unavailableAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.rule) {
                    CartECouponDto cartECouponDto = ((ECouponSelectUnavailableAdapter) adapter).getData().get(position);
                    CouponDto couponDto = new CouponDto();
                    couponDto.isDisabled = false;
                    couponDto.startDateTime = cartECouponDto.startDateTime;
                    couponDto.endDateTime = cartECouponDto.endDateTime;
                    couponDto.ecouponName = cartECouponDto.ecouponName;
                    couponDto.agentName = cartECouponDto.agentName;
                    couponDto.logoUrl = cartECouponDto.logoUrl;
                    couponDto.currentDiscount = cartECouponDto.currentDiscount;
                    couponDto.currentPrice = cartECouponDto.currentPrice;
                    couponDto.category = CouponDto.Category.AVAILABLE;

                    couponToOpen = couponDto;

                    couponViewModel.getCouponRuleById(cartECouponDto.templateId);
                }
            }
        });

        availableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection rules: occupied coupons cannot be tapped, and tapping a selected
                // coupon unselects it. For a ticket of quantity 1, the tapped coupon becomes the
                // only selection. For larger quantities, coupons are added until as many are
                // selected as the ticket's quantity.
                if(((CartECouponDto)availableAdapter.getData().get(position)).state == CartECouponDto.State.OCCUPIED)
                    return;
                if(currentEcouponCartTicketDto != null) {
                    if(((CartECouponDto)availableAdapter.getData().get(position)).state == CartECouponDto.State.SELECTED) {
                        ((CartECouponDto)availableAdapter.getData().get(position)).state = CartECouponDto.State.SELECTABLE;
                        availableAdapter.notifyDataSetChanged();
                    }
                    else if(currentEcouponCartTicketDto.quantity == 1) {
                        for(CartECouponDto couponDto : (List<CartECouponDto>)availableAdapter.getData()) {
                            if(availableAdapter.getData().indexOf(couponDto) == position) {
                                couponDto.state = CartECouponDto.State.SELECTED;
                            }
                            else {
                                couponDto.state = CartECouponDto.State.SELECTABLE;
                            }
                        }
                        availableAdapter.notifyDataSetChanged();
                    }
                    else {
                        // For quantity 3 with 3 already selected, a fourth tap shows the limit
                        // message filled with 3 and leaves the selection unchanged.
                        int selectedCount = 0;
                        for(CartECouponDto cartECouponDto : (List<CartECouponDto>)availableAdapter.getData()) {
                            if(cartECouponDto.state == CartECouponDto.State.SELECTED) {
                                selectedCount++;
                            }
                        }
                        if(selectedCount >= currentEcouponCartTicketDto.quantity) {
                            showConfirmDialog(
                                    null,
                                    String.format(
                                            getResources().getString(R.string.ecoupon_can_not_select_more_ecoupon_message),
                                            currentEcouponCartTicketDto.quantity
                                    )
                            );
                            setConfirmDialogCancelable(false);
                        }
                        else {
                            ((CartECouponDto)availableAdapter.getData().get(position)).state = CartECouponDto.State.SELECTED;
                            availableAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Every tap that reaches this point shows the confirm button.
                eCouponConfigDialogView.findViewById(R.id.confirmButton).setVisibility(View.VISIBLE);
            }
        });

        availableList.setAdapter(availableAdapter);
        unavailableList.setAdapter(unavailableAdapter);

        eCouponConfigDialogView.findViewById(R.id.confirmButton).setOnClickListener((v) -> {
            // Confirm collects the selected ids, then replaces the ids on the ticket's mapping
            // entries, or adds a new mapping when the ticket has none. An empty selection is saved
            // as an empty id list.
            List<String> ecouponIds = Lists.newArrayList();
            for(CartECouponDto cartECouponDto : (List<CartECouponDto>)availableAdapter.getData()) {
                if(cartECouponDto.state == CartECouponDto.State.SELECTED) {
                    ecouponIds.add(cartECouponDto.id);
                }
            }
            List<ECouponMappingDto> couponMappingList = CoreSharedHelper.getInstance().getCouponMapping();
            boolean hasMapping = false;
            for(ECouponMappingDto mappingDto : CoreSharedHelper.getInstance().getCouponMapping()) {
                if(mappingDto.cartItemId.equals(currentEcouponCartTicketDto.id)) {
                    mappingDto.ecouponIds = ecouponIds;
                    hasMapping = true;
                }
            }
            if(!hasMapping) {
                CoreSharedHelper.getInstance().addCouponMapping(new ECouponMappingDto(currentEcouponCartTicketDto.id, ecouponIds));
            }
            // The cart is refreshed with the new mapping before the sheet is closed and rebuilt.
            getCartInfoWithECoupon();
            eCouponConfigDialogView.findViewById(R.id.confirmButton).setVisibility(View.GONE);
            eCouponConfigDialog.dismiss();
        });

        TabLayout tabLayout = eCouponConfigDialogView.findViewById(R.id.tabLayout);
        // scrollable tab mode
        tabLayout.setTabMode(0);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.common_active, null));
        // Tab 0 shows the available list with its notice; tab 1 shows the unavailable list and
        // hides the notice.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0) {
                    availableList.setVisibility(View.VISIBLE);
                    unavailableList.setVisibility(View.GONE);
                    eCouponConfigDialogView.findViewById(R.id.notice).setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    availableList.setVisibility(View.GONE);
                    unavailableList.setVisibility(View.VISIBLE);
                    eCouponConfigDialogView.findViewById(R.id.notice).setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
