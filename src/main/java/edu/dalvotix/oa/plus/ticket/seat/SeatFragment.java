/*
 * Runs the manual seat-picking screen: a WebView page draws the seat map and reports taps through
 * a script bridge, and this fragment turns them into SeatingItemDto entries in seatingList, priced
 * through a bottom sheet of pricing plans. A plan may need a member, agent, coupon or disability
 * check first. Each check is answered by a live-data observer registered in onCreate, which finds
 * its plan row through a stored index. The map is drawn only after seat state, then the SVG URL,
 * then a sale-start check arrive and the page has finished loading. Picked seats go to the cart,
 * and a sign-in detour is replayed from onResume.
 */
package edu.dalvotix.oa.plus.ticket.seat;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.HttpURLConnection;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import java.net.URLDecoder;
import androidx.navigation.NavController;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import io.reactivex.disposables.Disposable;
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
import io.reactivex.ObservableSource;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.instacart.library.truetime.TrueTime;
import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.BaseIdDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.CalendarContract;
import android.widget.ToggleButton;
import com.google.android.material.tabs.TabLayout;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.program.AutoSelectFragmentArgs;
import edu.dalvotix.oa.plus.ticket.program.EventAdapter;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.Optional;
import android.text.TextUtils;
import android.content.DialogInterface;
import com.chad.library.adapter.base.BaseViewHolder;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.annotation.NonNull;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import android.net.Uri;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import androidx.recyclerview.widget.GridLayoutManager;
import edu.dalvotix.oa.plus.ticket.program.CalendarEventAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import android.view.LayoutInflater;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.program.MultipleCalendarItem;
import org.joda.time.DateTimeFieldType;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import android.webkit.ValueCallback;
import com.google.firebase.perf.FirebasePerformance;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.google.gson.Gson;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.SeatListDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import java.io.File;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import de.hdodenhof.circleimageview.CircleImageView;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import io.reactivex.Observable;




/**
 * A fragment that hosts the seat map page and the panels and sheets around it. It implements
 * SeatMapInterface so the view models' results can drive the page (draw, select, unselect, zoom,
 * show areas). It implements SeatPlanAdapter.SeatPlanAdapterListener so rows of the plan sheet can
 * start member binding, coupon checks, disability checks and policy views. Most state is kept in
 * private fields and reached from inner and listener classes through the static accessors below.
 */
