/*
 * Runs the phone-and-password sign-in screen, with an optional biometric sign-in that replays
 * stored credentials. onCreate starts fetching a reCAPTCHA client and subscribes to
 * activity-scoped view models; their status and error LiveData drive the busy mask, the dialogs
 * and navigation. A password sign-in goes from the button to a reCAPTCHA token, then
 * viewModel.signInRecaptcha, then DATA_STATUS_SIGN_IN_RECAPTCHA_SUCCESS, then the Cognito signIn,
 * and ends in signInSuccess or signInFail. Success refreshes the cart, checks the FCM token and
 * may subscribe the device, may offer to enable biometrics, and then leaves through
 * handleBackPressed, which routes by the destination argument. onResume reads a Firestore "config"
 * collection to decide how the biometric button behaves.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.text.TextUtils;

import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.AuthFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.coin.ArtCoinViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.BiometricUtil;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

import java.util.concurrent.TimeUnit;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * Serves as the Cognito listener for every sign-in it starts with
 * CognitoServiceUtil.newInstance(this). It is also the policy popup's listener, so confirming the
 * popup ticks the policy box here.
 */
public class AuthFragment extends BaseFragment implements CognitoServiceUtil.CognitoServiceUtilListener,
        NoticePopupFragment.NoticePopupFragmentListener {

    //region Static Fields
    private static final String TAG = AuthFragment.class.getName();
    //endregion

    //region Member Fields
    private ArtCoinViewModel coinViewModel;
    /**
     * All four view models come from the activity's provider, so other fragments of the same
     * activity share these instances and whatever values their LiveData still holds.
     */
    private MemberViewModel memberViewModel;
    private MainViewModel mainViewModel;
    private AuthViewModel viewModel;
    /**
     * Assigned in onCreateView. The observers registered in onCreate use it without a null check;
     * they only receive values once the fragment is started, which comes after the view exists.
     */
    private AuthFragBinding binding;

    /**
     * Stays null until the asynchronous reCAPTCHA fetch in onCreate succeeds. The sign-in button
     * tests for null and shows a no-client dialog instead of running a task.
     */
    private RecaptchaTasksClient recaptchaTasksClient;

    /**
     * A new instance is created and added hidden on each onCreateView. The privacy policy observer
     * fills in its text, and onNoticeConfirm hides it again.
     */
    private NoticePopupFragment policyFragment;

    /**
     * Replaced by the navigation argument in onCreateView. It picks the branch in
     * handleBackPressed and decides whether a profile result switches the nav bar to TICKET.
     */
    private Integer destination = 0;
    /**
     * Forwarded to the cart only when destination is CART_WITH_ITEM. Every other route ignores it.
     */
    private AddCartItem itemToAdd = null;

    //是否允許使用生物認證
    private Boolean isBioAuthEnable = false;

    //是否使用生物認證功能登入
    private boolean signInByBioAuth = false;
    //endregion

    //region BaseFragment Methods
    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        // This screen hides the bottom navigation bar.
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {
    }

    /**
     * The single exit path from this screen. The back key, the end of a successful sign-in, the
     * biometric offer and the no-client dialog all call it. Each navigating branch first checks
     * that the current destination is still authFragment, so a second call after the screen has
     * already left does not run an action from the wrong place.
     */
    @Override
    public void handleBackPressed() {
        // Without a view or while detached, the nav controller and its current destination cannot
        // be relied on, so the call does nothing.
        if ((!isAdded()) || getView() == null) {
            return;
        }
        switch (destination) {
            case CoreSharedHelper.CART:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    // Opens the cart with both arguments null, so no item is added on arrival.
                    CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                    getNavController().navigate(ResourceIds.id.action_authFragment_to_cartFragment, args.toBundle());
                }
                break;
            case CoreSharedHelper.CART_WITH_ITEM:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    // Same cart target as CART, but itemToAdd from the arguments is passed
                    // along.
                    CartFragmentArgs
                            args = new CartFragmentArgs.Builder(itemToAdd, null).build();
                    getNavController().navigate(ResourceIds.id.action_authFragment_to_cartFragment, args.toBundle());
                }
                break;
            case CoreSharedHelper.SEAT:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    // popBackStack with inclusive false pops entries above seatFragment and leaves
                    // the seat screen on top.
                    getNavController().popBackStack(ResourceIds.id.seatFragment, false);
                }
                break;
            case CoreSharedHelper.ARTICLE:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    getNavController().popBackStack(ResourceIds.id.articleFragment, false);
                }
                break;
            case CoreSharedHelper.TICKET_LIST:
                // TICKET_LIST does not navigate. It fetches the profile, and
                // DATA_STATUS_GET_PROFILE_SUCCESS with destination TICKET_LIST then switches the nav bar to
                // TICKET.
                memberViewModel.getUserProfile();
                break;
            case CoreSharedHelper.MEMBER:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    // MEMBER, NOTIFICATION, INVOICE, COLLECT and ORDER all return to
                    // memberFragment in the same way.
                    getNavController().popBackStack(ResourceIds.id.memberFragment, false);
                }
                break;
            case CoreSharedHelper.NOTIFICATION:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    getNavController().popBackStack(ResourceIds.id.memberFragment, false);
                }
                break;
            case CoreSharedHelper.INVOICE:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    getNavController().popBackStack(ResourceIds.id.memberFragment, false);
                }
                break;
            case CoreSharedHelper.COLLECT:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    getNavController().popBackStack(ResourceIds.id.memberFragment, false);
                }
                break;
            case CoreSharedHelper.ORDER:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    getNavController().popBackStack(ResourceIds.id.memberFragment, false);
                }
                break;
            case CoreSharedHelper.PROGRAM_LIST:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    // Returns to exploreFragment rather than to the member area.
                    getNavController().popBackStack(ResourceIds.id.exploreFragment, false);
                }
                break;
            case CoreSharedHelper.MOVIE_PACKAGE:
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    // Unlike most branches this one navigates forward with an action, so the auth
                    // entry stays below the movie festival screen.
                    getNavController().navigate(ResourceIds.id.action_authFragment_to_movieFestivalFragment);
                }
                break;
            case CoreSharedHelper.ART_COIN:
                // Runs before the destination check, so the mission list is cleared even when no
                // navigation follows. This is the only use of coinViewModel in this class.
                coinViewModel.resetMissionList();
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    getNavController().popBackStack(ResourceIds.id.memberFragment, false);
                }
                break;
            default:
                // Unknown or default destinations pop one entry and skip the authFragment check
                // that the other branches make.
                if (isAdded()) {
                    getNavController().popBackStack();
                }
                break;
        }
    }
    //endregion

    //region Override CognitoServiceUtil.CognitoServiceUtilListener Methods
    @Override
    public void needChangePassword(ChallengeContinuation nextStep) {

    }

    /**
     * The sign-out callbacks, like needChangePassword above, have empty bodies; of the listener
     * methods, this screen reacts only to signInSuccess and signInFail.
     */
    @Override
    public void signOutFail(Exception ex) {

    }

    @Override
    public void signOutSuccess() {

    }
    //endregion

    //region Override Fragment Methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the client asynchronously. The listeners are registered with the activity, so
        // the Tasks API drops them when that activity stops, and a late result after that is not
        // delivered here.
        Recaptcha.getTasksClient(getActivity().getApplication(),
                "YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(getActivity(),
                        new OnSuccessListener<RecaptchaTasksClient>() {
                            @Override
                            public void onSuccess(RecaptchaTasksClient client) {
                                // From here on, the sign-in button can request tokens.
                                recaptchaTasksClient = client;
                            }
                        })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Only a RecaptchaException produces a dialog with its numeric code. Any
                        // other failure leaves the client null without a message until the user
                        // taps sign in.
                        if (e instanceof RecaptchaException) {
                            int errorCode = ((RecaptchaException) e).getErrorCode().getErrorCode();
                            if (isAdded()) {
                                // The result can arrive after the fragment is detached, and
                                // getResources would then throw, so the dialog is skipped in that
                                // case.
                                showConfirmDialog(
                                        null,
                                        String.format(getResources().getString(ResourceIds.string.auth_recaptcha_fail_message), errorCode));
                            }
                        }
                    }
                });
        // Each view model is looked up from the activity rather than the fragment, so it outlives
        // this fragment. onDestroy resets only the auth one.
        viewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        coinViewModel = ViewModelProviders.of(getActivity()).get(ArtCoinViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);

        // Every status first takes the mask down, and only PROCESSING and RECAPTCHA_SUCCESS put it
        // back up. Any other status therefore leaves the screen unmasked.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
                        // Resetting before the dialog keeps a later observer of this
                        // activity-scoped LiveData, such as a new AuthFragment, from receiving the
                        // stale error again.
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_SIGN_IN_RECAPTCHA_SUCCESS:
                        // Reached after signInRecaptcha(token) has reported success. The Cognito
                        // sign-in then uses whatever is in the three fields at that moment, and it
                        // reports back through signInSuccess or signInFail on this fragment.
                        showBusyMask();
                        CognitoServiceUtil.newInstance(AuthFragment.this)
                                .signIn(mContext,
                                        binding.countryCode.getText().toString(),
                                        binding.phoneInput.getText().toString(),
                                        binding.passwordInput.getText().toString());
                        break;
                    default:
                        break;
                }
            }
        });

        // Unlike the auth observer, this one does not clear the mask for every status. Only
        // SUBSCRIBE_DEVICE_SUCCESS clears it, and that status marks the end of a sign-in whose FCM
        // token changed.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        showConfirmDialog(
                                getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_SUBSCRIBE_DEVICE_SUCCESS:
                        dismissBusyMask();
                        // Offers biometrics only when all three hold: Firestore enabled the
                        // feature, the user has not yet chosen (null), and the device reports
                        // AVAILABLE. In every other case the code falls through to the
                        // handleBackPressed call below.
                        if (isBioAuthEnable != null && isBioAuthEnable
                                && CoreSharedHelper.getInstance().getAgreeBioAuth() == null
                                //生物辨識可使用
                                && BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.AVAILABLE) {
                            // Allow starts a biometric prompt and stores the credentials only
                            // after it succeeds. Decline records false so the offer does not
                            // return.
                            showConfirmCancelDialog(
                                    getResources().getString(ResourceIds.string.bio_auth_request_permission_title),
                                    getResources().getString(ResourceIds.string.bio_auth_request_permission_message),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            closeConfirmCancelDialog();
                                            // The prompt confirms the person holding the device
                                            // before the typed credentials are stored for later
                                            // biometric sign-ins.
                                            BiometricUtil.startBiometric(getActivity(),
                                                    new BiometricPrompt.AuthenticationCallback() {
                                                        @Override
                                                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                                                            super.onAuthenticationError(errorCode, errString);
                                                            // An error such as a cancelled prompt leaves without
                                                            // storing anything. The choice stays null, so the
                                                            // offer can appear again after a later sign-in.
                                                            handleBackPressed();
                                                        }

                                                        // A single unrecognised attempt keeps the prompt
                                                        // open, so nothing happens here.
                                                        @Override
                                                        public void onAuthenticationFailed() {
                                                            super.onAuthenticationFailed();
                                                        }

                                                        @Override
                                                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                                                            super.onAuthenticationHelp(helpCode, helpString);
                                                        }

                                                        @Override
                                                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                                            super.onAuthenticationSucceeded(result);
                                                            // The flag is set to true before the fields are
                                                            // checked. It stays true even when a field fails the
                                                            // TextUtils.isEmpty check, and in that case nothing is
                                                            // stored for the button to read back. If storeData
                                                            // throws, the flag is set back to null.
                                                            CoreSharedHelper.getInstance().setAgreeBioAuth(true);
                                                            if (!TextUtils.isEmpty(binding.countryCode.getText().toString()) &&
                                                                    !TextUtils.isEmpty(binding.phoneInput.getText().toString()) &&
                                                                    !TextUtils.isEmpty(binding.passwordInput.getText().toString())) {
                                                                //格式: 國碼/手機/密碼
                                                                String inputAC = binding.countryCode.getText().toString()
                                                                        + "/"
                                                                        + binding.phoneInput.getText().toString()
                                                                        + "/"
                                                                        + binding.passwordInput.getText().toString();

                                                                try {
                                                                    BiometricUtil.storeData(mContext, inputAC);
                                                                } catch (Exception e) {
                                                                    // Clears the choice back to undecided when storing
                                                                    // fails, so the stored flag never claims biometrics
                                                                    // work without data, and then leaves.
                                                                    CoreSharedHelper.getInstance().setAgreeBioAuth(null);
                                                                    handleBackPressed();
                                                                    return;
                                                                }
                                                            }
                                                            // Shows a short confirmation overlay. The timer
                                                            // emits after one second, observeOn brings the tick
                                                            // back to the main thread so the views can be
                                                            // touched, and then the screen is left.
                                                            binding.successMessage.setText(getResources().getString(ResourceIds.string.bio_auth_enable_success));
                                                            binding.successDialog.setVisibility(View.VISIBLE);
                                                            io.reactivex.Observable.timer(1, TimeUnit.SECONDS)
                                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                                    .subscribe(tick -> {
                                                                        binding.successDialog.setVisibility(View.GONE);
                                                                        handleBackPressed();
                                                                    });
                                                        }
                                                    });
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            closeConfirmCancelDialog();
                                            // Records an explicit refusal. Later, the biometric
                                            // button shows the not-allowed dialog instead of a
                                            // prompt.
                                            CoreSharedHelper.getInstance().setAgreeBioAuth(false);
                                            handleBackPressed();
                                        }
                                    }
                            );
                            setDialogConfirmCancelText(
                                    getResources().getString(ResourceIds.string.common_allow),
                                    getResources().getString(ResourceIds.string.common_decline)
                            );
                            // Returning here makes the exit happen only from the dialog buttons or
                            // the prompt callbacks, not straight away.
                            return;
                        }
                        // No offer applies, so the sign-in flow ends by leaving the screen.
                        handleBackPressed();
                        break;
                    default:
                        break;
                }
            }
        });

        // Unauthorized and ProfileNotCompleteAuthError are silent here. Any other coded error
        // shows the default message, and clearing it afterwards stops the same error from being
        // handled twice. A null value or one without a code only takes the mask down.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null
                        && errorData.getErrorMessageDto() != null
                        && errorData.getErrorMessageDto().code != null) {
                    int errcode = errorData.getErrorMessageDto().code;
                    switch (errcode) {
                        case ServerErrorCode.Unauthorized:
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });

        // Same error rules as the auth observer, plus handling for an FCM token the server reports
        // as invalid.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null
                        && errorData.getErrorMessageDto() != null
                        && errorData.getErrorMessageDto().code != null) {
                    int errcode = errorData.getErrorMessageDto().code;
                    switch (errcode) {
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        case ServerErrorCode.FCMInvalidRegistrationTokenError:
                            // Fetches the current token again and resubscribes only if it differs
                            // from the stored one. If the token is unchanged, nothing more is
                            // sent.
                            FirebaseMessaging.getInstance().getToken()
                                    .addOnCompleteListener(new OnCompleteListener<String>() {
                                        @Override
                                        public void onComplete(@NonNull Task<String> task) {
                                            if (task.isSuccessful()) {
                                                if (CoreSharedHelper.getInstance().getFCMToken().equals(task.getResult())) {
                                                    return;
                                                }
                                                // Stores the new token before subscribing. The
                                                // subscription result then comes back as
                                                // DATA_STATUS_SUBSCRIBE_DEVICE_SUCCESS above, which
                                                // can offer biometrics and then leave.
                                                CoreSharedHelper.getInstance().setFCMToken(task.getResult());
                                                mainViewModel.subscribeDevice(task.getResult());
                                            }
                                        }
                                    });
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    mainViewModel.clearErrorMessage();
                }
            }
        });

        // Its GET_PROFILE_SUCCESS result comes from the request that handleBackPressed makes for
        // TICKET_LIST.
        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        showConfirmDialog(
                                getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_GET_PROFILE_SUCCESS:
                        // Only destination TICKET_LIST reacts here. For the other destinations the profile
                        // result only takes down the mask.
                        dismissBusyMask();
                        //個人中心登入使用
                        if (isAdded() && destination == CoreSharedHelper.TICKET_LIST) {
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Same error rules as the auth observer: the two authorization codes are silent, and the
        // rest show the default message.
        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null
                        && errorData.getErrorMessageDto() != null
                        && errorData.getErrorMessageDto().code != null) {
                    int errcode = errorData.getErrorMessageDto().code;
                    switch (errcode) {
                        case ServerErrorCode.Unauthorized:
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    memberViewModel.clearErrorMessage();
                }
            }
        });

        // binding.countryCode is set through setTextOn, setTextOff and setText, the way a toggle
        // button is. All three are set so the label shows the code whichever checked state the
        // button is in. An empty or null code leaves the current label unchanged.
        viewModel.getCountryCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String countryCode) {
                if (!TextUtils.isEmpty(countryCode)) {
                    binding.countryCode.setTextOff(countryCode);
                    binding.countryCode.setTextOn(countryCode);
                    binding.countryCode.setText(countryCode);
                }
            }
        });

        // A loaded list opens the picker. Resetting the list before navigating keeps the value
        // held in the activity-scoped LiveData from reopening the picker when this screen observes
        // it again.
        viewModel.getCountryCodeListLiveData().observe(this, new Observer<CountryCodeDto>() {
            @Override
            public void onChanged(CountryCodeDto dto) {
                if (dto == null) {
                    return;
                }
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    CountryCodeFragmentArgs args =
                            new CountryCodeFragmentArgs.Builder(dto).build();
                    viewModel.resetCountryCodeList();
                    getNavController().navigate(ResourceIds.id.action_authFragment_to_countryCodeFragment, args.toBundle());
                }
            }
        });

        // Fills the hidden policy popup with the title, the policy body and an agree label. The
        // popup is shown only when the privacy policy link is tapped.
        viewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto dto) {
                if (dto == null) {
                    return;
                }
                policyFragment.setContent(getResources().getString(ResourceIds.string.auth_agree_privacy),
                        dto.content, null, getResources().getString(ResourceIds.string.common_agree));
            }
        });

        // Requested once per fragment creation. The text arrives through the observer above.
        viewModel.getPrivacyPolicy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.auth_frag, container, false);

        // The destination and the item to add come from the navigation arguments each time the
        // view is created.
        AuthFragmentArgs args = AuthFragmentArgs.fromBundle(getArguments());
        destination = args.getDestination();
        itemToAdd = args.getItemToAdd();

        //隱私權條文抽屜
        policyFragment = NoticePopupFragment.newInstance();
        // The popup is added and hidden in one commit, so it never appears before the user asks
        // for it.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(ResourceIds.id.policyPlaceHolder, policyFragment);
        transaction.hide(policyFragment);
        transaction.commit();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Resets the activity-scoped auth view model so a later AuthFragment does not inherit this
        // one's values. Dismissing the mask covers a sign-in that is still running when the
        // fragment goes away.
        super.onDestroy();
        viewModel.reset();
        dismissBusyMask();
    }

    /**
     * Called when the user agrees in the policy popup.
     */
    @Override
    public void onNoticeConfirm() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(policyFragment);
        transaction.commit();

        // Ticking the box fires its change listener, which runs checkInputComplete, so agreeing
        // can enable the sign-in button.
        binding.policyConfirm.setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the button state on each resume, because the fields or the policy box may
        // have changed while the screen was away.
        checkInputComplete();
        binding.countryCode.setTextOff(viewModel.getCountryCodeLiveData().getValue());
        binding.countryCode.setTextOn(viewModel.getCountryCodeLiveData().getValue());
        binding.countryCode.setText(viewModel.getCountryCodeLiveData().getValue());

        //生物辨識
        FirebaseFirestore fb = FirebaseFirestore.getInstance();
        // Reads the whole "config" collection on every resume and reacts only to the document with
        // id "bioAuth". The checks go in order: feature disabled, device not set up, no user
        // choice yet, then the current device state. If the task fails or no such document exists,
        // the biometric button is left as it was.
        fb.collection("config")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task != null && task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                //,判斷是否開放生物辯信功能
                                if (document.getId().equals("bioAuth")) {
                                    // A missing "enable" field gives null. That skips the disabled
                                    // exit below, and the remaining checks run as if the feature
                                    // were on.
                                    isBioAuthEnable = (Boolean) document.getData().get("enable");
                                    if (isBioAuthEnable != null && !isBioAuthEnable) {
                                        showBioAuth(false);
                                        return;
                                    }
                                    //,手機尚未設定或不允許生物辨識 點擊時引導至設定
                                    if (BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.NOT_ENROLLED || BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.NOT_ALLOWED) {
                                        // The button stays visible, but tapping it only explains
                                        // the problem and offers the system security settings.
                                        showBioAuth(true);
                                        binding.biometricButton.setOnClickListener(v -> {
                                            showConfirmCancelDialog(
                                                    getResources().getString(ResourceIds.string.bio_auth_device_not_available_title),
                                                    getResources().getString(ResourceIds.string.bio_auth_device_not_available_message),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            closeConfirmCancelDialog();
                                                            // Opens the system security settings, where the user
                                                            // can enrol a fingerprint or face before trying
                                                            // again.
                                                            Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                                            startActivity(intent);
                                                        }
                                                    },
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            closeConfirmCancelDialog();
                                                        }
                                                    }
                                            );
                                            setDialogConfirmCancelText(
                                                    getResources().getString(ResourceIds.string.common_go_setting),
                                                    getResources().getString(ResourceIds.string.common_confirm)
                                            );
                                        });
                                        return;
                                    }

                                    //, 尚未作出是否啟用過生物辨識確認
                                    if (CoreSharedHelper.getInstance().getAgreeBioAuth() == null) {
                                        // Without a recorded choice the button only explains that
                                        // biometrics are not active. Activation happens only
                                        // through the offer that follows a password sign-in.
                                        showBioAuth(true);
                                        binding.biometricButton.setOnClickListener(v -> {
                                            showConfirmDialog(
                                                    getResources().getString(ResourceIds.string.bio_auth_not_allow_title),
                                                    getResources().getString(ResourceIds.string.bio_auth_not_active_message)
                                            );
                                            setConfirmText(getResources().getString(ResourceIds.string.common_knew));
                                        });
                                        return;
                                    }


                                    //## 已啟用生物辨識
                                    switch (BiometricUtil.getDeviceBiometricSupportedState(mContext)) {
                                        // AVAILABLE with a choice already made: the click handler
                                        // reads the choice again when tapped, because signInFail
                                        // or a later offer can change it after this listener was
                                        // set.
                                        case AVAILABLE:
                                            showBioAuth(true);
                                            binding.biometricButton.setOnClickListener(v -> {
                                                if (CoreSharedHelper.getInstance().getAgreeBioAuth() == null) {
                                                    return;
                                                }
                                                //同意對資料讀取
                                                if (CoreSharedHelper.getInstance().getAgreeBioAuth()) {
                                                    // The mask stays up through the prompt. Every
                                                    // callback except success takes it down, while
                                                    // success keeps it up until signInSuccess or
                                                    // signInFail ends the sign-in.
                                                    showBusyMask();
                                                    BiometricUtil.startBiometric(getActivity(),
                                                            new BiometricPrompt.AuthenticationCallback() {
                                                                @Override
                                                                public void onAuthenticationError(int errorCode, CharSequence errString) {
                                                                    super.onAuthenticationError(errorCode, errString);
                                                                    dismissBusyMask();
                                                                }

                                                                @Override
                                                                public void onAuthenticationFailed() {
                                                                    super.onAuthenticationFailed();
                                                                    dismissBusyMask();
                                                                }

                                                                @Override
                                                                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                                                                    super.onAuthenticationHelp(helpCode, helpString);
                                                                    dismissBusyMask();
                                                                }

                                                                @Override
                                                                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                                                    super.onAuthenticationSucceeded(result);
                                                                    try {
                                                                        // An empty result only takes the mask down. Any
                                                                        // exception, including from reading the stored data
                                                                        // or from a string that splits into fewer than three
                                                                        // parts, is caught below and does the same.
                                                                        String inputAC = BiometricUtil.retrieveData(mContext);
                                                                        if (!TextUtils.isEmpty(inputAC)) {
                                                                            //格式: 國碼/手機/密碼, 密碼可能含有 "/"
                                                                            String[] ac = inputAC.split("/", 3);
                                                                            // Example: "886/912345678/pa/ss" splits into "886",
                                                                            // "912345678" and "pa/ss". A string with only one
                                                                            // slash gives two parts, and ac[2] throws, which the
                                                                            // catch handles.
                                                                            String countryCode = ac[0];
                                                                            String phone = ac[1];
                                                                            String password = ac[2];

                                                                            // Stored here because signInSuccess saves the
                                                                            // account only when all three fields are filled,
                                                                            // which need not be true on the biometric path.
                                                                            // Example: "886" and "912345678" give
                                                                            // "886912345678".
                                                                            CoreSharedHelper.getInstance().setCurrentAC(countryCode + phone);
                                                                            signInByBioAuth = true;

                                                                            // Signs in straight from the stored credentials and
                                                                            // skips the reCAPTCHA step that the sign-in button
                                                                            // goes through.
                                                                            CognitoServiceUtil.newInstance(AuthFragment.this)
                                                                                    .signIn(mContext, countryCode, phone, password);
                                                                        } else {
                                                                            dismissBusyMask();
                                                                        }

                                                                    } catch (Exception e) {
                                                                        dismissBusyMask();
                                                                    }
                                                                }
                                                            });
                                                } else {
                                                    // The user refused biometrics earlier, so the tap
                                                    // only explains that the feature is not allowed.
                                                    showConfirmDialog(
                                                            getResources().getString(ResourceIds.string.bio_auth_not_allow_title),
                                                            getResources().getString(ResourceIds.string.bio_auth_not_allow_message)
                                                    );
                                                    setConfirmText(getResources().getString(ResourceIds.string.common_knew));
                                                }
                                            });
                                            break;
                                        // The feature is usable on this device type but not right
                                        // now, so the tap leads to the security settings as in the
                                        // not-enrolled case.
                                        case UNAVAILABLE:
                                            //## 生物辨識暫時無法使用, 點擊時引導至設定
                                            showBioAuth(true);
                                            binding.biometricButton.setOnClickListener(v -> {
                                                showConfirmCancelDialog(
                                                        getResources().getString(ResourceIds.string.bio_auth_device_not_available_title),
                                                        getResources().getString(ResourceIds.string.bio_auth_device_not_available_message),
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                closeConfirmCancelDialog();
                                                                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                                                startActivity(intent);
                                                            }
                                                        },
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                closeConfirmCancelDialog();
                                                            }
                                                        }
                                                );
                                                setDialogConfirmCancelText(
                                                        getResources().getString(ResourceIds.string.common_go_setting),
                                                        getResources().getString(ResourceIds.string.common_confirm)
                                                );
                                            });
                                            break;
                                        // NOT_ENROLLED and NOT_ALLOWED have already returned
                                        // above, so NOT_SUPPORTED is the remaining case that hides
                                        // the button.
                                        case NOT_SUPPORTED:
                                            showBioAuth(false);
                                            break;
                                    }
                                    // Stops after the bioAuth document, so any later documents in
                                    // the collection are not examined.
                                    return;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //從cache 重新登入
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            // A separate anonymous listener handles the cached sign-in, so its failure is silent
            // and never reaches this fragment's signInFail dialogs or the signInByBioAuth flag.
            @Override
            public void signInFail(Exception ex) {

            }

            @Override
            public void signInSuccess(String userId) {
                // A cached session pops one entry directly instead of calling handleBackPressed,
                // so the destination routing and the token and biometric steps are skipped.
                AnalyticsLogger.getInstance().setUserId(userId);
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }

            @Override
            public void needChangePassword(ChallengeContinuation nextStep) {

            }

            @Override
            public void signOutFail(Exception ex) {

            }

            @Override
            public void signOutSuccess() {

            }
        }).signInByCache(mContext);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling rather than popping the nav stack
                // here.
                getActivity().onBackPressed();
            }
        });

        binding.passwordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state records whether the password is shown: a null transformation
                // shows plain text, and the password method masks it.
                if (binding.passwordVisible.isSelected()) {
                    binding.passwordVisible.setSelected(false);
                    binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.passwordVisible.setSelected(true);
                    binding.passwordInput.setTransformationMethod(null);
                }
                // Changing the transformation method can move the cursor, so it is placed back at
                // the end of the text.
                binding.passwordInput.setSelection(binding.passwordInput.getText().length());
            }
        });

        binding.countryCode.setOnClickListener(view1 -> {
            // Starts loading the list. The country code list observer opens the picker once the
            // data arrives.
            viewModel.getCountryCodeList();
        });

        binding.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the sign-up action before opening the phone screen in sign-up mode. The
                // forgot-password link opens the same screen in FORGET_PASSWORD_MODE.
                viewModel.logSignUp();
                if (isAdded() && getNavController().getCurrentDestination().getId()
                        == ResourceIds.id.authFragment) {
                    TextPhoneFragmentArgs args = new TextPhoneFragmentArgs.Builder(AuthViewModel.SIGN_UP_MODE)
                            .build();
                    getNavController().navigate(ResourceIds.id.action_authFragment_to_textPhoneFragment, args.toBundle());
                }
            }
        });

        binding.signInButton.setOnClickListener(view1 -> {
            // The mask goes up and the keyboard closes before validation, so both happen even if
            // validation fails.
            showBusyMask();
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
            // The mask goes up first. If either field fails the TextUtils.isEmpty check, it comes down again,
            // a dialog is shown, and no reCAPTCHA task runs.
            if (TextUtils.isEmpty(binding.phoneInput.getText().toString()) || TextUtils.isEmpty(binding.passwordInput.getText().toString())) {
                dismissBusyMask();
                showConfirmDialog(
                        getResources().getString(ResourceIds.string.auth_sign_in_fail_title),
                        getResources().getString(ResourceIds.string.auth_sign_in_fail_message)
                );
            } else if (recaptchaTasksClient != null) {
                // Requests a token for the custom LOGIN action and hands it to signInRecaptcha.
                // The outcome returns through the auth status and error observers, not through
                // this listener.
                recaptchaTasksClient
                        .executeTask(RecaptchaAction.custom("LOGIN"))
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<String>() {
                            @Override
                            public void onSuccess(String token) {
                                viewModel.signInRecaptcha(token);
                            }
                        })
                        .addOnFailureListener(getActivity(), new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Completable.complete() with observeOn posts the dialog work to
                                // the main thread as a separate step. A failure that is not a
                                // RecaptchaException only takes the mask down, without a dialog.
                                io.reactivex.Completable.complete()
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new io.reactivex.functions.Action() {
                                            @Override
                                            public void run() throws Exception {
                                                dismissBusyMask();
                                                if (e instanceof RecaptchaException) {
                                                    // Closes any open confirm dialog first, so the
                                                    // reCAPTCHA message replaces it rather than stacking
                                                    // on top.
                                                    closeConfirmDialog();
                                                    int errorCode = ((RecaptchaException) e).getErrorCode().getErrorCode();
                                                    showConfirmDialog(
                                                            null,
                                                            String.format(getResources().getString(ResourceIds.string.auth_recaptcha_fail_message), errorCode)
                                                    );
                                                }
                                            }
                                        });
                            }
                        });
            } else {
                // The client fetch has not succeeded, so no token can be made. Confirming the
                // dialog leaves the screen through handleBackPressed.
                io.reactivex.Completable.complete()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Action() {
                            @Override
                            public void run() throws Exception {
                                dismissBusyMask();
                                showConfirmDialog(
                                        null,
                                        String.format(getResources().getString(ResourceIds.string.auth_recaptcha_fail_no_client_message)),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                closeConfirmDialog();
                                                handleBackPressed();
                                            }
                                        });
                            }
                        });
            }
        });

        // Ticking or unticking the box re-evaluates whether sign-in may be enabled.
        binding.policyConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkInputComplete();
            }
        });

        // Shows the hidden policy popup, which holds the text fetched in onCreate. The popup's
        // confirm hides it again and ticks the box.
        binding.privacyPolicy.setOnClickListener(view1 -> {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(policyFragment);
            transaction.commit();
        });

        binding.forgetPassword.setOnClickListener(view1 -> {
            TextPhoneFragmentArgs args = new TextPhoneFragmentArgs.Builder(AuthViewModel.FORGET_PASSWORD_MODE)
                    .build();
            if (isAdded()) {
                getNavController().navigate(ResourceIds.id.action_authFragment_to_textPhoneFragment, args.toBundle());
            }
        });

        // Every edit to the phone number re-checks the button state once the text has changed.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputComplete();
            }
        });

        // Every edit to the password re-checks the button state in the same way.
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputComplete();
            }
        });
    }
    //endregion

    @Override
    public void signInFail(Exception ex) {
        // The mask comes down even when the fragment is no longer attached, so it is not left up
        // behind another screen.
        dismissBusyMask();
        // Read and reset on every failure, attached or not, so that a later password sign-in that
        // fails is not taken for a biometric one.
        boolean byBioAuth = signInByBioAuth;
        signInByBioAuth = false;
        // Dialogs need a view attached to a window, so a failure that arrives after the screen has
        // gone only clears the mask and the flag.
        if (isAdded() && getView().isAttachedToWindow()) {
            dismissBusyMask();
            // A rejected password on the biometric path means the stored credentials no longer
            // work. The choice and the stored data are both cleared, so the user has to sign in
            // with a password and accept the offer again.
            if (ex instanceof NotAuthorizedException && byBioAuth) {
                CoreSharedHelper.getInstance().setAgreeBioAuth(null);
                try {
                    // A failure to clear is ignored. The choice is already null, and the button
                    // handler below no longer reads the stored data.
                    BiometricUtil.clearData(mContext);
                } catch (Exception e) {
                }
                // Rebinds the button to the not-active dialog at once, so it matches the cleared
                // choice before the next onResume rebuilds it.
                binding.biometricButton.setOnClickListener(v -> {
                    showConfirmDialog(
                            getResources().getString(ResourceIds.string.bio_auth_not_allow_title),
                            getResources().getString(ResourceIds.string.bio_auth_not_active_message)
                    );
                    setConfirmText(getResources().getString(ResourceIds.string.common_knew));
                });
                showConfirmDialog(
                        null,
                        getResources().getString(ResourceIds.string.auth_biometric_sign_in_fail_message),
                        v -> {
                            closeConfirmDialog();
                        });
                return;
            }

            // The exception message is matched as text. The network check comes first, then the
            // disabled-account check, and anything else, including a null exception, gets the
            // generic sign-in failure message.
            if (ex != null && !TextUtils.isEmpty(ex.getMessage()) && ex.getMessage().contains("Unable to execute HTTP request")) {
                //無網路狀態下,顯示連線失敗
                showConfirmDialog(
                        getResources().getString(ResourceIds.string.common_command_fail_title),
                        getResources().getString(ResourceIds.string.common_command_fail_message));
                return;
            }

            if (ex != null && !TextUtils.isEmpty(ex.getMessage()) && ex.getMessage().contains("User is disabled")) {
                //使用者帳號已停用
                showConfirmDialog(getResources().getString(ResourceIds.string.auth_sign_in_fail_title),
                        getResources().getString(ResourceIds.string.auth_account_suspend));
            } else {
                showConfirmDialog(getResources().getString(ResourceIds.string.auth_sign_in_fail_title),
                        getResources().getString(ResourceIds.string.auth_sign_in_fail_message));
            }
        }
    }

    @Override
    public void signInSuccess(String userId) {
        // Reached from both password and biometric sign-ins that this fragment starts.
        AnalyticsLogger.getInstance().setUserId(userId);
        //儲存當前使用者輸入帳號
        if (!TextUtils.isEmpty(binding.countryCode.getText().toString()) &&
                !TextUtils.isEmpty(binding.phoneInput.getText().toString()) &&
                !TextUtils.isEmpty(binding.passwordInput.getText().toString())) {
            String inputAC = binding.countryCode.getText().toString()
                    + binding.phoneInput.getText().toString();
            // Example: code 886 and phone 912345678 are saved as "886912345678". The password is
            // checked for emptiness but not stored here.
            CoreSharedHelper.getInstance().setCurrentAC(inputAC);
        }
        dismissBusyMask();
        // Refreshes the cart summary for the newly signed-in user.
        mainViewModel.getCartBriefInfo();
        //登入時, 取得token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful()) {
                            // An unchanged token leaves at once. In that case the device is not
                            // resubscribed and the biometric offer, which runs only after
                            // DATA_STATUS_SUBSCRIBE_DEVICE_SUCCESS, is not shown.
                            if (CoreSharedHelper.getInstance().getFCMToken().equals(task.getResult())) {
                                //token 未變更, 無須通知後端
                                handleBackPressed();
                                return;
                            }
                            // Stores the new token and subscribes the device. The main status
                            // observer then takes over, may offer biometrics, and leaves the
                            // screen.
                            CoreSharedHelper.getInstance().setFCMToken(task.getResult());
                            mainViewModel.subscribeDevice(task.getResult());
                        }
                    }
                });
    }

    //region Others Methods
    private void checkInputComplete() {
        // The sign-in button is enabled only when all three checks pass: the phone passes the
        // TextUtils.isEmpty check and isPhoneValid, the password passes the TextUtils.isEmpty check both as typed and
        // trimmed, and the policy box is ticked.
        boolean isComplete = true;
        //phoneNumberValid
        if (TextUtils.isEmpty(binding.phoneInput.getText().toString()) ||
                !OpenArtsUtil.getInstance().isPhoneValid(binding.phoneInput.getText().toString())) {
            // The country code is not checked, only the phone number.
            isComplete = false;
        }

        //passwordValid
        if (TextUtils.isEmpty(binding.passwordInput.getText().toString()) ||
                TextUtils.isEmpty(binding.passwordInput.getText().toString().trim())) {
            // The trimmed check rejects a password of spaces only. Example: "   " is not empty,
            // but it trims to "", so the button stays disabled.
            isComplete = false;
        }
        //check policy
        if (!binding.policyConfirm.isChecked()) {
            isComplete = false;
        }

        // Evaluated on resume, on each edit of either field and on each change of the policy box.
        binding.signInButton.setEnabled(isComplete);
    }

    /**
     * Shows or hides the biometric button and moves the sign-up button to match. In the constraint
     * parameters, -1 clears a constraint and 0 refers to the parent layout.
     */
    private void showBioAuth(boolean isSupport) {
        ConstraintLayout.LayoutParams signUpLayoutParams = (ConstraintLayout.LayoutParams) binding.signUpButton.getLayoutParams();
        if (isSupport) {
            binding.biometricButton.setVisibility(View.VISIBLE);
            // With the biometric button shown, the sign-up button ends at the guideline, which
            // leaves the space beyond the guideline free.
            signUpLayoutParams.startToEnd = -1;
            signUpLayoutParams.endToStart = binding.guideline.getId();
        } else {
            binding.biometricButton.setVisibility(View.GONE);
            signUpLayoutParams.startToEnd = -1;
            signUpLayoutParams.endToStart = -1;
            // With the biometric button hidden, the sign-up button is tied to both edges of the
            // parent, which centres it.
            signUpLayoutParams.startToStart = 0;
            signUpLayoutParams.endToEnd = 0;
        }
        // The changed parameters are set back on the view so the layout is recalculated. The
        // sign-up button is then made visible in both cases.
        binding.signUpButton.setLayoutParams(signUpLayoutParams);
        binding.signUpButton.setVisibility(View.VISIBLE);
    }

    //endregion
}
