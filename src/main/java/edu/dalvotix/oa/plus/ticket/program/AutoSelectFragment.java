package edu.dalvotix.oa.plus.ticket.program;

import cache.DiskCachePolicy;
import mainthread.MainThreadScheduler;
import schedulers.IoScheduler;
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

public class AutoSelectFragment extends BaseCartFragment {
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
    private static final String TAG = "AutoSelectFragment";
    private AutoSelectFragBinding binding;
    private ProgramViewModel viewModel;
    private MainViewModel mainViewModel;
    private MemberViewModel memberViewModel;
    private AuthViewModel authViewModel;
    private EventCalendarAdapter eventCalendarAdapter;
    private BottomSheetDialog eventConfigDialog;
    private BottomSheetDialog planConfigDialog;
    private View eventConfigDialogView;
    private View planConfigDialogView;
    private PlanAdapter planAdapter;
    private MaterialDialog addCartFailDialog;
    private BindingViewModel bindingViewModel;
    private RecyclerView.ItemDecoration decoration = null;
    private boolean showPolicy = false;
    /**
     * These plan indexes stay -1 until one of the static setters stores a position.
     */
    private int bindingPlanIndex = -1;
    private int verifyCouponPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private MaterialDialog policyDialog;
    /**
     * Section id to plan id to selection. TreeMap keeps both levels ordered by id.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>();
    /**
     * Groups thousands with no decimals, e.g. 12345 is shown as "12,345".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private boolean isPreview = false;
    private boolean showSuccessView = false;
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    private AddCartItems itemsToAddAfterSignIn = null;
    private int currentCalenderTabIndex = 0;
    private List<EventDto> tempEventList = Lists.g();
    private Calendar currentSelectCalendar = null;
    private List<String> notShowNoticeSection = Lists.g();
    private boolean disabilityAuthAfterSignIn = false;

    /**
     * The String overload takes showRemain, the remaining quantity, the color and the name from
     * viewModel.getCurrentSection(). sectionId only reaches plansToMultiplePlanItems, so the
     * current section must already be the one being shown. Rebuilding the list drops all earlier
     * picks: selectedPlans is cleared and every plan's selectCount goes back to 0. A null plan
     * list gives the adapter an empty list.
     */
    private void updateConfigDialogPlanList(String sectionId, List<PricingPlanDto> plans, int quantity) {
        List<PricingPlanDto> remainingPlans = plans != null ? plans : Lists.g();
        selectedPlans.clear();
        for(PricingPlanDto plan : remainingPlans) {
            plan.selectCount = 0;
        }

        DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

        List<MultiplePlanItem> itemList = Lists.g();
        for(MultiplePlanItem item : viewModel.plansToMultiplePlanItems(sectionId, remainingPlans, quantity, viewModel.getCurrentSection().isShowRemain(), new DateTime().j())) {
            // A plan is listed only once its onlineStartTime has been reached, judged against the
            // current time in Asia/Shanghai. Preview mode lists every plan regardless of start
            // time.
            if(OpenArtsUtil.getInstance().isStart(now.j(), item.pricingPlanDto.onlineStartTime) || isPreview) {
                itemList.add(item);
            }
        }
        planAdapter.setNewData(itemList);
        planAdapter.setSectionMaxTicketCount(viewModel.getCurrentSection().quantity.remainingQuantity);
        planAdapter.resetCursor();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // section color must be in a form such as "#RRGGBB". The memory cache is skipped on every
        // load of this swatch.
        GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCachePolicy.SECTION_COLOR)
                .circleCrop()
                .into((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor));

