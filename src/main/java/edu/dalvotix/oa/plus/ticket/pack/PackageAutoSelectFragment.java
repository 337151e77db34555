/*
 * Drives the auto-select screen of a ticket package. It lists the sections of the current event,
 * lets the user pick prices and quantities in a bottom sheet, and sends those picks to the cart
 * through PackageViewModel. Shared state is split in two: activity-scoped view models hold the
 * program, venue, event, section and select mode, while fields here hold selectedPlans and the
 * *PlanIndex positions that tie each async coupon, binding or disability reply to a plan row. User
 * actions start requests, and the LiveData observers registered in initViewModel apply the replies
 * to the plan rows and dialogs, then reset the LiveData they handled. onCreate must run
 * initViewModel and initData before the dialogs are built, and cart actions first check the cached
 * sign-in, parking the items and opening the auth screen when there is none.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.text.TextUtils;
import com.google.common.base.Strings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.functions.Action;import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageAutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.program.AddCartFailAdapter;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Date;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.ToggleButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.SectionAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionListAdapter;
import java.util.Map;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import java.util.concurrent.TimeUnit;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import android.net.Uri;
import androidx.navigation.NavController;
import edu.dalvotix.oa.plus.ticket.GlideApp;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import androidx.recyclerview.widget.GridLayoutManager;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.program.CalendarEventAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import edu.dalvotix.oa.plus.ticket.program.MultipleCalendarItem;
import org.joda.time.DateTimeFieldType;


/**
 * Extends BaseCartFragment, whose inherited members supply mContext, the shared dialog field, the
 * confirm and busy-mask helpers, cart countdown and navigation checks used all through this class.
 */
public class PackageAutoSelectFragment extends BaseCartFragment {

    private final static String TAG = "PackageAutoSelectFragment";

    /**
     * Data-binding root for the layout, created in onCreateView; observers registered in onCreate
     * touch it only once LiveData starts delivering, which happens after the view exists because
     * delivery waits for the STARTED state.
     */
    private PackageAutoSelectFragBinding binding;
    private MainViewModel mainViewModel;
    /**
     * Activity-scoped package view model holding the current program, venue index, event index,
     * section and select mode; every fragment of the same activity gets this instance, which is
     * why this screen resets parts of it before leaving.
     */
    private PackageViewModel viewModel;
    private MemberViewModel memberViewModel;
    private AuthViewModel authViewModel;
    private BindingViewModel bindingViewModel;
    /**
     * Dialog built by initPolicyDialog; its confirm button does nothing but dismiss it.
     */
    private MaterialDialog policyDialog;
    private RecyclerView.ItemDecoration decoration = null;
    private boolean showPolicy = false;

    /**
     * Content view of eventConfigDialog, kept so the venue tags, month tabs, day grid and event
     * lists inside it can be looked up and refilled later.
     */
    private View eventConfigDialogView;
    /**
     * Bottom sheet for picking venue, month, day and event, built once from onCreate; it stays
     * null when no program was loaded at that point, since initEventConfigDialog returns early.
     */
    private BottomSheetDialog eventConfigDialog;
    /**
     * Bottom sheet with the price plans of the current section; its dismiss listener builds a new
     * sheet, view and planAdapter, so code must read them through the fields each time instead of
     * holding an old reference.
     */
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;
    /**
     * Adapter of the plan rows; the *PlanIndex fields are positions in its data list, and its
     * listener turns row actions into entries in selectedPlans or into async checks.
     */
    private PlanAdapter planAdapter;
    /**
     * Month grid adapter, replaced each time setEventCalendar runs; the day-selection callback
     * reads its current data to move the selection mark.
     */
    private EventCalendarAdapter eventCalendarAdapter;
    /**
     * Event selection passed in through the fragment arguments in onCreateView; it is forwarded
     * unchanged to the seat screen and to getEventListByDate when listing a day's events.
     */
    private PackageSelectEventDto currentProgramSelectEvent;

    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";

    /**
     * Row position in planAdapter of the plan whose member or agent lookup or binding is in
     * progress, -1 before any; the member, binding-status and binding-request observers use it to
     * find the row when the reply arrives.
     */
    private int bindingPlanIndex = -1;
    /**
     * Row position of the plan whose coupon hints or coupon verification are in flight, -1 before
     * any; the coupon-check and coupon-verify observers index planAdapter with it.
     */
    private int verifyCouponPlanIndex = -1;
    /**
     * Row position of the plan that asked for the user's disability record, -1 before any; the
     * disability-info observer continues that row's checks.
     */
    private int disabilityAuthInfoPlanIndex = -1;
    /**
     * Row position of the plan whose disability verification was sent, -1 before any; the
     * VERIFY_DISABILITY_SUCCESS status handler continues from it.
     */
    private int disabilityAuthPlanIndex = -1;
    /**
     * Chosen plans keyed first by section id, then by pricing plan id. Both levels are TreeMaps,
     * so the cart items built from it come out ordered by section id, then plan id, as strings. A
     * section key is dropped when its last plan is deselected, and updateConfigDialogPlanList
     * empties the whole map each time a section's plans are shown.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>();
    /**
     * Dialog listing the items the cart rejected; built once with an empty list and refilled by
     * the add-cart-result observer.
     */
    private MaterialDialog addCartFailDialog;

    /**
     * Groups thousands with commas and prints no decimals, so a total of 12500 is shown as
     * "$12,500" by updateSummary.
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");

    /**
     * Preview flag from the arguments; true hides both cart buttons in the plan sheet and is
     * passed to every call that filters valid events, sections and plans.
     */
    private boolean isPreview = false;
    /**
     * Set just before a member or agent binding request so the binding-success handler shows its
     * banner once for that request; both success and failure set it back to false.
     */
    private boolean showSuccessView = false;
    /**
     * Set together with the membership or agent id before the auth screen opens, when a member or
     * agent lookup found no cached session.
     */
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    /**
     * Position of the month tab last selected; setEventCalendar re-selects this tab after
     * refilling the grid, so the tab strip follows the month shown.
     */
    private int currentCalenderTabIndex = 0;
    /**
     * Valid events of the venue last chosen in the venue tags; selecting another month tab
     * rebuilds the calendar from this list.
     */
    private List<EventDto> tempEventList = Lists.newArrayList();
    /**
     * Day picked in the month grid; when a later month grid contains the same date,
     * setEventCalendar marks it again and re-lists that day's events.
     */
    private Calendar currentSelectCalendar = null;
    /**
     * Program shown on this screen, copied from the view model in initData and put back from
     * programBeforeToCart by initViewByPreloadData.
     */
    private ProgramDto currentProgram = null;
    /**
     * Program saved just before navigating to the cart; on return, if the view model no longer has
     * a program, initViewByPreloadData restores both from it and clears this field.
     */
    private ProgramDto programBeforeToCart = null;
    /**
     * Set before the auth screen opens when a disability-info request found no cached session.
     */
    private boolean disabilityAuthAfterSignIn = false;
    /**
     * Section ids for which the user chose not to see the notice again; a plain list, so the same
     * id may appear twice and lookups are linear.
     */
    private List<String> notShowNoticeSection = Lists.newArrayList();

    /**
     * Records or updates one plan choice. The presence checks use the view model's current section
     * id, while a new section entry is stored under sectionId; callers here pass that same id. If
     * the plan is already stored, only its quantity changes and the SelectedPlan passed in is
     * dropped: plan P stored with 2 and then sent with 3 keeps the first object, now holding 3.
     */
    private void addSelectedPlans(String sectionId, String key, int quantity, SelectedPlan selectedPlan){
        if (selectedPlans.keySet().contains(viewModel.getCurrentSection().id)) {
            if (selectedPlans.get(viewModel.getCurrentSection().id).keySet().contains(key)) {
                // section id已存在且此section plan id已存在，將數量更新塞入
                selectedPlans.get(viewModel.getCurrentSection().id).get(key).quantity = quantity;
            } else {
                // section id已存在但此section plan id無存在，新增key-selectedPlan
                selectedPlans.get(viewModel.getCurrentSection().id).put(key, selectedPlan);
            }
        } else {
            TreeMap<String, SelectedPlan> plan = new TreeMap<>();
            plan.put(key, selectedPlan);
            // section尚無任何部分購買的plan，則產生新的
            selectedPlans.put(sectionId, plan);
        }
    }

    /**
     * Cart request parked because no session was cached; its toCart flag records whether it came
     * from the add-to-cart button (false) or the direct purchase button (true).
     */
    private AddCartItems itemsToAddAfterSignIn = null;

