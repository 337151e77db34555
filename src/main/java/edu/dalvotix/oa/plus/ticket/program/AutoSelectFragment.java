/*
 * Runs the screen where a user picks a section and price plans for one event and sends the picks
 * to the cart or to direct checkout. Program, venue, event, section and mode state come from the
 * activity-scoped ProgramViewModel. Two bottom-sheet dialogs are built over that state: one for
 * choosing the venue and event, one for setting plan counts. Picks collect in selectedPlans, go
 * through a cached sign-in, and come back as LiveData values that initViewModel observes to update
 * rows, show dialogs or navigate. Pending work that has to survive a trip to the sign-in screen is
 * kept in the *AfterSignIn fields and is picked up again in onResume.
 */
package edu.dalvotix.oa.plus.ticket.program;
import io.reactivex.functions.Action;
import io.reactivex.Completable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.AutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import android.text.TextUtils;
import android.content.res.Resources;
import android.widget.CheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import edu.dalvotix.oa.plus.ticket.ResourceIds.id;
import edu.dalvotix.oa.plus.ticket.ResourceIds.layout;
import edu.dalvotix.oa.plus.ticket.ResourceIds.string;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;

import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.ToggleButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import java.util.Map;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.instacart.library.truetime.TrueTime;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import java.io.File;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import android.net.Uri;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import androidx.recyclerview.widget.GridLayoutManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import org.joda.time.DateTimeFieldType;
import android.view.MotionEvent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;





public class AutoSelectFragment extends BaseCartFragment {
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
    private static final String TAG = "AutoSelectFragment";
    /**
     * Inflated in onCreateView. Every view this screen reads, such as sectionList, seatMapLayout
     * or swipeRefreshLayout, is reached through it, so no init step that touches views may run
     * before onCreateView.
     */
    private AutoSelectFragBinding binding;
    /**
     * Fetched from the activity's ViewModelProviders in initViewModel, so its state outlives this
     * fragment's view. reset, onDestroy and handleBackPressed each clear part of the selection
     * state it holds.
     */
    private ProgramViewModel viewModel;
    private MainViewModel mainViewModel;
    private MemberViewModel memberViewModel;
    private AuthViewModel authViewModel;
    /**
     * Replaced on every setEventCalendar call. The day-click lambda reads the day cells back
     * through this field, so the field must point at the adapter that is currently attached to the
     * eventCalendar list.
     */
    private EventCalendarAdapter eventCalendarAdapter;
    /**
     * Built by initEventConfigDialog. That method returns before building it when there is no
     * current program, so code that calls dismiss or show on it assumes a program was loaded
     * before onCreateView.
     */
    private BottomSheetDialog eventConfigDialog;
    /**
     * Rebuilt by each initPlanConfigDialog call. Its dismiss listener clears the view-model
     * selection and the per-plan verify hints unless showPolicy is true.
     */
    private BottomSheetDialog planConfigDialog;
    private View eventConfigDialogView;
    private View planConfigDialogView;
    /**
     * Rows of the plan dialog. The coupon, member, binding and disability observers read
     * planAdapter.getData().get(index) with the stored plan indexes, so each of those indexes is a
     * row position in this adapter's current data.
     */
    private PlanAdapter planAdapter;
    private MaterialDialog addCartFailDialog;
    private BindingViewModel bindingViewModel;
    private RecyclerView.ItemDecoration decoration = null;
    /**
     * Only the plan dialog's dismiss listener reads this flag. While it is true, dismissing the
     * sheet keeps the selected section, plans and verify state.
     */
    private boolean showPolicy = false;
    /**
     * -1 until a plan row starts a member or agent binding lookup. The member, binding-status and
     * binding-request observers then use it as the row to update and whose plus button to press.
     */
    private int bindingPlanIndex = -1;
    /**
     * Set by the coupon-hint and coupon-verify row callbacks. It is also copied from a disability
     * index when a plan that passed disability checks still needs a coupon check. The coupon
     * observers read it.
     */
    private int verifyCouponPlanIndex = -1;
    /**
     * Set when a row asks for the user's disability info. The user-disability-info observer uses
     * it to find the row that receives the result.
     */
    private int disabilityAuthInfoPlanIndex = -1;
    /**
     * Set when a row submits a name and ID for disability verification. Only the
     * DATA_STATUS_VERIFY_DISABILITY_SUCCESS handler reads it.
     */
    private int disabilityAuthPlanIndex = -1;
    private MaterialDialog policyDialog;
    /**
     * Maps section id to (plan id to SelectedPlan). Both levels are TreeMaps, so cart items built
     * from this map come out sorted by section id and then by plan id. It is cleared whenever a
     * plan list is rebuilt and after each add-to-cart outcome.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>();
    /**
     * Groups the total price by thousands using the default locale's separator. With a comma
     * separator, 12345 prints as 12,345 in updateSummary.
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    /**
     * Taken from the navigation arguments in initData. In preview mode, plans and events whose
     * online start has not come yet are still listed, the cart buttons are hidden, and the
     * sale-state banner is suppressed.
     */
    private boolean isPreview = false;
    /**
     * Set to true just before a binding request from a plan row. The binding-success handler shows
     * the success banner once and clears the flag; a binding failure also clears it.
     */
    private boolean showSuccessView = false;
    /**
     * Set when a member or agent lookup needed sign-in first. onResume then reopens the plan
     * dialog, repeats the lookup with the stored id, and clears the flag.
     */
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    /**
     * Items whose add-to-cart had to wait for sign-in. Their toCart field records which path
     * resumes them. onResume resubmits them after a successful cached sign-in and then sets this
     * field back to null.
     */
    private AddCartItems itemsToAddAfterSignIn = null;
    /**
     * Position of the selected month tab. setEventCalendar reselects this tab after it rebuilds
     * the day grid.
     */
    private int currentCalenderTabIndex = 0;
    /**
     * Valid events of the venue last tapped in the venue tags. Selecting a month tab redraws the
     * calendar from this list.
     */
    private List<EventDto> tempEventList = Lists.newArrayList();
    /**
     * The day last tapped in the calendar. When setEventCalendar draws the month containing that
     * day, it marks the day selected again and lists its events.
     */
    private Calendar currentSelectCalendar = null;
    /**
     * Section ids for which the user chose not to see the notice again. The list lives only as
     * long as this fragment instance.
     */
    private List<String> notShowNoticeSection = Lists.newArrayList();
    /**
     * Set when reading disability info needed sign-in first. onResume then reopens the plan
     * dialog, asks for the info again, and clears the flag.
     */
    private boolean disabilityAuthAfterSignIn = false;

    /**
     * Fills the plan dialog for a section. It clears every section's picks, zeroes each plan's
     * selectCount, turns the plans into rows, and keeps only rows whose online start has passed
     * (all rows in preview). It then resets the adapter cursor and draws the section's color and
     * name. The color and name come from viewModel.getCurrentSection(), so callers pass that
     * section's id.
     */
    private void updateConfigDialogPlanList(String sectionId, List<PricingPlanDto> plans, int quantity) {
        // A null plan list is treated as empty, which leaves the dialog with no rows while still
        // showing the section header.
        List<PricingPlanDto> remainingPlans = plans != null ? plans : Lists.newArrayList();
        // Clears the picks of all sections, not only this one, so opening a section starts from an
        // empty summary.
        selectedPlans.clear();
        for(PricingPlanDto plan : remainingPlans) {
            plan.selectCount = 0;
        }

        // The time zone changes field values, not the instant, so now.toDate() is the same moment
        // as the new DateTime().toDate() passed below.
        DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

        List<MultiplePlanItem> itemList = Lists.newArrayList();
        for(MultiplePlanItem item : viewModel.plansToMultiplePlanItems(sectionId, remainingPlans, quantity, viewModel.getCurrentSection().isShowRemain(), new DateTime().toDate())) {
            // A row is kept when isStart reports that its plan's onlineStartTime has been reached,
            // or in preview mode regardless of start time.
            if(OpenArtsUtil.getInstance().isStart(now.toDate(), item.pricingPlanDto.onlineStartTime) || isPreview) {
                itemList.add(item);
            }
        }
        planAdapter.setNewData(itemList);
        // The section's remaining quantity caps how many tickets the adapter lets the user pick
        // across its rows.
        planAdapter.setSectionMaxTicketCount(viewModel.getCurrentSection().quantity.remainingQuantity);
        planAdapter.resetCursor();
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
        // Both Glide caches are skipped, so every section draws its own color instead of a cached
        // one.
        GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .into((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor));

        ((TextView) planConfigDialogView.findViewById(ResourceIds.id.section)).setText(viewModel.getCurrentSection().name);
    }

    /**
     * Same steps as the String overload, but it reads the id, show-remain flag, remaining
     * quantity, color and name from the given section instead of the view model's current section.
     */
    private void updateConfigDialogPlanList(SectionDto section, List<PricingPlanDto> plans, int quantity) {
        List<PricingPlanDto> remainingPlans = plans != null ? plans : Lists.newArrayList();
        selectedPlans.clear();
        for(PricingPlanDto plan : remainingPlans) {
            plan.selectCount = 0;
        }

        DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

        List<MultiplePlanItem> itemList = Lists.newArrayList();
        // section.isShowRemain() decides whether rows show the remaining count, and the quantity
        // argument is handed to plansToMultiplePlanItems for each row.
        for(MultiplePlanItem item : viewModel.plansToMultiplePlanItems(section.id, remainingPlans, quantity, section.isShowRemain(), new DateTime().toDate())) {
            if(OpenArtsUtil.getInstance().isStart(now.toDate(), item.pricingPlanDto.onlineStartTime) || isPreview) {
                itemList.add(item);
            }
        }
        planAdapter.setNewData(itemList);
        planAdapter.setSectionMaxTicketCount(section.quantity.remainingQuantity);
        planAdapter.resetCursor();

        GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(section.color)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop()
                .into((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor));

        ((TextView) planConfigDialogView.findViewById(ResourceIds.id.section)).setText(section.name);
    }

    // Static accessors to the fragment's state and private methods, used from listeners.
    static void setDisabilityAuthInfoPlanIndex(AutoSelectFragment fragment, int disabilityAuthInfoPlanIndex) {
        fragment.disabilityAuthInfoPlanIndex = disabilityAuthInfoPlanIndex;
    }

    static void setDisabilityAuthPlanIndex(AutoSelectFragment fragment, int disabilityAuthPlanIndex) {
        fragment.disabilityAuthPlanIndex = disabilityAuthPlanIndex;
    }

    static void setItemsToAddAfterSignIn(AutoSelectFragment fragment, AddCartItems itemsToAddAfterSignIn) {
        fragment.itemsToAddAfterSignIn = itemsToAddAfterSignIn;
    }

    static void setMemberAfterSignIn(AutoSelectFragment fragment, boolean memberAfterSignIn) {
        fragment.memberAfterSignIn = memberAfterSignIn;
    }

    static void setMembershipIdAfterSignIn(AutoSelectFragment fragment, String membershipIdAfterSignIn) {
        fragment.membershipIdAfterSignIn = membershipIdAfterSignIn;
    }

    static void setShowSuccessView(AutoSelectFragment fragment, boolean showSuccessView) {
        fragment.showSuccessView = showSuccessView;
    }

    static void setTempEventList(AutoSelectFragment fragment, List tempEventList) {
        fragment.tempEventList = tempEventList;
    }

    static void setVerifyCouponPlanIndex(AutoSelectFragment fragment, int verifyCouponPlanIndex) {
        fragment.verifyCouponPlanIndex = verifyCouponPlanIndex;
    }

    static void callAddSelectedPlans(AutoSelectFragment fragment, String sectionId, String planId, int quantity, SelectedPlan selectedPlan) {
        fragment.addSelectedPlans(sectionId, planId, quantity, selectedPlan);
    }

    static void callAddToCart(AutoSelectFragment fragment, AddCartItems items) {
        fragment.addToCart(items);
    }

    static void callCheckIsSaleStarted(AutoSelectFragment fragment) {
        fragment.checkIsSaleStarted();
    }

    static void callDirectAddToCart(AutoSelectFragment fragment, AddCartItems items) {
        fragment.directAddToCart(items);
    }

    static void callInitPlanConfigDialog(AutoSelectFragment fragment) {
        fragment.initPlanConfigDialog();
    }