        ((TextView) planConfigDialogView.findViewById(ResourceIds.id.section)).setText(viewModel.getCurrentSection().name);
    }

    /**
     * Same steps as the String overload, but every value comes from the given section, so this one
     * does not depend on the view model's current section.
     */
    private void updateConfigDialogPlanList(SectionDto section, List<PricingPlanDto> plans, int quantity) {
        List<PricingPlanDto> remainingPlans = plans != null ? plans : Lists.g();
        selectedPlans.clear();
        for(PricingPlanDto plan : remainingPlans) {
            plan.selectCount = 0;
        }

        DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

        List<MultiplePlanItem> itemList = Lists.g();
        for(MultiplePlanItem item : viewModel.plansToMultiplePlanItems(section.id, remainingPlans, quantity, section.isShowRemain(), new DateTime().j())) {
            if(OpenArtsUtil.getInstance().isStart(now.j(), item.pricingPlanDto.onlineStartTime) || isPreview) {
                itemList.add(item);
            }
        }
        planAdapter.setNewData(itemList);
        planAdapter.setSectionMaxTicketCount(section.quantity.remainingQuantity);
        planAdapter.resetCursor();

        GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(section.color)))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCachePolicy.SECTION_COLOR)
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
     * Anything handleSaleStartTime throws, checked or not, is passed to rethrow and the result is
     * thrown, so the subscribe lambda in checkIsSaleStarted needs no throws clause.
     */
    public static void onCurrentTime(AutoSelectFragment fragment, Date date) {
        try {
            fragment.handleSaleStartTime(date);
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
     * Lookups go by the current section's id, while a first entry for a section is stored under
     * sectionId. When the plan already exists only its quantity is replaced and the SelectedPlan
     * passed in is dropped; otherwise the passed object is stored as is.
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

        // The plan sheet is expanded after every change to the selection.
        expandBottomSheetDialog(planConfigDialog);
    }

    /**
     * 此方法可進行Sign In程序，並在sign in成功時執行新增至購物車的動作。
     */
    private void addToCart(AddCartItems itemsToAdd) {
        // Signs in from the cached session first. Items reach the cart only through signInSuccess;
        // on sign-in failure they are either kept for after sign-in or dropped with an error
        // dialog.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String token) {
                // A null isEnablePurchaseCaptcha counts as disabled, as does a missing program, so
                // those add straight to the cart.
                if (getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha != null
                        && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha) {
                    showPurchaseRecaptchaDialog(new PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            // Clearing the stored audio makes the next sound press fetch audio for
                            // the new question instead of replaying the old clip.
                            getViewModel(AutoSelectFragment.this).resetQuestionAudio();
                            getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).id);
                            showPurchaseRecaptchaErrorMessage(false, null);
                        }

                        @Override
                        public void onSound() {
                            // Audio is fetched only when none is held; after that the same file is
                            // replayed until onRefresh clears it.
                            if (getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue() == null) {
                                getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaAudio(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).id, getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion);
                            } else {
                                OpenArtsUtil.getInstance().playAudioFromFile(getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue());
                            }
                        }

                        @Override
                        public void onSubmit(String answer) {
                            getViewModel(AutoSelectFragment.this).logTicketCheckout();
                            // The question live data must already hold a value when the answer is
                            // submitted; the question sent is whichever one it holds at that
                            // moment.
                            itemsToAdd.captchaQuestion = getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion;
                            itemsToAdd.captchaAnswer = answer;
                            getViewModel(AutoSelectFragment.this).addItemsToCart(itemsToAdd, false, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview(AutoSelectFragment.this));
                        }
                    });
                    // The first question is requested right after the dialog is shown; onRefresh
                    // requests later ones.
                    getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).id);
                } else {
                    getViewModel(AutoSelectFragment.this).logTicketAddToCart();
                    getViewModel(AutoSelectFragment.this).addItemsToCart(itemsToAdd, false, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview(AutoSelectFragment.this));
                }
            }

            @Override
            public void signInFail(Exception error) {
                // Only these four exception types get a response; any other sign-in error shows
                // nothing and the items are not added.
                if (error instanceof UserNotSignInException) {
                    // The items are kept on the fragment so they can be added once sign-in
                    // completes, with toCart cleared on the stored copy.
                    itemsToAddAfterSignIn = itemsToAdd;
                    getItemsToAddAfterSignIn(AutoSelectFragment.this).toCart = false;
                    getPlanConfigDialog(AutoSelectFragment.this).dismiss();
                    // NavController.navigate throws IllegalArgumentException when the action does
                    // not start from the current destination. Navigation is therefore attempted
                    // only while this fragment is added and still the current destination;
                    // otherwise the items stay stored but no sign-in screen opens and the busy
                    // mask is left up.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.autoSelectFragment) {
                        dismissBusyMask();
                        AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(5, 5, null).build();
                        getNavController().navigate(ResourceIds.id.action_autoSelectFragment_to_authFragment, authFragmentArgs.toBundle());
                    }
                } else if(error instanceof SSLHandshakeException ||
                        error instanceof SSLProtocolException ||
                        error instanceof CognitoInternalErrorException) {
                    // Skipped while a confirm dialog is already up, so repeated failures do not
                    // stack dialogs.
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
        // Without a program or an event nothing can be sold. The dialog's button resets the view
        // model and sends the user back to the browse tab.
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
            return;
        }

        // The sale-start decision uses the time returned by getCurrentTime, handed to
        // handleSaleStartTime through onCurrentTime.
        OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(IoScheduler.io()).subscribeOn(MainThreadScheduler.mainThread())
                .subscribe((date) -> onCurrentTime(this, date));
    }

    static EventCalendarAdapter getEventCalendarAdapter(AutoSelectFragment fragment) {
        return fragment.eventCalendarAdapter;
    }
}
