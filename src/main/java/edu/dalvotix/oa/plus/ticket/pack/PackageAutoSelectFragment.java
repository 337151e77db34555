package edu.dalvotix.oa.plus.ticket.pack;
import android.view.View;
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

public class PackageAutoSelectFragment extends BaseCartFragment {

    private final static String TAG = "PackageAutoSelectFragment";

    private PackageAutoSelectFragBinding binding;
    private MainViewModel mainViewModel;
    private PackageViewModel viewModel;
    private MemberViewModel memberViewModel;
    private AuthViewModel authViewModel;
    private BindingViewModel bindingViewModel;
    private MaterialDialog policyDialog;
    private RecyclerView.ItemDecoration decoration = null;
    private boolean showPolicy = false;

    private View eventConfigDialogView;
    private BottomSheetDialog eventConfigDialog;
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;
    private PlanAdapter planAdapter;
    private EventCalendarAdapter eventCalendarAdapter;
    private PackageSelectEventDto currentProgramSelectEvent;

    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";

    private int bindingPlanIndex = -1;
    private int verifyCouponPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    /**
     * Outer key is the section id, inner key the plan key; TreeMap keeps both levels sorted by
     * key.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>();
    private MaterialDialog addCartFailDialog;

    /**
     * Groups thousands with commas and drops decimals, e.g. 12345 is shown as "12,345".
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");

    private boolean isPreview = false;
    private boolean showSuccessView = false;
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    private int currentCalenderTabIndex = 0;
    private List<EventDto> tempEventList = Lists.g();
    private Calendar currentSelectCalendar = null;
    private ProgramDto currentProgram = null;
    private ProgramDto programBeforeToCart = null;
    private boolean disabilityAuthAfterSignIn = false;
    private List<String> notShowNoticeSection = Lists.g();

    private void addSelectedPlans(String sectionId, String key, int quantity, SelectedPlan selectedPlan){
        // The lookups key on the current section's id, while a brand-new section map is stored
        // under sectionId. An existing plan only has its quantity overwritten and the passed
        // selectedPlan is dropped; a new plan stores selectedPlan as given and ignores quantity.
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
     * Items waiting for sign-in, set only when the cached sign-in reports no user; toCart records
     * which of the two add paths was used.
     */
    private AddCartItems itemsToAddAfterSignIn = null;

    /**
     * Adds items without the direct-to-cart flag. It first signs in from the cached session; on
     * success the view model adds the items, and if no user is signed in the items are held in
     * itemsToAddAfterSignIn and the auth screen is opened.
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
                    itemsToAddAfterSignIn = addItems;
                    // Only this branch stashes the items, with toCart false so a later resume
                    // knows to run the add-only path; any other failure type shows nothing and
                    // keeps nothing.
                    itemsToAddAfterSignIn.toCart = false;
                    // The plan dialog is closed before leaving for the auth screen, so it is not
                    // left over this fragment.
                    planConfigDialog.dismiss();
                    // User not signIn
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                        AuthFragmentArgs args =
                                new AuthFragmentArgs.Builder(
                                        5,
                                        5,
                                        null).build();
                        getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                    }
                } else if (e instanceof SSLHandshakeException ||
                        e instanceof SSLProtocolException ||
                        e instanceof CognitoInternalErrorException) {
                    // Connection and Cognito internal errors share one generic failure dialog,
                    // shown only if none is already open, so repeated failures do not stack
                    // dialogs.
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
     * Same flow as addToCart, but passes true to addItemsToCart and stashes the items with toCart
     * true, so the two entry points stay distinct across a sign-in detour.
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
                                        5,
                                        5,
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
}