    /**
     * Anything checkSaleStartedAt throws, checked or not, is passed to rethrow and the result is
     * thrown, so the subscribe lambda in checkIsSaleStarted needs no throws clause.
     */
    public static void onCurrentTime(AutoSelectFragment fragment, Date date) {
        try {
            fragment.checkSaleStartedAt(date);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static void callReset(AutoSelectFragment fragment) {
        fragment.reset();
    }

    static void callSetCalendarEventList(AutoSelectFragment fragment, Calendar calendar, List events) {
        fragment.setCalendarEventList(calendar, events);
    }

    static void callSetEventCalendar(AutoSelectFragment fragment, Calendar calendar, List events) {
        fragment.setEventCalendar(calendar, events);
    }

    static void callSetMonthTag(AutoSelectFragment fragment, EventVenueDto eventVenue) {
        fragment.setMonthTag(eventVenue);
    }

    static void callSetUIData(AutoSelectFragment fragment, ProgramDto program, VenueDto venue, EventDto event) {
        fragment.setUIData(program, venue, event);
    }

    static void callSetUIMode(AutoSelectFragment fragment, ProgramViewModel.AutoSelectMode mode) {
        fragment.setUIMode(mode);
    }

    static void callUpdateConfigDialogPlanList(AutoSelectFragment fragment, String sectionId, List plans, int quantity) {
        fragment.updateConfigDialogPlanList(sectionId, plans, quantity);
    }

    static void callUpdateFloatButtonVisibility(AutoSelectFragment fragment) {
        fragment.updateFloatButtonVisibility();
    }

    static void callUpdateSummary(AutoSelectFragment fragment) {
        fragment.updateSummary();
    }

    static MaterialDialog getAddCartFailDialog(AutoSelectFragment fragment) {
        return fragment.addCartFailDialog;
    }

    static AuthViewModel getAuthViewModel(AutoSelectFragment fragment) {
        return fragment.authViewModel;
    }

    static AutoSelectFragBinding getBinding(AutoSelectFragment fragment) {
        return fragment.binding;
    }

    static int getBindingPlanIndex(AutoSelectFragment fragment) {
        return fragment.bindingPlanIndex;
    }

    static BindingViewModel getBindingViewModel(AutoSelectFragment fragment) {
        return fragment.bindingViewModel;
    }

    /**
     * Records a plan count. If the current section already has a map, an existing plan entry only
     * has its quantity replaced and the passed SelectedPlan is dropped; otherwise the passed one
     * is stored. With no map yet, a new one is stored under the sectionId argument, so callers
     * pass the current section's id to keep both keys the same.
     */
    private void addSelectedPlans(String sectionId, String planId, int quantity, SelectedPlan selectedPlan) {
        if(selectedPlans.keySet().contains(viewModel.getCurrentSection().id)) {
            if(selectedPlans.get(viewModel.getCurrentSection().id).keySet().contains(planId)) {
                selectedPlans.get(viewModel.getCurrentSection().id).get(planId).quantity = quantity;
            } else {
                selectedPlans.get(viewModel.getCurrentSection().id).put(planId, selectedPlan);
            }
        } else {
            TreeMap<String, SelectedPlan> planList = new TreeMap<String, SelectedPlan>();
            planList.put(planId, selectedPlan);
            selectedPlans.put(sectionId, planList);
        }

        // Every pick expands the sheet to full height again, so a sheet the user has dragged down
        // comes back up while counts change.
        expandBottomSheetDialog(planConfigDialog);
    }

    /**
     * 此方法可進行Sign In程序，並在sign in成功時執行新增至購物車的動作。
     */
    private void addToCart(AddCartItems itemsToAdd) {
        // A sign-in from the cached session decides the path. On success, items go to the cart
        // straight away or after a captcha answer. When no one is signed in, the items are stored
        // for onResume and the auth screen opens. SSL and Cognito internal errors show a retry
        // dialog, and other failures do nothing here.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String token) {
                // isEnablePurchaseCaptcha is a boxed Boolean. Checking it for null before unboxing
                // means a missing flag takes the no-captcha branch instead of throwing.
                if (getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha != null
                        && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha) {
                    showPurchaseRecaptchaDialog(new PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            // Clearing the cached audio first makes the next sound tap fetch audio
                            // for the new question rather than replay the old one.
                            getViewModel(AutoSelectFragment.this).resetQuestionAudio();
                            getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).id);
                            // The error line of the captcha dialog is hidden on refresh.
                            // directAddToCart's refresh handler does not do this.
                            showPurchaseRecaptchaErrorMessage(false, null);
                        }

                        @Override
                        public void onSound() {
                            // With no audio cached, audio is requested for the current question
                            // and the audio observer plays it when it arrives; with audio cached,
                            // the file is played straight away.
                            if (getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue() == null) {
                                getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaAudio(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).id, getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion);
                            } else {
                                OpenArtsUtil.getInstance().playAudioFromFile(getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue());
                            }
                        }

                        @Override
                        public void onSubmit(String answer) {
                            getViewModel(AutoSelectFragment.this).logTicketCheckout();
                            // The question is read from the question LiveData at submit time, so
                            // the answer is paired with the question the dialog last showed.
                            itemsToAdd.captchaQuestion = getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion;
                            itemsToAdd.captchaAnswer = answer;
                            // false is the second argument here, while directAddToCart passes
                            // true. The promotion comes from this screen's navigation arguments.
                            getViewModel(AutoSelectFragment.this).addItemsToCart(itemsToAdd, false, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview(AutoSelectFragment.this));
                        }
                    });
                    // The question is requested after the dialog is shown. The question observer
                    // then posts the image to the dialog on the main thread.
                    getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).id);
                } else {
                    getViewModel(AutoSelectFragment.this).logTicketAddToCart();
                    getViewModel(AutoSelectFragment.this).addItemsToCart(itemsToAdd, false, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview(AutoSelectFragment.this));
                }
            }

            @Override
            public void signInFail(Exception error) {
                if (error instanceof UserNotSignInException) {
                    itemsToAddAfterSignIn = itemsToAdd;
                    // toCart = false makes onResume resume these items through addToCart instead
                    // of directAddToCart.
                    getItemsToAddAfterSignIn(AutoSelectFragment.this).toCart = false;
                    // The plan dialog is dismissed before navigating. Its dismiss listener runs
                    // reset(), which clears the view model's section, plans and policy state.
                    AutoSelectFragment.this.planConfigDialog.dismiss();
                    // Navigation runs only while this fragment is attached and still the current
                    // destination, which keeps a late callback from navigating from a different
                    // screen.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.autoSelectFragment) {
                        dismissBusyMask();
                        AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                        getNavController().navigate(ResourceIds.id.action_autoSelectFragment_to_authFragment, authFragmentArgs.toBundle());
                    }
                } else if(error instanceof SSLHandshakeException ||
                        error instanceof SSLProtocolException ||
                        error instanceof CognitoInternalErrorException) {
                    // The check stops repeated SSL or Cognito failures from stacking several
                    // identical confirm dialogs.
                    if (!isConfirmDialogShowing()) {
                        AutoSelectFragment.this.showConfirmDialog(
                                AutoSelectFragment.this.getResources().getString(ResourceIds.string.common_command_fail_title),
                                AutoSelectFragment.this.getResources().getString(ResourceIds.string.common_command_fail_message)
                        );
                    }
                }
            }

            @Override
            public void signOutSuccess() {}

            @Override
            public void signOutFail(Exception error) {}

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {}
        }).signInByCache(mContext);
    }

    static int getDisabilityAuthInfoPlanIndex(AutoSelectFragment fragment) {
        return fragment.disabilityAuthInfoPlanIndex;
    }

    static int getDisabilityAuthPlanIndex(AutoSelectFragment fragment) {
        return fragment.disabilityAuthPlanIndex;
    }

    private void checkIsSaleStarted() {
        // Without a program and an event there is nothing to check. The error dialog resets the
        // view model and sends the user back to the browse tab.
        if(viewModel.getCurrentProgram() == null || viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(
                    getResources().getString(ResourceIds.string.common_error_tilte),
                    getResources().getString(ResourceIds.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            viewModel.reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    }
            );
            return;
        }

        if(viewModel.getCurrentProgram() == null || viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(
                    getResources().getString(ResourceIds.string.common_error_tilte),
                    getResources().getString(ResourceIds.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            viewModel.reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    }
            );
            // Past this point both the program and the event are known to be present, which
            // checkSaleStartedAt depends on when it reads the event's onSaleStartDateTime.
            return;
        }

        // The sale-start decision uses the time returned by getCurrentTime, handed to
        // checkSaleStartedAt through onCurrentTime.
        OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((date) -> onCurrentTime(this, date), throwable -> showDefaultErrorMessage());
    }

    static EventCalendarAdapter getEventCalendarAdapter(AutoSelectFragment fragment) {
        return fragment.eventCalendarAdapter;
    }


  /**
   * Mirrors addToCart for the direct-purchase button. It passes true as the second addItemsToCart
   * argument, logs a checkout event in both branches, and marks stored items toCart = true so
   * onResume resumes them through this method.
   */
  private void directAddToCart(final AddCartItems addCartItems) {
    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
      @Override
      public void signInSuccess(String accessToken) {
        // A null isEnablePurchaseCaptcha is treated as no captcha, the same as in addToCart.
        if (getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha != null && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha) {
          //有驗證碼
          showPurchaseRecaptchaDialog(new BaseCartFragment.PurchaseRecaptchaListener() {
            @Override
            public void onRefresh() {
              getViewModel(AutoSelectFragment.this).resetQuestionAudio();
              getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id);
            }

            @Override
            public void onSound() {
              if (getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue() == null) {
                getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaAudio(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id, getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion);
              } else {
                OpenArtsUtil.getInstance().playAudioFromFile(getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue());
              }
            }

            @Override
            public void onSubmit(String captchaAnswer) {
              getViewModel(AutoSelectFragment.this).logTicketCheckout();

              addCartItems.captchaQuestion = getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion;
              addCartItems.captchaAnswer = captchaAnswer;
              // The promotion argument comes from this screen's navigation arguments, and
              // isPreview is read from the field at submit time.
              getViewModel(AutoSelectFragment.this).addItemsToCart(addCartItems, true, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
            }
          });

          getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id);
        } else {
          //無驗證碼
          getViewModel(AutoSelectFragment.this).logTicketCheckout();
          getViewModel(AutoSelectFragment.this).addItemsToCart(addCartItems, true, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
        }
      }

      @Override
      public void signInFail(Exception exception) {
        if (exception instanceof UserNotSignInException) {
          setItemsToAddAfterSignIn(AutoSelectFragment.this, addCartItems);
          // Setting toCart after storing the items is what routes the resume in onResume back to
          // directAddToCart.
          itemsToAddAfterSignIn.toCart = true;
          AutoSelectFragment.this.planConfigDialog.dismiss();
          if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
            dismissBusyMask();
            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
            getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
          }
        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
          if (!isConfirmDialogShowing()) {
            // Only shown when no confirm dialog is already up, so repeated failures do not stack
            // dialogs.
            showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
          }
        }
      }

      @Override
      public void signOutSuccess() {
      }

      @Override
      public void signOutFail(Exception exception) {
      }

      @Override
      public void needChangePassword(ChallengeContinuation challengeContinuation) {

      }
    }).signInByCache(mContext);
  }


  static BottomSheetDialog getEventConfigDialog(AutoSelectFragment fragment) {
    return fragment.eventConfigDialog;
  }


  /**
   * Finds the sheet by the Material design_bottom_sheet id and sets its peek height to the full
   * screen height, so even the collapsed state shows the whole sheet; it then expands it. If the
   * sheet view is not found, nothing changes.
   */
  private void expandBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
    View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
      behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
      // expanded state
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }


  static View getEventConfigDialogView(AutoSelectFragment fragment) {
    return fragment.eventConfigDialogView;
  }


  static boolean isPreview(AutoSelectFragment fragment) {
    return fragment.isPreview;
  }


  /**
   * Builds the plan list adapter over the rows whose online start has passed, or all rows in
   * preview. The listener turns row events into selection changes, verification requests and
   * sign-in detours. initPlanConfigDialog passes an empty list, so real rows arrive later through
   * setNewData in updateConfigDialogPlanList.
   */
  private PlanAdapter getPlanAdapter(final List<MultiplePlanItem> planList) {
    DateTime nowTaipeiTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
    final List<MultiplePlanItem> openPlanItemList = Lists.newArrayList();
    for (MultiplePlanItem planItem : planList) {
      if (OpenArtsUtil.getInstance().isStart(nowTaipeiTime.toDate(), planItem.pricingPlanDto.onlineStartTime) || (isPreview)) {
        openPlanItemList.add(planItem);
      }
    }
    return new PlanAdapter(openPlanItemList, new PlanAdapter.PlanAdapterListener() {

      @Override
      public void selectPlan(PricingPlanDto planDto, int qty) {
        // A zero count removes the plan from the current section's map and removes the section
        // once its map is empty, so updateSummary hides the summary when nothing is picked.
        if (qty == 0) {
          ((TreeMap) AutoSelectFragment.this.selectedPlans.get(getViewModel(AutoSelectFragment.this).getCurrentSection().id)).remove(planDto.id);
          if (((TreeMap) AutoSelectFragment.this.selectedPlans.get(getViewModel(AutoSelectFragment.this).getCurrentSection().id)).isEmpty()) {
            AutoSelectFragment.this.selectedPlans.remove(getViewModel(AutoSelectFragment.this).getCurrentSection().id);
          }
        } else if (!TextUtils.isEmpty(planDto.couponCheckId)) {
          // A coupon plan is recorded only when the view model holds a verified coupon result for
          // this section and plan. Its two codes are stored with the pick so they reach the cart
          // item. Without a verified result, the count change is not recorded.
          CouponVerifyDto response = getViewModel(AutoSelectFragment.this).getVerifiedCouponPlan(getViewModel(AutoSelectFragment.this).getCurrentSection().id, planDto.id);
          if (response != null) {
            AutoSelectFragment.this.addSelectedPlans(getViewModel(AutoSelectFragment.this).getCurrentSection().id, planDto.id, qty, new SelectedPlan(planDto, qty, getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id, getViewModel(AutoSelectFragment.this).getCurrentSection().id, response.firstCode, response.secondCode));
          }
        } else {
          // A plain plan is stored with null codes. Either way the SelectedPlan carries the
          // current event and section ids that later become the cart item's ids.
          AutoSelectFragment.this.addSelectedPlans(getViewModel(AutoSelectFragment.this).getCurrentSection().id, planDto.id, qty, new SelectedPlan(planDto, qty, getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id, getViewModel(AutoSelectFragment.this).getCurrentSection().id, null, null));
        }
        // The summary is redrawn after every count change, including removals and unrecorded
        // coupon picks.
        AutoSelectFragment.this.updateSummary();
      }

      @Override
      public void showDisabilityAuthPolicy(final int planIndex) {
        // Shows the disability policy text. Agreeing ticks the policyCheck box of the row at
        // planIndex, looked up through the adapter's getViewByPosition, and then closes the
        // dialog.
        showConfirmDialog(getResources().getString(string.disability_auth_policy_title),
            getResources().getString(string.disability_auth_notice_detail),
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                RecyclerView planListView = (RecyclerView) AutoSelectFragment.this.planConfigDialogView.findViewById(id.planList);
                CheckBox policyCheck = (CheckBox) ((PlanAdapter) planListView.getAdapter()).getViewByPosition(planListView, planIndex, id.policyCheck);
                policyCheck.setChecked(true);
                closeConfirmDialog();
              }
            });
        // Called right after the dialog is shown, so the confirm button reads as the agree text
        // instead of the default.
        setConfirmText(getResources().getString(string.common_agree));
      }

      @Override
      public void getDisabilityInfo(final int planIndex) {
        // The row index is saved before sign-in, so the disability-info observer can find the row
        // even when the answer comes after a sign-in detour.
        AutoSelectFragment.this.disabilityAuthInfoPlanIndex = planIndex;
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
          @Override
          public void signInSuccess(String accessToken) {
            getAuthViewModel(AutoSelectFragment.this).getUserDisabilityInfo();
          }

          @Override
          public void signInFail(Exception exception) {
            if (exception instanceof UserNotSignInException) {
              AutoSelectFragment.this.planConfigDialog.dismiss();
              if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
                // The flag makes onResume reopen the plan dialog and ask for the disability info
                // again after sign-in. This path uses the AUTO source for the auth screen, while
                // the cart paths use PROGRAM.
                setDisabilityAuthAfterSignIn(AutoSelectFragment.this, true);
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.AUTO, CoreSharedHelper.AUTO, null).build();
                getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
              }
            } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
              if (!isConfirmDialogShowing()) {
                showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
              }
            }
          }

          @Override
          public void signOutSuccess() {
          }

          @Override
          public void signOutFail(Exception exception) {

          }

          @Override
          public void needChangePassword(ChallengeContinuation challengeContinuation) {

          }
        }).signInByCache(mContext);
      }

      @Override
      public void getVerifyCouponHint(final int planIndex, final String checkId) {
        // Saving the row first lets the coupon-check observer put the returned hints on the right
        // row.
        setVerifyCouponPlanIndex(AutoSelectFragment.this, planIndex);
        getViewModel(AutoSelectFragment.this).getCouponCheck(checkId);
      }

      @Override
      public void verifyCoupon(final int planIndex, final String firstCode, final String secondCode, String captchaQuestion) {
        setVerifyCouponPlanIndex(AutoSelectFragment.this, planIndex);
        // The couponCheckId is taken from the current section's valid plans at planIndex, and the
        // captcha question is passed through with the two codes.
        getViewModel(AutoSelectFragment.this).verifyCoupon(new CouponVerifyDto(firstCode, secondCode), getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview).get(planIndex).couponCheckId, captchaQuestion, isPreview);
      }

      @Override
      public void verifyDisabilityAuth(int planIndex, String fullName, String idNumber) {
        setDisabilityAuthPlanIndex(AutoSelectFragment.this, planIndex);
        getAuthViewModel(AutoSelectFragment.this).verifyDisability(new VerifyAuthBodyDto(fullName, idNumber));
      }

      @Override
      public void bindingMembershipByMember(int planIndex, String membershipId, String bindName, String bindId) {
        // The success banner is armed before the request, so only bindings started from a row show
        // it. A binding failure clears the flag.
        setShowSuccessView(AutoSelectFragment.this, true);
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);
        getBindingViewModel(AutoSelectFragment.this).addMemberBindingByMember(membershipId, new AddBindDataDto(bindName, bindId));
      }

      @Override
      public void bindingMembershipByAgent(int planIndex, String agentId, String bindName, String bindId) {
        setShowSuccessView(AutoSelectFragment.this, true);
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);
        getBindingViewModel(AutoSelectFragment.this).addMemberBindingByAgent(agentId, new AddBindDataDto(bindName, bindId));
      }

      @Override
      public void getBindingHintByAgentCheckId(int planIndex, String agentId) {
        // The index is saved before sign-in, so the member observer updates this row whether the
        // lookup runs now or after onResume repeats it.
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
          @Override
          public void signInSuccess(String accessToken) {
            getViewModel(AutoSelectFragment.this).getMemberByAgentId(agentId);
          }

          @Override
          public void signInFail(Exception exception) {
            if (exception instanceof UserNotSignInException) {
              AutoSelectFragment.this.planConfigDialog.dismiss();
              if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
                dismissBusyMask();
                // Both the flag and the agent id are kept, so onResume can repeat the agent lookup
                // after sign-in. The membership path stores a membership id instead.
                setMemberAfterSignIn(AutoSelectFragment.this, true);
                setAgentIdAfterSignIn(AutoSelectFragment.this, agentId);
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
              }
            } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
              if (!isConfirmDialogShowing()) {
                showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
              }
            }
          }

          @Override
          public void signOutSuccess() {
          }

          @Override
          public void signOutFail(Exception exception) {

          }

          @Override
          public void needChangePassword(ChallengeContinuation challengeContinuation) {
          }
        }).signInByCache(mContext);
      }

      @Override
      public void getBindingHintByMembershipCheckId(int planIndex, String membershipId) {
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
          @Override
          public void signInSuccess(String accessToken) {
            getViewModel(AutoSelectFragment.this).getMemberByMembershipId(membershipId);
          }

          @Override
          public void signInFail(Exception exception) {
            if (exception instanceof UserNotSignInException) {
              AutoSelectFragment.this.planConfigDialog.dismiss();
              if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
                dismissBusyMask();
                setMemberAfterSignIn(AutoSelectFragment.this, true);
                setMembershipIdAfterSignIn(AutoSelectFragment.this, membershipId);
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
              }
            } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
              if (!isConfirmDialogShowing()) {
                showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
              }
            }
          }

          @Override
          public void signOutSuccess() {
          }

          @Override
          public void signOutFail(Exception exception) {

          }

          @Override
          public void needChangePassword(ChallengeContinuation challengeContinuation) {

          }
        }).signInByCache(mContext);
      }

      @Override
      public void showPrivacyPolicy(String path) {
        // The answer arrives through the policy URL LiveData, which initViewModel hands to a
        // PreviewHtmlObserver.
        getViewModel(AutoSelectFragment.this).getPolicyHtml(path);
      }

      @Override
      public void hideKeyboard(View view) {
        // Hides the keyboard for the given view, so text entry in a row can close it from the
        // adapter.
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
      }
    }, 1);
  }


  /**
   * Maps the current mode to the switch button's action. Single auto-select opens the seat screen,
   * multi auto-select switches to multi-seat, and multi-seat switches back to multi auto-select.
   * Any other mode leaves the button with no listener.
   */
  private View.OnClickListener getSwitchModeClickListener(ProgramViewModel.AutoSelectMode mode) {
    switch (mode) {
      case SINGLE_AUTO_SELECT:
        return view -> switchToSeatMode(view);
      case MULTI_AUTO_SELECT:
        return view -> setMultiSeatMode(view);
      case MULTI_SEAT:
        return view -> setMultiAutoSelectMode(view);
      default:
        return null;
    }
  }


  static AddCartItems getItemsToAddAfterSignIn(AutoSelectFragment fragment) {
    return fragment.itemsToAddAfterSignIn;
  }


  static MainViewModel getMainViewModel(AutoSelectFragment fragment) {
    return fragment.mainViewModel;
  }


  /**
   * The only startup action is the sale-start check. It runs last in onCreateView, after the view
   * model observers are registered.
   */
  private void initAction() {
    checkIsSaleStarted();
  }


  /**
   * The fail list starts empty. The add-cart result observer replaces its data with the failed
   * items before showing the dialog. The adapter takes the current program once, when the dialog
   * is built.
   */
  private void initAddCartFailDialog() {
    View container = View.inflate(mContext, layout.opentix_fail_dialog, null);
    RecyclerView failList = container.findViewById(id.failList);
    TextView confirm = container.findViewById(id.confirm);
    AddCartFailAdapter adapter = new AddCartFailAdapter(Lists.newArrayList(), viewModel.getCurrentProgram());
    failList.setLayoutManager(new LinearLayoutManager(mContext));
    failList.setAdapter(adapter);
    // With nested scrolling off, the list does not scroll by itself inside the dialog's custom
    // view.
    failList.setNestedScrollingEnabled(false);
    confirm.setOnClickListener(view -> dismissAddCartFailDialog(view));

    addCartFailDialog = new MaterialDialog.Builder(mContext)
        .customView(container, false)
        .build();
  }


    private void initData() {
        // Read first because the event dialog, plan dialog and every plan filter built afterwards
        // depend on it.
        isPreview = AutoSelectFragmentArgs.fromBundle(getArguments()).getIsPreview();

        decoration = new OAPlusItemDecoration(
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        );
    }


    /**
     * Builds the event sheet. It holds a close button, a map link on the venue address, venue
     * tags, an event list and an optional month calendar. The venue tags swap which venue's events
     * are listed and drawn. Tapping an event either goes to seat selection or returns to the
     * program screen with a request to open the plan dialog. It returns early without a current
     * program.
     */
    private void initEventConfigDialog() {
        if (viewModel.getCurrentProgram() == null) {
            return;
        }
        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, ResourceIds.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);
        eventConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(this::dismissEventConfigDialog);
        // The calendar block is visible only when the program sets showCalendar. The last lines of
        // this method set it again along with the list visibility.
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.venueAddressLayout).setOnClickListener(this::openVenueInMap);

        //show event list
        RecyclerView eventRVList = eventConfigDialogView.findViewById(ResourceIds.id.eventList);
        EventAdapter eventAdapter;
        // Without a current event venue, the list is built empty with DEPARTMENT_EMPTY and no
        // electronic flag, which hides the event list below.
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(viewModel.getCurrentEventVenue().getValidEvents(isPreview), viewModel.getCurrentProgram().departmentId, viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            eventAdapter = new EventAdapter(Lists.newArrayList(), ProgramDto.DEPARTMENT_EMPTY, false);
        }

        if (eventAdapter.getData().isEmpty()) {
            eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
        }

        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer loop sets the venue index to the venue whose valid events contain the
                // tapped id. The event index is then the tapped row's position, which counts
                // within the list the adapter is currently showing.
                if (view.getId() == ResourceIds.id.manualSelect) {

                    EventDto event = eventAdapter.getData().get(position);

                    // There is no break, so if the same id appeared under two venues, the last
                    // matching venue would win.
                    for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto tempEvent : eventVenue.getValidEvents(isPreview)) {
                            if (tempEvent.id.equals(event.id)) {
                                getViewModel(AutoSelectFragment.this).setCurrentVenueIndex(getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    getViewModel(AutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(AutoSelectFragment.this).resetSection();

                    // Events with seatings either switch this screen to multi-seat mode (for
                    // multiple parent seating charts) or update the header and open the seat
                    // screen; both close the plan and event sheets first.
                    if (getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).showSeatings) {
                        getEventConfigDialog(AutoSelectFragment.this).dismiss();
                        AutoSelectFragment.this.planConfigDialog.dismiss();
                        if (getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            AutoSelectFragment.this.setUIData(getViewModel(AutoSelectFragment.this).getCurrentProgram(), getViewModel(AutoSelectFragment.this).getCurrentVenue(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview));
                            AutoSelectFragment.this.setUIMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                            getViewModel(AutoSelectFragment.this).setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                        } else {
                            getBinding(AutoSelectFragment.this).venue.setText(getViewModel(AutoSelectFragment.this).getCurrentVenue().name);
                            getBinding(AutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).startDateTime.getTime(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).endDateTime.getTime(), true, null));
                            // Data status and sale-started state are reset before navigating, so
                            // the seat screen does not react to this screen's last values.
                            getViewModel(AutoSelectFragment.this).resetDataStatus();
                            getViewModel(AutoSelectFragment.this).resetSaleStarted();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.autoSelectFragment) {
                                SeatFragmentArgs args = new SeatFragmentArgs.Builder(isPreview, AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                getNavController().navigate(ResourceIds.id.action_autoSelectFragment_to_seatFragment, args.toBundle());
                            }
                        }
                    } else {
                        getEventConfigDialog(AutoSelectFragment.this).dismiss();
                        // The flag is set before initPlanConfigDialog is called, and the section and
                        // ticket type are cleared after it.
                        getViewModel(AutoSelectFragment.this).openTicketConfigDialog = true;
                        // The flag is read by onResume, which shows the plan dialog and clears it.
                        // The popBackStack to the program screen leaves this fragment.
                        AutoSelectFragment.this.initPlanConfigDialog();
                        getViewModel(AutoSelectFragment.this).resetSection();
                        getViewModel(AutoSelectFragment.this).resetTicketTypeIndex();
                        if (isAdded()) {
                            getNavController().popBackStack(ResourceIds.id.programFragment, false);
                        }
                    }
                } else if (view.getId() == ResourceIds.id.autoSelect) {
                    // Reads the tapped event from the adapter's current data, so the position
                    // matches what the user saw.
                    EventDto event = eventAdapter.getData().get(position);

                    for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto tempEvent : eventVenue.getValidEvents(isPreview)) {
                            if (tempEvent.id.equals(event.id)) {
                                getViewModel(AutoSelectFragment.this).setCurrentVenueIndex(getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    getViewModel(AutoSelectFragment.this).setCurrentEventIndex(position);
                    getViewModel(AutoSelectFragment.this).resetSection();
                    // The mode follows the event's seating chart: multiple parent charts use multi
                    // auto-select and all others single auto-select. The mode observer then resets
                    // the section and updates the switch button.
                    getViewModel(AutoSelectFragment.this).setAutoSelectMode(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                    AutoSelectFragment.this.setUIData(getViewModel(AutoSelectFragment.this).getCurrentProgram(), getViewModel(AutoSelectFragment.this).getCurrentVenue(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview));
                    getEventConfigDialog(AutoSelectFragment.this).dismiss();
                } else if (view.getId() == ResourceIds.id.addToCalendar) {
                    // The event for the calendar entry is taken from the current venue's valid
                    // events at this position, not from the adapter.
                    EventDto eventDto = getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(getViewModel(AutoSelectFragment.this).getCurrentVenueIndex()).getValidEvents(isPreview).get(position);
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_title), getViewModel(AutoSelectFragment.this).getCurrentProgram().name));
                    // Begin and end are both the event's onSaleStartDateTimeToShow, with getTime()
                    // scaled by 1000, so the entry marks a single moment.
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventDto.onSaleStartDateTimeToShow.getTime() * 1000L);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventDto.onSaleStartDateTimeToShow.getTime() * 1000L);
                    String type = "";
                    // Program and coupon departments map to "program", product and voucher to
                    // "product". Any other department leaves an empty type in the link.
                    switch (getViewModel(AutoSelectFragment.this).getCurrentProgram().departmentId) {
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
                    }

                    // The description is an HTML anchor whose href is the format string filled
                    // with a base address, the type and the program id, and whose text is the
                    // program name.
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\""
                        + String.format(getResources().getString(ResourceIds.string.program_add_to_calendar_url), "https://www.ticketing.example",
                        type, getViewModel(AutoSelectFragment.this).getCurrentProgram().id) + "\">"
                        + getViewModel(AutoSelectFragment.this).getCurrentProgram().name
                        + "</a>.");
                    // The empty string is passed as the last argument; the helper is asked to
                    // start the insert intent with an app other than this one.
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, "");
                }
            }
        });
        eventRVList.setAdapter(eventAdapter);
        eventRVList.setLayoutManager(new LinearLayoutManager(mContext));
        // Removing decoration 0 first keeps repeated init calls from stacking spacing on the same
        // list.
        if (eventRVList.getItemDecorationCount() != 0) {
            eventRVList.removeItemDecorationAt(0);
        }
        eventRVList.addItemDecoration(new OAPlusItemDecoration(
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5),
            OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        ));

        // Venue names become the tag labels. Later lookups match tags back to venues by name, so
        // two venues with the same name would resolve to the first match.
        List<String> venueNamesList = Lists.newArrayList();
        if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().eventVenues != null) {
            for (EventVenueDto eventVenue : viewModel.getCurrentProgram().eventVenues) {
                venueNamesList.add(eventVenue.venue.name);
            }
        }
        TagGroup venueList = eventConfigDialogView.findViewById(ResourceIds.id.venueList);
        ToggleButton venueAddress = eventConfigDialogView.findViewById(ResourceIds.id.venueAddress);
        // Tapping a venue tag does three things. It writes that venue's address into the toggle's
        // on, off and current text. It makes that venue's events the event list and tempEventList.
        // When showCalendar is set, it rebuilds the month tabs and draws the first month.
        venueList.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tag) {
                for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        // City, area and address are joined with no separator before being put
                        // into the address format string.
                        venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        break;
                    }
                }
                for (EventVenueDto eventVenue : getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenue.venue.name.equals(tag.getText().toString())) {
                        int index = getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue);
                        // Month tabs redraw the calendar from this list, so it must change
                        // together with the venue.
                        AutoSelectFragment.this.tempEventList = getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index).getValidEvents(isPreview);
                        if (getViewModel(AutoSelectFragment.this).getCurrentProgram().showCalendar) {
                            AutoSelectFragment.this.setMonthTag(getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index));
                            // With no month tabs there is no month to draw, so the calendar block
                            // is hidden instead.
                            if (getEventConfigDialogView(AutoSelectFragment.this).<TabLayout>findViewById(ResourceIds.id.calendarTabLayout).getTabCount() > 0) {
                                AutoSelectFragment.this.setEventCalendar(getViewModel(AutoSelectFragment.this).getCalendar(getEventConfigDialogView(AutoSelectFragment.this).<TabLayout>findViewById(ResourceIds.id.calendarTabLayout).getTabAt(0).getText().toString()), getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index).getValidEvents(isPreview));
                                getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        eventAdapter.setNewData(getViewModel(AutoSelectFragment.this).getCurrentProgram().eventVenues.get(index).getValidEvents(isPreview));
                        eventAdapter.notifyDataSetChanged();
                        // A venue with no valid events hides both the event heading and the list.
                        // A venue that has events does not show them again here.
                        if (eventAdapter.getData().isEmpty()) {
                            getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(View.GONE);
                            getEventConfigDialogView(AutoSelectFragment.this).findViewById(ResourceIds.id.eventList).setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
        venueList.setTags(venueNamesList);

        // callOnClick runs the tag listener above, which fills the address, events and calendar
        // for the venue the view model already holds.
        if (viewModel.getCurrentVenueIndex() != -1) {
            venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().eventVenues != null) {
                for (EventVenueDto eventVenue : viewModel.getCurrentProgram().eventVenues) {
                    if (eventVenue.venue.name.equals(venueList.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                        venueAddress.setTextOn(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setTextOff(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        venueAddress.setText(String.format(getResources().getString(ResourceIds.string.program_venue_address), (eventVenue.venue.city + eventVenue.venue.area + eventVenue.venue.address)));
                        break;
                    }
                }
            }
            venueAddress.setContentDescription(mContext.getString(ResourceIds.string.description_open_map));
            // The day-event block stays hidden until the user taps a day in the calendar.
            eventConfigDialogView.findViewById(ResourceIds.id.selectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(ResourceIds.id.calendarEventList).setVisibility(View.GONE);
        }
        // Draws the first month tab for the current venue. An empty tag list skips this, which
        // avoids asking for tab 0 when no tabs exist.
        if (viewModel.getCurrentProgram().showCalendar && !viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
            setMonthTag(viewModel.getCurrentEventVenue());
            setEventCalendar(viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(ResourceIds.id.calendarTabLayout)).getTabAt(0).getText().toString()), viewModel.getCurrentEventVenue().getValidEvents(isPreview));
        }
        // These final calls decide visibility. With showCalendar set, the plain event list is
        // hidden even if it has rows; without it, the list is shown even if empty.
        eventConfigDialogView.findViewById(ResourceIds.id.calendarLayout).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(ResourceIds.id.ticketConfigSelectEvent).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(ResourceIds.id.eventList).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
    }



    /**
     * Builds a new plan sheet and a new empty adapter on every call. updateConfigDialogPlanList
     * must run before show to fill rows. Callers that re-init while a sheet is open replace the
     * adapter the observers index into.
     */
    private void initPlanConfigDialog(){

        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, ResourceIds.layout.auto_plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);

        //预览时隐藏加入购物车和直接购票
        planConfigDialog.findViewById(ResourceIds.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        // Preview mode hides both cart buttons, so a preview can browse plans but not submit them.
        planConfigDialog.findViewById(ResourceIds.id.directPurchase).setVisibility(isPreview ? View.GONE : View.VISIBLE);


        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog){
                // A normal dismiss drops the view model's selection through reset() and hides
                // every valid plan's verify form and hints. Rows opened again start unverified on
                // screen.
                if (!AutoSelectFragment.this.showPolicy){
                    //清除选择的票档

                    AutoSelectFragment.this.reset();

                    //重置票档验证状态
                    if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null){
                        for (PricingPlanDto plan : getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this))){
                            plan.showVerifyUI = false;
                            plan.verifyHint1 = null;
                            plan.verifyHint2 = null;

                        }
                    }


                }

            }
        });

        planConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(this::dismissPlanConfigDialog);

        RecyclerView recyclerView = planConfigDialogView.findViewById(ResourceIds.id.planList);
        // The adapter is created empty. This replaces planAdapter, so old row indexes stored in
        // the index fields no longer refer to this list.
        planAdapter = getPlanAdapter(Lists.newArrayList());
        recyclerView.setAdapter(planAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (recyclerView.getItemDecorationCount() != 0) recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

        //加入购物车
        planConfigDialogView.findViewById(ResourceIds.id.addToCart).setOnClickListener(this::onPlanConfirmAddToCart);

        //直接购票
        planConfigDialogView.findViewById(ResourceIds.id.directPurchase).setOnClickListener(this::onPlanConfirmDirectAddToCart);

    }


    private void initPolicyDialog(){
        policyDialog = new MaterialDialog.Builder(mContext).customView(ResourceIds.layout.policy_dialog, false).build();
        policyDialog.getCustomView().findViewById(ResourceIds.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AutoSelectFragment.this.policyDialog.dismiss();
            }
        });
    }


    /**
     * Used for events without grouped sections. Tapping a row makes that section current and opens
     * the plan sheet, unless the section has a notice the user has not suppressed; then a notice
     * dialog comes first. Either dialog button opens the sheet, and the negative one also
     * suppresses the notice for this section.
     */
    private void initSectionAdapter(RecyclerView sectionList, List<SectionDto> getFilteredSections){
        SectionAdapter sectionAdapter = new SectionAdapter(getFilteredSections);
        sectionAdapter.showSectionColor(true);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position){
                getViewModel(AutoSelectFragment.this).setCurrentSection(((SectionAdapter) adapter).getItem(position));
                // The notice is skipped when its text is empty or the section id is already in
                // notShowNoticeSection.
                if (TextUtils.isEmpty(getViewModel(AutoSelectFragment.this).getCurrentSection().notice)
                        || AutoSelectFragment.this.notShowNoticeSection.contains(getViewModel(AutoSelectFragment.this).getCurrentSection().id)){
                    if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                            && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                        //自动选择票档后显示票档配置
                        AutoSelectFragment.this.updateConfigDialogPlanList(getViewModel(AutoSelectFragment.this).getCurrentSection().id, getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)), getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                        AutoSelectFragment.this.planConfigDialog.show();
                    }
                }else {

                    // A previous dialog is dismissed only when dialogSafeToClose allows it, and
                    // then replaced by the notice dialog.
                    if (dialog != null && dialogSafeToClose(dialog)){
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext).titleGravity(GravityEnum.CENTER).title(mContext.getResources().getString(ResourceIds.string.common_notice_title)).content(getViewModel(AutoSelectFragment.this).getCurrentSection().notice).positiveText(ResourceIds.string.common_knew).onPositive(new MaterialDialog.SingleButtonCallback(){
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                            if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                                    && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                //自动选择票档后显示票档配置
                                AutoSelectFragment.this.updateConfigDialogPlanList(getViewModel(AutoSelectFragment.this).getCurrentSection().id, getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)), getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                AutoSelectFragment.this.planConfigDialog.show();
                            }
                        }
                    }).negativeText(ResourceIds.string.purchase_section_notice_do_not_show_again).onNegative(new MaterialDialog.SingleButtonCallback(){
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){

                            // The id is added before the sheet opens, so the next tap on this
                            // section skips the notice.
                            AutoSelectFragment.this.notShowNoticeSection.add(getViewModel(AutoSelectFragment.this).getCurrentSection().id);

                            if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                                    && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                //自动选择票档后显示票档配置
                                AutoSelectFragment.this.updateConfigDialogPlanList(getViewModel(AutoSelectFragment.this).getCurrentSection().id, getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)), getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                AutoSelectFragment.this.planConfigDialog.show();
                            }
                        }
                    }).build();
                    dialog.show();
                }
            }
        });
        sectionList.setAdapter(sectionAdapter);
        sectionList.setLayoutManager(new LinearLayoutManager(mContext));
        if (sectionList.getItemDecorationCount() != 0) sectionList.removeItemDecorationAt(0);
        sectionList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

    }



    /**
     * Used for events with grouped sections. In multi auto-select mode, a tap opens the plan
     * sheet, with the same notice rule as initSectionAdapter. In multi-seat mode it closes both
     * sheets, updates the header, resets status and opens the seat screen. The mode is read from
     * the LiveData at tap time.
     */
    private void initSectionListAdapter(RecyclerView sectionList, Map<String, List<SectionDto>> getFilteredSections){
        sectionList.setAdapter(new SectionListAdapter(getFilteredSections, new SectionListAdapter.SectionListAdapterListener(){
            @Override
            public void onSectionClick(SectionDto section){
                getViewModel(AutoSelectFragment.this).setCurrentSection(section);
                switch (getViewModel(AutoSelectFragment.this).getAutoSelectModeLiveData().getValue()){
                    case MULTI_AUTO_SELECT:
                        //自动選票点击
                        if (section != null
                                && section.getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                            // Requires valid plans on the tapped section before doing anything.
                            // With null plans the tap only changes the current section.
                            if (TextUtils.isEmpty(section.notice)
                                    || AutoSelectFragment.this.notShowNoticeSection.contains(section.id)){
                                if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                                        && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                    //自动选择票档后显示票档配置
                                    AutoSelectFragment.this.updateConfigDialogPlanList(getViewModel(AutoSelectFragment.this).getCurrentSection().id, getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)), getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                    AutoSelectFragment.this.planConfigDialog.show();
                                }
                            }else {

                                if (dialog != null){
                                    dialog.dismiss();
                                }
                                dialog = new MaterialDialog.Builder(mContext).titleGravity(GravityEnum.CENTER).title(mContext.getResources().getString(ResourceIds.string.common_notice_title)).content(getViewModel(AutoSelectFragment.this).getCurrentSection().notice).positiveText(ResourceIds.string.common_knew).onPositive(new MaterialDialog.SingleButtonCallback(){
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                                        if (section != null
                                                && section.getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                            //自动选择票档后显示票档配置
                                            AutoSelectFragment.this.updateConfigDialogPlanList(section.id, section.getValidPlans(isPreview(AutoSelectFragment.this)), section.quantity.remainingQuantity);
                                            AutoSelectFragment.this.planConfigDialog.show();
                                        }
                                    }
                                }).negativeText(ResourceIds.string.purchase_section_notice_do_not_show_again).onNegative(new MaterialDialog.SingleButtonCallback(){
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){

                                        AutoSelectFragment.this.notShowNoticeSection.add(section.id);

                                        if (section != null
                                                && section.getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                            //自动选择票档后显示票档配置
                                            AutoSelectFragment.this.updateConfigDialogPlanList(section.id, section.getValidPlans(isPreview(AutoSelectFragment.this)), section.quantity.remainingQuantity);
                                            AutoSelectFragment.this.planConfigDialog.show();
                                        }
                                    }
                                }).build();
                                dialog.show();
                            }
                        }
                        break;
                    case MULTI_SEAT:
                        //选座点击
                        //关闭票档配置
                        AutoSelectFragment.this.planConfigDialog.dismiss();

                        //配置view赋值
                        getBinding(AutoSelectFragment.this).venue.setText(getViewModel(AutoSelectFragment.this).getCurrentVenue().name);
                        getBinding(AutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).startDateTime.getTime(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).endDateTime.getTime(), true, null));

                        //关闭展演配置
                        getEventConfigDialog(AutoSelectFragment.this).dismiss();

                        //重置sale started
                        getViewModel(AutoSelectFragment.this).resetDataStatus();
                        getViewModel(AutoSelectFragment.this).resetSaleStarted();

                        if (isAdded()
                                && AutoSelectFragment.this.getNavController().getCurrentDestination().getId() == ResourceIds.id.autoSelectFragment){
                            // The seat screen gets the preview flag and the preview id and code
                            // from this screen's navigation arguments.
                            SeatFragmentArgs arguments = new SeatFragmentArgs.Builder(isPreview(AutoSelectFragment.this), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                            AutoSelectFragment.this.getNavController().navigate(ResourceIds.id.action_autoSelectFragment_to_seatFragment, arguments.toBundle());
                        }
                        break;
                }
            }

        }));
        sectionList.setLayoutManager(new LinearLayoutManager(mContext));
        if (sectionList.getItemDecorationCount() != 0) sectionList.removeItemDecorationAt(0);
        // Group rows get spacing on only two sides here, unlike the 5 dp on every side used for
        // other lists.
        sectionList.addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

    }


    /**
     * Registers every observer for the five activity-scoped view models, tied to the view
     * lifecycle. Each status or error handler shows its dialog and then resets or clears the value
     * it handled, so a later observer on the same LiveData does not handle it again.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        //  Observe main view model data
        mainViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), dataStatus -> {
            // The busy mask is dropped for every status, so only DATA_STATUS_PROCESSING leaves it
            // on screen.
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING: {
                    showBusyMask();
                    break;
                }
                case DATA_STATUS_MAINTAINING: {
                    showMaintainDialog();
                    break;
                }
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                    // The status is reset before the dialog, so the error is not shown again when
                    // the observer is attached again.
                    getMainViewModel(this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                            getResources().getString(R.string.common_server_side_error_message));
                    break;
                }

            }
        });

        mainViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), errorData -> {
            dismissBusyMask();
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                // The boxed code is unboxed to int for the switch. The null check above keeps a
                // missing code from throwing.
                int errorCode  = (int) errorData.getErrorMessageDto().code;
                switch (errorCode) {
                    case ServerErrorCode.NO_INTERNET_ERROR: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    //  No default error message for these codes
                    case ServerErrorCode.Unauthorized:
                    case ServerErrorCode.ProfileNotCompleteAuthError: {
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                    }
                }
                // Clearing after handling means the same error is not handled twice.
                getMainViewModel(this).clearErrorMessage();
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(getViewLifecycleOwner(), cartBriefDto -> {
            // Each cart brief refresh restarts the countdown on the cart button and updates the
            // item count badge.
            startCountdown(cartBriefDto, true, getBinding(this).cart);
            setItemCount(cartBriefDto, getBinding(this).itemCount);
        });

        //  Observe program view model data
        viewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), dataStatus -> {
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING: {
                    showBusyMask();
                    break;
                }
                // Direct checkout succeeded. Picks are cleared, the sheet is closed, binding and
                // program state are reset, and the cart screen opens with the promotion from this
                // screen's arguments if this fragment is still the current destination.
                case DATA_STATUS_DIRECT_ADD_TO_CART_SUCCESS: {
                    this.selectedPlans.clear();
                    if (dialogSafeToClose(this.planConfigDialog)) {
                        this.planConfigDialog.dismiss();
                    }
                    getBindingViewModel(this).reset();
                    getMainViewModel(this).getCartBriefInfo();
                    getViewModel(this).resetProgram();
                    getViewModel(this).resetAddCartResult();
                    getViewModel(this).resetDataStatus();
                    closePurchaseRecaptchaDialog();
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                        AutoSelectFragmentArgs args = AutoSelectFragmentArgs.fromBundle(getArguments());
                        CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, args.getPromotion()).build();
                        getViewModel(this).resetProgram();
                        getNavController().navigate(R.id.action_autoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                    }
                    break;
                }
                // Items were added. Picks are cleared, the sheet is closed, the cart badge is
                // refreshed, and the success banner shows for about one second before hiding on
                // the main thread.
                case DATA_STATUS_ADD_ITEMS_TO_CART_SUCCESS: {
                    this.selectedPlans.clear();
                    if (dialogSafeToClose(this.planConfigDialog)) {
                        this.planConfigDialog.dismiss();
                    }
                    getMainViewModel(this).getCartBriefInfo();
                    getBinding(this).successDialog.setVisibility(View.VISIBLE);
                    closePurchaseRecaptchaDialog();
                    Completable.complete().delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            getBinding(AutoSelectFragment.this).successDialog.setVisibility(View.GONE);
                        }
                    });
                    // Coupon verification is cleared on both success and failure, so the next pick
                    // of a coupon plan needs a new check unless clearAlwaysVerifyCoupon keeps it.
                    getViewModel(this).clearAlwaysVerifyCoupon(isPreview(this));
                    getViewModel(this).resetAddCartResult();
                    getViewModel(this).resetDataStatus();
                    break;
                }
                case DATA_STATUS_ADD_ITEMS_TO_CART_FAIL: {
                    getViewModel(this).clearAlwaysVerifyCoupon(isPreview(this));
                    getViewModel(this).resetDataStatus();
                    break;
                }
                case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT: {
                    getViewModel(this).resetDataStatus();
                    // The argument 5 is passed to delayCloseBusyDialog after resetting the status.
                    delayCloseBusyDialog(5);
                    break;
                }
                case DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS: {
                    getViewModel(this).resetDataStatus();
                    break;
                }
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                    getViewModel(this).resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                            getResources().getString(R.string.common_server_side_error_message));
                    break;
                }
                case DATA_STATUS_MAINTAINING: {
                    showMaintainDialog();
                    break;
                }
                case DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL: {
                    showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_question_fail));
                    break;
                }
                case DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL: {
                    showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_audio_fail));
                    break;
                }
                // The status is left as it is. The refresh runs setUIData and the sale check on
                // the main thread, and setUIData itself runs the sale check again.
                case DATA_STATUS_RELOAD_PROGRAM_SUCCESS: {
                    //  Status is not reset here; the UI is refreshed on the main thread
                    Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            AutoSelectFragment.this.setUIData(getViewModel(AutoSelectFragment.this).getCurrentProgram(), getViewModel(AutoSelectFragment.this).getCurrentVenue(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)));
                            AutoSelectFragment.this.checkIsSaleStarted();
                        }
                    });
                    break;
                }
                case DATA_STATUS_PROCESSING_WITH_GIF: {
                    showAddCartGif();
                    break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), errorData -> {
            dismissBusyMask();
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                int errorCode  = (int) errorData.getErrorMessageDto().code;
                switch (errorCode) {
                    case ServerErrorCode.NO_INTERNET_ERROR: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    // An incomplete profile shows the server's message and opens the member
                    // sign-up screen with three empty arguments, if this fragment is still the
                    // current destination.
                    case ServerErrorCode.ProfileNotCompleteAuthError: {
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        if (safeToNavigation(R.id.autoSelectFragment)) {
                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("",
                                    "", "").build();
                            getNavController().navigate(R.id.action_autoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                        }
                        break;
                    }
                    //  No default error message for this code
                    case ServerErrorCode.Unauthorized: {
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                    }
                }
                getViewModel(this).clearErrorMessage();
            }
        });

        // A null mode is ignored. Every other mode clears the section, except multi auto-select
        // while stored items wait for sign-in; those items need getCurrentSection in onResume to
        // rebuild their picks.
        viewModel.getAutoSelectModeLiveData().observe(getViewLifecycleOwner(), autoSelectMode -> {
            if (autoSelectMode == null) {
                return;
            }
            switch (autoSelectMode) {
                case SINGLE_AUTO_SELECT: {
                    getViewModel(this).resetSection();
                    break;
                }
                case MULTI_AUTO_SELECT: {
                    if (getItemsToAddAfterSignIn(this) == null) {
                        getViewModel(this).resetSection();
                    }
                    break;
                }
                case MULTI_SEAT: {
                    getViewModel(this).resetSection();
                    break;
                }
            }
            this.setUIMode(autoSelectMode);
        });

        viewModel.getAddCartResultLiveData().observe(getViewLifecycleOwner(), addCartResult -> {
            if (addCartResult == null) {
                return;
            }
            // Reset first so that the same result list is not handled again.
            getViewModel(this).resetAddCartResult();
            List<AddItemDto> selectedItems = Lists.newArrayList();
            for (String sectionId : this.selectedPlans.keySet()) {
                TreeMap<String, SelectedPlan> selectedSectionPlans = this.selectedPlans.get(sectionId);
                for (String planId : selectedSectionPlans.keySet()) {
                    SelectedPlan selectedPlan = selectedSectionPlans.get(planId);
                    if (selectedPlan != null) {
                        AddItemDto item = new AddItemDto(selectedPlan.planDto.id,
                                selectedPlan.sectionId,
                                selectedPlan.quantity,
                                selectedPlan.firstCode,
                                selectedPlan.secondCode,
                                selectedPlan.planDto.price);
                        selectedItems.add(item);
                    }
                }
            }
            //  Attach the matching plan from the current program to each failed result
            List<AddCartResultDto> addCartFailResults = Lists.newArrayList();
            // Only failed results are kept. Each one gets its plan looked up by section and plan
            // id in the event's group sections, or in the default valid sections for events
            // without a multiple parent chart, so the fail list can show plan details.
            for (AddCartResultDto addCartResultDto : addCartResult) {
                if (addCartResultDto.isSuccess == false) {
                    if (getViewModel(this).getCurrentEvent(isPreview(this)) != null && getViewModel(this).getCurrentEvent(isPreview(this)).isMultipleParentSeatingChart) {
                        addCartResultDto.planDto = getViewModel(this).findPlanById(getViewModel(this).findSectionById(getViewModel(this).getCurrentEvent(isPreview(this)).groupSections, addCartResultDto.sectionId), addCartResultDto.pricePlanId, false);
                    } else {
                        addCartResultDto.planDto = getViewModel(this).findPlanById(getViewModel(this).findSectionById(getViewModel(this).getCurrentEvent(isPreview(this)).getDefaultValidSections(isPreview(this)), addCartResultDto.sectionId), addCartResultDto.pricePlanId, false);
                    }
                    addCartFailResults.add(addCartResultDto);
                }
            }
            if (addCartFailResults.isEmpty() == false) {
                boolean recaptchaError = false;
                boolean separateCheckoutError = false;
                // The first failed result that carries either code decides the outcome. For
                // example, with [sold-out, captcha, separate-checkout], only recaptchaError is
                // set.
                loop: for (AddCartResultDto addCartResultDto : addCartFailResults) {
                    if (addCartResultDto.errorCode == CoreSharedHelper.ServerErrorCode.AddCartItemCaptchaError) {
                        recaptchaError = true;
                        break loop;
                    }
                    if (addCartResultDto.errorCode == CoreSharedHelper.ServerErrorCode.ShoppingCartTypeIsSingleProgramError) {
                        separateCheckoutError = true;
                        break loop;
                    }
                }
                // A captcha error is reported inside the captcha dialog only while that dialog is
                // showing. If it is not, and there is no separate-checkout error, the general fail
                // dialog below lists the failures instead.
                if (recaptchaError && isPurchaseRecaptchaDialogShowing()) {
                    showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_wrong_code));
                } else if (separateCheckoutError) {
                    if (dialog != null && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                    // A separate-checkout error offers to open the cart. The positive button
                    // closes both dialogs, resets binding and program state and navigates; the
                    // negative button only closes this dialog.
                    View messageDialogView = View.inflate(mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
                    TextView title = messageDialogView.findViewById(R.id.title);
                    TextView message = messageDialogView.findViewById(R.id.message);
                    TextView positiveButton = messageDialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = messageDialogView.findViewById(R.id.negativeButton);
                    positiveButton.setOnClickListener(view -> {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }

                        if (dialogSafeToClose(this.planConfigDialog)) {
                            this.planConfigDialog.dismiss();
                        }
                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                            getBindingViewModel(this).reset();
                            getViewModel(this).resetProgram();
                            AutoSelectFragmentArgs args = AutoSelectFragmentArgs.fromBundle(getArguments());
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(null, args.getPromotion()).build();
                            getViewModel(this).resetProgram();
                            getNavController().navigate(R.id.action_autoSelectFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                    });
                    negativeButton.setOnClickListener(view -> {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    });
                    dialog = new MaterialDialog.Builder(mContext).customView(messageDialogView, false).build();
                    dialog.show();
                    // The texts are set after show. The views belong to the inflated custom view,
                    // so they update in the open dialog.
                    title.setText(getResources().getString(R.string.add_cart_fail_title));
                    message.setText(getResources().getString(R.string.add_cart_fail_message_separate_checkout));
                    positiveButton.setText(getResources().getString(R.string.add_cart_fail_separate_checkout_positive));
                    negativeButton.setText(getResources().getString(R.string.common_cancel));
                } else {
                    closePurchaseRecaptchaDialog();
                    //  Show the fail results in the fail dialog's list
                    RecyclerView failList = (RecyclerView) getAddCartFailDialog(this).findViewById(R.id.failList);
                    ((AddCartFailAdapter) failList.getAdapter()).setNewData(addCartFailResults);
                    // The fail list's adapter data is replaced with the failed results before the
                    // dialog opens.
                    getAddCartFailDialog(this).show();
                    //  Clear the verification state of plans that don't keep it
                    for (MultiplePlanItem item : this.planAdapter.getData()) {
                        // Only plans with keepVerify explicitly false lose their inputs,
                        // verification, selection and count. A null keepVerify keeps the current
                        // state.
                        if (item.pricingPlanDto.keepVerify != null && item.pricingPlanDto.keepVerify == false) {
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
                    this.planAdapter.notifyDataSetChanged();
                }
                // After any failure the picks are cleared and the current section's rows are
                // rebuilt, so the summary and counts start again from zero.
                this.selectedPlans.clear();
                this.updateConfigDialogPlanList(getViewModel(this).getCurrentSection().id, getViewModel(this).getCurrentSection().getValidPlans(isPreview(this)), getViewModel(this).getCurrentSection().quantity.remainingQuantity);
                this.updateSummary();
            }
        });

        // Puts the two code hints from the coupon check on the row saved in verifyCouponPlanIndex,
        // shows its verify form, and resets the LiveData so the same result is not applied twice.
        viewModel.getCouponCheckLiveData().observe(getViewLifecycleOwner(), couponCheckDto -> {
            if (couponCheckDto == null) {
                return;
            }
            View dialogView = this.planConfigDialogView;
            RecyclerView planList =  dialogView.findViewById(R.id.planList);
            PricingPlanDto pricingPlanDto = this.planAdapter.getData().get(getVerifyCouponPlanIndex(this)).pricingPlanDto;
            pricingPlanDto.verifyHint1 = couponCheckDto.firstCodeDescription;
            pricingPlanDto.verifyHint2 = couponCheckDto.secondCodeDescription;
            pricingPlanDto.showVerifyUI = true;
            this.planAdapter.notifyDataSetChanged();
            getViewModel(this).resetCouponCheck();
        });

        viewModel.getCouponVerifyResultLiveData().observe(getViewLifecycleOwner(), couponVerifyResultDto -> {
            if (couponVerifyResultDto == null) {
                return;
            }
            // A passed coupon marks the row verified and selected, hides its form, and presses the
            // row's plus button once the list has laid out again; then a success banner shows for
            // about one second.
            if (couponVerifyResultDto.passed) {
                View dialogView = this.planConfigDialogView;
                RecyclerView planList = dialogView.findViewById(R.id.planList);
                PricingPlanDto pricingPlanDto = this.planAdapter.getData().get(getVerifyCouponPlanIndex(this)).pricingPlanDto;
                pricingPlanDto.verified = true;
                pricingPlanDto.showVerifyUI = false;
                pricingPlanDto.selected = true;
                this.planAdapter.notifyDataSetChanged();
                // Setting the same adapter again forces a relayout, which the one-shot layout
                // listener below waits for before it presses the button.
                planList.setAdapter(this.planAdapter);
                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The row position is used as the child index, and the listener removes
                        // itself after its first run, so the plus button is pressed only once.
                        View planCell = planList.getChildAt(getVerifyCouponPlanIndex(AutoSelectFragment.this));
                        View plusButton = planCell.findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                TextView message = dialogView.findViewById(R.id.successMessage);
                message.setText(getResources().getString(R.string.coupon_verify_success_message));
                dialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                Completable.complete().delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        dialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                    }
                });
            } else {
                if (dialog != null && dialogSafeToClose(dialog)){
                    dialog.dismiss();
                }
                // A failed coupon check replaces any dismissable dialog with a plain failure
                // message.
                dialog = new MaterialDialog.Builder(mContext)
                        .content(getResources().getString(R.string.puchase_cooupon_verify_fail))
                        .positiveText(R.string.common_confirm).build();
                dialog.show();
            }
            getViewModel(this).resetCouponVerifyResult();
        });

        // An empty member id means binding is needed: the agent id is kept on the row and the
        // binding request data is fetched. A disabled member, or one outside its start and end
        // dates, gets an invalid-member dialog. A valid member marks the row verified and presses
        // its plus button after layout.
        viewModel.getMemberLiveData().observe(getViewLifecycleOwner(), memberDto -> {
            if (memberDto == null) {
                return;
            }
            DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
            if (TextUtils.isEmpty(memberDto.id)) {
                RecyclerView planList =  this.planConfigDialogView.findViewById(R.id.planList);
                PricingPlanDto pricingPlanDto = this.planAdapter.getData().get(getBindingPlanIndex(this)).pricingPlanDto;
                pricingPlanDto.agentId = memberDto.agentId;
                // Plans with no membershipCheckId request binding data by agent id; the others
                // request it by membership check id.
                if (TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                    getBindingViewModel(this).getMemberBindingRequestDataByAgent(memberDto.agentId);
                } else {
                    getBindingViewModel(this).getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                }
            } else if (memberDto.isDisabled) {
                showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
            }  else if (!OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(),
                    memberDto.startDateTime) || OpenArtsUtil.getInstance().isExpired(currentDateTime.toDate(), memberDto.endDateTime)) {
                showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
            } else {
                View dialogView = this.planConfigDialogView;
                RecyclerView planList =  dialogView.findViewById(R.id.planList);
                PricingPlanDto pricingPlanDto = this.planAdapter.getData().get(getBindingPlanIndex(this)).pricingPlanDto;
                pricingPlanDto.verified = true;
                pricingPlanDto.showVerifyUI = false;
                pricingPlanDto.selected = true;
                this.planAdapter.notifyDataSetChanged();
                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        View planCell = planList.getChildAt(getBindingPlanIndex(AutoSelectFragment.this));
                        View plusButton = planCell.findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
            // Reset at the end of every branch, so each member lookup result is handled once.
            getViewModel(this).resetMember();
        });

        bindingViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        getBindingViewModel(AutoSelectFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    // A failed binding disarms the success banner, so a later binding started from
                    // elsewhere does not show it.
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL: {
                        AutoSelectFragment.this.showSuccessView = false;
                        break;
                    }
                    // A successful binding marks the row verified and presses its plus button
                    // straight away, without waiting for a layout pass, then shows the banner only
                    // if it was armed.
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS: {
                        View dialogView = AutoSelectFragment.this.planConfigDialogView;
                        RecyclerView planList =  dialogView.findViewById(R.id.planList);
                        PricingPlanDto pricingPlanDto = AutoSelectFragment.this.planAdapter.getData().get(getBindingPlanIndex(AutoSelectFragment.this)).pricingPlanDto;
                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        AutoSelectFragment.this.planAdapter.notifyDataSetChanged();
                        View planCell = planList.getChildAt(getBindingPlanIndex(AutoSelectFragment.this));
                        View plusButton = planCell.findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        if (AutoSelectFragment.this.showSuccessView) {
                            AutoSelectFragment.this.showSuccessView = false;
                            TextView message = dialogView.findViewById(R.id.successMessage);
                            message.setText(getResources().getString(R.string.binding_verify_success_message));
                            dialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                            Completable.complete().delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    dialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                        }
                        // The status is reset inside this case only, so the processing and
                        // maintaining statuses keep their values.
                        getBindingViewModel(AutoSelectFragment.this).resetDataStatus();
                        break;
                    }
                }
            }
        });

        bindingViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int errorCode  = (int) errorData.getErrorMessageDto().code;
                    switch (errorCode) {
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        }
                        // A not-found binding error and the four binding error codes below show
                        // the invalid-member message filled with a number. For the four codes
                        // below, that number is the error code itself.
                        case ServerErrorCode.NotFoundError: {
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007));
                            break;
                        }
                        // A wrong membership level replaces any dismissable dialog with its own
                        // message instead of the shared confirm dialog.
                        case ServerErrorCode.WrongMembershipLevel: {
                            if (dialog != null && dialogSafeToClose(dialog)){
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                    .positiveText(R.string.common_confirm).build();
                            dialog.show();
                            break;
                        }
                        case ServerErrorCode.MemberbindingAgentIsDisabled:
                        case ServerErrorCode.MemberbindingConsumerIsBound:
                        case ServerErrorCode.MemberbindingMembershipIsUsedByOthers:
                        case ServerErrorCode.MemberbindingBindingFailed: {
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), errorCode));
                            break;
                        }
                        case ServerErrorCode.Unauthorized: {
                            break;
                        }
                        default: {
                            showDefaultErrorMessage();
                        }
                    }
                    getBindingViewModel(AutoSelectFragment.this).clearErrorMessage();
                }
            }
        });

        bindingViewModel.getMemberBindingRequestDataLiveData().observe(getViewLifecycleOwner(), memberBindingRequestDataDto -> {
            if (memberBindingRequestDataDto == null) {
                return;
            }
            // Binding request data fills the row's description, two hints and policy URL, and
            // shows its verify form on the row saved in bindingPlanIndex.
            PricingPlanDto pricingPlanDto = this.planAdapter.getData().get(getBindingPlanIndex(this)).pricingPlanDto;
            pricingPlanDto.description = memberBindingRequestDataDto.description;
            pricingPlanDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
            pricingPlanDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
            pricingPlanDto.showVerifyUI = true;
            pricingPlanDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;
            this.planAdapter.notifyDataSetChanged();
            getBindingViewModel(this).resetMemberBindingRequestData();
        });

        //  Observe member view model data
        memberViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), dataStatus -> {
            // Same busy-mask rule as the other status observers: the mask stays only for
            // DATA_STATUS_PROCESSING.
            dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING: {
                    showBusyMask();
                    break;
                }
                case DATA_STATUS_MAINTAINING: {
                    showMaintainDialog();
                    break;
                }
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                    this.memberViewModel.resetDataStatus();
                    showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                            getResources().getString(R.string.common_server_side_error_message));
                    break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), errorData -> {
            dismissBusyMask();
            if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                int errorCode  = (int) errorData.getErrorMessageDto().code;
                switch (errorCode) {
                    case ServerErrorCode.NO_INTERNET_ERROR: {
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    }
                    case ServerErrorCode.Unauthorized: {
                        break;
                    }
                    default: {
                        showDefaultErrorMessage();
                    }
                }
                this.memberViewModel.clearErrorMessage();
            }
        });

        viewModel.getPolicyUrlLiveData().observe(getViewLifecycleOwner(), new PreviewHtmlObserver(this));
        // Decides the sale-state banner when the sale-started value changes. It compares the time
        // from TrueTime.now() with the event's first plan online start, last plan online end and
        // on-sale window. Any exception, including one from TrueTime.now() or from a missing
        // event, is swallowed and leaves the banner as it was.
        viewModel.getIsSaleStartedLiveData().observe(getViewLifecycleOwner(), isSaleStartedData -> {
            if (isSaleStartedData == null) {
                return;
            }
            try {
                DateTime readDateTime = new DateTime(TrueTime.now());
                boolean isOnsaleStarted = OpenArtsUtil.getInstance().isStart(readDateTime.toDate(),
                        getViewModel(this).getCurrentEvent(isPreview(this)).firstPricePlanOnlineStartTime);
                boolean isOnsaleEnded = OpenArtsUtil.getInstance().isExpired(readDateTime.toDate(),
                        getViewModel(this).getCurrentEvent(isPreview(this)).lastPricePlanOnlineEndTime);
                // On sale means the first plan has come online and the last plan's online window
                // has not ended.
                boolean isOnsale = isOnsaleStarted && !isOnsaleEnded;
                // In preview mode the banner is hidden whatever the dates say.
                if (isPreview(this)) {
                    getBinding(this).presaleSoldOutLayout.setVisibility(View.GONE);
                } else {
                    //  For sale before start
                    if (!isOnsaleStarted && !OpenArtsUtil.getInstance().isStart(readDateTime.toDate(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTime)) {
                        // Before the first plan and before the on-sale start, the banner shows the
                        // presale title and the on-sale start date. For example, with sale
                        // starting tomorrow, it shows the presale message with tomorrow's date.
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDateExpression(getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(),
                                        getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(), true, true, true)));
                    } else if (!isOnsaleStarted && OpenArtsUtil.getInstance().isStart(readDateTime.toDate(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTime)
                            && !OpenArtsUtil.getInstance().isExpired(readDateTime.toDate(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime)){
                        // The on-sale window has opened, but no plan has come online yet, so the
                        // presale message is shown in the same way.
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDateExpression(getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(),
                                        getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(), true, true, true)));
                    } else if (!isOnsaleStarted && OpenArtsUtil.getInstance().isExpired(readDateTime.toDate(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime)
                    ){
                        // No plan online and the on-sale window closed: the sale-over text is
                        // shown without the title.
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    } else if (isOnsale && !OpenArtsUtil.getInstance().isStart(readDateTime.toDate(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTime)) {
                        // Plans are online but the on-sale start has not come. The banner depends
                        // on hideSeatsBeforeOnSale: with it set, the presale message covers the
                        // screen; otherwise the banner is hidden.
                        if (getViewModel(this).getCurrentEvent(isPreview(this)).hideSeatsBeforeOnSale) {
                            getBinding(this).presaleSoldOutTitle.setVisibility(View.VISIBLE);
                            getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                            getBinding(this).presaleSoldOutMessage.setText(String.format(getResources().getString(R.string.seat_presale_message),
                                    OpenArtsUtil.getInstance().getDateExpression(getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(),
                                            getViewModel(this).getCurrentEvent(isPreview(this)).onSaleStartDateTimeToShow.getTime(), true, true, true)));
                        } else {
                            getBinding(this).presaleSoldOutLayout.setVisibility(View.GONE);
                        }
                    } else if (isOnsale && OpenArtsUtil.getInstance().isExpired(readDateTime.toDate(), getViewModel(this).getCurrentEvent(isPreview(this)).onSaleEndDateTime)) {
                        // Plans are still online after the on-sale window closed, so the sale-over
                        // text is shown.
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    } else if (isOnsaleEnded) {
                        // The last plan's online window has ended, so the sale-over text is shown.
                        // Any case not matched above hides the banner.
                        getBinding(this).presaleSoldOutTitle.setVisibility(View.GONE);
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        getBinding(this).presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    } else {
                        getBinding(this).presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                //  Do nothing
            }
        });

        viewModel.getQuestionLiveData().observe(getViewLifecycleOwner(), new Observer<RecaptchaQuestionDto>() {
            @Override
            public void onChanged(RecaptchaQuestionDto questionDto) {
                if (questionDto == null) {
                    return;
                }
                // The image is updated on the main thread. Only the text after the first comma (up
                // to any second comma) of img is passed, so a value with no comma throws there.
                Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        updatePurchaseRecaptchaImage(questionDto.img.split(",")[1]);
                    }
                });
            }
        });

        viewModel.getQuestionAudioLiveData().observe(getViewLifecycleOwner(), new Observer<File>() {
            @Override
            public void onChanged(File audioFile) {
                // Null or missing files are ignored. Otherwise the cache is reset before playing,
                // so a later sound tap fetches the audio again.
                if (audioFile == null || audioFile.exists() == false) {
                    return;
                }
                getViewModel(AutoSelectFragment.this).resetQuestionAudio();
                OpenArtsUtil.getInstance().playAudioFromFile(audioFile);
            }
        });

        // Handles the user's disability info for the row in disabilityAuthInfoPlanIndex. Status 2
        // shows the deprecate message. Status 1 checks the valid date against the event start and
        // then moves on to the plan's next check. Any other status opens the row's verify form.
        authViewModel.getUserDisabilityInfoResultLiveData().observe(getViewLifecycleOwner(), new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.disability_auth_fail_deprecate_message));
                } else {
                    View dialogView = AutoSelectFragment.this.planConfigDialogView;
                    RecyclerView planList =  dialogView.findViewById(R.id.planList);
                    PricingPlanDto pricingPlanDto = AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthInfoPlanIndex).pricingPlanDto;
                    pricingPlanDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) {
                        // The valid date string is turned into a DateTime by
                        // getDateTimeFromROCDate.
                        DateTime validEndDateTime = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        // If the valid date falls before the event start, the plan is refused with
                        // the date-not-valid message and no further check runs.
                        boolean beforeOnsale = OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(validEndDateTime.toDate(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).startDateTime);
                        if (beforeOnsale) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                    getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        } else {
                            //  Plan with coupon verification
                            if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                                // A coupon plan switches the row's itemType to 2 and starts the
                                // coupon check, which then uses this same row index.
                                AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthInfoPlanIndex).itemType = 2;
                                AutoSelectFragment.this.verifyCouponPlanIndex = AutoSelectFragment.this.disabilityAuthInfoPlanIndex;
                                getViewModel(AutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            } else if (pricingPlanDto.membershipCheckId != null) {  //  Plan for registered member
                                // A membership plan switches the row's itemType to 1 and starts a
                                // membership lookup for this row. The agent branch below does the
                                // same with the agent id.
                                AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthInfoPlanIndex).itemType = 1;
                                setBindingPlanIndex(AutoSelectFragment.this, AutoSelectFragment.this.disabilityAuthInfoPlanIndex);
                                getViewModel(AutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            } else if (pricingPlanDto.agentCheckId != null) {   //  Plan for agent member
                                AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthInfoPlanIndex).itemType = 1;
                                setBindingPlanIndex(AutoSelectFragment.this, AutoSelectFragment.this.disabilityAuthInfoPlanIndex);
                                getViewModel(AutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            } else {    //  No further check, mark the plan as verified
                                // With no further check, the row is marked verified and selected,
                                // the adapter is set again, and the plus button is pressed once
                                // after layout.
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                AutoSelectFragment.this.planAdapter.notifyDataSetChanged();
                                planList.setAdapter(AutoSelectFragment.this.planAdapter);
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        View planCell = planList.getChildAt(AutoSelectFragment.this.disabilityAuthInfoPlanIndex);
                                        View plusButton = planCell.findViewById(R.id.plusButton);
                                        plusButton.callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            }
                        }
                    } else {
                        pricingPlanDto.showVerifyUI = true;
                        AutoSelectFragment.this.planAdapter.notifyDataSetChanged();
                    }
                }
                // The result is reset after every path, so each fetch of disability info is
                // handled once.
                getAuthViewModel(AutoSelectFragment.this).resetUserDisabilityInfo();
            }
        });

        authViewModel.getDataStatusLiveData().observe(getViewLifecycleOwner(), new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING: {
                        showBusyMask();
                        break;
                    }
                    case DATA_STATUS_MAINTAINING: {
                        showMaintainDialog();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        getAuthViewModel(AutoSelectFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    // A successful disability verification shows a one-second banner and then runs
                    // the same next-check chain as the info observer, using
                    // disabilityAuthPlanIndex.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS: {
                        View dialogView = AutoSelectFragment.this.planConfigDialogView;
                        TextView message = dialogView.findViewById(R.id.successMessage);
                        message.setText(getResources().getString(R.string.disability_auth_success_message));
                        dialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete().delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                dialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                            }
                        });

                        RecyclerView planList =  dialogView.findViewById(R.id.planList);
                        // This path uses disabilityAuthPlanIndex, not the
                        // disabilityAuthInfoPlanIndex used by the user-info observer. The two indexes
                        // must point at the same plan.
                        PricingPlanDto pricingPlanDto = AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthPlanIndex).pricingPlanDto;
                        // Unlike the info observer, every check id here is tested with
                        // TextUtils.isEmpty, so an empty membership or agent id goes on to the
                        // next branch.
                        if (!TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                            AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthPlanIndex).itemType = 2;
                            AutoSelectFragment.this.verifyCouponPlanIndex = AutoSelectFragment.this.disabilityAuthPlanIndex;
                            getViewModel(AutoSelectFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        } else if (!TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                            AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthPlanIndex).itemType = 1;
                            setBindingPlanIndex(AutoSelectFragment.this, AutoSelectFragment.this.disabilityAuthPlanIndex);
                            getViewModel(AutoSelectFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        } else if (!TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            AutoSelectFragment.this.planAdapter.getData().get(AutoSelectFragment.this.disabilityAuthPlanIndex).itemType = 1;
                            setBindingPlanIndex(AutoSelectFragment.this, AutoSelectFragment.this.disabilityAuthPlanIndex);
                            getViewModel(AutoSelectFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        } else {    //  No further check, mark the plan as verified
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            AutoSelectFragment.this.planAdapter.notifyDataSetChanged();
                            // The plus button of the child at this index is pressed straight away,
                            // without waiting for a relayout.
                            planList.getChildAt(AutoSelectFragment.this.disabilityAuthPlanIndex).findViewById(R.id.plusButton).callOnClick();
                        }
                        getAuthViewModel(AutoSelectFragment.this).resetDataStatus();
                        break;
                    }
                }
            }
        });

        authViewModel.getErrorMessageLiveData().observe(getViewLifecycleOwner(), new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    int errorCode  = (int) errorData.getErrorMessageDto().code;
                    switch (errorCode) {
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        }
                        // A duplicate verification shows a dialog with an extra copy icon. Tapping
                        // it copies a fixed support address to the clipboard under the label
                        // "mail" and shows a copied toast.
                        case ServerErrorCode.DisabilityVerificationDuplicateError: {
                            //  The dialog's extra button copies the service e-mail address
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                    getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                    getResources().getDrawable(R.mipmap.copy, null),
                                    73,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clipData = ClipData.newPlainText("mail", "support@service.example");
                                            clipboardManager.setPrimaryClip(clipData);
                                            Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                            break;
                        }
                        // The not-found error shows the server's own message under the
                        // disability-failure title.
                        case ServerErrorCode.DisabilityVerificationNotFoundError: {
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title),
                                    errorData.getErrorMessageDto().message);
                            break;
                        }
                        //  Redirect to sign up page
                        case ServerErrorCode.ProfileNotCompleteAuthError: {
                            // An incomplete profile shows the server message and opens member
                            // sign-up with empty arguments, as in the program error observer.
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.autoSelectFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("",
                                        "", "").build();
                                getNavController().navigate(R.id.action_autoSelectFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        }
                        case ServerErrorCode.Unauthorized: {
                            break;
                        }
                        default: {
                            // For any other code, the server message is shown if there is one;
                            // otherwise the default error message is used.
                            if (TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            } else {
                                showConfirmDialog(getResources().getString(R.string.common_error_dialog_title),
                                        errorData.getErrorMessageDto().message);
                            }
                        }
                    }
                    getAuthViewModel(AutoSelectFragment.this).clearErrorMessage();
                }
            }
        });
    }


    /**
     * Compares the given current time with the event's on-sale start and passes both to the view
     * model, which decides whether the sale has started. With no on-sale start it does nothing.
     * onCurrentTime calls it on the main thread once getCurrentTime emits.
     */
    private void checkSaleStartedAt(Date currentTime) throws Exception {
        if (viewModel.getCurrentEvent(isPreview).onSaleStartDateTime != null) {
            // 判斷售票時間是否已經開賣（比對指定時間與分時服務時間，若指定時間在分時服務時間之前為尚未開賣）
            org.joda.time.DateTime currentServerDateTime = new org.joda.time.DateTime(currentTime.getTime());
            // The start value's getTime() is scaled by 1000 before being used as the instant, and
            // the DateTime is placed in the Asia/Shanghai zone.
            org.joda.time.DateTime onSalesDateTime = new org.joda.time.DateTime(viewModel.getCurrentEvent(isPreview).onSaleStartDateTime.getTime() * 1000L,
                    DateTimeZone.forID("Asia/Shanghai"));
            viewModel.checkIsSaleStarted(currentServerDateTime, onSalesDateTime);
        }
    }


    /**
     * Opens the seat screen for the current event. Member, coupon, sale-started, status and
     * binding-request state are cleared first, so the seat screen does not react to values left
     * from this screen.
     */
    private void switchToSeatMode(View view) {
        SeatFragmentArgs action = new SeatFragmentArgs.Builder(isPreview, AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
        viewModel.resetMember();
        viewModel.resetCouponData();
        viewModel.resetIsSaleStarted();
        viewModel.resetDataStatus();
        viewModel.resetSaleStarted();
        bindingViewModel.resetMemberBindingRequestData();
        // The analytics label is the event start date followed by an underscore and the event id.
        viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), true, true)
                + "_" + viewModel.getCurrentEvent(isPreview).id);
        if (isAdded()) {
            getNavController().navigate(R.id.action_autoSelectFragment_to_seatFragment, action.toBundle());
        }
    }


    private void setMultiSeatMode(View view) {
        viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
    }


    private void setMultiAutoSelectMode(View view) {
        viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT);
    }


    private void dismissAddCartFailDialog(View view) {
        addCartFailDialog.dismiss();
    }


    private void dismissEventConfigDialog(View view) {
        eventConfigDialog.dismiss();
    }


    /**
     * Opens the address shown on the venue toggle. If the maps app is installed, a map search link
     * is sent to the maps activity by explicit class. Otherwise a toast asks the user to install
     * it and a web search link with the encoded address opens instead.
     */
    private void openVenueInMap(View view) {
        ToggleButton venueAddress = (ToggleButton) eventConfigDialogView.findViewById(R.id.venueAddress);
        String address = venueAddress.getText().toString();

        if (OpenArtsUtil.isPackageInstalled(mContext, "com.google.android.apps.maps")) {
            String queryStr = "";

            // The query becomes "&query=" followed by the encoded address, appended after "api=1".
            queryStr += "&query=" + Uri.encode(address);

            //  open has app
            Uri uri = Uri.parse("https://www.google.com/maps/search/?api=1" + queryStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);

        } else {
            // open not has app
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();

            String encode = null;
            try {
                // UTF-8 is a charset every Java platform must support, so the catch is not
                // expected to run and encode is not expected to stay null.
                encode = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Uri uri = Uri.parse("http://www.google.com/#q=" + encode);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }


    private void dismissPlanConfigDialog(View v) {
        planConfigDialog.dismiss();
    }


    // Collects every selected plan into cart items; departmentId 0 asks for confirmation first when the event has a notice
    private void onPlanConfirmAddToCart(View v) {
        // Only the program department checks the event's notice type. The three ending notices ask
        // for confirmation before building the items, NONE builds them straight away, and any
        // other type does nothing. Other departments skip the notice and set toCart = false.
        if (viewModel.getCurrentProgram().departmentId.intValue() == ProgramDto.DEPARTMENT_PROGRAM) {
            switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                case IS_ENDING_TODAY_AND_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.newArrayList();
                                    // The outer keys are section ids from selectedPlans. Each
                                    // SelectedPlan becomes one AddItemDto with plan id, section
                                    // id, quantity, both codes and price.
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    // The event id is the current event. The first three
                                    // constructor arguments are left null.
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    addToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_TODAY:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.newArrayList();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    addToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.newArrayList();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    addToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case NONE: {
                    List<AddItemDto> list = Lists.newArrayList();
                    for (String eventId : selectedPlans.keySet()) {
                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                    .append(plan.planDto.id);
                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                        }
                    }
                    // The NONE notice type sends the items without a dialog. toCart is not set
                    // here; addToCart sets it to false only if sign-in is missing.
                    addToCart(new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id, list));
                    break;
                }
                default:
                    break;
            }
        } else {
            List<AddItemDto> list = Lists.newArrayList();
            for (String eventId : selectedPlans.keySet()) {
                for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                    SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                    new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(plan.planDto.id);
                    list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                            plan.firstCode, plan.secondCode, plan.planDto.price));
                }
            }
            AddCartItems items = new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id, list);
            // Only the non-program branch sets toCart before calling. The other branches rely on
            // addToCart's sign-in failure path to set it.
            items.toCart = false;
            addToCart(items);
        }
    }


    // Same as onPlanConfirmAddToCart, but hands the items to directAddToCart
    private void onPlanConfirmDirectAddToCart(View v) {
        // Same branching as onPlanConfirmAddToCart, except that items go to directAddToCart and
        // the non-program branch sets toCart = true.
        if (viewModel.getCurrentProgram().departmentId.intValue() == ProgramDto.DEPARTMENT_PROGRAM) {
            switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                case IS_ENDING_TODAY_AND_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.newArrayList();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    directAddToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_TODAY:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.newArrayList();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    directAddToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.newArrayList();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    directAddToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case NONE: {
                    List<AddItemDto> list = Lists.newArrayList();
                    for (String eventId : selectedPlans.keySet()) {
                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                    .append(plan.planDto.id);
                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                        }
                    }
                    directAddToCart(new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id,
                            list));
                    break;
                }
                default:
                    break;
            }
        } else {
            List<AddItemDto> list = Lists.newArrayList();
            for (String eventId : selectedPlans.keySet()) {
                for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                    SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                    new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(plan.planDto.id);
                    list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                            plan.firstCode, plan.secondCode, plan.planDto.price));
                }
            }
            AddCartItems items = new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id, list);
            // toCart = true routes a resume in onResume back to directAddToCart if sign-in is
            // needed first.
            items.toCart = true;
            directAddToCart(items);
        }
    }


    // Signs in from the cached session and opens the cart, or falls back to the auth screen
    private void signInAndOpenCart(View v) {
        // Unlike the other sign-in listeners, every failure here goes to the auth screen, not only
        // a missing sign-in. Both paths navigate only while this fragment is still the current
        // destination.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
            }

            @Override
            public void signInFail(Exception e) {
                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.AUTO, CoreSharedHelper.AUTO, null).build();
                    getNavController().navigate(R.id.action_autoSelectFragment_to_authFragment, args.toBundle());
                }
            }

            @Override
            public void signInSuccess(String userName) {
                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                    // The cart opens with both arguments null, so no promotion is passed from this
                    // button.
                    CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                    viewModel.resetProgram();
                    getNavController().navigate(R.id.action_autoSelectFragment_to_cartFragment, args.toBundle());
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


    private void showEventConfigDialog(View view) {
        eventConfigDialog.show();
    }


    private void resetAndGoBack(View v) {
        // The selection is cleared before going back, so the program screen does not keep this
        // screen's section or plans.
        reset();
        handleBackPressed();
    }


    private void showPreviewImage(View v) {
        // Does nothing when the event has no reference image. Otherwise the image loads without
        // caches and the full-screen preview layer is shown.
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


    private void hidePreviewLayout(View v) {
        binding.previewLayout.setVisibility(View.GONE);
    }


    /**
     * Preview mode reloads with getProgramWithoutLimit; normal mode uses getProgramById. Both mark
     * the request as a PROGRAM_REFRESH, which the status observer handles as
     * DATA_STATUS_RELOAD_PROGRAM_SUCCESS.
     */
    private void refreshProgram(View view) {
        if (isPreview) {
            viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
        } else {
            viewModel.getProgramById(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
        }
    }


    /**
     * Sorts group keys as integers in descending order. For keys "2", "10" and "9", string order
     * would give 10, 2, 9, while this gives 10, 9, 2. A non-numeric key throws
     * NumberFormatException while the map is being filled.
     */
    private static int descendingStringCompare(String key1, String key2) {
        int value1 = Integer.parseInt(key1);
        int value2 = Integer.parseInt(key2);
        return Integer.compare(value2, value1);
    }


    /**
     * Lists the events on one calendar day that have come online (all of them in preview). Each
     * row can add a calendar entry, take the manual or auto choice, or be tapped. Rows with a
     * description, and manual-auto rows in a listed sale state, take the full width of a
     * two-column grid.
     */
    private void setCalendarEventList(final Calendar calendar, List<EventDto> events) {
        final DateTime time = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        List<EventDto> filterEvent = Lists.newArrayList();
        // Filters the events the view model returns for that date by online start time, unless in
        // preview.
        for (EventDto dto : viewModel.getEventListByDate(calendar, events)) {
            if (isPreview || OpenArtsUtil.getInstance().isStart(time.toDate(), dto.onlineStartTime)) {
                filterEvent.add(dto);
            }

        }

        final CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(filterEvent);

        calendarEventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.addToCalendar) {
                    // Without a program or its venues there is nothing to link, so the tap is
                    // ignored.
                    if (viewModel.getCurrentProgram() == null || viewModel.getCurrentProgram().eventVenues == null) {
                        return;
                    }
                    EventDto dto = calendarEventAdapter.getData().get(position);

                    Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
                    calendarIntent.setData(CalendarContract.Events.CONTENT_URI);
                    calendarIntent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(R.string.program_add_to_calendar_title), viewModel.getCurrentProgram().name));
                    // Both times are onSaleStartDateTimeToShow with getTime() scaled by 1000,
                    // matching the event-list version of this entry.
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dto.onSaleStartDateTimeToShow.getTime() * 1000);
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dto.onSaleStartDateTimeToShow.getTime() * 1000);
                    String type = "";
                    // Same mapping as the event list: program and coupon become "program", product
                    // and voucher become "product".
                    switch (viewModel.getCurrentProgram().departmentId) {
                        case ProgramDto.DEPARTMENT_PROGRAM:
                        case ProgramDto.DEPARTMENT_COUPON:
                            type = "program";
                            break;
                        case ProgramDto.DEPARTMENT_PRODUCT:
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            type = "product";
                            break;
                    }
                    calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\"" +
                            String.format(getResources().getString(R.string.program_add_to_calendar_url), "https://www.tickets.example", type, viewModel.getCurrentProgram().id) +
                            "\">" + viewModel.getCurrentProgram().name + "</a>.");
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, calendarIntent, "");

                }

                else if (view.getId() == R.id.manualSelect) {
                    // The event index is found with getPositionByEvent within the events passed to
                    // this method, not from the adapter position, because the adapter holds only
                    // one day's filtered events.
                    EventDto dto = ((CalendarEventAdapter) adapter).getData().get(position);

                    for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                            if (eventDto.id.equals(dto.id)) {
                                viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                            }
                        }
                    }

                    //場次 timeSlot
                    viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                    viewModel.resetSection();

                    // Same seating rules as the event list's manual choice: multiple parent charts
                    // switch to multi-seat mode, other seated events open the seat screen, and
                    // events without seatings return to the program screen with the sheet
                    // requested.
                    if (viewModel.getCurrentEvent(isPreview).showSeatings) {
                        planConfigDialog.dismiss();
                        eventConfigDialog.dismiss();

                        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            setUIData(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
                            ProgramViewModel.AutoSelectMode autoSelectMode = ProgramViewModel.AutoSelectMode.MULTI_SEAT;
                            setUIMode(autoSelectMode);
                            viewModel.setAutoSelectMode(autoSelectMode);
                        } else {

                        binding.venue.setText(viewModel.getCurrentVenue().name);
                        binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                viewModel.getCurrentEvent(isPreview).startDateTime.getTime(),
                                viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null));
                        viewModel.resetDataStatus();
                        viewModel.resetSaleStarted();
                        if (isAdded()) {
                            // Returning early skips the navigation but leaves the status resets
                            // above in effect.
                            if (getNavController().getCurrentDestination().getId() != R.id.autoSelectFragment) {
                                return;
                            }
                            SeatFragmentArgs args = new SeatFragmentArgs.Builder(
                                    isPreview,
                                    AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                    AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                            getNavController().navigate(R.id.action_autoSelectFragment_to_seatFragment, args.toBundle());
                        }
                        }
                    } else {

                        eventConfigDialog.dismiss();
                        // onResume reads this flag after the pop back to the program screen.
                        // Callers re-init the sheet before resetting section and plan type.
                        viewModel.openTicketConfigDialog = true;

                        initPlanConfigDialog();
                        viewModel.resetSection();
                        viewModel.resetTicketTypeIndex();
                        if (isAdded()) {
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }

                } else if (view.getId() == R.id.autoSelect) {

                    // The auto choice selects the event, clears the section and redraws the main
                    // screen, without changing the select mode.
                    EventDto dto = ((CalendarEventAdapter) adapter).getData().get(position);

                    for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                            if (eventDto.id.equals(dto.id)) {
                                viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                            }
                        }
                    }

                    //場次 timeSlot
                    viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                    viewModel.resetSection();

                    setUIData(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
                    eventConfigDialog.dismiss();

                }
            }

        });

        //時段情報
        calendarEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Row taps act only on some rows. A manual-auto row acts only when sold out; for
                // example, an available manual-auto row returns here. Otherwise the row must be
                // available, in presale or sold out.
                EventDto dto = calendarEventAdapter.getData().get(position);
                if (dto.seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO && dto.getSaleState() != OpenArtsUtil.SaleState.SOLD_OUT) {
                    return;
                }

                if (dto.getSaleState() != OpenArtsUtil.SaleState.AVAILABLE && dto.getSaleState() != OpenArtsUtil.SaleState.PRESALE && dto.getSaleState() != OpenArtsUtil.SaleState.SOLD_OUT) {
                    return;
                }

                for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                    for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                        if (eventDto.id.equals(dto.id)) {
                            viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                        }
                    }
                }

                //場次 timeSlot
                viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                viewModel.resetSection();
                // Manual and manual-auto rows follow the seating rules used by the manual choice.
                // Auto rows redraw the main screen and close the event sheet.
                switch (dto.seatingType) {
                    case EventDto.SELECT_TYPE_MANUAL:
                    case EventDto.SELECT_TYPE_MANUAL_AUTO:
                        if (viewModel.getCurrentEvent(isPreview).showSeatings) {
                            planConfigDialog.dismiss();
                            eventConfigDialog.dismiss();

                            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                                setUIData(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));

                                ProgramViewModel.AutoSelectMode autoSelectMode = ProgramViewModel.AutoSelectMode.MULTI_SEAT;
                                setUIMode(autoSelectMode);
                                viewModel.setAutoSelectMode(autoSelectMode);
                            } else {

                                binding.venue.setText(viewModel.getCurrentVenue().name);
                                binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                        viewModel.getCurrentEvent(isPreview).startDateTime.getTime(),
                                        viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null));

                                viewModel.resetDataStatus();
                                viewModel.resetSaleStarted();
                                if (isAdded()) {
                                    if (getNavController().getCurrentDestination().getId() != R.id.autoSelectFragment) {
                                        return;
                                    }
                                    SeatFragmentArgs args = new SeatFragmentArgs.Builder(
                                            isPreview,
                                            AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                            AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                    getNavController().navigate(R.id.action_autoSelectFragment_to_seatFragment, args.toBundle());
                                }
                            }
                        } else {


                            eventConfigDialog.dismiss();
                            viewModel.openTicketConfigDialog = true;

                            initPlanConfigDialog();
                            viewModel.resetSection();
                            viewModel.resetTicketTypeIndex();
                            if (isAdded()) {
                                getNavController().popBackStack(R.id.programFragment, false);
                            }
                        }

                        break;

                    case EventDto.SELECT_TYPE_AUTO:
                        for (EventVenueDto venueDto : viewModel.getCurrentProgram().eventVenues) {
                            for (EventDto eventDto : venueDto.getValidEvents(isPreview)) {
                                if (eventDto.id.equals(dto.id)) {
                                    viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.indexOf(venueDto));
                                }
                            }
                        }
                        viewModel.setCurrentEventIndex(viewModel.getPositionByEvent(events, dto));
                        viewModel.resetSection();
                        setUIData(viewModel.getCurrentProgram(), viewModel.getCurrentVenue(), viewModel.getCurrentEvent(isPreview));
                        eventConfigDialog.dismiss();
                        break;

                }

            }

        });


        // The day heading and list are shown only when the day has at least one listed event.
        eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);


        // Two columns. A row with a description spans both. A row without one spans both when it
        // is manual-auto and available, sold out or in presale, and one column otherwise. For
        // example, two plain auto rows share one line.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (TextUtils.isEmpty(calendarEventAdapter.getData().get(position).description)) {
                    if (calendarEventAdapter.getData().get(position).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO &&
                            (calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE ||
                                    calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT ||
                                    calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.PRESALE)) {
                        return 2;
                    }

                    return 1;

                }
                return 2;


            }
        });
        //设置布局管理器
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setAdapter(calendarEventAdapter);
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).setLayoutManager(manager);
        // Removing the first decoration before adding one keeps repeated day taps from widening
        // the spacing.
        if (((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).getItemDecorationCount() != 0) {
            ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).removeItemDecorationAt(0);
        }
        ((RecyclerView) eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));


    }


    private void onFloatPreviewHidden() {
        // Called on every scroll change of the swipe layout, so the floating map button follows
        // the seat map's position.
        updateFloatButtonVisibility();
    }


    /**
     * Clears coupon, member, section, plan type, all plans, policy URL and seat preview state in
     * the program view model, and resets the member view model. The plan sheet's dismiss listener
     * and the back button both call it.
     */
    private void reset() {
        viewModel.resetCouponData();
        viewModel.resetMember();
        viewModel.resetSection();
        viewModel.resetTicketTypeIndex();
        viewModel.resetAllPlan(isPreview);
        viewModel.resetPolicyUrl();
        viewModel.resetSeatPreview();
        memberViewModel.reset();
    }


  @Override
  @Nullable
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The init order matters. initData sets isPreview; initViewModel creates the view models that
    // the dialogs read; the plan sheet must exist before any observer or callback uses
    // planAdapter; the sale check runs last.
    binding = DataBindingUtil.inflate(inflater, R.layout.auto_select_frag, container, false);
    initData();
    initViewModel();
    initEventConfigDialog();
    initPlanConfigDialog();
    initPolicyDialog();
    initAddCartFailDialog();
    initAction();
    return binding.getRoot();
  }


  @Override
  protected void handleRequestTimeout() {
    // A request timeout shows the same server-error dialog as the server-error statuses.
    showConfirmDialog(
        getResources().getString(R.string.common_server_side_error_title),
        getResources().getString(R.string.common_server_side_error_message));
  }


  @Override
  protected void initViewByPreloadData() {
    super.initViewByPreloadData();
    // Without a current event, nothing preloaded is drawn and the preview status bar is left as it
    // is.
    if (this.viewModel.getCurrentEvent(this.isPreview) == null) {
      return;
    }
    setUIData(
        this.viewModel.getCurrentProgram(),
        this.viewModel.getCurrentVenue(),
        this.viewModel.getCurrentEvent(this.isPreview));

    // The preview status bar is turned on or off to match isPreview.
    OpenArtsUtil.getInstance()
        .enablePreviewStatusBar(getActivity(), this.isPreview);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();

    // Clears the same program view-model state as reset, except the seat preview, and also resets
    // binding and member state, so the next screen does not inherit this one's picks.
    this.viewModel.resetCouponData();
    this.viewModel.resetMember();
    this.viewModel.resetSection();
    this.viewModel.resetTicketTypeIndex();
    this.viewModel.resetAllPlan(this.isPreview);
    this.viewModel.resetPolicyUrl();
    this.bindingViewModel.reset();
    this.memberViewModel.reset();
  }


  /**
   * Rebuilds the month tabs for a venue. A null venue is ignored. Old listeners are removed before
   * adding one, so each tab select runs only one handler.
   */
  private void setMonthTag(EventVenueDto eventVenueDto) {
    if (eventVenueDto == null) {
      return;
    }
    TabLayout tabLayout = this.eventConfigDialogView.findViewById(R.id.calendarTabLayout);
    tabLayout.removeAllTabs();
    this.viewModel.getCalendarMonthTags(eventVenueDto, this.isPreview);
    for (String monthTag : this.viewModel.getCalendarMonthTags(eventVenueDto, this.isPreview)) {
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(monthTag);
      tabLayout.addTab(tab);
    }
    tabLayout.clearOnTabSelectedListeners();
    tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // The selected position is kept so setEventCalendar can select the same tab after
            // redrawing.
            AutoSelectFragment.setCurrentCalenderTabIndex(AutoSelectFragment.this, tab.getPosition());
            AutoSelectFragment.this.eventConfigDialogView
                .findViewById(R.id.selectEvent)
                .setVisibility(View.GONE);
            // The day list is hidden on each month change until a day in the new month is tapped,
            // or the reselect in setEventCalendar shows it again.
            AutoSelectFragment.this.eventConfigDialogView
                .findViewById(R.id.calendarEventList)
                .setVisibility(View.GONE);
            // The month is drawn from tempEventList, so that list must already hold the venue's
            // events when a tab is selected.
            AutoSelectFragment.this.setEventCalendar(AutoSelectFragment.this.viewModel.getCalendar(tab.getText().toString()), AutoSelectFragment.this.tempEventList);
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });
  }


  /**
   * Draws one month as a seven-column grid. Seven weekday headers start with Sunday, then blank
   * cells fill up to the first day, then one cell per day: type 2 for days with events and type 3
   * for empty days. Tapping a type-2 day selects it and lists its events. A null calendar draws
   * nothing.
   */
  private void setEventCalendar(Calendar calendar, List<EventDto> events) {
    if (calendar == null) {
      return;
    }
    this.eventCalendarAdapter =
        new EventCalendarAdapter(
            Lists.newArrayList(),
            dayOfMonth -> {
              // Only the tapped type-2 day is selected and every other cell is cleared. Header and
              // blank cells hold non-numeric text and are skipped by the type test before the day
              // number is parsed.
              for (MultipleCalendarItem day : this.eventCalendarAdapter.getData()) {
                if (day.getItemType() == 2
                    && Integer.parseInt(day.text) == dayOfMonth) {
                  day.isSelected = true;
                } else {
                  day.isSelected = false;
                }
              }
              this.eventCalendarAdapter.notifyDataSetChanged();
              Calendar todayCalendar = Calendar.getInstance();
              // set(year, month, day) keeps the time of day from getInstance(). The day lists
              // compare dates, not times.
              todayCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), dayOfMonth);
              AutoSelectFragment.setCurrentSelectCalendar(AutoSelectFragment.this, todayCalendar);
              AutoSelectFragment.this.setCalendarEventList(todayCalendar, events);
            });
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
    this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
    DateTime dateTime = new DateTime(calendar);
    // Blank cells before the first day of the month
    for (int i = 0; i < dateTime.get(DateTimeFieldType.dayOfWeek()) % 7; i++) {
      // Joda numbers weekdays Monday 1 to Sunday 7, so dayOfWeek % 7 gives the blank count under a
      // Sunday-first header. For example, a Wednesday gives 3 blanks and a Sunday gives 0. The
      // calendar passed in should be set to the first of the month.
      this.eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
    }
    for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
      MultipleCalendarItem calendarItem;
      Calendar todayCalendar = Calendar.getInstance();
      todayCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
      // A day is marked as having events only when the view model finds at least one event on that
      // date in the given list.
      if (this.viewModel.getEventListByDate(todayCalendar, events).isEmpty()) {
        calendarItem = new MultipleCalendarItem(3, String.valueOf(day));
      } else {
        calendarItem = new MultipleCalendarItem(2, String.valueOf(day));
        // The previously tapped day is selected again and its event list is rebuilt while the
        // month is being drawn.
        if (this.currentSelectCalendar != null
            && OpenArtsUtil.getInstance().isDateSame(todayCalendar, this.currentSelectCalendar)) {
          calendarItem.isSelected = true;
          this.eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.VISIBLE);
          this.eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.VISIBLE);
          setCalendarEventList(this.currentSelectCalendar, events);
        }
      }
      this.eventCalendarAdapter.addData(calendarItem);
    }
    ((TabLayout) this.eventConfigDialogView.findViewById(R.id.calendarTabLayout))
        .getTabAt(this.currentCalenderTabIndex)
        .select();
    ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
        .setLayoutManager(new GridLayoutManager(this.mContext, 7));
    // The old decoration is removed before adding a new one, so redrawing the month does not add
    // spacing each time.
    if (((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
            .getItemDecorationCount()
        != 0) {
      ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
          .removeItemDecorationAt(0);
    }
    ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
        .addItemDecoration(
            new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(this.mContext, 5)));
    ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar))
        .setAdapter(this.eventCalendarAdapter);
  }


  /**
   * Wires the floating map button: tapping it opens the full preview; scrolling rechecks whether
   * it should show; and a one-shot layout listener runs the first check once the views have their
   * sizes.
   */
  private void setupFloatPreviewButton() {
    this.binding.viewMapLayout.setOnClickListener(
        v -> {
          AutoSelectFragment.this.showPreviewImage(v);
        });
    binding.swipeRefreshLayout.getViewTreeObserver()
        .addOnScrollChangedListener(
            () -> {
              AutoSelectFragment.this.onFloatPreviewHidden();
            });
    binding.getRoot().getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // The listener removes itself first, so the check runs after the first layout only.
            AutoSelectFragment.this.binding.getRoot().getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);
            AutoSelectFragment.this.updateFloatButtonVisibility();
          }
        });
  }


  /**
   * Draws the main screen for an event: the section list, the seat reference image, the program
   * name, the switch button, the venue and the time span. A null event draws nothing. It ends with
   * a sale-start check, so every redraw asks for the current time again.
   */
  private void setUIData(ProgramDto currentProgram, VenueDto currentVenue, EventDto currentEvent) {
    if (currentEvent == null) {
      return;
    }
    // The seating-chart choice reads the view model's current event, not the currentEvent
    // argument, so the two are expected to be the same event.
    if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
      // Group keys are sorted in descending numeric order before building the grouped list, so the
      // keys must be numeric strings.
      Map sortTreeMap = new TreeMap<>(AutoSelectFragment::descendingStringCompare);
      sortTreeMap.putAll(this.viewModel.getCurrentEvent(this.isPreview).groupSections);
      initSectionListAdapter(this.binding.sectionList, sortTreeMap);
    } else {
      initSectionAdapter(
          this.binding.sectionList,
          this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview));
    }
    if (!TextUtils.isEmpty(currentEvent.sectionReferenceUrl)) {
      GlideApp.with(this.mContext)
          .load(currentEvent.sectionReferenceUrl)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(this.binding.seatMap);
      // When a reference image exists, it is loaded into both the seat map and the floating button
      // image, and the button's visibility is checked right away.
      this.binding.seatMapLayout.setVisibility(View.VISIBLE);
      GlideApp.with(this.mContext)
          .load(currentEvent.sectionReferenceUrl)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .into(this.binding.viewMapImage);
      updateFloatButtonVisibility();
    } else {
      this.binding.seatMapLayout.setVisibility(View.GONE);
      this.binding.viewMapLayout.setVisibility(View.GONE);
    }
    this.binding.programName.setText(currentProgram.name);
    // The switch button is shown only for manual-auto events, the only seating type that allows
    // changing between modes.
    this.binding.switchMode.setVisibility(currentEvent.seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO ? View.VISIBLE : View.GONE);
    this.binding.venue.setText(currentVenue.name);
    this.binding.eventTime.setText(
        OpenArtsUtil.getInstance()
            .getDurationExpressionWithWeekDay(
                currentEvent.startDateTime.getTime(),
                currentEvent.endDateTime.getTime(),
                true,
                null));
    checkIsSaleStarted();
  }


  /**
   * Sets the switch button's action and the notice texts for a mode. Single auto-select has its
   * own notice; both multi modes share the multi seat-map notice. Any other mode keeps the texts.
   */
  private void setUIMode(ProgramViewModel.AutoSelectMode mode) {
    this.binding.switchMode.setOnClickListener(getSwitchModeClickListener(mode));
    switch (mode) {
      case SINGLE_AUTO_SELECT:
        this.binding.switchModeText.setText(getResources().getString(R.string.auto_select_go_manaual));
        this.binding.notice.setText(getResources().getString(R.string.auto_select_notice));
        this.binding.previewNotice.setText(getResources().getString(R.string.auto_select_notice));
        break;
      case MULTI_AUTO_SELECT:
        this.binding.switchModeText.setText(getResources().getString(R.string.auto_select_go_manaual));
        this.binding.notice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        this.binding.previewNotice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        break;
      case MULTI_SEAT:
        this.binding.switchModeText.setText(getResources().getString(R.string.seat_go_auto));
        this.binding.notice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        this.binding.previewNotice.setText(
            getResources().getString(R.string.multi_seat_map_preview_image_notice));
        break;
      default:
        break;
    }
  }


  static int getVerifyCouponPlanIndex(AutoSelectFragment fragment) {
    return fragment.verifyCouponPlanIndex;
  }


  static ProgramViewModel getViewModel(AutoSelectFragment fragment) {
    return fragment.viewModel;
  }


  static MaterialDialog getPolicyDialog(AutoSelectFragment fragment) {
    return fragment.policyDialog;
  }


  // Shows the floating map button only while the seat map is scrolled out of view
  private void updateFloatButtonVisibility() {
    // Without a visible seat map there is nothing to jump to, so the floating button is hidden.
    if (this.binding.seatMapLayout.getVisibility() != View.VISIBLE) {
      this.binding.viewMapLayout.setVisibility(View.GONE);
      return;
    }
    int[] seatMapLocation = new int[2];
    this.binding.seatMapLayout.getLocationOnScreen(seatMapLocation);
    int seatMapTop = seatMapLocation[1];
    int seatMapBottom = this.binding.seatMapLayout.getHeight() + seatMapTop;
    int[] scrollLocation = new int[2];
    this.binding.swipeRefreshLayout.getLocationOnScreen(scrollLocation);
    int scrollTop = scrollLocation[1];
    int scrollBottom = this.binding.swipeRefreshLayout.getHeight() + scrollTop;
    // Tests whether the vertical spans overlap. For example, a map from 1200 to 1600 and a scroll
    // area from 200 to 1100 give 1600 > 200 true and 1200 < 1100 false, so the map is out of view
    // and the button shows.
    boolean seatMapInView = seatMapBottom > scrollTop && seatMapTop < scrollBottom;
    // Visibility changes only on transitions, so the image load below runs only when the button
    // goes from hidden to shown.
    if (this.binding.viewMapLayout.getVisibility() == View.VISIBLE && seatMapInView) {
      this.binding.viewMapLayout.setVisibility(View.GONE);
    } else if (this.binding.viewMapLayout.getVisibility() != View.VISIBLE && !seatMapInView) {
      this.binding.viewMapLayout.setVisibility(View.VISIBLE);
      if (this.viewModel.getCurrentEvent(this.isPreview) != null
          && !TextUtils.isEmpty(this.viewModel.getCurrentEvent(this.isPreview).sectionReferenceUrl)) {
        GlideApp.with(this.mContext)
            .load(this.viewModel.getCurrentEvent(this.isPreview).sectionReferenceUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(this.binding.viewMapImage);
      }
    }
  }


  /**
   * Totals every pick across all sections. For example, 2 × 800 plus 1 × 1200 gives count 3 and
   * total 2800, shown as $2,800 with a comma separator. intValue() drops any fraction of a price
   * before multiplying.
   */
  private void updateSummary() {
    View selectInfoLayout = this.planConfigDialogView.findViewById(R.id.selectInfoLayout);
    // The summary row shows only while at least one section has a pick.
    selectInfoLayout.setVisibility(this.selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
    int ticketCount = 0;
    int totalPrice = 0;
    for (String groupKey : this.selectedPlans.keySet()) {
      for (String planKey : this.selectedPlans.get(groupKey).keySet()) {
        SelectedPlan selectedPlan = this.selectedPlans.get(groupKey).get(planKey);
        ticketCount += selectedPlan.quantity;
        totalPrice += selectedPlan.quantity * selectedPlan.planDto.price.intValue();
      }
    }
    ((TextView) this.planConfigDialogView.findViewById(R.id.ticketCountValue))
        .setText(Integer.toString(ticketCount));
    ((TextView) this.planConfigDialogView.findViewById(R.id.priceValue))
        .setText("$" + this.numberFormat.format(totalPrice));
  }


  static void setAgentIdAfterSignIn(AutoSelectFragment fragment, String agentIdAfterSignIn) {
    fragment.agentIdAfterSignIn = agentIdAfterSignIn;
  }


  static void setBindingPlanIndex(AutoSelectFragment fragment, int bindingPlanIndex) {
    fragment.bindingPlanIndex = bindingPlanIndex;
  }


  static void setCurrentCalenderTabIndex(AutoSelectFragment fragment, int currentCalenderTabIndex) {
    fragment.currentCalenderTabIndex = currentCalenderTabIndex;
  }


  static void setCurrentSelectCalendar(AutoSelectFragment fragment, Calendar currentSelectCalendar) {
    fragment.currentSelectCalendar = currentSelectCalendar;
  }


  static void setDisabilityAuthAfterSignIn(
      AutoSelectFragment fragment, boolean disabilityAuthAfterSignIn) {
    fragment.disabilityAuthAfterSignIn = disabilityAuthAfterSignIn;
  }


  @Override
  protected BaseFragment.NavBarState getNavBarState() {
    // The bottom navigation bar state is NONE for this screen.
    return BaseFragment.NavBarState.NONE;
  }


  @Override
  protected void initTalkBack() {}


  /**
   * After the base handling, the event, section and plan-type selections are cleared, and the
   * stack pops to the program screen while this fragment is attached.
   */
  @Override
  public void handleBackPressed() {
    super.handleBackPressed();
    this.viewModel.resetEventIndex();
    this.viewModel.resetSection();
    this.viewModel.resetTicketTypeIndex();
    if (isAdded()) {
      this.getNavController().popBackStack(R.id.programFragment, false);
    }
  }


    @Override
    public void onResume()
    {
        super.onResume();
        // The cart badge is refreshed every time the screen resumes, including after returning
        // from the auth screen.
        mainViewModel.getCartBriefInfo();
        // Resuming needs a program and event, except in preview mode. Without them, an error
        // dialog resets the view model and sends the user back to the browse tab.
        if (isPreview || (viewModel.getCurrentProgram() != null && viewModel.getCurrentEvent(isPreview) != null))
        {
            // The sheet opens for a pending request from the event sheet or for a member lookup
            // that needed sign-in, and the request flag is cleared.
            if (viewModel.openTicketConfigDialog || memberAfterSignIn)
            {
                planConfigDialog.show();
                viewModel.openTicketConfigDialog = false;
            }
            // A membership id is tried before an agent id. Then the current section's rows are
            // rebuilt, which also clears any picks.
            if (memberAfterSignIn)
            {
                if (!TextUtils.isEmpty(membershipIdAfterSignIn))
                    viewModel.getMemberByMembershipId(membershipIdAfterSignIn);
                else if (!TextUtils.isEmpty(agentIdAfterSignIn))
                    viewModel.getMemberByAgentId(agentIdAfterSignIn);
                if (viewModel.getCurrentProgram() != null && viewModel.getCurrentEvent(isPreview) != null)
                {
                    updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), viewModel.getCurrentSection().quantity.remainingQuantity);
                    memberAfterSignIn = false;
                }
                else
                {
                    showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            closeConfirmDialog();
                            AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
                    return;
                }
            }
            // The same reopen rule applies to a disability check that needed sign-in.
            if (viewModel.openTicketConfigDialog || disabilityAuthAfterSignIn)
            {
                planConfigDialog.show();
                viewModel.openTicketConfigDialog = false;
            }
            if (disabilityAuthAfterSignIn)
            {
                if (viewModel.getCurrentProgram() != null && viewModel.getCurrentEvent(isPreview) != null)
                {
                    // The disability info is requested again and the current section's rows are
                    // rebuilt before the flag is cleared.
                    authViewModel.getUserDisabilityInfo();
                    updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), viewModel.getCurrentSection().quantity.remainingQuantity);
                    disabilityAuthAfterSignIn = false;
                }
                else
                {
                    showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            closeConfirmDialog();
                            AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
                    return;
                }
            }

            // Sends stored items once a cached sign-in succeeds. Failures are ignored here, so the
            // items stay stored until a later resume.
            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener()
            {
                @Override
                public void signInSuccess(String result)
                {
                    if (AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.this.isPreview) != null)
                    {
                        // Stored items come from an add or direct checkout that needed sign-in.
                        // With a captcha enabled, they wait for an answer; otherwise they go out
                        // at once.
                        if (AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this) != null)
                        {
                            if (AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha != null && AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha)
                            {
                                showPurchaseRecaptchaDialog(new PurchaseRecaptchaListener()
                                {

                                    @Override
                                    public void onRefresh()
                                    {
                                        AutoSelectFragment.getViewModel(AutoSelectFragment.this).resetQuestionAudio();
                                        AutoSelectFragment.getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.this.isPreview).id);
                                    }

                                    @Override
                                    public void onSound()
                                    {
                                        if(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue() == null)
                                        {
                                            AutoSelectFragment.getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaAudio(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.this.isPreview).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion);
                                        }
                                        else
                                        {
                                            OpenArtsUtil.getInstance().playAudioFromFile(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue());
                                        }
                                    }

                                    @Override
                                    public void onSubmit(String answer)
                                    {
                                        // Each stored item becomes a SelectedPlan again, found by
                                        // plan id in the current section, so the sheet's picks
                                        // match what is sent. This relies on the section kept by
                                        // the mode observer.
                                        for (AddItemDto item : AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).cartItems)
                                        {
                                            SelectedPlan plan = new SelectedPlan(AutoSelectFragment.getViewModel(AutoSelectFragment.this).findPlanById(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection(), item.pricingPlanId, AutoSelectFragment.this.isPreview), item.quantity, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.this.isPreview).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection().id, item.firstCode, item.secondCode);
                                            AutoSelectFragment.this.addSelectedPlans(item.sectionId, item.pricingPlanId, item.quantity, plan);
                                        }
                                        // The question is read at submit time, so the answer
                                        // matches the image the dialog last showed.
                                        AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).captchaQuestion = AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion;
                                        AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).captchaAnswer = answer;
                                        // toCart picks the path. The chosen method signs in again
                                        // and sends the items with the answer attached.
                                        if (AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).toCart)
                                            AutoSelectFragment.this.directAddToCart(AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                        else
                                            AutoSelectFragment.this.addToCart(AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                        // The field is cleared after handing the items off, so a
                                        // later resume does not send them again.
                                        AutoSelectFragment.setItemsToAddAfterSignIn(AutoSelectFragment.this, null);
                                    }
                                });
                                AutoSelectFragment.getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.this.isPreview).id);
                            }
                            else
                            {
                                // Without a captcha, the picks are rebuilt the same way and sent
                                // straight away through the path that toCart chooses.
                                for (AddItemDto item : AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).cartItems)
                                {
                                    SelectedPlan plan = new SelectedPlan(AutoSelectFragment.getViewModel(AutoSelectFragment.this).findPlanById(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection(), item.pricingPlanId, AutoSelectFragment.this.isPreview), item.quantity, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.this.isPreview).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection().id, item.firstCode, item.secondCode);
                                    AutoSelectFragment.this.addSelectedPlans(item.sectionId, item.pricingPlanId, item.quantity, plan);
                                }
                                if (AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).toCart)
                                    AutoSelectFragment.this.directAddToCart(AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                else
                                    AutoSelectFragment.this.addToCart(AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                AutoSelectFragment.setItemsToAddAfterSignIn(AutoSelectFragment.this, null);
                            }
                        }
                    }
                    else
                    {
                        showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                closeConfirmDialog();
                                AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                            }
                        });
                    }
                }

                @Override
                public void signInFail(Exception e)
                {

                }

                @Override
                public void needChangePassword(ChallengeContinuation continuation)
                {

                }

                @Override
                public void signOutSuccess()
                {

                }

                @Override
                public void signOutFail(Exception e)
                {

                }
            }).signInByCache(mContext);
        }
        else
        {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    closeConfirmDialog();
                    AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                    ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                }
            });
        }

    }


    /**
     * Sets up the floating map button, pull-to-refresh, and the header button actions after the
     * view exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupFloatPreviewButton();

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The spinner stops at once. Progress is then shown by the busy mask from the data
                // status observers.
                getBinding(AutoSelectFragment.this).swipeRefreshLayout.setRefreshing(false);
                if (getViewModel(AutoSelectFragment.this).getCurrentProgram() != null)
                {
                    if (AutoSelectFragment.this.isPreview)
                    {
                        // In preview mode, a program that matches the preview id reloads through
                        // the preview id and code; any other program reloads without limit. Normal
                        // mode reloads through getProgramById.
                        if (getViewModel(AutoSelectFragment.this).getCurrentProgram().id.equals(AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId()))
                            getViewModel(AutoSelectFragment.this).getPreviewById(AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode(), ProgramViewModel.ProgramStackItem.ProgramType.QRCODE, AutoSelectFragment.this.isPreview);
                        else
                            getViewModel(AutoSelectFragment.this).getProgramWithoutLimit(getViewModel(AutoSelectFragment.this).getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, AutoSelectFragment.this.isPreview);
                    }
                    else
                    {
                        getViewModel(AutoSelectFragment.this).getProgramById(getViewModel(AutoSelectFragment.this).getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, AutoSelectFragment.this.isPreview);
                    }
                }
            }
        });
        binding.cart.setOnClickListener(view1 -> signInAndOpenCart(view1));
        binding.changeEvent.setOnClickListener(view1 -> showEventConfigDialog(view1));
        binding.backButton.setOnClickListener(view1 -> resetAndGoBack(view1));
        binding.zoom.setOnClickListener(view1 -> showPreviewImage(view1));
        binding.closePreview.setOnClickListener(view1 -> hidePreviewLayout(view1));
        // Returning true consumes every touch, so taps on the preview layer never reach the views
        // beneath it.
        binding.previewLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });
        // The sale-state banner also consumes touches, blocking the screen while a presale or
        // sale-over message is shown.
        binding.presaleSoldOutLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });
        binding.reloadState.setOnClickListener(view1 -> refreshProgram(view1));
    }


    /**
     * Handles an expired cart hold. The cart is cleared, then a dialog opens. Its confirm button
     * refreshes the access token and the cart badge. Cancelling it (back or outside tap) does the
     * same and also reloads seat state for the current event and section.
     */
    @Override
    protected void showTimeOutConfirm()
    {
        mainViewModel.clearShoppingCart();

        // A previous dialog is dismissed only when dialogSafeToClose allows it, then it is
        // replaced.
        if (dialog != null && dialogSafeToClose(dialog))
            dialog.dismiss();
        dialog = new MaterialDialog.Builder(mContext).title(R.string.cart_timeout_title).content(R.string.cart_timeout_message).positiveText(R.string.common_confirm).onPositive(new MaterialDialog.SingleButtonCallback()
        {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
            {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener()
                {
                    @Override
                    public void signInSuccess(String result)
                    {
                        AutoSelectFragment.getMainViewModel(AutoSelectFragment.this).getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception e)
                    {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation)
                    {
                    }

                    @Override
                    public void signOutSuccess()
                    {
                    }

                    @Override
                    public void signOutFail(Exception e)
                    {
                    }

                }).updateAccessToken(mContext);
            }
        }).cancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener()
                {
                    @Override
                    public void signInSuccess(String result)
                    {
                        AutoSelectFragment.getMainViewModel(AutoSelectFragment.this).getCartBriefInfo();
                        // The seat state for the current event and section is reloaded with true
                        // as the last argument, so the screen reflects seats released by the
                        // timeout.
                        AutoSelectFragment.getViewModel(AutoSelectFragment.this).getSeatStateInfo(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.this.isPreview).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection().id, true);
                    }

                    @Override
                    public void signInFail(Exception e)
                    {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation)
                    {
                    }

                    @Override
                    public void signOutSuccess()
                    {
                    }

                    @Override
                    public void signOutFail(Exception e)
                    {
                    }

                }).updateAccessToken(mContext);
            }
        }).build();
        dialog.show();
        // The item count badge is shown again after the cart is cleared.
        binding.itemCount.setVisibility(View.VISIBLE);
    }


    // Throws the given throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged. The declared RuntimeException return type lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
