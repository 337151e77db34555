/*
 * Shows the detail page of one program, product, coupon or voucher, and turns the user's choice of
 * venue, event, section and pricing plans into cart requests. onCreate takes activity-scoped view
 * models, registers their LiveData observers and builds the adapters and dialogs; onViewCreated
 * wires scrolling, tabs, WebViews and buttons; setUIData fills the page whenever a program
 * arrives. Plan choices collect in selectedPlans through the plan adapter's selectPlan callback,
 * and cart, collect and verify actions first sign in from the cached session. When nobody is
 * signed in, the pending work is parked in fields and replayed by onResume after the sign-in
 * screen returns. Verification requests store the plan row index in a field, and the matching
 * observer later uses that index to update the row and press its plus button.
 */
package edu.dalvotix.oa.plus.ticket.program;
import io.reactivex.schedulers.Schedulers;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import com.google.firebase.perf.metrics.Trace;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import java.util.Iterator;
import android.text.TextUtils;
import android.widget.CheckBox;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import androidx.core.widget.NestedScrollView;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import java.util.Set;
import android.widget.Toast;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.flagship.FlagshipFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import android.text.Html;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import androidx.recyclerview.widget.GridLayoutManager;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import com.instacart.library.truetime.TrueTime;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import org.joda.time.DateTimeFieldType;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.view.ViewTreeObserver;
import androidx.constraintlayout.widget.ConstraintLayout;
import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.model.OrganizerInfoDto;
import edu.dalvotix.oa.plus.ticket.model.OrganizerPageDto;
import edu.dalvotix.oa.plus.ticket.model.OrganizersDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramTagDto;
import edu.dalvotix.oa.plus.ticket.tag.TagFragmentArgs;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.afollestad.materialdialogs.DialogAction;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.model.OrganizerDto;
import com.google.firebase.perf.FirebasePerformance;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel.ErrorData;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramRecommendListDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import java.io.File;
import java.net.URLDecoder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;