public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    /**
     * Activity class and package of the map app, and the search endpoint it is given.
     * openVenueAddressInMap writes these same values inline rather than reading the constants.
     */
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
    /**
     * Holds the same name that initSeatSelector passes to addJavascriptInterface, which is the
     * global name page script uses to call back into the seat listener.
     */
    public static final String SEAT_MAP_INTERFACE = "test";
    /**
     * Log tag for this class. The StringBuilder lines scattered through the methods build text
     * with that prefix style but pass it to no logger.
     */
    private static final String TAG = "SeatFragment";
    /**
     * Item spacing built in onCreate: 20 dp at the bottom and nothing on the other sides. The plan
     * list and the event list both use it. Each removes its existing first decoration before
     * adding this one, so building a list again does not stack the spacing.
     */
    private RecyclerView.ItemDecoration adapterDecoration;
    /**
     * Dialog that lists the seats which failed in a partial add-to-cart failure.
     * initAddSeatFailDialog builds it once with an empty list, and the data-status observer fills
     * and shows it.
     */
    private MaterialDialog addSeatFailDialog;
    private AuthViewModel authViewModel;
    /**
     * Subscription of the five-second presale poll that onResume starts when the event is in
     * presale. stopAutoRefreshTimer disposes it before a new one starts and when the view is
     * destroyed, so at most one poll runs.
     */
    private Disposable autoRefreshTimer;
    private SeatFragBinding binding;
    private BindingViewModel bindingViewModel;
    private ConfirmSelectSeatAdapter confirmSelectSeatAdapter;
    private EventCalendarAdapter eventCalendarAdapter;
    /**
     * Bottom sheet for changing venue and event. It stays null when initEventConfigDialog returns
     * early because no program is loaded.
     */
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    /**
     * Firebase Performance traces for the loading stages: fetching the seat state, fetching the
     * SVG, drawing the map, and the whole path to a selectable map. All four are created in
     * onCreate and are started and stopped at the hand-off points of the load chain.
     */
    private Trace fetchSvgTrace;
    private Trace getSeatStateInfoTrace;
    /**
     * Legend sheet explaining the seat and section states. The event-change handler rewrites its
     * texts when the event changes.
     */
    private BottomSheetDialog guideDialog;
    private Trace initSeatMapTrace;
    private MainViewModel mainViewModel;
    private MemberViewModel memberViewModel;
    /**
     * Bottom sheet listing pricing plans for the focused seat. Its dismiss listener calls
     * initPlanConfigDialog again, which replaces both this field and planConfigDialogView. So the
     * sheet's views and adapter must be looked up again after every dismissal, never kept across
     * one.
     */
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;
    /**
     * The pricing plan that verifyCoupon last sent for verification, taken from the current
     * section's valid plans at the verified row index.
     */
    private PricingPlanDto planToVerify;
    private MaterialDialog policyDialog;
    private Trace readyToSelectTrace;
    /**
     * Created lazily by showSeatMapLoadingDialog. While it is showing, the data-status observers
     * skip the generic busy mask, so the two overlays never stack.
     */
    private AlertDialog seatMapLoadingDialog;
    private ProgramViewModel viewModel;
    /**
     * Groups thousands with commas and prints no decimals, so 12500 becomes 12,500. It is used for
     * every price shown on this screen except the section header in setUIData.
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    /**
     * Read from the navigation arguments in onCreate. It is passed to the view-model queries so
     * that preview data is used. In preview mode the cart buttons are hidden, adding to the cart
     * does nothing, and plans and events are listed even before their online start.
     */
    private boolean isPreview = false;
    /**
     * The plan most recently applied to a seat. While it is set, the next seat tapped in the same
     * section is added with this plan at once, without opening the plan sheet. It is cleared on a
     * section change, a filter reset, showAllSection and an event change, and it is never set for
     * a plan whose keepVerify is non-null.
     */
    private PricingPlanDto lastPlan = null;
    /**
     * Seats picked and not yet sent to the cart. The same list object is handed to
     * confirmSelectSeatAdapter through setNewData, so every change is followed by a rebind, a
     * refresh of the count label, and updateSummarize for the totals.
     */
    private List<SeatingItemDto> seatingList = Lists.newArrayList();
    /**
     * Ids of the sections whose notice the user chose not to see again. It lives only as long as
     * this fragment instance.
     */
    private List<String> notShowNoticeSection = Lists.newArrayList();
    private PricingPlanDto memberPlan = null;
    private boolean memberPlanChange = false;
    /**
     * Adapter position of the plan row under member or agent verification. The member,
     * binding-result, binding-status and request-data observers all read this slot, so it must
     * point at the same row of the current plan list. It starts at -1 before any row is chosen.
     */
    private int bindingPlanIndex = -1;
    /**
     * Adapter position of the plan row whose coupon check or coupon verification is in progress.
     * The coupon-check and coupon-result observers read it to find the row.
     */
    private int verifyCouponPlanIndex = -1;
    /**
     * Row set when a disability plan is tapped unverified. The user-disability-info observer and
     * onResume read it.
     */
    private int disabilityAuthInfoPlanIndex = -1;
    /**
     * Row passed to verifyDisabilityAuth. The disability verification success handler reads it to
     * find the plan.
     */
    private int disabilityAuthPlanIndex = -1;
    /**
     * True while the privacy-policy overlay stands in for the plan sheet. While it is true, the
     * sheet's dismiss listener neither rebuilds the sheet nor clears the plans' verify hints, so
     * the sheet can be shown again as it was.
     */
    private boolean showPolicy = false;
    /**
     * Optional fourth field of the latest seat string from the page. The seat panel's preview
     * button shows only when this is non-empty, and reloadSeatPreview requests the preview for it.
     */
    private String currentPreviewId = null;
    /**
     * Index of the selected month tab. setEventCalendar selects this tab again when it rebuilds
     * the grid.
     */
    private int currentCalenderTabIndex = 0;
    /**
     * The day picked in the calendar. It stays across month rebuilds, so the same day is marked
     * and its events are listed again when its month is redrawn.
     */
    private Calendar currentSelectCalendar = null;
    /**
     * Visibility for the calendar's event heading and list, as an Android View constant; 8 is
     * View.GONE, so both start hidden.
     */
    private int calendarEventListVisibility = 8;
    /**
     * Events of the venue whose tag was tapped last. A change of month tab rebuilds the calendar
     * from this list.
     */
    private List<EventDto> tempEventList = Lists.newArrayList();
    /**
     * Seats parked when adding to the cart needs a sign-in first. onResume sends them once a
     * cached sign-in succeeds, then clears the list.
     */
    private List<SeatingItemDto> seatsToAddAfterSignIn = Lists.newArrayList();
    /**
     * Decides which path onResume uses for the parked seats: true replays through directAddToCart,
     * false through addToCart.
     */
    private boolean directAddToCartAfterSignIn = false;
    /**
     * Set by showPlanConfigDialog when the sheet is opened from the plan selector. While it is
     * set, picking a normal or verified member plan first removes a verified coupon record for the
     * focused seat. The sheet's dismiss listener always clears it.
     */
    private boolean reopenPlanConfigDialog = false;
    /**
     * Set when a member or agent lookup needed a sign-in. onResume then reopens the plan sheet and
     * repeats the lookup with membershipIdAfterSignIn or agentIdAfterSignIn.
     */
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    /**
     * True only after the WebView reports that the seat page has finished loading. Every reload
     * clears it first, and initSeatMap retries once a second until it is set, so the draw script
     * never runs against a page that is still loading.
     */
    private boolean isSeatMapReady = false;
    /**
     * Set when a disability plan needed a sign-in. onResume then reopens the plan sheet and
     * fetches the user's disability info.
     */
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
     * Function for the poll's flatMap. It turns a tick into the current-time observable, and
     * rethrow passes any checked exception on unchecked, so the lambda in startAutoRefreshTimer
     * needs no try block.
     */
    public static ObservableSource refreshTimerSource(Long timerTick) {
        try {
            return toCurrentTimeObservable(timerTick);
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
     * Consumer side of the poll: passes the event's on-sale start and the fetched current time to
     * onCurrentTimeReceived, rethrowing any failure unchecked.
     */
    public static void refreshTimerTick(SeatFragment seatFragment, Date start, Date now) {
        try {
            seatFragment.onCurrentTimeReceived(start, now);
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
     * Sends seatsToAdd through the normal add path after checking the cached sign-in. With no
     * sign-in, the seats are parked and the auth screen opens. Certificate, protocol and
     * identity-service errors show a retry message. Once signed in, the seats are either sent at
     * once or held behind a purchase captcha dialog when the program requires one.
     */
    private void addToCart(final SeatingListDto seatsToAdd) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation userChallengeCont) {
            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    // The field gets a copy of seatingList, so later changes to seatingList do not
                    // reach seatsToAddAfterSignIn.
                    // The false flag records that, after sign-in, the seats go through the normal
                    // add-to-cart path rather than the direct one.
                    SeatFragment.this.seatsToAddAfterSignIn = Lists.newArrayList(SeatFragment.this.seatingList);
                    // Closing the plan sheet before leaving fires its dismiss listener, so a fresh
                    // sheet is waiting when the user comes back.
                    SeatFragment.this.directAddToCartAfterSignIn = false;
                    SeatFragment.this.planConfigDialog.dismiss();
                    // Navigates only while this fragment is attached and the seat screen is still
                    // the current destination, so a late callback does not run a navigation action
                    // that another destination lacks. Otherwise the parked seats simply wait for
                    // the next onResume.
                    if (SeatFragment.this.isAdded() && SeatFragment.this.getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                        SeatFragment.this.getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, args.toBundle());
                        return;
                    }
                    return;
                }
                // Only these three failure types show the retry message; any other sign-in
                // exception ends here with no feedback.
                if ((e instanceof SSLHandshakeException) || (e instanceof SSLProtocolException) || (e instanceof CognitoInternalErrorException)) {
                    // Skips the message when a confirm dialog is already up, so repeated failures
                    // do not stack dialogs.
                    if (SeatFragment.this.isConfirmDialogShowing()) {
                        return;
                    }
                    SeatFragment.this.showConfirmDialog(SeatFragment.this.getResources().getString(ResourceIds.string.common_command_fail_title), SeatFragment.this.getResources().getString(ResourceIds.string.common_command_fail_message));
                }
            }

            @Override
            public void signInSuccess(String username) {
                // The captcha path needs a loaded program whose isEnablePurchaseCaptcha is
                // explicitly true, plus at least one picked seat. A null flag counts as off.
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
                            // With no cached audio file, fetches audio for the shown question
                            // text; the audio observer in onCreate plays it when it arrives.
                            // Otherwise the cached file is replayed at once.
                            if (SeatFragment.this.viewModel.getQuestionAudioLiveData().getValue() == null) {
                                SeatFragment.this.viewModel.getPurchaseRecaptchaAudio(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, SeatFragment.this.viewModel.getQuestionLiveData().getValue().captchaQuestion);
                            } else {
                                OpenArtsUtil.getInstance().playAudioFromFile(SeatFragment.this.viewModel.getQuestionAudioLiveData().getValue());
                            }
                        }

                        @Override
                        public void onSubmit(String answer) {
                            List<SeatToAddDto> seats = Lists.newArrayList();
                            for (SeatingItemDto request : SeatFragment.this.seatingList) {
                                seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                            }
                            SeatFragment.this.viewModel.logSeatCheckout();
                            // Sends the captcha question shown and the typed answer along with the
                            // seats. A wrong answer comes back as a partial failure with the
                            // captcha error code, and the data-status observer then shows an error
                            // inside the still-open dialog.
                            SeatFragment.this.viewModel.addSeatingListToCart(seatsToAdd, false, null, SeatFragment.this.viewModel.getQuestionLiveData().getValue().captchaQuestion, answer, SeatFragment.this.isPreview);
                        }
                    });
                    // The first question is requested only after the dialog exists; the question
                    // observer draws its image when it arrives.
                    SeatFragment.this.viewModel.getPurchaseRecaptchaQuestion(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                    return;
                }
                // The guard passes when seatsToAdd is null, when its seatings list is null, or
                // when that list has entries. Only a present but empty seat list falls through to
                // the empty-seat toast below.
                if (seatsToAdd == null || seatsToAdd.seatings == null || !seatsToAdd.seatings.isEmpty()) {
                    List<SeatToAddDto> seats = Lists.newArrayList();
                    for (SeatingItemDto request : SeatFragment.this.seatingList) {
                        seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                    }
                    SeatFragment.this.viewModel.logSeatAddToCart();
                    // The second argument is false here and true in directAddToCart. The
                    // data-status observer handles DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS by
                    // showing a success banner on this screen, and
                    // DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS by opening the cart.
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
     * Same sign-in and captcha flow as addToCart, but passes true to addSeatingListToCart and logs
     * a checkout. On the sign-in detour it sets directAddToCartAfterSignIn, so onResume replays
     * the parked seats through this method again.
     */
    private void directAddToCart(final SeatingListDto seatsToAdd) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation userChallengeCont) {
            }

            @Override
            public void signInFail(Exception e) {
                if (e instanceof UserNotSignInException) {
                    SeatFragment.this.seatsToAddAfterSignIn = Lists.newArrayList(SeatFragment.this.seatingList);
                    // True routes the replay in onResume through directAddToCart instead of
                    // addToCart.
                    SeatFragment.this.directAddToCartAfterSignIn = true;
                    SeatFragment.this.planConfigDialog.dismiss();
                    if (SeatFragment.this.isAdded() && SeatFragment.this.getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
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
                if (SeatFragment.this.viewModel.getCurrentProgram() != null && SeatFragment.this.viewModel.getCurrentProgram().isEnablePurchaseCaptcha != null && SeatFragment.this.viewModel.getCurrentProgram().isEnablePurchaseCaptcha.booleanValue() && !SeatFragment.this.seatingList.isEmpty()) {
                    SeatFragment.this.showPurchaseRecaptchaDialog(new BaseCartFragment.PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            SeatFragment.this.viewModel.resetQuestionAudio();
                            // Unlike the matching refresh in addToCart, the error line in the
                            // captcha dialog is left as it is here.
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
                            List<SeatToAddDto> seats = Lists.newArrayList();
                            for (SeatingItemDto request : SeatFragment.this.seatingList) {
                                seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                            }
                            SeatFragment.this.viewModel.logSeatCheckout();
                            // true marks the direct add path; the captcha question and answer
                            // travel with the seats as in addToCart.
                            SeatFragment.this.viewModel.addSeatingListToCart(seatsToAdd, true, null, SeatFragment.this.viewModel.getQuestionLiveData().getValue().captchaQuestion, answer, SeatFragment.this.isPreview);
                        }
                    });
                    SeatFragment.this.viewModel.getPurchaseRecaptchaQuestion(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                    return;
                }
                if (seatsToAdd == null || seatsToAdd.seatings == null || !seatsToAdd.seatings.isEmpty()) {
                    List<SeatToAddDto> seats = Lists.newArrayList();
                    for (SeatingItemDto request : SeatFragment.this.seatingList) {
                        seats.add(new SeatToAddDto(request.sectionId, request.pricingPlanId, request.floorId, request.rowId, request.number, request.ticketPrice));
                    }
                    // Logged as a checkout event, where the matching step in addToCart logs an
                    // add-to-cart event.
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
     * Does nothing when the dialog was never created or is already hidden, so callers on error
     * paths can call it freely.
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
     * Collects the section chip views in on-screen order. For single-chart events setSectionList
     * adds them in the order of getDefaultValidSections, so a chip's index matches its section's
     * index there.
     */
    private List<View> getSectionOptions() {
        List<View> options = Lists.newArrayList();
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
     * Builds the add-failure dialog once, with an empty list. The partial-failure branch of the
     * data-status observer later swaps in the failed seats with setNewData and shows the dialog.
     */
    private void initAddSeatFailDialog() {
        View dialogView = View.inflate(this.mContext, ResourceIds.layout.add_seats_fail_dialog, null);
        RecyclerView failList = (RecyclerView) dialogView.findViewById(ResourceIds.id.failList);
        TextView confirm = (TextView) dialogView.findViewById(ResourceIds.id.confirm);
        AddSeatFailAdapter addSeatFailAdapter = new AddSeatFailAdapter(Lists.newArrayList());
        failList.setLayoutManager(new LinearLayoutManager(this.mContext));
        failList.setAdapter(addSeatFailAdapter);
        // Nested scrolling off lets the list scroll as part of the dialog's content.
        failList.setNestedScrollingEnabled(false);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SeatFragment.this.dismissAddSeatFailDialog(view);
            }
        });
        // false: the custom view is not wrapped in a scroll view by the dialog.
        this.addSeatFailDialog = new MaterialDialog.Builder(this.mContext).customView(dialogView, false).build();
    }


    // Sets up the list of seats chosen so far, wiring its preview, release and item-click actions.
    private void initConfirmList() {
        // Builds the adapter and listeners once per fragment instance. onResume attaches this same
        // adapter again after the view has been recreated.
        if (confirmSelectSeatAdapter != null) {
            return;
        }

        // 初始化已选座位
        confirmSelectSeatAdapter = new ConfirmSelectSeatAdapter(Lists.<SeatingItemDto>newArrayList(), viewModel, isPreview);
        // Row actions of the picked-seat list: preview a seat, release a seat, or tap a seat to
        // change its plan.
        confirmSelectSeatAdapter.setListener(new ConfirmSelectSeatAdapter.ConfirmSelectSeatAdapterListener() {

            @Override
            public void onPreview(String afacSeatId) {
                // SeatPreviewObserver receives the result and either shows the image or opens the
                // link in another app.
                getViewModel(SeatFragment.this).getSeatPreviewInfo(afacSeatId);
            }

            @Override
            public void onRelease(int position) {
                // Removes by position straight from seatingList, which is also the adapter's data,
                // then rebinds the adapter and refreshes the count.
                BaseSeatDto seatingItemDto = (SeatingItemDto) getSeatingList(SeatFragment.this).remove(position);
                SeatFragment.this.confirmSelectSeatAdapter.setNewData(getSeatingList(SeatFragment.this));
                SeatFragment.this.binding.confirmSelectCountValue
                        .setText(String.valueOf(getSeatingList(SeatFragment.this).size()));
                // The page names seats as floor-row-number, so floor 1, row A, number 12 is sent
                // as 1-A-12.
                SeatFragment.this.unselectSeat(seatingItemDto.floorId+"-"+seatingItemDto.rowId+"-"+seatingItemDto.number);

                SeatFragment.this.updateSummarize();
            }
        });

        confirmSelectSeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Makes the tapped seat the current seat, so the plan chosen in the sheet is
                // applied to it by setPlanSelected with isChecked true.
                getViewModel(SeatFragment.this).setCurrentSeatDto((BaseSeatDto) getSeatingList(SeatFragment.this).get(position));
                String sectionId = SeatFragment.this.confirmSelectSeatAdapter.getData().get(position).sectionId;

                // 显示价格方案选择
                SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this)
                        .findViewById(R.id.planList)).getAdapter();

                List<MultiplePlanItem> tempList = Lists.newArrayList();

                // Single-chart events find the seat's own section among the default valid sections
                // by id. Multi-chart events use the current section held by the view model.
                if ( !getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                    for (SectionDto element : getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview)
                            .getDefaultValidSections(SeatFragment.this.isPreview)) {
                        if(element.id.equals(sectionId)) {
                            // A plan is listed once its online start has passed, judged against a
                            // clock in the Asia/Shanghai zone; preview mode lists every plan.
                            DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                            for (MultiplePlanItem item : getViewModel(SeatFragment.this).plansToMultiplePlanItems(
                                    element.id,
                                    element.getValidPlans(SeatFragment.this.isPreview),
                                    null,
                                    element.isShowRemain(),
                                    TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                                if (OpenArtsUtil.getInstance().isStart(now.toDate(),item.pricingPlanDto.onlineStartTime)
                                        || SeatFragment.this.isPreview) {
                                    tempList.add(item);
                                }
                            }
                        }
                    }
                } else {
                    DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    for ( MultiplePlanItem item : getViewModel(SeatFragment.this).plansToMultiplePlanItems(
                            getViewModel(SeatFragment.this).getCurrentSection().id,
                            getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(SeatFragment.this.isPreview),
                            null,
                            getViewModel(SeatFragment.this).getCurrentSection().isShowRemain(),
                            TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate()
                            )) {
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(),item.pricingPlanDto.onlineStartTime)
                                || SeatFragment.this.isPreview) {
                            tempList.add(item);
                        }
                    }
                }

                // The sheet now holds only plans whose online sale has started, so adapter
                // positions count within this filtered list.
                planAdapter.setNewData(tempList);

                BaseIdDto selectedPlan = null;
                if(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                    // Multi-chart events look the seat's section up in groupSections; single-chart
                    // events use the default valid sections. Either way the plan is found by the
                    // seat's stored plan id.
                    selectedPlan = getViewModel(SeatFragment.this).findPlanById(getViewModel(SeatFragment.this)
                                    .findSectionById(getViewModel(SeatFragment.this)
                                    .getCurrentEvent(SeatFragment.this.isPreview).groupSections, sectionId),
                            SeatFragment.this.confirmSelectSeatAdapter.getData().get(position).pricingPlanId, false);
                }else {
                    selectedPlan = getViewModel(SeatFragment.this).findPlanById(getViewModel(SeatFragment.this)
                                    .findSectionById(getViewModel(SeatFragment.this)
                                    .getCurrentEvent(SeatFragment.this.isPreview)
                                    .getDefaultValidSections(SeatFragment.this.isPreview), sectionId),
                            SeatFragment.this.confirmSelectSeatAdapter.getData().get(position).pricingPlanId, false);
                }

                List<PricingPlanDto> pricingPlanDtos;
                if(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                    pricingPlanDtos = getViewModel(SeatFragment.this).getCurrentSection().pricePlans;
                } else {
                    pricingPlanDtos = getViewModel(SeatFragment.this).findSectionById(getViewModel(SeatFragment.this)
                                    .getCurrentEvent(SeatFragment.this.isPreview)
                                    .getDefaultValidSections(SeatFragment.this.isPreview),
                            SeatFragment.this.confirmSelectSeatAdapter.getData().get(position).sectionId).pricePlans;
                }
                // Each plan item in the adapter list is checked by id. Only the plan whose id
                // equals the seat's plan is marked selected.
                for (MultiplePlanItem element : planAdapter.getData()) {
                    element.pricingPlanDto.selected = (element.pricingPlanDto.id.equals(selectedPlan.id));
                }
                // One refresh after all flags are set redraws the marks.
                planAdapter.notifyDataSetChanged();

                SeatingItemDto seatingItem = SeatFragment.this.confirmSelectSeatAdapter.getData().get(position);
                TextView selectedSeatText = getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.seat);
                // Fills the purchase_seat format with floor, row and number, the same label the
                // seat panel uses.
                selectedSeatText.setText(String.format(
                        getResources().getString(R.string.purchase_seat),
                        seatingItem.floorId,
                        seatingItem.rowId,
                        seatingItem.number));
                // Shows a round swatch in the seat's section color. Color.parseColor throws on a
                // color text it cannot read.
                GlideApp.with(mContext)
                        .load(new ColorDrawable(Color.parseColor(seatingItem.sectionColor)))
                        .circleCrop()
                        .into((ImageView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.sectionColor));

                // Shown over the open picked-seat list; picking a plan there goes through
                // setPlanSelected with isChecked true.
                getPlanConfigDialog(SeatFragment.this).show();
            }
        });
        binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.confirmList.setAdapter(confirmSelectSeatAdapter);
    }


    /**
     * Builds the sheet for changing venue and event. Tapping a venue tag reloads its events and,
     * when the program shows a calendar, its month tabs and day grid. Each event row offers manual
     * picking, auto picking, or adding an on-sale entry to the device calendar.
     */
    private void initEventConfigDialog() {
        // Without a program there is nothing to list, and eventConfigDialog stays unset.
        if (viewModel.getCurrentProgram() == null) {
            return;
        }
        eventConfigDialog = new BottomSheetDialog(mContext);
        eventConfigDialogView = View.inflate(mContext, R.layout.event_config_dialog, null);
        eventConfigDialog.setContentView(eventConfigDialogView);
        
        // Handle close button
        View closeButton = eventConfigDialogView.findViewById(R.id.closeButton);
        // The close button only hides the sheet; the sheet itself is kept for the next open.
        closeButton.setOnClickListener(this::dismissEventConfigDialog);
        
        // Configure calendar layout visibility
        View calendarLayout = eventConfigDialogView.findViewById(R.id.calendarLayout);
        boolean showCalendar = viewModel.getCurrentProgram().showCalendar;
        // Hidden again or shown at the end of this method, once the venue's months are known.
        calendarLayout.setVisibility(showCalendar ? View.VISIBLE : View.GONE);
        
        // Set venue address click handler
        View linearLayout_venueAddressLayout = eventConfigDialogView.findViewById(R.id.venueAddressLayout);
        linearLayout_venueAddressLayout.setOnClickListener(this::openVenueAddressInMap);
        
        // Configure event adapter
        RecyclerView eventList = eventConfigDialogView.findViewById(R.id.eventList);
        final EventAdapter eventAdapter;
        
        // With no current venue the list starts empty, with department -1 and no electronic
        // tickets.
        if (viewModel.getCurrentEventVenue() != null) {
            eventAdapter = new EventAdapter(
                    viewModel.getCurrentEventVenue().getValidEvents(isPreview),
                    viewModel.getCurrentProgram().departmentId,
                    viewModel.getCurrentEventVenue().isElectronicProvided());
        } else {
            eventAdapter = new EventAdapter(Lists.newArrayList(),
                    -1, false);
        }

        // Hides the heading and the list together when the venue has no valid events.
        if (eventAdapter.getData().isEmpty()) {
            eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);
            eventConfigDialogView.findViewById(R.id.eventList).setVisibility(View.GONE);
        }
        
        // Handle event selection
        eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Manual select: makes the tapped event current and reloads the map in place, or
                // moves to a multi-chart or seat-free flow when the event needs one.
                if (view.getId() == R.id.manualSelect) {
                    // Handle manual select
                    EventDto selectedEvent = eventAdapter.getData().get(position);
                    // Finds the venue that lists the tapped event and makes it current. The loops
                    // do not stop at a match, so the last matching venue is the one kept.
                    for (EventVenueDto eventVenue : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto event : eventVenue.getValidEvents(SeatFragment.this.isPreview)) {
                            if (event.id.equals(selectedEvent.id)) {
                                SeatFragment.getViewModel(SeatFragment.this).setCurrentVenueIndex(
                                        SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    // The adapter position becomes the event index. The adapter holds the shown
                    // venue's valid events in that venue's order.
                    SeatFragment.getViewModel(SeatFragment.this).setCurrentEventIndex(position);
                    
                    SeatFragment.getViewModel(SeatFragment.this).resetSection();
                    // Events that show seats reload the map on this screen. Picks, the remembered
                    // plan and the panels are cleared before the page loads again and seat state
                    // is fetched again.
                    if (SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).showSeatings) {
                        // Configure UI for event with seating charts
                        SeatFragment.this.binding.goAuto.setVisibility(SeatFragment.getViewModel(SeatFragment.this)
                                .getCurrentEvent(SeatFragment.this.isPreview).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO ?
                                View.VISIBLE : View.GONE);
                        SeatFragment.setLastPlan(SeatFragment.this, null);
                        if (!SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                            // Section chips exist only for single-chart events; multi-chart events
                            // work on one current section.
                            setSectionList();
                        }
                        SeatFragment.getSeatingList(SeatFragment.this).clear();
                        SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.getSeatingList(SeatFragment.this));
                        SeatFragment.this.binding.confirmSelectCountValue
                                .setText(String.valueOf(SeatFragment.getSeatingList(SeatFragment.this).size()));
                        SeatFragment.this.updateSummarize();
                        SeatFragment.this.binding.configSeatDialogLayout.setVisibility(View.GONE);
                        SeatFragment.getPlanConfigDialog(SeatFragment.this).dismiss();
                        SeatFragment.this.binding.venue.setText(SeatFragment.getViewModel(SeatFragment.this).getCurrentVenue().name);
                        SeatFragment.this.binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).startDateTime.getTime(),
                                SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).endDateTime.getTime(),
                                true, null));
                        // Cleared before the reload, so initSeatMap waits for the new page's
                        // finish callback and does not draw into the page being replaced.
                        SeatFragment.this.isSeatMapReady = false;
                        SeatFragment.this.binding.seatSelector.loadUrl("https://seats.ticketing.example");
                        SeatFragment.this.eventConfigDialog.dismiss();
                        
                        // Handle multiple parent seating chart
                        if (SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                            // Multi-chart events continue on the auto-select screen in MULTI_SEAT
                            // mode, carrying this screen's preview id and preview code.
                            SeatFragment.getViewModel(SeatFragment.this).setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                            if (safeToNavigation(R.id.seatFragment)) {
                                AutoSelectFragmentArgs autoSelectFragmentArgs =
                                        new AutoSelectFragmentArgs.Builder(SeatFragment.this.isPreview,
                                                null,
                                                SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                                SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, autoSelectFragmentArgs.toBundle());
                            }
                        } else {
                            // In this branch the chart is single, so the single-chart texts are
                            // the ones set.
                            TextView seatStateGuide = SeatFragment.this.guideDialog.findViewById(R.id.seatStateGuide);
                            seatStateGuide.setText(SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ?
                                    getResources().getString(R.string.seat_un_selectable_notice_multi) : getResources().getString(R.string.seat_un_selectable_notice));
                            TextView sectionStateGuide = SeatFragment.this.guideDialog.findViewById(R.id.sectionStateGuide);
                            sectionStateGuide.setText(SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ?
                                    getResources().getString(R.string.seat_state_guide_multi) : getResources().getString(R.string.seat_state_guide));
                            // A null parent chart id and false start a first load. The data-status
                            // observer carries the chain on from the success status.
                            SeatFragment.getViewModel(SeatFragment.this).getSeatStateInfo(
                                    SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id, null, false);
                        }
                    } else {
                        // Handle event without seat selection
                        SeatFragment.this.eventConfigDialog.dismiss();
                        // Set before popping back. onResume on this screen also reads the flag,
                        // opens the plan sheet and clears it.
                        SeatFragment.getViewModel(SeatFragment.this).openTicketConfigDialog = true;
                        SeatFragment.this.reset();
                        if (isAdded()) {
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }
                } else if (view.getId() == R.id.autoSelect) {
                    // Handle auto-select
                    EventDto selectedEvent = eventAdapter.getData().get(position);
                    for (EventVenueDto eventVenue : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                        for (EventDto event : eventVenue.getValidEvents(SeatFragment.this.isPreview)) {
                            if (event.id.equals(selectedEvent.id)) {
                                SeatFragment.getViewModel(SeatFragment.this).setCurrentVenueIndex(
                                        SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenue));
                            }
                        }
                    }
                    SeatFragment.getViewModel(SeatFragment.this).setCurrentEventIndex(position);
                    SeatFragment.getViewModel(SeatFragment.this).resetSection();
                    SeatFragment.this.eventConfigDialog.dismiss();
                    SeatFragment.getViewModel(SeatFragment.this).resetDataStatus();
                    SeatFragment.getViewModel(SeatFragment.this).setAutoSelectMode(SeatFragment.getViewModel(SeatFragment.this)
                            .getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ?
                            ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                    // Navigates only while this fragment is attached and still the current
                    // destination.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.seatFragment) {
                        AutoSelectFragmentArgs autoSelectFragmentArgs =
                                new AutoSelectFragmentArgs.Builder(SeatFragment.this.isPreview,
                                        null,
                                        SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(),
                                        SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                        getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, autoSelectFragmentArgs.toBundle());
                    }
                } else if (view.getId() == R.id.addToCalendar) {
                    // Handle add to calendar
                    EventDto event = SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram()
                            .eventVenues.get(SeatFragment.getViewModel(SeatFragment.this).getCurrentVenueIndex())
                            .getValidEvents(SeatFragment.this.isPreview)
                            .get(position);
                    Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
                    calendarIntent.setData(CalendarContract.Events.CONTENT_URI);
                    calendarIntent.putExtra(CalendarContract.Events.TITLE,
                            String.format(getResources().getString(R.string.program_add_to_calendar_title),
                                    SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().name));
                    // The event's on-sale display time times 1000 is passed as milliseconds, so a
                    // value of 1000 becomes 1,000,000. Begin and end are the same instant, so the
                    // calendar entry has no length.
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
                            event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    // Maps the department to the link's path segment: product and voucher give
                    // product, program and coupon give program, and any other department an empty
                    // segment.
                    String eventDepartmentType;
                    switch (SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().departmentId) {
                        case ProgramDto.DEPARTMENT_PRODUCT:
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            eventDepartmentType = "product";
                            break;
                        case ProgramDto.DEPARTMENT_PROGRAM:
                        case ProgramDto.DEPARTMENT_COUPON:
                            eventDepartmentType = "program";
                            break;
                        default:
                            eventDepartmentType = "";
                            break;
                    }
                    // The description is an HTML anchor around the program name. Its target is the
                    // program_add_to_calendar_url format filled with the site root, the path
                    // segment and the program id.
                    calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION,
                            "<a href=\"" +
                                    String.format(getResources().getString(R.string.program_add_to_calendar_url),
                                            "https://www.ticketing.example",
                                            eventDepartmentType,
                                            SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().id) + "\">" +
                                    SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram()
                                            .name + "</a>."
                    );
                    // Hands the insert intent to OpenArtsUtil.startActivityExcludingOwnApp with an
                    // empty third argument.
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, calendarIntent, "");
                }
            }
        });
        eventList.setAdapter(eventAdapter);
        eventList.setLayoutManager(new LinearLayoutManager(mContext));
        // Removes an earlier decoration first, so building the sheet again does not double the
        // spacing.
        if (eventList.getItemDecorationCount() != 0) {
            eventList.removeItemDecorationAt(0);
        }
        eventList.addItemDecoration(adapterDecoration);
        
        // Set up venue group
        TagGroup venueGroup = eventConfigDialogView.findViewById(R.id.venueList);
        ToggleButton venueAddress = eventConfigDialogView.findViewById(R.id.venueAddress);
        // Venue names are added in eventVenues order, so a tag's index equals its venue index;
        // getTagAt below relies on this.
        List<String> venueList = Lists.newArrayList();
        
        // Load venue list
        if (viewModel.getCurrentProgram() != null) {
            if (viewModel.getCurrentProgram().eventVenues != null) {
                for (EventVenueDto v : viewModel.getCurrentProgram().eventVenues) {
                    venueList.add(v.venue.name);
                }
            }
        }
        
        // Handle venue selection
        venueGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(TagGroup.TagView tagView) {
                // Matches the tapped tag to a venue by name, so when two venues share a name the
                // first one in the list wins.
                for (EventVenueDto eventVenueDto : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        // The address is city, area and street joined with no separator, so parts
                        // X, Y and Z give XYZ. The same text is set for the toggle's on and off
                        // states.
                        venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address),
                                eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                        venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address),
                                eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                        venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address),
                                eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                        break;
                    }
                }
                
                for (EventVenueDto eventVenueDto : SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues) {
                    if (eventVenueDto.venue.name.equals(tagView.getText().toString())) {
                        int index = SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.indexOf(eventVenueDto);
                        // Stores the venue's events, so a later change of month tab rebuilds the
                        // grid from them.
                        SeatFragment.setTempEventList(SeatFragment.this, SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram()
                                .eventVenues.get(index).getValidEvents(SeatFragment.this.isPreview));
                        // With the calendar on, the venue's month tabs are rebuilt and the first
                        // month drawn. A venue with no month tags hides the calendar block.
                        if (SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().showCalendar) {
                            SeatFragment.this.setMonthTag(SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.get(index));
                            if (((TabLayout) SeatFragment.this.eventConfigDialogView.findViewById(R.id.calendarTabLayout)).getTabCount() > 0) {
                                SeatFragment.this.setEventCalendar(SeatFragment.getViewModel(SeatFragment.this).getCalendar(((TabLayout) SeatFragment.this.eventConfigDialogView
                                                .findViewById(R.id.calendarTabLayout))
                                                .getTabAt(0).getText().toString()), SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.get(index)
                                                .getValidEvents(SeatFragment.this.isPreview));
                                SeatFragment.this.eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(View.VISIBLE);
                            } else {
                                SeatFragment.this.eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(View.GONE);
                            }
                        }
                        // The plain event list switches to the tapped venue's valid events, with
                        // the same hide rule as at build time.
                        eventAdapter.setNewData(
                                SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().eventVenues.get(index)
                                        .getValidEvents(SeatFragment.this.isPreview));
                        eventAdapter.notifyDataSetChanged();
                        if (eventAdapter.getData().isEmpty()) {
                            SeatFragment.this.eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(View.GONE);
                            SeatFragment.this.eventConfigDialogView.findViewById(R.id.eventList).setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        });
        venueGroup.setTags(venueList);
        // When a venue is already current, clicking its tag in code runs the listener above, which
        // loads that venue's events and calendar into the sheet.
        if (viewModel.getCurrentVenueIndex() != -1) {
            venueGroup.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();

            // set venue address text
            if (viewModel.getCurrentProgram() != null) {
                if (viewModel.getCurrentProgram().eventVenues != null) {
                    for (EventVenueDto v : viewModel.getCurrentProgram().eventVenues) {
                        // Writes the address of the current venue's tag again after the simulated
                        // click, using the same name match and format.
                        if (v.venue.name.equals(venueGroup.getTagAt(viewModel.getCurrentVenueIndex()).getText().toString())) {
                            venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address),
                                    v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address),
                                    v.venue.city + v.venue.area + v.venue.address));
                            venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address),
                                    v.venue.city + v.venue.area + v.venue.address));
                            break;
                        }
                    }
                }
            }

            venueAddress.setContentDescription(mContext.getString(R.string.description_open_map));
            // Both use the stored visibility, which starts as View.GONE.
            eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventListVisibility);
            eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventListVisibility);
        }
        
        // Draws the month tabs and the first month for the current venue when that venue has any
        // month tags.
        if (viewModel.getCurrentProgram().showCalendar) {
            if (!viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                setMonthTag(viewModel.getCurrentEventVenue());
                setEventCalendar(
                        viewModel.getCalendar(((TabLayout) eventConfigDialogView.findViewById(R.id.calendarTabLayout))
                                .getTabAt(0).getText().toString()),  viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            }
        }
        // With a calendar the plain event list hides and the day grid shows; without one it is the
        // other way round.
        eventConfigDialogView.findViewById(R.id.calendarLayout).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.VISIBLE : View.GONE);
        eventConfigDialogView.findViewById(R.id.ticketConfigSelectEvent).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.eventList).setVisibility(viewModel.getCurrentProgram().showCalendar ? View.GONE : View.VISIBLE);
    }


    /**
     * Builds the legend sheet. Its two texts take the multi-chart wording when the current event
     * uses a multi-parent chart.
     */
    private void initGuideDialog() {
        guideDialog = new BottomSheetDialog(mContext);
        View guideDialogView = View.inflate(mContext, R.layout.seat_guide_dialog, null);
        // A null view model, a null current event or a null chart flag all give false, because
        // Optional.map turns a null result into an empty Optional.
        Boolean isMultipleParent = Optional.ofNullable(viewModel)
                .map(this::getCurrentEventForGuide)
                .map(SeatFragment::isMultipleSeatingChart).orElse(false);
        TextView seatStateGuide = guideDialogView.findViewById(R.id.seatStateGuide);
        seatStateGuide.setText(isMultipleParent ? getResources().getString(R.string.seat_un_selectable_notice_multi) : getResources().getString(R.string.seat_un_selectable_notice));
        TextView sectionStateGuide = guideDialogView.findViewById(R.id.sectionStateGuide);
        sectionStateGuide.setText(isMultipleParent ? getResources().getString(R.string.seat_state_guide_multi) : getResources().getString(R.string.seat_state_guide));
        guideDialog.setContentView(guideDialogView);
        // Handle close button
        View closeButton = guideDialogView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(this::dismissGuideDialog);
    }


    /**
     * Creates the plan sheet and its list. A tap on a row is ignored unless the plan is on sale.
     * Otherwise the row's item type decides: a normal plan applies at once, a member plan may need
     * a member or agent lookup, a coupon plan needs a verified coupon for this seat, and a
     * disability plan needs the user's disability info.
     */
    private void initPlanConfigDialog() {
        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, ResourceIds.layout.plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);

        // Runs on every dismissal, whatever closed the sheet.
        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!showPolicy) {
                    // Unless the policy overlay is open, the whole sheet is built again, dropping
                    // any typed input and checkbox state held by the old views. The verify hints
                    // of the current section's plans are also cleared.
                    initPlanConfigDialog(); // 選座票種
                    // 關閉 Dialog 重置數據
                    if (viewModel.getCurrentSection() != null)
                        for (PricingPlanDto plan : viewModel.getCurrentSection().getValidPlans(isPreview)) {
                            plan.showVerifyUI = false;
                            plan.verifyHint1 = null;
                            plan.verifyHint2 = null;
                        }
                }

                // Cleared after every dismissal, policy overlay or not.
                reopenPlanConfigDialog = false;
            }
        });

        planConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(v -> dismissPlanConfigDialog(v));

        RecyclerView planList = planConfigDialogView.findViewById(ResourceIds.id.planList);
        BaseQuickAdapter<MultiplePlanItem, BaseViewHolder> adapter = new SeatPlanAdapter(Lists.newArrayList(), this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SeatPlanAdapter planAdapter = (SeatPlanAdapter) adapter;
                PricingPlanDto pricingPlanDto = planAdapter.getData().get(position).pricingPlanDto;
                // Any sale state other than AVAILABLE, such as SOLD_OUT or PRESALE, makes the tap
                // do nothing.
                if (pricingPlanDto.getSaleState() != OpenArtsUtil.SaleState.AVAILABLE) {
                    return;
                }

                switch (planAdapter.getData().get(position).getItemType()) {
                    case MultiplePlanItem.NORMAL:
                        // While the picked-seat list is open, the plan replaces the plan of a seat
                        // already in seatingList (isChecked true). Otherwise the seat panel opens
                        // and the plan goes to the focused seat.
                        if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                            setPlanSelected(position, true);
                        } else {
                            binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                            binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId) ? View.GONE : View.VISIBLE);
                            setPlanSelected(position, false);
                            // 打開Dialog資料重置
                            if (reopenPlanConfigDialog) {
                                // The loop body breaks after one pass, so only the first valid
                                // plan's coupon record for this seat is removed. The seat key
                                // joins floor, row and number with no separator, so 1, A and 12
                                // give 1A12.
                                for (PricingPlanDto plan : viewModel.getCurrentSection().getValidPlans(isPreview)) {
                                    String seatId = viewModel.getCurrentSeatDto().floorId + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number;
                                    viewModel.removeVerifySeatCoupon(viewModel.getCurrentSection().id, seatId, plan.id);
                                    break;
                                }
                            }
                        }
                        break;
                    case MultiplePlanItem.MEMBER:
                        bindingPlanIndex = position; // 連結的plan
                        // A member plan that is already verified applies like a normal plan;
                        // otherwise a lookup is needed first.
                        if (pricingPlanDto.verified) { // 已綁定
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                setPlanSelected(position, true);
                            } else {
                                setPlanSelected(position, false);

                                if (reopenPlanConfigDialog) {
                                    for (PricingPlanDto plan : viewModel.getCurrentSection().getValidPlans(isPreview)) {
                                        String seatId = viewModel.getCurrentSeatDto().floorId + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number;
                                        viewModel.removeVerifySeatCoupon(viewModel.getCurrentSection().id, seatId, plan.id);
                                        break;
                                    }
                                }
                            }
                            // 查詢會員
                        } else if (TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String userId) {
                                    bindingPlanIndex = position; // 連結的plan
                                    viewModel.getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    // Not signed in: the sheet closes and the membership id to
                                    // look up is saved. After sign-in, onResume reopens the sheet
                                    // and repeats the lookup.
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();
                                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                                            memberAfterSignIn = true;
                                            membershipIdAfterSignIn = pricingPlanDto.membershipCheckId;
                                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                                            getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException ||
                                            exception instanceof SSLProtocolException ||
                                            exception instanceof CognitoInternalErrorException) {
                                        if (!isConfirmDialogShowing()) {
                                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                                        }
                                    }
                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception exception) {

                                }
                            }).signInByCache(mContext);
                        } else { // 查詢代理人
                            // With an agent check id, the lookup goes through the agent instead;
                            // the result reaches the same member observers.
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String username) {
                                    bindingPlanIndex = position; // 連結的plan
                                    viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    // The parked list becomes the same object as seatingList here,
                                    // not a copy as in addToCart.
                                    seatsToAddAfterSignIn = seatingList;
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();

                                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                                            memberAfterSignIn = true;
                                            agentIdAfterSignIn = pricingPlanDto.agentCheckId;
                                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                                            getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException ||
                                            exception instanceof SSLProtocolException ||
                                            exception instanceof CognitoInternalErrorException) {
                                        if (!isConfirmDialogShowing()) {
                                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                                        }
                                    }
                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception exception) {

                                }
                            }).signInByCache(mContext);
                        }
                        break;
                    case MultiplePlanItem.COUPON:
                        // Coupon records are keyed by section id, the joined floor+row+number seat
                        // key and the plan id.
                        String seatId = viewModel.getCurrentSeatDto().floorId + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number;
                        // Applies directly only when the plan is flagged verified and the view
                        // model still holds a verified coupon for this section, seat and plan.
                        // Otherwise the plan's coupon check is fetched, and the coupon-check
                        // observer opens the input UI on verifyCouponPlanIndex.
                        if (pricingPlanDto.verified && viewModel.getVerifiedSeatCouponDto(viewModel.getCurrentSection().id, seatId, pricingPlanDto.id) != null) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                setPlanSelected(position, true);
                            } else {
                                setPlanSelected(position, false);
                            }
                        } else {
                            verifyCouponPlanIndex = position; // 驗證的plan
                            viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                        }
                        break;
                    case MultiplePlanItem.DISABILITY:
                        // A verified disability plan applies like a normal plan; otherwise the
                        // user's disability info is fetched after a sign-in check.
                        if (pricingPlanDto.verified) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                setPlanSelected(position, true);
                            } else {
                                setPlanSelected(position, false);
                            }
                        } else {
                            // Stored before the asynchronous fetch, because the disability-info
                            // observer reads this index to find the row.
                            disabilityAuthInfoPlanIndex = position;
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {

                                @Override
                                public void signInSuccess(String username) {
                                    authViewModel.getUserDisabilityInfo();
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();
                                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                                            // After sign-in, onResume fetches the disability info
                                            // and reopens the sheet.
                                            disabilityAuthAfterSignIn = true;
                                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                                            getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException ||
                                            exception instanceof SSLProtocolException ||
                                            exception instanceof CognitoInternalErrorException) {
                                        if (!isConfirmDialogShowing()) {
                                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                                        }
                                    }
                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception exception) {

                                }
                            }).signInByCache(mContext);
                        }
                        break;
                }
            }
        });

        planList.setAdapter(adapter);
        planList.setLayoutManager(new LinearLayoutManager(mContext));
        // Drops an earlier decoration before adding the shared spacing, as in the event list.
        if (planList.getItemDecorationCount() != 0) planList.removeItemDecorationAt(0);
        planList.addItemDecoration(adapterDecoration);
    }

  /**
   * Sets up the WebView that draws the seat map and registers the script bridge. Bridge callbacks
   * run on a WebView thread, not the main thread, so each handler re-posts its work through an
   * empty Completable observed on the main thread before touching views. The page-finished
   * callback sets isSeatMapReady, which initSeatMap waits for.
   */
  private void initSeatSelector(){
    binding.seatSelector.getSettings().setJavaScriptEnabled(true);
    // No caching, and any cached copy is cleared, so each load fetches the seat page fresh.
    binding.seatSelector.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    binding.seatSelector.clearCache(true);
    binding.seatSelector.addJavascriptInterface(new SeatSelectorInterface(new SeatSelectorInterface.SeatSelectorInterfaceListener() {
      @Override
      public void filterReset() {
        // The page has reset its filter: the remembered plan is forgotten, the seat panel is
        // cleared and no section chip stays selected.
        Completable.complete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action() {
              @Override
              public void run() throws Exception {
                lastPlan = null;
                resetSeatPlanConfig();
                unSelectAllSection();
              }
            });
      }

      // Format: "floor-row-number,sectionId,selected[,previewId]"
      @Override
      public void seatSelected(final String seatSelected) {
        new StringBuilder().append("seatSelected: seatSelected = ").append(seatSelected);
        // For the input 2-B-7,S1,false,P9 the parts are floor 2, row B, number 7, section S1,
        // selected false and preview id P9. With no fourth field the preview id is null. The
        // string is split again for each part.
        final String floor = seatSelected.split(",")[0].split("-")[0];
        final String row = seatSelected.split(",")[0].split("-")[1];
        final String number = seatSelected.split(",")[0].split("-")[2];
        final String sectionId = seatSelected.split(",")[1];
        final boolean selected = Boolean.parseBoolean(seatSelected.split(",")[2]);
        currentPreviewId = seatSelected.split(",").length > 3 ? seatSelected.split(",")[3] : null;
        // The tapped seat becomes the current seat before the branch, so later plan picks and
        // coupon keys refer to it.
        viewModel.setCurrentSeatDto(new BaseSeatDto(floor, row, number));
        // A true flag makes this a release: the seat is unselected in the page and removed from
        // seatingList.
        if (selected){
          Completable.complete()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action() {
                @Override
                public void run() throws Exception {
                  unselectSeat(floor + "-" + row + "-" + number);
                  Iterator<SeatingItemDto> iterator = seatingList.iterator();
                  while (iterator.hasNext()) {
                    SeatingItemDto tempSeat = iterator.next();
                    if (tempSeat.floorId.equals(floor) && tempSeat.rowId.equals(row)) {
                      if (tempSeat.number.equals(number)){
                        iterator.remove();
                        // Removal goes through the iterator, so the list is not changed from
                        // outside while the loop is walking it; the loop stops after the match.
                        confirmSelectSeatAdapter.setNewData(seatingList);
                        binding.confirmSelectCountValue.setText(String.valueOf(seatingList.size()));
                        updateSummarize();
                        // The panel hides only when it shows this same seat, judged by comparing
                        // its formatted label.
                        if (binding.seat.getText().toString().equals(String.format(
                            getResources().getString(ResourceIds.string.purchase_seat),
                            floor,
                            row,
                            number
                        ))) {
                          binding.configSeatDialogLayout.setVisibility(View.GONE);
                        }
                        break;
                      }
                    }
                  }
                }
              });
        } else {
          // A new seat: show the section notice, or the plan sheet, or, when a plan is remembered,
          // add the seat with that plan straight away.
          Completable.complete()
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action() {
                @Override
                public void run() throws Exception {
                  // A tap in a different section forgets the remembered plan, because that plan
                  // belongs to the old section.
                  if (viewModel.getCurrentSection() != null && !viewModel.getCurrentSection().id.equals(sectionId))
                  {
                    new StringBuilder().append("run: old section name = ").append(viewModel.getCurrentSection().name);
                    lastPlan = null;
                  }
                  // Single-chart events take the section from the tapped seat's section id.
                  // Multi-chart events keep the current section unchanged.
                  if (!viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                    for (SectionDto section : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                      if (section.id.equals(sectionId)) {
                        viewModel.setCurrentSection(section);
                        new StringBuilder().append("run: new section name = ").append(viewModel.getCurrentSection().name);
                        break;
                      }
                    }
                  }
                  // With no remembered plan the user has to choose one, either through the notice
                  // dialog or directly in the sheet.
                  if (lastPlan == null) {
                    // The notice shows first unless it is empty or the user opted out of it for
                    // this section.
                    if (viewModel.getCurrentSection() != null && !TextUtils.isEmpty(viewModel.getCurrentSection().notice)
                        && !notShowNoticeSection.contains(sectionId)){
                      // The base class's shared dialog field is reused; an older dialog is
                      // dismissed first when the base-class close check allows it.
                      if (dialog != null && dialogSafeToClose(dialog)){
                        dialog.dismiss();
                      }
                      dialog = new MaterialDialog.Builder(mContext)
                          .titleGravity(GravityEnum.CENTER)
                          .title(mContext.getResources().getString(ResourceIds.string.common_notice_title))
                          .content(viewModel.getCurrentSection().notice)
                          .positiveText(ResourceIds.string.common_knew)
                          .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                              // Acknowledging the notice opens the seat panel, fills the sheet
                              // with this section's started plans and shows it.
                              binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                              binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId) ? View.GONE : View.VISIBLE);
                              binding.seat.setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              binding.preview.setVisibility(!TextUtils.isEmpty(currentPreviewId) ? View.VISIBLE : View.GONE);
                              GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                              final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
                              List<MultiplePlanItem> pl = viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate());
                              for (MultiplePlanItem planItem :
                                  pl) {
                                // Each time the sheet opens, plans whose keepVerify is false lose
                                // their inputs and coupon result. A plan that was still selected
                                // is unselected and its coupon check fetched again. A null
                                // keepVerify leaves the plan as it was.
                                if (planItem.pricingPlanDto.keepVerify != null && !planItem.pricingPlanDto.keepVerify) {
                                  planItem.pricingPlanDto.input1 = null;
                                  planItem.pricingPlanDto.input2 = null;
                                  if (planItem.pricingPlanDto.selected) {
                                    planItem.pricingPlanDto.selected = false;
                                    viewModel.getCouponCheck(planItem.pricingPlanDto.couponCheckId);
                                  }
                                  planItem.pricingPlanDto.couponVerifyDto = null;
                                }
                              }
                              DateTime nowDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                              List<MultiplePlanItem> openPlanItemList = Lists.newArrayList();
                              for (MultiplePlanItem planItem :
                                  pl) {
                                if (OpenArtsUtil.getInstance().isStart(nowDateTime.toDate(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                                  openPlanItemList.add(planItem);
                                }
                              }
                              planAdapter.setNewData(openPlanItemList);
                              planAdapter.notifyDataSetChanged();
                              ((TextView) planConfigDialogView.findViewById(ResourceIds.id.seat)).setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor));
                              planConfigDialog.show();
                            }
                          })
                          .negativeText(ResourceIds.string.purchase_section_notice_do_not_show_again)
                          .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                              // Same as acknowledging, but the section is recorded so its notice
                              // is skipped from now on; this path leaves plan verification as it
                              // was.
                              notShowNoticeSection.add(sectionId);
                              binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                              binding.seat.setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId) ? View.GONE : View.VISIBLE);
                              GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                              DateTime nowDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                              List<MultiplePlanItem> openPlanItemList = Lists.newArrayList();
                              for (MultiplePlanItem planItem :
                                  viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                                if (OpenArtsUtil.getInstance().isStart(nowDateTime.toDate(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                                  openPlanItemList.add(planItem);
                                }
                              }
                              final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
                              planAdapter.setNewData(openPlanItemList);
                              planAdapter.notifyDataSetChanged();
                              ((TextView) planConfigDialogView.findViewById(ResourceIds.id.seat)).setText(String.format(
                                  getResources().getString(ResourceIds.string.purchase_seat),
                                  floor,
                                  row,
                                  number
                              ));
                              GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor));
                              planConfigDialog.show();
                            }
                          })
                          .build();
                      dialog.show();
                    } else {
                      // No notice to show, so the sheet opens at once. Here plans whose keepVerify
                      // is false also get memberEcouponAvailable set to 2 and their verified flag
                      // cleared.
                      final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
                      final List<MultiplePlanItem> planItems = viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate());
                      for (MultiplePlanItem planItem :
                          planItems) {
                        if (planItem.pricingPlanDto.keepVerify != null && !planItem.pricingPlanDto.keepVerify) {
                          planItem.pricingPlanDto.input1 = null;
                          planItem.pricingPlanDto.input2 = null;
                          planItem.pricingPlanDto.memberEcouponAvailable = 2;
                          planItem.pricingPlanDto.verified = false;
                          if (planItem.pricingPlanDto.selected) {
                            planItem.pricingPlanDto.selected = false;
                            viewModel.getCouponCheck(planItem.pricingPlanDto.couponCheckId);
                          }
                          planItem.pricingPlanDto.couponVerifyDto = null;
                        }
                      }
                      DateTime nowDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                      List<MultiplePlanItem> openPlanItemList = Lists.newArrayList();
                      for (MultiplePlanItem planItem :
                          planItems) {
                        if (OpenArtsUtil.getInstance().isStart(nowDateTime.toDate(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                          openPlanItemList.add(planItem);
                        }
                      }
                      planAdapter.setNewData(openPlanItemList);
                      planAdapter.notifyDataSetChanged();
                      planConfigDialog.show();
                      binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                      binding.seat.setText(String.format(
                          getResources().getString(ResourceIds.string.purchase_seat),
                          floor,
                          row,
                          number
                      ));
                      binding.preview.setVisibility(!TextUtils.isEmpty(currentPreviewId) ? View.VISIBLE : View.GONE);
                      GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                      ((TextView) planConfigDialogView.findViewById(ResourceIds.id.seat)).setText(String.format(
                          getResources().getString(ResourceIds.string.purchase_seat),
                          floor,
                          row,
                          number
                      ));
                      GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor));
                      // The panel shows the select-plan hint until a plan is picked in the sheet.
                      binding.plan.setText(getResources().getString(ResourceIds.string.purchase_select_seat_plan_hint));
                    }}
                  else {
                    // A plan is remembered: the panel is hidden, shown again 300 ms later, and the
                    // seat is added with the remembered plan.
                    Completable.create(new CompletableOnSubscribe() {
                      @Override
                      public void subscribe(CompletableEmitter emitter) throws Exception {
                        binding.configSeatDialogLayout.setVisibility(View.GONE);
                        emitter.onComplete();
                      }
                    })
                    .delay(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                      @Override
                      public void run() throws Exception {
                        binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                        binding.preview.setVisibility(TextUtils.isEmpty(currentPreviewId) ? View.GONE : View.VISIBLE);
                      }
                    });
                    DateTime nowDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    List<MultiplePlanItem> openPlanItemList = Lists.newArrayList();
                    for (MultiplePlanItem planItem :
                        viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                      if (OpenArtsUtil.getInstance().isStart(nowDateTime.toDate(), planItem.pricingPlanDto.onlineStartTime) || isPreview) {
                        openPlanItemList.add(planItem);
                      }
                    }
                    final SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
                    planAdapter.setNewData(openPlanItemList);
                    planAdapter.notifyDataSetChanged();
                    binding.seat.setText(String.format(
                        getResources().getString(ResourceIds.string.purchase_seat),
                        floor,
                        row,
                        number
                    ));
                    binding.preview.setVisibility(!TextUtils.isEmpty(currentPreviewId) ? View.VISIBLE : View.GONE);
                    GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColor);
                    // The label is the plan name, " $", then the price through numberFormat,
                    // e.g. "Adult $" followed by the formatted price.
                    binding.plan.setText(lastPlan.name + " $" + numberFormat.format(lastPlan.price));
                    // Adds only when the seat is not already in seatingList, so a repeated tap
                    // cannot duplicate it.
                    if (!viewModel.isSeatAdded(seatingList, new BaseSeatDto(floor, row, number))) {
                      Completable.complete()
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                              // The stored ticket price is getCurrentPlan's price cut to an int,
                              // so 1200.0 gives 1200. The preview id is the one parsed from this
                              // tap.
                              seatingList.add(new SeatingItemDto(viewModel.getCurrentSection().color, viewModel.getCurrentSection().id, viewModel.getCurrentSeatDto().floorId, viewModel.getCurrentSeatDto().rowId, viewModel.getCurrentSeatDto().number, viewModel.getCurrentPlan(isPreview).price.intValue(), currentPreviewId, viewModel.getCurrentPlan(isPreview)));
                              // A remembered coupon plan copies its verified coupon onto the new
                              // seat, keyed by section, floor+row+number and plan id. Without this
                              // the new seat would fail the verified-coupon check in the sheet.
                              if (!TextUtils.isEmpty(lastPlan.couponCheckId)) {
                                viewModel.addVerifiedSeatCoupon(viewModel.getCurrentSection().id, floor + row + number, lastPlan.id, lastPlan.couponVerifyDto);
                              }
                              confirmSelectSeatAdapter.setNewData(seatingList);
                              binding.confirmSelectCountValue.setText(String.valueOf(seatingList.size()));
                              // Marks the seat as selected in the page, using the floor-row-number
                              // form.
                              selectSeat(viewModel.getCurrentSeatDto().floorId + "-" + viewModel.getCurrentSeatDto().rowId + "-" + viewModel.getCurrentSeatDto().number);
                              updateSummarize();
                            }
                          });
                    }
                  }
                }
              });
        }
      }

      @Override
      public void selectNone() {
        // The page cleared its selection, so the seat panel is hidden.
        Completable.complete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action() {
              @Override
              public void run() throws Exception {
                binding.configSeatDialogLayout.setVisibility(View.GONE);
              }
            });
      }
    }), "test");
    // Lets page script open windows without a user gesture.
    binding.seatSelector.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    isSeatMapReady = false;
    // The ready flag is cleared before the load; onPageFinished below sets it again.
    binding.seatSelector.loadUrl("https://seats.example");
    binding.seatSelector.setWebViewClient(new WebViewClient(){
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        isSeatMapReady = true;
      }
    });
    binding.seatSelector.setWebChromeClient(new WebChromeClient() {
      // Suppress JavaScript alerts from the seat map page.
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return true;
      }
    });
    // Plan selector, legend and preview buttons of the seat panel.
    binding.planSelector.setOnClickListener(this::showPlanConfigDialog);
    binding.guide.setOnClickListener(this::showGuideDialog);
    binding.preview.setOnClickListener(this::reloadSeatPreview);
  }



    static void setVerifyCouponPlanIndex(SeatFragment seatFragment, int index){ seatFragment.verifyCouponPlanIndex = index; }


    static MaterialDialog getAddSeatFailDialog(SeatFragment seatFragment){ return seatFragment.addSeatFailDialog; }


    /**
     * Lets the onResume sign-in callback reach the private addToCart.
     */
    static void forwardAddToCart(SeatFragment seatFragment, SeatingListDto seatingListDto){ seatFragment.addToCart(seatingListDto); }


    static AuthViewModel getAuthViewModel(SeatFragment seatFragment){ return seatFragment.authViewModel; }


    /**
     * Lets the onResume sign-in callback reach the private directAddToCart.
     */
    static void forwardDirectAddToCart(SeatFragment seatFragment, SeatingListDto seatingListDto){ seatFragment.directAddToCart(seatingListDto); }


    /**
     * Add-to-cart button. In preview mode it does nothing. For department id 0, the event's notice
     * type decides whether a confirm dialog comes first (event already started, can no longer be
     * refunded, or both). Other departments add at once.
     */
    private void onAddToCartClicked(View view) {
        if (isPreview) {
            return;
        }
        int departmentId = viewModel.getCurrentProgram().departmentId;
        if (departmentId == 0)
        {
            // Each confirming branch builds one SeatToAddDto per picked seat in seatingList order
            // and calls addToCart with the event id; cancel only closes the dialog. A notice type
            // outside the four listed cases does nothing.
            switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()){
                case IS_ENDING_TODAY_AND_REFUND:{
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title), getResources().getString(R.string.program_event_already_start_can_not_refund_notice_message), v -> {
                        closeConfirmCancelDialog();
                        List<SeatToAddDto> cartItems = Lists.newArrayList();
                        for (SeatingItemDto seat : seatingList) {
                            cartItems.add(new SeatToAddDto(seat.sectionId, seat.pricingPlanId, seat.floorId, seat.rowId, seat.number, seat.ticketPrice));
                        }
                        // The first three SeatingListDto arguments are null; only the event id and
                        // the seat list are filled.
                        addToCart(new SeatingListDto(null, null, null, viewModel.getCurrentEvent(isPreview).id, cartItems));
                    }, v -> {
                        closeConfirmCancelDialog();
                    });

                    break;
                }
                case IS_ENDING_TODAY:{
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title), getResources().getString(R.string.program_event_already_start_notice), v -> {
                        closeConfirmCancelDialog();
                        List<SeatToAddDto> cartItems = Lists.newArrayList();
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
                        List<SeatToAddDto> cartItems = Lists.newArrayList();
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
                    List<SeatToAddDto> cartItems = Lists.newArrayList();
                    for (SeatingItemDto seat : seatingList) {
                        cartItems.add(new SeatToAddDto(seat.sectionId, seat.pricingPlanId, seat.floorId, seat.rowId, seat.number, seat.ticketPrice));
                    }
                    addToCart(new SeatingListDto(null, null, null, viewModel.getCurrentEvent(isPreview).id, cartItems));

                    break;
                }
                default:
                    break;
            }
        } else {
            // Departments other than 0 skip every notice.
            List<SeatToAddDto> cartItems = Lists.newArrayList();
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


    /**
     * Reads the address from the toggle's text. If the map app is installed it opens a search
     * there; otherwise it shows a toast and opens a web search with the encoded text.
     */
    private void openVenueAddressInMap(View view) {
        String venueToLocate = ((ToggleButton) eventConfigDialogView.findViewById(R.id.venueAddress)).getText().toString();

        if (OpenArtsUtil.isPackageInstalled(mContext, "com.google.android.apps.maps")) {
            // Uri.encode escapes spaces and reserved characters, so A B becomes A%20B.
            String geoString = "&query=" + Uri.encode(venueToLocate);
            Uri geoUri = Uri.parse("https://www.google.com/maps/search/?api=1" + geoString);
            Intent mapCall = new Intent(Intent.ACTION_VIEW, geoUri);
            mapCall.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(mapCall);
        } else {
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();

            String url = null;
            try {
                // URLEncoder writes spaces as +, so A B becomes A+B. If the encoding were refused,
                // url would stay null.
                url = URLEncoder.encode(venueToLocate, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Uri webIntent = Uri.parse("http://www.google.com/#q=" + url);
            startActivity(new Intent(Intent.ACTION_VIEW, webIntent));
        }
    }


    /**
     * First map step of the Optional chain in initGuideDialog.
     */
    private EventDto getCurrentEventForGuide(ProgramViewModel viewModel) {
        return viewModel.getCurrentEvent(isPreview);
    }


    /**
     * Second map step; a null flag here empties the Optional, so the chain gives false.
     */
    private static Boolean isMultipleSeatingChart(EventDto currentEventForGuide) {
        return currentEventForGuide.isMultipleParentSeatingChart;
    }


    private void dismissGuideDialog(View view) {
        guideDialog.dismiss();
    }



    private void dismissPlanConfigDialog(View view) {
        planConfigDialog.dismiss();
    }


    /**
     * Plan selector button. It refills the sheet with the current section's started plans, copies
     * the seat label from the panel, and marks the sheet as reopened, so the next plan pick first
     * clears the seat's old coupon record.
     */
    private void showPlanConfigDialog(View view) {
        DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));

        List<MultiplePlanItem> multiplePlanItems = Lists.newArrayList();


        // Plans come from the current section, so a section must be current before this button can
        // work.
        List<MultiplePlanItem> fullPriceItems = viewModel.plansToMultiplePlanItems(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null, viewModel.getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate());

        // only plans whose online sale has started, unless previewing
        for (MultiplePlanItem multiplePlanItem : fullPriceItems) {
            boolean startSales = OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), multiplePlanItem.pricingPlanDto.onlineStartTime);
            if (startSales || isPreview) {
                multiplePlanItems.add(multiplePlanItem);
            }
        }


        RecyclerView recyclerView = planConfigDialogView.findViewById(R.id.planList);
        SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) recyclerView.getAdapter();
        seatPlanAdapter.setNewData(multiplePlanItems);
        seatPlanAdapter.notifyDataSetChanged();

        ((TextView) planConfigDialogView.findViewById(R.id.seat)).setText(binding.seat.getText().toString());

        GlideApp.with(mContext)
                .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                .circleCrop()
                .into((ImageView) planConfigDialogView.findViewById(R.id.sectionColor));

        planConfigDialog.show();
        // Set after show; the dismiss listener clears it when the sheet closes.
        reopenPlanConfigDialog = true;
    }


    private void showGuideDialog(View view) {
        guideDialog.show();
    }


    /**
     * Asks for the preview of the seat last reported by the page; SeatPreviewObserver shows or
     * opens it.
     */
    private void reloadSeatPreview(View view) {
        viewModel.getSeatPreviewInfo(currentPreviewId);
    }


    private void showSeatMapPreview(View view) {
        // Does nothing when the event has no section reference image.
        if (TextUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }

        // Both caches are skipped, so the image is downloaded again each time it opens.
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
     * Leaving the policy overlay: showPolicy is cleared first, so the next dismissal rebuilds the
     * sheet again.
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


    /**
     * Saves the choice; setUIData reads it to decide whether the tutorial shows.
     */
    private void dismissTutorialForever(View view) {
        binding.tutorialLayout.setVisibility(View.GONE);

        CoreSharedHelper.getInstance().setShowSeatTutorial(false);
    }


    private void hidePreviewLayout(View view) {
        binding.previewLayout.setVisibility(View.GONE);
    }


    /**
     * Auto-select button. It clears member, coupon, status and binding request data, logs the
     * pick, closes the event sheet and opens the auto-select screen.
     */
    private void startAutoSelect(View view) {
        viewModel.setAutoSelectMode(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

        AutoSelectFragmentArgs autoSelectFragmentArgs = new AutoSelectFragmentArgs.Builder(isPreview, null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
        viewModel.resetMember();
        viewModel.resetCouponData();
        viewModel.resetDataStatus();
        bindingViewModel.resetMemberBindingRequestData();

        // The logged item is the event's date text, an underscore and the event id.
        viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), true, true) + "_" + viewModel.getCurrentEvent(isPreview).id);

        // Closes the event sheet only when the base-class close check allows it.
        if (dialogSafeToClose(eventConfigDialog)) {
            eventConfigDialog.dismiss();
        }
        if (isAdded()) {
            getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, autoSelectFragmentArgs.toBundle());
        }
    }


    /**
     * Reload button. Preview mode fetches the program without limits as a PROGRAM_REFRESH;
     * otherwise the view model reloads the program.
     */
    private void reloadProgramData(View view) {
        if (isPreview) {
            viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
        } else {
            viewModel.reloadProgram(isPreview);
        }
    }


    /**
     * Pops back to the existing auto-select screen in MULTI_SEAT mode rather than opening a new
     * one.
     */
    private void switchToMultiSeat(View view) {
        viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
        getNavController().popBackStack(R.id.autoSelectFragment, false);
    }


    /**
     * Back button: same effect as the system back path.
     */
    private void resetAndGoBack(View view) {
        reset();
        handleBackPressed();
    }


    /**
     * Cart button. Signed in: reset and open the cart. Not signed in: close the busy mask and open
     * the auth screen. Both happen only while this is still the current destination.
     */
    private void signInAndContinue(View view) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String loginId) {
                if (isAdded()) //只在目前頁面仍是 seatFragment 時導航，避免找不到導航目的地
                {
                    if (getNavController().getCurrentDestination().getId() != R.id.seatFragment) {
                        return;
                    }
                    SeatFragment.this.reset();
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
                    dismissBusyMask();
                    AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                    getNavController().navigate(R.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                }
            }

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }
        }).signInByCache(mContext);
    }


    /**
     * Toggles the picked-seat list. Opening slides it up from the root view's height plus 97 dp,
     * so a 1800 px root at density 2 starts 1994 px down. Opening also hides the seat panel.
     */
    private void toggleConfirmList(View addSeatToCartLayout, View view) {
        if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
            // Closing goes through the close button's own handler, so both paths share one
            // slide-down animation.
            binding.closeConfirmSeatList.callOnClick();
            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_open_seating_list));
        } else {
            binding.confirmListLayout.setVisibility(View.VISIBLE);

            Animation animation = new TranslateAnimation(0, 0, addSeatToCartLayout.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97), 0);
            animation.setDuration(500);
            binding.confirmListLayout.startAnimation(animation);
            binding.configSeatDialogLayout.setVisibility(View.GONE);

            binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_close_seating_list));
        }
    }


    /**
     * Hides the list and slides it down by the same distance the toggle uses to open it.
     */
    private void closeConfirmList(View addSeatToCartLayout, View view) {
        binding.confirmListLayout.setVisibility(View.GONE);

        Animation animation = new TranslateAnimation(0, 0, 0, addSeatToCartLayout.getHeight() + OpenArtsUtil.getInstance().dpToPx(mContext, 97));
        animation.setDuration(500);
        binding.confirmListLayout.startAnimation(animation);
        binding.openConfirmList.setText(mContext.getResources().getString(R.string.purchase_open_seating_list));
    }


  /**
   * Clears per-visit state in the shared view models: plan, coupon, member, ticket type, policy,
   * preview and program data, plus the binding and member models. It runs on back, before going to
   * the cart, when switching to a seat-free event, and in onDestroy. The current section is kept
   * for multi-chart events. seatingList is not touched here.
   */
  private void reset() {
    lastPlan = null;
    viewModel.resetCouponData();
    viewModel.resetMember();
    if (viewModel.getCurrentEvent(isPreview) != null && !viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
      viewModel.resetSection();
    }
    viewModel.resetTicketTypeIndex();
    viewModel.resetAllPlan(isPreview);
    viewModel.resetPolicyUrl();
    viewModel.resetSeatPreview();
    viewModel.resetProgram();
    this.bindingViewModel.reset();
    this.memberViewModel.reset();
  }


  /**
   * Clears the seat panel and every plan mark. -1 matches no row in setPlanSelected, so every plan
   * ends unselected; the current seat and ticket type are cleared as well.
   */
  private void resetSeatPlanConfig() {
    binding.seat.setText("");
    binding.plan.setText(this.getResources().getString(ResourceIds.string.purchase_select_seat_plan_hint));
    setPlanSelected(-1, false);
    viewModel.setCurrentTicketTypeIndex(-1);
    viewModel.setCurrentSeatDto(null);
  }


  /**
   * Turns a timer tick into one fetch of the current time from OpenArtsUtil; the tick value itself
   * is not used.
   */
  private static ObservableSource toCurrentTimeObservable(Long it) throws java.lang.Exception {
    return OpenArtsUtil.getInstance().getCurrentTime().toObservable();
  }


  /**
   * Poll result: once the current time reaches the on-sale start, polling stops and the buy
   * buttons replace the presale note. A null time changes nothing.
   */
  private void onCurrentTimeReceived(Date preSaleTime, Date currentTime) throws java.lang.Exception {
    if(currentTime != null) {
      // The start's getTime value is multiplied by 1000 before it is compared with the current
      // getTime value; a start value of 5000 is compared against 5,000,000.
      if (currentTime.getTime() >= preSaleTime.getTime() * 1000) {
        stopAutoRefreshTimer();
        binding.addToCart.setVisibility(View.VISIBLE);
        binding.directPurchase.setVisibility(View.VISIBLE);
        binding.preSaleInfo.setVisibility(View.GONE);

      }
    }
  }


  // Adds the selected seats to the cart; for department 0 the user is first asked to confirm
  // when the event has already started or can no longer be refunded.
  private void handleAddToCartClick(View button) {
    // Direct purchase never adds seats in preview mode.
    if (isPreview) {
      return;
    }
    if (viewModel.getCurrentProgram().departmentId == 0) {
      switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
        case IS_ENDING_TODAY_AND_REFUND:
          showConfirmCancelDialog(
              this.getResources().getString(ResourceIds.string.common_notice_title),
              this.getResources().getString(ResourceIds.string.program_event_already_start_can_not_refund_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                  List<SeatToAddDto> seatList = Lists.newArrayList();
                  for (SeatingItemDto item : seatingList) {
                    seatList.add(new SeatToAddDto(item.sectionId,
                        item.pricingPlanId,
                        item.floorId,
                        item.rowId,
                        item.number,
                        item.ticketPrice));
                  }
                  // The direct path: it calls directAddToCart, where onAddToCartClicked calls
                  // addToCart.
                  directAddToCart(new SeatingListDto(
                           null,
                           null,
                           null,
                      viewModel.getCurrentEvent(isPreview).id,
                      seatList
                  ));
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                }
              }
          );
          break;

        case IS_ENDING_TODAY:
          showConfirmCancelDialog(
              this.getResources().getString(ResourceIds.string.common_notice_title),
              this.getResources().getString(ResourceIds.string.program_event_already_start_notice),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                  List<SeatToAddDto> seatList = Lists.newArrayList();
                  for (SeatingItemDto item : seatingList) {
                    seatList.add(new SeatToAddDto(item.sectionId,
                        item.pricingPlanId,
                        item.floorId,
                        item.rowId,
                        item.number,
                        item.ticketPrice));
                  }
                  directAddToCart(new SeatingListDto(
                      null,
                      null,
                      null,
                      viewModel.getCurrentEvent(isPreview).id,
                      seatList
                  ));
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                }
              }
          );
          break;

        case IS_ENDING_REFUND:
          showConfirmCancelDialog(
              this.getResources().getString(ResourceIds.string.common_notice_title),
              this.getResources().getString(ResourceIds.string.program_can_not_refund_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                  List<SeatToAddDto> seatList = Lists.newArrayList();
                  for (SeatingItemDto item : seatingList) {
                    seatList.add(new SeatToAddDto(item.sectionId,
                        item.pricingPlanId,
                        item.floorId,
                        item.rowId,
                        item.number,
                        item.ticketPrice));
                  }
                  directAddToCart(new SeatingListDto(
                      null,
                      null,
                      null,
                      viewModel.getCurrentEvent(isPreview).id,
                      seatList
                  ));
                }
              },
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  closeConfirmCancelDialog();
                }
              }
          );
          break;

        case NONE:
          List<SeatToAddDto> seatList = Lists.newArrayList();
          for (SeatingItemDto item : seatingList) {
            seatList.add(new SeatToAddDto(item.sectionId,
                item.pricingPlanId,
                item.floorId,
                item.rowId,
                item.number,
                item.ticketPrice));
          }
          directAddToCart(new SeatingListDto(
              null,
              null,
              null,
              viewModel.getCurrentEvent(isPreview).id,
              seatList
          ));
          break;

        // A notice type outside the listed cases adds nothing.
        default:
          break;
      }
    } else {
      List<SeatToAddDto> seatList = Lists.newArrayList();
      for (SeatingItemDto item : seatingList) {
        seatList.add(new SeatToAddDto(item.sectionId,
            item.pricingPlanId,
            item.floorId,
            item.rowId,
            item.number,
            item.ticketPrice));
      }
      directAddToCart(new SeatingListDto(
          null,
          null,
          null,
          viewModel.getCurrentEvent(isPreview).id,
          seatList
      ));

    }
  }


    /**
     * Fills the event grid for one day. It lists the events on that date whose online start has
     * passed (all of them in preview), each with reminder, auto and manual buttons. Tapping an
     * event card acts on its sale state and seating type.
     */
    private void setCalendarEventList(Calendar calendar, List<EventDto> events){
        DateTime dateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        List<EventDto> eventList = Lists.newArrayList();
        // The events on the day are taken from the list passed in, which is the venue's valid
        // events.
        List<EventDto> calendarEvents = viewModel.getEventListByDate(calendar, events);
        for (EventDto event : calendarEvents) {
            if (isPreview || OpenArtsUtil.getInstance().isStart(dateTime.toDate(), event.onlineStartTime)) {
                eventList.add(event);
            }
        }

        CalendarEventAdapter calendarEventAdapter = new CalendarEventAdapter(eventList);
        calendarEventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.addToCalendar){
                    // Returns early without a program or its venues.
                    if (SeatFragment.this.viewModel.getCurrentProgram() == null || SeatFragment.this.viewModel.getCurrentProgram().eventVenues == null){
                        return;
                    }

                    EventDto event = calendarEventAdapter.getData().get(position);
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra(CalendarContract.Events.TITLE, String.format(getResources().getString(R.string.program_add_to_calendar_title), SeatFragment.this.viewModel.getCurrentProgram().name));
                    // Begin and end are the event's on-sale display time times 1000, the same
                    // instant.
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.onSaleStartDateTimeToShow.getTime() * 1000);
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.onSaleStartDateTimeToShow.getTime() * 1000);

                    // The link path segment depends on the program's department
                    String departmentName = "";
                    switch (SeatFragment.this.viewModel.getCurrentProgram().departmentId) {
                        case ProgramDto.DEPARTMENT_PROGRAM:
                            departmentName = "program";
                            break;
                        case ProgramDto.DEPARTMENT_PRODUCT:
                            departmentName = "product";
                            break;
                        case ProgramDto.DEPARTMENT_COUPON:
                            departmentName = "program";
                            break;
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            departmentName = "product";
                            break;
                    }

                    intent.putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\"" + String.format(getResources().getString(R.string.program_add_to_calendar_url), "https://www.tickets.example", departmentName, SeatFragment.this.viewModel.getCurrentProgram().id) + "\">" + SeatFragment.this.viewModel.getCurrentProgram().name + "</a>.");

                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, "");
                } else if (view.getId() == R.id.autoSelect) {
                    // The event's index within the events list passed in becomes the current event
                    // index.
                    SeatFragment.this.viewModel.setCurrentEventIndex(SeatFragment.this.viewModel.getPositionByEvent(events, calendarEventAdapter.getData().get(position)));
                    AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(SeatFragment.this.isPreview, null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                    SeatFragment.this.viewModel.resetMember();
                    SeatFragment.this.viewModel.resetCouponData();
                    SeatFragment.this.viewModel.resetDataStatus();
                    SeatFragment.this.bindingViewModel.resetMemberBindingRequestData();
                    SeatFragment.this.eventConfigDialog.dismiss();
                    SeatFragment.this.viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).startDateTime.getTime(), true, true) + "_" + SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                    SeatFragment.this.viewModel.setAutoSelectMode(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                    if (isAdded()){
                        getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                    }

                } else if (view.getId() == R.id.manualSelect){
                    SeatFragment.this.viewModel.setCurrentEventIndex(SeatFragment.this.viewModel.getPositionByEvent(events, calendarEventAdapter.getData().get(position)));
                    if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).showSeatings){
                        SeatFragment.this.planConfigDialog.dismiss();
                        SeatFragment.this.eventConfigDialog.dismiss();
                        if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                            SeatFragment.this.viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                            if (safeToNavigation(R.id.seatFragment)) {
                                AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(SeatFragment.this.isPreview, null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                            }
                        } else {
                            setLastPlan(SeatFragment.this, null);
                            if (!SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart){
                                setSectionList();
                            }
                            SeatFragment.this.seatingList.clear();
                            SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.this.seatingList);
                            SeatFragment.this.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.this.seatingList.size()));
                            SeatFragment.this.updateSummarize();
                            SeatFragment.this.binding.configSeatDialogLayout.setVisibility(View.GONE);
                            SeatFragment.this.binding.venue.setText(SeatFragment.this.viewModel.getCurrentVenue().name);
                            SeatFragment.this.binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).startDateTime.getTime(), SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).endDateTime.getTime(), true, null));
                            SeatFragment.this.isSeatMapReady = false;
                            SeatFragment.this.binding.seatSelector.loadUrl("https://seats.tickets.example");
                            // This branch is single-chart, so the first condition fails and the
                            // seat state is fetched without a parent chart id.
                            if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart && SeatFragment.this.viewModel.getCurrentSection() != null) {
                                SeatFragment.this.viewModel.getSeatStateInfo(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, String.valueOf(SeatFragment.this.viewModel.getCurrentSection().parentSeatingChartId), false);
                            } else {
                                SeatFragment.this.viewModel.getSeatStateInfo(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, null, false);
                            }
                        }
                    } else {
                        SeatFragment.this.eventConfigDialog.dismiss();
                        SeatFragment.this.viewModel.openTicketConfigDialog = true;
                        SeatFragment.this.reset();
                        if (isAdded()){
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }
                }
            }
        });

        calendarEventAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventDto event = calendarEventAdapter.getData().get(position);
                // Only events that are available, in presale or sold out react to a tap on the
                // card.
                if (event.getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || event.getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
                    for (EventVenueDto eventVenueDto : SeatFragment.this.viewModel.getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(SeatFragment.this.isPreview)){
                            if (eventDto.id.equals(event.id)){
                                SeatFragment.this.viewModel.setCurrentVenueIndex(SeatFragment.this.viewModel.getCurrentProgram().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    SeatFragment.this.viewModel.setCurrentEventIndex(SeatFragment.this.viewModel.getPositionByEvent(events, event));
                    SeatFragment.this.viewModel.resetSection();
                    // Manual-only events load their map here, or go back to the program screen
                    // when they show no seats. Auto-only events go to auto selection. Events that
                    // allow both do nothing on a card tap and use their buttons instead.
                    if (event.seatingType == EventDto.SELECT_TYPE_MANUAL) {
                        if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).showSeatings) {
                            SeatFragment.this.planConfigDialog.dismiss();
                            SeatFragment.this.eventConfigDialog.dismiss();
                            if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                                SeatFragment.this.viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                                if (safeToNavigation(R.id.seatFragment)) {
                                    AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(SeatFragment.this.isPreview, null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                                    getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                                }
                            } else {
                                setLastPlan(SeatFragment.this, null);
                                // This call skips the chart check the other branches make, so the
                                // chips are rebuilt for any event reaching it.
                                setSectionList();
                                SeatFragment.this.seatingList.clear();
                                SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.this.seatingList);
                                SeatFragment.this.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.this.seatingList.size()));
                                SeatFragment.this.updateSummarize();
                                SeatFragment.this.binding.configSeatDialogLayout.setVisibility(View.GONE);
                                SeatFragment.this.binding.venue.setText(SeatFragment.this.viewModel.getCurrentVenue().name);
                                SeatFragment.this.binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).startDateTime.getTime(), SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).endDateTime.getTime(), true, null));
                                SeatFragment.this.isSeatMapReady = false;
                                SeatFragment.this.binding.seatSelector.loadUrl("https://seats.tickets.example");
                                SeatFragment.this.binding.goAuto.setVisibility(View.GONE);
                                if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart && SeatFragment.this.viewModel.getCurrentSection() != null) {
                                    SeatFragment.this.viewModel.getSeatStateInfo(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, String.valueOf(SeatFragment.this.viewModel.getCurrentSection().parentSeatingChartId), false);
                                } else {
                                    SeatFragment.this.viewModel.getSeatStateInfo(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, null, false);
                                }
                            }
                        } else {
                            SeatFragment.this.eventConfigDialog.dismiss();
                            SeatFragment.this.viewModel.openTicketConfigDialog = true;
                            SeatFragment.this.reset();
                            if (isAdded()) {
                                getNavController().popBackStack(R.id.programFragment, false);
                            }
                        }
                    } else if (event.seatingType == EventDto.SELECT_TYPE_AUTO) {
                        SeatFragment.this.viewModel.resetMember();
                        SeatFragment.this.viewModel.resetCouponData();
                        SeatFragment.this.viewModel.resetDataStatus();
                        SeatFragment.this.bindingViewModel.resetMemberBindingRequestData();
                        SeatFragment.this.eventConfigDialog.dismiss();
                        SeatFragment.this.viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).startDateTime.getTime(), true, true) + "_" + SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id);
                        SeatFragment.this.viewModel.setAutoSelectMode(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);
                        if (safeToNavigation(R.id.seatFragment)) {
                            AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(SeatFragment.this.isPreview, null, SeatFragmentArgs.fromBundle(getArguments()).getPreviewId(), SeatFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                            getNavController().navigate(R.id.action_seatFragment_to_autoSelectFragment, args.toBundle());
                        }
                    }
                } else if (event.getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT) {
                    for (EventVenueDto eventVenueDto : SeatFragment.this.viewModel.getCurrentProgram().eventVenues) {
                        for (EventDto eventDto : eventVenueDto.getValidEvents(SeatFragment.this.isPreview)){
                            if (eventDto.id.equals(event.id)){
                                SeatFragment.this.viewModel.setCurrentVenueIndex(SeatFragment.this.viewModel.getCurrentProgram().eventVenues.indexOf(eventVenueDto));
                            }
                        }
                    }
                    SeatFragment.this.viewModel.setCurrentEventIndex(SeatFragment.this.viewModel.getPositionByEvent(events, event));
                    SeatFragment.this.viewModel.resetSection();
                    if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).showSeatings) {
                        setLastPlan(SeatFragment.this, null);
                        if (!SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart){
                            setSectionList();
                        }
                        SeatFragment.this.seatingList.clear();
                        SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.this.seatingList);
                        SeatFragment.this.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.this.seatingList.size()));
                        SeatFragment.this.updateSummarize();
                        SeatFragment.this.binding.configSeatDialogLayout.setVisibility(View.GONE);
                        SeatFragment.this.planConfigDialog.dismiss();
                        SeatFragment.this.binding.venue.setText(SeatFragment.this.viewModel.getCurrentVenue().name);
                        SeatFragment.this.binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).startDateTime.getTime(), SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).endDateTime.getTime(), true, null));
                        SeatFragment.this.isSeatMapReady = false;
                        SeatFragment.this.binding.seatSelector.loadUrl("https://seats.tickets.example");
                        SeatFragment.this.binding.goAuto.setVisibility(View.GONE);
                        SeatFragment.this.eventConfigDialog.dismiss();
                        if (SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart && SeatFragment.this.viewModel.getCurrentSection() != null) {
                            SeatFragment.this.viewModel.getSeatStateInfo(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, String.valueOf(SeatFragment.this.viewModel.getCurrentSection().parentSeatingChartId), false);
                        } else {
                            SeatFragment.this.viewModel.getSeatStateInfo(SeatFragment.this.viewModel.getCurrentEvent(SeatFragment.this.isPreview).id, null, false);
                        }
                    } else {
                        SeatFragment.this.eventConfigDialog.dismiss();
                        SeatFragment.this.viewModel.openTicketConfigDialog = true;
                        SeatFragment.this.reset();
                        if (isAdded()) {
                            getNavController().popBackStack(R.id.programFragment, false);
                        }
                    }
                }
            }
        });

        // Heading and list hide together when the day has no listed events.
        eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
        eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);

        if (((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).getItemDecorationCount() != 0) {
            ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).removeItemDecorationAt(0);
        }

        // 5 dp of spacing on every side of each card.
        OAPlusItemDecoration dividerItemDecoration = new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5));
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).addItemDecoration(dividerItemDecoration);

        // Two columns; getSpanSize below widens some cards to both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // For example, an event with no description and a manual-only seating type takes one
            // column.
            @Override
            public int getSpanSize(int position) {
                // Events with a description, or seating type 2 events that are on sale, presale or sold out, take the full row
                return (TextUtils.isEmpty(calendarEventAdapter.getData().get(position).description)) ? ((calendarEventAdapter.getData().get(position).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO) && (calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.AVAILABLE || calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.SOLD_OUT || calendarEventAdapter.getData().get(position).getSaleState() == OpenArtsUtil.SaleState.PRESALE)) ? 2 : 1 : 2;
            }
        });

        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).setAdapter(calendarEventAdapter);
        ((RecyclerView)eventConfigDialogView.findViewById(R.id.calendarEventList)).setLayoutManager(gridLayoutManager);
    }


    
    /**
     * Rebuilds the seven-column day grid for the month of the given calendar. It adds seven
     * weekday headers, blank cells up to the date's weekday, then one cell per day, typed by
     * whether the day has events. A day equal to currentSelectCalendar is preselected and its
     * events listed. Tapping a day with events selects it alone and lists its events.
     */
    private void setEventCalendar(final Calendar calendar, final List<EventDto> events) {
        // A null calendar leaves the grid as it was.
        if (calendar != null) {
            this.eventCalendarAdapter = new EventCalendarAdapter(Lists.newArrayList(), new EventCalendarAdapter.EventCalendarAdapterListener() {
                @Override
                public void onDaySelected(int day) {
                    for (MultipleCalendarItem item : SeatFragment.this.eventCalendarAdapter.getData()) {
                        // Only type 2 cells, days with events, can be selected. The type test runs
                        // first, so Integer.parseInt never sees header or blank texts.
                        if (item.getItemType() == 2 && Integer.parseInt(item.text) == day) {
                            item.isSelected = true;
                        } else {
                            item.isSelected = false;
                        }
                    }
                    SeatFragment.this.eventCalendarAdapter.notifyDataSetChanged();
                    Calendar selectedDate = Calendar.getInstance();
                    // Calendar.getInstance keeps the current time of day; only year, month and day
                    // are replaced.
                    selectedDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
                    SeatFragment.this.currentSelectCalendar = selectedDate;
                    SeatFragment.this.setCalendarEventList(selectedDate, events);
                }
            });
            // Type 0 cells are the seven weekday headers.
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
            this.eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
            // Joda numbers weekdays from 1 for Monday to 7 for Sunday, so dayOfWeek % 7 gives 0
            // blank cells for a Sunday and 3 for a Wednesday.
            DateTime dt = new DateTime(calendar);
            // Blank cells before the first day of the month
            for (int i = 0; i < dt.get(DateTimeFieldType.dayOfWeek()) % 7; i++) {
                this.eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
            }
            // getActualMaximum gives the month's real length, 28 to 31.
            for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                Calendar date = Calendar.getInstance();
                date.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), day);
                // Type 3 marks a day with no events, type 2 a day with events.
                if (this.viewModel.getEventListByDate(date, events).isEmpty()) {
                    this.eventCalendarAdapter.addData(new MultipleCalendarItem(3, String.valueOf(day)));
                } else {
                    MultipleCalendarItem multipleCalendarItem = new MultipleCalendarItem(2, String.valueOf(day));
                    // Restores the earlier pick and lists its events again while the grid is being
                    // built.
                    if (this.currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(date, this.currentSelectCalendar)) {
                        multipleCalendarItem.isSelected = true;
                        this.eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.VISIBLE);
                        this.eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.VISIBLE);
                        setCalendarEventList(this.currentSelectCalendar, events);
                    }
                    this.eventCalendarAdapter.addData(multipleCalendarItem);
                }
            }
            ((TabLayout) this.eventConfigDialogView.findViewById(R.id.calendarTabLayout)).getTabAt(this.currentCalenderTabIndex).select();
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).setLayoutManager(new GridLayoutManager(this.mContext, 7));
            // Replaces an earlier grid decoration with 5 dp on every side.
            if (((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).getItemDecorationCount() != 0) {
                ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).removeItemDecorationAt(0);
            }
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(this.mContext, 5), OpenArtsUtil.getInstance().dpToPx(this.mContext, 5), OpenArtsUtil.getInstance().dpToPx(this.mContext, 5), OpenArtsUtil.getInstance().dpToPx(this.mContext, 5)));
            ((RecyclerView) this.eventConfigDialogView.findViewById(R.id.eventCalendar)).setAdapter(this.eventCalendarAdapter);
        }
    }


    /**
     * Replaces the month tabs with the venue's month tags and keeps a single listener. A tab pick
     * stores its index, hides the day's event list and redraws the grid for that month from
     * tempEventList.
     */
    private void setMonthTag(EventVenueDto venue) {
        if (venue != null) {
            final TabLayout calendarTabLayout = (TabLayout) this.eventConfigDialogView.findViewById(R.id.calendarTabLayout);
            calendarTabLayout.removeAllTabs();
            this.viewModel.getCalendarMonthTags(venue, this.isPreview);
            for (String tag : this.viewModel.getCalendarMonthTags(venue, this.isPreview)) {
                TabLayout.Tab newTab = calendarTabLayout.newTab();
                newTab.setText(tag);
                calendarTabLayout.addTab(newTab);
            }
            // Old listeners are removed first, so each rebuild leaves exactly one.
            calendarTabLayout.clearOnTabSelectedListeners();
            calendarTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    SeatFragment.this.currentCalenderTabIndex = tab.getPosition();
                    SeatFragment.this.eventConfigDialogView.findViewById(R.id.selectEvent).setVisibility(View.GONE);
                    SeatFragment.this.eventConfigDialogView.findViewById(R.id.calendarEventList).setVisibility(View.GONE);
                    SeatFragment.this.setEventCalendar(SeatFragment.this.viewModel.getCalendar(tab.getText().toString()), SeatFragment.this.tempEventList);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });
        }
    }


    /**
     * Marks plan selectIndex as chosen and the others as not chosen. With isChecked, the plan is
     * applied to a seat already in seatingList (editing from the picked-seat list) and the method
     * returns right away. Without it, the focused seat gets the plan and is added to seatingList
     * when missing. -1 just clears every mark.
     */
    private void setPlanSelected(int selectIndex, boolean isChecked) {
        SeatPlanAdapter adapter = (SeatPlanAdapter) ((RecyclerView) this.planConfigDialogView.findViewById(R.id.planList)).getAdapter();
        final int i = selectIndex;
        int i2 = 0;
        while (i2 < adapter.getData().size()) {
            final PricingPlanDto currentPlan = adapter.getData().get(i2).pricingPlanDto;
            if (i == i2) {
                if (isChecked) {
                    this.planConfigDialog.dismiss();
                    Iterator<SeatingItemDto> it = this.seatingList.iterator();
                    SeatingItemDto seatingItemDto = null;
                    while (it.hasNext()) {
                        SeatingItemDto item = it.next();
                        // Finds the picked seat equal to the current seat.
                        if (item.equals(this.viewModel.getCurrentSeatDto())) {
                            seatingItemDto = item;
                            break;
                        }
                    }
                    if (seatingItemDto != null) {
                        // Same section: sets the ticket type index, copies the current plan's id
                        // and object onto the seat, and updates the panel label.
                        if (this.viewModel.getCurrentSection() != null && seatingItemDto.sectionId.equals(this.viewModel.getCurrentSection().id)) {
                            this.viewModel.setCurrentTicketTypeIndex(i);
                            seatingItemDto.pricingPlanId = this.viewModel.getCurrentPlan(this.isPreview).id;
                            seatingItemDto.pricingPlanDto = this.viewModel.getCurrentPlan(this.isPreview);
                            this.binding.plan.setText(this.viewModel.getCurrentPlan(this.isPreview).name + " $" + this.numberFormat.format(this.viewModel.getCurrentPlan(this.isPreview).price));
                            // A plan with a non-null keepVerify is not remembered, so the next
                            // seat must choose again; other plans become lastPlan.
                            if (this.viewModel.getCurrentPlan(this.isPreview).keepVerify != null) {
                                this.lastPlan = null;
                            } else {
                                this.lastPlan = this.viewModel.getCurrentPlan(this.isPreview);
                            }
                        } else {
                            // Seat from another section: takes the plan at the same index in that
                            // section's valid plans and stores only its id.
                            Iterator<SectionDto> it2 = this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview).iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    SectionDto next = it2.next();
                                    if (next.id.equals(seatingItemDto.sectionId)) {
                                        seatingItemDto.pricingPlanId = next.getValidPlans(this.isPreview).get(i).id;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        this.confirmSelectSeatAdapter.setNewData(this.seatingList);
                        this.confirmSelectSeatAdapter.notifyDataSetChanged();
                    }
                    updateSummarize();
                    return;
                }
                this.planConfigDialog.dismiss();
                // The label is the plan name, " $" and the grouped price, so Child at 900 shows
                // Child $900.
                this.binding.plan.setText(currentPlan.name + " $" + this.numberFormat.format(currentPlan.price));
                // The seat update is posted to the main thread to run later, after
                // setCurrentTicketTypeIndex below. So getCurrentPlan inside it already returns the
                // plan chosen here.
                Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (SeatFragment.this.viewModel.isSeatAdded(SeatFragment.this.seatingList, SeatFragment.this.viewModel.getCurrentSeatDto())) {
                            for (SeatingItemDto seat : SeatFragment.this.seatingList) {
                                if (SeatFragment.this.viewModel.isSameSeat(seat, SeatFragment.this.viewModel.getCurrentSeatDto())) {
                                    seat.pricingPlanId = SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview).id;
                                    seat.pricingPlanDto = SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview);
                                }
                            }
                        } else {
                            SeatFragment.this.seatingList.add(new SeatingItemDto(SeatFragment.this.viewModel.getCurrentSection().color, SeatFragment.this.viewModel.getCurrentSection().id, SeatFragment.this.viewModel.getCurrentSeatDto().floorId, SeatFragment.this.viewModel.getCurrentSeatDto().rowId, SeatFragment.this.viewModel.getCurrentSeatDto().number, SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview).price.intValue(), SeatFragment.this.currentPreviewId, SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview)));
                            SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.this.seatingList);
                            SeatFragment.this.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.this.seatingList.size()));
                        }
                        SeatFragment.this.selectSeat(SeatFragment.this.viewModel.getCurrentSeatDto().floorId + "-" + SeatFragment.this.viewModel.getCurrentSeatDto().rowId + "-" + SeatFragment.this.viewModel.getCurrentSeatDto().number);
                        // The same keepVerify rule as above decides whether this plan is
                        // remembered.
                        if (SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview).keepVerify != null) {
                            SeatFragment.this.lastPlan = null;
                        } else {
                            SeatFragment.this.lastPlan = SeatFragment.this.viewModel.getCurrentPlan(SeatFragment.this.isPreview);
                        }
                        SeatFragment.this.confirmSelectSeatAdapter.setNewData(SeatFragment.this.seatingList);
                        SeatFragment.this.confirmSelectSeatAdapter.notifyDataSetChanged();
                        SeatFragment.this.updateSummarize();
                    }
                });
                this.viewModel.setCurrentTicketTypeIndex(i);
                // The chosen row's mark is set here; all other rows are cleared in the else
                // branch.
                currentPlan.selected = true;
            } else {
                currentPlan.selected = false;
            }
            i2 = i2 + 1;
        }
        // One refresh after the loop redraws all marks.
        adapter.notifyDataSetChanged();
    }


    
    /**
     * Marks picked seats again in a freshly drawn map. Multi-chart events mark every seat;
     * single-chart events mark only seats whose section is one of the default valid sections.
     */
    private void setSeatSelected(List<SeatingItemDto> newSeatList) {
        if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
            for (SeatingItemDto seat : newSeatList) {
                selectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
            }
            return;
        }
        List<String> sectionIds = Lists.newArrayList();
        for (SectionDto section : this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview)) {
            sectionIds.add(section.id);
        }
        for (SeatingItemDto seat : newSeatList) {
            if (sectionIds.contains(seat.sectionId)) {
                selectSeat(seat.floorId + "-" + seat.rowId + "-" + seat.number);
            }
        }
    }


    /**
     * Each chip compares its first position in the list with selectIndex; -1 clears every chip.
     */
    private void setSectionSelected(int selectIndex, List<View> sectionList) {
        for (View section : sectionList) {
            if (sectionList.indexOf(section) == selectIndex) {
                section.findViewById(R.id.background).setSelected(true);
            } else {
                section.findViewById(R.id.background).setSelected(false);
            }
        }
    }


    /**
     * The dialog cannot be cancelled and has a transparent window (color 0), so only its inflated
     * layout shows. It is created once and reused.
     */
    private void showSeatMapLoadingDialog() {
        if (this.seatMapLoadingDialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.mContext);
            alertDialogBuilder.setView(LayoutInflater.from(this.mContext).inflate(R.layout.dialog_seat_map_loading, null));
            alertDialogBuilder.setCancelable(false);
            this.seatMapLoadingDialog = alertDialogBuilder.create();
            this.seatMapLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        if (!this.seatMapLoadingDialog.isShowing()) {
            this.seatMapLoadingDialog.show();
        }
    }


    /**
     * Clears chip highlights and shows every area of the map, which also forgets the remembered
     * plan.
     */
    private void unSelectAllSection() {
        setSectionSelected(-1, getSectionOptions());
        showAllSection();
    }


    /**
     * Recounts the total from each seat's plan, found by section id and plan id in the same
     * section source the event uses. Two seats at 800 and 1200 show a count of 2 and $2,000.
     */
    private void updateSummarize() {
        int totalPrice = 0;
        for (SeatingItemDto item : this.seatingList) {
            // Seats with an empty plan id add nothing to the total, but they still
            // count in seatCount below.
            if (!TextUtils.isEmpty(item.pricingPlanId)) {
                if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
                    totalPrice += this.viewModel.findPlanById(this.viewModel.findSectionById(this.viewModel.getCurrentEvent(this.isPreview).groupSections, item.sectionId), item.pricingPlanId, this.isPreview).price;
                } else {
                    totalPrice += this.viewModel.findPlanById(this.viewModel.findSectionById(this.viewModel.getCurrentEvent(this.isPreview).getDefaultValidSections(this.isPreview), item.sectionId), item.pricingPlanId, this.isPreview).price;
                }
            }
        }
        this.binding.seatCount.setText(Integer.toString(this.seatingList.size()));
        this.binding.totalPrice.setText("$" + this.numberFormat.format(totalPrice));
        // INVISIBLE keeps the layout's space, so the bar does not jump when the first seat is
        // added.
        this.binding.selectInfoLayout.setVisibility(this.seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        this.binding.unSelectableNotice.setVisibility(this.seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * Adapter callback: records the binding row and asks the binding view model to bind by agent
     * with the given id and email. The binding status observer then marks the row verified.
     */
    @Override
    public void bindingMembershipByAgent(int planIndex, String membershipId, String id, String email) {
        this.bindingPlanIndex = planIndex;
        this.bindingViewModel.addMemberBindingByAgent(membershipId, new AddBindDataDto(id, email));
    }


    /**
     * Adapter callback for binding through the member's phone number; it records the same row
     * index.
     */
    @Override
    public void bindingMembershipByMember(int planIndex, String phoneNum, String url, String deviceId) {
        this.bindingPlanIndex = planIndex;
        this.bindingViewModel.addMemberBindingByMember(phoneNum, new AddBindDataDto(url, deviceId));
    }


    /**
     * Resets first, then pops back: to auto-select for multi-chart events, to the program screen
     * otherwise. Missing program or event data shows an error whose button sends the user to
     * browse.
     */
    @Override
    public void handleBackPressed() {
        reset();
        if (isAdded()) {
            if (this.viewModel.getCurrentProgram() == null || this.viewModel.getCurrentEvent(this.isPreview) == null || this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart == null) {
                showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeatFragment.this.closeConfirmDialog();
                        SeatFragment.this.viewModel.reset();
                        ((MainActivity) SeatFragment.this.getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                    }
                });
            } else if (this.viewModel.getCurrentEvent(this.isPreview).isMultipleParentSeatingChart) {
                getNavController().popBackStack(R.id.autoSelectFragment, false);
            } else {
                getNavController().popBackStack(R.id.programFragment, false);
            }
        }
    }


    @Override
    public BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }


    /**
     * A request timeout shows the generic server error.
     */
    @Override
    protected void handleRequestTimeout() {
        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
    }


    @Override
    public void hideKeyboard(View view) {
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
    }


    /**
     * Fills the header once the base class has applied preloaded data.
     */
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        setUIData();
    }


    @Override
    protected void initTalkBack() {

    }


    /**
     * Draws the map by calling the page's drawSeatingMap with the SVG URL, seat status, cart
     * seats, section colors and the fifth value, each as a quoted text. If the page is not ready
     * it retries after one second. When drawing finishes, the draw and ready traces are stopped
     * and the picked seats are marked again.
     */
    @Override
    public void initSeatMap(final String seatSvgUrl, final String seatStatus, final String sectionColor, final String seatsInCart, final String orderInfo) {
        new StringBuilder().append("initSeatMap:  isSeatMap ready ").append(isSeatMapReady);
        // The script passes the status, then the cart seats, then the colors, an order that
        // differs from the parameter order.
        final String script = "javascript:drawSeatingMap('" + seatSvgUrl + "','" + seatStatus + "','" + seatsInCart + "','" + sectionColor + "','" + orderInfo+"')";
        if (isSeatMapReady) {
            Completable.complete()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            SeatFragment.this.showSeatMapLoadingDialog();
                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            dismissBusyMask();
                            SeatFragment.this.dismissSeatMapLoadingDialog();
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).putAttribute("PROGRAM_NAME",SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().name);
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).putAttribute("PROGRAM_EVENT_ID",SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id);
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).putAttribute("SEAT_INFO_SIZE", Integer.toString(SeatFragment.getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue().result.size()));
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).stop();

                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).putAttribute("PROGRAM_NAME",SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().name);
                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).putAttribute("PROGRAM_EVENT_ID",SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id);
                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).putAttribute("SEAT_INFO_SIZE", Integer.toString(SeatFragment.getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue().result.size()));
                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).stop();
                        }
                    })
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            new StringBuilder().append("run: script = ").append(script);
                            SeatFragment.this.binding.seatSelector.evaluateJavascript(script, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    new StringBuilder().append("onReceiveValue: ").append(s);
                                    // The result callback runs after the page has drawn; chips and
                                    // picked seats are restored only while program and event data
                                    // still exist.
                                    if (SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram() != null && SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview) != null) {
                                        if (!SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                                            setSectionList();
                                        }
                                        // Seats picked before the redraw are marked again, and the
                                        // remembered plan is dropped.
                                        if (!SeatFragment.getSeatingList(SeatFragment.this).isEmpty()) {
                                            SeatFragment.setLastPlan(SeatFragment.this, null);
                                            SeatFragment.this.setSeatSelected(SeatFragment.this.seatingList);
                                        }
                                    } else {
                                        showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                                                getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        closeConfirmDialog();
                                                        SeatFragment.getViewModel(SeatFragment.this).reset();
                                                        ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                                                    }
                                                });
                                    }

                                }
                            });
                        }
                    });
        } else {
            // Seat map page not ready yet: try again in one second
            Completable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            // The retry passes the current section id for multi-chart events, and
                            // null otherwise, in place of the original fifth value.
                            initSeatMap(seatSvgUrl, seatStatus, sectionColor, seatsInCart, SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ? SeatFragment.getViewModel(SeatFragment.this).getCurrentSection().id : null);
                        }
                    });
        }
    }


    /**
     * Gets the activity-scoped view models and stops with an error if no program or event is
     * loaded. It then creates the traces, reads the preview flag, builds the three sheets and
     * registers every observer. The observers are tied to this fragment's lifecycle, and many
     * clear their live data after acting so a value is handled only once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts TrueTime syncing when needed; until it has synced, the clock checks here fall
        // back to the device time.
        if (! TrueTime.isInitialized()) {
            OpenArtsUtil.getInstance().initTrueTime();
        }

        // Activity scope shares these instances with any other fragment of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        if (viewModel.getCurrentProgram() == null || viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeConfirmDialog();
                    getViewModel(SeatFragment.this).reset();
                    ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                }
            });
            return;
        }
        getSeatStateInfoTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_GET_SEAT_STATE_INFO");
        fetchSvgTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_FETCH_SVG");
        initSeatMapTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_DRAW");
        readyToSelectTrace = FirebasePerformance.getInstance().newTrace("SEAT_MAP_READY_TO_SELECT");

        SeatFragmentArgs args = SeatFragmentArgs.fromBundle(getArguments());

        // Read before the sheets are built, because they filter plans and events by it.
        isPreview = args.getIsPreview();
        // Bottom spacing of 20 dp, converted to pixels for this context.
        adapterDecoration = new OAPlusItemDecoration(0, 0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 20));

        initPlanConfigDialog();
        initEventConfigDialog();
        initGuideDialog();

        // Runs the load chain and the cart outcomes; see SeatDataStatusObserver.
        viewModel.getDataStatusLiveData().observe(this, new SeatDataStatusObserver(this));

        // Fires after the sale-start check. It collects this event's seats already in the cart,
        // picks the presale or sale-over overlay, draws the map and sets the buy buttons. Any
        // exception closes the loading dialog and shows the default error.
        viewModel.getIsSaleStartedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStarted) {
                if (isStarted == null) {
                    return;
                }

                try {
                    // The seat status JSON is URL-encoded so it can sit inside a quoted script
                    // argument.
                    String seatStateInfoJson = URLEncoder.encode(new Gson().toJson(getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue()), "UTF-8");

                    List<BaseSeatDto> selectedSeatDtos = Lists.newArrayList();
                    if (getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue() != null
                        && getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue().events != null) {

                        for (CartEventDto cartEventDto : getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue().events) {
                            if (cartEventDto.id.equals(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id)) {
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    // Cart items lacking a floor, row or number are skipped,
                                    // because the page needs all three.
                                    if (TextUtils.isEmpty(cartTicketDto.floorId)
                                        || TextUtils.isEmpty(cartTicketDto.rowId)
                                        || TextUtils.isEmpty(cartTicketDto.number)) {
                                        continue;
                                    }
                                    selectedSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                }
                            }
                        }

                        // Seats inside ticket packages count too; a null package list is treated
                        // as empty.
                        for (CartTicketPackageDto cartTicketPackageDto : getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue().ticketPackages == null ? Lists.<CartTicketPackageDto>newArrayList()
                                : getMainViewModel(SeatFragment.this).getCartInfoLiveData().getValue().ticketPackages) {
                            for (CartEventDto cartEventDto : cartTicketPackageDto.events) {
                                if (cartEventDto.id.equals(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id)) {
                                    for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                        if (TextUtils.isEmpty(cartTicketDto.floorId)
                                            || TextUtils.isEmpty(cartTicketDto.rowId)
                                            || TextUtils.isEmpty(cartTicketDto.number)) {
                                            continue;
                                        }
                                        selectedSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                                    }
                                }
                            }
                        }
                    }

                    String selectSeatListJson = new Gson().toJson(new SeatListDto(selectedSeatDtos));
                    SeatFragment.this.fetchSvgTrace.putAttribute("PROGRAM_NAME", getViewModel(SeatFragment.this).getCurrentProgram().name);
                    SeatFragment.this.fetchSvgTrace.putAttribute("PROGRAM_EVENT_ID", getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id);
                    SeatFragment.this.fetchSvgTrace.putAttribute("SEAT_INFO_SIZE", Integer.toString(getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue().result.size()));
                    // SVG fetching ends here and drawing begins.
                    SeatFragment.this.fetchSvgTrace.stop();
                    getInitSeatMapTrace(SeatFragment.this).start();

                    DateTime now = new DateTime(TrueTime.now());
                    // isOnSaleStarted is judged against the first plan's online start and
                    // isSaleEnded against the last plan's online end; together they bound the
                    // online sale window.
                    boolean isOnSaleStarted = OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).firstPricePlanOnlineStartTime);
                    boolean isSaleEnded = OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).lastPricePlanOnlineEndTime);
                    boolean isBetweenFirstToLastOnlineSale = isOnSaleStarted && !isSaleEnded ? true : false;
                    // Decide whether the presale or sale-over banner covers the seat map
                    if (SeatFragment.this.isPreview) {
                        SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.GONE);
                    }
                    else if (!isOnSaleStarted && !OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTime)) {
                        SeatFragment.this.binding.presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        SeatFragment.this.binding.presaleSoldOutMessage.setText(String.format(
                            getResources().getString(R.string.seat_presale_message),
                            OpenArtsUtil.getInstance().getDateExpression(
                                getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                                getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                                true, true, true)
                        ));
                    }
                    else if (!isOnSaleStarted && OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTime)
                        && !OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleEndDateTime)) {
                        // Before the online window but inside the on-sale period: the same presale
                        // overlay.
                        SeatFragment.this.binding.presaleSoldOutTitle.setVisibility(View.VISIBLE);
                        SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        SeatFragment.this.binding.presaleSoldOutMessage.setText(String.format(
                            getResources().getString(R.string.seat_presale_message),
                            OpenArtsUtil.getInstance().getDateExpression(
                                getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                                getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                                true, true, true)
                        ));
                    }
                    else if (!isOnSaleStarted && OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleEndDateTime)) {
                        // Before the online window with the on-sale period already over: sale-over
                        // overlay without a title.
                        SeatFragment.this.binding.presaleSoldOutTitle.setVisibility(View.GONE);
                        SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        SeatFragment.this.binding.presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    }
                    else if (isBetweenFirstToLastOnlineSale && !OpenArtsUtil.getInstance().isStart(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTime)) {
                        // Inside the online window but before the on-sale start: covered only when
                        // the event hides its seats before sale.
                        if (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).hideSeatsBeforeOnSale) {
                            SeatFragment.this.binding.presaleSoldOutTitle.setVisibility(View.VISIBLE);
                            SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.VISIBLE);
                            SeatFragment.this.binding.presaleSoldOutMessage.setText(String.format(
                                getResources().getString(R.string.seat_presale_message),
                                OpenArtsUtil.getInstance().getDateExpression(
                                    getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                                    getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                                    true, true, true)
                            ));
                        }
                        else {
                            SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.GONE);
                        }
                    }
                    else if (isBetweenFirstToLastOnlineSale && OpenArtsUtil.getInstance().isExpired(now.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleEndDateTime)) {
                        // Inside the online window with the on-sale period over: sale-over
                        // overlay.
                        SeatFragment.this.binding.presaleSoldOutTitle.setVisibility(View.GONE);
                        SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        SeatFragment.this.binding.presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    }
                    else if (isSaleEnded) {
                        // Online window over: sale-over overlay.
                        SeatFragment.this.binding.presaleSoldOutTitle.setVisibility(View.GONE);
                        SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.VISIBLE);
                        SeatFragment.this.binding.presaleSoldOutMessage.setText(getResources().getString(R.string.sale_state_sale_over));
                    }
                    else {
                        // No overlay in any other case.
                        SeatFragment.this.binding.presaleSoldOutLayout.setVisibility(View.GONE);
                    }

                    // Multi-chart events get colors for every section in every group; other events
                    // only for the default valid sections.
                    if (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                        List<SectionDto> allSections = Lists.newArrayList();
                        for (String classificationId : getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).groupSections.keySet()) {
                            for (SectionDto sectionDto : getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).groupSections.get(classificationId)) {
                                allSections.add(sectionDto);
                            }
                        }
                        initSeatMap(getViewModel(SeatFragment.this).getSvgUrlLiveData().getValue(), seatStateInfoJson, getViewModel(SeatFragment.this).getSectionColorJson(allSections), selectSeatListJson, getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ? getViewModel(SeatFragment.this).getCurrentSection().id : null);
                    }
                    else {
                        initSeatMap(getViewModel(SeatFragment.this).getSvgUrlLiveData().getValue(), seatStateInfoJson, getViewModel(SeatFragment.this).getSectionColorJson(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).getDefaultValidSections(SeatFragment.this.isPreview)), selectSeatListJson, getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart ? getViewModel(SeatFragment.this).getCurrentSection().id : null);
                    }

                    if (SeatFragment.this.isPreview) {
                        SeatFragment.this.binding.addToCart.setVisibility(View.GONE);
                        SeatFragment.this.binding.directPurchase.setVisibility(View.GONE);
                    }
                    else {
                        // Outside preview, both buy buttons hide while the event is in presale.
                        SeatFragment.this.binding.addToCart.setVisibility(
                            (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                                View.GONE : View.VISIBLE);
                        SeatFragment.this.binding.directPurchase.setVisibility(
                            (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                                View.GONE : View.VISIBLE);
                    }
                    SeatFragment.this.binding.preSaleInfo.setVisibility(
                        (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) ?
                            View.VISIBLE : View.GONE);
                    SeatFragment.this.binding.preSaleInfo.setText(String.format(mContext.getResources().getString(R.string.program_sale_state_presale),
                        OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                            getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                            getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).onSaleStartDateTimeToShow.getTime(),
                            true, null)
                        ));

                    // Clears the flag so this observer does not run again for the same value.
                    getViewModel(SeatFragment.this).resetSaleStarted();
                }
                catch (Exception e) {
                    SeatFragment.this.dismissSeatMapLoadingDialog();
                    showDefaultErrorMessage();
                }
            }
        });

        // Program view-model errors: close the busy mask, react by code, then clear the error so
        // it is shown only once.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        // Unauthorized is ignored here.
                        case ServerErrorCode.Unauthorized:
                            break;
                        // An incomplete profile shows the server's message and opens the profile
                        // sign-up screen with empty arguments.
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            Toast.makeText(mContext, error.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.seatFragment)) {
                                MemberAttributeSignUpFragmentArgs memberAttributeSignUpFragmentArgs = new MemberAttributeSignUpFragmentArgs.Builder("", "", "")
                                    .build();
                                getNavController().navigate(R.id.action_seatFragment_to_memberAttributeSignUpFragment, memberAttributeSignUpFragmentArgs.toBundle());
                            }
                            break;
                        // Checkout refused for an invalid member: a plain notice replaces any open
                        // dialog.
                        case ServerErrorCode.CheckoutInvalidMember:
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                .content(getResources().getString(R.string.purchase_add_seat_fail_not_valid_member))
                                .positiveText(R.string.common_confirm)
                                .build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        // Member lookup result. A second observer on the same live data is registered further down
        // in this method.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto member) {
                if (member == null) {
                    return;
                }

                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                // An empty member id leads to binding: the row's agent id is taken from the
                // result, and binding request data is fetched by agent id when the plan has no
                // membership check id, or by that id otherwise.
                if (TextUtils.isEmpty(member.id)) {
                    PricingPlanDto pricingPlanDto = ((SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter()).getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto;
                    pricingPlanDto.agentId = member.agentId;
                    if (TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        SeatFragment.this.bindingViewModel.getMemberBindingRequestDataByAgent(member.agentId);
                    }
                    else {
                        SeatFragment.this.bindingViewModel.getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                }
                else {
                    // A disabled member shows the not-valid message with its code. After 1200 ms
                    // the sheet is rebuilt with this row unverified and nothing selected.
                    if (member.isDisabled) {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                        Completable.complete()
                            .delay(1200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    SeatFragment.this.binding.plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                    SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                                    seatPlanAdapter.setNewData(getViewModel(SeatFragment.this).plansToMultiplePlanItems(getViewModel(SeatFragment.this).getCurrentSection().id, getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(SeatFragment.this.isPreview), null, getViewModel(SeatFragment.this).getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate()));
                                    seatPlanAdapter.getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto.verified = false;
                                    seatPlanAdapter.notifyDataSetChanged();
                                    ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.seat)).setText(SeatFragment.this.binding.seat.getText().toString());
                                    GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(getViewModel(SeatFragment.this).getCurrentSection().color))).circleCrop().into(((ImageView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.sectionColor)));
                                    getPlanConfigDialog(SeatFragment.this).show();
                                    SeatFragment.this.setPlanSelected(-1, false);
                                }
                            });
                    }
                    else {
                        // The member is valid when now is past its start and not past its end; the
                        // row then becomes verified and its verify inputs close.
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(), member.startDateTime) && ! OpenArtsUtil.getInstance().isExpired(now.toDate(), member.endDateTime)) {
                            SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                            PricingPlanDto pricingPlanDto = seatPlanAdapter.getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto;

                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            seatPlanAdapter.notifyDataSetChanged();
                        }
                        else {
                            // Outside the member's dates: the same message with another code, and
                            // the same rebuild after 1100 ms.
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                            Completable.complete()
                                .delay(1100, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        SeatFragment.this.binding.plan.setText(getResources().getString(R.string.purchase_select_seat_plan_hint));
                                        SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                                        seatPlanAdapter.setNewData(getViewModel(SeatFragment.this).plansToMultiplePlanItems(getViewModel(SeatFragment.this).getCurrentSection().id, getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(SeatFragment.this.isPreview), null, getViewModel(SeatFragment.this).getCurrentSection().isShowRemain(), TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate()));
                                        seatPlanAdapter.getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto.verified = false;
                                        seatPlanAdapter.notifyDataSetChanged();
                                        ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.seat)).setText(SeatFragment.this.binding.seat.getText().toString());
                                        GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(getViewModel(SeatFragment.this).getCurrentSection().color))).circleCrop().into(((ImageView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.sectionColor)));
                                        getPlanConfigDialog(SeatFragment.this).show();
                                        SeatFragment.this.setPlanSelected(-1, false);
                                    }
                                });
                        }
                    }
                }
                // Clears the member so it is not handled again.
                getViewModel(SeatFragment.this).resetMember();
            }
        });

        // Busy mask, maintenance and server-error handling for the main view model.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        // While the seat-map loading dialog shows, the busy mask is not added on
                        // top of it.
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMainViewModel(SeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        // Main view-model errors; unlike the program model, an incomplete profile is ignored here.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getMainViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        // Cart badge. Tickets are counted as quantity per event item, totalQuantity per package
        // and quantity per merchandise item, so 2 + 3 + 1 shows 6; a total of zero hides the
        // badge.
        mainViewModel.getCartInfoLiveData().observe(this, new Observer<CartDto>() {
            @Override
            public void onChanged(CartDto cartDto) {
                if (SeatFragment.this.isPreview) {
                    SeatFragment.this.binding.cart.setVisibility(View.INVISIBLE);
                }
                else {
                    SeatFragment.this.binding.cart.setVisibility(View.VISIBLE);
                    // Starts the cart countdown on the cart view, passing true.
                    startCountdown(cartDto, true, SeatFragment.this.binding.cart);

                    if (cartDto != null) {
                        int total = 0;
                        if (cartDto.events != null && ! cartDto.events.isEmpty()) {
                            for (CartEventDto cartEventDto : cartDto.events) {
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    total += cartTicketDto.quantity;
                                }
                            }
                        }
                        if (cartDto.ticketPackages != null && ! cartDto.ticketPackages.isEmpty()) {
                            for (CartTicketPackageDto cartTicketPackageDto : cartDto.ticketPackages) {
                                total += cartTicketPackageDto.totalQuantity;
                            }
                        }
                        if (cartDto.merchandiseEvents != null && ! cartDto.merchandiseEvents.isEmpty()) {
                            for (CartEventDto cartEventDto : cartDto.merchandiseEvents) {
                                for (CartTicketDto cartTicketDto : cartEventDto.cartItems) {
                                    total += cartTicketDto.quantity;
                                }
                            }
                        }
                        SeatFragment.this.binding.itemCount.setText(total > 0 ? Integer.toString(total) : "");
                        SeatFragment.this.binding.itemCount.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                    }
                    else {
                        SeatFragment.this.binding.itemCount.setText("");
                        SeatFragment.this.binding.itemCount.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Binding view-model status; also handles a successful member binding.
        bindingViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        SeatFragment.this.bindingViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    // Binding succeeded: the row is marked verified and a success message shows.
                    // After 1 s the row is clicked in code so the plan gets selected, and the
                    // message hides.
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        RecyclerView planList = getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) planList.getAdapter();
                        PricingPlanDto pricingPlanDto = seatPlanAdapter.getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto;

                        pricingPlanDto.verified = true;
                        pricingPlanDto.showVerifyUI = false;
                        seatPlanAdapter.notifyDataSetChanged();

                        ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successMessage)).setText(getResources().getString(R.string.binding_verify_success_message));
                        getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete()
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    planList.getChildAt(SeatFragment.this.bindingPlanIndex).callOnClick();
                                    getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                        SeatFragment.this.bindingViewModel.resetDataStatus();
                        break;
                }
            }
        });

        // After a binding result, the member is looked up again through the route the plan uses,
        // so the member observers can verify the row.
        bindingViewModel.getBindingResultLiveData().observe(this, new Observer<BindingResultDto>() {
            @Override
            public void onChanged(BindingResultDto bindingResultDto) {
                if (bindingResultDto == null) {
                    return;
                }

                RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
                PricingPlanDto pricingPlanDto = planAdapter.getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto;

                if (TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                    getViewModel(SeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                }
                else {
                    getViewModel(SeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                }
            }
        });

        // Binding errors: not found and agent disabled show the not-valid message with their own
        // codes; a wrong membership level gets its own notice.
        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007));
                            break;
                        case ServerErrorCode.MemberbindingAgentIsDisabled:
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1701));
                            break;
                        case ServerErrorCode.WrongMembershipLevel:
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                .content(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                .positiveText(R.string.common_confirm)
                                .build();
                            dialog.show();
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    SeatFragment.this.bindingViewModel.clearErrorMessage();
                }
            }
        });

        // Binding request data fills the row's description, hints and policy URL and opens its
        // verify inputs.
        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto bindingRequestData) {
                if (bindingRequestData == null) {
                    return;
                }

                SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                PricingPlanDto pricingPlanDto = seatPlanAdapter.getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto;

                pricingPlanDto.description = bindingRequestData.description;
                pricingPlanDto.verifyHint1 = bindingRequestData.firstDescription;
                pricingPlanDto.verifyHint2 = bindingRequestData.secondDescription;
                pricingPlanDto.showVerifyUI = true;
                pricingPlanDto.policyUrl = bindingRequestData.privacyPolicyUrl;
                seatPlanAdapter.notifyDataSetChanged();

                SeatFragment.this.bindingViewModel.resetMemberBindingRequestData();
            }
        });

        // Disability info result. Status 2 is refused outright. Status 1 is checked against the
        // event date and then chains to further checks. Any other status opens the row's verify
        // inputs.
        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto disabilityInfo) {
                if (disabilityInfo == null) {
                    return;
                }

                if (disabilityInfo.status.intValue() == 2) {
                    showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_deprecate_message));
                }
                else {
                    RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = planAdapter.getData().get(SeatFragment.this.disabilityAuthInfoPlanIndex).pricingPlanDto;

                    pricingPlanDto.userDisabilityInfoDto = disabilityInfo;

                    // Status 1 with an expiry before the event start is refused. Otherwise the row
                    // chains to a coupon, membership or agent check in that order, or, needing
                    // none, becomes verified and selected.
                    if (disabilityInfo.status.intValue() == 1) {
                        DateTime expireDate = OpenArtsUtil.getInstance().getDateTimeFromROCDate(disabilityInfo.validDate);
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(expireDate.toDate(), getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).startDateTime)) {
                            showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message));
                        }
                        else {
                            if (! TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                                // The row is retyped (2 here, 1 for the member checks below) and
                                // handed to that check with its index stored.
                                planAdapter.getData().get(SeatFragment.this.disabilityAuthInfoPlanIndex).itemType = 2;
                                setVerifyCouponPlanIndex(SeatFragment.this, SeatFragment.this.disabilityAuthInfoPlanIndex);
                                getViewModel(SeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                            }
                            else if (pricingPlanDto.membershipCheckId != null) {
                                planAdapter.getData().get(SeatFragment.this.disabilityAuthInfoPlanIndex).itemType = 1;
                                setBindingPlanIndex(SeatFragment.this, SeatFragment.this.disabilityAuthInfoPlanIndex);
                                getViewModel(SeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                            }
                            else if (pricingPlanDto.agentCheckId != null) {
                                planAdapter.getData().get(SeatFragment.this.disabilityAuthInfoPlanIndex).itemType = 1;
                                setBindingPlanIndex(SeatFragment.this, SeatFragment.this.disabilityAuthInfoPlanIndex);
                                getViewModel(SeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                            }
                            else {
                                pricingPlanDto.verified = true;
                                pricingPlanDto.showVerifyUI = false;
                                pricingPlanDto.selected = true;
                                planAdapter.notifyDataSetChanged();
                                planList.setAdapter(planAdapter);

                                // Waits for the next layout pass after setAdapter has rebound the
                                // rows, clicks the row's plus button, then removes itself so it
                                // fires only once.
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        planList.getChildAt(SeatFragment.this.disabilityAuthInfoPlanIndex).findViewById(R.id.plusButton).callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                                // The plan is then applied to the picked-seat list or to the
                                // focused seat, depending on which is open.
                                if (SeatFragment.this.binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                    SeatFragment.this.setPlanSelected(SeatFragment.this.disabilityAuthInfoPlanIndex, true);
                                }
                                else {
                                    SeatFragment.this.setPlanSelected(SeatFragment.this.disabilityAuthInfoPlanIndex, false);
                                }
                            }
                        }
                    }
                    else {
                        pricingPlanDto.showVerifyUI = true;
                        planAdapter.notifyDataSetChanged();
                    }
                }
                // Cleared so the same info is not handled again.
                getAuthViewModel(SeatFragment.this).resetUserDisabilityInfo();
            }
        });

        // Auth view-model status; also handles a successful disability verification.
        authViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getAuthViewModel(SeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successMessage)).setText(getResources().getString(R.string.disability_auth_success_message));
                        getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete()
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });

                        RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                        SeatPlanAdapter planAdapter = (SeatPlanAdapter) planList.getAdapter();
                        // Reads the row from disabilityAuthPlanIndex, the one passed to
                        // verifyDisabilityAuth.
                        PricingPlanDto pricingPlanDto = planAdapter.getData().get(SeatFragment.this.disabilityAuthPlanIndex).pricingPlanDto;

                        // Same chaining order as the disability-info observer: coupon, then
                        // membership, then agent, else verified.
                        if (! TextUtils.isEmpty(pricingPlanDto.couponCheckId)) {
                            planAdapter.getData().get(SeatFragment.this.disabilityAuthPlanIndex).itemType = 2;
                            setVerifyCouponPlanIndex(SeatFragment.this, SeatFragment.this.disabilityAuthPlanIndex);
                            getViewModel(SeatFragment.this).getCouponCheck(pricingPlanDto.couponCheckId);
                        }
                        else if (! TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                            planAdapter.getData().get(SeatFragment.this.disabilityAuthPlanIndex).itemType = 1;
                            setBindingPlanIndex(SeatFragment.this, SeatFragment.this.disabilityAuthPlanIndex);
                            getViewModel(SeatFragment.this).getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                        }
                        else if (! TextUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            planAdapter.getData().get(SeatFragment.this.disabilityAuthPlanIndex).itemType = 1;
                            setBindingPlanIndex(SeatFragment.this, SeatFragment.this.disabilityAuthPlanIndex);
                            getViewModel(SeatFragment.this).getMemberByAgentId(pricingPlanDto.agentCheckId);
                        }
                        else {
                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            planAdapter.notifyDataSetChanged();

                            planList.getChildAt(SeatFragment.this.disabilityAuthPlanIndex).findViewById(R.id.plusButton).callOnClick();
                            if (SeatFragment.this.binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                SeatFragment.this.setPlanSelected(SeatFragment.this.disabilityAuthInfoPlanIndex, true);
                            }
                            else {
                                SeatFragment.this.setPlanSelected(SeatFragment.this.disabilityAuthInfoPlanIndex, false);
                            }
                        }
                        getAuthViewModel(SeatFragment.this).resetDataStatus();
                        break;
                }
            }
        });

        // Auth errors, including the disability-specific ones.
        authViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            Toast.makeText(mContext, error.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            if (safeToNavigation(R.id.seatFragment)) {
                                MemberAttributeSignUpFragmentArgs memberAttributeSignUpFragmentArgs = new MemberAttributeSignUpFragmentArgs.Builder("", "", "")
                                    .build();
                                getNavController().navigate(R.id.action_seatFragment_to_memberAttributeSignUpFragment, memberAttributeSignUpFragmentArgs.toBundle());
                            }
                            break;
                        case ServerErrorCode.DisabilityVerificationNotFoundError:
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title), error.getErrorMessageDto().message);
                            break;
                        // A duplicate disability binding shows a dialog with a copy icon; the icon
                        // copies the support mail address to the clipboard as plain text labelled
                        // mail.
                        case ServerErrorCode.DisabilityVerificationDuplicateError:
                            showConfirmDialog(
                                getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                getResources().getDrawable(R.mipmap.copy, null),
                                73,
                                (v) -> {
                                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("mail", "service@ticketing.example");
                                    clipboard.setPrimaryClip(clip);

                                    Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                }
                            );
                            break;
                        default:
                            // Other codes show the server's message when it has one, else the
                            // default error.
                            if (TextUtils.isEmpty(error.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            }
                            else {
                                showConfirmDialog(getResources().getString(R.string.common_error_dialog_title), error.getErrorMessageDto().message);
                            }
                            break;
                    }
                    getAuthViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        // Second member observer. For a valid member it also closes the sheet and applies the
        // plan, either to the picked-seat list or to the focused seat.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto member) {
                if (member == null) {
                    return;
                }

                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                if (TextUtils.isEmpty(member.id)) {
                    PricingPlanDto pricingPlanDto = ((SeatPlanAdapter) ((RecyclerView) getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList)).getAdapter()).getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto;
                    pricingPlanDto.agentId = member.agentId;
                    if (TextUtils.isEmpty(pricingPlanDto.membershipCheckId)) {
                        SeatFragment.this.bindingViewModel.getMemberBindingRequestDataByAgent(member.agentId);
                    }
                    else {
                        SeatFragment.this.bindingViewModel.getMemberBindingRequestDataByMember(pricingPlanDto.membershipCheckId);
                    }
                }
                else {
                    if (member.isDisabled) {
                        showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533));
                    }
                    else {
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(), member.startDateTime) && ! OpenArtsUtil.getInstance().isExpired(now.toDate(), member.endDateTime)) {
                            SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList)).getAdapter();
                            PricingPlanDto pricingPlanDto = seatPlanAdapter.getData().get(SeatFragment.this.bindingPlanIndex).pricingPlanDto;

                            pricingPlanDto.verified = true;
                            pricingPlanDto.showVerifyUI = false;
                            seatPlanAdapter.notifyDataSetChanged();

                            if (dialogSafeToClose(getPlanConfigDialog(SeatFragment.this))) {
                                getPlanConfigDialog(SeatFragment.this).dismiss();
                            }
                            if (SeatFragment.this.binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                SeatFragment.this.setPlanSelected(SeatFragment.this.bindingPlanIndex, true);
                            }
                            else {
                                SeatFragment.this.setPlanSelected(SeatFragment.this.bindingPlanIndex, false);
                                // Opened from the plan selector: the first valid plan's coupon
                                // record for this seat is removed, as in the sheet's tap handler.
                                if (SeatFragment.this.reopenPlanConfigDialog) {
                                    for (PricingPlanDto planDto : getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(SeatFragment.this.isPreview)) {
                                        String seatId = getViewModel(SeatFragment.this).getCurrentSeatDto().floorId + getViewModel(SeatFragment.this).getCurrentSeatDto().rowId + getViewModel(SeatFragment.this).getCurrentSeatDto().number;
                                        getViewModel(SeatFragment.this).removeVerifySeatCoupon(getViewModel(SeatFragment.this).getCurrentSection().id, seatId, planDto.id);
                                        break;
                                    }
                                }
                            }
                        }
                        else {
                            showConfirmDialog(null, String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534));
                        }
                    }
                }
                getViewModel(SeatFragment.this).resetMember();
            }
        });

        // Coupon check result: opens the verify inputs on the coupon row with the two code
        // descriptions as hints.
        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto coupon) {
                if (coupon == null) {
                    return;
                }

                RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                ((SeatPlanAdapter) planList.getAdapter()).getData().get(getVerifyCouponPlanIndex(SeatFragment.this)).pricingPlanDto.showVerifyUI = true;
                ((SeatPlanAdapter) planList.getAdapter()).getData().get(getVerifyCouponPlanIndex(SeatFragment.this)).pricingPlanDto.verifyHint1 = coupon.firstCodeDescription;
                ((SeatPlanAdapter) planList.getAdapter()).getData().get(getVerifyCouponPlanIndex(SeatFragment.this)).pricingPlanDto.verifyHint2 = coupon.secondCodeDescription;
                planList.getAdapter().notifyDataSetChanged();

                getViewModel(SeatFragment.this).resetCouponCheck();
            }
        });

        // Coupon verification. A pass marks the row verified and selected and shows a success
        // message; after 1 s the row is clicked in code and the message hides. A failure shows a
        // notice.
        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto result) {
                if (result == null) {
                    return;
                }

                if (result.passed) {
                    RecyclerView planList = getPlanConfigDialog(SeatFragment.this).findViewById(R.id.planList);
                    SeatPlanAdapter seatPlanAdapter = (SeatPlanAdapter) planList.getAdapter();
                    PricingPlanDto pricingPlanDto = seatPlanAdapter.getData().get(getVerifyCouponPlanIndex(SeatFragment.this)).pricingPlanDto;

                    pricingPlanDto.verified = true;
                    pricingPlanDto.showVerifyUI = false;
                    pricingPlanDto.selected = true;
                    seatPlanAdapter.notifyDataSetChanged();
                    // Setting the adapter again rebinds every row with the new flags.
                    planList.setAdapter(seatPlanAdapter);

                    ((TextView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successMessage)).setText(getResources().getString(R.string.coupon_verify_success_message));
                    getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    Completable.complete()
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                planList.getChildAt(getVerifyCouponPlanIndex(SeatFragment.this)).callOnClick();
                                getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.successDialog).setVisibility(View.GONE);
                            }
                        });
                }
                else {
                    if (dialog != null && dialogSafeToClose(dialog)) {
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                        .content(getResources().getString(R.string.puchase_cooupon_verify_fail))
                        .positiveText(R.string.common_confirm)
                        .build();
                    dialog.show();
                }
                getViewModel(SeatFragment.this).resetCouponVerifyResult();
            }
        });

        // Policy HTML for the policy dialog; see SeatPolicyObserver.
        viewModel.getPolicyUrlLiveData().observe(this, new SeatPolicyObserver(this));

        viewModel.getSeatPreviewLiveData().observe(this, new SeatPreviewObserver(this));

        // Member view-model status, with the same busy-mask rule as the others.
        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();
                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        if (getSeatMapLoadingDialog(SeatFragment.this) != null && getSeatMapLoadingDialog(SeatFragment.this).isShowing()) {
                            break;
                        }
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        getMemberViewModel(SeatFragment.this).resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    switch (error.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (! isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    getMemberViewModel(SeatFragment.this).clearErrorMessage();
                }
            }
        });

        // Privacy policy: shows the overlay in place of the sheet.
        memberViewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto policyDto) {
                if (policyDto == null) {
                    return;
                }

                setShowPolicy(SeatFragment.this, true);
                SeatFragment.this.binding.privacyPolicy.title.setText(getResources().getString(R.string.auth_agree_privacy));
                // Loaded with an empty base URL. showPolicy is set first, so dismissing the sheet
                // below keeps it instead of rebuilding it.
                SeatFragment.this.binding.privacyPolicy.content.loadDataWithBaseURL("", policyDto.content, "text/html", "UTF-8", "");

                if (dialogSafeToClose(getPlanConfigDialog(SeatFragment.this))) {
                    getPlanConfigDialog(SeatFragment.this).dismiss();
                }
                SeatFragment.this.binding.privacyPolicy.getRoot().setVisibility(View.VISIBLE);
            }
        });

        // Captcha question: the image is set on the main thread.
        viewModel.getQuestionLiveData().observe(this, new Observer<RecaptchaQuestionDto>() {
            @Override
            public void onChanged(RecaptchaQuestionDto questionDto) {
                if (questionDto == null) {
                    return;
                }

                Completable.complete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Passes the text after the first comma of img, so an img of a,b
                            // passes b.
                            updatePurchaseRecaptchaImage(questionDto.img.split(",")[1]);
                        }
                    });
            }
        });

        viewModel.getQuestionAudioLiveData().observe(this, new Observer<File>() {
            @Override
            public void onChanged(File audioFile) {
                // Plays a fetched audio file once and clears the cache entry.
                if (audioFile != null && audioFile.exists()) {
                    getViewModel(SeatFragment.this).resetQuestionAudio();
                    OpenArtsUtil.getInstance().playAudioFromFile(audioFile);
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.seat_frag, container, false);
        return binding.getRoot();
    }


    /**
     * Clears the shared view-model state when the fragment itself goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        reset();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the poll and drops picked seats with the view. The copy parked by addToCart and
        // directAddToCart is a separate list and survives this.
        stopAutoRefreshTimer();
        seatingList.clear();
    }


    /**
     * Runs on every return to this screen. It pops back if the event is gone, starts presale
     * polling, reopens the plan sheet and resumes member or disability checks after sign-in,
     * attaches the picked-seat list again, refetches seat state, and replays parked seats once
     * signed in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.getCurrentEvent(isPreview) == null) {
            // inclusive true also removes the program screen from the back stack.
            getNavController().popBackStack(ResourceIds.id.programFragment, true);
            return;
        }
        if (viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE) {
            startAutoRefreshTimer(viewModel.getCurrentEvent(isPreview).onSaleStartDateTime);
        }
        mainViewModel.getCartBriefInfo();

        // Either flag opens the sheet; the one-shot view-model flag is cleared here.
        if(viewModel.openTicketConfigDialog || memberAfterSignIn){
            planConfigDialog.show();
            viewModel.openTicketConfigDialog = false;
        }

        if (memberAfterSignIn) {
            if (!TextUtils.isEmpty(membershipIdAfterSignIn)) {
                viewModel.getMemberByMembershipId(membershipIdAfterSignIn);
            } else if (!TextUtils.isEmpty(agentIdAfterSignIn)) {
                viewModel.getMemberByAgentId(agentIdAfterSignIn);
            }

            final DateTime currentTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
            List<MultiplePlanItem> multiplePlanItemList = Lists.newArrayList();
            for (MultiplePlanItem multiplePlanItem : viewModel.plansToMultiplePlanItems(
                    viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null,
                    viewModel.getCurrentSection().isShowRemain(),
                    TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                if (OpenArtsUtil.getInstance().isStart(currentTime.toDate(), multiplePlanItem.pricingPlanDto.onlineStartTime) || isPreview) {
                    multiplePlanItemList.add(multiplePlanItem);
                }
            }
            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
            planAdapter.setNewData(multiplePlanItemList);
            // The plan at bindingPlanIndex starts unverified, so the repeated lookup decides it
            // again.
            planAdapter.getData().get(bindingPlanIndex).pricingPlanDto.verified = false;
            planAdapter.notifyDataSetChanged();

            ((TextView) planConfigDialogView.findViewById(ResourceIds.id.seat)).setText(binding.seat.getText().toString());
            GlideApp.with(mContext)
                    .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                    .circleCrop()
                    .into(((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor)));

            planConfigDialog.show();
            memberAfterSignIn = false;
        }


        if(viewModel.openTicketConfigDialog || disabilityAuthAfterSignIn){
            planConfigDialog.show();
            viewModel.openTicketConfigDialog = false;
        }
        // Repeats the disability-info fetch that was interrupted by sign-in, with the sheet
        // rebuilt around disabilityAuthInfoPlanIndex.
        if(disabilityAuthAfterSignIn){
            authViewModel.getUserDisabilityInfo();
            final DateTime currentTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
            List<MultiplePlanItem> multiplePlanItemList = Lists.newArrayList();
            for (MultiplePlanItem multiplePlanItem : viewModel.plansToMultiplePlanItems(
                    viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), null,
                    viewModel.getCurrentSection().isShowRemain(),
                    TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                if (OpenArtsUtil.getInstance().isStart(currentTime.toDate(), multiplePlanItem.pricingPlanDto.onlineStartTime) || isPreview) {
                    multiplePlanItemList.add(multiplePlanItem);
                }
            }
            SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(ResourceIds.id.planList)).getAdapter();
            planAdapter.setNewData(multiplePlanItemList);
            planAdapter.getData().get(disabilityAuthInfoPlanIndex).pricingPlanDto.verified = false;
            planAdapter.notifyDataSetChanged();

            ((TextView) planConfigDialogView.findViewById(ResourceIds.id.seat)).setText(binding.seat.getText().toString());
            GlideApp.with(mContext)
                    .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                    .circleCrop()
                    .into(((ImageView) planConfigDialogView.findViewById(ResourceIds.id.sectionColor)));

            planConfigDialog.show();
            disabilityAuthAfterSignIn = false;
        }

        if (viewModel.getCurrentEvent(isPreview) == null) {
            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
            return;
        } else {
            // The adapter outlives the view, so it is attached to the newly created list.
            if (confirmSelectSeatAdapter != null) {
                binding.confirmList.setAdapter(confirmSelectSeatAdapter);
                binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
            }
            mainViewModel.getCartInfo();
            // true asks for a refresh, which the data-status observer answers by pushing states
            // into the drawn map.
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, String.valueOf(viewModel.getCurrentSection().parentSeatingChartId), true);
            } else {
                viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
            }
            // Recomputes the totals, which are empty when the view has just been recreated.
            updateSummarize();
            binding.selectInfoLayout.setVisibility(seatingList.isEmpty()? View.INVISIBLE: View.VISIBLE);
            binding.unSelectableNotice.setVisibility(seatingList.isEmpty()? View.VISIBLE: View.GONE);
        }

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String username) {
                // Parked seats are sent only once a cached sign-in succeeds, by the path recorded
                // in directAddToCartAfterSignIn, then cleared so they are sent once.
                if (!getSeatsToAddAfterSignIn(SeatFragment.this).isEmpty()) {
                    List<SeatToAddDto> seatToAddDtoList = Lists.newArrayList();
                    for (SeatingItemDto seatingItemDto : (List<SeatingItemDto>) getSeatsToAddAfterSignIn(SeatFragment.this)) {
                        seatToAddDtoList.add(new SeatToAddDto(
                                seatingItemDto.sectionId,
                                seatingItemDto.pricingPlanId,
                                seatingItemDto.floorId,
                                seatingItemDto.rowId,
                                seatingItemDto.number,
                                seatingItemDto.ticketPrice
                        ));
                    }

                    List<SeatToAddDto> seatings = Lists.newArrayList();
                    for (SeatingItemDto seatingItemDto : (List<SeatingItemDto>) getSeatingList(SeatFragment.this)) {
                        seatings.add(new SeatToAddDto(
                                seatingItemDto.sectionId,
                                seatingItemDto.pricingPlanId,
                                seatingItemDto.floorId,
                                seatingItemDto.rowId,
                                seatingItemDto.number,
                                seatingItemDto.ticketPrice
                        ));
                    }

                    SeatingListDto seatingListDto = new SeatingListDto(
                            null,
                            null,
                            null,
                            getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id,
                            seatToAddDtoList
                    );
                    if (SeatFragment.this.directAddToCartAfterSignIn) {
                        forwardDirectAddToCart(SeatFragment.this, seatingListDto);
                    } else {
                        forwardAddToCart(SeatFragment.this, seatingListDto);
                    }
                    getSeatsToAddAfterSignIn(SeatFragment.this).clear();
                }
            }

            @Override
            public void signInFail(Exception e) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation challengeContinuation) {

            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }

        }).signInByCache(mContext);
    }


    /**
     * Shows the loading dialog and sets up the WebView, picked-seat list and failure dialog. With
     * valid data it also wires the section reference image, the traces, the first seat-state fetch
     * and every button.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showSeatMapLoadingDialog();
        initSeatSelector();
        initConfirmList();
        initAddSeatFailDialog();

        if (viewModel.getCurrentProgram() == null ||
                viewModel.getCurrentEvent(isPreview) == null ||
                viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart == null) {
            showConfirmDialog(
                    getResources().getString(ResourceIds.string.common_error_tilte),
                    getResources().getString(ResourceIds.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            getViewModel(SeatFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
        } else {
            // Multi-chart events with a reference image show a thumbnail that opens a full view.
            if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentEvent(isPreview) != null && !TextUtils.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
                GlideApp.with(mContext)
                        .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                        .into(binding.viewMapImage);
                binding.viewMapLayout.setVisibility(View.VISIBLE);
                binding.viewMapLayout.setOnClickListener(v -> showSeatMapPreview(v));
                binding.closePreviewSeatMap.setOnClickListener(v -> hideSeatMapPreview(v));
                // The full view consumes touches so the map beneath cannot be tapped.
                binding.previewSeatMapLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            } else {
                binding.viewMapLayout.setVisibility(View.GONE);
            }
            // Multi-chart events get a reset-section button in place of the section chips.
            binding.sectionScrollView.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.GONE: View.VISIBLE);
            binding.resetSectionLayout.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.VISIBLE: View.GONE);
            // The ready trace spans the whole load; the seat-state trace ends at the first success
            // status.
            readyToSelectTrace.start();
            getSeatStateInfoTrace.start();
            if (viewModel.getCurrentEvent(isPreview) == null) {
                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                return;
            } else {
                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, String.valueOf(viewModel.getCurrentSection().parentSeatingChartId), false);
                } else {
                    viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, false);
                }
            }
            // Auto-select shows only for events that allow both manual and auto picking.
            binding.goAuto.setVisibility(viewModel.getCurrentEvent(isPreview).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO ? View.VISIBLE : View.GONE);
            binding.goAuto.setOnClickListener(v -> startAutoSelect(v));

            binding.resetSection.setOnClickListener(v -> switchToMultiSeat(v));
            binding.backButton.setOnClickListener(v -> resetAndGoBack(v));
            binding.cart.setOnClickListener(v -> signInAndContinue(v));
            // Both list buttons get the root view, whose height sets the slide distance.
            binding.openConfirmList.setOnClickListener(v1 -> toggleConfirmList(view, v1));
            binding.closeConfirmSeatList.setOnClickListener(v -> closeConfirmList(view, v));
            binding.addToCart.setOnClickListener(v -> onAddToCartClicked(v));
            binding.directPurchase.setOnClickListener(v -> handleAddToCartClick(v));
            binding.changeEvent.setOnClickListener(v -> showEventConfigDialog(v));
            binding.closeSeatConfig.setOnClickListener(v -> hideConfigSeatDialog(v));
            binding.privacyPolicy.backButton.setOnClickListener(v -> showPlanConfigFromPolicy(v));
            // The policy dialog is built once; its confirm button only closes it.
            policyDialog = new MaterialDialog.Builder(mContext)
                    .customView(ResourceIds.layout.policy_dialog, false)
                    .build();
            policyDialog.getCustomView().findViewById(ResourceIds.id.confirmButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogSafeToClose(getPolicyDialog(SeatFragment.this))) {
                        getPolicyDialog(SeatFragment.this).dismiss();
                    }
                }
            });
            binding.zoomInButton.setOnClickListener(view1 -> zoomInClicked(view1));
            binding.zoomOutButton.setOnClickListener(view1 -> zoomOutClicked(view1));
            binding.resetZoom.setOnClickListener(view1 -> resetZoomClicked(view1));
            binding.closeTutorial.setOnClickListener(view1 -> hideTutorial(view1));
            binding.showGuide.setOnClickListener(v -> showGuideFromTutorial(v));
            binding.neverShowAgain.setOnClickListener(view1 -> dismissTutorialForever(view1));
            // The panel consumes touches so they do not fall through to the map.
            binding.configSeatDialogLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    return true;
                }
            });
            binding.closePreview.setOnClickListener(view1 -> hidePreviewLayout(view1));
            binding.configSeatDialogLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            binding.reloadState.setOnClickListener(v -> reloadProgramData(v));
            // The overlay consumes touches, so the map cannot be used while it covers it.
            binding.presaleSoldOutLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        }
    }


    @Override
    public void resetZoom() {
        binding.seatSelector.evaluateJavascript("javascript:resetZoom()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // The script result is ignored.
            }
        });
    }


    @Override
    public void selectSeat(String s) {
        // Escape the seat id so it cannot break out of the JavaScript string literal.
        String escaped = s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'");
        binding.seatSelector.evaluateJavascript("javascript:selectSeat('" + escaped + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // The script result is ignored.
            }
        });
    }


    /**
     * Rebuilds the section chips on the main thread. Multi-chart events get one chip for the
     * current section; other events get one chip per default valid section, with the current one
     * highlighted and shown in the map. Tapping a chip hides the seat panel and selects or clears
     * a section.
     */
    public void setSectionList() {
        // Does nothing when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                SeatFragment.this.binding.sectionList.removeAllViews();
                SeatFragment.this.showAllSection();
                if (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart) {
                    View parentSectionView = View.inflate(SeatFragment.this.mContext, R.layout.section_item, null);
                    ((TextView) parentSectionView.findViewById(R.id.section))
                            .setTextColor(SeatFragment.this.getResources().getColor(R.color.common_active, null));
                    showSection(getViewModel(SeatFragment.this).getCurrentSection().id);
                    ((TextView) parentSectionView.findViewById(R.id.section)).setText(
                            String.format(SeatFragment.this.mContext.getResources().getString(R.string.purchase_section),
                                    getViewModel(SeatFragment.this).getCurrentSection().name, getNumberFormat(SeatFragment.this).format(getViewModel(SeatFragment.this).getCurrentSection().price)));
                    ColorDrawable cd = new ColorDrawable(Color.parseColor(getViewModel(SeatFragment.this).getCurrentSection().color));
                    ((CircleImageView) parentSectionView.findViewById(R.id.sectionColor)).setImageDrawable(cd);
                    parentSectionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SeatFragment.this.binding.configSeatDialogLayout.setVisibility(View.GONE);
                            if (getViewModel(SeatFragment.this).getCurrentSection().id.equals(getViewModel(SeatFragment.this).getCurrentSection().id)) {
                                getViewModel(SeatFragment.this).resetSection();
                                SeatFragment.this.unSelectAllSection();
                            } else {
                                getViewModel(SeatFragment.this).setCurrentSection(getViewModel(SeatFragment.this).getCurrentSection());
                                setLastPlan(SeatFragment.this, null);
                                SeatFragment.this.resetSeatPlanConfig();
                                showSection(getViewModel(SeatFragment.this).getCurrentSection().id);
                            }
                        }
                    });
                    SeatFragment.this.binding.sectionList.addView(parentSectionView);
                } else {
                    Iterator sectionIterator = getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).getDefaultValidSections(SeatFragment.this.isPreview).iterator();

                    while (sectionIterator.hasNext()) {
                        final SectionDto each = (SectionDto) sectionIterator.next();
                        final View sectionView = View.inflate(SeatFragment.this.mContext, R.layout.section_item, null);
                        // The current section's chip gets the active color and its area is shown
                        // in the map.
                        if (getViewModel(SeatFragment.this).getCurrentSection() != null && each.id.equals(getViewModel(SeatFragment.this).getCurrentSection().id)) {
                            ((TextView) sectionView.findViewById(R.id.section))
                                    .setTextColor(SeatFragment.this.getResources().getColor(R.color.common_active, null));
                            showSection(each.id);
                        }
                        ((TextView) sectionView.findViewById(R.id.section)).setText(
                                String.format(SeatFragment.this.mContext.getResources().getString(R.string.purchase_section),
                                        each.name, getNumberFormat(SeatFragment.this).format(each.price)));
                        ColorDrawable cd = new ColorDrawable(Color.parseColor(each.color));
                        ((CircleImageView) sectionView.findViewById(R.id.sectionColor)).setImageDrawable(cd);
                        sectionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SeatFragment.this.binding.configSeatDialogLayout.setVisibility(View.GONE);
                                // Tapping the selected chip clears the section; tapping another
                                // selects it, forgets the remembered plan and clears the panel.
                                if (getViewModel(SeatFragment.this).getCurrentSection() != null && getViewModel(SeatFragment.this).getCurrentSection().id.equals(each.id)) {
                                    getViewModel(SeatFragment.this).resetSection();
                                    SeatFragment.this.unSelectAllSection();
                                } else {
                                    getViewModel(SeatFragment.this).setCurrentSection(each);
                                    setLastPlan(SeatFragment.this, null);
                                    SeatFragment.this.resetSeatPlanConfig();
                                    showSection(each.id);
                                }
                            }
                        });
                        SeatFragment.this.binding.sectionList.addView(sectionView);
                    }
                }

            }
        });
    }


    /**
     * Fills the header with program name, venue and event time, and for multi-chart events the
     * current section's swatch, name and price. It also sets the tutorial and buy buttons. Missing
     * data shows an error that sends the user to browse.
     */
    public void setUIData() {
        if (viewModel.getCurrentProgram() == null || viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                    getResources().getString(R.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            getViewModel(SeatFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
            return;
        }
        binding.tutorialLayout.setVisibility(CoreSharedHelper.getInstance().isShowSeatTutorial() ? View.VISIBLE : View.GONE);
        binding.addToCart.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        binding.directPurchase.setVisibility(isPreview ? View.GONE : View.VISIBLE);


        ProgramDto currentProgram = viewModel.getCurrentProgram();
        if (isAdded() && currentProgram == null) {
            getNavController().popBackStack();
            return;
        }

        binding.programName.setText(currentProgram.name);

        binding.venue.setText(viewModel.getCurrentVenue().name);

        if (viewModel.getCurrentEvent(isPreview) != null && viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            GlideApp.with(this.mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColorInfo);
            // The price here is joined as plain text rather than through numberFormat.
            binding.sectionInfo.setText(viewModel.getCurrentSection().name + " $" + viewModel.getCurrentSection().price);
        }

        if (viewModel.getCurrentEvent(isPreview) != null) {
            String date = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null);
            binding.eventTime.setText(date);
        }


        binding.selectInfoLayout.setVisibility(seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }



    /**
     * Asks the page to show every area and forgets the remembered plan.
     */
    @Override
    public void showAllSection() {
        binding.seatSelector.evaluateJavascript("javascript:popupAllAreas()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
        lastPlan = null;
    }


    /**
     * Shows the disability policy text; agreeing ticks the policy checkbox of the row at position.
     */
    @Override
    public void showDisabilityAuthPolicy(final int position) {
        showConfirmDialog(getResources().getString(R.string.disability_auth_policy_title),
                getResources().getString(R.string.disability_auth_notice_detail),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckBox) ((SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).
                                findViewById(R.id.planList)).getAdapter())
                                .getViewByPosition((RecyclerView) getPlanConfigDialogView(SeatFragment.this).
                                        findViewById(R.id.planList), position, R.id.policyCheck)).
                                setChecked(true);
                        closeConfirmDialog();
                    }
                });
        setConfirmText(getResources().getString(R.string.common_agree));
    }


    @Override
    public void showPrivacyPolicy(String purchaser) {

        viewModel.getPolicyHtml(purchaser);
    }


    /**
     * Asks the page to show one area and highlights the matching chip: index 0 for multi-chart
     * events, otherwise the current section's position among the default valid sections, or -1
     * when it is absent.
     */
    @Override
    public void showSection(String sectionId) {
        if (TextUtils.isEmpty(sectionId)) {
            return;
        }
        binding.seatSelector.evaluateJavascript("javascript:popupArea(" + "\'" + sectionId + "\'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
        int selectedIndex = -1;
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            selectedIndex = 0;
        } else {
            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                if (sectionDto.id.equals(viewModel.getCurrentSection().id)) {
                    selectedIndex = viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview).indexOf(sectionDto);
                }
            }
        }
        setSectionSelected(selectedIndex, getSectionOptions());
    }


    /**
     * The cart has timed out: the shopping cart is cleared and a notice shown. Confirming or
     * cancelling refreshes the access token, then reloads the cart and seat state in refresh mode.
     */
    @Override
    public void showTimeOutConfirm() {
        mainViewModel.clearShoppingCart();
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.cart_timeout_title)
                .content(R.string.cart_timeout_message)
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String s) {
                                getMainViewModel(SeatFragment.this).getCartInfo();
                                if (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart && getViewModel(SeatFragment.this).getCurrentSection() != null) {
                                    getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id, String.valueOf(getViewModel(SeatFragment.this).getCurrentSection().parentSeatingChartId), true);
                                } else {
                                    getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id, null, true);
                                }
                            }

                            @Override
                            public void signInFail(Exception e) {
                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation challengeContinuation) {
                            }

                            @Override
                            public void signOutSuccess() {
                            }

                            @Override
                            public void signOutFail(Exception e) {
                            }
                        }).updateAccessToken(mContext);

                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String s) {
                        getMainViewModel(SeatFragment.this).getCartInfo();
                        if (getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).isMultipleParentSeatingChart && getViewModel(SeatFragment.this).getCurrentSection() != null) {
                            getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id, String.valueOf(getViewModel(SeatFragment.this).getCurrentSection().parentSeatingChartId), true);
                        } else {
                            getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.this.isPreview).id, null, true);
                        }
                    }

                    @Override
                    public void signInFail(Exception e) {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {
                    }

                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception e) {
                    }
                }).updateAccessToken(mContext);
            }
        }).build();
        dialog.show();
        // Keeps the cart badge visible.
        binding.itemCount.setVisibility(View.VISIBLE);
    }


    /**
     * Polls the current time from OpenArtsUtil every 5 seconds, the first tick at once, and hands
     * each result to onCurrentTimeReceived with the on-sale start. An error ends the stream
     * without a message.
     */
    public void startAutoRefreshTimer(final Date dataTime) {
        stopAutoRefreshTimer();
        // Work moves to an IO thread before flatMap, so the time fetch runs off the main thread.
        autoRefreshTimer = Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .flatMap(timer -> refreshTimerSource(timer))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fetchTime -> refreshTimerTick(SeatFragment.this, dataTime, (Date) fetchTime), throwable -> {
                });
    }


    public void stopAutoRefreshTimer() {
        if (autoRefreshTimer != null && !autoRefreshTimer.isDisposed()) {
            autoRefreshTimer.dispose();
        }
    }



    @Override
    public void unFocusSelectedSeat() {
        binding.seatSelector.evaluateJavascript("javascript:unfocusedSeat()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }


    /**
     * Uses the same floor-row-number seat id as selectSeat.
     */
    @Override
    public void unselectSeat(String selectedSeatInfo) {
        binding.seatSelector.evaluateJavascript("javascript:unselectSeat(" + "\'" + selectedSeatInfo + "\')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }


    /**
     * Pushes fresh seat states to the page. seatId carries the URL-encoded seat state JSON, reason
     * carries the section id or null, and this event's seats already in the cart are added as
     * JSON.
     */
    @Override
    public void updateSeatStatus(String seatId, String reason) {

        if (viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                    getResources().getString(R.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            getViewModel(SeatFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
            return;
        }

        List<BaseSeatDto> cartEventSeatDtos = Lists.newArrayList();


        if (mainViewModel.getCartInfoLiveData().getValue() != null
                && mainViewModel.getCartInfoLiveData().getValue().events != null) {
            for (CartEventDto eventDto : mainViewModel.getCartInfoLiveData().getValue().events) {
                if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                    for (CartTicketDto cartTicketDto : eventDto.cartItems) {
                        if (!TextUtils.isEmpty(cartTicketDto.floorId)
                                && !TextUtils.isEmpty(cartTicketDto.rowId)
                                && !TextUtils.isEmpty(cartTicketDto.number)) {
                            cartEventSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                        }
                    }

                }
            }

            // ticketPackages is read only when events is non-null; a null list counts as empty.
            for (CartTicketPackageDto ticketPackage : mainViewModel.getCartInfoLiveData().getValue().ticketPackages == null ? Lists.<CartTicketPackageDto>newArrayList() : mainViewModel.getCartInfoLiveData().getValue().ticketPackages) {
                for (CartEventDto eventDto : ticketPackage.events) {
                    if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                        for (CartTicketDto cartTicketDto : eventDto.cartItems) {
                            if (!TextUtils.isEmpty(cartTicketDto.floorId)
                                    && !TextUtils.isEmpty(cartTicketDto.rowId)
                                    && !TextUtils.isEmpty(cartTicketDto.number)) {
                                cartEventSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                            }
                        }
                    }
                }
            }
        }


        SeatListDto seatListDto = new SeatListDto(cartEventSeatDtos);
        String jsonString = new Gson().toJson(seatListDto);
        // The cart JSON and reason are joined into one quoted argument; a null reason adds the
        // text null.
        binding.seatSelector.evaluateJavascript("javascript:updateSeatStatus(" + "\'" + seatId + "\',"
                + "\'" + jsonString + reason + "\'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });


        // Also makes the picked-seat list consume touches, so they do not pass to the map.
        binding.confirmListLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }


    /**
     * Stores the row, keeps its plan, and asks the view model to verify the coupon against that
     * plan's coupon check, the section id and the floor+row+number seat key.
     */
    @Override
    public void verifyCoupon(int verifyCouponPlanIndex, String couponId, String couponName, String checkId) {
        this.verifyCouponPlanIndex = verifyCouponPlanIndex;
        planToVerify = viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex);
        viewModel.verifySeatCoupon(new CouponVerifyDto(couponId, couponName), viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex).couponCheckId, viewModel.getCurrentSection().id
                , viewModel.getCurrentSeatDto().floorId + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number, checkId, isPreview);
    }


    /**
     * Stores the row for the success handler and sends the type and id number for checking.
     */
    @Override
    public void verifyDisabilityAuth(int p, String type, String idNumber) {
        disabilityAuthPlanIndex = p;
        authViewModel.verifyDisability(new VerifyAuthBodyDto(type, idNumber));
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


    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so T is inferred as an unchecked type at each call and the
        // compiler asks for no throws clause. The RuntimeException return type lets callers write
        // throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Handles the program view model's status codes. It moves the map load along (seat state, then
     * SVG URL, then the sale-start check) and reacts to add-to-cart and captcha outcomes.
     */
    static class SeatDataStatusObserver implements Observer<OpenArtsTicketCacheService.DataStatus> {
        final SeatFragment fragment;

        SeatDataStatusObserver(SeatFragment seatFragment) {
            this.fragment = seatFragment;
        }

        @Override
        public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
            this.fragment.dismissBusyMask();
            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    // The busy mask shows only when the seat-map loading dialog is not already up.
                    if (this.fragment.seatMapLoadingDialog == null || !this.fragment.seatMapLoadingDialog.isShowing()) {
                        this.fragment.showBusyMask();
                        return;
                    }
                    return;
                case DATA_STATUS_PROCESSING_WITH_GIF:
                    this.fragment.showAddCartGif();
                    return;
                case DATA_STATUS_MAINTAINING:
                    this.fragment.showMaintainDialog();
                    return;
                case DATA_STATUS_GET_SEAT_STATE_INFO_FAIL:
                    this.fragment.dismissSeatMapLoadingDialog();
                    return;
                // Seat state arrived: its trace stops, the SVG trace starts, and the SVG is
                // fetched for the event or, for multi-chart events, for the current section's
                // parent chart.
                case DATA_STATUS_GET_SEAT_STATE_INFO_SUCCESS:
                    this.fragment.getSeatStateInfoTrace.putAttribute("PROGRAM_NAME", SeatFragment.getViewModel(this.fragment).getCurrentProgram().name);
                    this.fragment.getSeatStateInfoTrace.putAttribute("PROGRAM_EVENT_ID", SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).id);
                    this.fragment.getSeatStateInfoTrace.putAttribute("SEAT_INFO_SIZE", Integer.toString(SeatFragment.getViewModel(this.fragment).getSeatStateInfoLiveData().getValue().result.size()));
                    this.fragment.getSeatStateInfoTrace.putAttribute("STATUS_CODE", "200");
                    this.fragment.getSeatStateInfoTrace.stop();
                    this.fragment.fetchSvgTrace.start();
                    if (SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).isMultipleParentSeatingChart) {
                        // A missing chart URL map, parent id or entry ends the chain here. The map
                        // is keyed by the parent id as text, so id 3 reads key 3.
                        if (SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).parentSeatingChartUrls == null || SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).parentSeatingChartUrls.isEmpty() || SeatFragment.getViewModel(this.fragment).getCurrentSection().parentSeatingChartId == null || SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).parentSeatingChartUrls.get(SeatFragment.getViewModel(this.fragment).getCurrentSection().parentSeatingChartId.toString()) == null) {
                            return;
                        }
                        SeatFragment.getViewModel(this.fragment).getSvgHtml(SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).parentSeatingChartUrls.get(SeatFragment.getViewModel(this.fragment).getCurrentSection().parentSeatingChartId.toString()).seatSvgUrl);
                        return;
                    }
                    SeatFragment.getViewModel(this.fragment).getSvgHtml(SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).seatSvgUrl);
                    return;
                case DATA_STATUS_GET_SEAT_STATE_INFO_FOR_UPDATE_SUCCESS:
                    // Seat refresh rather than first load: after 1 s, the new states are pushed
                    // into the drawn map.
                    Completable.complete().delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeatStatusUpdateAction(this));
                    return;
                case DATA_STATUS_GET_SVG_URL_SUCCESS:
                    if (SeatFragment.getViewModel(this.fragment).getCurrentProgram() == null || SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview) == null) {
                        SeatFragment seatFragment = this.fragment;
                        seatFragment.showConfirmDialog(seatFragment.getResources().getString(R.string.common_error_tilte), this.fragment.getResources().getString(R.string.common_error_message), new SeatErrorDialogCallback(this));
                        return;
                    } else {
                        // Gets the current time and asks checkIsSaleStarted with it and the
                        // on-sale start times 1000 in the Asia/Shanghai zone; the isSaleStarted
                        // observer then draws the map.
                        OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(date -> {
                            SeatFragment.getViewModel(this.fragment).checkIsSaleStarted(new DateTime(date.getTime()), new DateTime(SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).onSaleStartDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai")));
                        }, throwable -> {
                            this.fragment.dismissSeatMapLoadingDialog();
                            this.fragment.showDefaultErrorMessage();
                        });
                        return;
                    }
                case DATA_STATUS_GET_SVG_URL_FAIL:
                    this.fragment.dismissSeatMapLoadingDialog();
                    return;
                case DATA_STATUS_DIRECT_ADD_SEATS_TO_CART_SUCCESS:
                    // After 2.5 s, clears the picks and opens the cart; see SeatDirectAddAction.
                    Completable.complete().delay(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeatDirectAddAction(this));
                    return;
                case DATA_STATUS_ADD_SEATS_TO_CART_SUCCESS:
                    // After 2.5 s, clears the picks and shows the success banner; see
                    // SeatAddSuccessAction.
                    Completable.complete().delay(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeatAddSuccessAction(this));
                    return;
                case DATA_STATUS_ADD_SEATS_TO_CART_PARTIAL_FAIL:
                    boolean hasWrongRecaptchaCodeFail = false;
                    boolean hasSeparateCheckoutFail = false;
                    // The first result with a known error code decides: 1564 needs a separate checkout, 1567 is a wrong recaptcha code
                    for (AddCartResultDto addCartResultDto : SeatFragment.getViewModel(this.fragment).getAddSeatFailListLiveData().getValue()) {
                        if (addCartResultDto.errorCode.intValue() == CoreSharedHelper.ServerErrorCode.ShoppingCartTypeIsSingleProgramError) {
                            hasSeparateCheckoutFail = true;
                            break;
                        } else if (addCartResultDto.errorCode.intValue() == CoreSharedHelper.ServerErrorCode.AddCartItemCaptchaError) {
                            hasWrongRecaptchaCodeFail = true;
                            break;
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("onChanged: hasWrongRecaptchaCodeFail = ");
                    sb.append(hasWrongRecaptchaCodeFail);
                    // Captcha error while its dialog is open: only the error text shows and the
                    // seats stay picked, though the map still reloads below.
                    if (hasWrongRecaptchaCodeFail && this.fragment.isPurchaseRecaptchaDialogShowing()) {
                        SeatFragment fragment = this.fragment;
                        fragment.showPurchaseRecaptchaErrorMessage(true, fragment.getResources().getString(R.string.purchase_recaptcha_wrong_code));
                    } else if (hasSeparateCheckoutFail) {
                        // A separate-checkout failure refreshes the cart, unmarks and clears the
                        // picks, and offers a dialog that can go to the cart.
                        SeatFragment.getMainViewModel(this.fragment).getCartInfo();
                        Iterator iterator = SeatFragment.getSeatingList(this.fragment).iterator();
                        while (iterator.hasNext()) {
                            SeatingItemDto seatingItemDto = (SeatingItemDto) iterator.next();
                            SeatFragment fragment = this.fragment;
                            fragment.unselectSeat(seatingItemDto.floorId + "-" + seatingItemDto.rowId + "-" + seatingItemDto.number);
                        }
                        SeatFragment.getSeatingList(this.fragment).clear();
                        this.fragment.confirmSelectSeatAdapter.setNewData(SeatFragment.getSeatingList(this.fragment));
                        this.fragment.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.getSeatingList(this.fragment).size()));
                        this.fragment.updateSummarize();
                        if (this.fragment.dialog != null && this.fragment.dialogSafeToClose(this.fragment.dialog)) {
                            this.fragment.dialog.dismiss();
                        }
                        View dialogView = View.inflate(this.fragment.mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
                        TextView titleView = (TextView) dialogView.findViewById(R.id.title);
                        TextView messageView = (TextView) dialogView.findViewById(R.id.message);
                        TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (fragment.dialogSafeToClose(fragment.dialog)) {
                                    fragment.dialog.dismiss();
                                }
                                if (fragment.dialogSafeToClose(SeatFragment.getPlanConfigDialog(fragment))) {
                                    SeatFragment.getPlanConfigDialog(fragment).dismiss();
                                }
                                // Goes to the cart only if still on the seat screen, after a
                                // reset.
                                if (!fragment.isAdded() || fragment.getNavController().getCurrentDestination().getId() != R.id.seatFragment) {
                                    return;
                                }
                                fragment.reset();
                                Bundle bundle = new CartFragmentArgs.Builder(null, null).build().toBundle();
                                NavController navController = fragment.getNavController();
                                navController.navigate(R.id.action_seatFragment_to_cartFragment, bundle);
                            }
                        });
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (fragment.dialogSafeToClose(fragment.dialog)) {
                                    fragment.dialog.dismiss();
                                }
                            }
                        });
                        SeatFragment fragment = this.fragment;
                        fragment.dialog = new MaterialDialog.Builder(fragment.mContext).customView(dialogView, false).build();
                        this.fragment.dialog.show();
                        titleView.setText(this.fragment.getResources().getString(R.string.add_cart_fail_title));
                        messageView.setText(this.fragment.getResources().getString(R.string.add_cart_fail_message_separate_checkout));
                        positiveButton.setText(this.fragment.getResources().getString(R.string.add_cart_fail_separate_checkout_positive));
                        negativeButton.setText(this.fragment.getResources().getString(R.string.common_cancel));
                        this.fragment.showAllSection();
                        this.fragment.binding.configSeatDialogLayout.setVisibility(View.GONE);
                        if (this.fragment.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this.fragment))) {
                            SeatFragment.getPlanConfigDialog(this.fragment).dismiss();
                        }
                    } else {
                        // Any other failure clears the picks the same way and lists the failed
                        // seats in the failure dialog.
                        SeatFragment.getMainViewModel(this.fragment).getCartInfo();
                        Iterator iterator = SeatFragment.getSeatingList(this.fragment).iterator();
                        while (iterator.hasNext()) {
                            SeatingItemDto seatingItemDto = (SeatingItemDto) iterator.next();
                            SeatFragment fragment = this.fragment;
                            fragment.unselectSeat(seatingItemDto.floorId + "-" + seatingItemDto.rowId + "-" + seatingItemDto.number);
                        }
                        SeatFragment.getSeatingList(this.fragment).clear();
                        this.fragment.confirmSelectSeatAdapter.setNewData(SeatFragment.getSeatingList(this.fragment));
                        this.fragment.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.getSeatingList(this.fragment).size()));
                        this.fragment.updateSummarize();
                        ((AddSeatFailAdapter) ((RecyclerView) SeatFragment.getAddSeatFailDialog(this.fragment).findViewById(R.id.failList)).getAdapter()).setNewData(SeatFragment.getViewModel(this.fragment).getAddSeatFailListLiveData().getValue());
                        SeatFragment.getAddSeatFailDialog(this.fragment).show();
                        this.fragment.showAllSection();
                        this.fragment.binding.configSeatDialogLayout.setVisibility(View.GONE);
                        if (this.fragment.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this.fragment))) {
                            SeatFragment.getPlanConfigDialog(this.fragment).dismiss();
                        }
                        this.fragment.closePurchaseRecaptchaDialog();
                    }
                    // Every partial-failure path reloads the page and fetches seat state as a
                    // first load.
                    this.fragment.isSeatMapReady = false;
                    this.fragment.binding.seatSelector.loadUrl("https://seatmap.example");
                    if (SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).isMultipleParentSeatingChart) {
                        SeatFragment.getViewModel(this.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).id, String.valueOf(SeatFragment.getViewModel(this.fragment).getCurrentSection().parentSeatingChartId), false);
                        return;
                    } else {
                        SeatFragment.getViewModel(this.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).id, null, false);
                        return;
                    }
                case DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL:
                    SeatFragment questionFailFragment = this.fragment;
                    questionFailFragment.showPurchaseRecaptchaErrorMessage(true, questionFailFragment.getResources().getString(R.string.purchase_recaptcha_get_question_fail));
                    return;
                case DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL:
                    SeatFragment audioFailFragment = this.fragment;
                    audioFailFragment.showPurchaseRecaptchaErrorMessage(true, audioFailFragment.getResources().getString(R.string.purchase_recaptcha_get_audio_fail));
                    return;
                // Program reloaded: reload the page, fetch seat state again and refresh the
                // header.
                case DATA_STATUS_RELOAD_PROGRAM_SUCCESS:
                    this.fragment.isSeatMapReady = false;
                    this.fragment.binding.seatSelector.loadUrl("https://seatmap.example");
                    if (SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).isMultipleParentSeatingChart) {
                        SeatFragment.getViewModel(this.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).id, String.valueOf(SeatFragment.getViewModel(this.fragment).getCurrentSection().parentSeatingChartId), false);
                    } else {
                        SeatFragment.getViewModel(this.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.fragment).getCurrentEvent(this.fragment.isPreview).id, null, false);
                    }
                    this.fragment.setUIData();
                    return;
                case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
                    SeatFragment.getViewModel(this.fragment).resetDataStatus();
                    // Resets the status and has the busy dialog closed after a delay given as 5.
                    this.fragment.delayCloseBusyDialog(5);
                    return;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    SeatFragment.getViewModel(this.fragment).resetDataStatus();
                    SeatFragment serverErrorFragment = this.fragment;
                    // The dialog's button reloads the program; see SeatServerErrorCallback.
                    serverErrorFragment.showConfirmDialog(serverErrorFragment.getResources().getString(R.string.common_server_side_error_title), this.fragment.getResources().getString(R.string.common_server_side_error_message), new SeatServerErrorCallback(this));
                    return;
                default:
                    return;
            }
        }
    }

    static class SeatStatusUpdateAction implements Action {
        final SeatDataStatusObserver parent;

        SeatStatusUpdateAction(SeatDataStatusObserver parent) {
            this.parent = parent;
        }

        public void run() throws Exception {
            // Passes the encoded seat states, plus the current section id for multi-chart events,
            // to updateSeatStatus.
            this.parent.fragment.updateSeatStatus(URLEncoder.encode(new Gson().toJson(SeatFragment.getViewModel(this.parent.fragment).getSeatStateInfoLiveData().getValue()), "UTF-8"), SeatFragment.getViewModel(this.parent.fragment).getCurrentEvent(this.parent.fragment.isPreview).isMultipleParentSeatingChart.booleanValue() ? SeatFragment.getViewModel(this.parent.fragment).getCurrentSection().id : null);
        }
    }

    static class SeatErrorDialogCallback implements View.OnClickListener {
        final SeatDataStatusObserver parent;

        SeatErrorDialogCallback(SeatDataStatusObserver parent) {
            this.parent = parent;
        }

        /**
         * Error dialog button: closes it, resets the program model and switches the bottom bar to
         * browse.
         */
        public void onClick(View view) {
            this.parent.fragment.closeConfirmDialog();
            SeatFragment.getViewModel(this.parent.fragment).reset();
            ((MainActivity) this.parent.fragment.getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
        }
    }

    static class SeatDirectAddAction implements Action {
        final SeatDataStatusObserver parent;

        SeatDirectAddAction(SeatDataStatusObserver parent) {
            this.parent = parent;
        }

        /**
         * After a direct add: refreshes the cart brief, clears picks and panels, refetches seat
         * state in refresh mode, closes the captcha, then resets and opens the cart if still on
         * this screen.
         */
        public void run() throws Exception {
            SeatFragment.getMainViewModel(this.parent.fragment).getCartBriefInfo();
            SeatFragment.getSeatingList(this.parent.fragment).clear();
            this.parent.fragment.confirmSelectSeatAdapter.setNewData(SeatFragment.getSeatingList(this.parent.fragment));
            this.parent.fragment.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.getSeatingList(this.parent.fragment).size()));
            this.parent.fragment.updateSummarize();
            this.parent.fragment.binding.configSeatDialogLayout.setVisibility(View.GONE);
            if (this.parent.fragment.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this.parent.fragment))) {
                SeatFragment.getPlanConfigDialog(this.parent.fragment).dismiss();
            }
            if (SeatFragment.getViewModel(this.parent.fragment).getCurrentEvent(this.parent.fragment.isPreview).isMultipleParentSeatingChart.booleanValue()) {
                SeatFragment.getViewModel(this.parent.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.parent.fragment).getCurrentEvent(this.parent.fragment.isPreview).id, String.valueOf(SeatFragment.getViewModel(this.parent.fragment).getCurrentSection().parentSeatingChartId), true);
            } else {
                SeatFragment.getViewModel(this.parent.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.parent.fragment).getCurrentEvent(this.parent.fragment.isPreview).id, null, true);
            }
            this.parent.fragment.closePurchaseRecaptchaDialog();
            if (this.parent.fragment.isAdded() && this.parent.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                this.parent.fragment.reset();
                this.parent.fragment.getNavController().navigate(ResourceIds.id.action_seatFragment_to_cartFragment, new CartFragmentArgs.Builder(null, null).build().toBundle());
            }
        }
    }

    static class SeatAddSuccessAction implements Action {
        final SeatDataStatusObserver parent;

        SeatAddSuccessAction(SeatDataStatusObserver parent) {
            this.parent = parent;
        }

        /**
         * After a normal add: the same clearing, but it stays on this screen, shows the success
         * banner, refreshes the full cart info and hides the banner 1 s later.
         */
        public void run() throws Exception {
            SeatFragment.getMainViewModel(this.parent.fragment).getCartBriefInfo();
            SeatFragment.getSeatingList(this.parent.fragment).clear();
            this.parent.fragment.confirmSelectSeatAdapter.setNewData(SeatFragment.getSeatingList(this.parent.fragment));
            this.parent.fragment.binding.confirmSelectCountValue.setText(String.valueOf(SeatFragment.getSeatingList(this.parent.fragment).size()));
            this.parent.fragment.updateSummarize();
            this.parent.fragment.binding.configSeatDialogLayout.setVisibility(View.GONE);
            if (this.parent.fragment.dialogSafeToClose(SeatFragment.getPlanConfigDialog(this.parent.fragment))) {
                SeatFragment.getPlanConfigDialog(this.parent.fragment).dismiss();
            }
            if (SeatFragment.getViewModel(this.parent.fragment).getCurrentEvent(this.parent.fragment.isPreview).isMultipleParentSeatingChart.booleanValue()) {
                SeatFragment.getViewModel(this.parent.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.parent.fragment).getCurrentEvent(this.parent.fragment.isPreview).id, String.valueOf(SeatFragment.getViewModel(this.parent.fragment).getCurrentSection().parentSeatingChartId), true);
            } else {
                SeatFragment.getViewModel(this.parent.fragment).getSeatStateInfo(SeatFragment.getViewModel(this.parent.fragment).getCurrentEvent(this.parent.fragment.isPreview).id, null, true);
            }
            this.parent.fragment.binding.successDialog.setVisibility(View.VISIBLE);
            SeatFragment.getMainViewModel(this.parent.fragment).getCartInfo();
            this.parent.fragment.closePurchaseRecaptchaDialog();
            // hide the success message again after one second
            Completable.complete().delay(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SeatSuccessHideAction(this));
        }
    }

    static class SeatSuccessHideAction implements Action {
        final SeatAddSuccessAction parent;

        SeatSuccessHideAction(SeatAddSuccessAction parent) {
            this.parent = parent;
        }

        public void run() throws Exception {
            // Hides the banner shown by SeatAddSuccessAction.
            this.parent.parent.fragment.binding.successDialog.setVisibility(View.GONE);
        }
    }

    static class SeatServerErrorCallback implements View.OnClickListener {
        final SeatDataStatusObserver parent;

        SeatServerErrorCallback(SeatDataStatusObserver parent) {
            this.parent = parent;
        }

        public void onClick(View view) {
            this.parent.fragment.closeConfirmDialog();
            // Confirming the server-error dialog reloads the program with the current preview
            // flag.
            SeatFragment.getViewModel(this.parent.fragment).reloadProgram(this.parent.fragment.isPreview);
        }
    }

    static class SeatPolicyObserver implements Observer<String> {
        final SeatFragment fragment;

        SeatPolicyObserver(SeatFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Shows policy HTML in the policy dialog's WebView. The text is URL-decoded, wrapped with
         * CSS by OpenArtsUtil on an IO thread, then loaded and the dialog shown. Errors from the
         * CSS step are dropped.
         */
        public void onChanged(String policyHtml) {
            if (!TextUtils.isEmpty(policyHtml)) {
                try {
                    // URLDecoder turns + into a space and %21 into !, so a+b%21 becomes a b!.
                    policyHtml = URLDecoder.decode(policyHtml, "UTF-8");
                    final WebView webView = (WebView) SeatFragment.getPolicyDialog(this.fragment).getCustomView().findViewById(ResourceIds.id.content);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.clearCache(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.getSettings().setGeolocationEnabled(true);
                    OpenArtsUtil.getHtmlContentWithCSS(this.fragment.getContext(), policyHtml).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(html -> {
                        // Loaded with a null base URL.
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        SeatFragment.getPolicyDialog(SeatPolicyObserver.this.fragment).show();
                    }, throwable -> {
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static class SeatPreviewObserver implements Observer<SeatPreviewDto> {
        final SeatFragment fragment;

        SeatPreviewObserver(SeatFragment seatFragment) {
            this.fragment = seatFragment;
        }

        @Override
        public void onChanged(final SeatPreviewDto seatPreviewDto) {
            // A null preview is ignored, as is one for which TextUtils.isEmpty(url) is true.
            if (seatPreviewDto != null && !TextUtils.isEmpty(seatPreviewDto.url)) {
                // Images are shown in the preview layout, anything else is opened externally
                Single.create(new SeatPreviewTypeSource(this, seatPreviewDto)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    // The decision comes from SeatPreviewTypeSource on an IO thread.
                    Boolean isImage = (Boolean) result;
                    StringBuilder sb = new StringBuilder();
                    sb.append("onChanged: isImage = ");
                    sb.append(isImage);
                    if (isImage.booleanValue()) {
                        GlideApp.with(this.fragment.mContext).load(seatPreviewDto.url).into(this.fragment.binding.previewImage);
                        this.fragment.binding.previewLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Non-images open in any app that handles a view intent; with none installed
                    // nothing happens.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(seatPreviewDto.url));
                    try {
                        this.fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app handles this link.
                    }
                }, throwable -> {
                });
            }
        }
    }

    /**
     * Decides on an IO thread whether the preview URL points at an image by reading its
     * Content-Type header. Anything starting with image/ counts, so image/png is an image while
     * text/html or a missing header is not.
     */
    static class SeatPreviewTypeSource implements SingleOnSubscribe {
        final SeatPreviewObserver outer;
        final SeatPreviewDto seatPreviewDto;

        SeatPreviewTypeSource(SeatPreviewObserver outer, SeatPreviewDto seatPreviewDto) {
            this.outer = outer;
            this.seatPreviewDto = seatPreviewDto;
        }

        @Override
        public void subscribe(@NonNull SingleEmitter emitter) throws Exception {
            boolean isImage;
            try {
                URL url = new URL(this.seatPreviewDto.url);
                // The connection is wrapped by Firebase Performance so the request is measured;
                // reading the header makes the request.
                URLConnection openConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                try {
                    String contentType = openConnection.getHeaderField("Content-Type");
                    if (contentType != null && contentType.startsWith("image/")) {
                        isImage = true;
                    } else {
                        isImage = false;
                    }
                } finally {
                    // Disconnects HTTP connections whether or not reading the header succeeded.
                    if (openConnection instanceof HttpURLConnection) {
                        ((HttpURLConnection) openConnection).disconnect();
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("onChanged: isImage = ");
                sb.append(isImage);
                emitter.onSuccess(Boolean.valueOf(isImage));
            } catch (IOException e) {
                emitter.onError(e);
            }
        }
    }
}