    /**
     * Sends the items to the cart after checking the cached sign-in. With a session,
     * addItemsToCart runs with false; the package status observer then treats
     * ADD_PACKAGE_ITEMS_TO_CART_SUCCESS by resetting and going back. Without a session the items
     * are parked, the plan sheet closes and the auth screen opens; TLS and Cognito internal errors
     * show one generic failure dialog, and any other exception shows nothing.
     */
    private void addToCart(AddCartItems addItems) {
        CognitoServiceUtil.CognitoServiceUtilListener client = new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String TAG) {
               viewModel.addItemsToCart(
                       FirebaseAnalytics.getInstance(mContext),
                       addItems,
                       false);
            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    // The caller's AddCartItems object itself is stored and its toCart flag
                    // overwritten, so the caller sees the change as well.
                    itemsToAddAfterSignIn = addItems;
                    itemsToAddAfterSignIn.toCart = false;
                    // Dismissing the sheet runs its dismiss listener, which rebuilds the sheet and
                    // its adapter unless showPolicy is set; selectedPlans is not cleared by that
                    // rebuild.
                    planConfigDialog.dismiss();
                    // User not signIn
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                        AuthFragmentArgs args =
                                new AuthFragmentArgs.Builder(
                                        CoreSharedHelper.PROGRAM,
                                        CoreSharedHelper.PROGRAM,
                                        null).build();
                        getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                    }
                } else if (e instanceof SSLHandshakeException ||
                        e instanceof SSLProtocolException ||
                        e instanceof CognitoInternalErrorException) {
                    // Only one failure dialog at a time: a second error while one is showing is
                    // not stacked on top.
                    if (!isConfirmDialogShowing())
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                getResources().getString(ResourceIds.string.common_command_fail_message));
                }
            }

            @Override
            public void signOutSuccess() {
            }

            @Override
            public void signOutFail(Exception e) {
            }
        };
        // signInByCache only starts the check; the outcome arrives later through one of the
        // listener's callbacks.
        CognitoServiceUtil.newInstance(client).signInByCache(mContext);
    }

    /**
     * Same flow as addToCart, but addItemsToCart receives true and a parked request is marked
     * toCart true; the matching success status makes the observer open the cart screen instead of
     * going back.
     */
    private void directAddToCart(AddCartItems addItems) {
        CognitoServiceUtil.CognitoServiceUtilListener client = new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String TAG) {
                viewModel.addItemsToCart(
                        FirebaseAnalytics.getInstance(mContext),
                        addItems,
                        true);
            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    itemsToAddAfterSignIn = addItems;
                    itemsToAddAfterSignIn.toCart = true;
                    planConfigDialog.dismiss();
                    // User not signIn
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                        AuthFragmentArgs args =
                                new AuthFragmentArgs.Builder(
                                        CoreSharedHelper.PROGRAM,
                                        CoreSharedHelper.PROGRAM,
                                        null).build();
                        getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                    }
                } else if (e instanceof SSLHandshakeException ||
                        e instanceof SSLProtocolException ||
                        e instanceof CognitoInternalErrorException) {
                    if (!isConfirmDialogShowing())
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                getResources().getString(ResourceIds.string.common_command_fail_message));
                }
            }

            @Override
            public void signOutSuccess() {
            }

            @Override
            public void signOutFail(Exception e) {
            }
        };
        CognitoServiceUtil.newInstance(client).signInByCache(mContext);
    }
    /**
     * Builds the plan-row adapter and the listener that links each row action to this screen:
     * quantity changes, coupon checks, disability checks, member or agent binding and policy
     * pages. Actions that start an async request first store the row position in the matching
     * *PlanIndex field, because the reply arrives later in an observer that only has that index to
     * find the row.
     */
    private PlanAdapter getPlanAdapter(List<MultiplePlanItem> list) {
        return new PlanAdapter(list, new PlanAdapter.PlanAdapterListener() {
            @Override
            public void selectPlan(PricingPlanDto pricingPlan, int planIndex) {
                // planIndex carries the chosen quantity here, as it is passed on as
                // addSelectedPlans' quantity. Zero removes the plan, then the whole section entry
                // when nothing is left: section S with plans A and B becomes {S:{B}} after
                // deselecting A and {} after deselecting B.
                if (planIndex == 0) {
                    // 取消選取，把已選取的priceType移除，並且要確定選取項目剩0個的時候，把整個section刪掉
                    ((TreeMap) getSelectedPlans(PackageAutoSelectFragment.this).get(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id)).remove(pricingPlan.id);
                    if (((TreeMap) getSelectedPlans(PackageAutoSelectFragment.this).get(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id)).isEmpty()) {
                        getSelectedPlans(PackageAutoSelectFragment.this).remove(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id);
                    }
                } else {
                    // A coupon plan is recorded only when the view model holds a verified coupon
                    // for this section and plan, and the coupon's two codes are stored in the
                    // SelectedPlan so they reach the cart item; with no verified coupon the choice
                    // is not recorded, though the summary still refreshes.
                    if (!TextUtils.isEmpty(pricingPlan.couponCheckId)) {
                        // 有coupon在驗證成功後直接將選取票券加入
                        CouponVerifyDto couponVerifyDto = getViewModel(PackageAutoSelectFragment.this).getVerifiedCouponPlan(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, pricingPlan.id);
                        if (couponVerifyDto != null) {
                            PackageAutoSelectFragment.this.addSelectedPlans(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, pricingPlan.id, planIndex, new SelectedPlan(pricingPlan, planIndex, getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).id, getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, couponVerifyDto.firstCode, couponVerifyDto.secondCode));
                        }
                    } else {
                        // 無coupon的票券直接加入
                        PackageAutoSelectFragment.this.addSelectedPlans(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, pricingPlan.id, planIndex, new SelectedPlan(pricingPlan, planIndex, getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).id, getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, null, null));
                    }
                }
                // Runs after every add, update or removal so the sheet's count and total match
                // selectedPlans.
                PackageAutoSelectFragment.this.updateSummary();
            }

            @Override
            public void getVerifyCouponHint(int planIndex, String couponCheckId) {
                // The row is remembered before asking for the coupon hints, since the coupon-check
                // observer writes the hints into the row at this index.
                setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getViewModel(PackageAutoSelectFragment.this).getCouponCheck(couponCheckId);
            }

            @Override
            public void verifyCoupon(int planIndex, String firstValue, String secondValue, String membershipId) {
                setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, planIndex);
                // The coupon check id is taken from getValidPlans at the same index as the row, so
                // adapter rows and valid plans must be in the same order; the coupon-verify
                // observer handles the reply.
                getViewModel(PackageAutoSelectFragment.this).verifyCoupon(new CouponVerifyDto(firstValue, secondValue), getViewModel(PackageAutoSelectFragment.this).getCurrentSection().getValidPlans(getIsPreview(PackageAutoSelectFragment.this)).get(planIndex).couponCheckId, membershipId, getIsPreview(PackageAutoSelectFragment.this));
            }

            @Override
            public void hideKeyboard(View layout) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), layout);
            }

            @Override
            public void getDisabilityInfo(int planIndex) {
                // Stores the row, then checks the cached sign-in. With a session the auth view
                // model fetches the user's disability record for the disability-info observer;
                // without one the sheet closes, disabilityAuthAfterSignIn is set and the auth
                // screen opens with CoreSharedHelper.PACKAGE as both arguments.
                setDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String username) {
                        getAuthViewModel(PackageAutoSelectFragment.this).getUserDisabilityInfo();
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (e instanceof UserNotSignInException) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                setDisabilityAuthAfterSignIn(PackageAutoSelectFragment.this, true);
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException
                                || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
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

            @Override
            public void showDisabilityAuthPolicy(int planIndex) {
                // The confirm action ticks the policy checkbox of the row at planIndex, found
                // through the adapter by position, and closes the dialog; setConfirmText runs
                // after the dialog is shown to relabel its confirm button.
                showConfirmDialog(getResources().getString(ResourceIds.string.disability_auth_policy_title), getResources().getString(ResourceIds.string.disability_auth_notice_detail), v -> {
                    RecyclerView planList = getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    ((CheckBox) ((PlanAdapter) planList.getAdapter()).getViewByPosition(planList, planIndex, ResourceIds.id.policyCheck)).setChecked(true);
                    closeConfirmDialog();
                });
                setConfirmText(getResources().getString(ResourceIds.string.common_agree));
            }

            @Override
            public void showPrivacyPolicy(String url) {
                // Only requests the policy page; the policy URL observer shows the result and then
                // resets it.
                getViewModel(PackageAutoSelectFragment.this).getPolicyHtml(url);
            }

            @Override
            public void verifyDisabilityAuth(int planIndex, String firstValue, String secondValue) {
                // The auth view model's VERIFY_DISABILITY_SUCCESS status is handled later using
                // this stored index.
                setDisabilityAuthPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getAuthViewModel(PackageAutoSelectFragment.this).verifyDisability(new VerifyAuthBodyDto(firstValue, secondValue));
            }

            @Override
            public void getBindingHintByMembershipCheckId(int planIndex, String bindId) {
                // Stores the row, then looks up the member by membership id once a cached session
                // is confirmed; without a session the id is kept with memberAfterSignIn and the
                // auth screen opens.
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String username) {
                        getViewModel(PackageAutoSelectFragment.this).getMemberByMembershipId(bindId);
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (e instanceof UserNotSignInException) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                setMemberAfterSignIn(PackageAutoSelectFragment.this, true);
                                setMembershipIdAfterSignIn(PackageAutoSelectFragment.this, bindId);
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException
                                || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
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

            @Override
            public void getBindingHintByAgentCheckId(int planIndex, String bindId) {
                // Same as the membership path, but the lookup is by agent id and the id is kept in
                // agentIdAfterSignIn when sign-in is needed.
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String username) {
                        getViewModel(PackageAutoSelectFragment.this).getMemberByAgentId(bindId);
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (e instanceof UserNotSignInException) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                setMemberAfterSignIn(PackageAutoSelectFragment.this, true);
                                setAgentIdAfterSignIn(PackageAutoSelectFragment.this, bindId);
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException
                                || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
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

            @Override
            public void bindingMembershipByMember(int planIndex, String membershipId, String firstName, String lastName) {
                // The success flag is set before the request so the binding-success handler shows
                // its banner only for a binding started from this row.
                setShowSuccessView(PackageAutoSelectFragment.this, true);
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getBindingViewModel(PackageAutoSelectFragment.this).addMemberBindingByMember(membershipId, new AddBindDataDto(firstName, lastName));
            }

            @Override
            public void bindingMembershipByAgent(int planIndex, String membershipId, String firstName, String lastName) {
                setShowSuccessView(PackageAutoSelectFragment.this, true);
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getBindingViewModel(PackageAutoSelectFragment.this).addMemberBindingByAgent(membershipId, new AddBindDataDto(firstName, lastName));
            }
        }, 0);
    }

    /**
     * Maps the current mode to what the switch button does next: single auto-select opens the seat
     * screen, multi auto-select switches to multi seat, and multi seat switches back to multi
     * auto-select; any other value yields null, which leaves the button with no listener.
     */
    private View.OnClickListener getSwitchModeClickListener(PackageViewModel.PackageAutoSelectMode autoSelectMode) {
        switch (autoSelectMode) {
            case SINGLE_AUTO_SELECT:
                return v -> navigateToPackageSeat(v);
            case MULTI_AUTO_SELECT:
                return v -> setMultiSeatMode(v);
            case MULTI_SEAT:
                return v -> setMultiAutoSelectMode(v);
        }
        return null;
    }

    static int getDisabilityAuthPlanIndex(PackageAutoSelectFragment fragment) {
        return fragment.disabilityAuthPlanIndex;
    }

    static EventCalendarAdapter getEventCalendarAdapter(PackageAutoSelectFragment fragment) {
        return fragment.eventCalendarAdapter;
    }

    /**
     * Fetches the current time and hands it to checkSaleStarted, whose result reaches the
     * sale-started observer; a failure shows the default error message.
     */
    private void initAction() {
        OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(date -> checkSaleStarted(date), throwable -> showDefaultErrorMessage());
    }


    /**
     * Builds the rejected-items dialog once with an empty list; the add-cart-result observer fills
     * its adapter and shows it. The adapter captures currentProgram at build time, so initData
     * must have run first.
     */
    private void initAddCartFailDialog() {
        View dialog = View.inflate(mContext, ResourceIds.layout.opentix_fail_dialog, null);
        RecyclerView failList = dialog.findViewById(ResourceIds.id.failList);
        TextView comfirm = dialog.findViewById(ResourceIds.id.confirm);
        AddCartFailAdapter addCartFailAdapter = new AddCartFailAdapter(Lists.newArrayList(), currentProgram);
        failList.setLayoutManager(new LinearLayoutManager(mContext));
        failList.setAdapter(addCartFailAdapter);
        failList.setNestedScrollingEnabled(false);
        comfirm.setOnClickListener(v -> dismissAddCartFailDialog(v));

        addCartFailDialog = new MaterialDialog.Builder(mContext)
                .customView(dialog, false)
                .build();
    }

    /**
     * Reads isPreview from the arguments and copies the view model's program into currentProgram;
     * it runs from onCreate and again from initViewByPreloadData while currentProgram is null.
     */
    private void initData() {
        isPreview = PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getIsPreview();
        decoration = new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5));
        currentProgram = viewModel.getProgramLiveData().getValue();
    }

    /**
     * Builds the event sheet: venue tags, address toggle, a plain event list and, when the program
     * shows a calendar, month tabs with a day grid. Picking a venue refills the list and calendar;
     * picking an event either opens the seat screen, switches this screen's mode, or returns to
     * the package screen, depending on the event's seating flags. Returns early with no program,
     * leaving eventConfigDialog null.
     */
    private void initEventConfigDialog() {
        if (currentProgram == null) {
            return;
        }
        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, ResourceIds.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);
        eventConfigDialogView.findViewById(ResourceIds.id.closeButton)
                .setOnClickListener(clickedView -> dismissEventConfigDialog(clickedView));
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout)
                .setVisibility(currentProgram.showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.venueAddressLayout)
                .setOnClickListener(clickedView -> openVenueInMap(clickedView));
        EventAdapter eventAdapter;
        RecyclerView eventList = (RecyclerView) eventConfigDialogView.findViewById(ResourceIds.id.eventList);

        // With no current event venue the list starts empty, with department id -1 and no
        // electronic option.
        if(viewModel.getCurrentEventVenue() != null ){
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview),
                    viewModel.getProgramLiveData().getValue().departmentId, viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            eventAdapter = new EventAdapter(Lists.<EventDto>newArrayList(),
                    -1, false);
        }

        // An empty list hides both the list and its heading.
        if (eventAdapter.getData().isEmpty() ){
            eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
        }

        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Manual pick: set venue and event in the view model, then route by seating:
                // events with seatings stay on seat selection, others go back to the package
                // screen.
                if (view.getId() == ResourceIds.id.manualSelect) {
                    EventDto currentEvent = eventAdapter.getData().get(position);
                    // The loops keep going after a match, so if several venues list an event with
                    // this id, the last one sets the venue index.
                    for (EventVenueDto eventVenue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                        for (EventDto eventObj : eventVenue.getValidEvents(getIsPreview(PackageAutoSelectFragment.this))) {
                            if (eventObj.id.equals(currentEvent.id)) {
                                getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    // position is the row in this adapter, which holds the valid events of one
                    // venue, so it is used as the event index directly.
                    getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(PackageAutoSelectFragment.this).resetSection();
                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).showSeatings) {
                        getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        // An event with several parent seating charts stays on this screen in
                        // MULTI_SEAT mode; setUIMode runs before the view model is told, so the
                        // labels change even before the mode observer fires.
                        if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) {
                            PackageAutoSelectFragment.this.setUIData(getCurrentProgram(PackageAutoSelectFragment.this), getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)));
                            PackageAutoSelectFragment.this.setUIMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                            getViewModel(PackageAutoSelectFragment.this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
                        } else {
                            // A single-chart event updates the header text and then opens the seat
                            // screen with the package ids from the arguments.
                            getBinding(PackageAutoSelectFragment.this).venue.setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
                            getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance()
                                    .getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(),
                                            getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(), true, null));
                            // Sale-start and data status are cleared first so the seat screen
                            // starts without the values left from this screen.
                            getViewModel(PackageAutoSelectFragment.this).resetIsSaleStarted();
                            getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                            if (isAdded()
                                    && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(getIsPreview(PackageAutoSelectFragment.this),
                                        PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                                        PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(),
                                        PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                        getCurrentProgramSelectEvent(PackageAutoSelectFragment.this))
                                        .build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_packageSeatFragment,args.toBundle()
                                );
                            }
                        }
                    } else {
                        // Events without seatings go back to the package screen;
                        // openTicketConfigDialog is set on the shared view model before the pop,
                        // and reset clears coupon, member, section and plan state first.
                        getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        getViewModel(PackageAutoSelectFragment.this).openTicketConfigDialog = true;
                        PackageAutoSelectFragment.this.reset();
                        getViewModel(PackageAutoSelectFragment.this).resetSection();
                        getViewModel(PackageAutoSelectFragment.this).resetTicketTypeIndex();
                        if (isAdded()) {
                            getNavController().popBackStack(ResourceIds.id.packageFragment, false);
                        }
                    }
                } else if (view.getId() == ResourceIds.id.autoSelect) {
                    EventDto currentEvent = eventAdapter.getData().get(position);
                    for (EventVenueDto eventVenue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                        for (EventDto eventObj : eventVenue.getValidEvents(getIsPreview(PackageAutoSelectFragment.this))) {
                            if (eventObj.id.equals(currentEvent.id)) {
                                getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(PackageAutoSelectFragment.this).resetSection();
                    getViewModel(PackageAutoSelectFragment.this).setPackageAutoSelectMode((getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) ? PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT : PackageViewModel.PackageAutoSelectMode.SINGLE_AUTO_SELECT);
                    PackageAutoSelectFragment.this.setUIData(getCurrentProgram(PackageAutoSelectFragment.this), getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)));
                    getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
                } else if (view.getId() == ResourceIds.id.addToCalendar) {
                    // The event is taken by position from the valid events of the view model's
                    // current venue.
                    EventDto event = getCurrentProgram(PackageAutoSelectFragment.this)
                            .eventVenues.get(
                            getViewModel(PackageAutoSelectFragment.this).getCurrentVenueIndex()).getValidEvents(getIsPreview(PackageAutoSelectFragment.this)).get(
                            position
                    );
                    // Both begin and end time use the on-sale start value multiplied by 1000, so
                    // the calendar entry starts and ends at the same instant.
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_title), getCurrentProgram(PackageAutoSelectFragment.this).name));
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.onSaleStartDateTime.getTime() * 1000L);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.onSaleStartDateTime.getTime() * 1000L);
                    String url = "";
                    // Program and coupon departments map to the "program" path segment, product
                    // and voucher to "product"; any other department leaves it empty.
                    switch (getCurrentProgram(PackageAutoSelectFragment.this).departmentId) {
                        case ProgramDto.DEPARTMENT_PROGRAM:
                            url = "program";
                            break;
                        case ProgramDto.DEPARTMENT_PRODUCT:
                            url = "product";
                            break;
                        case ProgramDto.DEPARTMENT_COUPON:
                            url = "program";
                            break;
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            url = "product";
                            break;
                        default:
                            break;
                    }
                    // The description holds an HTML link built from the
                    // program_add_to_calendar_url format with a host, the path segment and the
                    // program id, with the program name as link text.
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\"" + String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_url),
                            "https://www.tickets.example", url, getCurrentProgram(PackageAutoSelectFragment.this).id) + "\">" +
                            getCurrentProgram(PackageAutoSelectFragment.this).name + "</a>.");
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(
                            mContext, intent, "");
                }
            }
        });

        eventList.setAdapter(eventAdapter);
        eventList.setLayoutManager(new LinearLayoutManager(mContext));
        // Any earlier decoration is removed first, because addItemDecoration adds on top of
        // existing ones and the spacing would double.
        if (eventList.getItemDecorationCount() != 0) {
            eventList.removeItemDecorationAt(0);
        }
        eventList.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        ));
        // Venue names are added in eventVenues order, so tag positions match venue indices, which
        // the initial selection below relies on.
        List<String> venueNames = Lists.newArrayList();
        if (currentProgram != null) {
            if (currentProgram.eventVenues != null) {
                for (EventVenueDto v : currentProgram.eventVenues) {
                    venueNames.add(v.venue.name);
                }
            }
        }
        TagGroup venueList = (TagGroup) eventConfigDialogView.findViewById(ResourceIds.id.venueList);
        ToggleButton venueAddress = (ToggleButton) eventConfigDialogView.findViewById(ResourceIds.id.venueAddress);
        // Venues are matched by name, so when two venues share a name the first one in eventVenues
        // is used.
        venueList.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                for (EventVenueDto v : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                    if (v.venue.name.equals(tagView.getText().toString())) {
                        // The address is city, area and address joined with no separator, placed
                        // into the program_venue_address format for the on, off and current text
                        // of the toggle.
                        venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                        venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                        venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                        break;
                    }
                }
                for (EventVenueDto v : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
                    if (v.venue.name.equals(tagView.getText().toString())) {
                        int venueIndex = getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(v);
                        // The chosen venue's events are kept so later month-tab changes can
                        // rebuild the calendar from them.
                        setTempEventList(PackageAutoSelectFragment.this, getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex).getValidEvents(getIsPreview(PackageAutoSelectFragment.this)));
                        if (getCurrentProgram(PackageAutoSelectFragment.this).showCalendar) {
                            PackageAutoSelectFragment.this.setMonthTag(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex));
                            // With month tabs present the calendar opens on the first month; with
                            // none the calendar block is hidden.
                            if (((TabLayout) getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarTabLayout)).getTabCount() > 0) {
                                PackageAutoSelectFragment.this.setEventCalendar(getViewModel(PackageAutoSelectFragment.this).getCalendar(((TabLayout) getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarTabLayout)).getTabAt(0).getText().toString()), getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex).getValidEvents(getIsPreview(PackageAutoSelectFragment.this)));
                                getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        // The plain list is replaced by the chosen venue's events, and both it and
                        // its heading are hidden if that list is empty.
                        eventAdapter.setNewData(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.get(venueIndex).getValidEvents(getIsPreview(PackageAutoSelectFragment.this)));
                        eventAdapter.notifyDataSetChanged();
                        if (eventAdapter.getData().isEmpty() ){
                            getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
                            getEventConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
        venueList.setTags(venueNames);
        // With a current venue, callOnClick runs the tag listener as if the user tapped that tag,
        // filling the address, list and calendar.
        if (viewModel.getCurrentVenueIndex() != -1) {
            venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            if (currentProgram != null) {
                if (currentProgram.eventVenues != null) {
                    for (EventVenueDto v : currentProgram.eventVenues) {
                        if (v.venue.name.equals(venueList.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                            venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), v.venue.city + v.venue.area + v.venue.address));
                            break;
                        }
                    }
                }
            }
            venueAddress.setContentDescription(mContext.getString(ResourceIds.string.description_open_map));
            // The day heading and day event list stay hidden until a day is chosen in the grid.
            eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
        }
        // When the program shows a calendar and the current venue has months, the tabs are built
        // and the grid opens on the first tab's month.
        if (currentProgram.showCalendar &&
                !viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
            setMonthTag(viewModel.getCurrentEventVenue());
            setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout)).getTabAt(0).getText().toString()),
                    viewModel.getCurrentEventVenue().getValidEvents(isPreview));
        }
        // These last calls set visibility from showCalendar alone, after the earlier empty-list
        // checks: the calendar block for calendar programs, the heading and plain list otherwise.
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout)
                .setVisibility(currentProgram.showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent)
                .setVisibility(currentProgram.showCalendar ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(ResourceIds.id.eventList)
                .setVisibility(currentProgram.showCalendar ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds a fresh plan sheet and an empty plan adapter; rows arrive later through
     * updateConfigDialogPlanList. Each dismissal calls this again, so every opening starts from a
     * new sheet, and observers that index planAdapter need the list filled for the current adapter
     * first.
     */
    private void initPlanConfigDialog() {
        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, R.layout.auto_plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);

        //若不是預覽狀態，才能新增到購物車
        planConfigDialog.findViewById(R.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        planConfigDialog.findViewById(R.id.directPurchase).setVisibility(isPreview ? View.GONE : View.VISIBLE);

        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //若政策頁有顯示，則不中斷處理流程
                if (isShowPolicy(PackageAutoSelectFragment.this)) {
                    return;
                }
                // Rebuilding from inside the dismiss listener replaces planConfigDialog,
                // planConfigDialogView and planAdapter; selectedPlans keeps its entries.
                PackageAutoSelectFragment.this.initPlanConfigDialog();

                // With no current section there are no plans whose verify state needs clearing.
                if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() == null) {
                    return;
                }
                //還原當前選擇的價位的顯示UI
                for (PricingPlanDto dto : getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                        .getValidPlans(getIsPreview(PackageAutoSelectFragment.this))) {
                    dto.showVerifyUI = false;
                    dto.verifyHint1 = null;
                    dto.verifyHint2 = null;
                }
            }
        });

        planConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(this::dismissPlanConfigDialog);

        RecyclerView planRecyclerView = planConfigDialogView.findViewById(R.id.planList);
        // The adapter is stored in planAdapter as it is set, so the field and the list always
        // share the same instance.
        planRecyclerView.setAdapter(planAdapter = getPlanAdapter(Lists.newArrayList()));
        planRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        if (planRecyclerView.getItemDecorationCount() != 0) {
            planRecyclerView.removeItemDecorationAt(0);
        }
        planRecyclerView.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

        // Both buttons lead to the same item list; add-to-cart returns to the package screen after
        // success, direct purchase opens the cart.
        planConfigDialogView.findViewById(R.id.addToCart).setOnClickListener(this::onPlanAddToCartClick);
        planConfigDialogView.findViewById(R.id.directPurchase).setOnClickListener(this::onPlanDirectAddClick);
    }

    /**
     * Builds the policy dialog from its layout; the confirm button only dismisses it.
     */
    private void initPolicyDialog() {
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(mContext).customView(R.layout.policy_dialog, false);

        policyDialog = builder.build();

        policyDialog.getCustomView().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPolicyDialog(PackageAutoSelectFragment.this).dismiss();
            }
        });
    }

    /**
     * Fills the single-chart section list. Tapping a section makes it current and opens the plan
     * sheet, first showing the section notice unless it is empty or the user asked not to see it
     * again. The notice's two buttons both open the plans; the negative one also adds the section
     * to notShowNoticeSection.
     */
    private void initSectionAdapter(RecyclerView sectionRecyclerView, List<SectionDto> sections) {
        SectionAdapter sectionAdapter = new SectionAdapter(sections);
        sectionAdapter.showSectionColor(true);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped section becomes the view model's current section before anything
                // reads it, since the notice, plan list, color and name all come from there.
                getViewModel(PackageAutoSelectFragment.this).setCurrentSection(((SectionAdapter) adapter).getItem(position));

                //彈出區域備注框
                if (TextUtils.isEmpty(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().notice)
                        || getNotShowNoticeSection(PackageAutoSelectFragment.this)
                        .contains(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id)) {
                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() != null
                            && getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                            .getValidPlans(getIsPreview(PackageAutoSelectFragment.this)) != null) {
                        PackageAutoSelectFragment.this.updateConfigDialogPlanList(
                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                        .getValidPlans(getIsPreview(PackageAutoSelectFragment.this)),
                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                        getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                    }
                } else {
                    // Any dialog still held in the shared dialog field is closed before it is
                    // replaced.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .titleGravity(GravityEnum.CENTER)
                            .title(mContext.getResources().getString(R.string.common_notice_title))
                            .content(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().notice)
                            .positiveText(R.string.common_knew)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //更新價位區塊
                                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() != null
                                            && getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                            .getValidPlans(getIsPreview(PackageAutoSelectFragment.this)) != null) {
                                        PackageAutoSelectFragment.this.updateConfigDialogPlanList(
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                                        .getValidPlans(getIsPreview(PackageAutoSelectFragment.this)),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                        getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                                    }
                                }
                            })
                            .negativeText(R.string.purchase_section_notice_do_not_show_again)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //新增到不顯示備注的區域
                                    getNotShowNoticeSection(PackageAutoSelectFragment.this)
                                            .add(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id);
                                    //更新價位區塊
                                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() != null
                                            && getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                            .getValidPlans(getIsPreview(PackageAutoSelectFragment.this)) != null) {
                                        PackageAutoSelectFragment.this.updateConfigDialogPlanList(
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                                        .getValidPlans(getIsPreview(PackageAutoSelectFragment.this)),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                        getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                                    }
                                }
                            }).build();
                    dialog.show();
                }
            }
        });
        sectionRecyclerView.setAdapter(sectionAdapter);
        sectionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        if (sectionRecyclerView.getItemDecorationCount() != 0) {
            //避免重複設置edge item
            sectionRecyclerView.removeItemDecorationAt(0);
        }
        sectionRecyclerView.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
    }

    /**
     * Fills the list of grouped sections used when an event has several parent seating charts. A
     * section tap makes it current, then multi auto-select opens the plan sheet, while multi seat
     * closes the sheets and opens the seat screen; other modes do nothing.
     */
    private void initSectionListAdapter(RecyclerView sectionPlanListRecyclerView, Map<String, List<SectionDto>> sectionPlanList) {
        SectionListAdapter adapter = new SectionListAdapter(sectionPlanList, new SectionListAdapter.SectionListAdapterListener() {
            @Override
            public void onSectionClick(SectionDto section) {
                getViewModel(PackageAutoSelectFragment.this).setCurrentSection(section);

                // The switch reads the mode straight from the view model's LiveData, so the mode
                // set last through setPackageAutoSelectMode decides what a tap does.
                switch (getViewModel(PackageAutoSelectFragment.this).getPackageAutoSelectModeLiveData().getValue()) {
                    //多選連號
                    case MULTI_AUTO_SELECT:
                        if (section != null && section.getValidPlans(getIsPreview(PackageAutoSelectFragment.this)) != null) {
                            PackageAutoSelectFragment.this.updateConfigDialogPlanList(section,
                                    section.getValidPlans(getIsPreview(PackageAutoSelectFragment.this)),
                                    section.quantity.remainingQuantity);
                            getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                        }
                        break;
                    //選座
                    case MULTI_SEAT:
                        //隱藏節目全屬性的Dialog
                        if (dialogSafeToClose(getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        }
                        //導航到選座畫面
                        getBinding(PackageAutoSelectFragment.this).venue
                                .setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
                        getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().
                                getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this)
                                                .getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(),
                                        getViewModel(PackageAutoSelectFragment.this)
                                                .getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(),
                                        true, null));

                        getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();

                        // Data status and sale-start state are cleared so the seat screen starts
                        // from a clean status.
                        getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        getViewModel(PackageAutoSelectFragment.this).resetSaleStarted();
                        if (!safeToNavigation(R.id.packageAutoSelectFragment)) {
                            return;
                        }

                        PackageSeatFragmentArgs seatFragmentArgs = new PackageSeatFragmentArgs
                                .Builder(
                                getIsPreview(PackageAutoSelectFragment.this), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                getCurrentProgramSelectEvent(PackageAutoSelectFragment.this)
                        ).build();
                        getNavController().navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, seatFragmentArgs.toBundle());
                        break;
                    default:
                        break;
                }
            }
        });
        sectionPlanListRecyclerView.setAdapter(adapter);
        sectionPlanListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        /**
         * 處理item之間的間距
         */
        if (sectionPlanListRecyclerView.getItemDecorationCount() != 0) {
            //避免重複設置edge item
            sectionPlanListRecyclerView.removeItemDecorationAt(0);
        }
        sectionPlanListRecyclerView.addItemDecoration(new OAPlusItemDecoration(0, 0,
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
    }

    /**
     * Gets the five activity-scoped view models and registers every observer with the fragment as
     * owner, so they stay active for the fragment's whole life, not just its view. Each observer
     * that acts on a one-shot value resets or clears it afterwards, so LiveData re-delivering the
     * held value to a restarted observer does not replay it.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        // main view model observe
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The busy mask is dismissed on every status and shown again only for PROCESSING,
                // so any other status ends a busy state.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        // Unauthorized and incomplete-profile errors show nothing here, no connection shows the
        // failure dialog once, and any other coded error shows the default message; the error is
        // then cleared.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case ServerErrorCode.Unauthorized:
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    PackageAutoSelectFragment.getMainViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        // Each cart summary restarts the countdown on the cart button and updates the item count
        // badge.
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                startCountdown(cartBriefDto, true, new ToggleButton[]{PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).cart});
                setItemCount(cartBriefDto, new TextView[]{PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).itemCount});
            }
        });

        // package view model observe

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_PROCESSING_WITH_GIF:
                        showAddCartGif();
                        break;
                    // Plain add success: refresh the cart summary, close the sheet if it can be
                    // closed, reset selections and go back through handleBackPressed.
                    case DATA_STATUS_ADD_PACKAGE_ITEMS_TO_CART_SUCCESS:
                        PackageAutoSelectFragment.getMainViewModel(PackageAutoSelectFragment.this).getCartBriefInfo();
                        if (dialogSafeToClose(PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                            PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        }
                        PackageAutoSelectFragment.this.reset();
                        handleBackPressed();
                        break;
                    // Direct purchase success: refresh the cart summary, close the sheet and open
                    // the cart, saving the program so it can be restored on return.
                    case DATA_STATUS_DIRECT_ADD_PACKAGE_ITEM_TO_CART_SUCCESS:
                        PackageAutoSelectFragment.getMainViewModel(PackageAutoSelectFragment.this).getCartBriefInfo();
                        if (dialogSafeToClose(PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                            PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        }
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, null).build();
                            PackageAutoSelectFragment.setProgramBeforeToCart(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getCurrentProgram(PackageAutoSelectFragment.this));
                            getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                        break;
                    // A failed add clears the coupons marked for re-verification and resets the
                    // status so the failure is handled once.
                    case DATA_STATUS_ADD_PACKAGE_ITEMS_TO_CART_FAIL:
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).clearAlwaysVerifyCoupon(getIsPreview(PackageAutoSelectFragment.this));
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        break;
                    // Resets the status, then closes the busy dialog through delayCloseBusyDialog
                    // with 5; the case then runs into default, which does nothing more.
                    case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        delayCloseBusyDialog(5);
                    default:
                        break;
                }
            }
        });
        // Applies a new select mode: single auto-select makes the first "default" section current
        // when there is one, both multi modes clear the current section, and setUIMode then
        // updates the labels and switch button.
        viewModel.getPackageAutoSelectModeLiveData().observe(this, new Observer<PackageViewModel.PackageAutoSelectMode>() {
            @Override
            public void onChanged(PackageViewModel.PackageAutoSelectMode packageAutoSelectMode) {
                if (packageAutoSelectMode == null) {
                    return;
                }
                switch (packageAutoSelectMode) {
                    case SINGLE_AUTO_SELECT:
                        if (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).getSections("default") != null && !PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).getSections("default").isEmpty()) {
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).setCurrentSection(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).getSections("default").get(0));
                        }
                        break;
                    case MULTI_AUTO_SELECT:
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetSection();
                        break;
                    case MULTI_SEAT:
                        PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetSection();
                    default:
                        break;
                }
                PackageAutoSelectFragment.this.setUIMode(packageAutoSelectMode);
            }
        });

        // Same busy and error handling as the main view model, except that an incomplete profile
        // shows the server message and opens the member attribute sign-up screen with empty
        // arguments.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {

                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {

                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(ResourceIds.id.packageAutoSelectFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        // Handles the per-item results of an add. Each failed result gets its plan looked up from
        // the group sections or the default valid sections, depending on the chart type. If any
        // failure carries ShoppingCartTypeIsSingleProgramError the user is offered a separate
        // checkout; otherwise the failures are listed. In both cases selectedPlans is cleared, the
        // plan list rebuilt and the summary refreshed, and the result is reset.
        viewModel.getAddCartResultLiveData().observe(this, new Observer<List<AddCartResultDto>>() {
            @Override
            public void onChanged(List<AddCartResultDto> addCartResultDtos) {

                if (addCartResultDtos == null) {
                    return;
                }

                List<AddItemDto> itemDtos = Lists.newArrayList();

                for (String sectionId : PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).keySet()) {
                    for (String pricePlanId : PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).get(sectionId).keySet()) {
                        SelectedPlan selectedPlan = PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).get(sectionId).get(pricePlanId);
                        new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(selectedPlan.planDto.id);
                        AddItemDto addItemDto = new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId, selectedPlan.quantity,
                                selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price);
                        itemDtos.add(addItemDto);
                    }
                }

                List<AddCartResultDto> addCartFailItems = Lists.newArrayList();
                // Only unsuccessful results are collected; successful ones are not shown.
                for (AddCartResultDto addCartResultDto : addCartResultDtos) {
                    if (!addCartResultDto.isSuccess) {
                        if (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) {
                            addCartResultDto.planDto = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findPlanById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findSectionById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).groupSections, addCartResultDto.sectionId), addCartResultDto.pricePlanId,false);
                        } else {
                            addCartResultDto.planDto = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findPlanById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).findSectionById(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).getDefaultValidSections(getIsPreview(PackageAutoSelectFragment.this)), addCartResultDto.sectionId), addCartResultDto.pricePlanId,false);
                        }
                        addCartFailItems.add(addCartResultDto);
                    }
                }

                if(!addCartFailItems.isEmpty()) {
                    // One single-program error among the failures is enough to choose the
                    // separate-checkout dialog over the list.
                    boolean isSeparateFail = false;
                    for (AddCartResultDto addCartResultDto : addCartFailItems) {
                        if(addCartResultDto.errorCode == CoreSharedHelper.ServerErrorCode.ShoppingCartTypeIsSingleProgramError) {
                            isSeparateFail = true;
                            break;
                        }
                    }

                    if(isSeparateFail) {
                        if(dialog != null) {
                            if(dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }
                        View failDialog = View.inflate(mContext, ResourceIds.layout.opentix_confirm_cancel_dialog_horizontal, null);

                        TextView title = failDialog.findViewById(ResourceIds.id.title);
                        TextView message = failDialog.findViewById(ResourceIds.id.message);
                        TextView positive = failDialog.findViewById(ResourceIds.id.positiveButton);
                        TextView negative = failDialog.findViewById(ResourceIds.id.negativeButton);
                        // Accepting closes both dialogs, resets the binding and program state and
                        // opens the cart with the promotion argument, saving the program first for
                        // the return trip.
                        positive.setOnClickListener(view -> {
                            if(dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            if(dialogSafeToClose(PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                                PackageAutoSelectFragment.getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            }
                            if(isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).reset();
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetProgram();
                                CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion()).build();
                                PackageAutoSelectFragment.setProgramBeforeToCart(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getCurrentProgram(PackageAutoSelectFragment.this));
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                            }
                        });
                        negative.setOnClickListener(view -> {if(dialogSafeToClose(dialog)) {dialog.dismiss();}});

                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(failDialog, false)
                                .build();
                        // The texts are set after show on views the dialog already holds, so they
                        // still update on screen.
                        dialog.show();

                        title.setText(getResources().getString(ResourceIds.string.add_cart_fail_title));
                        message.setText(getResources().getString(ResourceIds.string.add_cart_fail_message_separate_checkout));
                        positive.setText(getResources().getString(ResourceIds.string.add_cart_fail_separate_checkout_positive));
                        negative.setText(getResources().getString(ResourceIds.string.common_cancel));
                    } else {

                        // The rejected items go into the prebuilt list dialog, which is shown
                        // before the plan rows are cleaned up.
                        RecyclerView failList = (RecyclerView) PackageAutoSelectFragment.getAddCartFailDialog(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.failList);
                        ((AddCartFailAdapter) failList.getAdapter()).setNewData(addCartFailItems);
                        PackageAutoSelectFragment.getAddCartFailDialog(PackageAutoSelectFragment.this).show();

                        // Rows whose keepVerify is Boolean false lose their inputs, coupon,
                        // verification and count; rows with keepVerify true or null keep theirs.
                        for (MultiplePlanItem item : PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData()) {
                            if (item.pricingPlanDto.keepVerify != null && !item.pricingPlanDto.keepVerify) {
                                item.pricingPlanDto.input1 = null;
                                item.pricingPlanDto.input2 = null;
                                item.pricingPlanDto.selected = false;
                                item.pricingPlanDto.couponVerifyDto = null;
                                item.pricingPlanDto.verified = false;
                                item.pricingPlanDto.showVerifyUI = false;
                                item.pricingPlanDto.selectCount = 0;
                                item.pricingPlanDto.memberEcouponAvailable = 2;
                            }
                        }
                        PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();
                    }

                    // Whatever the kind of failure, the choices are dropped and the current
                    // section's plans are reloaded, which needs a current section in the view
                    // model.
                    PackageAutoSelectFragment.getSelectedPlans(PackageAutoSelectFragment.this).clear();
                    PackageAutoSelectFragment.this.updateConfigDialogPlanList(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentSection().getValidPlans(getIsPreview(PackageAutoSelectFragment.this)), PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                    PackageAutoSelectFragment.this.updateSummary();
                }

                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetAddCartResult();
            }
        });

        // Writes the coupon's two code descriptions into the row at verifyCouponPlanIndex and
        // opens its verify inputs, then resets the coupon check so it is applied once.
        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (couponCheckDto == null) {
                    return;
                }

                RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getVerifyCouponPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                pricingPlanDto.verifyHint1 = couponCheckDto.firstCodeDescription;
                pricingPlanDto.verifyHint2 = couponCheckDto.secondCodeDescription;
                pricingPlanDto.showVerifyUI = true;
                PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();

                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetCouponCheck();
            }
        });

        // Coupon verified: the row is marked verified and selected, the adapter is set again to
        // rebind every row, and after the next layout the row's plus button is clicked, which goes
        // through selectPlan and adds one ticket. A rejected coupon replaces the shared dialog
        // with a failure message.
        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (couponVerifyResultDto == null) {
                    return;
                }

                if (couponVerifyResultDto.passed) {
                    RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getVerifyCouponPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();
                    planList.setAdapter(PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this));
                    planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // getChildAt counts attached child views, so it matches the adapter
                            // position only while row 0 is the first child; the listener removes
                            // itself so the click happens once.
                            planList.getChildAt(PackageAutoSelectFragment.getVerifyCouponPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                            planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    ((TextView) PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successMessage))
                            .setText(getResources().getString(ResourceIds.string.coupon_verify_success_message));
                    // The success banner is made visible here and hidden again by the
                    // Action below. That action touches views, so it is handed the main
                    // thread scheduler.
                    PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.VISIBLE);
                    // The hide action re-reads the sheet view when it runs, so if the sheet was
                    // rebuilt within the second, the banner of the new sheet is the one set to
                    // GONE.
                    Completable.complete().delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                } else {
                    // The shared dialog is closed first when it can be, then replaced by the
                    // failure message.
                    if (dialog != null) {
                        if(dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .content(getResources().getString(ResourceIds.string.puchase_cooupon_verify_fail))
                            .positiveText(ResourceIds.string.common_confirm)
                            .build();
                    dialog.show();
                }

                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetCouponVerifyResult();
            }
        });

        // A member with an id is checked for being disabled, then for its validity window against
        // the current time in the Asia/Shanghai zone; a valid one marks the binding row verified
        // and, after layout, clicks its plus button. A member with no id is treated as an agent
        // reply: the agent id is stored on the row and the binding request data is fetched by
        // agent or by membership check id.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (memberDto == null) {
                    return;
                }

                DateTime date = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                if (!TextUtils.isEmpty(memberDto.id)) {
                    if (memberDto.isDisabled) {
                        // Each rejection formats its own numeric code into the shared
                        // member_binding_not_valid_member message.
                        showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1533));
                    } else {
                        // The member is rejected when the current time is not yet past its start
                        // or already past its end, as judged by isStart and isExpired.
                        if (!OpenArtsUtil.getInstance().isStart(date.toDate(), memberDto.startDateTime) || OpenArtsUtil.getInstance().isExpired(date.toDate(), memberDto.endDateTime)) {
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1534));
                        } else {
                            RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                            PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            pricingPlanDto.selected = true;
                            PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();
                            planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    planList.getChildAt(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                                    planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                    }
                } else {
                    RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                    pricingPlanDto.agentId = memberDto.agentId;

                    // A row with no membership check id asks for binding data by the returned
                    // agent id; otherwise by its own membership check id.
                    if(TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                    } else {
                        PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                }

                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).resetMember();
            }
        });

        //binding view model observe
        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                        PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();
                        planList.getChildAt(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();

                        if (PackageAutoSelectFragment.isShowSuccessView(PackageAutoSelectFragment.this)) {
                            setShowSuccessView(PackageAutoSelectFragment.this, false);
                            ((TextView) PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successMessage))
                                    .setText(getResources().getString(ResourceIds.string.binding_verify_success_message));
                            PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog)
                                    .setVisibility(View.VISIBLE);
                            Completable.complete().delay(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog)
                                                    .setVisibility(View.GONE);
                                        }
                                    });
                        }

                        PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        break;
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL:
                        setShowSuccessView(PackageAutoSelectFragment.this, false);
                        break;
                }
            }
        });

        // Binding errors: each member-binding code shows the shared invalid-member message with
        // its own number, a wrong level replaces the shared dialog with a dedicated message, and
        // anything else shows the default message.
        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }

                            break;
                        case ServerErrorCode.MemberbindingAgentIsDisabled:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1701));
                            break;
                        case ServerErrorCode.MemberbindingConsumerIsBound:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1702));
                            break;
                        case ServerErrorCode.MemberbindingMembershipIsUsedByOthers:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1703));
                            break;
                        case ServerErrorCode.MemberbindingBindingFailed:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1704));
                            break;
                        case ServerErrorCode.WrongMembershipLevel:
                            if (dialog != null) {
                                if(dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(ResourceIds.string.member_binding_fail_wrong_level_message))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;
                        case ServerErrorCode.NotFoundError:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1007));
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        // Fills the binding row's description, both hint texts and privacy policy URL from the
        // reply, opens its verify inputs, and resets the reply so it is applied once.
        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (memberBindingRequestDataDto == null) {
                    return;
                }

                PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getBindingPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                pricingPlanDto.description = memberBindingRequestDataDto.description;
                pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
                PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();

                PackageAutoSelectFragment.getBindingViewModel(PackageAutoSelectFragment.this).resetMemberBindingRequestData();
            }
        });

        //member view model observe
        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }

                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    PackageAutoSelectFragment.getMemberViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        // A null value is skipped, so the reset after showing does not trigger a second display.
        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == null) {
                    return;
                }

                // The policy page body is shown in the policy dialog.
                new PackageAutoSelectFragmentHtmlObserver(PackageAutoSelectFragment.this).onChanged(s);

                // Reset so a page body is shown once only.
                viewModel.resetPolicyUrl();
            }
        });

        // Shows the overlay above the sections: sold out when the event has no sections of its
        // chart type, a pre-sale notice with the on-sale time when seats are hidden before sale
        // and sale has not started, otherwise nothing. Sold out wins: an event with no sections
        // and sale not started shows the sold-out text. Any exception while reading the event
        // leaves the overlay as it was.
        viewModel.getIsSaleStartedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSaleStarted) {
                if (isSaleStarted == null) {
                    return;
                }
                try {
                    // Multi-chart events are judged by their group sections, single-chart ones by
                    // their default valid sections; null and empty both count as sold out.
                    boolean isSoldOut = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart ?
                            (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).groupSections == null || PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).groupSections.isEmpty()) :
                            (PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).getDefaultValidSections(getIsPreview(PackageAutoSelectFragment.this)) == null || PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).getDefaultValidSections(getIsPreview(PackageAutoSelectFragment.this)).isEmpty());
                    boolean beforeSale = PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).hideSeatsBeforeOnSale && !isSaleStarted;
                    if (isSoldOut) {
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutTitle.setVisibility(View.GONE);
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.program_ticket_config_empty_message));
                    } else if (beforeSale) {

                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).onSaleStartDateTime.getTime(), PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).onSaleStartDateTime.getTime(), true, null)));
                    } else {
                        PackageAutoSelectFragment.getBinding(PackageAutoSelectFragment.this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });

        // auth view model observe
        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title), getResources().getString(ResourceIds.string.disability_auth_fail_deprecate_message));
                } else {
                    RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) {
                        // The record's validDate is converted with getDateTimeFromROCDate before
                        // being compared with the event start.
                        DateTime date = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);

                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(date.toDate(), PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).startDateTime)) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title), getResources().getString(ResourceIds.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                                // Item type 2 is set before the coupon check, and type 1 before
                                // the member or agent lookup, and the matching *PlanIndex is
                                // pointed at this row so the next observer finds it.
                                PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).itemType = 2;
                                PackageAutoSelectFragment.setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this));
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            } else if (pricingPlanDto.membershipCheckId != null) {
                                PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                                PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this));
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (pricingPlanDto.agentCheckId != null) {
                                PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                                PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this));
                                PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();
                                planList.setAdapter(PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this));
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        planList.getChildAt(PackageAutoSelectFragment.getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            }
                        }
                    } else {
                        pricingPlanDto.showVerifyUI = true;
                        PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();
                    }
                }
                PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).resetUserDisabilityInfo();
            }
        });

        // Auth status: a server error or timeout resets the status and shows the server error
        // dialog; a disability verification success shows the banner and moves the row on to its
        // next check.
        authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        ((TextView) PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successMessage))
                                .setText(getResources().getString(ResourceIds.string.disability_auth_success_message));
                        // The banner is made visible here and set back to GONE by the
                        // Action below. That action touches views, so it runs on the main
                        // thread scheduler.
                        PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete().delay(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.successDialog).setVisibility(View.GONE);
                                    }
                                });

                        RecyclerView planList = PackageAutoSelectFragment.getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                        PricingPlanDto pricingPlanDto = PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).pricingPlanDto;
                        // Same order of follow-up checks as the disability-info observer, here
                        // with the row from disabilityAuthPlanIndex and empty strings treated like
                        // missing ids.
                        if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                            PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).itemType = 2;
                            PackageAutoSelectFragment.setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this));
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        } else if (!TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                            PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                            PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this));
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).getData().get(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).itemType = 1;
                            PackageAutoSelectFragment.setBindingPlanIndex(PackageAutoSelectFragment.this, PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this));
                            PackageAutoSelectFragment.getViewModel(PackageAutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            PackageAutoSelectFragment.getPlanAdapter(PackageAutoSelectFragment.this).notifyDataSetChanged();
                            // No further check: the row is marked verified and its plus button
                            // clicked at once, so it adds one ticket.
                            planList.getChildAt(PackageAutoSelectFragment.getDisabilityAuthPlanIndex(PackageAutoSelectFragment.this)).findViewById(ResourceIds.id.plusButton).callOnClick();
                        }

                        PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        break;
                }
            }
        });

        // Auth errors: no connection shows the failure dialog once, an incomplete profile opens
        // member attribute sign-up, a missing verification shows the server message, a duplicate
        // offers to copy the support mail address, and other codes show the server message or the
        // default one when it is empty.
        authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {

                    int code = errorData.getErrorMessageDto().code;
                    switch (code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(ResourceIds.id.packageAutoSelectFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.DisabilityVerificationNotFoundError:
                            showConfirmDialog(getResources().getString(ResourceIds.string.disability_auth_fail_title), errorData.getErrorMessageDto().message);
                            break;
                        case ServerErrorCode.DisabilityVerificationDuplicateError:
                            // The dialog carries a copy icon; its action copies the support mail
                            // address to the clipboard under the label "mail" and confirms with a
                            // toast.
                            showConfirmDialog(getResources().getString(ResourceIds.string.disability_auth_fail_duplicate_title), getResources().getString(ResourceIds.string.auth_disablity_duplicate_binding_message), getResources().getDrawable(ResourceIds.mipmap.copy, null), 73, view -> {
                                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("mail", "support@ticketing.example");
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                            });
                            break;
                        default:
                            if (TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            } else {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title), errorData.getErrorMessageDto().message);
                            }
                            break;
                    }
                    PackageAutoSelectFragment.getAuthViewModel(PackageAutoSelectFragment.this).clearErrorMessage();
                }
            }
        });
    }

    /**
     * These static accessors let the anonymous listeners and observers reach the fields through an
     * explicit fragment argument; each returns or sets the field as it is.
     */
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
     * Clears member, coupon, sale-start, status and binding request state in the shared view
     * models, then opens the seat screen with the package ids from the arguments and the selected
     * event; the switch button uses this in single auto-select mode.
     */
    private void navigateToPackageSeat(View view) {
        viewModel.resetMember();
        viewModel.resetCouponData();
        viewModel.resetIsSaleStarted();
        viewModel.resetDataStatus();
        viewModel.resetSaleStarted();
        bindingViewModel.resetMemberBindingRequestData();

        NavController controller = getNavController();
        PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(isPreview, PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(), currentProgramSelectEvent).build();
        controller.navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, args.toBundle());
    }

    /**
     * Only changes the mode; the mode observer then clears the section and relabels the screen.
     */
    private void setMultiSeatMode(View view) {
        viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
    }

    private void setMultiAutoSelectMode(View view) {
        viewModel.setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_AUTO_SELECT);
    }

    /**
     * Compares the given current time with the event's on-sale start, taken as its getTime value
     * times 1000 in the Asia/Shanghai zone; the view model posts the result to the sale-started
     * observer.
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
        // The address comes from the toggle's text, which is the full formatted label, not the raw
        // address.
        ToggleButton venueButton = eventConfigDialogView.findViewById(R.id.venueAddress);
        String address = venueButton.getText().toString();

        // With the maps app installed, a search for the address opens in its maps activity
        // directly.
        if (OpenArtsUtil.isPackageInstalled(mContext, "com.google.android.apps.maps")) { //如果有安裝google地圖
            String param = "&query=" + Uri.encode(address);
            Uri mapUri = Uri.parse("https://www.google.com/maps/search/?api=1" + param);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(mapIntent);
        } else { //如果沒有安裝google地圖
            // Without it, a toast asks for the app and a web search for the address opens instead.
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
            String otherAppParam = null;
            try {
                otherAppParam = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // UTF-8 is a charset every Java platform must support, so the encoded text is not
            // expected to stay null here.
            Uri webMapUri = Uri.parse("http://www.google.com/#q=" + otherAppParam);
            Intent webMapIntent = new Intent(Intent.ACTION_VIEW, webMapUri);
            startActivity(webMapIntent);
        }
    }

    private void dismissDirectNoticeCancel(View view) {
        dialog.dismiss();
    }

    /**
     * Direct purchase button: when the event needs an already-started notice for the program's
     * department, the notice is shown and its confirm button runs directAddPlansToCart; otherwise
     * the items are built from selectedPlans and sent through directAddToCart at once.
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

            // The title and message are set after show on the notice's own views, so they still
            // update.
            title.setText(getResources().getString(R.string.common_notice_title));
            message.setText(getResources().getString(R.string.program_event_already_start_notice));
        } else {
            List<AddItemDto> addItemDtos = Lists.newArrayList();
            // Flattens selectedPlans in key order, section id then plan id, into one AddItemDto
            // per plan with its quantity, coupon codes and price.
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

            // The package id, combination id and count come from the fragment arguments, and the
            // event id from the view model's current event.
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
     * Confirm action of the already-started notice for add to cart: closes the notice, builds the
     * items from selectedPlans in key order and sends them through addToCart.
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
     * Add-to-cart button: same check and item building as the direct purchase button, but the
     * notice's confirm button runs dismissNoticeAndAddToCart and the items go through addToCart,
     * so success returns to the package screen.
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
     * Positive button of the notice from onPlanDirectAddClick. It closes the notice and then
     * builds the same items as the other paths.
     */
    private void directAddPlansToCart(View view) {
        // Ends in directAddToCart, so a success opens the cart rather than going back.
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

        directAddToCart(addCartItems);
    }

    /**
     * Cart button: with a cached session the cart screen opens, after saving the program for the
     * return trip; any sign-in failure opens the auth screen with CoreSharedHelper.AUTO. Both stop
     * unless this screen is the current destination.
     */
    private void startCognitoSignIn(View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String username) {
                if (isAdded()) {
                    if (getNavController().getCurrentDestination().getId() != R.id.packageAutoSelectFragment) {
                        return;
                    }

                    NavController controller = getNavController();
                    CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                    PackageAutoSelectFragment fragment = PackageAutoSelectFragment.this;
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
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.AUTO, CoreSharedHelper.AUTO, null).build();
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

    /**
     * eventConfigDialog is null when no program was loaded in onCreate, so this tap relies on a
     * program being present by then.
     */
    private void showEventConfigDialog(View view) {
        eventConfigDialog.show();
    }

    /**
     * reset clears this screen's selections, then handleBackPressed clears event and section state
     * and returns to the package screen.
     */
    private void resetAndGoBack(View view) {
        reset();
        handleBackPressed();
    }

    /**
     * Shows the section reference image full screen; both Glide caches are skipped, so the image
     * is fetched again on each opening. Nothing happens when the event has no reference URL.
     */
    private void showSectionPreview(View view) {
        if (TextUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) { //invalid section reference url
            return;
        }

        GlideApp.with(mContext)
                .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.previewImage);
        binding.previewLayout.setVisibility(View.VISIBLE);
    }

    private void hideSectionPreview(View view) {
        binding.previewLayout.setVisibility(View.GONE);
    }


    /**
     * Orders group keys by numeric value, largest first: comparing "3" with "10" returns
     * Integer.compare(10, 3), which is positive, so "10" sorts before "3". Keys must be integer
     * strings, as parseInt throws NumberFormatException otherwise.
     */
    private static int compareSeatNumbers(String o1, String o2) {
        // 将字符串转换为整数进行比较
        int num1 = Integer.parseInt(o1);
        int num2 = Integer.parseInt(o2);
        // 使用 Integer.compare 方法进行比较
        return Integer.compare(num2, num1);
    }

    /**
     * Same as showSectionPreview, but opened from the floating map button that appears once the
     * seat map has scrolled out of view.
     */
    private void showFloatPreview(View view) {
        if (TextUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }

        GlideApp.with(mContext)
                .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.previewImage);
        binding.previewLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes the floating map button's visibility.
     */
    private void refreshFloatButton() {
        updateFloatButtonVisibility();
    }

    /**
     * Clears coupon, member, section, ticket type, plan, policy, seat preview and sale-start state
     * in the package view model, then resets the member view model; selectedPlans and the plan
     * sheet are left as they are.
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

	/**
	 * Lists the events of one day under the month grid. Child buttons work as in the plain list,
	 * except the event index is found with getPositionByEvent. Tapping the row itself first
	 * refuses events disabled for the current package combination, then accepts only available,
	 * pre-sale or sold-out events and routes them by seating type.
	 */
	private void setCalendarEventList(Calendar calendar, List<EventDto> events) {
		CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(viewModel.getEventListByDate(calendar, events, currentProgramSelectEvent));
		calendarEventAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.manualSelect) {
				final EventDto event = ((CalendarEventAdapter) adapter).getData().get(position);
				for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
					for (EventDto e : venue.getValidEvents(getIsPreview(PackageAutoSelectFragment.this))) {
						if (e.id.equals(event.id)) {
							getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
						}
					}
				}
				// This adapter holds one day's events, so the event index is looked up in the
				// venue's full list instead of using the row position.
				getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
				getViewModel(PackageAutoSelectFragment.this).resetSection();

				// Events with seatings open the seat screen, while events without them return to
				// the package screen with openTicketConfigDialog set, as in the plain list.
				if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(this)).showSeatings) {
					getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
					getBinding(PackageAutoSelectFragment.this).venue.setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
					getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(), true, null));
					getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
					getViewModel(PackageAutoSelectFragment.this).resetIsSaleStarted();
					getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
					if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageAutoSelectFragment) {
						PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(getIsPreview(PackageAutoSelectFragment.this), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(), getCurrentProgramSelectEvent(PackageAutoSelectFragment.this)) .build();
						getNavController().navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, args.toBundle());
					}
				} else {
					getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
					getViewModel(PackageAutoSelectFragment.this).openTicketConfigDialog = true;
					PackageAutoSelectFragment.this.reset();
					getViewModel(PackageAutoSelectFragment.this).resetSection();
					getViewModel(PackageAutoSelectFragment.this).resetTicketTypeIndex();
					if(isAdded()) {
						getNavController().popBackStack(R.id.packageFragment, false);
					}
				}
			} else if (view.getId() == R.id.autoSelect) {
				final EventDto event = ((CalendarEventAdapter) adapter).getData().get(position);
				for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
					for (EventDto e : venue.getValidEvents(getIsPreview(PackageAutoSelectFragment.this))) {
						if (e.id.equals(event.id)) {
							getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
						}
					}
				}
				getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
				getViewModel(PackageAutoSelectFragment.this).resetSection();

				PackageAutoSelectFragment.this.setUIData(
						getCurrentProgram(PackageAutoSelectFragment.this),
						getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(),
						getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)));
				getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
			} else if (view.getId() == R.id.addToCalendar) {
				EventDto event= ((CalendarEventAdapter) adapter).getData().get(position);

				Intent intent = new Intent(Intent.ACTION_INSERT);
				intent.setData(CalendarContract.Events.CONTENT_URI);
				intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(R.string.program_add_to_calendar_title), getCurrentProgram(PackageAutoSelectFragment.this).name));
				intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.onSaleStartDateTime.getTime() * 1000L);
				intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.onSaleStartDateTime.getTime() * 1000L);

				String type = "";
				switch (getCurrentProgram(PackageAutoSelectFragment.this).departmentId) {
					case ProgramDto.DEPARTMENT_PROGRAM:
						type = "program";
						break;
					case ProgramDto.DEPARTMENT_PRODUCT:
						type = "product";
						break;
					case ProgramDto.DEPARTMENT_COUPON:
						type = "program";
						break;
					case ProgramDto.DEPARTMENT_VOUCHER:
						type = "product";
						break;
					default:
						break;
				}

				final String url = "<a href=\"" + String.format(getResources().getString(R.string.program_add_to_calendar_url), "https://www.arts-tickets.example", type, getCurrentProgram(PackageAutoSelectFragment.this).id) + "\">" + getCurrentProgram(PackageAutoSelectFragment.this).name + "</a>.";
				intent.putExtra(CalendarContract.Events.DESCRIPTION, url);

				// An empty string is passed as the third argument of startActivityExcludingOwnApp.
				String eventLocation = "";
				OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, eventLocation);
			}
		});
		// Row tap on a day's event: the package check runs first, then the sale state and seating
		// type decide the route.
		calendarEventAdapter.setOnItemClickListener((adapter, view1, position) -> {
			EventDto event = calendarEventAdapter.getData().get(position);
			// Events that are disabled for the selected package combination cannot be chosen
			for (PackageCombineDto packageCombineDto : getViewModel(PackageAutoSelectFragment.this).getPackageInfoListLiveData().getValue().ticketPackageCombinations) {
				if (packageCombineDto.id.equals(PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId())) {
					for (PackageProgramDto packageProgramDto : packageCombineDto.programs) {
						for (ProgramEventDto programEventDto : packageProgramDto.events) {
							if (programEventDto.id.equals(event.id) && !programEventDto.ticketPackageEnable) {
								dialog = new MaterialDialog.Builder(mContext)
										.title(getResources().getString(R.string.pacakge_can_not_select_event_title))
										.content(getResources().getString(R.string.pacakge_can_not_select_event_message))
										.positiveText(R.string.common_understand)
										.build();
								dialog.show();
								return;
							}
						}
					}
					// The matching combination has been checked, so the remaining combinations are
					// skipped.
					break;
				}
			}
			// Events in any other sale state ignore the tap.
			if (event.getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || event.getSaleState() == OpenArtsUtil.SaleState.PRESALE || event.getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
				for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
					for (EventDto e : venue.getValidEvents(getIsPreview(PackageAutoSelectFragment.this))) {
						if (e.id.equals(event.id)) {
							getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
						}
					}
				}
				getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
				getViewModel(PackageAutoSelectFragment.this).resetSection();

				// Manual and manual-auto events follow the manual route: seat selection when the
				// event shows seatings, else back to the package screen; auto events refresh this
				// screen in place.
				switch (event.seatingType) {
					case EventDto.SELECT_TYPE_MANUAL_AUTO:
					case EventDto.SELECT_TYPE_MANUAL:
						if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).showSeatings) {
							getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
							getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
							if (getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).isMultipleParentSeatingChart) {
								PackageAutoSelectFragment.this.setUIData(
										getCurrentProgram(PackageAutoSelectFragment.this),
										getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(),
										getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)));
								PackageAutoSelectFragment.this.setUIMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
								getViewModel(PackageAutoSelectFragment.this).setPackageAutoSelectMode(PackageViewModel.PackageAutoSelectMode.MULTI_SEAT);
							} else {
								getBinding(PackageAutoSelectFragment.this).venue.setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
								getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(), getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(), true, null));
								getViewModel(PackageAutoSelectFragment.this).resetIsSaleStarted();
								getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
								if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageAutoSelectFragment) {
									PackageSeatFragmentArgs args = new PackageSeatFragmentArgs.Builder(getIsPreview(PackageAutoSelectFragment.this), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(), getCurrentProgramSelectEvent(PackageAutoSelectFragment.this)).build();
									getNavController().navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, args.toBundle());
								}
							}
							break;
						} else {
							getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
							getViewModel(PackageAutoSelectFragment.this).openTicketConfigDialog = true;
							PackageAutoSelectFragment.this.reset();
							getViewModel(PackageAutoSelectFragment.this).resetSection();
							getViewModel(PackageAutoSelectFragment.this).resetTicketTypeIndex();
							if(isAdded()) {
								getNavController().popBackStack(R.id.packageFragment, false);
							}
						}
						break;
					// The venue and event are set again here as in the common step above, then the
					// header and sections are refreshed and the sheet closed.
					case EventDto.SELECT_TYPE_AUTO:
						for (EventVenueDto venue : getCurrentProgram(PackageAutoSelectFragment.this).eventVenues) {
							for (EventDto e : venue.getValidEvents(getIsPreview(PackageAutoSelectFragment.this))) {
								if (e.id.equals(event.id)) {
									getViewModel(PackageAutoSelectFragment.this).setCurrentVenueIndex(getCurrentProgram(PackageAutoSelectFragment.this).eventVenues.indexOf(venue));
								}
							}
						}
						getViewModel(PackageAutoSelectFragment.this).setCurrentEventIndex(getViewModel(PackageAutoSelectFragment.this).getPositionByEvent(events, event));
						getViewModel(PackageAutoSelectFragment.this).resetSection();

						PackageAutoSelectFragment.this.setUIData(
								getCurrentProgram(PackageAutoSelectFragment.this),
								getViewModel(PackageAutoSelectFragment.this).getCurrentVenue(),
								getViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)));
						getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();
						break;
					default:
						break;
				}
			}
		});

		// The heading and day list are hidden when the chosen day has no events.
		eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
		eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
		// Two-column grid: an event with a non-blank description takes a full row only when it is
		// manual-auto and available, sold out or pre-sale, and a half row otherwise; an event with
		// a blank description always takes the full row.
		GridLayoutManager manager = new GridLayoutManager(mContext, 2);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if (!Strings.nullToEmpty(calendarEventAdapter.getData().get(position).description).trim().isEmpty()) {
					if(calendarEventAdapter.getData().get(position).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO && (calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT || calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.PRESALE)) {
						return 2;
					} else {
						return 1;
					}
				} else {
					return 2;
				}
			}
		});
		((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setAdapter(calendarEventAdapter);
		((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setLayoutManager(manager);
		// The old decoration is removed so that rebuilding the day list does not double the
		// spacing.
		if(((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).getItemDecorationCount() != 0) {
			((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).removeItemDecorationAt(0);
		}
		((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
	}

    /**
     * Order matters: the view models must exist before initData reads the program, isPreview and
     * currentProgram must be set before the sheets are built, and initAction runs last because the
     * sale check reads the current event.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        initData();
        initEventConfigDialog();
        initPlanConfigDialog();
        initPolicyDialog();
        initAddCartFailDialog();
        initAction();
    }

    /**
     * Inflates the layout through data binding and reads the selected event from the arguments,
     * which the seat screen and the day lists receive later.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.package_auto_select_frag, container, false);
        currentProgramSelectEvent = PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getCurrentSelectEvent();
        return binding.getRoot();
    }

    /**
     * Refreshes the cart summary each time the screen resumes, restarting the countdown and item
     * count through the cart observer.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainViewModel.getCartBriefInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears the shared view model's event, section and ticket type state, then pops back to the
     * package screen, keeping that screen itself on the stack.
     */
    @Override
    public void handleBackPressed() {
        super.handleBackPressed();
        viewModel.reset();
        viewModel.resetEventIndex();
        viewModel.resetSection();
        viewModel.resetTicketTypeIndex();
        if (isAdded())
            getNavController().popBackStack(ResourceIds.id.packageFragment, false);
    }

    /**
     * A request timeout shows the server-side error dialog.
     */
    @Override
    protected void handleRequestTimeout() {
        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                getResources().getString(ResourceIds.string.common_server_side_error_message));
    }

    /**
     * Called once the preloaded data is in place. It restores the program saved before a trip to
     * the cart, then wires the screen's buttons and touch handling and fills the header and
     * sections; with no current event it stops after the restore.
     */
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        // Coming back from the cart can leave the shared view model without a program; the saved
        // copy is put back and the saved reference cleared.
        if (viewModel.getProgramLiveData().getValue() == null) {
            viewModel.setProgram(programBeforeToCart);
            currentProgram = programBeforeToCart;
            programBeforeToCart = null;
        }
        // Without a current event none of the listeners below are set and the screen stays
        // unfilled.
        if (viewModel.getCurrentEvent(isPreview) == null)
            return;
        setupFloatPreviewButton();
        binding.cart.setOnClickListener(v -> startCognitoSignIn(v));
        // swallow touches so the views underneath the preview do not react
        binding.previewLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.changeEvent.setOnClickListener(v -> showEventConfigDialog(v));
        binding.backButton.setOnClickListener(v -> resetAndGoBack(v));
        binding.zoom.setOnClickListener(v -> showSectionPreview(v));
        binding.closePreview.setOnClickListener(v -> hideSectionPreview(v));
        // Touches on the sold-out or pre-sale overlay are consumed, so the sections beneath cannot
        // be tapped while it is shown.
        binding.presaleSoldOutLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // initData runs again if the program was missing in onCreate, so setUIData gets a program.
        if (currentProgram == null) {
            initData();
        }
        setUIData(currentProgram, viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
        OpenArtsUtil.getInstance().enablePreviewStatusBar(getActivity(), isPreview);
    }

    /**
     * This screen shows no navigation bar.
     */
    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.NONE;
    }

    /**
     * The floating map button opens the preview; scrolling re-evaluates its visibility, and a
     * one-shot layout listener does the first evaluation once view sizes are known.
     */
    private void setupFloatPreviewButton() {
        binding.viewMapLayout.setOnClickListener(v -> showFloatPreview(v));
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> updateFloatButtonVisibility());
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        updateFloatButtonVisibility();
                    }

                });
    }

    /**
     * Shows the floating map button only when the seat map block is visible but outside the scroll
     * view's on-screen range. Example: seat map from y 1200 to 1600 and scroll view from y 200 to
     * 1100 gives 1600 > 200 but 1200 < 1100 false, so the map is off screen and the button
     * appears.
     */
    private void updateFloatButtonVisibility() {
        if (binding.seatMapLayout.getVisibility() != View.VISIBLE) {
            binding.viewMapLayout.setVisibility(View.GONE);
            return;
        }
        int[] location1 = new int[2];
        binding.seatMapLayout.getLocationOnScreen(location1);
        int y1 = location1[1];
        int y2 = y1 + binding.seatMapLayout.getHeight();
        int[] location2 = new int[2];
        binding.scrollView.getLocationOnScreen(location2);
        int y3 = location2[1];
        int y4 = y3 + binding.scrollView.getHeight();

        // True when the two vertical ranges overlap by at least part of a pixel; touching edges
        // count as not visible.
        boolean isVisibleOnScreen = (y2 > y3) && (y1 < y4);
        if (binding.viewMapLayout.getVisibility() == View.VISIBLE) {
            if (isVisibleOnScreen)
                binding.viewMapLayout.setVisibility(View.GONE);
        } else {
            if (!isVisibleOnScreen) {
                binding.viewMapLayout.setVisibility(View.VISIBLE);
                // The thumbnail is loaded only when the button turns visible, and only if the
                // event has a reference URL.
                if (viewModel.getCurrentEvent(isPreview) != null && !TextUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl))
                    GlideApp.with(mContext).load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl).skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.viewMapImage);
            }
        }
    }

    static MaterialDialog getPolicyDialog(PackageAutoSelectFragment fragment) {
        return fragment.policyDialog;
    }

    static TreeMap<String, TreeMap<String, SelectedPlan>> getSelectedPlans(PackageAutoSelectFragment fragment) {
        return fragment.selectedPlans;
    }

    /**
     * Loads a section's plans into the sheet. It empties selectedPlans for every section and
     * zeroes each plan's selectCount, so every opening starts from no choices. The tierIndex
     * argument receives the section's remainingQuantity from each caller here, and the row limit
     * also comes from the current section's remainingQuantity. A null list is treated as empty.
     */
    private void updateConfigDialogPlanList(SectionDto newSection, List<PricingPlanDto> plans, int tierIndex) {
        if (plans == null)
            plans = Lists.newArrayList();
        selectedPlans.clear();
        for (PricingPlanDto plan : plans) {
            plan.selectCount = 0;
        }
        planAdapter.setNewData(viewModel.plansToMultiplePlanItems(newSection.id, plans, tierIndex));
        planAdapter.setSectionMaxTicketCount(viewModel.getCurrentSection().quantity.remainingQuantity);
        planAdapter.resetCursor();
        // The section color dot is drawn from the current section's color string, which
        // Color.parseColor must accept, for example "#FF0000"; an unparseable string throws
        // IllegalArgumentException.
        GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .into((ImageView)planConfigDialogView.findViewById(ResourceIds.id.sectionColor));
        ((TextView)planConfigDialogView.findViewById(ResourceIds.id.section)).setText(viewModel.getCurrentSection().name);
    }

    /**
     * Sums count and price over all selected plans: two tickets at 800 and one at 1200 give count
     * 3 and total 2800, shown as "$2,800". The summary block is hidden when nothing is selected.
     */
    private void updateSummary() {
        View selectInfoLayout = planConfigDialogView.findViewById(ResourceIds.id.selectInfoLayout);
        selectInfoLayout.setVisibility(selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
        int totalCount = 0;
        int totalPrice = 0;
        for (String categoryName : selectedPlans.keySet()) {
            for (String planName : selectedPlans.get(categoryName).keySet()) {
                totalCount += selectedPlans.get(categoryName).get(planName).quantity;
                totalPrice = totalPrice +
                        (selectedPlans.get(categoryName).get(planName).quantity * selectedPlans.get(categoryName).get(planName).planDto.price);
            }
        }
        ((TextView)planConfigDialogView.findViewById(ResourceIds.id.ticketCountValue)).setText(Integer.toString(totalCount));
        ((TextView)planConfigDialogView.findViewById(ResourceIds.id.priceValue)).setText("$" + numberFormat.format(totalPrice));
    }

    static boolean isShowPolicy(PackageAutoSelectFragment fragment) {
        return fragment.showPolicy;
    }

    static boolean isShowSuccessView(PackageAutoSelectFragment fragment) {
        return fragment.showSuccessView;
    }

    static List getTempEventList(PackageAutoSelectFragment fragment) {
        return fragment.tempEventList;
    }

    static int getVerifyCouponPlanIndex(PackageAutoSelectFragment fragment) {
        return fragment.verifyCouponPlanIndex;
    }

    static PackageViewModel getViewModel(PackageAutoSelectFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Runs when the cart countdown ends: the cart is cleared and the shared dialog replaced by a
     * timeout notice. Confirming refreshes the access token and then the cart summary. Cancelling
     * does the same and also reloads seat state for the current event and section, which needs a
     * current section.
     */
    @Override
    protected void showTimeOutConfirm() {
        mainViewModel.clearShoppingCart();
        if (dialog != null && dialogSafeToClose(dialog))
            dialog.dismiss();
        dialog = new MaterialDialog.Builder(mContext)
                    .title(ResourceIds.string.cart_timeout_title)
                    .content(ResourceIds.string.cart_timeout_message)
                    .positiveText(ResourceIds.string.common_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String accessToken) {
                                    mainViewModel.getCartBriefInfo();
                                }

                                @Override
                                public void signInFail(Exception ex) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception ex) {

                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation continuation) {

                                }
                            }).updateAccessToken(mContext);
                        }
                    }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String accessToken) {
                                    mainViewModel.getCartBriefInfo();
                                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
                                }

                                @Override
                                public void signInFail(Exception ex) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception ex) {

                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation continuation) {

                                }
                            }).updateAccessToken(mContext);
                        }
                    }).build();
        dialog.show();
        // The item count badge is made visible again after the cart has been cleared.
        binding.itemCount.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initTalkBack() {
    }

    /**
     * Fills the month grid for the given month. It adds seven weekday headers (type 0), blank
     * cells up to the first weekday (type 1), then each day as selectable (type 2) when it has
     * events or plain (type 3) when not. A day matching currentSelectCalendar is marked and its
     * events re-listed. Tapping a day moves the mark and lists that day's events. A null calendar
     * does nothing.
     */
    private void setEventCalendar(Calendar calendar, List<EventDto> events) {
        if (calendar == null)
            return;
        eventCalendarAdapter = new EventCalendarAdapter(Lists.newArrayList(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                // Only the tapped day of type 2 keeps the mark; every other cell, headers and
                // blanks included, is cleared.
                for (MultipleCalendarItem item : eventCalendarAdapter.getData()) {
                    if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                        item.isSelected = true;
                        continue;
                    }
                    item.isSelected = false;
                }
                eventCalendarAdapter.notifyDataSetChanged();
                Calendar selectedDate = Calendar.getInstance();
                // The chosen day is built in the month being shown, then kept as
                // currentSelectCalendar so later rebuilds can mark it again.
                selectedDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
                currentSelectCalendar = selectedDate;
                setCalendarEventList(selectedDate, events);
            }
        });
        // weekday headers, Sunday first
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u65e5"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e00"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e8c"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e09"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u56db"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u4e94"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "\u516d"));
        // empty cells before the first day of the month
        DateTime firstDay = new DateTime(calendar);
        // Joda numbers the days Monday 1 to Sunday 7, so % 7 maps Sunday to 0 and Saturday to 6; a
        // calendar whose date falls on a Wednesday gets 3 blank cells under the Sunday, Monday and
        // Tuesday headers.
        for (int i = 0; i < firstDay.get(DateTimeFieldType.dayOfWeek()) % 7; i++) {
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }
        // One cell per day of the month, using the month's actual length: 28 or 29 for February,
        // 30 or 31 otherwise.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            Calendar date = Calendar.getInstance();
            date.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i);
            MultipleCalendarItem item;
            // days without events are not selectable
            if (viewModel.getEventListByDate(date, events, null).isEmpty()) {
                item = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                item = new MultipleCalendarItem(2, String.valueOf(i));
                if (currentSelectCalendar != null
                        && OpenArtsUtil.getInstance().isDateSame(date, currentSelectCalendar)) {
                    item.isSelected = true;
                    eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.VISIBLE);
                    eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar, events);
                }
            }
            eventCalendarAdapter.addData(item);
        }
        ((TabLayout)eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout)).getTabAt(currentCalenderTabIndex).select();
        // Seven columns match the seven headers, so each row of the grid is one week.
        RecyclerView calendarView = (RecyclerView)eventConfigDialogView.findViewById(ResourceIds.id.eventCalendar);
        calendarView.setLayoutManager(new GridLayoutManager(mContext, 7));
        if (calendarView.getItemDecorationCount() != 0)
            calendarView.removeItemDecorationAt(0);
        calendarView.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
        calendarView.setAdapter(eventCalendarAdapter);
    }

    /**
     * Rebuilds the month tabs from the venue's month tags and attaches the listener that redraws
     * the grid for the chosen month from tempEventList. Tabs are added before the listener is
     * attached, so selections made while adding them do not trigger a redraw. A null venue does
     * nothing.
     */
    private void setMonthTag(EventVenueDto eventVenue) {
        if (eventVenue == null)
            return;
        TabLayout tabLayout = (TabLayout)eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout);
        tabLayout.removeAllTabs();
        viewModel.getCalendarMonthTags(eventVenue, isPreview);
        for (String monthTag : viewModel.getCalendarMonthTags(eventVenue, isPreview)) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(monthTag);
            tabLayout.addTab(tab);
        }
        // Old listeners are cleared first, so rebuilding the tabs does not leave several listeners
        // redrawing the grid.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab is remembered and the day list hidden until a day in the new
                // month is chosen.
                currentCalenderTabIndex = tab.getPosition();
                eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
                eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
                setEventCalendar(viewModel.getCalendar(tab.getText().toString()), tempEventList);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Fills the header and section list for an event; a null event changes nothing. Multi-chart
     * events show their group sections in a list, and single-chart events show their default valid
     * sections. The seat map and floating thumbnail appear only when the event has a reference
     * URL.
     */
    private void setUIData(ProgramDto newProgram, VenueDto newVenue, EventDto newEvent) {
        if (newEvent == null)
            return;
        if (newEvent != null) {
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                // Group keys are ordered by compareSeatNumbers. Keys that compare equal
                // collapse into one TreeMap entry, with the later list replacing the earlier.
                Map<String, List<SectionDto>> sortedGroupSections = new TreeMap<>((o1, o2) -> compareSeatNumbers(o1, o2));
                // Each key passes through compareSeatNumbers, so a key that is not an integer
                // string makes putAll throw.
                sortedGroupSections.putAll(viewModel.getCurrentEvent(isPreview).groupSections);
                initSectionListAdapter(binding.sectionList ,sortedGroupSections);
            } else {
                initSectionAdapter(binding.sectionList, viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));
            }
        }
        if (!TextUtils.isEmpty(newEvent.sectionReferenceUrl)) {
            GlideApp.with(mContext).load(newEvent.sectionReferenceUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE) .into(binding.seatMap);
            binding.seatMapLayout.setVisibility(View.VISIBLE);
            GlideApp.with(mContext).load(newEvent.sectionReferenceUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE) .into(binding.viewMapImage);
            updateFloatButtonVisibility();
        } else {
            binding.seatMapLayout.setVisibility(View.GONE);
            binding.viewMapLayout.setVisibility(View.GONE);
        }
        binding.programName.setText(newProgram.name);
        // The mode switch is offered only for events that allow both manual and auto selection.
        binding.switchMode.setVisibility(newEvent.seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO ? View.VISIBLE : View.GONE);
        binding.venue.setText(newVenue.name);
        binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(newEvent.startDateTime.getTime(), newEvent.endDateTime.getTime(), true, null));
    }

    /**
     * Sets the switch button's action for the mode through getSwitchModeClickListener, then its
     * label and both notice texts; both auto-select modes show the go-to-manual label, multi seat
     * shows the go-to-auto label.
     */
    private void setUIMode(PackageViewModel.PackageAutoSelectMode mode) {
        binding.switchMode.setOnClickListener(getSwitchModeClickListener(mode));
        switch (mode) {
            case SINGLE_AUTO_SELECT:
                binding.switchModeText.setText(getResources().getString(ResourceIds.string.auto_select_go_manaual));
                binding.notice.setText(getResources().getString(ResourceIds.string.auto_select_notice));
                binding.previewNotice.setText(getResources().getString(ResourceIds.string.auto_select_notice));
                break;
            case MULTI_AUTO_SELECT:
                binding.switchModeText.setText(getResources().getString(ResourceIds.string.auto_select_go_manaual));
                binding.notice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                binding.previewNotice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                break;
            case MULTI_SEAT:
                binding.switchModeText.setText(getResources().getString(ResourceIds.string.seat_go_auto));
                binding.notice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                binding.previewNotice.setText(getResources().getString(ResourceIds.string.multi_seat_map_preview_image_notice));
                break;
        }
    }

    // Accessors called by the listeners and observers of this screen.
    static MaterialDialog getAddCartFailDialog(PackageAutoSelectFragment fragment) {
        return fragment.addCartFailDialog;
    }

    static AuthViewModel getAuthViewModel(PackageAutoSelectFragment fragment) {
        return fragment.authViewModel;
    }

    static PackageAutoSelectFragBinding getBinding(PackageAutoSelectFragment fragment) {
        return fragment.binding;
    }

    static int getBindingPlanIndex(PackageAutoSelectFragment fragment) {
        return fragment.bindingPlanIndex;
    }

    static BindingViewModel getBindingViewModel(PackageAutoSelectFragment fragment) {
        return fragment.bindingViewModel;
    }

    static ProgramDto getCurrentProgram(PackageAutoSelectFragment fragment) {
        return fragment.currentProgram;
    }

    static PackageSelectEventDto getCurrentProgramSelectEvent(PackageAutoSelectFragment fragment) {
        return fragment.currentProgramSelectEvent;
    }

    static int getDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment fragment) {
        return fragment.disabilityAuthInfoPlanIndex;
    }

    static void setAgentIdAfterSignIn(PackageAutoSelectFragment fragment, String agentIdAfterSignIn) {
        fragment.agentIdAfterSignIn = agentIdAfterSignIn;
    }

    static void setBindingPlanIndex(PackageAutoSelectFragment fragment, int bindingPlanIndex) {
        fragment.bindingPlanIndex = bindingPlanIndex;
    }

    static void setDisabilityAuthAfterSignIn(PackageAutoSelectFragment fragment, boolean disabilityAuthAfterSignIn) {
        fragment.disabilityAuthAfterSignIn = disabilityAuthAfterSignIn;
    }

    static void setDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment fragment, int disabilityAuthInfoPlanIndex) {
        fragment.disabilityAuthInfoPlanIndex = disabilityAuthInfoPlanIndex;
    }

    static void setDisabilityAuthPlanIndex(PackageAutoSelectFragment fragment, int disabilityAuthPlanIndex) {
        fragment.disabilityAuthPlanIndex = disabilityAuthPlanIndex;
    }

    static void setMemberAfterSignIn(PackageAutoSelectFragment fragment, boolean memberAfterSignIn) {
        fragment.memberAfterSignIn = memberAfterSignIn;
    }

    static void setMembershipIdAfterSignIn(PackageAutoSelectFragment fragment, String membershipIdAfterSignIn) {
        fragment.membershipIdAfterSignIn = membershipIdAfterSignIn;
    }

    static void setShowSuccessView(PackageAutoSelectFragment fragment, boolean showSuccessView) {
        fragment.showSuccessView = showSuccessView;
    }

    static void setVerifyCouponPlanIndex(PackageAutoSelectFragment fragment, int verifyCouponPlanIndex) {
        fragment.verifyCouponPlanIndex = verifyCouponPlanIndex;
    }

    // Accessors called by the listeners and observers of this screen.
    static void setProgramBeforeToCart(PackageAutoSelectFragment fragment, ProgramDto programBeforeToCart) {
        fragment.programBeforeToCart = programBeforeToCart;
    }

    static void setTempEventList(PackageAutoSelectFragment fragment, List<EventDto> tempEventList) {
        fragment.tempEventList = tempEventList;
    }
}
