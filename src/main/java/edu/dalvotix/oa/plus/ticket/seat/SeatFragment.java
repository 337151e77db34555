package edu.dalvotix.oa.plus.ticket.seat;

import disposable.Disposable;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatToAddDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingListDto;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import observable.ObservableSource;

/**
 * Seat selection screen. It shows the seat map and pricing-plan choices and sends chosen seats to
 * the cart, going through sign-in and an optional purchase captcha.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
    public static final String SEAT_MAP_INTERFACE = "test";
    private static final String TAG = "SeatFragment";
    private RecyclerView.ItemDecoration adapterDecoration;
    private MaterialDialog addSeatFailDialog;
    private AuthViewModel authViewModel;
    private Disposable autoRefreshTimer;
    private SeatFragBinding binding;
    private BindingViewModel bindingViewModel;
    private ConfirmSelectSeatAdapter confirmSelectSeatAdapter;
    private EventCalendarAdapter eventCalendarAdapter;
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private Trace fetchSvgTrace;
    private Trace getSeatStateInfoTrace;
    private BottomSheetDialog guideDialog;
    private Trace initSeatMapTrace;
    private MainViewModel mainViewModel;
    private MemberViewModel memberViewModel;
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;
    private PricingPlanDto planToVerify;
    private MaterialDialog policyDialog;
    private Trace readyToSelectTrace;
    private AlertDialog seatMapLoadingDialog;
    private ProgramViewModel viewModel;
    /**
     * The pattern gives thousands grouping with no fraction digits, using the default locale's
     * symbols. For example, 1234567 formats as "1,234,567". 1500.6 rounds to "1,501", while 1500.5
     * gives "1,500" under the default half-even rounding.
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private boolean isPreview = false;
    private PricingPlanDto lastPlan = null;
    private List<SeatingItemDto> seatingList = Lists.g();
    private List<String> notShowNoticeSection = Lists.g();
    private PricingPlanDto memberPlan = null;
    private boolean memberPlanChange = false;
    /**
     * These plan indexes use -1 as "none chosen", a value outside any valid list index.
     */
    private int bindingPlanIndex = -1;
    private int verifyCouponPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private boolean showPolicy = false;
    private String currentPreviewId = null;
    private int currentCalenderTabIndex = 0;
    private Calendar currentSelectCalendar = null;
    /**
     * 8 is the value of View.GONE, so the calendar event list starts hidden.
     */
    private int calendarEventListVisibility = 8;
    private List<EventDto> tempEventList = Lists.g();
    /**
     * This group of fields carries pending work across the trip to the auth screen. The sign-in
     * callbacks set it and read it back when the fragment resumes.
     */
    private List<SeatingItemDto> seatsToAddAfterSignIn = Lists.g();
    private boolean directAddToCartAfterSignIn = false;
    private boolean reopenPlanConfigDialog = false;
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    private boolean isSeatMapReady = false;
    private boolean disabilityAuthAfterSignIn = false;

    // Static accessors for the fragment's private state, used by its listener classes.
    static Trace getInitSeatMapTrace(SeatFragment seatFragment) {
        return seatFragment.initSeatMapTrace;
    }

    static boolean getIsPreview(SeatFragment seatFragment) {
        return seatFragment.isPreview;
    }

    static PricingPlanDto getLastPlan(SeatFragment seatFragment) {
        return seatFragment.lastPlan;
    }

    static MainViewModel getMainViewModel(SeatFragment seatFragment) {
        return seatFragment.mainViewModel;
    }

    static MemberViewModel getMemberViewModel(SeatFragment seatFragment) {
        return seatFragment.memberViewModel;
    }

    static List getNotShowNoticeSection(SeatFragment seatFragment) {
        return seatFragment.notShowNoticeSection;
    }

    static NumberFormat getNumberFormat(SeatFragment seatFragment) {
        return seatFragment.numberFormat;
    }

    static BottomSheetDialog getPlanConfigDialog(SeatFragment seatFragment) {
        return seatFragment.planConfigDialog;
    }

    static View getPlanConfigDialogView(SeatFragment seatFragment) {
        return seatFragment.planConfigDialogView;
    }

    static MaterialDialog getPolicyDialog(SeatFragment seatFragment) {
        return seatFragment.policyDialog;
    }

    static Trace getReadyToSelectTrace(SeatFragment seatFragment) {
        return seatFragment.readyToSelectTrace;
    }

    static boolean getReopenPlanConfigDialog(SeatFragment seatFragment) {
        return seatFragment.reopenPlanConfigDialog;
    }

    static AlertDialog getSeatMapLoadingDialog(SeatFragment seatFragment) {
        return seatFragment.seatMapLoadingDialog;
    }

    /**
     * Any Throwable, checked ones included, is handed to rethrow and the result is thrown. Callers
     * such as stream operators therefore need not declare checked exceptions.
     */
    public static ObservableSource refreshTimerSource(Long timerTick) {
        try {
            return buildRefreshTimerSource(timerTick);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static List getSeatingList(SeatFragment seatFragment) {
        return seatFragment.seatingList;
    }

    static List getSeatsToAddAfterSignIn(SeatFragment seatFragment) {
        return seatFragment.seatsToAddAfterSignIn;
    }

    static boolean getShowPolicy(SeatFragment seatFragment) {
        return seatFragment.showPolicy;
    }

    static List getTempEventList(SeatFragment seatFragment) {
        return seatFragment.tempEventList;
    }

    static int getVerifyCouponPlanIndex(SeatFragment seatFragment) {
        return seatFragment.verifyCouponPlanIndex;
    }

    static ProgramViewModel getViewModel(SeatFragment seatFragment) {
        return seatFragment.viewModel;
    }

    static void setAgentIdAfterSignIn(SeatFragment seatFragment, String agentId) {
        seatFragment.agentIdAfterSignIn = agentId;
    }

    static void setBindingPlanIndex(SeatFragment seatFragment, int bindingPlanIndex) {
        seatFragment.bindingPlanIndex = bindingPlanIndex;
    }

    static void setCurrentCalenderTabIndex(SeatFragment seatFragment, int tabIndex) {
        seatFragment.currentCalenderTabIndex = tabIndex;
    }

    static void setCurrentPreviewId(SeatFragment seatFragment, String previewId) {
        seatFragment.currentPreviewId = previewId;
    }

    static void setCurrentSelectCalendar(SeatFragment seatFragment, Calendar calendar) {
        seatFragment.currentSelectCalendar = calendar;
    }

    /**
     * Runs one refresh-timer tick with the tick's start and current time. Exceptions escape
     * unchecked in the same way as refreshTimerSource.
     */
    public static void refreshTimerTick(SeatFragment seatFragment, Date start, Date now) {
        try {
            seatFragment.onRefreshTimerTick(start, now);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static void setDirectAddToCartAfterSignIn(SeatFragment seatFragment, boolean directAdd) {
        seatFragment.directAddToCartAfterSignIn = directAdd;
    }

    static void setDisabilityAuthAfterSignIn(SeatFragment seatFragment, boolean disabilityAuth) {
        seatFragment.disabilityAuthAfterSignIn = disabilityAuth;
    }

    static void setDisabilityAuthInfoPlanIndex(SeatFragment seatFragment, int planIndex) {
        seatFragment.disabilityAuthInfoPlanIndex = planIndex;
    }

    /**
     * Adds the selected seats to the cart after restoring the cached sign-in. If nobody is signed
     * in, the seats are stashed and the user is sent to the auth screen. If the program requires
     * it, a purchase captcha is shown first.
     */
    private void addToCart(final SeatingListDto seatsToAdd) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation userChallengeCont) {
            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    // The field now points at the same list object as seatingList; no copy is
                    // made. Later changes to seatingList are seen through seatsToAddAfterSignIn.
                    // The false flag records that, after sign-in, the seats go through the normal
                    // add-to-cart path rather than the direct one.
                    SeatFragment.this.seatsToAddAfterSignIn = SeatFragment.this.seatingList;
                    SeatFragment.this.directAddToCartAfterSignIn = false;
                    // The plan dialog is closed before leaving, so it is not left showing over the
                    // auth screen.
                    SeatFragment.this.planConfigDialog.dismiss();
                    // Navigate only while the fragment is attached and still the current
                    // destination. The action is defined from seatFragment, and NavController
                    // rejects an action that is not reachable from the current destination.
                    // Repeated sign-in failures therefore cannot push the auth screen twice.
                    if (SeatFragment.this.isAdded() && SeatFragment.this.getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(8, 8, null).build();
                        SeatFragment.this.getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, args.toBundle());
                        return;
                    }
                    return;
                }
                // Only TLS failures and Cognito internal errors get the generic failure dialog,
                // and only one at a time. Any other exception is dropped with no feedback.
                if ((e instanceof SSLHandshakeException) || (e instanceof SSLProtocolException) || (e instanceof CognitoInternalErrorException)) {
                    if (SeatFragment.this.isConfirmDialogShowing()) {
                        return;
                    }
                    SeatFragment.this.showConfirmDialog(SeatFragment.this.getResources().getString(ResourceIds.string.common_command_fail_title), SeatFragment.this.getResources().getString(ResourceIds.string.common_command_fail_message));
                }
            }

            @Override
            public void signInSuccess(String username) {
                // The captcha path runs only when the program exists, isEnablePurchaseCaptcha is a
                // non-null TRUE, and at least one seat is chosen. A null flag counts as disabled.
                // The question is requested after the dialog is shown, and the return skips the
                // plain add.
                if (SeatFragment.this.viewModel.getCurrentProgram() != null && SeatFragment.this.viewModel.getCurrentProgram().isEnablePurchaseCaptcha != null && SeatFragment.this.viewModel.getCurrentProgram().isEnablePurchaseCaptcha.booleanValue() && !SeatFragment.this.seatingList.isEmpty()) {
                    SeatFragment.this.showPurchaseRecaptchaDialog(new BaseCartFragment.PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            SeatFragment.this.viewModel.resetQuestionAudio();
                            SeatFragment.this.viewModel.getPurchaseRecaptchaQuestion(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                            SeatFragment.this.showPurchaseRecaptchaErrorMessage(false, null);
                        }

                        @Override
                        public void onSound() {
                            // Audio is fetched only when none is cached. A later tap plays the
                            // cached file instead. onRefresh resets the cache, so a new question
                            // gets new audio.
                            if (SeatFragment.this.viewModel.getQuestionAudioLiveData().getValue() == null) {
                                SeatFragment.this.viewModel.getPurchaseRecaptchaAudio(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, SeatFragment.this.viewModel.getQuestionLiveData().getValue().captchaQuestion);
                            } else {
                                OpenArtsUtil.getInstance().playAudioFromFile(SeatFragment.this.viewModel.getQuestionAudioLiveData().getValue());
                            }
                        }

                        @Override
                        public void onSubmit(String answer) {
                            List<SeatToAddDto> seats = Lists.g();
                            for (SeatingItemDto request : SeatFragment.this.seatingList) {
                                seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                            }
                            SeatFragment.this.viewModel.logSeatCheckout();
                            // The answer is checked against whatever question is in the question
                            // LiveData when submit is pressed. A refresh that has not yet returned
                            // pairs the answer with the old question.
                            SeatFragment.this.viewModel.addSeatingListToCart(seatsToAdd, false, null, SeatFragment.this.viewModel.getQuestionLiveData().getValue().captchaQuestion, answer, SeatFragment.this.isPreview);
                        }
                    });
                    SeatFragment.this.viewModel.getPurchaseRecaptchaQuestion(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                    return;
                }
                // Only a non-null but empty seatings list stops here and shows the empty-seat
                // toast. A null seatsToAdd or null seatings still goes on to addSeatingListToCart.
                // The seats list built below is not passed on.
                if (seatsToAdd == null || seatsToAdd.seatings == null || !seatsToAdd.seatings.isEmpty()) {
                    List<SeatToAddDto> seats = Lists.g();
                    for (SeatingItemDto request : SeatFragment.this.seatingList) {
                        seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                    }
                    SeatFragment.this.viewModel.logSeatAddToCart();
                    // addToCart passes false for the direct flag and logs an add-to-cart event.
                    // directAddToCart passes true and logs a checkout event.
                    SeatFragment.this.viewModel.addSeatingListToCart(seatsToAdd, false, null, null, null, SeatFragment.this.isPreview);
                    return;
                }
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(SeatFragment.this.mContext, SeatFragment.this.getResources().getString(ResourceIds.string.purchase_empty_seat_message), 0).show();
            }

            @Override
            public void signOutSuccess() {
            }

            @Override
            public void signOutFail(Exception e) {
            }
        }).signInByCache(this.mContext);
    }

    static void setIsSeatMapReady(SeatFragment seatFragment, boolean seatMapReady) {
        seatFragment.isSeatMapReady = seatMapReady;
    }

    static void setLastPlan(SeatFragment seatFragment, PricingPlanDto pricingPlanDto) {
        seatFragment.lastPlan = pricingPlanDto;
    }

    static void setMemberAfterSignIn(SeatFragment seatFragment, boolean memberAfterSignIn) {
        seatFragment.memberAfterSignIn = memberAfterSignIn;
    }

    /**
     * Same flow as addToCart, but cart requests are sent with the direct flag set to true. After
     * sign-in, the pending seats are also marked for the direct path.
     */
    private void directAddToCart(final SeatingListDto seatsToAdd) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation userChallengeCont) {
            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    // Same stash as in addToCart, but the true flag marks the pending seats for
                    // the direct path once sign-in completes.
                    SeatFragment.this.seatsToAddAfterSignIn = SeatFragment.this.seatingList;
                    SeatFragment.this.directAddToCartAfterSignIn = true;
                    SeatFragment.this.planConfigDialog.dismiss();
                    if (SeatFragment.this.isAdded() && SeatFragment.this.getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(8, 8, null).build();
                        SeatFragment.this.getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, args.toBundle());
                        return;
                    }
                    return;
                }
                if ((e instanceof SSLHandshakeException) || (e instanceof SSLProtocolException) || (e instanceof CognitoInternalErrorException)) {
                    if (SeatFragment.this.isConfirmDialogShowing()) {
                        return;
                    }
                    SeatFragment.this.showConfirmDialog(SeatFragment.this.getResources().getString(ResourceIds.string.common_command_fail_title), SeatFragment.this.getResources().getString(ResourceIds.string.common_command_fail_message));
                }
            }

            @Override
            public void signInSuccess(String username) {
                // Same captcha gate as addToCart. onRefresh here does not clear the error message
                // the way the addToCart variant does.
                if (SeatFragment.this.viewModel.getCurrentProgram() != null && SeatFragment.this.viewModel.getCurrentProgram().isEnablePurchaseCaptcha != null && SeatFragment.this.viewModel.getCurrentProgram().isEnablePurchaseCaptcha.booleanValue() && !SeatFragment.this.seatingList.isEmpty()) {
                    SeatFragment.this.showPurchaseRecaptchaDialog(new BaseCartFragment.PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            SeatFragment.this.viewModel.resetQuestionAudio();
                            SeatFragment.this.viewModel.getPurchaseRecaptchaQuestion(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                        }

                        @Override
                        public void onSound() {
                            if (SeatFragment.this.viewModel.getQuestionAudioLiveData().getValue() == null) {
                                SeatFragment.this.viewModel.getPurchaseRecaptchaAudio(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, SeatFragment.this.viewModel.getQuestionLiveData().getValue().captchaQuestion);
                            } else {
                                OpenArtsUtil.getInstance().playAudioFromFile(SeatFragment.this.viewModel.getQuestionAudioLiveData().getValue());
                            }
                        }

                        @Override
                        public void onSubmit(String answer) {
                            List<SeatToAddDto> seats = Lists.g();
                            for (SeatingItemDto request : SeatFragment.this.seatingList) {
                                seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                            }
                            SeatFragment.this.viewModel.logSeatCheckout();
                            SeatFragment.this.viewModel.addSeatingListToCart(seatsToAdd, true, null, SeatFragment.this.viewModel.getQuestionLiveData().getValue().captchaQuestion, answer, SeatFragment.this.isPreview);
                        }
                    });
                    SeatFragment.this.viewModel.getPurchaseRecaptchaQuestion(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                    return;
                }
                // Same rule as addToCart: only an empty, non-null seatings list shows the toast. A
                // null DTO or null list still reaches addSeatingListToCart, here with the direct
                // flag true.
                if (seatsToAdd == null || seatsToAdd.seatings == null || !seatsToAdd.seatings.isEmpty()) {
                    List<SeatToAddDto> seats = Lists.g();
                    for (SeatingItemDto request : SeatFragment.this.seatingList) {
                        seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                    }
                    SeatFragment.this.viewModel.logSeatCheckout();
                    SeatFragment.this.viewModel.addSeatingListToCart(seatsToAdd, true, null, null, null, SeatFragment.this.isPreview);
                    return;
                }
                Toast.makeText(SeatFragment.this.mContext, SeatFragment.this.getResources().getString(ResourceIds.string.purchase_empty_seat_message), 0).show();
            }

            @Override
            public void signOutSuccess() {
            }

            @Override
            public void signOutFail(Exception e) {
            }
        }).signInByCache(this.mContext);
    }

    /**
     * The loading dialog may not exist yet. It is dismissed only when present and showing, so this
     * is a no-op otherwise.
     */
    private void dismissSeatMapLoadingDialog() {
        Dialog dialog = this.seatMapLoadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.seatMapLoadingDialog.dismiss();
        }
    }

    static void setMembershipIdAfterSignIn(SeatFragment seatFragment, String membershipId) {
        seatFragment.membershipIdAfterSignIn = membershipId;
    }

    static void setReopenPlanConfigDialog(SeatFragment seatFragment, boolean reopenPlanConfigDialog) {
        seatFragment.reopenPlanConfigDialog = reopenPlanConfigDialog;
    }

    static void setSeatsToAddAfterSignIn(SeatFragment seatFragment, List list) {
        seatFragment.seatsToAddAfterSignIn = list;
    }

    /**
     * Returns a snapshot of the section views present at call time, or an empty list when the
     * section list has no children. Views added later are not included.
     */
    private List<View> getSectionOptions() {
        List<View> options = Lists.g();
        for (int i = 0; i < this.binding.sectionList.getChildCount(); i++) {
            options.add(this.binding.sectionList.getChildAt(i));
        }
        return options;
    }

    static void setShowPolicy(SeatFragment seatFragment, boolean showPolicy) {
        seatFragment.showPolicy = showPolicy;
    }

    static void setTempEventList(SeatFragment seatFragment, List list) {
        seatFragment.tempEventList = list;
    }

    /**
     * Builds the add-seat failure dialog once, with an empty adapter. The confirm button forwards
     * to onAddSeatFailConfirmClick.
     */
    private void initAddSeatFailDialog() {
        View dialogView = View.inflate(this.mContext, ResourceIds.layout.add_seats_fail_dialog, null);
        RecyclerView failList = (RecyclerView) dialogView.findViewById(ResourceIds.id.failList);
        TextView confirm = (TextView) dialogView.findViewById(ResourceIds.id.confirm);
        AddSeatFailAdapter addSeatFailAdapter = new AddSeatFailAdapter(Lists.g());
        failList.setLayoutManager(new LinearLayoutManager(this.mContext));
        failList.setAdapter(addSeatFailAdapter);
        // Nested scrolling is off, so the list scrolls along with the dialog content rather than
        // on its own.
        failList.setNestedScrollingEnabled(false);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SeatFragment.this.onAddSeatFailConfirmClick(view);
            }
        });
        // The false argument keeps MaterialDialog from wrapping the custom view in its own
        // ScrollView.
        this.addSeatFailDialog = new MaterialDialog.Builder(this.mContext).customView(dialogView, false).a();
    }
}