public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
    private static final String TAG = ProgramFragment.class.getSimpleName();

    private static final String ecoWebsiteUrl = "https://shop.example/eco";

    private ProgramFragBinding binding;
    private EventAdapter eventAdapter;
    private EventCalendarAdapter eventCalendarAdapter;
    private PlanAdapter planAdapter;
    private PackageAdapter packageAdapter;
    private SectionAdapter sectionAdapter;
    final String mimeType = "text/html";
    final String encoding = "UTF-8";
    private RecyclerView.ItemDecoration adapterDecoration;
    /**
     * Formats the total in updateSummary with grouping separators and no decimals, so a total of
     * 12345 shows as "$12,345" and 800 shows as "$800".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    /**
     * Read from the navigation arguments in onCreate. When true, the purchase buttons in the
     * ticket sheet are hidden, share and collect do nothing, the cart icons are made invisible,
     * refreshes go through the preview or unlimited loaders, and back navigation with one stack
     * entry asks for confirmation.
     */
    private boolean isPreview = false;
    /**
     * Starts from the navigation argument and is flipped by the collect status observer and by
     * back navigation to an earlier program. It picks the heart icon and decides whether a collect
     * click calls the collect or the uncollect request.
     */
    private boolean isCollected = false;
    /**
     * Section id to price plan id to the chosen plan and quantity. Both levels are TreeMaps, so
     * cart items are always built in ascending string order of section id, then plan id. Filled by
     * addSelectedPlans, trimmed by selectPlan when a quantity drops to zero, and emptied after a
     * cart result or when the ticket sheet is dismissed with no parked cart request.
     */
    private TreeMap<String/*sectionId*/, TreeMap<String/*priceId*/, SelectedPlan>> selectedPlans = new TreeMap<>();
    private ProgramViewModel viewModel;
    /**
     * Bottom sheet for choosing section and plans. initTicketConfigDialog replaces both this field
     * and ticketConfigDialogView on each call, and the sheet's own dismiss listener calls it, so a
     * reference kept to an older sheet or view is no longer the one on screen.
     */
    private BottomSheetDialog ticketConfigDialog;
    private View ticketConfigDialogView;
    private View electronicDialogView;
    private BottomSheetDialog electronicProvidedDialog;
    /**
     * Row positions in planAdapter saved just before an asynchronous coupon, binding or disability
     * request; the observers in onCreate read them to find the row to update, since the results do
     * not carry the row. They stay -1 until the first request of their kind.
     */
    private int verifyCouponPlanIndex = -1;
    private int bindingPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    /**
     * Set true only when the user submits a membership binding; the binding success observer
     * consumes it to show the short success banner, and the binding failure status clears it
     * without a banner.
     */
    private boolean showSuccessView = false;
    /**
     * Cart request saved when sign-in was missing. Its toCart flag chooses directAddToCart or
     * addToCart when onResume replays it after a cached sign-in succeeds; while it is set,
     * dismissing the ticket sheet keeps both selectedPlans and the view model's current choice.
     */
    private AddCartItems itemsToAddAfterSignIn = null;
    private String collectProgramIdAfterSignIn = null;
    /**
     * Day the user last tapped in the month grid; setEventCalendar marks that day again and
     * rebuilds its event list whenever the month containing it is drawn.
     */
    private Calendar currentSelectCalendar = null;
    /**
     * Visibility of the calendar day list, saved in onPause and reapplied in onResume to the list,
     * the select-event label and, when the venue offers electronic tickets, the electronic badge.
     */
    private int calendarEventListVisibility = View.GONE;
    private int currentCalenderTabIndex = 0;
    private MainViewModel mainViewModel;
    private AuthViewModel authViewModel;
    private BindingViewModel bindingViewModel;
    private CollectViewModel collectViewModel;
    private MemberViewModel memberViewModel;
    private MaterialDialog policyDialog;
    /**
     * Ids of sections whose notice the user asked not to see again; the section click handler
     * skips the notice dialog for them. The list lives only as long as this fragment instance.
     */
    private List<String> notShowNoticeSection = Lists.newArrayList();
    private NoticePopupFragment noticePopupFragment;
    /**
     * Section the page was last scrolled into; the scroll listener selects a tab only when this
     * changes, so scrolling inside one section does not reselect tabs on every pixel.
     */
    private ScrollSection currentScrollSection = ScrollSection.TICKET_CONFIG_SECTION;
    /**
     * Raised while the scroll listener selects a tab itself; onTabSelected sees it, clears it and
     * returns without scrolling, which keeps a tab change caused by scrolling from jumping the
     * page back to that section's top.
     */
    private boolean disableScroll = false;
    private boolean memberAfterSignIn = false;
    private boolean disabilityAuthAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    private MaterialDialog addCartFailDialog;
    /**
     * Last vertical scroll offset of the ticket sheet, kept by its scroll listener and passed to
     * updateConfigDialogPlanList so that rebuilding the plan list after a cart failure or a
     * sign-in returns the sheet to the same place. Null until the sheet has been scrolled.
     */
    private Integer planDialogScrollY = null;
    /**
     * Set when the section list's reload button starts a program refresh. The reload success
     * status then only refreshes the section list and reopens the sheet instead of redrawing the
     * whole page, and the sheet's dismiss listener keeps the current event and section.
     */
    private boolean reloadByTicketConfigDialog = false;

    private Trace addToCartTrace;
    private Trace getProgramContentTrace;

    /**
     * Records the quantity of a selected plan, grouped by section.
     * @param sectionId section id
     * @param priceId price id
     * @param quantity quantity
     * @param selectedPlan selected plan
     */
    private void addSelectedPlans(String sectionId, String priceId, int quantity, SelectedPlan selectedPlan) {
        // 如果 selectedPlans 已經有包含此sectionId，
        // 就判斷selectedPlans的此sectionId 有沒有包含此priceId，有就更新數量，沒有就加
        if (selectedPlans.keySet().contains(sectionId)) {
            // An existing entry keeps its SelectedPlan object and only its quantity changes; the
            // new selectedPlan argument is dropped, so the codes stored with the first choice
            // stay. Picking plan P in section S with quantity 2 and then 3 leaves one entry for P
            // holding 3.
            if (selectedPlans.get(sectionId).keySet().contains(priceId))
                selectedPlans.get(sectionId).get(priceId).quantity = quantity;
            else
                selectedPlans.get(sectionId).put(priceId, selectedPlan);
        } else {
            // First plan for a section: the inner map for that section is created before the plan
            // is stored.
            TreeMap<String, SelectedPlan> plans = new TreeMap<>();
            plans.put(priceId, selectedPlan);
            selectedPlans.put(sectionId, plans);
        }
    }

    /**
     * Signs in from the cached session and sends the items with the second argument of
     * addItemsToCart set to true. It differs from addToCart in that flag, in logging a checkout
     * rather than an add-to-cart event, and in marking parked items toCart so the onResume replay
     * comes back to this method.
     */
    private void directAddToCart(AddCartItems itemsToAdd) {
        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userId) {
                // The captcha runs only when the program exists and isEnablePurchaseCaptcha is
                // true; a null flag counts as off. The dialog is opened first and a question is
                // then requested for the current event; the items are sent only from onSubmit.
                if (viewModel.getCurrentProgram() != null && !(viewModel.getCurrentProgram().isEnablePurchaseCaptcha == null) && viewModel.getCurrentProgram().isEnablePurchaseCaptcha) {
                    showPurchaseRecaptchaDialog(new PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            // A new question makes any downloaded audio stale, so the cached audio
                            // is dropped before the next question is requested.
                            viewModel.resetQuestionAudio();
                            viewModel.getPurchaseRecaptchaQuestion(viewModel.getCurrentEvent(isPreview).id);
                        }

                        @Override
                        public void onSound() {
                            // With no audio yet, the audio for the current question is requested
                            // and the audio observer in onCreate plays it; once a file is held in
                            // the LiveData it is played directly.
                            if (viewModel.getQuestionAudioLiveData().getValue() == null)
                                viewModel.getPurchaseRecaptchaAudio(viewModel.getCurrentEvent(isPreview).id, viewModel.getQuestionLiveData().getValue().captchaQuestion);
                            else
                                OpenArtsUtil.getInstance().playAudioFromFile(viewModel.getQuestionAudioLiveData().getValue());
                        }

                        @Override
                        public void onSubmit(String captchaAnswer) {
                            viewModel.logTicketCheckout();

                            // The answer is sent together with the question text it belongs to,
                            // read from the question LiveData, which must already hold a value
                            // when the user submits.
                            itemsToAdd.captchaQuestion = viewModel.getQuestionLiveData().getValue().captchaQuestion;
                            itemsToAdd.captchaAnswer = captchaAnswer;

                            viewModel.addItemsToCart(itemsToAdd, true, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
                        }
                    });
                    viewModel.getPurchaseRecaptchaQuestion(viewModel.getCurrentEvent(isPreview).id);
                } else {
                    viewModel.logTicketCheckout();
                    viewModel.addItemsToCart(itemsToAdd, true, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
                }
            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
            }

            @Override
            public void signInFail(Exception exception) {
                // Not signed in: the items are parked before the sheet is dismissed, because the
                // sheet's dismiss listener checks itemsToAddAfterSignIn and keeps selectedPlans
                // and the current choice only while it is set.
                if (exception instanceof UserNotSignInException) {
                    itemsToAddAfterSignIn = itemsToAdd;
                    itemsToAddAfterSignIn.toCart = true;

                    ticketConfigDialog.dismiss();

                    // Sign-in is opened only while this fragment is the current destination, so a
                    // late callback after the user has moved on does not start a navigation from
                    // another screen.
                    if (getNavController().getCurrentDestination().getId() == ResourceIds.id.programFragment) {
                        final AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                        getNavController().navigate(ResourceIds.id.action_programFragment_to_authFragment, args.toBundle());
                    }
                }
                else if((exception instanceof SSLHandshakeException)||(exception instanceof SSLProtocolException)||(exception instanceof CognitoInternalErrorException)){
                    if(!isConfirmDialogShowing())
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                }
            }

            @Override
            public void signOutSuccess() {
            }

            @Override
            public void signOutFail(Exception exception) {
            }
        });

        cognitoServiceUtil.signInByCache(mContext);
    }

    /**
     * Signs in from the cached session and adds the items to the cart with the direct flag false,
     * showing the captcha first when the program enables it. Used by the add-to-cart button path
     * and by the onResume replay when toCart is false.
     */
    private void addToCart(AddCartItems itemsToAdd) {
        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userId) {
                if (viewModel.getCurrentProgram() != null && !(viewModel.getCurrentProgram().isEnablePurchaseCaptcha == null) && viewModel.getCurrentProgram().isEnablePurchaseCaptcha) {
                    showPurchaseRecaptchaDialog(new PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            viewModel.resetQuestionAudio();
                            viewModel.getPurchaseRecaptchaQuestion(viewModel.getCurrentEvent(isPreview).id);
                            // Unlike the direct purchase path, refreshing the question here also
                            // clears the error text shown in the captcha dialog.
                            showPurchaseRecaptchaErrorMessage(false, null);
                        }

                        @Override
                        public void onSound() {
                            if (viewModel.getQuestionAudioLiveData().getValue() == null)
                                viewModel.getPurchaseRecaptchaAudio(viewModel.getCurrentEvent(isPreview).id, viewModel.getQuestionLiveData().getValue().captchaQuestion);
                            else
                                OpenArtsUtil.getInstance().playAudioFromFile(viewModel.getQuestionAudioLiveData().getValue());
                        }

                        @Override
                        public void onSubmit(String captchaAnswer) {
                            viewModel.logTicketCheckout();

                            itemsToAdd.captchaQuestion = viewModel.getQuestionLiveData().getValue().captchaQuestion;
                            itemsToAdd.captchaAnswer = captchaAnswer;

                            viewModel.addItemsToCart(itemsToAdd, false, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
                        }
                    });
                    viewModel.getPurchaseRecaptchaQuestion(viewModel.getCurrentEvent(isPreview).id);
                } else {
                    viewModel.logTicketAddToCart();
                    viewModel.addItemsToCart(itemsToAdd, false, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
                }
            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
            }

            @Override
            public void signInFail(Exception exception) {
                if (exception instanceof UserNotSignInException) {
                    itemsToAddAfterSignIn = itemsToAdd;
                    // toCart false makes the onResume replay call addToCart rather than
                    // directAddToCart.
                    itemsToAddAfterSignIn.toCart = false;

                    ticketConfigDialog.dismiss();

                    if (getNavController().getCurrentDestination().getId() == ResourceIds.id.programFragment) {
                        final AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                        getNavController().navigate(ResourceIds.id.action_programFragment_to_authFragment, args.toBundle());
                    }
                }
                else if((exception instanceof SSLHandshakeException)||(exception instanceof SSLProtocolException)||(exception instanceof CognitoInternalErrorException)){
                    if(!isConfirmDialogShowing())
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                }
            }

            @Override
            public void signOutSuccess() {
            }

            @Override
            public void signOutFail(Exception exception) {
            }
        });

        cognitoServiceUtil.signInByCache(mContext);
    }


    /**
     * Maps a scroll offset to the page section it falls in, to keep the tab bar in step with
     * scrolling. It lists the visible sections in page order with their bottom edges and returns
     * the first one whose bottom lies below y; once the content's bottom is in view it returns the
     * last section. With bottoms 800, 1500 and 2600, y = 1000 gives the second. It returns null
     * for an unknown department, when nothing is visible, or when y is past every bottom.
     */
    private ProgramFragment.ScrollSectionItem getCurrentScrollSection(int y) {
        boolean passTicketConfigSection = this.binding.ticketConfigSection.getVisibility() == 0;
        boolean passPackageSection = this.binding.packageSection.getVisibility() == 0;
        boolean passProgramInfoSection = this.binding.programInfoSection.getVisibility() == 0;
        boolean passAnnotationSection = this.binding.annotationSection.getVisibility() == 0;
        boolean passPricePlanSection = this.binding.pricePlanSection.getVisibility() == 0;
        // Visibility 0 is View.VISIBLE. The notice entry also counts when the notice section is
        // hidden but a refund agreement exists; the refund notice view then stands in for it.
        boolean passNoticeSection = this.binding.noticeSection.getVisibility() == 0
                || (this.viewModel.getCurrentProgram() != null && !TextUtils.isEmpty(this.viewModel.getCurrentProgram().refundAgreement));
        // The department only changes which ScrollSection label each view gets; the label must
        // equal a tab's text for the scroll listener to select that tab.
        List<ProgramFragment.ScrollSectionItem> sections = Lists.newArrayList();
        if (this.viewModel.getCurrentProgram() != null && this.viewModel.getCurrentProgram().departmentId != null) {
            switch (this.viewModel.getCurrentProgram().departmentId) {
                case ProgramDto.DEPARTMENT_PROGRAM:
                case ProgramDto.DEPARTMENT_COUPON:
                    if (passTicketConfigSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.ticketConfigSection, ScrollSection.TICKET_CONFIG_SECTION, this.binding.ticketConfigSection.getBottom()));
                    }

                    if (passPackageSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.packageSection, ScrollSection.PACKAGE_CONFIG_SECTION, this.binding.packageSection.getBottom()));
                    }

                    if (passProgramInfoSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.programInfoSection, ScrollSection.PROGRAM_INFO_SECTION, this.binding.programInfoSection.getBottom()));
                    }

                    if (passAnnotationSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.annotationSection, ScrollSection.ANNOTATION_SECTION, this.binding.annotationSection.getBottom()));
                    }

                    if (passPricePlanSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.pricePlanSection, ScrollSection.PRICE_PLAN_SECTION, this.binding.pricePlanSection.getBottom()));
                    }

                    if (passNoticeSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice, ScrollSection.NOTICE_SECTION, (this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice).getBottom()));
                    }
                    break;
                case ProgramDto.DEPARTMENT_PRODUCT:
                    if (passTicketConfigSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.ticketConfigSection, ScrollSection.PRODUCT_INFO_SECTION, this.binding.ticketConfigSection.getBottom()));
                    }

                    if (passPackageSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.packageSection, ScrollSection.PACKAGE_CONFIG_SECTION, this.binding.packageSection.getBottom()));
                    }

                    if (passProgramInfoSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.programInfoSection, ScrollSection.PRODUCT_INTRO_SECTION, this.binding.programInfoSection.getBottom()));
                    }

                    if (passAnnotationSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.annotationSection, ScrollSection.ANNOTATION_SECTION, this.binding.annotationSection.getBottom()));
                    }

                    if (passPricePlanSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.pricePlanSection, ScrollSection.PRICE_PLAN_SECTION, this.binding.pricePlanSection.getBottom()));
                    }

                    if (passNoticeSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice, ScrollSection.PRODUCT_NOTICE_SECTION, (this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice).getBottom()));
                    }
                    break;
                case ProgramDto.DEPARTMENT_VOUCHER:
                    if (passTicketConfigSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.ticketConfigSection, ScrollSection.PRODUCT_INFO_SECTION, this.binding.ticketConfigSection.getBottom()));
                    }

                    if (passPackageSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.packageSection, ScrollSection.PACKAGE_CONFIG_SECTION, this.binding.packageSection.getBottom()));
                    }

                    if (passProgramInfoSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.programInfoSection, ScrollSection.PRODUCT_INTRO_SECTION, this.binding.programInfoSection.getBottom()));
                    }

                    if (passAnnotationSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.annotationSection, ScrollSection.ANNOTATION_SECTION, this.binding.annotationSection.getBottom()));
                    }

                    if (passPricePlanSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.pricePlanSection, ScrollSection.PRICE_PLAN_SECTION, this.binding.pricePlanSection.getBottom()));
                    }

                    if (passNoticeSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice, ScrollSection.VOUCHER_NOTICE_SECTION, (this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice).getBottom()));
                    }
                    break;
                default:
            }
        }

        // Scrolled to the end: the last sections may be too short ever to reach the top, so the
        // last entry wins.
        if (this.binding.scrollView.getChildCount() > 0 && this.binding.scrollView.getChildAt(0).getBottom() <= y + this.binding.scrollView.getHeight() && !sections.isEmpty()) {
            return sections.get(sections.size() - 1);
        } else {
            if (!sections.isEmpty()) {
                Iterator iterator = sections.iterator();

                while (iterator.hasNext()) {
                    ProgramFragment.ScrollSectionItem item = (ProgramFragment.ScrollSectionItem)iterator.next();
                    // The list is in page order, so the first bottom below y belongs to the
                    // section now at the top of the viewport.
                    if (y < item.bottom) {
                        return item;
                    }
                }
            }

            return null;
        }
    }


    /**
     * Static setters and getters like this one let the anonymous listeners and
     * VenueTagClickListener reach private state through the fragment they are given.
     */
    static void setPlanDialogScrollY(ProgramFragment fragment, Integer y) {
        fragment.planDialogScrollY = y;
    }


    /**
     * Builds the flat event list adapter for the current venue and handles its row buttons. With
     * no current venue it returns and leaves eventAdapter as it was, which may be null; the venue
     * tag listener and the recommended-program status create it later in that case.
     */
    private void initEventAdapter() {
        if (this.viewModel.getCurrentEventVenue() == null) {
            return;
        }

        // With a venue present the program must be loaded too, since the adapter takes the
        // program's department to choose its wording.
        this.eventAdapter = new EventAdapter(this.viewModel.getCurrentEventVenue().getValidEvents(this.isPreview), this.viewModel.getCurrentProgram().departmentId, this.viewModel.getCurrentEventVenue().isElectronicProvided());
        this.eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Manual seat choice: the tapped position becomes the current event index, so the
                // row order must match the venue's valid events list that the view model indexes.
                if (view.getId() == R.id.manualSelect) {
                    ProgramFragment.this.viewModel.setCurrentEventIndex(position);
                    if (ProgramFragment.this.viewModel.getCurrentProgram() != null && ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview) != null) {
                        // Events with seating go to a seat map: multi-parent charts open the
                        // auto-select screen in MULTI_SEAT mode, others open the seat screen after
                        // member, coupon and binding data from an earlier attempt are cleared.
                        // Events without seating open the ticket sheet instead.
                        if (ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).showSeatings) {
                            if (ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).isMultipleParentSeatingChart) {
                                ProgramFragment.this.viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                                if (ProgramFragment.this.isAdded() && ProgramFragment.this.safeToNavigation(R.id.programFragment)) {
                                    AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(ProgramFragment.this.isPreview, ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPromotion(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewCode()).build();
                                    ProgramFragment.this.getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment, args.toBundle());
                                }
                            } else {
                                SeatFragmentArgs args = new SeatFragmentArgs.Builder(ProgramFragment.this.isPreview, ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewCode()).build();
                                ProgramFragment.this.viewModel.resetMember();
                                ProgramFragment.this.viewModel.resetCouponData();
                                ProgramFragment.this.bindingViewModel.resetMemberBindingRequestData();
                                EventDto event = ((EventAdapter) adapter).getItem(position);
                                ProgramFragment.this.viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(event.startDateTime.getTime(), true, true) + "_" + event.id);
                                if (ProgramFragment.this.isAdded()) {
                                    ProgramFragment.this.viewModel.resetIsSaleStarted();
                                    ProgramFragment.this.getNavController().navigate(R.id.action_programFragment_to_seatFragment, args.toBundle());
                                }
                            }
                        } else {
                            // The previous section's selected flag is cleared so the sheet opens
                            // with no section highlighted for the new event.
                            if (ProgramFragment.this.viewModel.getCurrentSection() != null) {
                                ProgramFragment.this.viewModel.getCurrentSection().selected = false;
                            }

                            updateConfigDialogSectionList(ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).getDefaultValidSections(ProgramFragment.this.isPreview));
                            ProgramFragment.this.ticketConfigDialog.show();
                            EventDto event = ((EventAdapter) adapter).getItem(position);
                            ProgramFragment.this.viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression(event.startDateTime.getTime(), true, true) + "_" + event.id);
                        }
                    } else {
                        // No program or event means the view model has lost its state; the dialog
                        // resets it and sends the user to the browse tab.
                        ProgramFragment.this.showConfirmDialog(ProgramFragment.this.getResources().getString(R.string.common_error_tilte), ProgramFragment.this.getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                            public void onClick(View view) {
                                ProgramFragment.this.closeConfirmDialog();
                                ProgramFragment.this.viewModel.reset();
                                ((MainActivity) ProgramFragment.this.getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                            }
                        });
                    }
                } else if (view.getId() == R.id.autoSelect) {
                    ProgramFragment.this.viewModel.setCurrentEventIndex(position);

                    // Auto select picks the multi or single mode from the event's chart type
                    // before opening the auto-select screen.
                    ProgramFragment.this.viewModel.setAutoSelectMode(ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).isMultipleParentSeatingChart
                            ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT
                            : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

                    if (ProgramFragment.this.isAdded() && ProgramFragment.this.getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                        AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(ProgramFragment.this.isPreview, ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPromotion(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewCode()).build();
                        ProgramFragment.this.getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment, args.toBundle());
                    }
                } else if (view.getId() == R.id.addToCalendar) {
                    if (ProgramFragment.this.viewModel.getCurrentProgram() == null || ProgramFragment.this.viewModel.getCurrentProgram().eventVenues == null) {
                        return;
                    }

                    // The row position indexes the current venue's valid events, the same list the
                    // adapter was built from.
                    EventDto event = ProgramFragment.this.viewModel.getCurrentProgram().eventVenues.get(ProgramFragment.this.viewModel.getCurrentVenueIndex()).getValidEvents(ProgramFragment.this.isPreview).get(position);
                    Intent intent = new Intent("android.intent.action.INSERT");
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra("title", String.format(ProgramFragment.this.getResources().getString(R.string.program_add_to_calendar_title), ProgramFragment.this.viewModel.getCurrentProgram().name));
                    // Both begin and end take the event's shown on-sale start time, scaled by 1000
                    // before use as epoch milliseconds, so the calendar entry marks that single
                    // moment.
                    intent.putExtra("beginTime", event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    intent.putExtra("endTime", event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    String pathStr = "";
                    // The link path depends on the department: program and coupon pages share one
                    // path, product and voucher pages the other; an unknown department leaves it
                    // empty.
                    switch (ProgramFragment.this.viewModel.getCurrentProgram().departmentId) {
                        case ProgramDto.DEPARTMENT_PROGRAM:
                        case ProgramDto.DEPARTMENT_COUPON:
                            pathStr = "program";
                            break;
                        case ProgramDto.DEPARTMENT_PRODUCT:
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            pathStr = "product";
                            break;
                        default:
                            pathStr = "";
                    }
                    // The description is an HTML link built from a format resource with the site
                    // host, the path segment and the program id, labelled with the program name.
                    intent.putExtra("description", "<a href=\"" + String.format(ProgramFragment.this.getResources().getString(R.string.program_add_to_calendar_url), "https://www.tickets.example", pathStr, ProgramFragment.this.viewModel.getCurrentProgram().id) + "\">" + ProgramFragment.this.viewModel.getCurrentProgram().name + "</a>.");
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, "");
                } else if (view.getId() == R.id.electronicProvided) {
                    // The electronic ticket dialog opens only for events whose sales are not over,
                    // paused or cancelled.
                    if (eventAdapter.getItem(position).getSaleState() != OpenArtsUtil.SaleState.SALE_OVER &&
                            eventAdapter.getItem(position).getSaleState() != OpenArtsUtil.SaleState.PAUSE &&
                            eventAdapter.getItem(position).getSaleState() != OpenArtsUtil.SaleState.CANCEL) {
                        ProgramFragment.this.electronicProvidedDialog.show();
                    }
                }

            }
        });
    }


    /**
     * Builds the dialog that lists failed cart items. Its adapter starts empty and the add-cart
     * result observer fills it with the failures; setUIData calls this again for each program
     * shown, so the dialog carries the current program.
     */
    private void initAddCartFailDialog() {
        View itemView = View.inflate(this.mContext, R.layout.opentix_fail_dialog, null);
        RecyclerView recyclerView = itemView.findViewById(R.id.failList);
        TextView confirm = itemView.findViewById(R.id.confirm);
        AddCartFailAdapter mAdapter = new AddCartFailAdapter(Lists.newArrayList(), this.viewModel.getCurrentProgram());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The confirm button only closes the dialog.
        confirm.setOnClickListener((v) -> {
            this.dismissAddCartFailDialog(v);
        });
        this.addCartFailDialog = (new MaterialDialog.Builder(this.mContext)).customView(itemView, false).build();
    }


    /**
     * Builds the bottom sheet that explains electronic tickets, with a close button and a subtitle
     * whose tail is a link.
     */
    private void initElectronicProvidedDialog() {
        this.electronicProvidedDialog = new BottomSheetDialog(this.mContext);
        this.electronicDialogView = View.inflate(this.mContext, R.layout.electronic_provided_dialog, null);
        this.electronicProvidedDialog.setContentView(this.electronicDialogView);
        this.electronicDialogView.findViewById(R.id.closeButton).setOnClickListener((arg) -> {
            this.dismissElectronicProvidedDialog(arg);
        });

        TextView subTitleView = electronicDialogView.findViewById(R.id.subTitle);
        //讓「OT綠星」文字可連結用 textview
        String subTitleText = getResources().getString(R.string.eco_badge_dialog_subtitle);
        // The clickable span covers the last 13 characters of the subtitle resource, so every
        // translation must end with link text of exactly that length; a string shorter than 13
        // characters would make setSpan throw.
        SpannableString subTitle = new SpannableString(subTitleText);
        subTitle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eco.example/badge"));
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link part takes the secondary active color and an underline.
                ds.setColor(getResources().getColor(R.color.common_active_secondary, null));
                ds.setUnderlineText(true);   //下底線
            }
        }, subTitleText.length() - 13, subTitleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitleView.setText(subTitle);
        subTitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    static void setMembershipIdAfterSignIn(ProgramFragment fragment, String membershipIdAfterSignIn) {
        fragment.membershipIdAfterSignIn = membershipIdAfterSignIn;
    }


    static void setReloadByTicketConfigDialog(ProgramFragment fragment, boolean reloadByTicketConfigDialog) {
        fragment.reloadByTicketConfigDialog = reloadByTicketConfigDialog;
    }


    static RecyclerView.ItemDecoration getAdapterDecoration(ProgramFragment fragment) {
        return fragment.adapterDecoration;
    }


    static void setMemberAfterSignIn(ProgramFragment fragment, boolean memberAfterSignIn) {
        fragment.memberAfterSignIn = memberAfterSignIn;
    }


    static void setShowSuccessView(ProgramFragment fragment, boolean showSuccessView) {
        fragment.showSuccessView = showSuccessView;
    }


    /**
     * One visible page section with the ScrollSection label the tabs use and its bottom edge at
     * the moment the list was built.
     */
    private class ScrollSectionItem {
        public View view;
        public ScrollSection scrollSection;
        public int bottom;

        public ScrollSectionItem(View view, ScrollSection scrollSection, int bottom) {
            this.view = view;
            this.scrollSection = scrollSection;
            this.bottom = bottom;
        }
    }


    /**
     * Builds the package list adapter from the top program stack entry. With no stack entry the
     * fragment pops itself, but the adapter is still created with an empty list so later code has
     * one to use.
     */
    private void initPackageAdapter() {
        if (isAdded() && viewModel.getProgramStackTop() == null) {
            getNavController().popBackStack();
        }
        packageAdapter = new PackageAdapter((viewModel.getProgramStackTop() != null && viewModel.getProgramStackTop().packageDtos != null)
                ? viewModel.getProgramStackTop().packageDtos
                : Lists.newArrayList());
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A package tap opens the package page only while this fragment is the current
                // destination; binding data is reset first so the package page starts clean.
                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                    return;
                }
                PackageFragmentArgs args  = new PackageFragmentArgs.Builder(((PackageAdapter)adapter).getData().get(position).id, ProgramFragment.this.isPreview).build();
                ProgramFragment.this.bindingViewModel.reset();
                getNavController().navigate(R.id.action_programFragment_to_packageFragment, args.toBundle());
            }
        });
    }


    /**
     * Builds the plan list adapter and its callbacks. Each callback that starts an asynchronous
     * check stores the row index in the matching field first, since the result observers in
     * onCreate read that field rather than receiving the row.
     */
    private void initPlanAdapter() {
        planAdapter = new PlanAdapter(Lists.newArrayList(), new PlanAdapter.PlanAdapterListener() {
            @Override
            public void bindingMembershipByAgent(int planIndex, String agentId, String merchantNo, String emailAddress) {
                // Marks that a success banner should follow, then submits the binding; the binding
                // status observer reads bindingPlanIndex to find the row.
                setShowSuccessView(ProgramFragment.this, true);
                ProgramFragment.this.bindingPlanIndex = planIndex;
                ProgramFragment.this.bindingViewModel.addMemberBindingByAgent(agentId, new AddBindDataDto(merchantNo, emailAddress));
            }

            @Override
            public void bindingMembershipByMember(int planIndex, String membershipId, String merchantNo, String emailAddress) {
                setShowSuccessView(ProgramFragment.this, true);
                ProgramFragment.this.bindingPlanIndex = planIndex;
                ProgramFragment.this.bindingViewModel.addMemberBindingByMember(membershipId, new AddBindDataDto(merchantNo, emailAddress));
            }

            // Looking up a member needs a signed-in user. On success the member observer handles
            // the answer for this row; without a session the sheet closes, the agent id is saved
            // and onResume repeats the lookup after sign-in.
            @Override
            public void getBindingHintByAgentCheckId(int planIndex, String agentId) {
                ProgramFragment.this.bindingPlanIndex = planIndex;
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String nonce) {
                        ProgramFragment.this.viewModel.getMemberByAgentId(agentId);
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        // The sheet is dismissed before the destination check, so it closes even
                        // when navigation is skipped; memberAfterSignIn is set only when sign-in
                        // is actually opened.
                        if (exception instanceof UserNotSignInException) {
                            ProgramFragment.this.ticketConfigDialog.dismiss();
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                                return;
                            }

                            setMemberAfterSignIn(ProgramFragment.this, true);
                            ProgramFragment.this.agentIdAfterSignIn = agentId;
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                            getNavController().navigate(R.id.action_programFragment_to_authFragment, args.toBundle());
                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {}

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signOutFail(Exception exception) {}
                }).signInByCache(mContext);
            }

            // Same flow as the agent lookup, keyed by membership id; onResume prefers the
            // membership id when both are saved.
            @Override
            public void getBindingHintByMembershipCheckId(int planIndex, String membershipId) {
                ProgramFragment.this.bindingPlanIndex = planIndex;
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String nonce) {
                        ProgramFragment.this.viewModel.getMemberByMembershipId(membershipId);
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (exception instanceof UserNotSignInException) {
                            ProgramFragment.this.ticketConfigDialog.dismiss();
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                                return;
                            }

                            setMemberAfterSignIn(ProgramFragment.this, true);
                            setMembershipIdAfterSignIn(ProgramFragment.this, membershipId);
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                            getNavController().navigate(R.id.action_programFragment_to_authFragment, args.toBundle());
                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {}

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signOutFail(Exception exception) {}
                }).signInByCache(mContext);
            }

            // Disability information also needs a session; the info observer uses
            // disabilityAuthInfoPlanIndex, and after sign-in onResume requests the info again.
            @Override
            public void getDisabilityInfo(int planIndex) {
                ProgramFragment.this.disabilityAuthInfoPlanIndex = planIndex;
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String nonce) {
                        getAuthViewModel(ProgramFragment.this).getUserDisabilityInfo();
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (exception instanceof UserNotSignInException) {
                            ProgramFragment.this.ticketConfigDialog.dismiss();
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                                return;
                            }

                            ProgramFragment.this.disabilityAuthAfterSignIn = true;
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();
                            getNavController().navigate(R.id.action_programFragment_to_authFragment, args.toBundle());
                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }

                    }

                    @Override
                    public void signOutSuccess() {}

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signOutFail(Exception exception) {}
                }).signInByCache(mContext);
            }

            // Requests the hint texts for the coupon codes; the coupon check observer writes them
            // into the row at verifyCouponPlanIndex and shows its input fields. No sign-in is
            // needed for this step.
            @Override
            public void getVerifyCouponHint(int planIndex, String couponCheckId) {
                setVerifyCouponPlanIndex(ProgramFragment.this, planIndex);
                ProgramFragment.this.viewModel.getCouponCheck(couponCheckId);
            }

            // Asks the view model for the policy of the given type.
            @Override
            public void showPrivacyPolicy(String type) {
                ProgramFragment.this.viewModel.getPolicyHtml(type);
            }

            // The verify-disability success status uses disabilityAuthPlanIndex to choose the
            // row's next check.
            @Override
            public void verifyDisabilityAuth(int planIndex, String num, String type) {
                ProgramFragment.this.disabilityAuthPlanIndex = planIndex;
                getAuthViewModel(ProgramFragment.this).verifyDisability(new VerifyAuthBodyDto(num, type));
            }

            @Override
            public void verifyCoupon(int planIndex, String code, String email, String phone) {
                setVerifyCouponPlanIndex(ProgramFragment.this, planIndex);
                // The coupon check id comes from the current section's valid plans at the same
                // index, so the adapter rows must be in that list's order.
                ProgramFragment.this.viewModel.verifyCoupon(new CouponVerifyDto(code, email), ProgramFragment.this.viewModel.getCurrentSection().getValidPlans(ProgramFragment.this.isPreview).get(planIndex).couponCheckId, phone, ProgramFragment.this.isPreview);
            }

            @Override
            public void hideKeyboard(View view) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
            }

            @Override
            public void showDisabilityAuthPolicy(int position) {
                // Agreeing to the policy ticks the row's policy checkbox and closes the dialog;
                // the confirm button text is set after the dialog is shown.
                showConfirmDialog(getResources().getString(R.string.disability_auth_policy_title), getResources().getString(R.string.disability_auth_notice_detail), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CheckBox disabilityAuthCheckBox = (CheckBox) ProgramFragment.this.planAdapter.getViewByPosition((RecyclerView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.planList), position, R.id.policyCheck);
                        disabilityAuthCheckBox.setChecked(true);
                        closeConfirmDialog();
                    }
                });
                setConfirmText(getResources().getString(R.string.common_agree));
            }

            // Called when a row's quantity changes. It keeps selectedPlans in step with the rows
            // and then refreshes the totals.
            @Override
            public void selectPlan(PricingPlanDto plan, int soldQuantity) {
                // Without a program, event or section id the choice cannot be keyed, so the state
                // is reset and the user is sent back to browse.
                if (ProgramFragment.this.viewModel.getCurrentProgram() == null || ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview) == null || ProgramFragment.this.viewModel.getCurrentSection() == null || TextUtils.isEmpty(ProgramFragment.this.viewModel.getCurrentSection().id)) {
                    showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeConfirmDialog();
                            ProgramFragment.this.viewModel.reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });

                    return;
                }

                // Quantity zero removes the plan, and the section's map goes too once it is empty.
                // For example {S:{P1:2}} with P1 set to 0 becomes {}.
                if (soldQuantity == 0) {
                    ((TreeMap) ProgramFragment.this.selectedPlans.get(ProgramFragment.this.viewModel.getCurrentSection().id)).remove(plan.id);
                    if (((TreeMap) ProgramFragment.this.selectedPlans.get(ProgramFragment.this.viewModel.getCurrentSection().id)).isEmpty()) {
                        ProgramFragment.this.selectedPlans.remove(ProgramFragment.this.viewModel.getCurrentSection().id);
                    }
                } else {
                    // Coupon plans are recorded only once the view model holds a verified coupon
                    // for this section and plan, and they carry its two codes; an unverified
                    // coupon plan is not recorded and so adds nothing to the totals.
                    if (!TextUtils.isEmpty(plan.couponCheckId)) {
                        CouponVerifyDto coupon = ProgramFragment.this.viewModel.getVerifiedCouponPlan(ProgramFragment.this.viewModel.getCurrentSection().id, plan.id);
                        if (coupon != null) {
                            addSelectedPlans(ProgramFragment.this.viewModel.getCurrentSection().id, plan.id, soldQuantity, new SelectedPlan(plan, soldQuantity, ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, ProgramFragment.this.viewModel.getCurrentSection().id, coupon.firstCode, coupon.secondCode));
                        }
                    } else {
                        addSelectedPlans(ProgramFragment.this.viewModel.getCurrentSection().id, plan.id, soldQuantity, new SelectedPlan(plan, soldQuantity, ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, ProgramFragment.this.viewModel.getCurrentSection().id, null, null));
                    }
                }

                updateSummary();
            }
        }, 0);
    }


    /**
     * Creates a fresh section adapter whose row tap selects that section and shows its plans.
     * updateConfigDialogSectionList calls this each time, and gives the sheet's list the new
     * adapter there.
     */
    private void initSectionAdapter() {
        sectionAdapter = new SectionAdapter(Lists.newArrayList());
        View.inflate(mContext, R.layout.ticket_config_empty_view, null);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped section becomes current before anything else, because both dialog
                // buttons read it when they run later.
                ProgramFragment.this.viewModel.setCurrentSection(((SectionAdapter)adapter).getItem(position));
                // A section notice is shown unless the user has muted that section. Both buttons
                // go on to select the section and show its plans; the second one also mutes the
                // notice.
                if (!TextUtils.isEmpty(ProgramFragment.this.viewModel.getCurrentSection().notice) && !ProgramFragment.this.notShowNoticeSection.contains(ProgramFragment.this.viewModel.getCurrentSection().id)) {
                    showConfirmCancelDialog(mContext.getResources().getString(R.string.common_notice_title), ProgramFragment.this.viewModel.getCurrentSection().notice, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeConfirmCancelDialog();
                            for (SectionDto section : ProgramFragment.this.sectionAdapter.getData()) {
                                if (ProgramFragment.this.sectionAdapter.getData().indexOf(section) == position) {
                                    section.selected = true;
                                } else {
                                    section.selected = false;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            updateConfigDialogPlanList(ProgramFragment.this.viewModel.getCurrentSection().id, ProgramFragment.this.viewModel.getCurrentSection().getValidPlans(ProgramFragment.this.isPreview), ProgramFragment.this.viewModel.getCurrentSection().quantity.remainingQuantity, null);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeConfirmCancelDialog();
                            // The section stays muted for the rest of this fragment's life only.
                            ProgramFragment.this.notShowNoticeSection.add(ProgramFragment.this.viewModel.getCurrentSection().id);
                            for (SectionDto section : ProgramFragment.this.sectionAdapter.getData()) {
                                if (ProgramFragment.this.sectionAdapter.getData().indexOf(section) == position) {
                                    section.selected = true;
                                } else {
                                    section.selected = false;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            updateConfigDialogPlanList(ProgramFragment.this.viewModel.getCurrentSection().id, ProgramFragment.this.viewModel.getCurrentSection().getValidPlans(ProgramFragment.this.isPreview), ProgramFragment.this.viewModel.getCurrentSection().quantity.remainingQuantity, null);
                        }
                    });
                    // Labels are set after the dialog is shown: the confirm button acknowledges,
                    // the cancel button means do not show again.
                    setDialogConfirmCancelText(getResources().getString(R.string.common_knew), getResources().getString(R.string.purchase_section_notice_do_not_show_again));
                } else {
                    // Only the tapped row is marked selected, then the plan list is rebuilt for
                    // the section with no saved scroll, so the sheet scrolls to just below the
                    // section list.
                    for (SectionDto section : ProgramFragment.this.sectionAdapter.getData()) {
                        if (ProgramFragment.this.sectionAdapter.getData().indexOf(section) == position) {
                            section.selected = true;
                        } else {
                            section.selected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateConfigDialogPlanList(ProgramFragment.this.viewModel.getCurrentSection().id, ProgramFragment.this.viewModel.getCurrentSection().getValidPlans(ProgramFragment.this.isPreview), ProgramFragment.this.viewModel.getCurrentSection().quantity.remainingQuantity, null);
                }
            }
        });
    }

/**
 * Builds a new ticket sheet and view and wires them to the existing section and plan adapters. It
 * runs from onCreate, after a program reload and from the sheet's own dismiss listener, so the
 * adapters must exist before the first call and outlive each sheet.
 */
private void initTicketConfigDialog() {
        ticketConfigDialog = new BottomSheetDialog(mContext);
        ticketConfigDialogView = View.inflate(mContext, ResourceIds.layout.ticket_config_dialog, null);
        ticketConfigDialog.setContentView(ticketConfigDialogView);

        // In preview nothing can be bought, so both purchase buttons are hidden.
        ticketConfigDialog.findViewById(ResourceIds.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        ticketConfigDialog.findViewById(ResourceIds.id.directPurchase).setVisibility( isPreview ? View.GONE : View.VISIBLE);
        // Headings switch between product wording for products and vouchers and ticket wording for
        // programs and coupons; other departments keep the layout text.
        if(viewModel.getCurrentProgram() != null) {
            switch (viewModel.getCurrentProgram().departmentId) {
                case ProgramDto.DEPARTMENT_PRODUCT:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                    break;
                case ProgramDto.DEPARTMENT_COUPON:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_select_section_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.program_total_ticket_count));
                    break;
                case ProgramDto.DEPARTMENT_VOUCHER:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.product_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.product_config_dialog_select_type_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.product_total_count));
                    break;
                case ProgramDto.DEPARTMENT_PROGRAM:
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.title)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.selectSectionTitle)).setText(getResources().getString(ResourceIds.string.ticket_config_dialog_select_section_title));
                    ((TextView)ticketConfigDialogView.findViewById(ResourceIds.id.ticketCount)).setText(getResources().getString(ResourceIds.string.program_total_ticket_count));
                    break;
                default:
                    break;
            }
        }

        ticketConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(v -> dismissTicketConfigDialog(v));

        // On dismiss the sheet is rebuilt and the choice cleared, except while a member privacy
        // policy is pending; onResume then shows the same sheet again with its state.
        ticketConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(ProgramFragment.this.memberViewModel.getPrivacyPolicyLiveData().getValue() != null) {
                    return;
                }
                // The replacement sheet is built first, so the next show opens a clean layout.
                ProgramFragment.this.initTicketConfigDialog();
                if(ProgramFragment.this.viewModel.getCurrentSection() != null) {
                    // Verification state on the current section's plans is cleared, so a reopened
                    // sheet shows no hint texts or selections from before.
                    for (PricingPlanDto plan : ProgramFragment.this.viewModel.getCurrentSection().getValidPlans(ProgramFragment.this.isPreview)) {
                        plan.showVerifyUI = false;
                        plan.verifyHint1 = null;
                        plan.verifyHint2 = null;
                        plan.selected = false;
                    }
                }
                // selectedPlans survives only when items are parked for sign-in, so the onResume
                // replay can rebuild and send them.
                if (ProgramFragment.this.itemsToAddAfterSignIn == null) {
                    ProgramFragment.this.selectedPlans.clear();
                }
                // A pending sign-in flow or a reload from the sheet still needs the current event
                // and section, so the choice is reset only when none of them is active.
                if (ProgramFragment.this.itemsToAddAfterSignIn == null
                        && !ProgramFragment.this.disabilityAuthAfterSignIn
                        && !ProgramFragment.this.memberAfterSignIn
                        && !ProgramFragment.this.reloadByTicketConfigDialog) {
                    ProgramFragment.this.viewModel.resetChoice();
                }
                // Plan state is reset in every case that reaches this point.
                ProgramFragment.this.viewModel.resetAllPlan(ProgramFragment.this.isPreview);
            }
        });
        // Keeps the sheet's last scroll offset for restoring it after the plan list is rebuilt.
        NestedScrollView scrollView = ticketConfigDialogView.findViewById(ResourceIds.id.scrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                setPlanDialogScrollY(ProgramFragment.this, scrollY);
            }
        });

        RecyclerView sectionListView = ticketConfigDialogView.findViewById(ResourceIds.id.sectionList);
        View.inflate(mContext, ResourceIds.layout.ticket_config_empty_view, null);
        sectionListView.setAdapter(sectionAdapter);
        sectionListView.setLayoutManager(new LinearLayoutManager(mContext));

        // The plan list uses the adapter from initPlanAdapter, so its callbacks and the observers'
        // row indexes stay valid across rebuilt sheets.
        RecyclerView planListView = ticketConfigDialogView.findViewById(ResourceIds.id.planList);
        planListView.setAdapter(planAdapter);
        planListView.setLayoutManager(new LinearLayoutManager(mContext));
        // Add-to-cart goes through onAddToCartClick, direct purchase through
        // onTicketConfigButtonClick.
        ticketConfigDialogView.findViewById(ResourceIds.id.addToCart).setOnClickListener(v -> onAddToCartClick(v));
        ticketConfigDialogView.findViewById(ResourceIds.id.directPurchase).setOnClickListener(v -> onTicketConfigButtonClick(v));
    }

    /**
     * Returns true only when the package has a launch intent and that intent resolves to at least
     * one activity; an uninstalled package or one without a launcher gives false.
     */
    public static boolean isPackageInstalled(Context context,
                                             String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent == null)
            return false;
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, the ones
        // startActivity can pick.
        List<ResolveInfo> apps = pm.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }


    // Accessors for the listeners and the other parts of this class.
    static MaterialDialog getAddCartFailDialog(ProgramFragment fragment) {
        return fragment.addCartFailDialog;
    }


    static void setVerifyCouponPlanIndex(ProgramFragment fragment, int verifyCouponPlanIndex) {
        fragment.verifyCouponPlanIndex = verifyCouponPlanIndex;
    }


    static AuthViewModel getAuthViewModel(ProgramFragment fragment) {
        return fragment.authViewModel;
    }


    static void callAddSelectedPlans(ProgramFragment fragment, String sectionId, String priceId, int quantity, SelectedPlan plan) {
        fragment.addSelectedPlans(sectionId, priceId, quantity, plan);
    }


    static ProgramFragBinding getBinding(ProgramFragment fragment) {
        return fragment.binding;
    }


    static void callAddToCart(ProgramFragment fragment, AddCartItems items) {
        fragment.addToCart(items);
    }


    private void dismissAddCartFailDialog(View target) {
        addCartFailDialog.dismiss();
    }


    private void dismissElectronicProvidedDialog(View target) {
        electronicProvidedDialog.dismiss();
    }


    private void dismissTicketConfigDialog(View target) {
        ticketConfigDialog.dismiss();
    }


    /**
     * Add-to-cart button in the ticket sheet. For every department the event's notice type decides
     * whether a warning comes first: the three warning types ask for confirmation before addToCart
     * runs, NONE adds at once, and any other type does nothing. The two department branches behave
     * the same.
     */
    private void onAddToCartClick(View v) {
            if (viewModel.getCurrentProgram().departmentId == ProgramDto.DEPARTMENT_PROGRAM) {
                // The notice type comes from the current event, which the event rows set before
                // opening the sheet.
                switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                    case IS_ENDING_TODAY_AND_REFUND:
                        showConfirmCancelDialog( getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        // Each selected plan becomes one cart item with its plan
                                        // id, section id, quantity, coupon codes and plan price,
                                        // in the sorted order of selectedPlans.
                                        List<AddItemDto> items = Lists.newArrayList();
                                        for (String sectionId : ProgramFragment.this.selectedPlans.keySet()) {
                                            for (String planId : ProgramFragment.this.selectedPlans.get(sectionId).keySet()) {
                                                SelectedPlan sectionDto = ProgramFragment.this.selectedPlans.get(sectionId).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        // The first three AddCartItems arguments are null here;
                                        // the event id and the item list carry the request.
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, items);
                                        callAddToCart(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_TODAY:
                        showConfirmCancelDialog( getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.newArrayList();
                                        for (String sectionId : ProgramFragment.this.selectedPlans.keySet()) {
                                            for (String planId : ProgramFragment.this.selectedPlans.get(sectionId).keySet()) {
                                                SelectedPlan sectionDto = ProgramFragment.this.selectedPlans.get(sectionId).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, items);
                                        callAddToCart(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_REFUND:
                        showConfirmCancelDialog( getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.newArrayList();
                                        for (String sectionId : ProgramFragment.this.selectedPlans.keySet()) {
                                            for (String planId : ProgramFragment.this.selectedPlans.get(sectionId).keySet()) {
                                                SelectedPlan sectionDto = ProgramFragment.this.selectedPlans.get(sectionId).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, items);
                                        callAddToCart(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case NONE:
                        // No warning needed, so the items go straight to addToCart.
                        List<AddItemDto> items = Lists.newArrayList();
                        for (String sectionId : selectedPlans.keySet()) {
                            for (String planId : selectedPlans.get(sectionId).keySet()) {
                                SelectedPlan sectionDto = selectedPlans.get(sectionId).get(planId);
                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                        .append(sectionDto.planDto.id);
                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                        sectionDto.sectionId, sectionDto.quantity,
                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                items.add(addItemDto);
                            }
                        }
                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                viewModel.getCurrentEvent(isPreview).id, items);
                        addToCart(addCartItems);
                        break;
                    default:
                        break;
                }
            } else {
                switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                    case IS_ENDING_TODAY_AND_REFUND:
                        showConfirmCancelDialog(getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.newArrayList();
                                        for (String sectionId : ProgramFragment.this.selectedPlans.keySet()) {
                                            for (String planId : ProgramFragment.this.selectedPlans.get(sectionId).keySet()) {
                                                SelectedPlan sectionDto = ProgramFragment.this.selectedPlans.get(sectionId).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, items);
                                        callAddToCart(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_TODAY:
                        showConfirmCancelDialog(getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_event_already_start_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.newArrayList();
                                        for (String sectionId : ProgramFragment.this.selectedPlans.keySet()) {
                                            for (String planId : ProgramFragment.this.selectedPlans.get(sectionId).keySet()) {
                                                SelectedPlan sectionDto = ProgramFragment.this.selectedPlans.get(sectionId).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, items);
                                        callAddToCart(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case IS_ENDING_REFUND:
                        showConfirmCancelDialog(getResources().getString(ResourceIds.string.common_notice_title),
                                getResources().getString(ResourceIds.string.program_can_not_refund_notice_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                        List<AddItemDto> items = Lists.newArrayList();
                                        for (String sectionId : ProgramFragment.this.selectedPlans.keySet()) {
                                            for (String planId : ProgramFragment.this.selectedPlans.get(sectionId).keySet()) {
                                                SelectedPlan sectionDto = ProgramFragment.this.selectedPlans.get(sectionId).get(planId);
                                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                        .append(sectionDto.planDto.id);
                                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                                        sectionDto.sectionId, sectionDto.quantity,
                                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                                items.add(addItemDto);
                                            }
                                        }
                                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                                ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).id, items);
                                        callAddToCart(ProgramFragment.this, addCartItems);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmCancelDialog();
                                    }
                                });
                        break;
                    case NONE:
                        List<AddItemDto> items = Lists.newArrayList();
                        for (String sectionId : selectedPlans.keySet()) {
                            for (String planId : selectedPlans.get(sectionId).keySet()) {
                                SelectedPlan sectionDto = selectedPlans.get(sectionId).get(planId);
                                new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                        .append(sectionDto.planDto.id);
                                AddItemDto addItemDto = new AddItemDto(sectionDto.planDto.id,
                                        sectionDto.sectionId, sectionDto.quantity,
                                        sectionDto.firstCode, sectionDto.secondCode, sectionDto.planDto.price);
                                items.add(addItemDto);
                            }
                        }
                        AddCartItems addCartItems = new AddCartItems(null, null, null,
                                viewModel.getCurrentEvent(isPreview).id, items);
                        addToCart(addCartItems);
                        break;
                    default:
                        break;
                }
            }
    }


  /**
   * Direct purchase button in the ticket sheet. Departments other than programs skip the warnings
   * and call directAddToCart at once; programs show a warning for the three notice types first and
   * buy only after the user confirms.
   */
  private void onTicketConfigButtonClick(View view) {
    if (viewModel.getCurrentProgram().departmentId != ProgramDto.DEPARTMENT_PROGRAM) {
      List<AddItemDto> addItemDtos = Lists.newArrayList();
      for (String groupName : selectedPlans.keySet()) {
        for (String planId : selectedPlans.get(groupName).keySet()) {
          SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
          addItemDtos.add(new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
              selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price));
        }
      }
      AddCartItems addCartItems = new AddCartItems(null, null, null,
          viewModel.getCurrentEvent(isPreview).id, addItemDtos);

      directAddToCart(addCartItems);
    } else {
      // Warn the user before adding to cart when the event has started or can no longer be refunded
      switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
        // Warning types ask first; the cancel button only closes the dialog and keeps the sheet
        // and choice.
        case IS_ENDING_TODAY:
          showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
              getResources().getString(R.string.program_event_already_start_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                  List<AddItemDto> addItemDtos = Lists.newArrayList();
                  for (String groupName : selectedPlans.keySet()) {
                    for (String planId : selectedPlans.get(groupName).keySet()) {
                      SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
                      addItemDtos.add(
                          new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                              selectedPlan.quantity,
                              selectedPlan.firstCode, selectedPlan.secondCode,
                              selectedPlan.planDto.price));
                    }
                  }
                  AddCartItems addCartItems = new AddCartItems(null, null, null,
                      viewModel.getCurrentEvent(isPreview).id, addItemDtos);

                  directAddToCart(addCartItems);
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
                  List<AddItemDto> addItemDtos = Lists.newArrayList();
                  for (String groupName : selectedPlans.keySet()) {
                    for (String planId : selectedPlans.get(groupName).keySet()) {
                      SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
                      addItemDtos.add(
                          new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                              selectedPlan.quantity,
                              selectedPlan.firstCode, selectedPlan.secondCode,
                              selectedPlan.planDto.price));
                    }
                  }
                  AddCartItems addCartItems = new AddCartItems(null, null, null,
                      viewModel.getCurrentEvent(isPreview).id, addItemDtos);

                  directAddToCart(addCartItems);
                }
              }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                }
              });
          break;
        case IS_ENDING_TODAY_AND_REFUND:
          showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
              getResources()
                  .getString(R.string.program_event_already_start_can_not_refund_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                  List<AddItemDto> addItemDtos = Lists.newArrayList();
                  for (String groupName : selectedPlans.keySet()) {
                    for (String planId : selectedPlans.get(groupName).keySet()) {
                      SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
                      addItemDtos.add(
                          new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                              selectedPlan.quantity,
                              selectedPlan.firstCode, selectedPlan.secondCode,
                              selectedPlan.planDto.price));
                    }
                  }
                  AddCartItems addCartItems = new AddCartItems(null, null, null,
                      viewModel.getCurrentEvent(isPreview).id, addItemDtos);

                  directAddToCart(addCartItems);
                }
              }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                }
              });
          break;
        // No warning: buy at once.
        case NONE:
          List<AddItemDto> addItemDtos = Lists.newArrayList();
          for (String groupName : selectedPlans.keySet()) {
            for (String planId : selectedPlans.get(groupName).keySet()) {
              SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
              addItemDtos.add(new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                  selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode,
                  selectedPlan.planDto.price));
            }
          }
          AddCartItems addCartItems = new AddCartItems(null, null, null,
              viewModel.getCurrentEvent(isPreview).id, addItemDtos);

          directAddToCart(addCartItems);
          break;
        default:
          break;
      }
    }
  }


  /**
   * Both back buttons share handleBackPressed, so they behave like the system back key.
   */
  private void onBackClick(View view) {
    handleBackPressed();
  }


  private void onBackNavClick(View view) {
    handleBackPressed();
  }


  /**
   * Opens the current venue on a map. With coordinates it opens the Google Maps app at them, or
   * without that app shows a toast and opens a web search for the joined address. Without
   * coordinates it searches by address text. Nothing happens when the program has no venues.
   */
  private void onVenueMapClick(View view) {
    if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().eventVenues != null && !viewModel.getCurrentProgram().eventVenues.isEmpty()) {
      VenueDto currentVenue = viewModel.getCurrentProgram().eventVenues.get(viewModel.getCurrentVenueIndex()).venue;
      // Coordinates win over the address; the geo URI both centers the map and puts a pin on the
      // spot.
      if (currentVenue.lat != null && currentVenue.lng != null) {
        // The intent names the Maps app's package and activity class explicitly, so no chooser
        // appears.
        if (isPackageInstalled(mContext, "com.google.android.apps.maps")) {
          Uri gmmIntentUri = Uri.parse("geo:"+currentVenue.lat+","+currentVenue.lng+"?q="+ currentVenue.lat +"," +currentVenue.lng);
          Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
          mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
          startActivity(mapIntent);
        } else {
          Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
          // URL-encodes city, area and address joined without separators; if encoding throws, the
          // search term stays null.
          String encodeAddress = null;
          try {
            encodeAddress = URLEncoder.encode(
                currentVenue.city + currentVenue.area + currentVenue.address, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          Uri gmmIntentUri = Uri.parse("http://www.google.com/#q="+encodeAddress);
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
          startActivity(browserIntent);
        }
      } else if (TextUtils.isEmpty(currentVenue.city) || TextUtils.isEmpty(currentVenue.area) || TextUtils.isEmpty(currentVenue.address)) {
        if (isPackageInstalled(mContext, "com.google.android.apps.maps")) {
          // Uri.encode escapes the joined text before it becomes the query parameter of the Maps
          // search form.
          String query = "&query=" + Uri.encode(currentVenue.city + currentVenue.area + currentVenue.address);
          // This is the Maps search URL form with api=1. The query is the joined city, area and
          // address, encoded.
          Uri mapUri = Uri.parse("https://www.google.com/maps/search/?api=1" + query);
          Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
          mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
          startActivity(mapIntent);
        } else {
          Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
          String encodeAddress = null;
          try {
            encodeAddress = URLEncoder.encode(
                currentVenue.city + currentVenue.area + currentVenue.address, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          Uri gmmIntentUri = Uri.parse("http://www.google.com/#q="+encodeAddress);
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
          startActivity(browserIntent);
        }
      }

    }
  }


  /**
   * Sharing does nothing in preview; otherwise the view model fetches share text for the program
   * and the share observer opens the chooser.
   */
  private void onShareClick(View view) {
    if (isPreview) {
      return;
    }
    viewModel.shareProgram(viewModel.getCurrentProgram().id);
  }


  /**
   * Opens the organizer's page for this program while this fragment is the current destination;
   * the program must have an organizer page, as the button shows only then.
   */
  private void onOrganizerClick(View view) {
    if (isAdded() &&
        getNavController().getCurrentDestination().getId() == R.id.programFragment) {
      FlagshipFragmentArgs args = new FlagshipFragmentArgs.Builder(
          viewModel.getCurrentProgram().organizerPage.id, false
      ).build();

      getNavController()
          .navigate(R.id.action_programFragment_to_flagshipFragment, args.toBundle());
    }
  }


  /**
   * Toggles the program in the user's collection after a cached sign-in. Preview does nothing, and
   * a missing program resets the state and sends the user back to browse.
   */
  private void onCollectClick(View view) {
    if (isPreview) {
      return;
    }
    if (viewModel.getCurrentProgram() == null) {
      showConfirmDialog(getResources().getString(R.string.common_error_tilte),
          getResources().getString(R.string.common_error_message), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              closeConfirmDialog();
              viewModel.reset();
              ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
            }
          });
    } else {
      CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
        @Override
        public void signOutSuccess() {

        }

        @Override
        public void signOutFail(Exception e) {

        }

        @Override
        public void signInSuccess(String username) {
          if (ProgramFragment.this.isCollected) {
            // programMainCategoryId 9 routes to the product collect calls, any other value to the
            // program calls; isCollected picks collect or uncollect.
            if (viewModel.getCurrentProgram().programMainCategoryId == 9) {
              ProgramFragment.this.collectViewModel.uncollectedProduct(viewModel.getCurrentProgram().id);
            } else {
              ProgramFragment.this.collectViewModel.uncollectedProgram(viewModel.getCurrentProgram().id);
            }
          } else {
            if (viewModel.getCurrentProgram().programMainCategoryId == 9) {
              ProgramFragment.this.collectViewModel.collectProduct(viewModel.getCurrentProgram().id);
            } else {
              ProgramFragment.this.collectViewModel.collectProgram(viewModel.getCurrentProgram().id);
            }
          }
        }

        @Override
        public void signInFail(Exception e) {
          // Not signed in: the program id is remembered, the sheet and busy mask are closed, and
          // sign-in opens; onResume collects the saved id after a cached sign-in succeeds.
          if (e instanceof UserNotSignInException) {
            ProgramFragment.this.collectProgramIdAfterSignIn = viewModel.getCurrentProgram().id;
            if (dialogSafeToClose(ProgramFragment.this.ticketConfigDialog)) {
              ProgramFragment.this.ticketConfigDialog.dismiss();
            }
            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
              dismissBusyMask();
              AuthFragmentArgs authArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.PROGRAM, CoreSharedHelper.PROGRAM, null).build();

              getNavController().navigate(R.id.action_programFragment_to_authFragment, authArgs.toBundle());
            }
          } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
            if (!isConfirmDialogShowing()) {
              showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                  getResources().getString(R.string.common_command_fail_message));
            }
          }
        }

        @Override
        public void needChangePassword(ChallengeContinuation continuation) {

        }
      }).signInByCache(mContext);
    }
  }


  /**
   * Cart icon: after a cached sign-in it closes the sheet, resets binding, collect, add-cart
   * result and program data, and opens the cart with the promotion argument. Without a session it
   * opens sign-in with the cart as target.
   */
  private void onCartClick(View view) {
    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
      @Override
      public void signOutSuccess() {

      }

      @Override
      public void signOutFail(Exception e) {

      }

      @Override
      public void signInSuccess(String username) {
        if (dialogSafeToClose(ProgramFragment.this.ticketConfigDialog)) {
          ProgramFragment.this.ticketConfigDialog.dismiss();
        }
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
          ProgramFragment.this.bindingViewModel.reset();
          ProgramFragment.this.collectViewModel.reset();
          // Only this path clears the add-cart result before leaving; the buy-now path keeps it.
          viewModel.resetAddCartResult();
          viewModel.resetProgram();
          CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(
              null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion()
          ).build();

          getNavController()
              .navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
        }
      }

      @Override
      public void signInFail(Exception e) {
        if (e instanceof UserNotSignInException) {
          if (dialogSafeToClose(ProgramFragment.this.ticketConfigDialog)) {
            ProgramFragment.this.ticketConfigDialog.dismiss();
          }
          if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
            dismissBusyMask();
            // The cart is the first sign-in argument, so sign-in leads on to the cart rather than
            // back here.
            AuthFragmentArgs authArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM, null).build();

            getNavController().navigate(R.id.action_programFragment_to_authFragment, authArgs.toBundle());
          }
        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
          if (!isConfirmDialogShowing()) {
            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                getResources().getString(R.string.common_command_fail_message));
          }
        }
      }

      @Override
      public void needChangePassword(ChallengeContinuation continuation) {

      }
    }).signInByCache(mContext);
  }


  /**
   * Same as the cart icon click except that the add-cart result is left as it is.
   */
  private void onBuyNowClick(View view) {
    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
      @Override
      public void signOutSuccess() {

      }

      @Override
      public void signOutFail(Exception e) {

      }

      @Override
      public void signInSuccess(String username) {
        if (dialogSafeToClose(ProgramFragment.this.ticketConfigDialog)) {
          ProgramFragment.this.ticketConfigDialog.dismiss();
        }
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
          ProgramFragment.this.bindingViewModel.reset();
          ProgramFragment.this.collectViewModel.reset();
          viewModel.resetProgram();
          CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(
              null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion()
          ).build();

          getNavController()
              .navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
        }
      }

      @Override
      public void signInFail(Exception e) {
        if (e instanceof UserNotSignInException) {
          if (dialogSafeToClose(ProgramFragment.this.ticketConfigDialog)) {
            ProgramFragment.this.ticketConfigDialog.dismiss();
          }
          if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
            dismissBusyMask();
            AuthFragmentArgs authArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.CART, CoreSharedHelper.PROGRAM, null).build();

            getNavController().navigate(R.id.action_programFragment_to_authFragment, authArgs.toBundle());
          }
        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
          if (!isConfirmDialogShowing()) {
            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                getResources().getString(R.string.common_command_fail_message));
          }
        }
      }

      @Override
      public void needChangePassword(ChallengeContinuation continuation) {

      }
    }).signInByCache(mContext);
  }


  /**
   * For list-style programs the electronic ticket dialog stays closed when the current event's
   * sales are over, paused or cancelled; calendar programs always show it.
   */
  private void onCalendarClick(View view) {
    if (!viewModel.getCurrentProgram().showCalendar) {
      if (viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.SALE_OVER
          || viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PAUSE
          || viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.CANCEL) {
        return;
      }
    }
    electronicProvidedDialog.show();
  }


    /**
     * Reload button in the sheet's empty section view. The flag is set before the sheet is
     * dismissed, so the dismiss listener keeps the current event and section, and the reload
     * success status reopens the sheet with fresh sections.
     */
    private void onSectionEmptyViewClick(View v) {
        showBusyMask();
        reloadByTicketConfigDialog = true;
        if (viewModel.getCurrentProgram() != null) {
            // Preview reloads go through the unlimited loader, others through the normal one; both
            // mark the stack entry as a refresh.
            if (isPreview) {
                viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id,
                        ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
            } else {
                viewModel.getProgramById(viewModel.getCurrentProgram().id,
                        ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
            }
        }
        // The sheet is dismissed after the reload starts; nothing is reloaded when there is no
        // program, but the sheet still closes.
        if (dialogSafeToClose(ticketConfigDialog)) {
            ticketConfigDialog.dismiss();
        }
    }


    /**
     * Load errors for this and the other HTML sections are dropped, leaving the section as it was.
     */
    private static void onIntroError(Throwable throwable) throws Exception {
    }


    /**
     * Loaded HTML uses no base URL; the annotation section becomes visible only after its content
     * arrives.
     */
    private void onAnnotationLoaded(String it) throws Exception {
        binding.annotationContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.annotationSection.setVisibility(View.VISIBLE);
    }


    private static void onAnnotationError(Throwable throwable) throws Exception {
    }


    private void onOrganizerLoaded(String it) throws Exception {
        binding.organizerContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.organizerContent.setVisibility(View.VISIBLE);
    }


    private static void onOrganizerError(Throwable throwable) throws Exception {
    }


    /**
     * The price plan section's visibility is left alone; only its content is replaced.
     */
    private void onPricePlanLoaded(String it) throws Exception {
        binding.pricePlanContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
    }


    private static void onPricePlanError(Throwable throwable) throws Exception {
    }


    private void onNoticeLoaded(String it) throws Exception {
        binding.noticeContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
    }


    private static void onNoticeError(Throwable throwable) throws Exception {
    }


    /**
     * setUIData hides this block when the venue notice has no text, and it becomes visible here
     * once text arrives.
     */
    private void onAdditionalNoticeLoaded(String it) throws Exception {
        binding.additionalNoticeContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.additionalNoticeLayout.setVisibility(View.VISIBLE);
    }


    private static void onAdditionalNoticeError(Throwable throwable) throws Exception {
    }


    private void onAdditionalPriceNoticeLoaded(String it) throws Exception {
        binding.additionalPriceNoticeContent.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null);
        binding.additionalPriceNoticeLayout.setVisibility(View.VISIBLE);
    }


    private static void onAdditionalPriceNoticeError(Throwable throwable) throws Exception {
    }


    /**
     * Opens the program's website in another app; without a handler the tap is ignored.
     */
    private void onWebsiteClick(ProgramDto program, View v) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(program.websiteUrl)));
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link.
        }
    }


    /**
     * Opens the organizer member link only when one is set; without a handler the tap is ignored.
     */
    private void onOrganizerClick(ProgramDto program, View v) {
        if (!TextUtils.isEmpty(program.organizerMemberUrl)) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(program.organizerMemberUrl)));
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link.
            }
        }
    }


    private void onIntroLoaded(String result) throws Exception {

        binding.introContent.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
    }



    /**
     * Rebuilds the section tabs for the current program; with no program it leaves the tabs alone.
     * Tabs are ticket, package, intro, annotation, price and notice in page order, each added only
     * under its condition, and their texts must match both the ScrollSection labels and the
     * resources onTabSelected compares against.
     */
    private void refreshTabList() {
        if(viewModel.getCurrentProgram()==null){
            return;
        }
        // A new Tab is made for each kind on every call; only those that pass their condition are
        // added.
        TabLayout.Tab introTab = binding.tabLayout.newTab();
        TabLayout.Tab ticketTab = binding.tabLayout.newTab();
        TabLayout.Tab priceTab = binding.tabLayout.newTab();
        TabLayout.Tab packageTab = binding.tabLayout.newTab();
        TabLayout.Tab noticeTab = binding.tabLayout.newTab();

        // The price tab has the same text for every department.
        priceTab.setText(getResources().getString(R.string.program_price_plan_title));
        priceTab.setContentDescription(getResources().getString(R.string.program_price_plan_title));

        // tab titles depend on the program's department; other departments keep no titles
        switch (viewModel.getCurrentProgram().departmentId) {
            case ProgramDto.DEPARTMENT_PRODUCT:
            case ProgramDto.DEPARTMENT_VOUCHER:
                ticketTab.setText(getResources().getString(R.string.product_info_title));
                ticketTab.setContentDescription(getResources().getString(R.string.product_info_title));

                introTab.setText(getResources().getString(R.string.product_intro_title));
                introTab.setContentDescription(getResources().getString(R.string.product_intro_title));

                packageTab.setText(getResources().getString(R.string.program_config_package_title));
                packageTab.setContentDescription(getResources().getString(R.string.program_config_package_title));
                noticeTab.setText(getResources().getString(R.string.product_purchase_notice));
                noticeTab.setContentDescription(getResources().getString(R.string.program_tab_important_notice));

                break;
            case ProgramDto.DEPARTMENT_PROGRAM:
            case ProgramDto.DEPARTMENT_COUPON:
                ticketTab.setText(getResources().getString(R.string.program_config_ticket_title));
                ticketTab.setContentDescription(getResources().getString(R.string.program_config_ticket_title));

                introTab.setText(getResources().getString(R.string.program_intro_title));
                introTab.setContentDescription(getResources().getString(R.string.program_intro_title));

                packageTab.setText(getResources().getString(R.string.program_config_package_title));
                packageTab.setContentDescription(getResources().getString(R.string.program_config_package_title));

                noticeTab.setText(getResources().getString(R.string.program_tab_important_notice));
                noticeTab.setContentDescription(getResources().getString(R.string.program_tab_important_notice));
                break;
        }
        // Old tabs are removed only after the new ones are prepared, then tabs are added back in
        // page order.
        binding.tabLayout.removeAllTabs();
        // The ticket tab appears when there is a venue, or when there is none and the package list
        // exists but is empty; in that last case the empty-event message is shown. A missing or
        // non-empty package list with no venue shows no ticket tab.
        if(viewModel.getCurrentEventVenue()!=null) {
            BadgeDrawable badge_ticketTab = ticketTab.getOrCreateBadge();

            badge_ticketTab.setVisible(false);
            binding.tabLayout.addTab(ticketTab);
            binding.eventEmptyView.setVisibility(View.GONE);
        }else{
            if(viewModel.getProgramStackTop().packageDtos!=null&&viewModel.getProgramStackTop().packageDtos.isEmpty()){
                ticketTab.getOrCreateBadge().setVisible(false);
                binding.tabLayout.addTab(ticketTab);
                binding.eventEmptyView.setVisibility(View.VISIBLE);
            }else{
                binding.eventEmptyView.setVisibility(View.GONE);
            }
        }

        // A package tab appears only for a non-empty package list.
        if(viewModel.getProgramStackTop().packageDtos!=null&&!viewModel.getProgramStackTop().packageDtos.isEmpty()) {
            BadgeDrawable badge_packageTab = packageTab.getOrCreateBadge();
            badge_packageTab.setVisible(false);
            binding.tabLayout.addTab(packageTab);
        }
        binding.tabLayout.addTab(introTab);

        // The annotation tab appears when the change notice has text left after stripping HTML; it
        // gets only a content description and a visible badge in the error color.
        if(!TextUtils.isEmpty(Html.fromHtml(viewModel.getCurrentProgram().changeNotification).toString().trim())) {
            TabLayout.Tab annotationTab = binding.tabLayout.newTab();
            annotationTab.setContentDescription(getResources().getString(R.string.program_annotation_title));
            BadgeDrawable badge_annotationTab = annotationTab.getOrCreateBadge();
            badge_annotationTab.setBackgroundColor(getResources().getColor(R.color.common_error, null));
            badge_annotationTab.setVisible(true);
            binding.tabLayout.addTab(annotationTab);
        }

        BadgeDrawable badge_priceTab = priceTab.getOrCreateBadge();
        badge_priceTab.setVisible(false);
        binding.tabLayout.addTab(priceTab);
        // The notice tab appears with a refund agreement or at least one venue.
        if(!TextUtils.isEmpty(viewModel.getCurrentProgram().refundAgreement)||
                (viewModel.getCurrentProgram().eventVenues!=null && !viewModel.getCurrentProgram().eventVenues.isEmpty())) {
            BadgeDrawable badge_noticeTab = noticeTab.getOrCreateBadge();
            badge_noticeTab.setVisible(false);
            binding.tabLayout.addTab(noticeTab);
        }


    }




    /**
     * Scrolls so the target's top edge reaches the top. The offset adds the parent's top to the
     * target's top, so the target must sit directly inside a child of the scroll content: parent
     * top 1200 and target top 40 scroll to 1240.
     */
    private void scrollToSection(NestedScrollView scrollView, View target) {
        int relativeTop = ((View) target.getParent()).getTop() + target.getTop();
        scrollView.smoothScrollTo(0, relativeTop);
    }


 /**
  * Shows the events of one calendar day and handles taps on them. It loads the day's events into
  * both eventAdapter and a new CalendarEventAdapter, and maps a tapped row back to its index in
  * the venue's valid events with getPositionByEvent, because the day list is shorter than the
  * venue list the view model indexes.
  */
 private void setCalendarEventList(Calendar calendar) {
  new DateTime(DateTimeZone.forID("Asia/Shanghai"));
  List<EventDto> eventDtoList = Lists.newArrayList();

  // 日历日的选择
  for (EventDto eventDto : viewModel.getEventListByDate(
   calendar,
   viewModel.getCurrentEventVenue()
    .getValidEvents(isPreview)
  )) {
   eventDtoList.add(eventDto);
  }

  // The plain event adapter is kept on the same day list, so it matches what the calendar shows.
  eventAdapter.setNewData((eventDtoList));
  eventAdapter.setElectronicProvided(viewModel.getCurrentEventVenue()
   .isElectronicProvided());

  // A new calendar adapter is made on every day change, with listeners bound to its own data.
  CalendarEventAdapter calendarEventAdapter =
   new CalendarEventAdapter(
    eventDtoList
   );
  calendarEventAdapter.setOnItemChildClickListener(
   new BaseQuickAdapter.OnItemChildClickListener() {
    @Override
    public void onItemChildClick(
     BaseQuickAdapter adapter, View view, int position) {
     if (view.getId() ==
      R.id.addToCalendar) {
      if (viewModel.getCurrentProgram() ==
       null || viewModel.getCurrentProgram().eventVenues ==
        null) {
       return;
      }

      // Rows are read from the calendar adapter's own data, since its positions count only the
      // selected day's events.
      EventDto eventDto =
       
        calendarEventAdapter.getData()
         .get(
          position);

      Intent intent =
       new Intent(
        Intent.ACTION_INSERT);
      intent.setData(
       CalendarContract.Events.CONTENT_URI);
      intent.putExtra(
       CalendarContract.Events.TITLE,
       String.format(
        getResources().getString(
         R.string.program_add_to_calendar_title),
        viewModel.getCurrentProgram().name));
      // Begin and end both take the shown on-sale start time scaled by 1000, as in the list
      // version of this handler.
      intent.putExtra(
       CalendarContract.EXTRA_EVENT_BEGIN_TIME,
       eventDto.onSaleStartDateTimeToShow.getTime() *
        1000);
      intent.putExtra(
       CalendarContract.EXTRA_EVENT_END_TIME,
       eventDto.onSaleStartDateTimeToShow.getTime() *
        1000);

      // Program and coupon pages share one link path, product and voucher pages the other; other
      // departments leave it empty.
      String fragment_code = "";
      switch (viewModel.getCurrentProgram().departmentId) {
       case ProgramDto.DEPARTMENT_PROGRAM:
        fragment_code = "program";
        break;
       case ProgramDto.DEPARTMENT_PRODUCT:
        fragment_code = "product";
        break;
       case ProgramDto.DEPARTMENT_COUPON:
        fragment_code = "program";
        break;
       case ProgramDto.DEPARTMENT_VOUCHER:
        fragment_code = "product";
        break;
      }

      intent.putExtra(
       CalendarContract.Events.DESCRIPTION,
       "<a href=\"" + String.format(getResources().getString(
        R.string.program_add_to_calendar_url),
        "https://www.ticketing.example",
        fragment_code,
        viewModel.getCurrentProgram().id
       ) + "\">" + viewModel.getCurrentProgram().name + "</a>."
      );

      OpenArtsUtil.getInstance().startActivityExcludingOwnApp(
       mContext, intent, "");
     } else if (view.getId() ==
      R.id.autoSelect) {
      EventDto eventDto =
       
        calendarEventAdapter.getData()
         .get(
          position);
      // The view model's current event index is set from the event's place in the venue list, not
      // from the calendar row position.
      viewModel.setCurrentEventIndex(
       viewModel.getPositionByEvent(
        viewModel.getCurrentEventVenue().getValidEvents(
         isPreview),
        eventDto
       )
      );
      // The mode follows the event's chart type, as in the list's auto button.
      viewModel.setAutoSelectMode(
       viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
        ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT :
        ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

      if (isAdded() && getNavController()
       .getCurrentDestination()
       .getId() ==
       R.id
        .programFragment) {
       AutoSelectFragmentArgs autoSelectFragmentArgs =
        new AutoSelectFragmentArgs.Builder(
         isPreview,
         ProgramFragmentArgs.fromBundle(
          getArguments()).getPromotion(),
         ProgramFragmentArgs.fromBundle(
          getArguments()).getPreviewId(),
         ProgramFragmentArgs.fromBundle(
          getArguments()).getPreviewCode()
        )
         .build();
       getNavController().navigate(
        R.id
         .action_programFragment_to_autoSelectFragment,
        autoSelectFragmentArgs.toBundle()
       );
      }
     } else if (view.getId() ==
      R.id.manualSelect) {
      EventDto eventDto =
       
        calendarEventAdapter.getData()
         .get(
          position);
      viewModel.setCurrentEventIndex(
       viewModel.getPositionByEvent(
        viewModel.getCurrentEventVenue().getValidEvents(
         isPreview),
        eventDto
       )
      );

      // Same seat, auto-select or ticket sheet routing as the list's manual button, using the
      // mapped event.
      if (viewModel.getCurrentEvent(isPreview).showSeatings) {
       if (viewModel
        .getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
        viewModel.setAutoSelectMode(
         ProgramViewModel
          .AutoSelectMode.MULTI_SEAT);

        if (isAdded() && safeToNavigation(
         R.id.programFragment)
        ) {
         AutoSelectFragmentArgs autoSelectFragmentArgs =
          new AutoSelectFragmentArgs.Builder(
           isPreview,
           ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(),
           ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
           ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
          ).build();
         getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment,
          autoSelectFragmentArgs.toBundle());
        }
       } else {
        SeatFragmentArgs seatFragmentArgs =
         new SeatFragmentArgs.Builder(
          isPreview,
          ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
          ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
         ).build();
        viewModel.resetMember();
        viewModel.resetCouponData();
        bindingViewModel.resetMemberBindingRequestData();
        viewModel.logSelectItem(
         OpenArtsUtil.getInstance().getDateExpression(eventDto.startDateTime.getTime(),
          true, true) + "_"
          +
          eventDto.id);
        if (isAdded()) {
         viewModel.resetIsSaleStarted();
         getNavController().navigate(R.id.action_programFragment_to_seatFragment,
           seatFragmentArgs.toBundle());
        }
       }
      } else {
       // Without seating the sheet opens with the event's default sections and no section
       // highlighted.
       if (viewModel.getCurrentSection() != null) {
        viewModel.getCurrentSection().selected = false;
       }
       updateConfigDialogSectionList(
        viewModel
         .getCurrentEvent(isPreview)
         .getDefaultValidSections(isPreview));
       ticketConfigDialog.show();
       viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression
        (eventDto.startDateTime.getTime(), true, true) + "_" +
        eventDto.id);
      }
     } else if (view.getId() == R.id.electronicProvided) {
      // The electronic ticket dialog stays closed for events whose sales are over, paused or
      // cancelled.
      if (viewModel.getCurrentEvent(isPreview).getSaleState() ==
       OpenArtsUtil.SaleState.SALE_OVER ||
       viewModel.getCurrentEvent(isPreview).getSaleState() ==
        OpenArtsUtil.SaleState.PAUSE ||
       viewModel.getCurrentEvent(isPreview).getSaleState() ==
        OpenArtsUtil.SaleState.CANCEL) {
       return;
      }
      electronicProvidedDialog.show();
     }
    }
   });

  // Tapping a row itself depends on seating type and sale state. Rows of the manual-plus-auto type
  // that are not sold out are ignored, since their own buttons handle the choice; states and types
  // with no matching case do nothing.
  calendarEventAdapter.setOnItemClickListener(
   new BaseQuickAdapter.OnItemClickListener() {
    @Override
    public void onItemClick(
     BaseQuickAdapter
      adapter, View view, int position) {
     EventDto eventDto =
      
       calendarEventAdapter.getData()
        .get(
         position);
     if (eventDto.seatingType ==
      EventDto.SELECT_TYPE_MANUAL_AUTO &&
      eventDto.getSaleState() !=
       OpenArtsUtil.SaleState.SOLD_OUT) {
      return;
     }

     // On sale or in presale: manual rows use the manual routing and auto rows open auto select;
     // manual-plus-auto rows never reach this point.
     if (eventDto.getSaleState() ==
      OpenArtsUtil.SaleState.AVAILABLE || eventDto.getSaleState() ==
      OpenArtsUtil.SaleState.PRESALE) {
      switch (eventDto.seatingType) {
       case EventDto.SELECT_TYPE_MANUAL:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(isPreview),
          eventDto
         )
        );
        if (viewModel
         .getCurrentEvent(isPreview).showSeatings) {
         if (viewModel
          .getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
          viewModel.setAutoSelectMode(
           ProgramViewModel
            .AutoSelectMode.MULTI_SEAT);

          if (isAdded() && safeToNavigation(
           R.id.programFragment)
          ) {
           AutoSelectFragmentArgs autoSelectFragmentArgs =
            new AutoSelectFragmentArgs.Builder(
             isPreview,
             ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
            ).build();
           getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment,
            autoSelectFragmentArgs.toBundle());
          }
         } else {
          SeatFragmentArgs seatFragmentArgs =
           new SeatFragmentArgs.Builder(
            isPreview,
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
           ).build();
          viewModel.resetMember();
          viewModel.resetCouponData();
          bindingViewModel.resetMemberBindingRequestData();
          viewModel.logSelectItem(
           OpenArtsUtil.getInstance().getDateExpression(eventDto.startDateTime.getTime(),
            true, true) + "_"
            +
            eventDto.id);
          if (isAdded()) {
           viewModel.resetIsSaleStarted();
           getNavController().navigate(R.id.action_programFragment_to_seatFragment,
             seatFragmentArgs.toBundle());
          }
         }
        } else {
         updateConfigDialogSectionList(
          viewModel
           .getCurrentEvent(isPreview)
           .getDefaultValidSections(isPreview));
         ticketConfigDialog.show();
         viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression
          (eventDto.startDateTime.getTime(), true, true) + "_" +
          eventDto.id);
        }
        break;
       case EventDto.SELECT_TYPE_AUTO:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(isPreview),

          eventDto
         )
        );
        viewModel.setAutoSelectMode(
         viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
          ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT :
          ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

        if (isAdded() && getNavController().getCurrentDestination().getId() ==
         R.id.programFragment) {
         AutoSelectFragmentArgs autoSelectFragmentArgs =
          new AutoSelectFragmentArgs.Builder(
           isPreview,
           ProgramFragmentArgs.fromBundle(
            getArguments()).getPromotion(),
           ProgramFragmentArgs.fromBundle(
            getArguments()).getPreviewId(),
           ProgramFragmentArgs.fromBundle(
            getArguments()).getPreviewCode()
          )
           .build();
         getNavController().navigate(
          R.id
           .action_programFragment_to_autoSelectFragment,
          autoSelectFragmentArgs.toBundle()
         );
        }
        break;
      }
     } else if (eventDto.getSaleState() ==
      OpenArtsUtil.SaleState.SOLD_OUT) {
      // Sold out: manual and manual-plus-auto rows still open the seat map or sheet, and auto rows
      // open auto select.
      switch (eventDto.seatingType) {
       case EventDto.SELECT_TYPE_MANUAL:
       case EventDto.SELECT_TYPE_MANUAL_AUTO:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(isPreview),
          eventDto
         )
        );
        if (viewModel
         .getCurrentEvent(isPreview).showSeatings) {
         if (viewModel
          .getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
          viewModel.setAutoSelectMode(
           ProgramViewModel
            .AutoSelectMode.MULTI_SEAT);

          if (isAdded() && safeToNavigation(
           R.id.programFragment)
          ) {
           AutoSelectFragmentArgs autoSelectFragmentArgs =
            new AutoSelectFragmentArgs.Builder(
             isPreview,
             ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
             ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
            ).build();
           getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment,
            autoSelectFragmentArgs.toBundle());
          }
         } else {
          SeatFragmentArgs seatFragmentArgs =
           new SeatFragmentArgs.Builder(
            isPreview,
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(),
            ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode()
           ).build();
          viewModel.resetMember();
          viewModel.resetCouponData();
          bindingViewModel.resetMemberBindingRequestData();
          viewModel.logSelectItem(
           OpenArtsUtil.getInstance().getDateExpression(eventDto.startDateTime.getTime(),
            true, true) + "_"
            +
            eventDto.id);
          if (isAdded()) {
           viewModel.resetIsSaleStarted();
           getNavController().navigate(R.id.action_programFragment_to_seatFragment,
             seatFragmentArgs.toBundle());
          }
         }
        } else {
         updateConfigDialogSectionList(
          viewModel
           .getCurrentEvent(isPreview)
           .getDefaultValidSections(isPreview));
         ticketConfigDialog.show();
         viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression
          (eventDto.startDateTime.getTime(), true, true) + "_" +
          eventDto.id);
        }
        break;
       // Auto rows choose the multi or single auto mode from the event's chart before opening auto
       // select.
       case EventDto.SELECT_TYPE_AUTO:
        viewModel.setCurrentEventIndex(
         viewModel.getPositionByEvent(
          viewModel.getCurrentEventVenue()
           .getValidEvents(
            isPreview),

          eventDto));
        viewModel.setAutoSelectMode(
         viewModel
          .getCurrentEvent(isPreview).isMultipleParentSeatingChart ?
          ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT :
          ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

        if (isAdded() && getNavController()
         .getCurrentDestination()
         .getId() ==
         R.id
          .programFragment) {
         AutoSelectFragmentArgs autoSelectFragmentArgs =
          new AutoSelectFragmentArgs
           .Builder(
           isPreview,
           ProgramFragmentArgs.fromBundle(
            getArguments())
            .getPromotion(),
           ProgramFragmentArgs.fromBundle(
            getArguments())
            .getPreviewId(),
           ProgramFragmentArgs.fromBundle(
            getArguments())
            .getPreviewCode())
           .build();
         getNavController()
          .navigate(
           R.id
            .action_programFragment_to_autoSelectFragment,
           autoSelectFragmentArgs
            .toBundle());
        }
        break;
      }
     }
    }
   });
  // The label, electronic badge and list show only when the day has events; the badge also needs
  // the venue to offer electronic tickets.
  binding.selectEvent.setVisibility(
   calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
  binding.electronicProvided.setVisibility(
   binding.selectEvent.getVisibility() == View.VISIBLE &&
    viewModel.getCurrentEventVenue().isElectronicProvided() ?
    View.VISIBLE : View.GONE);
  binding.electronicProvided.setOnClickListener(view -> {
   onCalendarClick(view);
  });
  binding.calendarEventList.setVisibility(
   calendarEventAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE);
  // Two columns. A row takes the whole width when it has a description, or when it is of the
  // manual-plus-auto type and is on sale, sold out or in presale; every other row takes one
  // column.
  GridLayoutManager layoutManager =
   new GridLayoutManager(
    mContext, 2);
  // Items with a description, and listing-type items that are on sale or sold out, take the full row
  layoutManager.setSpanSizeLookup(
   new GridLayoutManager.SpanSizeLookup() {
    @Override
    public int getSpanSize(
     int position) {
     if (!
      TextUtils.isEmpty(calendarEventAdapter.getData().get(position).description)) {
      return 2;
     } else if (calendarEventAdapter.getData().get(position).seatingType == EventDto.SELECT_TYPE_MANUAL_AUTO && (calendarEventAdapter.getData().get(position).getSaleState() ==
     OpenArtsUtil.SaleState.AVAILABLE || calendarEventAdapter.getData().get(position).getSaleState() ==
      OpenArtsUtil.SaleState.SOLD_OUT ||
      calendarEventAdapter.getData().get(position).getSaleState() ==
        OpenArtsUtil.SaleState.PRESALE)
     ) {
      return 2;
     }
     return 1;
    }
   });
  // Adapter and layout manager are both replaced on every call.
  binding.calendarEventList.setAdapter(calendarEventAdapter);
  binding.calendarEventList.setLayoutManager(layoutManager);
 }


    /**
     * Draws the month grid for targetCalendar, whose own weekday sets the blank cells, so callers
     * pass the first day of the month, as the month calendars from the view model are used. Cells
     * use type 0 for weekday headers, 1 for blanks, 2 for days with events and 3 for days without;
     * tapping a type 2 day selects it and lists its events.
     */
    private void setEventCalendar(final Calendar targetCalendar) {
        if (targetCalendar == null) {
            return;
        }
        // The adapter starts empty and cells are appended in grid order: seven headers, the
        // blanks, then one cell per day.
        eventCalendarAdapter = new EventCalendarAdapter(Lists.newArrayList(), new EventCalendarAdapter.EventCalendarAdapterListener() {
            @Override
            public void onDaySelected(int day) {
                for (MultipleCalendarItem singleMultipleCalendarItem : eventCalendarAdapter.getData()) {
                    // Only days with events can be selected, matched by their printed day number;
                    // every other cell is unselected.
                    if (singleMultipleCalendarItem.getItemType() == 2 && Integer.parseInt(singleMultipleCalendarItem.text) == day) {
                        singleMultipleCalendarItem.isSelected = true;
                    } else {
                        singleMultipleCalendarItem.isSelected = false;
                    }
                }
                eventCalendarAdapter.notifyDataSetChanged();
                Calendar selectCalendar = Calendar.getInstance();
                // The tapped day keeps the target's year and month; its time of day is whatever
                // Calendar.getInstance returned.
                selectCalendar.set(targetCalendar.get(Calendar.YEAR), targetCalendar.get(Calendar.MONTH), day);
                currentSelectCalendar = selectCalendar;
                setCalendarEventList(selectCalendar);
            }
        });
        // The header row starts with Sunday, matching the blank cell count below.
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "日"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "一"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "二"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "三"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "四"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "五"));
        eventCalendarAdapter.addData(new MultipleCalendarItem(0, "六"));
        // Joda reads the Calendar's instant and zone to get its weekday.
        DateTime monthFirstDayDateTime = new DateTime(targetCalendar);

        // blank cells before the first day of the month
        for (int i = 0; i < monthFirstDayDateTime.get(DateTimeFieldType.dayOfWeek()) % 7; i++) {
            // Joda numbers Monday 1 through Sunday 7, so the modulo gives 0 blanks for a Sunday
            // start and 3 for a Wednesday start.
            eventCalendarAdapter.addData(new MultipleCalendarItem(1, ""));
        }
        // getActualMaximum gives the month's real length, from 28 to 31 days.
        for (int i = 1; i <= targetCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.set(targetCalendar.get(Calendar.YEAR), targetCalendar.get(Calendar.MONTH), i);
            MultipleCalendarItem singleMultipleCalendarItem;
            // Each day asks the view model for the venue's events on that date; a non-empty answer
            // makes the day selectable.
            if (viewModel.getEventListByDate(tempCalendar, viewModel.getCurrentEventVenue().getValidEvents(isPreview)).isEmpty()) {
                // 沒有節目
                singleMultipleCalendarItem = new MultipleCalendarItem(3, String.valueOf(i));
            } else {
                // 有節目
                singleMultipleCalendarItem = new MultipleCalendarItem(2, String.valueOf(i));
                // Redrawing a month that contains the remembered day selects it again and reopens
                // its list.
                if (currentSelectCalendar != null && OpenArtsUtil.getInstance().isDateSame(tempCalendar, currentSelectCalendar)) {
                    singleMultipleCalendarItem.isSelected = true;
                    binding.selectEvent.setVisibility(View.VISIBLE);
                    binding.electronicProvided.setVisibility(viewModel.getCurrentEventVenue().isElectronicProvided() ? View.VISIBLE : View.GONE);
                    binding.calendarEventList.setVisibility(View.VISIBLE);
                    setCalendarEventList(currentSelectCalendar);
                }
            }

            eventCalendarAdapter.addData(singleMultipleCalendarItem);
        }
        // The month tab the user was on is selected again when that index still exists.
        if (binding.calendarTabLayout.getTabCount() > 0 && binding.calendarTabLayout.getTabAt(currentCalenderTabIndex) != null) {
            binding.calendarTabLayout.getTabAt(currentCalenderTabIndex).select();
        }
        binding.eventCalendar.setLayoutManager(new GridLayoutManager(mContext, 7));
        // Only one decoration is kept: the old one is removed before the 5 dp spacing is added, so
        // repeated draws do not stack gaps.
        if (binding.eventCalendar.getItemDecorationCount() != 0) {
            binding.eventCalendar.removeItemDecorationAt(0);
        }

        binding.eventCalendar.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)
        ));
        binding.eventCalendar.setAdapter(eventCalendarAdapter);
    }


    /**
     * Rebuilds the month tabs for a venue and makes tab selection redraw the calendar. Nothing
     * happens for a null venue.
     */
    private void setMonthTag(EventVenueDto currentEventVenue) {
        if (currentEventVenue == null) return;

        binding.calendarTabLayout.removeAllTabs();
        viewModel.getCalendarMonthTags(currentEventVenue, isPreview);
        // The tab list is taken from the view model's current venue, so callers pass that venue.
        for (String singleTag : viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview)) {
            TabLayout.Tab singleTabLayoutTab = binding.calendarTabLayout.newTab();
            singleTabLayoutTab.setText(singleTag);
            binding.calendarTabLayout.addTab(singleTabLayoutTab);
        }
        // Old listeners are removed before one is added, so venue changes do not pile up
        // listeners. The first added tab is selected before this listener exists, which is why
        // setUIData and the venue tag listener draw the first month themselves.
        binding.calendarTabLayout.clearOnTabSelectedListeners();
        binding.calendarTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching month hides the day's event list until a day is tapped.
                currentCalenderTabIndex = tab.getPosition();
                binding.selectEvent.setVisibility(View.GONE);
                binding.electronicProvided.setVisibility(View.GONE);
                binding.calendarEventList.setVisibility(View.GONE);
                // The tab's text is the key the view model turns back into a month calendar.
                setEventCalendar(viewModel.getCalendar(tab.getText().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }


    /**
     * Fills the sheet's empty section view with a presale or sale-over message for the current
     * event and hooks its reload button. It returns the view it was given, and null stays null.
     */
    private View setSectionEmptyView(View view) {
        if(view==null)
        return view;
        try {
            View presaleSoldOutTitle = view.findViewById(ResourceIds.id.presaleSoldOutTitle);
            View reloadState = view.findViewById(ResourceIds.id.reloadState);
            TextView presaleSoldOutMessage = (TextView) view.findViewById(ResourceIds.id.presaleSoldOutMessage);

            // Time comes from TrueTime; if anything in this block throws, the view is returned as
            // inflated, without a message and without the reload listener, which is attached last.
            DateTime currentDateTime = new DateTime(TrueTime.now());
            // The current event must be set; its plan and sale times drive every branch below.
            boolean isSaleStart = OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).firstPricePlanOnlineStartTime);
            boolean isSaleOver = OpenArtsUtil.getInstance().isExpired(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).lastPricePlanOnlineEndTime);
            // Sale start and end here are the first plan's online start and the last plan's online
            // end; the event's own on-sale window is checked separately.
            boolean isDuringperiod = isSaleStart && !isSaleOver;
            // Neither the plans nor the event have started selling: the presale title shows with
            // the shown on-sale start.
            if (!isSaleStart && !OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime)) {
                presaleSoldOutTitle.setVisibility(View.VISIBLE);
                presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), true, true, true)));
            } else if (!isSaleStart && OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime) && !OpenArtsUtil.getInstance().isExpired(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).onSaleEndDateTime)) {
                // The event's on-sale window is open but no plan has started: the presale message
                // still applies.
                presaleSoldOutTitle.setVisibility(View.VISIBLE);
                presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), true, true, true)));
            } else if (!isSaleStart && OpenArtsUtil.getInstance().isExpired(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).onSaleEndDateTime)) {
                // No plan started and the event's on-sale window has closed: sale over, with no
                // presale title.
                presaleSoldOutTitle.setVisibility(View.GONE);
                presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.sale_state_sale_over));
            } else if ((!isPreview && !isDuringperiod) || OpenArtsUtil.getInstance().isStart(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime)) {
                // Sale over when the event window closed while previewing or inside the plan
                // window, or when the last plan has ended; otherwise the view keeps its layout
                // text.
                if ((isPreview || isDuringperiod) && OpenArtsUtil.getInstance().isExpired(currentDateTime.toDate(), viewModel.getCurrentEvent(isPreview).onSaleEndDateTime)) {
                    presaleSoldOutTitle.setVisibility(View.GONE);
                    presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.sale_state_sale_over));
                } else if (isSaleOver) {
                    presaleSoldOutTitle.setVisibility(View.GONE);
                    presaleSoldOutMessage.setText(getResources().getString(ResourceIds.string.sale_state_sale_over));
                }
            } else if (viewModel.getCurrentEvent(isPreview).hideSeatsBeforeOnSale) {
                // Seats hidden before sale: the presale message with the shown on-sale start.
                presaleSoldOutTitle.setVisibility(View.VISIBLE);
                presaleSoldOutMessage.setText(String.format(getResources().getString(ResourceIds.string.seat_presale_message), OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTimeToShow.getTime(), true, true, true)));
            }
            reloadState.setOnClickListener(
                    v -> this.onSectionEmptyViewClick(v));
        } catch (Exception e) {
        }
        return view;
    }

    /**
     * Fills the whole page from a program and returns it to its top. It sets department wording
     * and empty messages, rebuilds tabs, venue and event views, tags, dates, age text, HTML
     * sections, organizer lists, collect icon, calendar, recommendations and organizer badge, and
     * rebuilds the add-cart failure dialog. It runs on first load, after a reload, for a
     * recommended program and when going back to an earlier program.
     */
    private void setUIData(ProgramDto program) {
        if (program == null) return;
        boolean isTrail = program.status != null && program.status == 2;

        DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        // Outside preview, a program that is not online yet is treated as not found and the page
        // pops itself after the dialog.
        if (!isPreview && !OpenArtsUtil.getInstance().isStart(now.toDate(), program.onlineStartTime)) {
            showConfirmDialog("", getResources().getString(R.string.common_error_item_not_found),
                    v -> {
                        closeConfirmDialog();
                        if (getNavController() != null) {
                            getNavController().popBackStack();
                        }
                    });
            return;
        }
        // The add-member button shows only when the program has an organizer member URL.
        boolean isEmpty = TextUtils.isEmpty(
                program.organizerMemberUrl);
        binding.addMember.setVisibility(isEmpty? View.GONE: View.VISIBLE);
        binding.addMember.setOnClickListener(view -> {
            onOrganizerClick(program, view);
        });
        // The empty messages mix two clocks: the device clock in the Asia/Shanghai zone for the
        // online start and TrueTime for the end checks.
        DateTime taiwanNow = new DateTime(TrueTime.now());
        switch (program.departmentId) {
            case ProgramDto.DEPARTMENT_PROGRAM:
            case ProgramDto.DEPARTMENT_COUPON:
                binding.recommendAge.setVisibility(View.VISIBLE);
                binding.programDuration.setVisibility(View.VISIBLE);
                binding.ticketConfigTitle.setText(getResources().getString(R.string.program_config_ticket_title));
                binding.ticketConfigSelectVenue.setText(getResources().getString(R.string.program_config_ticket_select_venue));
                binding.venueAddressLayout.setVisibility(View.VISIBLE);
                binding.selectEvent.setText(getResources().getString(R.string.purchase_time));
                binding.introTitle.setText(getResources().getString(R.string.program_intro_title));
                binding.noticeTitle.setText(getResources().getString(R.string.program_notice_title));
                binding.recommendTitle.setText(getResources().getString(R.string.program_suggest_title));
                binding.selectEvent.setText(getResources().getString(R.string.program_config_ticket_select_event));
                binding.ticketConfigSelectEvent.setText(getResources().getString(R.string.program_config_ticket_select_event));
                binding.purchaseNoticeTitle.setText(getResources().getString(R.string.program_purchase_notice));
                binding.refundNoticeTitle.setText(getResources().getString(R.string.program_refund_notice));
                // Status 4 always gives the empty message; otherwise "all over" is shown when the
                // first event is not online yet but the last event has ended, or when both the
                // last online end and the last event end have passed.
                if (program.status == 4) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_empty_event_message));
                } else if (!OpenArtsUtil.getInstance().isStart(now.toDate(), program.firstEventOnlineStartTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_all_over));
                } else if (OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventOnlineEndTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_all_over));
                } else {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_empty_event_message));
                }
                break;
            case ProgramDto.DEPARTMENT_VOUCHER:
                binding.recommendAge.setVisibility(View.GONE);
                binding.programDuration.setVisibility(View.VISIBLE);
                binding.ticketConfigTitle.setText(getResources().getString(R.string.product_info_title));
                binding.ticketConfigSelectVenue.setText(getResources().getString(R.string.product_select_type));
                binding.venueAddressLayout.setVisibility(View.GONE);
                binding.selectEvent.setText(getResources().getString(R.string.select_product));
                binding.introTitle.setText(getResources().getString(R.string.product_intro_title));
                binding.noticeTitle.setText(getResources().getString(R.string.voucher_usage_notice));
                binding.recommendTitle.setText(getResources().getString(R.string.product_suggest_title));
                binding.selectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.ticketConfigSelectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.purchaseNoticeTitle.setText(getResources().getString(R.string.product_purchase_notice));
                binding.refundNoticeTitle.setText(getResources().getString(R.string.voucher_refund_notice));
                if (program.status == 4) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                } else if (!OpenArtsUtil.getInstance().isStart(now.toDate(), program.firstEventOnlineStartTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else if (OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventOnlineEndTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                }
                break;
            case ProgramDto.DEPARTMENT_PRODUCT:
                binding.recommendAge.setVisibility(View.GONE);
                binding.programDuration.setVisibility(View.GONE);
                binding.ticketConfigTitle.setText(getResources().getString(R.string.product_info_title));
                binding.ticketConfigSelectVenue.setText(getResources().getString(R.string.product_select_type));
                binding.venueAddressLayout.setVisibility(View.GONE);
                binding.selectEvent.setText(getResources().getString(R.string.select_product));
                binding.introTitle.setText(getResources().getString(R.string.product_intro_title));
                binding.noticeTitle.setText(getResources().getString(R.string.product_notice_title));
                binding.recommendTitle.setText(getResources().getString(R.string.product_suggest_title));
                binding.selectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.ticketConfigSelectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.purchaseNoticeTitle.setText(getResources().getString(R.string.product_purchase_notice));
                binding.refundNoticeTitle.setText(getResources().getString(R.string.program_refund_notice));
                if (program.status == 4) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                } else if (!OpenArtsUtil.getInstance().isStart(now.toDate(), program.firstEventOnlineStartTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else if (OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventOnlineEndTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.toDate(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                }
                break;
        }
        // Tabs are rebuilt here, before the section visibilities below change.
        refreshTabList();
        // The map icon appears only when city, area and address are all filled, matching the map
        // click rules.
        if (viewModel.getCurrentVenue() != null && eventAdapter != null) {
            if (TextUtils.isEmpty(viewModel.getCurrentVenue().city) || TextUtils.isEmpty(viewModel.getCurrentVenue().area) || TextUtils.isEmpty(viewModel.getCurrentVenue().address)) {
                binding.venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                binding.venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icn_map_ci, null), null);
            }
            // Event rows follow the current venue's valid events when both a venue and the adapter
            // exist.
            eventAdapter.setNewData(viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            eventAdapter.setElectronicProvided(viewModel.getCurrentEventVenue().isElectronicProvided());
        }
        // The package section shows only for a non-empty package list.
        binding.packageSection.setVisibility((viewModel.getProgramStackTop().packageDtos != null && !viewModel.getProgramStackTop().packageDtos.isEmpty()) ? View.VISIBLE : View.GONE);

        boolean hasEventNoteData = program.eventVenues != null && !program.eventVenues.isEmpty();
        boolean hasEventNote;
        // True only for a package list that exists and is empty; then, with no venues, the
        // empty-event message is shown.
        boolean hasPackageTabData = viewModel.getProgramStackTop().packageDtos != null && viewModel.getProgramStackTop().packageDtos.isEmpty();
        if (hasEventNoteData) {
            // The note block counts when the venue note has visible text after stripping HTML, or,
            // failing that, when the venue notice does.
            boolean hasNote = !TextUtils.isEmpty(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteContent).toString().trim());
            boolean hasNotice = !hasNote && !TextUtils.isEmpty(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice).toString().trim());
            hasEventNote = hasNote || hasNotice;
            binding.eventEmptyView.setVisibility(View.GONE);
            binding.ticketConfigSection.setVisibility(View.VISIBLE);
            binding.noticeSection.setVisibility(hasEventNote? View.VISIBLE: View.GONE);
            binding.purchaseNotice.setVisibility(View.VISIBLE);
        } else {
            if (hasPackageTabData) {
                binding.eventEmptyView.setVisibility(View.VISIBLE);
            } else {
                binding.eventEmptyView.setVisibility(View.GONE);
            }
            binding.ticketConfigSection.setVisibility(View.GONE);
            binding.noticeSection.setVisibility(View.GONE);
            binding.purchaseNotice.setVisibility(View.GONE);
        }

        if (viewModel.getCurrentVenue() == null) {
            binding.noticeTitle.setVisibility(View.GONE);
            binding.noticeContent.setVisibility(View.GONE);
        } else {
            // Notice title and content follow the venue note alone; the extra notice has its own
            // block.
            boolean isNoteEmpty = TextUtils.isEmpty(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteContent).toString().trim());
            binding.noticeTitle.setVisibility(isNoteEmpty? View.GONE: View.VISIBLE);
            binding.noticeContent.setVisibility(isNoteEmpty? View.GONE: View.VISIBLE);
        }


        if (program.programPresentingOrganizers != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Each organizer becomes its name, linked when it has a URL, a space, its phone and a
            // line break.
            for (OrganizerInfoDto info : program.programPresentingOrganizers) {
                if (TextUtils.isEmpty(info.url)) {
                    spannableStringBuilder.append(info.name);
                } else {
                    spannableStringBuilder.append(info.name, new URLSpan(info.url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(info.phone + "\n");
            }
            binding.organizer.setText(spannableStringBuilder);
            binding.organizer.setMovementMethod(LinkMovementMethod.getInstance());
            binding.organizer.setLinkTextColor(mContext.getResources().getColor(R.color.common_active_secondary, null));
        }
        if (program.programTags != null) {
            // Bottom padding grows with the characters in the first four tags: under 30 it is 20
            // dp, otherwise (count / 20) * 30 dp with integer division, so 45 characters give 60
            // dp and 30 give 30 dp. All tags are shown either way.
            int charCount = 0;
            if (program.programTags.size() > 4) {
                for (ProgramTagDto dto : program.programTags.subList(0, 4)) {
                    charCount += dto.text.length();
                }
                binding.tagGroup.setTags(program.getTags());
            } else {
                for (ProgramTagDto dto : program.programTags) {
                    charCount += dto.text.length();
                }
                binding.tagGroup.setTags(program.getTags());
            }

            int tagGroupPaddingBottom = 20; // One line, one row
            if (charCount >= 30) {
                tagGroupPaddingBottom = ((charCount/20) * 30);
            }
            binding.tagGroup.setPadding(0,0,0, OpenArtsUtil.getInstance().dpToPx(mContext, tagGroupPaddingBottom));
            binding.tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(TagGroup.TagView view) {
                    // when you click tag, callback here
                    if (dialogSafeToClose(ProgramFragment.this.ticketConfigDialog)) {
                        // A tag opens the tag page: the sheet closes, program data is reset, and
                        // the tag id is looked up by the tag's text.
                        ProgramFragment.this.ticketConfigDialog.dismiss();
                    }
                    ProgramFragment.this.viewModel.resetProgram();
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                        TagFragmentArgs args =
                                new TagFragmentArgs.Builder(ProgramFragment.this.viewModel.getCurrentProgram().
                                        getProgramTagByValue(view.getText().toString()).id).
                                        build();
                        getNavController().navigate(R.id.action_programFragment_to_tagFragment, args.toBundle());
                    }
                }
            });
        }

        if (program.eventVenues != null && program.eventVenues.size() > 0) {
            // Venue tags and the address appear only when the current venue's city, area and
            // address are all non-null.
            if (program.eventVenues.get(viewModel.getCurrentVenueIndex()).venue.city != null &&
                    program.eventVenues.get(viewModel.getCurrentVenueIndex()).venue.area != null &&
                    program.eventVenues.get(viewModel.getCurrentVenueIndex()).venue.address != null) {
                // Tags use venue names, which VenueTagClickListener matches back to venues.
                List<String> venues = Lists.newArrayList();
                for (EventVenueDto dto : program.eventVenues) {
                    venues.add(dto.venue.name);
                }

                if (viewModel.getCurrentVenueIndex() != -1) {
                    // Fill the venue tags after a short delay, on the main thread
                    Completable.complete().delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Filled 500 ms later on the main thread; the current venue's tag is
                            // then checked.
                            getBinding(ProgramFragment.this).venueList.removeAllViews();
                            getBinding(ProgramFragment.this).venueList.setTags(venues);
                            getBinding(ProgramFragment.this).venueList.getTagAt(ProgramFragment.this.viewModel.getCurrentVenueIndex()).setChecked(true);
                        }
                    });
                    // The address view gets the same text in its on, off and plain forms, so it
                    // reads the same in either state.
                    binding.venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address), viewModel.getCurrentVenue().city+viewModel.getCurrentVenue().area+viewModel.getCurrentVenue().address));
                    binding.venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address), viewModel.getCurrentVenue().city+viewModel.getCurrentVenue().area+viewModel.getCurrentVenue().address));
                    binding.venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address), viewModel.getCurrentVenue().city+viewModel.getCurrentVenue().area+viewModel.getCurrentVenue().address));
                    binding.venueAddress.setContentDescription(mContext.getString(R.string.description_open_map));
                }
            }
        }

        binding.collapseProgramTitle.setText(program.name);
        binding.expandProgramTitle.setText(program.name);
        binding.expandProgramEnglishTitle.setText(program.enUsName);
        binding.expandProgramEnglishTitle.setVisibility(TextUtils.isEmpty(program.enUsName)? View.GONE: View.VISIBLE);
        // Separate checkout shows when the cart type is 1 and hides for other values; a null type
        // leaves it as it was.
        if (program.shoppingCartType != null) {
            binding.separateCheckout.setVisibility(program.shoppingCartType == 1? View.VISIBLE: View.GONE);
        }

        if (!TextUtils.isEmpty(program.programMainCategory)) {
            binding.mainCategory.setText(program.programMainCategory);
        }
        GlideApp.with(mContext)
                .load(program.imageUrl)
                .into(binding.programImage);


        if (program.startDateTime != null && program.endDateTime != null) {
            // Program dates are scaled by 1000 and read in Asia/Shanghai to decide whether the
            // whole program lies on one day.
            DateTime startDayTime = new DateTime(program.startDateTime.getTime()*1000, DateTimeZone.forID("Asia/Shanghai"));
            DateTime endDayTime = new DateTime(program.endDateTime.getTime()*1000, DateTimeZone.forID("Asia/Shanghai"));

            if (OpenArtsUtil.getInstance().isDateSame(startDayTime.toCalendar(Locale.CHINESE), endDayTime.toCalendar(Locale.CHINESE))) {
                // One-day programs use their events: one event shows its own range, several show
                // their distinct start times.
                List<EventDto> filterEvents = Lists.newArrayList();
                for (EventVenueDto eventVenueDto : program.eventVenues) {
                    filterEvents.addAll(eventVenueDto.getValidEvents(isPreview));
                }
                if (!filterEvents.isEmpty()) {
                    if (filterEvents.size() == 1) {
                        binding.programDuration.setText(
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(filterEvents.get(0).startDateTime.getTime(), filterEvents.get(0).endDateTime.getTime(), true, null));
                    } else {
                        // Distinct start times in event order: one time shows as a single moment,
                        // two or more show the first two followed by an ellipsis.
                        List<Long> doubleWeekDay = Lists.newArrayList();
                        for (EventDto eventDto : filterEvents) {
                            if (!doubleWeekDay.contains(eventDto.startDateTime.getTime())) {
                                doubleWeekDay.add(eventDto.startDateTime.getTime());
                            }
                        }
                        if (doubleWeekDay.size() == 1) {
                            binding.programDuration.setText(
                                    OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(doubleWeekDay.get(0), doubleWeekDay.get(0), true, null));
                        } else if (doubleWeekDay.size() > 1) {
                            binding.programDuration.setText(
                                    OpenArtsUtil.getInstance().getDurationExpressionSameDateWithTwoEvents(doubleWeekDay.get(0), doubleWeekDay.get(1)) + "...");
                        }
                    }
                }

            } else {
                // Programs over several days show their overall start and end.
                binding.programDuration.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(program.startDateTime.getTime(), program.endDateTime.getTime(), true, null));
            }
        } else {
            binding.programDuration.setVisibility(View.GONE);
        }

        // Vouchers never show an age line.
        if (program.departmentId == ProgramDto.DEPARTMENT_VOUCHER) {
            binding.recommendAge.setVisibility(View.GONE);
        } else {
            // A film rating is shown as is; otherwise the age restriction follows the
            // recommend-age label. With neither, the line is hidden.
            binding.recommendAge.setText(program.ageRestriction);
            if (!TextUtils.isEmpty(program.filmRating) || !TextUtils.isEmpty(program.ageRestriction)) {
                binding.recommendAge.setText(TextUtils.isEmpty(program.filmRating)? getResources().getString(R.string.program_recommend_age) + " " + program.ageRestriction: program.filmRating);
            } else {
                binding.recommendAge.setVisibility(View.GONE);
            }
        }

        // Rich Text Formats
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.description).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                content -> onIntroLoaded(content),
                throwable -> onIntroError(throwable)));
        // The change notice is loaded only when it has visible text; otherwise its section is
        // hidden here.
        if (! TextUtils.isEmpty(Html.fromHtml(program.changeNotification).toString().trim()))  {
            disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.changeNotification).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    content -> onAnnotationLoaded(content),
                    throwable -> onAnnotationError(throwable)));
        } else {
            binding.annotationSection.setVisibility(View.GONE);
        }

        if (! TextUtils.isEmpty(program.organizingInformation)) {
            disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.organizingInformation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    content -> onOrganizerLoaded(content),
                    throwable -> onOrganizerError(throwable)));
        } else {
            binding.organizerContent.setVisibility(View.GONE);
        }
        // Sale info is always loaded. Intro, notices and organizer text go through the same CSS
        // wrapper on an IO thread and return on the main thread, and the subscriptions join the
        // base class's disposables.
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.saleInfoContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                content -> onPricePlanLoaded(content),
                throwable -> onPricePlanError(throwable)));
        // The venue note and notice come from the current venue index, so a venue must be selected
        // whenever there are venues.
        if (program.eventVenues != null && !program.eventVenues.isEmpty()) {
            disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    content -> onNoticeLoaded(content),
                    throwable -> onNoticeError(throwable)));

            // The extra notice loads only when it has visible text after stripping HTML; otherwise
            // its block is hidden.
            if (!TextUtils.isEmpty(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice) && !TextUtils.isEmpty(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice).toString().trim())) {
                disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        content -> onAdditionalNoticeLoaded(content),
                        throwable -> onAdditionalNoticeError(throwable)));
            } else {
                binding.additionalNoticeLayout.setVisibility(View.GONE);
            }

        }

        if (!TextUtils.isEmpty(program.saleInfoNotice) && !TextUtils.isEmpty(Html.fromHtml(program.saleInfoNotice).toString().trim())) {
            disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.saleInfoNotice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    content -> onAdditionalPriceNoticeLoaded(content),
                    throwable -> onAdditionalPriceNoticeError(throwable)));
        } else {
            binding.additionalPriceNoticeLayout.setVisibility(View.GONE);
        }

        if (program.programOrganizers != null || (program.organizingInformation != null && !TextUtils.isEmpty(Html.fromHtml(program.organizingInformation).toString().trim()))) {
            List<OrganizersDto> unitList = Lists.newArrayList();

            // The relate section also shows when there are no units but the organizing text has
            // visible content.
            boolean hasProgramUnit = program.organizingInformation != null && !TextUtils.isEmpty(Html.fromHtml(program.organizingInformation).toString().trim());
            // Leave the main organizer out of the unit list
            if (program.programOrganizers != null && !program.programOrganizers.isEmpty()) {
                // The unit list leaves out organizers whose type is the main organizer type.
                for (int x = 0; x < program.programOrganizers.size(); x++) {
                    if (! program.programOrganizers.get(x).type.equals("主辦單位")) {
                        unitList.add(program.programOrganizers.get(x));
                    }
                }
            }

            // With no units the list hides and no height is set.
            if (unitList.isEmpty()) {
                binding.unitList.setVisibility(View.GONE);
            } else {
                binding.unitList.setVisibility(View.VISIBLE);
                OrganizerAdapter adapter = new OrganizerAdapter(unitList, new OrganizerAdapter.OrganizerAdapterListener() {
                    @Override
                    public void onOrganizerClick(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No installed app handles this link.
                            }
                        }
                    }
                });
                // The shared decoration is removed and re-added, so the list ends with exactly
                // that one decoration.
                binding.unitList.removeItemDecoration(adapterDecoration);
                if (binding.unitList.getItemDecorationCount() != 0) binding.unitList.removeItemDecorationAt(0);
                binding.unitList.addItemDecoration(adapterDecoration);
                binding.unitList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.unitList.setAdapter(adapter);
                // After the first layout the list height is set from getRecyclerViewHeight over
                // all of program.programOrganizers, then the one-shot listener removes itself.
                binding.unitList.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding(ProgramFragment.this).unitList.getLayoutParams();
                                params.height = getRecyclerViewHeight(program.programOrganizers);
                                getBinding(ProgramFragment.this).unitList.setLayoutParams(params);
                                getBinding(ProgramFragment.this).unitList.getViewTreeObserver().removeOnGlobalLayoutListener((this));
                            }
                        }
                );
            }
            // The title hides only when there are no units and the organizing text is empty.
            binding.relateTitle.setVisibility((unitList.isEmpty() && TextUtils.isEmpty(program.organizingInformation)) ? View.GONE : View.VISIBLE);
            binding.relateUnitSection.setVisibility((unitList.isEmpty() && !hasProgramUnit) ? View.GONE : View.VISIBLE);
        } else{
            binding.relateUnitSection.setVisibility(View.GONE);
        }

        if (isCollected)
            binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_on, null), null, null, null);

        else
            binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_default, null), null, null, null);


        // Rebuilt so the failure dialog's adapter holds this program.
        initAddCartFailDialog();

        // Calendar programs with month tags get their tabs and the first month drawn; the first
        // month is drawn here because adding its tab selected it before the listener existed.
        if (viewModel.getCurrentProgram().showCalendar) {
            if (!viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                setMonthTag(viewModel.getCurrentEventVenue());
                setEventCalendar(viewModel.getCalendar(binding.calendarTabLayout.getTabAt(0).getText().toString()));
            }
        }

        // Calendar programs show the month calendar; others show the plain event list and its
        // label.
        binding.calendarLayout.setVisibility(program.showCalendar? View.VISIBLE: View.GONE);
        binding.ticketConfigSelectEvent.setVisibility(program.showCalendar? View.GONE: View.VISIBLE);
        binding.eventList.setVisibility(program.showCalendar? View.GONE: View.VISIBLE);

        // Recommendations are requested for every program shown; the recommend observer fills or
        // hides that section.
        viewModel.getProgramRecommendList(program.id);

        if (program.organizerPage != null) {
            binding.official.setVisibility(View.VISIBLE);
            // Normal and flagship pages get their label and icon; other types keep the view's
            // earlier text.
            switch (program.organizerPage.type) {
                case OrganizerPageDto.ORGANIZER_TYPE_NORMAL:
                    binding.officialType.setTextOff(getResources().getText(R.string.program_organizer_type_normal));
                    binding.officialType.setTextOn(getResources().getText(R.string.program_organizer_type_normal));
                    binding.officialType.setText(getResources().getText(R.string.program_organizer_type_normal));
                    binding.officialType.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_nomal_store_in_event, null), null, null, null);
                    break;
                case OrganizerPageDto.ORGANIZER_TYPE_FLAGSHIP:
                    binding.officialType.setTextOff(getResources().getText(R.string.program_organizer_type_flagship));
                    binding.officialType.setTextOn(getResources().getText(R.string.program_organizer_type_flagship));
                    binding.officialType.setText(getResources().getText(R.string.program_organizer_type_flagship));
                    binding.officialType.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_flagship_store_in_event, null), null, null, null);
                    break;
            }
        } else {
            binding.official.setVisibility(View.GONE);
        }

        binding.website.setVisibility(TextUtils.isEmpty(program.websiteUrl)? View.GONE: View.VISIBLE);
        binding.website.setOnClickListener((v) -> onWebsiteClick(program, v));

        // A newly shown program starts at the top with the header expanded.
        binding.scrollView.scrollTo(0, 0);
        binding.appbarLayout.setExpanded(true);
    }


    /**
     * Shows a section's plans in the ticket sheet and restores or sets the scroll. A null or empty
     * list hides the plan block. Otherwise the sheet expands, the adapter gets items built by the
     * view model from the plans, the third argument and the current time, and the scroll runs
     * after a delay so it acts once the list has been laid out.
     */
    private void updateConfigDialogPlanList(final String sectionId, List<PricingPlanDto> pricingPlanDtos, int cartItemCount, final Integer scrollY) {
        List<PricingPlanDto> pricingPlanDtos2 = pricingPlanDtos == null ? Lists.newArrayList() : pricingPlanDtos;
        if (pricingPlanDtos2.isEmpty()) {
            this.ticketConfigDialogView.findViewById(R.id.planListLayout).setVisibility(View.GONE);
        } else {
            int i2;
            this.ticketConfigDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            for (PricingPlanDto pricingPlanDto : pricingPlanDtos2) {
                if (this.selectedPlans.containsKey(sectionId)) {
                    for (String planKey : this.selectedPlans.get(sectionId).keySet()) {
                        if (planKey.contains(pricingPlanDto.id)) {
                            PricingPlanDto planDto = this.selectedPlans.get(sectionId).get(pricingPlanDto.id).planDto;
                            break;
                        }
                    }
                }
            }
            this.ticketConfigDialogView.findViewById(R.id.planListLayout).setVisibility(View.VISIBLE);
            RecyclerView planList = (RecyclerView) this.ticketConfigDialogView.findViewById(R.id.planList);
            // The items depend on the current section's remain setting; at every call site the
            // third argument is the section's remaining quantity.
            this.planAdapter.setNewData(this.viewModel.plansToMultiplePlanItems(sectionId, pricingPlanDtos2, cartItemCount, this.viewModel.getCurrentSection().isShowRemain(), new DateTime().toDate()));
            // The section's remaining quantity caps how many tickets the rows can add together.
            this.planAdapter.setSectionMaxTicketCount(this.viewModel.getCurrentSection().quantity.remainingQuantity);
            this.planAdapter.resetCursor();
            for (i2 = 0; i2 < planList.getItemDecorationCount(); i2++) {
                planList.removeItemDecorationAt(i2);
            }
            if (this.planAdapter.getData().isEmpty()) {
                planList.removeItemDecoration(this.adapterDecoration);
            } else {
                // At most one decoration: any left over is removed before the shared one is added
                // back.
                if (planList.getItemDecorationCount() != 0) {
                    planList.removeItemDecorationAt(0);
                }
                planList.addItemDecoration(this.adapterDecoration);
            }
            // Scroll the dialog once the plan list has been laid out
            Completable.complete()
                    .delay((long) (scrollY == null ? 600 : 1500), TimeUnit.MILLISECONDS)
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Without a saved offset the sheet scrolls 600 ms later to just below
                            // the section list, bringing the plans into view; with one it jumps to
                            // that offset after 1500 ms.
                            if (scrollY == null) {
                                ((NestedScrollView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.scrollView)).smoothScrollTo(0, ((RecyclerView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.sectionList)).getMeasuredHeight());
                                return;
                            }
                            NestedScrollView sectionScrollView = (NestedScrollView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.scrollView);
                            RecyclerView sectionList = (RecyclerView) ProgramFragment.this.ticketConfigDialogView.findViewById(R.id.sectionList);
                            sectionScrollView.scrollTo(0, scrollY.intValue());
                        }
                    });
        }
    }


    /**
     * Shows the current event's sections in the ticket sheet, marking the one that matches the
     * current section. A null list is treated as empty; then the title is hidden and the empty
     * view with its presale or sale-over message and reload button shows.
     */
    private void updateConfigDialogSectionList(List<SectionDto> sectionDtos) {
        int i;
        int i2 = 0;
        if (sectionDtos == null) {
            sectionDtos = Lists.newArrayList();
        }
        if (this.viewModel.getCurrentSection() != null) {
            while (i2 < sectionDtos.size()) {
                // Selection is by id, so the current section stays marked even after a reload
                // brings new section objects.
                sectionDtos.get(i2).selected = sectionDtos.get(i2).id.equals(this.viewModel.getCurrentSection().id);
                i2++;
            }
        }
        RecyclerView sectionList = (RecyclerView) this.ticketConfigDialogView.findViewById(R.id.sectionList);
        this.ticketConfigDialogView.findViewById(R.id.selectSectionTitle).setVisibility(sectionDtos.isEmpty() ? View.GONE : View.VISIBLE);
        // A fresh adapter each time means fresh click handling and a fresh empty view built for
        // the current event's dates.
        initSectionAdapter();
        View sectionListEmptyView = View.inflate(this.mContext, R.layout.ticket_config_empty_view, null);
        this.sectionAdapter.setEmptyView(setSectionEmptyView(sectionListEmptyView));
        this.sectionAdapter.setNewData(sectionDtos);
        sectionList.setAdapter(this.sectionAdapter);
        for (i = 0; i < sectionList.getItemDecorationCount(); i++) {
            sectionList.removeItemDecorationAt(i);
        }
        // An empty list keeps no decoration; otherwise exactly one shared decoration is kept.
        if (this.sectionAdapter.getData().isEmpty()) {
            sectionList.removeItemDecoration(this.adapterDecoration);
            return;
        }
        if (sectionList.getItemDecorationCount() != 0) {
            sectionList.removeItemDecorationAt(0);
        }
        sectionList.addItemDecoration(this.adapterDecoration);
    }


    /**
     * Recounts the sheet's totals from selectedPlans. Each plan adds its quantity to the count and
     * quantity times the integer price to the total: 2 at 500 plus 1 at 1200 gives 3 tickets and
     * $2,200. The info row shows only while at least one section has plans.
     */
    private void updateSummary() {
        int totalPrice = 0;
        this.ticketConfigDialogView.findViewById(R.id.selectInfoLayout).setVisibility(this.selectedPlans.size() > 0 ? View.VISIBLE : View.GONE);
        Iterator it = this.selectedPlans.keySet().iterator();
        int totalTicketCount = 0;
        while (it.hasNext()) {
            String sectionId = (String) it.next();
            Iterator it2 = ((TreeMap) this.selectedPlans.get(sectionId)).keySet().iterator();
            while (it2.hasNext()) {
                String key = (String) it2.next();
                totalTicketCount += ((SelectedPlan) ((TreeMap) this.selectedPlans.get(sectionId)).get(key)).quantity;
                totalPrice += ((SelectedPlan) ((TreeMap) this.selectedPlans.get(sectionId)).get(key)).quantity * ((SelectedPlan) ((TreeMap) this.selectedPlans.get(sectionId)).get(key)).planDto.price.intValue();
            }
        }
        ((TextView) this.ticketConfigDialogView.findViewById(R.id.ticketCountValue)).setText(Integer.toString(totalTicketCount));
        ((TextView) this.ticketConfigDialogView.findViewById(R.id.priceValue)).setText("$" + this.numberFormat.format((long) totalPrice));
    }


    /**
     * Request timeouts show the server error dialog.
     */
    @Override
    protected void handleRequestTimeout() {
        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
    }


    /**
     * No talkback setup is done for this page.
     */
    @Override
    protected void initTalkBack() {
    }


    /**
     * Fills the page at once when a program is already loaded, before any new request answers.
     */
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        if (this.viewModel.getCurrentProgram() != null) {
            setUIData(this.viewModel.getCurrentProgram());
        }
    }


    /**
     * The main navigation bar is hidden on this page.
     */
    @Override
    public BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }


    /**
     * Estimates the organizer list height at 35 dp a row. Each group adds ceil(logos / 3) rows
     * plus ceil(entries with a name, website or phone / 3) rows, and the rows add up across
     * groups. One group with 4 logos and 5 such entries gives 2 + 2 = 4 rows, or 140 dp.
     */
    public int getRecyclerViewHeight(List<OrganizersDto> organizersDtos) {
        int rowCount = 0;
        for (OrganizersDto organizersDto : organizersDtos) {
            int logoCount = 0;
            for (OrganizerDto organizerDto : organizersDto.info) {
                if (organizerDto.logoUrl != null) {
                    logoCount++;
                }
            }
            // Dividing by 3.0 keeps the fraction, so ceil rounds 4 / 3 up to 2 rows.
            int rowsWithLogos = rowCount + (int) Math.ceil(logoCount / 3.0);
            int infoCount = 0;
            for (OrganizerDto organizerDto : organizersDto.info) {
                if (organizerDto.name == null && organizerDto.websiteUrl == null && organizerDto.telephoneNumber == null) {
                    continue;
                }
                infoCount++;
            }
            rowCount = rowsWithLogos + (int) Math.ceil(infoCount / 3.0);
        }
        return rowCount * OpenArtsUtil.getInstance().dpToPx(this.mContext, 35);
    }


    /**
     * Back handling. Status values are reset first. Outside the single-entry preview case the view
     * model is reset and the top stack entry's type decides: most types leave the program and pop,
     * a recommended program is left and the earlier one redrawn in place, and other or missing
     * types just return. Previewing a single entry asks for confirmation first.
     */
    @Override
    public void handleBackPressed() {
        super.handleBackPressed();
        this.viewModel.resetDataStatus();
        this.mainViewModel.resetDataStatus();
        this.bindingViewModel.resetDataStatus();
        this.collectViewModel.resetDataStatus();
        this.memberViewModel.resetDataStatus();
        if (!this.isPreview || this.viewModel.getProgramStackSize() != 1) {
            this.viewModel.reset();
            // The stack top is read after the reset, and its type says how this program was
            // opened.
            if (this.viewModel.getProgramStackTop() != null && this.viewModel.getProgramStackTop().type != null) {
                switch (this.viewModel.getProgramStackTop().type) {
                    case EXPLORE:
                    case SEARCH:
                    case TOPIC:
                    case PROGRAM_REFRESH:
                    case CART:
                    case TICKET:
                    case FLAGSHIP:
                    case FLAGSHIP_TOPIC:
                    case FLAGSHIP_SEARCH:
                    case ORDER:
                    case QRCODE:
                    case COLLECT:
                    case ART_FESTIVAL:
                    case TAG:
                        this.viewModel.leaveCurrentProgram();
                        getNavController().popBackStack();
                        return;
                    // A program opened from recommendations sits over another program on the same
                    // screen, so leaving it redraws the earlier program instead of popping.
                    case PROGRAM_RECOMMEND:
                        this.binding.tabLayout.removeAllTabs();
                        this.viewModel.leaveCurrentProgram();
                        // The earlier program's collected state, venue, events, packages and
                        // recommendations come back from its stack entry.
                        this.isCollected = this.viewModel.getProgramStackTop().isCollected;
                        setUIData(this.viewModel.getCurrentProgram());
                        this.viewModel.resetDataStatus();
                        this.viewModel.resetChoice();
                        // Back on the earlier program the first venue is selected, or -1 when it
                        // has none.
                        this.viewModel.setCurrentVenueIndex(this.viewModel.getCurrentProgram().eventVenues.isEmpty() ? -1 : 0);
                        if (this.viewModel.getCurrentVenueIndex() != -1) {
                            this.eventAdapter.setNewData(this.viewModel.getCurrentEventVenue().getValidEvents(isPreview));
                            eventAdapter.setElectronicProvided(this.viewModel.getCurrentEventVenue().isElectronicProvided());
                        }
                        this.packageAdapter.setNewData(this.viewModel.getProgramStackTop().packageDtos);
                        RecyclerView recyclerView = this.binding.recommendList;
                        RecommendProgramAdapter recommendAdapter = (RecommendProgramAdapter) recyclerView.getAdapter();
                        if (recommendAdapter != null) {
                            recommendAdapter.setNewData(this.viewModel.getProgramStackTop().recommendListDto.programs);
                        }
                        return;
                    default:
                        break;
                }
            }
            return;
        }
        // In preview with one stack entry, leaving needs confirmation; confirming pops back past
        // the QR code screen, or pops once when that screen is not on the stack or the fragment is
        // detached.
        dialog = new MaterialDialog.Builder(this.mContext).content(R.string.preview_leave_confirm)
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        ProgramFragment.this.viewModel.reset();
                        ProgramFragment.this.viewModel.leaveCurrentProgram();
                        if (!ProgramFragment.this.isAdded() || !ProgramFragment.this.getNavController().popBackStack(R.id.QRCodeFragment, true)) {
                            ProgramFragment.this.getNavController().popBackStack();
                        }
                    }
                })
                .negativeText(R.string.common_cancel)
                .build();
        dialog.show();
    }


    /**
     * Creates the view models, analytics, observers, adapters and dialogs. The view does not exist
     * yet, so observers touch binding only when they fire later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View models are scoped to the activity, so their state is shared with other fragments of
        // that activity and outlives this one.
        viewModel = ViewModelProviders.of(getActivity()).get(ProgramViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        bindingViewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        // Shared list decoration with 20 dp on its last side, reused by the event, section, plan
        // and organizer lists.
        adapterDecoration = new OAPlusItemDecoration(
                0,
                0,
                0,
                OpenArtsUtil.getInstance().dpToPx(mContext, 20));

        getProgramContentTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_GET_CONTENT");
        addToCartTrace = FirebasePerformance.getInstance().newTrace("PROGRAM_ADD_TO_CART");
        // Preview and collected state come from the navigation arguments before any observer can
        // fire.
        isPreview = ProgramFragmentArgs.fromBundle(getArguments()).getPreview();
        isCollected = ProgramFragmentArgs.fromBundle(getArguments()).getIsCollected();

        if(isPreview) {
            Toast.makeText(mContext, getResources().getString(R.string.preview_notice), Toast.LENGTH_SHORT).show();
        }

        // The department label for analytics is the first entry's name in the first main-organizer
        // group that has entries, or empty.
        ProgramDto program = ProgramFragmentArgs.fromBundle(getArguments()).getProgram();
        String department = "";

        if(program != null) {
            if(program.programOrganizers != null) {
                for(OrganizersDto dto : program.programOrganizers) {
                    if(dto.type.equals("主辦單位") && !dto.info.isEmpty()) {
                        department = dto.info.get(0).name;
                        break;
                    }
                }
            }
        }

        // The program argument must be present, since the switch reads it. Vouchers are logged
        // with the product label.
        switch(program.departmentId) {
            case ProgramDto.DEPARTMENT_PROGRAM:
                viewModel.logViewItem(program.id, program.name, "program", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
            case ProgramDto.DEPARTMENT_PRODUCT:
                viewModel.logViewItem(program.id, program.name, "product", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
            case ProgramDto.DEPARTMENT_COUPON:
                viewModel.logViewItem(program.id, program.name, "coupon", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
            case ProgramDto.DEPARTMENT_VOUCHER:
                viewModel.logViewItem(program.id, program.name, "product", department, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion());
                break;
        }


        // Every status first removes the busy mask; only the processing statuses show it again, so
        // any other status ends a wait.
        viewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_PROCESSING_WITH_GIF:
                        showAddCartGif();
                        break;
                    case DATA_STATUS_RELOAD_PROGRAM_SUCCESS:
                        // The reload result is handled on the main thread after the current call
                        // returns.
                        Completable.complete()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // A reload started from the sheet only refreshes its
                                        // sections and reopens it; any other reload redraws the
                                        // page and rebuilds the adapters and dialogs, sections and
                                        // plans before the sheet that uses them.
                                        if(reloadByTicketConfigDialog) {
                                            reloadByTicketConfigDialog = false;
                                            updateConfigDialogSectionList(viewModel
                                                    .getCurrentEvent(isPreview).
                                                            getDefaultValidSections(isPreview));

                                            ticketConfigDialog.show();
                                        }
                                        else {
                                            setUIData(viewModel.getCurrentProgram());
                                            initSectionAdapter();
                                            initPlanAdapter();
                                            initTicketConfigDialog();
                                            initElectronicProvidedDialog();
                                            initPackageAdapter();
                                        }
                                    }
                                });

                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_ADD_ITEMS_TO_CART_SUCCESS: {
                        // Success: the choice is cleared, sheet and captcha close, the cart
                        // summary is requested for the cart observer, and the success banner shows
                        // after 2.5 s for 1 s.
                        selectedPlans.clear();
                        if (dialogSafeToClose(ticketConfigDialog)) {
                            ticketConfigDialog.dismiss();
                        }
                        mainViewModel.getCartBriefInfo();
                        closePurchaseRecaptchaDialog();
                        Completable.complete()
                                .delay(2500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .andThen(Completable.fromAction(() -> {
                                    binding.successDialog.setVisibility(View.VISIBLE);
                                }))
                                .delay(1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .andThen(Completable.fromAction(() -> {
                                    binding.successDialog.setVisibility(View.GONE);
                                }))
                                .subscribe();
                        // Coupons marked for re-verification are cleared on success and on
                        // failure, and the status is reset afterwards.
                        viewModel.clearAlwaysVerifyCoupon(isPreview);
                        viewModel.resetDataStatus();
                        break;
                    }
                    case DATA_STATUS_ADD_ITEMS_TO_CART_FAIL: {
                        viewModel.clearAlwaysVerifyCoupon(isPreview);
                        viewModel.resetDataStatus();
                        break;
                    }
                    // Direct purchase success goes to the cart after clearing the choice and the
                    // shared binding, collect and program data.
                    case DATA_STATUS_DIRECT_ADD_TO_CART_SUCCESS:
                        selectedPlans.clear();
                        if (dialogSafeToClose(ticketConfigDialog)) {
                            ticketConfigDialog.dismiss();
                        }
                        bindingViewModel.reset();
                        mainViewModel.getCartBriefInfo();
                        collectViewModel.reset();
                        viewModel.resetProgram();
                        closePurchaseRecaptchaDialog();

                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                            CartFragmentArgs cartFragmentArgs = new CartFragmentArgs
                                    .Builder(null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion())
                                    .build();
                            getNavController().navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
                        }
                        break;
                    case DATA_STATUS_GET_PROGRAM_BY_ID_SUCCESS:
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_GET_RECOMMEND_PROGRAM_BY_ID_SUCCESS:
                        // A recommended program has been loaded on top: its collected state, tabs,
                        // venue, page and lists are set from the new stack entry.
                        isCollected = viewModel.getProgramStackTop().isCollected;
                        binding.tabLayout.removeAllTabs();
                        viewModel.resetDataStatus();
                        viewModel.resetChoice();
                        viewModel.setCurrentVenueIndex(viewModel.getCurrentProgram().eventVenues.isEmpty() ? -1 : 0);
                        setUIData(viewModel.getCurrentProgram());

                        // The event adapter is created here when the first program had no venue.
                        if (eventAdapter == null) {
                            initEventAdapter();
                            binding.eventList.setLayoutManager(new LinearLayoutManager(mContext));
                            binding.eventList.setAdapter(eventAdapter);
                            if (binding.eventList.getItemDecorationCount() != 0) {
                                binding.eventList.removeItemDecorationAt(0);
                            }
                            binding.eventList.addItemDecoration(adapterDecoration);
                        }

                        if (viewModel.getCurrentVenueIndex() != -1) {
                            eventAdapter.setNewData(viewModel.getCurrentEventVenue().getValidEvents(isPreview));
                            eventAdapter.setElectronicProvided(viewModel.getCurrentEventVenue().isElectronicProvided());
                        }
                        packageAdapter.setNewData(viewModel.getProgramStackTop().packageDtos);

                        RecommendProgramAdapter adapter = (RecommendProgramAdapter) binding.recommendList.getAdapter();
                        if(adapter != null) {
                            adapter.setNewData(viewModel.getProgramStackTop().recommendListDto.programs);
                        }

                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeConfirmDialog();
                                        // Retry reloads the current program as a refresh.
                                        viewModel.getProgramById(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                                        closeConfirmDialog();
                                    }
                                });
                        break;
                    case DATA_STATUS_ADD_CART_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        // Cart request timeouts only close the busy dialog after a delay of 5.
                        delayCloseBusyDialog(5);
                        break;
                    // Captcha failures show their message inside the captcha dialog.
                    case DATA_STATUS_GET_PURCHASE_RECAPTCHA_QUESTION_FAIL:
                        showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_question_fail));
                        break;
                    case DATA_STATUS_GET_PURCHASE_RECAPTCHA_AUDIO_FAIL:
                        showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_get_audio_fail));
                        break;
                    default:
                        break;
                }
            }
        });

        // Errors from the program view model; the busy mask is removed first and the error is
        // cleared once handled.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            // A program not found by the normal loader is tried again with the
                            // unlimited loader; other not-found errors replace any open dialog
                            // with an item-not-found message.
                            if (errorData.getDataStatus() == DataStatus.DATA_STATUS_GET_PROGRAM_BY_ID_FAIL) {
                                viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                            }
                            else {
                                if(dialog != null) {
                                    if(dialogSafeToClose(dialog)) {
                                        dialog.dismiss();
                                    }
                                }

                                dialog = new MaterialDialog.Builder(mContext)
                                        .content(getResources().getString(R.string.common_error_item_not_found))
                                        .positiveText(R.string.common_confirm)
                                        .build();
                                dialog.show();
                            }
                            break;
                        // An incomplete profile closes the captcha and sheet and sends the user to
                        // fill in member attributes with empty arguments.
                        case ServerErrorCode.ProfileNotCompleteAuthError: {
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            closePurchaseRecaptchaDialog();

                            if (dialogSafeToClose(ticketConfigDialog)) {
                                ticketConfigDialog.dismiss();
                            }
                            if (safeToNavigation(R.id.programFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_programFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        }
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getShareContentLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                // Share text is the program name, a line break and the fetched text; the share
                // content is reset right after the chooser opens.
                if (!TextUtils.isEmpty(string)) {
                    String shareContent = viewModel.getCurrentProgram().name + "\n" + string;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, shareContent);
                    startActivity(Intent.createChooser(share, ""));
                    viewModel.resetShareContent();
                }
            }
        });

        // Collect status, switched on the status ordinal.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                // the cases are DataStatus ordinals
                switch (dataStatus.ordinal()) {
                    case 1:
                        showBusyMask();
                        break;
                    case 247:
                        showMaintainDialog();
                        break;
                    case 191:
                    case 193:
                        // Both collect results set isCollected, so the next click uncollects.
                        isCollected = true;
                        binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_on, null), null, null, null);
                        Toast.makeText(mContext, getResources().getString(R.string.collect_success), Toast.LENGTH_SHORT).show();
                        break;
                    case 195:
                    case 196:
                    case 197:
                    case 198:
                        // Any of these four results marks the program as not collected.
                        isCollected = false;
                        binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_default, null), null, null, null);
                        Toast.makeText(mContext, getResources().getString(R.string.uncollected_success), Toast.LENGTH_SHORT).show();
                        break;
                    case 248: {
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message)
                        );
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // Preview hides both cart icons; otherwise the countdown and item count follow the
                // cart summary, and an empty cart gets the empty-cart description.
                if(isPreview) {
                    binding.cartCollapse.setVisibility(View.INVISIBLE);
                    binding.cartExpand.setVisibility(View.INVISIBLE);
                }
                else {
                    startCountdown(cartBriefDto, true, binding.cartCollapse, binding.cartExpand);

                    if (cartBriefDto != null) {
                        setItemCount(cartBriefDto, binding.itemCountCollapse, binding.itemCountExpand);
                    } else {
                        binding.cartExpand.setContentDescription(getResources().getString(R.string.description_cart_empty));
                        binding.cartCollapse.setContentDescription(getResources().getString(R.string.description_cart_empty));
                    }
                }
            }
        });

        // Handles the per-item answers to a cart request. The result is reset first. Failed items
        // get their plan looked up for display. The first failure with a single-program cart error
        // or a captcha error decides the response; otherwise the failure list dialog opens and the
        // rows are reset. The choice is then cleared and the plan list rebuilt at the saved
        // scroll. A result with no failures changes nothing here.
        viewModel.getAddCartResultLiveData().observe(this, new Observer<List<AddCartResultDto>>() {
            @Override
            public void onChanged(List<AddCartResultDto> addCartResultDtoList) {
                if (addCartResultDtoList == null) {
                    return;
                }
                viewModel.resetAddCartResult();

                List<AddItemDto> addItemDtoList = Lists.newArrayList();
                for (String sectionKey : selectedPlans.keySet()) {
                    for (String planKey : selectedPlans.get(sectionKey).keySet()) {
                        SelectedPlan plan = selectedPlans.get(sectionKey).get(planKey);
                        addItemDtoList.add(new AddItemDto(
                                plan.planDto.id,
                                plan.sectionId,
                                plan.quantity,
                                plan.firstCode,
                                plan.secondCode,
                                plan.planDto.price
                        ));
                    }
                }

                List<AddCartResultDto> failList = Lists.newArrayList();
                boolean showPurchaseRecaptchaError = false;
                boolean showSeparateCheckout = false;
                for (AddCartResultDto addCartResultDto : addCartResultDtoList) {
                    if (!addCartResultDto.isSuccess) {
                        // Multi-parent charts look the failed plan up in the group sections, other
                        // events in the default valid sections.
                        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                            addCartResultDto.planDto = viewModel.findPlanById(
                                    viewModel.findSectionById(
                                            viewModel.getCurrentEvent(isPreview).groupSections,
                                            addCartResultDto.sectionId),
                                    addCartResultDto.pricePlanId,
                                    false
                            );
                        }
                        else {
                            addCartResultDto.planDto = viewModel.findPlanById(
                                    viewModel.findSectionById(
                                            viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview),
                                            addCartResultDto.sectionId),
                                    addCartResultDto.pricePlanId,
                                    false
                            );
                        }
                        failList.add(addCartResultDto);
                    }
                }
                if (!failList.isEmpty()) {
                    // The first failure carrying either special error decides, and the remaining
                    // failures are not checked.
                    for (AddCartResultDto resultDto : failList) {
                        if (resultDto.errorCode == CoreSharedHelper.ServerErrorCode.ShoppingCartTypeIsSingleProgramError) {
                            showPurchaseRecaptchaError = false;
                            showSeparateCheckout = true;
                            break;
                        }
                        else if (resultDto.errorCode == CoreSharedHelper.ServerErrorCode.AddCartItemCaptchaError) {
                            showPurchaseRecaptchaError = true;
                            showSeparateCheckout = false;
                            break;
                        }
                    }

                    // A captcha error shows in the captcha dialog only while it is open; otherwise
                    // the generic failure list is shown.
                    if (showPurchaseRecaptchaError && isPurchaseRecaptchaDialogShowing()) {
                        showPurchaseRecaptchaErrorMessage(true, getResources().getString(R.string.purchase_recaptcha_wrong_code));
                    }
                    else if (showSeparateCheckout) {
                        // A single-program cart conflict replaces any open dialog with one
                        // offering to go to the cart; its texts are set after it is shown.
                        if(dialog != null) {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }

                        View view = View.inflate(mContext, R.layout.opentix_confirm_cancel_dialog_horizontal, null);
                        TextView title = view.findViewById(R.id.title);
                        TextView message = view.findViewById(R.id.message);
                        TextView positiveButton = view.findViewById(R.id.positiveButton);
                        TextView negativeButton = view.findViewById(R.id.negativeButton);
                        // Going to the cart closes both dialogs and resets shared state, as the
                        // cart icon does.
                        positiveButton.setOnClickListener(view1 -> {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                            if (dialogSafeToClose(ticketConfigDialog)) {
                                ticketConfigDialog.dismiss();
                            }

                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                                bindingViewModel.reset();
                                collectViewModel.reset();
                                viewModel.resetProgram();
                                CartFragmentArgs cartFragmentArgs = new CartFragmentArgs
                                        .Builder(null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion())
                                        .build();
                                getNavController().navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
                            }
                        });
                        negativeButton.setOnClickListener(view12 -> {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        });
                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(view, false)
                                .build();
                        dialog.show();
                        title.setText(getResources().getString(R.string.add_cart_fail_title));
                        message.setText(getResources().getString(R.string.add_cart_fail_message_separate_checkout));
                        positiveButton.setText(getResources().getString(R.string.add_cart_fail_separate_checkout_positive));
                        negativeButton.setText(getResources().getString(R.string.common_cancel));

                        closePurchaseRecaptchaDialog();
                    }
                    else {
                        closePurchaseRecaptchaDialog();
                        ((AddCartFailAdapter) ((RecyclerView) addCartFailDialog
                                .findViewById(R.id.failList)).getAdapter())
                                .setNewData(failList);
                        addCartFailDialog.show();

                        // Rows whose verification is not kept lose their inputs, coupon and
                        // verified state; every row's count goes back to 0.
                        for (MultiplePlanItem multiplePlanItem : planAdapter.getData()) {
                            if(multiplePlanItem.pricingPlanDto.keepVerify != null) {
                                if(!multiplePlanItem.pricingPlanDto.keepVerify) {
                                    multiplePlanItem.pricingPlanDto.input1 = null;
                                    multiplePlanItem.pricingPlanDto.input2 = null;

                                    multiplePlanItem.pricingPlanDto.selected = false;

                                    multiplePlanItem.pricingPlanDto.couponVerifyDto = null;
                                    multiplePlanItem.pricingPlanDto.verified = false;
                                    multiplePlanItem.pricingPlanDto.showVerifyUI = false;
                                    multiplePlanItem.pricingPlanDto.memberEcouponAvailable = 2;
                                }

                            }
                            multiplePlanItem.pricingPlanDto.selectCount = 0;


                        }
                        planAdapter.notifyDataSetChanged();


                    }
                    // Nothing stays selected after a failure; the plan list is rebuilt for the
                    // current section at the saved sheet scroll and the totals drop to zero.
                    selectedPlans.clear();
                    updateConfigDialogPlanList(
                            viewModel.getCurrentSection().id,
                            viewModel.getCurrentSection().getValidPlans(isPreview),
                            viewModel.getCurrentSection().quantity.remainingQuantity,
                            planDialogScrollY);

                    updateSummary();
                }
            }
        });

        // Disability information for the row at disabilityAuthInfoPlanIndex. Status 2 shows the
        // deprecated message. Status 1 checks that the card's valid date is not before the event
        // start, then starts the row's next check. Any other status opens the row's input fields.
        // The value is reset at the end.
        authViewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                if (userDisabilityInfoDto == null) {
                    return;
                }
                if (userDisabilityInfoDto.status == 2) {
                    showConfirmDialog(
                            getResources().getString(R.string.common_error_dialog_title),
                            getResources().getString(R.string.disability_auth_fail_deprecate_message)
                    );
                }
                else {
                    RecyclerView planList = ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(disabilityAuthInfoPlanIndex).pricingPlanDto;
                    planDto.userDisabilityInfoDto = userDisabilityInfoDto;
                    if (userDisabilityInfoDto.status == 1) {
                        DateTime validDate = OpenArtsUtil.getInstance().getDateTimeFromROCDate(userDisabilityInfoDto.validDate);
                        // A card that expires before the event starts is refused.
                        if (OpenArtsUtil.getInstance().isFirstDateBeforeSecondDate(validDate.toDate(), viewModel.getCurrentEvent(isPreview).startDateTime)) {
                            showConfirmDialog(
                                    getResources().getString(R.string.common_error_dialog_title),
                                    getResources().getString(R.string.disability_auth_fail_event_date_not_valid_message)
                            );
                        }
                        else {
                            // Next check in order: coupon, then membership, then agent. The row's
                            // item type and the matching index field are set before the request,
                            // because those observers read them.
                            if (!TextUtils.isEmpty(planDto.couponCheckId)) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 2;
                                verifyCouponPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getCouponCheck(planDto.couponCheckId);
                            }
                            else if (planDto.membershipCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByMembershipId(planDto.membershipCheckId);
                            }
                            else if (planDto.agentCheckId != null) {
                                planAdapter.getData().get(disabilityAuthInfoPlanIndex).itemType = 1;
                                bindingPlanIndex = disabilityAuthInfoPlanIndex;
                                viewModel.getMemberByAgentId(planDto.agentCheckId);
                            }
                            else {
                                // Nothing more to check: the row is marked verified and selected,
                                // the adapter reattached, and its plus button pressed after the
                                // next layout, which adds one ticket through the row's own
                                // handler.
                                planDto.verified = true;
                                planDto.showVerifyUI = false;
                                planDto.selected = true;
                                planAdapter.notifyDataSetChanged();
                                planList.setAdapter(planAdapter);
                                planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        // getChildAt counts laid-out child views, so the index
                                        // matches the adapter position only while the list shows
                                        // its rows from the first one.
                                        View plusButton = planList.getChildAt(disabilityAuthInfoPlanIndex).findViewById(R.id.plusButton);
                                        plusButton.callOnClick();
                                        planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    }
                                });
                            }
                        }
                    }
                    else {
                        planDto.showVerifyUI = true;
                        planAdapter.notifyDataSetChanged();
                    }
                }
                authViewModel.resetUserDisabilityInfo();

            }
        });

        // Coupon hints for the row at verifyCouponPlanIndex: the two code descriptions become its
        // hint texts and its input fields are shown.
        viewModel.getCouponCheckLiveData().observe(this, new Observer<CouponCheckDto>() {
            @Override
            public void onChanged(CouponCheckDto couponCheckDto) {
                if (couponCheckDto == null) {
                    return;
                }

                RecyclerView planList = ticketConfigDialogView.findViewById(R.id.planList);
                PricingPlanDto planDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                planDto.verifyHint1 = couponCheckDto.firstCodeDescription;
                planDto.verifyHint2 = couponCheckDto.secondCodeDescription;
                planDto.showVerifyUI = true;

                planAdapter.notifyDataSetChanged();
                viewModel.resetCouponCheck();
            }
        });

        // Coupon result for the row at verifyCouponPlanIndex. A pass marks it verified and
        // selected, presses its plus button after layout and shows a banner for 1 s; a failure
        // replaces any open dialog with the failure message.
        viewModel.getCouponVerifyResultLiveData().observe(this, new Observer<CouponVerifyResultDto>() {
            @Override
            public void onChanged(CouponVerifyResultDto couponVerifyResultDto) {
                if (couponVerifyResultDto == null) {
                    return;
                }

                if (couponVerifyResultDto.passed) {
                    RecyclerView planList = ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(verifyCouponPlanIndex).pricingPlanDto;
                    planDto.verified = true;
                    planDto.showVerifyUI = false;
                    planDto.selected = true;
                    planAdapter.notifyDataSetChanged();
                    planList.setAdapter(planAdapter);
                    planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View plusButton = planList.getChildAt(verifyCouponPlanIndex).findViewById(R.id.plusButton);
                            plusButton.callOnClick();
                            planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    TextView successMessage = ticketConfigDialogView.findViewById(R.id.successMessage);
                    successMessage.setText(getResources().getString(R.string.coupon_verify_success_message));
                    ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                    Completable.complete()
                            .delay(1000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                                }
                            });
                }
                else {
                    if(dialog != null) {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                    }

                    dialog = new MaterialDialog.Builder(mContext)
                            .content(getResources().getString(R.string.puchase_cooupon_verify_fail))
                            .positiveText(R.string.common_confirm)
                            .build();
                    dialog.show();
                }
                viewModel.resetCouponVerifyResult();
            }
        });

        // Member lookup result for the row at bindingPlanIndex. An empty member id starts the
        // binding flow; a disabled member or one outside its validity window gets a message; a
        // valid member marks the row verified and selected and presses its plus button after
        // layout.
        viewModel.getMemberLiveData().observe(this, new Observer<MemberDto>() {
            @Override
            public void onChanged(MemberDto memberDto) {
                if (memberDto == null) {
                    return;
                }

                DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                // No member yet: the agent id is kept on the row and the binding form is requested
                // by agent, or by membership when the plan has a membership check id.
                if (TextUtils.isEmpty(memberDto.id)) {
                    // no member id yet: fetch the binding request data
                    RecyclerView planList = ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;

                    planDto.agentId = memberDto.agentId;

                    if(TextUtils.isEmpty(planDto.membershipCheckId)) {
                        bindingViewModel.getMemberBindingRequestDataByAgent(memberDto.agentId);
                    }
                    else {
                        bindingViewModel.getMemberBindingRequestDataByMember(planDto.membershipCheckId);
                    }

                }
                else if (memberDto.isDisabled) {
                    showConfirmDialog(
                            null,
                            String.format(getResources().getString(R.string.member_binding_not_valid_member), 1533)
                    );
                }
                else if (!OpenArtsUtil.getInstance().isStart(now.toDate(), memberDto.startDateTime)
                        || OpenArtsUtil.getInstance().isExpired(now.toDate(), memberDto.endDateTime)) {
                    // A membership before its start or after its end, by the device clock in
                    // Asia/Shanghai, is refused.
                    showConfirmDialog(
                            null,
                            String.format(getResources().getString(R.string.member_binding_not_valid_member), 1534)
                    );
                }
                else {
                    RecyclerView planList = ticketConfigDialogView.findViewById(R.id.planList);
                    PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                    planDto.verified = true;
                    planDto.showVerifyUI = false;
                    planDto.selected = true;
                    planAdapter.notifyDataSetChanged();
                    planList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            View plusButton = planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton);
                            plusButton.callOnClick();
                            planList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
                viewModel.resetMember();
            }
        });

        // Binding status. On success the row at bindingPlanIndex is marked verified and its plus
        // button pressed at once, and the banner shows if a binding was just submitted.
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
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS: {
                        RecyclerView planList = ticketConfigDialogView.findViewById(R.id.planList);
                        PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                        planDto.verified = true;
                        planDto.showVerifyUI = false;
                        planAdapter.notifyDataSetChanged();
                        View plusButton = planList.getChildAt(bindingPlanIndex).findViewById(R.id.plusButton);
                        plusButton.callOnClick();
                        if (showSuccessView) {
                            showSuccessView = false;
                            TextView successMessage = ticketConfigDialogView.findViewById(R.id.successMessage);
                            successMessage.setText(getResources().getString(R.string.binding_verify_success_message));
                            ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                            Completable.complete()
                                    .delay(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                                        }
                                    });
                        }
                        bindingViewModel.resetDataStatus();
                        break;
                    }
                    case DATA_STATUS_ADD_MEMBER_BINDING_FAIL: {
                        showSuccessView = false;
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        bindingViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message)
                        );
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // Binding errors show a message per error code; unauthorized is ignored and unknown codes
        // get the default message.
        bindingViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.MemberbindingAgentIsDisabled: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1701)
                            );
                            break;
                        }
                        case ServerErrorCode.MemberbindingConsumerIsBound: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1702)
                            );
                            break;
                        }
                        case ServerErrorCode.MemberbindingMembershipIsUsedByOthers: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1703)
                            );
                            break;
                        }
                        case ServerErrorCode.MemberbindingBindingFailed: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1704)
                            );
                            break;
                        }
                        case ServerErrorCode.WrongMembershipLevel: {
                            if(dialog != null) {
                                if(dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }
                            dialog = new MaterialDialog.Builder(mContext)
                                    .content(getResources().getString(R.string.member_binding_fail_wrong_level_message))
                                    .positiveText(R.string.common_confirm)
                                    .build();
                            dialog.show();
                            break;
                        }
                        case ServerErrorCode.NotFoundError: {
                            showConfirmDialog(
                                    null,
                                    String.format(getResources().getString(R.string.member_binding_not_valid_member), 1007)
                            );
                            break;
                        }
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    bindingViewModel.clearErrorMessage();
                }
            }
        });

        // The binding form texts and privacy link go into the row at bindingPlanIndex, and its
        // input fields are shown.
        bindingViewModel.getMemberBindingRequestDataLiveData().observe(this, new Observer<MemberBindingRequestDataDto>() {
            @Override
            public void onChanged(MemberBindingRequestDataDto memberBindingRequestDataDto) {
                if (memberBindingRequestDataDto == null) {
                    return;
                }

                PricingPlanDto planDto = planAdapter.getData().get(bindingPlanIndex).pricingPlanDto;
                planDto.description = memberBindingRequestDataDto.description;
                planDto.verifyHint1 = memberBindingRequestDataDto.firstDescription;
                planDto.verifyHint2 = memberBindingRequestDataDto.secondDescription;
                planDto.showVerifyUI = true;
                planDto.policyUrl = memberBindingRequestDataDto.privacyPolicyUrl;

                planAdapter.notifyDataSetChanged();
                bindingViewModel.resetMemberBindingRequestData();
            }
        });

        memberViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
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
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        memberViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    memberViewModel.clearErrorMessage();
                }
            }
        });

        // The content arrives URL-encoded; it is decoded, passed through encodeBase64 and loaded
        // as HTML into the policy dialog's WebView. Any exception leaves the dialog closed.
        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                try {
                    String decodeUrl = URLDecoder.decode(url, "UTF-8");
                    WebView webView = policyDialog.getCustomView().findViewById(R.id.content);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webView.clearCache(true);

                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                    webView.getSettings().setGeolocationEnabled(true);
                    webView.loadData(OpenArtsUtil.getInstance().encodeBase64(decodeUrl), "text/html", "base64");

                    policyDialog.show();
                } catch (Exception e) {

                }
            }
        });

        // Recommendations: hidden when empty; otherwise logged and shown in a horizontal list
        // whose tap loads that program as a recommendation, handled by the recommended-program
        // status.
        viewModel.getRecommendListLiveData().observe(this, new Observer<ProgramRecommendListDto>() {
            @Override
            public void onChanged(ProgramRecommendListDto programRecommendListDto) {
                if (programRecommendListDto == null || programRecommendListDto.programs.isEmpty()) {
                    binding.recommendSection.setVisibility(View.GONE);
                    return;
                }

                viewModel.logViewProgramRecommendItemList(programRecommendListDto.programs);

                binding.recommendSection.setVisibility(View.VISIBLE);
                RecommendProgramAdapter adapter = new RecommendProgramAdapter(programRecommendListDto.programs);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        viewModel.logSelectItem(((RecommendProgramAdapter) adapter).getData().get(position), position);
                        viewModel.logClickInRecommendation(viewModel.getCurrentProgram(), ((RecommendProgramAdapter) adapter).getData().get(position), viewModel.getRecommendListLiveData().getValue().programs, viewModel.getRecommendListLiveData().getValue().modelId);
                        viewModel.getProgramById(
                                ((RecommendProgramAdapter) adapter).getItem(position).id,
                                ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_RECOMMEND,
                                isPreview);
                    }
                });
                binding.recommendList.setAdapter(adapter);
                binding.recommendList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            }
        });

        viewModel.getQuestionLiveData().observe(this, new Observer<RecaptchaQuestionDto>() {
            @Override
            public void onChanged(RecaptchaQuestionDto recaptchaQuestionDto) {
                if (recaptchaQuestionDto == null) {
                    return;
                }

                Completable.complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                // The image string must contain a comma; the text after the first
                                // comma is taken as the base64 image.
                                String base64Image = recaptchaQuestionDto.img.split(",")[1];
                                updatePurchaseRecaptchaImage(base64Image);
                            }
                        });
            }
        });

        viewModel.getQuestionAudioLiveData().observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                // A missing file is ignored. The LiveData is reset before the file plays, and
                // onSound reads the same LiveData to choose between requesting and playing.
                if (file == null || !file.exists()) {
                    return;
                }

                viewModel.resetQuestionAudio();
                OpenArtsUtil.getInstance().playAudioFromFile(file);
            }
        });

        authViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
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
                    // Disability verified: a banner shows for 1 s, then the row at
                    // disabilityAuthPlanIndex goes on to its coupon, membership or agent check, or
                    // is marked verified and gets one ticket through its plus button at once.
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS: {
                        TextView successMessage = ticketConfigDialogView.findViewById(R.id.successMessage);
                        successMessage.setText(getResources().getString(R.string.disability_auth_success_message));
                        ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.VISIBLE);
                        Completable.complete()
                                .delay(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        ticketConfigDialogView.findViewById(R.id.successDialog).setVisibility(View.GONE);
                                    }
                                });

                        RecyclerView planList = ticketConfigDialogView.findViewById(R.id.planList);
                        PricingPlanDto planDto = planAdapter.getData().get(disabilityAuthPlanIndex).pricingPlanDto;
                        if (!TextUtils.isEmpty(planDto.couponCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 2;
                            verifyCouponPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getCouponCheck(planDto.couponCheckId);
                        }
                        else if (!TextUtils.isEmpty(planDto.membershipCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByMembershipId(planDto.membershipCheckId);
                        }
                        else if (!TextUtils.isEmpty(planDto.agentCheckId)) {
                            planAdapter.getData().get(disabilityAuthPlanIndex).itemType = 1;
                            bindingPlanIndex = disabilityAuthPlanIndex;
                            viewModel.getMemberByAgentId(planDto.agentCheckId);
                        }
                        else {
                            planDto.verified = true;
                            planDto.showVerifyUI = false;
                            planAdapter.notifyDataSetChanged();
                            View plusButton = planList.getChildAt(disabilityAuthPlanIndex).findViewById(R.id.plusButton);
                            plusButton.callOnClick();
                        }
                        authViewModel.resetDataStatus();
                        break;
                    }
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        authViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        authViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if(!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_command_fail_title),
                                        getResources().getString(R.string.common_command_fail_message));
                            }
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        // A disability record not found shows the server's message.
                        case ServerErrorCode.DisabilityVerificationNotFoundError: {
                            showConfirmDialog(
                                    getResources().getString(R.string.disability_auth_fail_title),
                                    errorData.getErrorMessageDto().message
                            );
                            break;
                        }
                        // A duplicate binding shows a dialog whose icon button copies a fixed
                        // contact text to the clipboard.
                        case ServerErrorCode.DisabilityVerificationDuplicateError: {
                            showConfirmDialog(
                                    getResources().getString(R.string.disability_auth_fail_duplicate_title),
                                    getResources().getString(R.string.auth_disablity_duplicate_binding_message),
                                    getResources().getDrawable(R.mipmap.copy, null),
                                    73,
                                    view1 -> {
                                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        clipboardManager.setPrimaryClip(ClipData.newPlainText("mail", "support@helpdesk.example"));
                                        Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                    }
                            );
                            break;
                        }
                        case ServerErrorCode.ProfileNotCompleteAuthError: {
                            Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                            closePurchaseRecaptchaDialog();

                            if (dialogSafeToClose(ticketConfigDialog)) {
                                ticketConfigDialog.dismiss();
                            }
                            if (safeToNavigation(R.id.programFragment)) {
                                MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                                getNavController().navigate(R.id.action_programFragment_to_memberAttributeSignUpFragment, args.toBundle());
                            }
                            break;
                        }
                        // Unknown auth errors show the server message when there is one, else the
                        // default message.
                        default:
                            if (TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                                showDefaultErrorMessage();
                            }
                            else {
                                showConfirmDialog(
                                        getResources().getString(R.string.common_error_dialog_title),
                                        errorData.getErrorMessageDto().message);
                            }
                            break;
                    }
                    authViewModel.clearErrorMessage();
                }
            }
        });

        // Adapters come before the sheet, because initTicketConfigDialog attaches the section and
        // plan adapters.
        initEventAdapter();
        initSectionAdapter();
        initPlanAdapter();
        initTicketConfigDialog();
        initElectronicProvidedDialog();
        initPackageAdapter();

        // The policy dialog is built once and reused; its confirm button only closes it.
        policyDialog = new MaterialDialog.Builder(mContext)
                .customView(R.layout.policy_dialog, false)
                .build();
        policyDialog.getCustomView().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogSafeToClose(policyDialog)) {
                    policyDialog.dismiss();
                }
            }
        });

    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The notice popup is added hidden into its placeholder as a child fragment; the notice
        // buttons show it and onNoticeConfirm hides it.
        binding = DataBindingUtil.inflate(inflater, R.layout.program_frag, container, false);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        noticePopupFragment = NoticePopupFragment.newInstance();
        ft.add(R.id.purchaseNoticePlaceHolder, noticePopupFragment);
        ft.hide(noticePopupFragment);
        ft.commit();

        return binding.getRoot();
    }


    /**
     * Binding and member data belong to this page's purchase flow and are cleared when it is
     * destroyed; the preview status bar is switched off.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bindingViewModel.reset();
        memberViewModel.reset();
        OpenArtsUtil.getInstance().enablePreviewStatusBar(getActivity(),false);

    }


    /**
     * Collect state is cleared with the view, while binding and member state wait for onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        collectViewModel.reset();
    }


    /**
     * Hides the notice popup when the user confirms it.
     */
    @Override
    public void onNoticeConfirm() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(noticePopupFragment);
        ft.commit();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saved so onResume can restore the day list after a trip to another screen.
        calendarEventListVisibility = binding.calendarEventList.getVisibility();
    }


    /**
     * Runs when the page returns from other screens and resumes any flow that sign-in interrupted.
     * A pending privacy policy reopens the sheet. After a member or disability sign-in, the venue
     * tag is clicked again, sections refreshed, the sheet shown and the lookup repeated. A cached
     * sign-in then replays parked cart items or a parked collect request. Finally the day list
     * visibility is restored.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 更新 mainViewModel 的資料
        mainViewModel.getCartBriefInfo();
        OpenArtsUtil.getInstance().enablePreviewStatusBar(getActivity(),isPreview);
        // A pending privacy policy means the sheet was only hidden for it, so it is shown again
        // with its state and the member view model is reset.
        if(memberViewModel.getPrivacyPolicyLiveData().getValue() != null){
            // 會員agreement，將票務配置dialog顯現
            ticketConfigDialog.show();
            memberViewModel.reset();
        }

        // try to restore the popup after sign in
        if (viewModel.openTicketConfigDialog || memberAfterSignIn) {
            // set up necessary properties
            binding.venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            // Clicking the venue tag again restores venue state before the sections of the current
            // event are shown.
            updateConfigDialogSectionList(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));

            // open the dialog
            ticketConfigDialog.show();

            // turn off the auto restore flag
            viewModel.openTicketConfigDialog = false;
        }

        if (memberAfterSignIn) {
            // The membership id is tried before the agent id saved by the interrupted lookup.
            if (!TextUtils.isEmpty(membershipIdAfterSignIn))
                viewModel.getMemberByMembershipId(membershipIdAfterSignIn);
            else if (!TextUtils.isEmpty(agentIdAfterSignIn))
                viewModel.getMemberByAgentId(agentIdAfterSignIn);
            // The plan list is rebuilt for the current section at the saved sheet scroll.
            updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview),
                    viewModel.getCurrentSection().quantity.remainingQuantity, planDialogScrollY);
            memberAfterSignIn = false;

        }
        if (viewModel.openTicketConfigDialog || disabilityAuthAfterSignIn) {
            // set up necessary properties
            // A view made anew on the way back from sign-in gets its venue tags from setUIData a little later.
            if (binding.venueList.getTagAt(viewModel.getCurrentVenueIndex()) != null)
                binding.venueList.getTagAt(viewModel.getCurrentVenueIndex()).callOnClick();
            updateConfigDialogSectionList(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));

            // open the dialog
            ticketConfigDialog.show();

            // turn off the auto restore flag
            viewModel.openTicketConfigDialog = false;
        }

        // The disability info is requested again now that a session exists; its observer uses the
        // saved row index.
        if (disabilityAuthAfterSignIn) {
            authViewModel.getUserDisabilityInfo();
            updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview),
                    viewModel.getCurrentSection().quantity.remainingQuantity, planDialogScrollY);
            disabilityAuthAfterSignIn = false;
        }

        // The replay runs only when the cached sign-in succeeds; on failure the parked work stays
        // for a later resume.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }

            @Override
            public void signInSuccess(String str) {
                // perform pending operations after sign in
                if (ProgramFragment.this.itemsToAddAfterSignIn != null) {
                    // add pending items to selectedPlans
                    for (AddItemDto item : ProgramFragment.this.itemsToAddAfterSignIn.cartItems) {
                        // The plan is looked up in the item's own section of the ticket sheet.
                        SelectedPlan selectedPlan = new SelectedPlan(
                                ProgramFragment.this.viewModel.findPlanById(ProgramFragment.this.viewModel.findSectionById(ProgramFragment.this.viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), item.sectionId), item.pricingPlanId, isPreview),
                                item.quantity, ProgramFragment.this.viewModel.getCurrentEvent(isPreview).id, item.sectionId,
                                item.firstCode, item.secondCode);
                        // Parked items go back into selectedPlans with each plan looked up in its
                        // own section, so failure handling and totals see them.
                        addSelectedPlans(item.sectionId, item.pricingPlanId, item.quantity, selectedPlan);
                    }

                    // continue with the final step of add to cart
                    if (ProgramFragment.this.itemsToAddAfterSignIn.toCart)
                        ProgramFragment.this.directAddToCart(ProgramFragment.this.itemsToAddAfterSignIn);
                    else
                        callAddToCart(ProgramFragment.this, ProgramFragment.this.itemsToAddAfterSignIn);

                    // reset the items to add after it gets added
                    ProgramFragment.this.itemsToAddAfterSignIn = null;

                }
                // The parked collect request uses the program collect call, then is cleared so it
                // runs once.
                if (!TextUtils.isEmpty(ProgramFragment.this.collectProgramIdAfterSignIn)) {
                    ProgramFragment.this.collectViewModel.collectProgram(ProgramFragment.this.collectProgramIdAfterSignIn);
                    // reset the program ID to be collected to avoid repeat collection
                    ProgramFragment.this.collectProgramIdAfterSignIn = null;
                }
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
        }).signInByCache(mContext);

        // 回復顯示預覽演出場次按鈕
        binding.selectEvent.setVisibility(calendarEventListVisibility);
        // default hidden
        // 回復原本進入時的電子場票的顯示
        EventVenueDto eventVenue = viewModel.getCurrentEventVenue();
        // The electronic badge follows the saved visibility only when the venue offers electronic
        // tickets.
        binding.electronicProvided.setVisibility(eventVenue != null ?
                viewModel.getCurrentEventVenue().isElectronicProvided() ?
                        calendarEventListVisibility :
                        View.GONE :
                View.GONE);
        binding.calendarEventList.setVisibility(calendarEventListVisibility);
    }


    /**
     * Wires listeners on the new view: pull-to-refresh, scroll-to-tab sync, header collapse, tab
     * scrolling, venue tags, the seven HTML WebViews, notice popups and the header buttons, and
     * sets up the event, package and recommend lists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 配置 appbar 上下滾動
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh works only while the header is fully expanded, so a drag on a
                // collapsed page scrolls instead of refreshing.
                if (verticalOffset >= 0) {
                    binding.swipeRefreshLayout.setEnabled(true);
                }
                else {
                    binding.swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // 配置下拉重整
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped at once rather than when the reload finishes.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (viewModel.getCurrentProgram() != null) {
                    if (isPreview) {
                        // In preview, the program opened by preview id reloads with its code as a
                        // QR code entry; other programs reached from it use the unlimited loader.
                        if (viewModel.getCurrentProgram().id.equals(ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId())) {
                            viewModel.getPreviewById(ProgramFragmentArgs.fromBundle(getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(getArguments()).getPreviewCode(), ProgramViewModel.ProgramStackItem.ProgramType.QRCODE, isPreview);
                        }
                        else {
                            viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                        }
                    }
                    else viewModel.getProgramById(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
                }
            }
        });

        // 配置 scrollView 滾動偵測
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // With no current program the page has nothing to show, so it pops itself on
                // scroll.
                if (viewModel.getCurrentProgram() == null) {
                    getNavController().popBackStack();
                }
                else {
                    ScrollSectionItem scrollSectionItem = getCurrentScrollSection(scrollY);
                    if (binding.tabLayout.getTabCount() == 0 || scrollSectionItem == null) return;

                    // A section change selects the tab whose text equals the section label, with
                    // disableScroll raised around it so onTabSelected does not scroll back.
                    if (currentScrollSection != scrollSectionItem.scrollSection) {
                        currentScrollSection = scrollSectionItem.scrollSection;
                        disableScroll = true;
                        for (int index = 0; index < binding.tabLayout.getTabCount(); index++) {
                            if (ScrollSection.getSectionValue(scrollSectionItem.scrollSection).equals(binding.tabLayout.getTabAt(index).getText().toString())) {
                                binding.tabLayout.getTabAt(index).select();
                                break;
                            }
                        }
                        disableScroll = false;
                    }
                }
            }
        });

        // 依 appbar 收合狀態切換 toolbar 顯示
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed when the offset's size equals the total scroll range: the
                // toolbar replaces the expanded header.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    binding.expandLayout.setVisibility(View.INVISIBLE);
                    binding.toolbar.setVisibility(View.VISIBLE);
                }
                else {
                    binding.expandLayout.setVisibility(View.VISIBLE);
                    binding.toolbar.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Builds tabs if a program is already loaded; otherwise setUIData builds them later.
        refreshTabList();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab chosen by the scroll listener only clears the flag.
                if (disableScroll) {
                    disableScroll = false;
                    return;
                }
                // Collapsing the header first lets the section scroll land under the tabs.
                binding.appbarLayout.setExpanded(false, true);
                if (tab != null && !TextUtils.isEmpty(tab.getText().toString())) {
                    if (viewModel.getCurrentProgram() == null) {
                        ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        return;
                    }

                    switch (viewModel.getCurrentProgram().departmentId) {
                        case ProgramDto.DEPARTMENT_PRODUCT:
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            // Product and voucher tabs scroll to their section; the notice tab
                            // uses the notice section when visible, else the refund notice.
                            if (tab.getText().equals(getResources().getString(R.string.product_info_title)))
                                scrollToSection(binding.scrollView, binding.ticketConfigSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_config_package_title)))
                                scrollToSection(binding.scrollView, binding.packageSection);
                            else if (tab.getText().equals(getResources().getString(R.string.product_intro_title)))
                                scrollToSection(binding.scrollView, binding.programInfoSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_annotation_title)))
                                scrollToSection(binding.scrollView, binding.annotationSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_price_plan_title)))
                                scrollToSection(binding.scrollView, binding.pricePlanSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_tab_important_notice))) {
                                if (binding.noticeSection.getVisibility() == View.VISIBLE)
                                    scrollToSection(binding.scrollView, binding.noticeSection);
                                else
                                    scrollToSection(binding.scrollView, binding.refundNotice);
                            }
                            break;
                        case ProgramDto.DEPARTMENT_PROGRAM:
                        case ProgramDto.DEPARTMENT_COUPON:
                            if (tab.getText().equals(getResources().getString(R.string.program_config_ticket_title)))
                                scrollToSection(binding.scrollView, binding.ticketConfigSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_config_package_title)))
                                scrollToSection(binding.scrollView, binding.packageSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_intro_title)))
                                scrollToSection(binding.scrollView, binding.programInfoSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_annotation_title)))
                                scrollToSection(binding.scrollView, binding.annotationSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_price_plan_title)))
                                scrollToSection(binding.scrollView, binding.pricePlanSection);
                            else if (tab.getText().equals(getResources().getString(R.string.program_tab_important_notice))) {
                                // Program and coupon pages fall back to the purchase notice when
                                // the notice section is hidden.
                                scrollToSection(binding.scrollView, binding.noticeSection.getVisibility() == View.VISIBLE ? binding.noticeSection : binding.purchaseNotice);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 點選場館
        binding.venueList.setOnTagClickListener(new VenueTagClickListener(this));

        // 配置介紹 WebView
        binding.introContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.introContent.getSettings().setLoadWithOverviewMode(true);
        binding.introContent.getSettings().setJavaScriptEnabled(true);
        binding.introContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.introContent.clearCache(true);
        binding.introContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.introContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.introContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links open in another app and the WebView never navigates itself; with no
                // handler the tap is ignored.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        // 配置註記 WebView
        binding.annotationContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.annotationContent.getSettings().setLoadWithOverviewMode(true);
        binding.annotationContent.getSettings().setJavaScriptEnabled(true);
        binding.annotationContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.annotationContent.clearCache(true);
        binding.annotationContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.annotationContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.annotationContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        // 配置主辦單位 WebView
        binding.organizerContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.organizerContent.getSettings().setLoadWithOverviewMode(true);
        binding.organizerContent.getSettings().setJavaScriptEnabled(true);
        binding.organizerContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.organizerContent.clearCache(true);
        binding.organizerContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.organizerContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.organizerContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        // 配置票價方案 WebView
        binding.pricePlanContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.pricePlanContent.getSettings().setLoadWithOverviewMode(true);
        binding.pricePlanContent.getSettings().setJavaScriptEnabled(true);
        binding.pricePlanContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.pricePlanContent.clearCache(true);
        binding.pricePlanContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.pricePlanContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Long press is consumed, so no text selection appears on this content.
        binding.pricePlanContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.pricePlanContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        // 配置注意事項 WebView
        binding.noticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.noticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.noticeContent.getSettings().setJavaScriptEnabled(true);
        binding.noticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.noticeContent.clearCache(true);
        binding.noticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.noticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.noticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.noticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        // 配置附加注意事項 WebView
        binding.additionalNoticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.additionalNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.additionalNoticeContent.getSettings().setJavaScriptEnabled(true);
        binding.additionalNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.additionalNoticeContent.clearCache(true);
        binding.additionalNoticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.additionalNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.additionalNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.additionalNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        // 配置附加票價注意事項 WebView
        binding.additionalPriceNoticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.additionalPriceNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.additionalPriceNoticeContent.getSettings().setJavaScriptEnabled(true);
        binding.additionalPriceNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.additionalPriceNoticeContent.clearCache(true);
        binding.additionalPriceNoticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.additionalPriceNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.additionalPriceNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        binding.additionalPriceNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        binding.collapseBackButton.setOnClickListener(this::onBackClick);
        binding.expandBackButton.setOnClickListener(this::onBackNavClick);
        binding.venueAddressLayout.setOnClickListener(this::onVenueMapClick);
        // Shows the purchase notice popup with the current venue's ticketing content and notice;
        // with no venues it shows only a title chosen by department.
        binding.purchaseNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(noticePopupFragment);
                transaction.commit();
                noticePopupFragment.resetScrollView();

                if (viewModel.getProgramLiveData() != null && viewModel.getCurrentProgram().eventVenues != null && viewModel.getCurrentProgram().eventVenues.size() > 0) {
                    EventVenueDto eventVenueDto = viewModel.getCurrentProgram().eventVenues.get(viewModel.getCurrentVenueIndex());
                    switch (viewModel.getCurrentProgram().departmentId) {
                        case ProgramDto.DEPARTMENT_PRODUCT:
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            noticePopupFragment.setContent(getResources().getString(R.string.product_purchase_notice), eventVenueDto.ticketingInfoContent, eventVenueDto.ticketingInfoNotice, getResources().getString(R.string.common_confirm));
                            break;
                        case ProgramDto.DEPARTMENT_PROGRAM:
                        case ProgramDto.DEPARTMENT_COUPON:
                            noticePopupFragment.setContent(getResources().getString(R.string.program_purchase_notice), eventVenueDto.ticketingInfoContent, eventVenueDto.ticketingInfoNotice, getResources().getString(R.string.common_confirm));
                            break;
                    }
                }
                else {
                    switch (viewModel.getCurrentProgram().departmentId) {
                        case ProgramDto.DEPARTMENT_PRODUCT:
                            noticePopupFragment.setContent(getResources().getString(R.string.product_purchase_notice), null, null, getResources().getString(R.string.common_confirm));
                            break;
                        case ProgramDto.DEPARTMENT_VOUCHER:
                            noticePopupFragment.setContent(getResources().getString(R.string.voucher_usage_notice), null, null, getResources().getString(R.string.common_confirm));
                            break;
                        case ProgramDto.DEPARTMENT_PROGRAM:
                        case ProgramDto.DEPARTMENT_COUPON:
                            noticePopupFragment.setContent(getResources().getString(R.string.program_purchase_notice), null, null, getResources().getString(R.string.common_confirm));
                            break;
                    }
                }
            }
        });
        // Shows the refund notice popup with the program's refund agreement, titled for vouchers
        // or for other departments; with no agreement only the title shows.
        binding.refundNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.show(noticePopupFragment);
                transaction.commit();
                noticePopupFragment.resetScrollView();

                if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().refundAgreement != null) {
                    if (viewModel.getCurrentProgram().departmentId == ProgramDto.DEPARTMENT_VOUCHER)
                        noticePopupFragment.setContent(getString(R.string.voucher_refund_notice), viewModel.getCurrentProgram().refundAgreement, "", getResources().getString(R.string.common_confirm));
                    else noticePopupFragment.setContent(getString(R.string.program_refund_notice), viewModel.getCurrentProgram().refundAgreement, "", getResources().getString(R.string.common_confirm));
                }
                else {
                    noticePopupFragment.setContent(getString(R.string.program_refund_notice), null, null, getResources().getString(R.string.common_confirm));
                }
            }
        });
        binding.share.setOnClickListener(this::onShareClick);
        binding.official.setOnClickListener(this::onOrganizerClick);
        binding.collect.setOnClickListener(this::onCollectClick);
        // The collapsed cart icon goes through onCartClick and the expanded one through
        // onBuyNowClick, which differ only in clearing the add-cart result.
        binding.cartCollapse.setOnClickListener(this::onCartClick);
        binding.cartExpand.setOnClickListener(this::onBuyNowClick);

        binding.eventList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.eventList.setAdapter(eventAdapter);
        if (binding.eventList.getItemDecorationCount() != 0) binding.eventList.removeItemDecorationAt(0);
        binding.eventList.addItemDecoration(adapterDecoration);

        // A venue with no valid events hides the event label and list.
        if (viewModel.getCurrentEventVenue() != null && viewModel.getCurrentEventVenue().getValidEvents(isPreview).isEmpty()) {
            binding.ticketConfigSelectEvent.setVisibility(View.GONE);
            binding.eventList.setVisibility(View.GONE);
        }

        binding.packageList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.packageList.setAdapter(packageAdapter);

        if (binding.recommendList.getItemDecorationCount() != 0) binding.recommendList.removeItemDecorationAt(0);
        // Recommend cards get 6 dp on the first two sides of their decoration, replacing any
        // earlier one.
        binding.recommendList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 6), OpenArtsUtil.getInstance().dpToPx(mContext, 6), 0, 0));
    }


    /**
     * Cart time ran out: the cart is cleared, any open dialog is replaced with a timeout notice,
     * and confirming or cancelling refreshes the access token and then requests the cart summary.
     * Item counts are shown again.
     */
    @Override
    public void showTimeOutConfirm() {

        mainViewModel.clearShoppingCart();

        if (dialog != null && ProgramFragment.this.dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.cart_timeout_title)
                .content(R.string.cart_timeout_message)
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String accessToken) {
                                ProgramFragment.this.mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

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
                                ProgramFragment.this.mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                }).build();
        dialog.show();

        binding.itemCountCollapse.setVisibility(View.VISIBLE);
        binding.itemCountExpand.setVisibility(View.VISIBLE);
    }


    // Throws any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }


    /**
     * Section labels matched against tab texts by the scroll listener. The three notice constants
     * share one label, so each selects the same notice tab.
     */
    private enum ScrollSection {
        TICKET_CONFIG_SECTION("購票資訊"),
        PACKAGE_CONFIG_SECTION("套票優惠"),
        PROGRAM_INFO_SECTION("節目介紹"),
        ANNOTATION_SECTION("異動公告"),
        PRICE_PLAN_SECTION("折扣方案"),
        NOTICE_SECTION("重要須知"),
        PRODUCT_INFO_SECTION("商品資訊"),
        PRODUCT_INTRO_SECTION("商品介紹"),
        PRODUCT_NOTICE_SECTION("重要須知"),
        VOUCHER_NOTICE_SECTION("重要須知");

        private String value;

        ScrollSection(String value) {
            this.value = value;
        }

        static String getSectionValue(ScrollSection section) {
            return section.value;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Venue tag clicks: the tapped name picks the venue, then address, notices, map icon, tabs,
     * calendar and event list are updated for it. It holds the fragment to reach its private
     * state.
     */
    static class VenueTagClickListener implements TagGroup.OnTagClickListener {
        final ProgramFragment programFragment;

        VenueTagClickListener(ProgramFragment programFragment) {
            this.programFragment = programFragment;
        }

        @Override
        public void onTagClick(TagGroup.TagView tagView) {
            if (programFragment.viewModel.getCurrentProgram().eventVenues == null) {
                return;
            }
            for (EventVenueDto eventVenueDto : programFragment.viewModel.getCurrentProgram().eventVenues) {
                // Venues are matched by name, so with two venues of the same name the first one
                // wins.
                if (!eventVenueDto.venue.name.equals(tagView.getText().toString())) continue;
                ProgramFragment.getBinding(programFragment).venueAddress.setTextOn(String.format(this.programFragment.getResources().getString(ResourceIds.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                ProgramFragment.getBinding(programFragment).venueAddress.setTextOff(String.format(this.programFragment.getResources().getString(ResourceIds.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                ProgramFragment.getBinding(programFragment).venueAddress.setText(String.format(this.programFragment.getResources().getString(ResourceIds.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
                break;
            }
            for (EventVenueDto eventVenueDto : this.programFragment.viewModel.getCurrentProgram().eventVenues) {
                if (!eventVenueDto.venue.name.equals(tagView.getText().toString())) continue;
                // The tapped venue becomes current before any view reads the current venue.
                this.programFragment.viewModel.setCurrentVenueIndex(this.programFragment.viewModel.getCurrentProgram().eventVenues.indexOf(eventVenueDto));
                // The notice section shows when either the venue note or the venue notice has
                // visible text.
                boolean hasNotice = !TextUtils.isEmpty(Html.fromHtml(this.programFragment.viewModel.getCurrentEventVenue().eventNoteContent).toString().trim()) || !TextUtils.isEmpty(Html.fromHtml(this.programFragment.viewModel.getCurrentEventVenue().eventNoteNotice).toString().trim());
                ProgramFragment.getBinding(programFragment).noticeSection.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(programFragment.viewModel.getCurrentVenue().city) && !TextUtils.isEmpty(programFragment.viewModel.getCurrentVenue().area) && !TextUtils.isEmpty(programFragment.viewModel.getCurrentVenue().address)) {
                    ProgramFragment.getBinding(programFragment).venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, this.programFragment.getResources().getDrawable(ResourceIds.mipmap.icn_map_ci, null), null);
                } else {
                    ProgramFragment.getBinding(programFragment).venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                programFragment.refreshTabList();
                // Calendar programs redraw the month tabs and the first month for the new venue.
                if (programFragment.viewModel.getCurrentProgram().showCalendar) {
                    programFragment.setMonthTag(this.programFragment.viewModel.getCurrentEventVenue());
                    programFragment.setEventCalendar(programFragment.viewModel.getCalendar(ProgramFragment.getBinding(programFragment).calendarTabLayout.getTabAt(0).getText().toString()));
                }
                // The event adapter may not exist when the first venue had none.
                if (programFragment.eventAdapter == null) {
                    programFragment.initEventAdapter();
                }
                programFragment.eventAdapter.setNewData(programFragment.viewModel.getCurrentEventVenue().getValidEvents(programFragment.isPreview));
                programFragment.eventAdapter.setElectronicProvided(programFragment.viewModel.getCurrentEventVenue().isElectronicProvided());
                programFragment.eventAdapter.notifyDataSetChanged();
                if (programFragment.viewModel.getCurrentEventVenue().getValidEvents(programFragment.isPreview).isEmpty()) {
                    ProgramFragment.getBinding(this.programFragment).ticketConfigSelectEvent.setVisibility(View.GONE);
                    ProgramFragment.getBinding(this.programFragment).eventList.setVisibility(View.GONE);
                }
                break;
            }
            // After the loop the notice WebView is reloaded from the current venue's note through
            // replaceHtmlTagForApp rather than the CSS wrapper; when no name matched, this is the
            // previous venue.
            ProgramFragment.getBinding(this.programFragment).noticeContent.loadDataWithBaseURL("", OpenArtsUtil.getInstance().replaceHtmlTagForApp(this.programFragment.viewModel.getCurrentEventVenue().eventNoteContent), "text/html", "UTF-8", "");
            if (!TextUtils.isEmpty(programFragment.viewModel.getCurrentEventVenue().eventNoteNotice) && !TextUtils.isEmpty(Html.fromHtml(this.programFragment.viewModel.getCurrentEventVenue().eventNoteNotice).toString().trim())) {
                // The extra notice loads through this class's own handler into the extra notice
                // WebView.
                this.programFragment.disposables.add(OpenArtsUtil.getHtmlContentWithCSS(this.programFragment.getContext(), this.programFragment.viewModel.getCurrentEventVenue().eventNoteNotice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(notice -> onNoticeLoaded(notice), throwable -> onNoticeError(throwable)));
                ProgramFragment.getBinding(programFragment).additionalNoticeLayout.setVisibility(View.VISIBLE);
            } else {
                ProgramFragment.getBinding(programFragment).additionalNoticeLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Unlike the fragment's onNoticeLoaded, this fills the extra notice WebView.
         */
        private void onNoticeLoaded(String string) throws Exception {
            ProgramFragment.getBinding(this.programFragment).additionalNoticeContent.loadDataWithBaseURL(null, string, "text/html", "UTF-8", null);
        }

        // Failures while loading the additional notice are ignored.
        private static void onNoticeError(Throwable throwable) throws Exception {
        }

    }
}
