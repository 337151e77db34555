package edu.dalvotix.oa.plus.ticket.program;
import android.view.View;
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
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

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
     * Groups thousands with commas and drops any fraction, so 1234567 prints as "1,234,567" and
     * 1500.6 as "1,501".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private boolean isPreview = false;
    private boolean isCollected = false;
    /**
     * Keys are section id, then price id; TreeMap keeps both levels in string key order.
     */
    private TreeMap<String/*sectionId*/, TreeMap<String/*priceId*/, SelectedPlan>> selectedPlans = new TreeMap<>();
    private ProgramViewModel viewModel;
    private BottomSheetDialog ticketConfigDialog;
    private View ticketConfigDialogView;
    private View electronicDialogView;
    private BottomSheetDialog electronicProvidedDialog;
    private int verifyCouponPlanIndex = -1;
    private int bindingPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private boolean showSuccessView = false;
    /**
     * Set when sign-in is missing during an add, so the same item set can be replayed once the
     * user has signed in.
     */
    private AddCartItems itemsToAddAfterSignIn = null;
    private String collectProgramIdAfterSignIn = null;
    private Calendar currentSelectCalendar = null;
    private int calendarEventListVisibility = View.GONE;
    private int currentCalenderTabIndex = 0;
    private MainViewModel mainViewModel;
    private AuthViewModel authViewModel;
    private BindingViewModel bindingViewModel;
    private CollectViewModel collectViewModel;
    private MemberViewModel memberViewModel;
    private MaterialDialog policyDialog;
    private List<String> notShowNoticeSection = Lists.g();
    private NoticePopupFragment noticePopupFragment;
    private ScrollSection currentScrollSection = ScrollSection.TICKET_CONFIG_SECTION;
    private boolean disableScroll = false;
    private boolean memberAfterSignIn = false;
    private boolean disabilityAuthAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    private MaterialDialog addCartFailDialog;
    private Integer planDialogScrollY = null;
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
        if (selectedPlans.keySet().contains(viewModel.getCurrentSection().id)) {
            // For a price already recorded only the quantity changes; the existing SelectedPlan
            // object stays and the passed one is discarded.
            if (selectedPlans.get(viewModel.getCurrentSection().id).keySet().contains(priceId))
                selectedPlans.get(viewModel.getCurrentSection().id).get(priceId).quantity = quantity;
            else
                selectedPlans.get(viewModel.getCurrentSection().id).put(priceId, selectedPlan);
        } else {
            // First plan for this section: a new inner map is created holding just this price.
            TreeMap<String, SelectedPlan> plans = new TreeMap<>();
            plans.put(priceId, selectedPlan);
            selectedPlans.put(sectionId, plans);
        }
    }

    /**
     * Checkout path: signs in from the cached session and, on success, sends the items with the
     * cart flag true. The result arrives through the listener, not as a return value.
     */
    private void directAddToCart(AddCartItems itemsToAdd) {
        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userId) {
                // The captcha is required only when the program is loaded and its flag is Boolean
                // true; a null flag counts as off, and the null check keeps the unboxing from
                // throwing.
                if (viewModel.getCurrentProgram() != null && !(viewModel.getCurrentProgram().isEnablePurchaseCaptcha == null) && viewModel.getCurrentProgram().isEnablePurchaseCaptcha) {
                    showPurchaseRecaptchaDialog(new PurchaseRecaptchaListener() {
                        @Override
                        public void onRefresh() {
                            // Drops the cached audio so the new question never replays the
                            // previous question's sound.
                            viewModel.resetQuestionAudio();
                            viewModel.getPurchaseRecaptchaQuestion(viewModel.getCurrentEvent(isPreview).id);
                        }

                        @Override
                        public void onSound() {
                            // Audio is fetched on the first press only; later presses replay the
                            // cached file until a refresh clears it.
                            if (viewModel.getQuestionAudioLiveData().getValue() == null)
                                viewModel.getPurchaseRecaptchaAudio(viewModel.getCurrentEvent(isPreview).id, viewModel.getQuestionLiveData().getValue().captchaQuestion);
                            else
                                OpenArtsUtil.getInstance().playAudioFromFile(viewModel.getQuestionAudioLiveData().getValue());
                        }

                        @Override
                        public void onSubmit(String captchaAnswer) {
                            viewModel.logTicketCheckout();

                            // The question is taken from the live data at submit time, so the
                            // answer is paired with the question currently shown. Both must be set
                            // before the items are sent.
                            itemsToAdd.captchaQuestion = viewModel.getQuestionLiveData().getValue().captchaQuestion;
                            itemsToAdd.captchaAnswer = captchaAnswer;

                            viewModel.addItemsToCart(itemsToAdd, true, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
                        }
                    });
                    // The dialog is shown first and the question is fetched for the current event;
                    // the items are only sent from onSubmit.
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
                if (exception instanceof UserNotSignInException) {
                    // The toCart flag records which path started this, so the replay after sign-in
                    // goes down the same path.
                    itemsToAddAfterSignIn = itemsToAdd;
                    itemsToAddAfterSignIn.toCart = true;

                    // The ticket config dialog is closed before leaving for the sign-in screen.
                    ticketConfigDialog.dismiss();

                    // Navigates only while this fragment is the current destination; the action
                    // belongs to this fragment, and a repeated callback must not navigate a second
                    // time.
                    if (getNavController().getCurrentDestination().getId() == ResourceIds.id.programFragment) {
                        final AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                        getNavController().navigate(ResourceIds.id.action_programFragment_to_authFragment, args.toBundle());
                    }
                }
                else if((exception instanceof SSLHandshakeException)||(exception instanceof SSLProtocolException)||(exception instanceof CognitoInternalErrorException)){
                    // Prevents a second confirm dialog from stacking on one already showing.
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
     * Add-to-cart path: same sign-in flow as directAddToCart, but the items are sent with the cart
     * flag false.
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
                            // Unlike the checkout path, a refresh here also hides the previous
                            // error message for the new question.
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
                    // Without a captcha this path logs add-to-cart rather than checkout.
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
                    // Marks the saved items for the add-to-cart path when they are replayed after
                    // sign-in.
                    itemsToAddAfterSignIn.toCart = false;

                    ticketConfigDialog.dismiss();

                    if (getNavController().getCurrentDestination().getId() == ResourceIds.id.programFragment) {
                        final AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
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
}
