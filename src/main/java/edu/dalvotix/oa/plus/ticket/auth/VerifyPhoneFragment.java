/*
 * Runs the phone-code step of sign-up, forgotten-password and change-password. The user types the
 * SMS code and a new password twice. Once the fields pass the checks, the complete button fetches
 * the Firebase Messaging token and asks AuthViewModel to verify the code. The view model answers
 * through its data-status LiveData. On a verify success the fragment signs into Cognito with a
 * temporary password built from the code and the parsed phone number, then answers the
 * new-password challenge with the typed password. Sign-up then moves on to member attributes,
 * while a reset shows a success popup, signs out and returns to the auth screen, clearing stored
 * biometric data when it belongs to this account; the resend button is held by a 300-second
 * countdown and needs a reCAPTCHA token before it asks for a new code.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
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
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.VerifyPhoneFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.PhoneDto;
import edu.dalvotix.oa.plus.ticket.model.TokenDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyChangePasswordDto;
import edu.dalvotix.oa.plus.ticket.model.VerifySignUpBodyDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.BiometricUtil;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;


public class VerifyPhoneFragment extends BaseFragment {
    private static final String TAG = "VerifyPhoneFragment";
    /**
     * One of the AuthViewModel mode constants, read from the navigation args in onCreate; until
     * then it is 0. It picks the title, which verify call runs, the reCAPTCHA action name and the
     * help text.
     */
    private int mode = 0;
    /**
     * The code and number are joined with no separator wherever they are sent or stored: in
     * PhoneDto, in setCurrentAC, in the biometric comparison and as the input to phone parsing.
     */
    private String countryCode;
    private String phone;
    /**
     * Server verification token, first taken from the args. It is replaced by each sign-up or
     * reset-password result that arrives after a resend, so the next verify call sends the newest
     * one.
     */
    private String token;
    private AuthViewModel viewModel;
    private VerifyPhoneFragBinding binding;
    private MainViewModel mainViewModel;
    /**
     * One handle shared by the 300-second resend countdown and the one-second delay after a reset.
     * Each new subscription overwrites it in onSubscribe, so onDestroyView disposes whichever one
     * is current.
     */
    private Disposable countDownTimer;
    /**
     * Temporary Cognito password: the typed code, a plus sign, then the parsed country calling
     * code and national number. For example, code "123456" with countryCode "+1" and phone
     * "5551234567" parses to 1 and 5551234567, giving "123456+15551234567".
     */
    private String defaultPassword = null;
    /**
     * Child fragment that onCreateView adds hidden. It is shown after the reset flow answers the
     * password challenge, and hidden again only on the branch where the stored biometric account
     * matches this one.
     */
    private SuccessPopupFragment successPopupFragment;

    /**
     * libphonenumber singleton, used only to split the joined number into its calling code and
     * national number.
     */
    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

    /**
     * Filled from the "enable" field of the Firestore "bioAuth" config document in onResume, and
     * false until that query returns. After a reset sign-out it decides whether the
     * biometric-reset dialog appears before navigation.
     */
    boolean isBioAuthEnable = false;

    /**
     * Called by all three text watchers. It enables the complete button only when both passwords
     * pass isPasswordValid, are exactly equal, and the code field is not empty; when it enables
     * the button it also clears the error styling on both password fields.
     */
    private void isReadyToGo() {

        if (OpenArtsUtil.getInstance().isPasswordValid(binding.passwordInput.getText().toString())
                && OpenArtsUtil.getInstance().isPasswordValid(binding.confirmPasswordInput.getText().toString())
                && binding.passwordInput.getText().toString().equals(binding.confirmPasswordInput.getText().toString())
                && binding.verifyCodeInput.getText().toString().length() > 0) {

            binding.authComplete.setEnabled(true);
            binding.passwordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
            binding.confirmPasswordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
            binding.passwordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));
            binding.confirmPasswordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));

        } else {
            // In the failing branch the button is disabled, but styling is changed only for a
            // confirmation mismatch. An invalid first password is marked by its focus listener,
            // not here.
            binding.authComplete.setEnabled(false);
            // Short confirmations are not flagged. For example, "abc" against "abcdefgh" shows no
            // error yet, while "abcdefgx" against "abcdefgh" turns the confirm field red.
            if (binding.confirmPasswordInput.getText().length() < 8) {
                return;
            }

            if (!binding.passwordInput.getText().toString().equals(binding.confirmPasswordInput.getText().toString())) {
                binding.confirmPasswordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                binding.confirmPasswordNotice.setTextColor(getResources().getColor(R.color.common_error));
            }
        }
    }

    /**
     * Any running timer is disposed first, so two countdowns never write the resend label at the
     * same time. The new countdown is computed off the main thread and delivered on it, because
     * the observer touches views.
     */
    private void startResendCountDown() {

        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
        final io.reactivex.Observer<Long> timerObserver = new io.reactivex.Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Keeping the handle lets a later restart, onComplete or onDestroyView stop this
                // timer.
                countDownTimer = disposable;
            }

            @Override
            public void onNext(Long time) {

                // Each emitted value is treated as seconds. For example, 125 becomes 2 and 5 and
                // shows "2m 5s", while 45 has zero minutes and shows "45s".
                int minutes = (int) (time / 60);
                int seconds = (int) (time % 60);

                String rawString = getResources().getString(R.string.auth_verify_code_resend_wait);
                binding.resendVerifyCode.setText(String.format(rawString, (minutes == 0 ? (seconds + "s") : (minutes + "m " + seconds + "s"))));
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                // Once disposed, the handle fails the isDisposed checks in startResendCountDown
                // and onDestroyView, so they skip it.
                if (countDownTimer != null && !countDownTimer.isDisposed()) {
                    countDownTimer.dispose();
                }
                // When the countdown completes, the button gets back its resend label, active
                // colour and enabled state.
                binding.resendVerifyCode.setText(getResources().getString(R.string.auth_verify_mail_code_resend));
                binding.resendVerifyCode.setTextColor(getResources().getColor(R.color.auth_active));
                binding.resendVerifyCode.setEnabled(true);
            }
        };
        //等待300秒
        binding.resendVerifyCode.setTextColor(getResources().getColor(R.color.common_text_secondary));
        binding.resendVerifyCode.setEnabled(false);
        OpenArtsUtil.getInstance().countdown(300L)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(timerObserver);
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    /**
     * CHANGE_PASSWORD_MODE falls to the default case, so in that mode the title keeps whatever the
     * layout sets.
     */
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        switch (mode) {
            case AuthViewModel.SIGN_UP_MODE:
                binding.title.setText(getResources().getString(R.string.auth_set_password_title));
                break;

            case AuthViewModel.FORGET_PASSWORD_MODE:
                binding.title.setText(getResources().getString(R.string.auth_reset_password_title));
                break;

            default:
                break;
        }
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, not the fragment, so their LiveData values
        // outlive this fragment.
        viewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        // All four values come from the same args bundle and are read before any observer is
        // registered, because the observers use them.
        countryCode = VerifyPhoneFragmentArgs.fromBundle(getArguments()).getCountryCode();
        phone = VerifyPhoneFragmentArgs.fromBundle(getArguments()).getPhone();
        token = VerifyPhoneFragmentArgs.fromBundle(getArguments()).getToken();
        mode = VerifyPhoneFragmentArgs.fromBundle(getArguments()).getMode();
        // This runs before observe is called. LiveData hands its latest value to a new observer,
        // so the order decides what value this observer sees first.
        viewModel.resetDataStatus();

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The busy mask is dismissed on every status change, and only PROCESSING shows it
                // again, so it stays up only while a request is processing.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_VERIFY_SIGN_UP_SUCCESS:

                        // The sign-up success path signs into Cognito with the temporary password
                        // and acts only in needChangePassword; the other listener callbacks do
                        // nothing here. If parsing throws NumberParseException, this branch ends
                        // without a sign-in.
                        PhoneNumber phoneNumber;
                        try {
                            phoneNumber = phoneNumberUtil.parse(countryCode + phone, "TW");
                            defaultPassword = binding.verifyCodeInput.getText().toString() + "+" + phoneNumber.getCountryCode() + phoneNumber.getNationalNumber();

                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String username) {

                                }

                                @Override
                                public void signInFail(Exception e) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception e) {
                                    String s = "signOutFail: " + e;
                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation continuation) {
                                    // The challenge is answered with the typed password. Then the
                                    // joined number is stored as the current account, and
                                    // "countryCode/phone/password" is stored through
                                    // BiometricUtil, where any exception is ignored.
                                    viewModel.logVerifyPhoneSuccess();
                                    CognitoServiceUtil.newInstance().changePasswordChallenge((NewPasswordContinuation) continuation, binding.passwordInput.getText().toString());
                                    CoreSharedHelper.getInstance().setCurrentAC(countryCode + phone);
                                    try {
                                        BiometricUtil.storeData(getActivity(), countryCode + "/" + phone + "/" + binding.passwordInput.getText().toString());
                                    } catch (Exception e) {

                                    }

                                    // Navigation happens only if safeToNavigation passes for this
                                    // fragment's id. The member-attribute screen gets the same
                                    // code, number and password.
                                    if (safeToNavigation(R.id.verifyPhoneFragment)) {
                                        MemberAttributeSignUpFragmentArgs frag = new MemberAttributeSignUpFragmentArgs.Builder(countryCode, phone, binding.passwordInput.getText().toString()).build();
                                        getNavController().navigate(R.id.action_verifyPhoneFragment_to_memberAttributeSignUpFragment, frag.toBundle());
                                    }
                                }
                            }).signIn(mContext, countryCode, phone, defaultPassword);

                        } catch (NumberParseException e) {

                        }
                        break;


                    case DATA_STATUS_SIGN_UP_FAIL:
                        // Sign-up failure only shows a toast and leaves the user on this screen to
                        // try again.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.auth_verify_fail), Toast.LENGTH_SHORT).show();
                        break;


                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    // Reset success first signs out of any current Cognito session. It then signs
                    // in with the temporary password, built the same way as in the sign-up path.
                    case DATA_STATUS_VERIFY_CHANGE_PASSWORD_SUCCESS:
                        PhoneNumber phoneNumber1;
                        try {
                            //logout
                            CognitoServiceUtil.newInstance(null).signOut(mContext);
                            phoneNumber1 = phoneNumberUtil.parse(countryCode + phone, "TW");
                            defaultPassword = binding.verifyCodeInput.getText().toString() + "+" + phoneNumber1.getCountryCode() + phoneNumber1.getNationalNumber();

                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String username) {

                                }

                                @Override
                                public void signInFail(Exception e) {
                                    // A failed sign-in shows a toast and nothing else, so the user
                                    // stays on this screen.
                                    Toast.makeText(mContext, "登入失敗", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception e) {
                                    String s = "signOutFail: " + e;
                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation continuation) {


                                    // This stops the resend countdown so that countDownTimer can
                                    // hold the delay below. It then answers the challenge with the
                                    // new password and shows the success popup.
                                    countDownTimer.dispose();
                                    CognitoServiceUtil.newInstance().changePasswordChallenge((NewPasswordContinuation) continuation, binding.passwordInput.getText().toString());
                                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                    ft.show(successPopupFragment);
                                    ft.commit();

                                    // A countdown(1) delays the sign-out sequence until it
                                    // completes, with the success popup showing meanwhile; its
                                    // onNext values are ignored.
                                    OpenArtsUtil.getInstance().countdown(1L).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable disposable) {
                                            // Reusing the shared handle means onDestroyView also
                                            // cancels this delay if the view goes away before it
                                            // completes.
                                            countDownTimer = disposable;
                                        }

                                        @Override
                                        public void onNext(Long aLong) {

                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

                                        }

                                        @Override
                                        public void onComplete() {

                                            // Coupon mappings are cleared and the device is
                                            // unsubscribed using the current access token before
                                            // the Cognito sign-out starts.
                                            CoreSharedHelper.getInstance().clearCouponMapping();
                                            mainViewModel.unsubscribeDeviceAndSignOut(CoreSharedHelper.getInstance().getAccessToken());

                                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                                @Override
                                                public void signInSuccess(String username) {

                                                }

                                                @Override
                                                public void signInFail(Exception e) {

                                                }

                                                @Override
                                                public void signOutSuccess() {
                                                    //reset notification flag
                                                    if (getActivity() instanceof MainActivity) {
                                                        ((MainActivity) getActivity()).setHasTodayTicket(false);
                                                        ((MainActivity) getActivity()).setHasNotify(false);
                                                    }
                                                    // The sign-out callback arrives later, so navigation
                                                    // and child transactions run only while the fragment
                                                    // is still added.
                                                    if(isAdded()) {
                                                        // There are three cases, based on the account stored
                                                        // for biometrics. With none stored, go to auth. If
                                                        // it matches this number, hide the popup, clear the
                                                        // biometric agreement and data, then maybe show a
                                                        // dialog. If it is another account, go to auth and
                                                        // leave its data alone.
                                                        if (TextUtils.isEmpty(BiometricUtil.retrieveAc(mContext))) {
                                                            // popBackStack with inclusive set to false returns
                                                            // to an existing auth screen. Only when none is on
                                                            // the back stack is a new one opened with MEMBER and
                                                            // VERIFY_PHONE args.
                                                            if (!getNavController().popBackStack(R.id.authFragment, false)) {
                                                                AuthFragmentArgs frag = new AuthFragmentArgs.Builder(CoreSharedHelper.MEMBER, CoreSharedHelper.VERIFY_PHONE, null).build();
                                                                getNavController().navigate(R.id.action_verifyPhoneFragment_to_authFragment, frag.toBundle());
                                                            }
                                                        } else if (BiometricUtil.retrieveAc(mContext).equals(countryCode + phone)) {

                                                            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                                            ft.hide(successPopupFragment);
                                                            ft.commit();
                                                            // The biometric agreement is set to null, and stored
                                                            // biometric data is cleared with exceptions ignored,
                                                            // since it held the old password for this account.
                                                            CoreSharedHelper.getInstance().setAgreeBioAuth(null);
                                                            try {
                                                                BiometricUtil.clearData(mContext);
                                                            } catch (Exception e) {

                                                            }

                                                            // When the Firestore flag is on, navigation waits
                                                            // until the user confirms the biometric-reset
                                                            // message; otherwise it happens at once.
                                                            if (isBioAuthEnable) {
                                                                showConfirmDialog(null,
                                                                        getResources().getString(R.string.auth_reset_password_bio_auth_reset_message),
                                                                        view -> {
                                                                            closeConfirmDialog();
                                                                            if (!getNavController().popBackStack(R.id.authFragment, false)) {
                                                                                AuthFragmentArgs frag = new AuthFragmentArgs.Builder(CoreSharedHelper.MEMBER, CoreSharedHelper.VERIFY_PHONE, null).build();
                                                                                getNavController().navigate(R.id.action_verifyPhoneFragment_to_authFragment, frag.toBundle());
                                                                            }
                                                                        });
                                                            } else  {
                                                                if (!getNavController().popBackStack(R.id.authFragment, false)) {
                                                                    AuthFragmentArgs frag = new AuthFragmentArgs.Builder(CoreSharedHelper.MEMBER, CoreSharedHelper.VERIFY_PHONE, null).build();
                                                                    getNavController().navigate(R.id.action_verifyPhoneFragment_to_authFragment, frag.toBundle());
                                                                }
                                                            }

                                                        } else {
                                                            if (!getNavController().popBackStack(R.id.authFragment, false)) {
                                                                AuthFragmentArgs frag = new AuthFragmentArgs.Builder(CoreSharedHelper.MEMBER, CoreSharedHelper.VERIFY_PHONE, null).build();
                                                                getNavController().navigate(R.id.action_verifyPhoneFragment_to_authFragment, frag.toBundle());
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void signOutFail(Exception e) {
                                                    // Sign-out failure still returns to the auth screen,
                                                    // using the same popBackStack-or-navigate rule.
                                                    if(isAdded()) {
                                                        if (!getNavController().popBackStack(R.id.authFragment, false)) {
                                                            AuthFragmentArgs frag = new AuthFragmentArgs.Builder(CoreSharedHelper.MEMBER, CoreSharedHelper.VERIFY_PHONE, null).build();
                                                            getNavController().navigate(R.id.action_verifyPhoneFragment_to_authFragment, frag.toBundle());
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void needChangePassword(ChallengeContinuation continuation) {

                                                }
                                            }).signOut(mContext);
                                        }
                                    });
                                }
                            }).signIn(mContext, countryCode, phone, defaultPassword);

                        } catch (NumberParseException e) {

                        }
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog is shown, so the same status value
                        // is not handled again when it is delivered a second time.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;

                    default:
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                // The busy mask is dismissed for every error delivery, including the null ones
                // that return early below.
                dismissBusyMask();

                // A null error, null message object or null code returns early, which also skips
                // the clearErrorMessage call at the end.
                if (errorData == null
                        || errorData.getErrorMessageDto() == null
                        || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                int errorCode = errorData.getErrorMessageDto().code;
                switch (errorCode) {


                    case ServerErrorCode.AccountRegionBlackListError:
                        Toast.makeText(mContext, getResources().getString(R.string.auth_sign_up_fail_black_list_country), Toast.LENGTH_SHORT).show();
                        break;

                    case ServerErrorCode.SentSmsFailed:
                        Toast.makeText(mContext, getResources().getString(R.string.auth_sms_send_fail), Toast.LENGTH_SHORT).show();
                        break;

                    case ServerErrorCode.SmsCreditError:
                        Toast.makeText(mContext, getResources().getString(R.string.auth_sms_no_credit_fail), Toast.LENGTH_SHORT).show();
                        break;

                    case ServerErrorCode.WrongCodeError:
                        // A wrong code shows the server's own message text, not a local string.
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        break;

                    // These four codes share one dialog. Any existing dialog is dismissed first,
                    // and only when dialogSafeToClose allows it, so dialogs do not stack.
                    case ServerErrorCode.JWTTokenExpiredError:
                    case ServerErrorCode.JWTInvalidTokenError:
                    case ServerErrorCode.SMSCodeOverRetryCount:
                    case ServerErrorCode.TokenExpiredError:

                        if (dialog != null) {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        }

                        dialog = new MaterialDialog.Builder(mContext)
                                .title(getResources().getString(R.string.auth_invalid_verify_code_title))
                                .content(getResources().getString(R.string.auth_token_expired_message))
                                .positiveText(R.string.common_confirm)
                                .build();
                        dialog.show();
                        break;

                    // these codes show nothing here
                    case ServerErrorCode.Unauthorized:
                    case 2002:
                        break;

                    default:
                        // Any code not listed here gets the base class's generic error message.
                        showDefaultErrorMessage();
                        break;
                }

                // Clearing after handling keeps a later observer of this activity-scoped LiveData
                // from replaying the same error.
                viewModel.clearErrorMessage();
            }
        });

        // A sign-up result arrives after a resend in SIGN_UP_MODE and replaces the verification
        // token; a null result is ignored.
        viewModel.getSignUpResultLiveData().observe(this, new Observer<TokenDto>() {
            @Override
            public void onChanged(TokenDto tokenDto) {

                if (tokenDto == null) {
                    return;
                }
                token = tokenDto.token;

            }
        });

        // Same as the sign-up observer, for results of the reset-password request sent by resend
        // in the two password modes.
        viewModel.getResetPasswordResultLiveData().observe(this, new Observer<TokenDto>() {
            @Override
            public void onChanged(TokenDto tokenDto) {

                if (tokenDto == null) {
                    return;
                }
                token = tokenDto.token;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot set to false, because the fragment framework
        // attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.verify_phone_frag, container, false);

        // A new popup, already set to the change-password message, is added and hidden in one
        // transaction each time the view is created, so it is ready when the reset flow shows it.
        successPopupFragment = SuccessPopupFragment.newInstance();
        successPopupFragment.setMessage(SuccessPopupFragment.State.CHANGE_PASSWORD_SUCCESS);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.successPopupPlaceHolder, successPopupFragment);
        ft.hide(successPopupFragment);
        ft.commit();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Whichever countdown is current, the resend timer or the one-second reset delay, is
        // stopped so it cannot touch views after they are gone.
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }

        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
        // The error and both token results are cleared so that a later instance of this fragment
        // does not receive them again from the shared view model.
        viewModel.clearErrorMessage();
        viewModel.resetSignUpResult();
        viewModel.clearResetPasswordResult();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The whole "config" collection is read on every resume, and only the document with id
        // "bioAuth" is used. If the task is not successful, isBioAuthEnable keeps its previous
        // value.
        FirebaseFirestore.getInstance().collection("config").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {

                if (task != null && task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        String documentId = document.getId();
                        if (documentId.equals("bioAuth")) {
                            isBioAuthEnable = (Boolean) document.getData().get("enable");
                        }
                    }
                } else {
                    task.getException();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The countdown starts as soon as the view exists, so resending is blocked for the first
        // 300 seconds on this screen.
        startResendCountDown();
        // One leading zero is dropped for display. For example, "+886" with "0912345678" shows
        // "+886 912345678", while stored and sent values keep the zero.
        binding.phoneNumber.setText(countryCode + " " + (phone.startsWith("0") ? phone.substring(1, phone.length()) : phone));

        // The back button pops the back stack only while the fragment is added.
        binding.backButton.setOnClickListener((v) -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                isReadyToGo();
            }
        });

        // Verification starts only after the messaging token task succeeds; if it fails, nothing
        // is sent and the busy mask is not shown.
        binding.authComplete.setOnClickListener((View.OnClickListener) (v) -> {

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()) {
                        task.getException();

                    } else {
                        // This local token shadows the field, which is why the DTOs read the
                        // verification token through VerifyPhoneFragment.this.token.
                        String token = task.getResult();
                        String s = "onComplete: token = " + token;

                        switch (mode) {
                            // Sign-up stores the messaging token and also sends it, together with
                            // the verification token and the typed code.
                            case AuthViewModel.SIGN_UP_MODE://signUp
                                CoreSharedHelper.getInstance().setFCMToken(token);
                                viewModel.verifySigUp(new VerifySignUpBodyDto(VerifyPhoneFragment.this.token, binding.verifyCodeInput.getText().toString(), task.getResult()));
                                break;

                            // Both password modes store the messaging token but send only the
                            // verification token and the code.
                            case AuthViewModel.FORGET_PASSWORD_MODE:
                            case AuthViewModel.CHANGE_PASSWORD_MODE:
                                CoreSharedHelper.getInstance().setFCMToken(token);
                                viewModel.verifyChangePassword(new VerifyChangePasswordDto(VerifyPhoneFragment.this.token, binding.verifyCodeInput.getText().toString()));
                                break;

                            default:
                                break;
                        }
                    }
                }
            });
        });

        // Resend first gets a reCAPTCHA client, then runs the REGISTER or RESET_PASSWORD action by
        // mode. When that succeeds, it requests a new code with the joined number and the
        // reCAPTCHA token, shows a toast and restarts the countdown. A mode outside the switch
        // cases sends nothing.
        binding.resendVerifyCode.setOnClickListener((v) -> {

            Recaptcha.getTasksClient(getActivity().getApplication(), "RECAPTCHA_SITE_KEY_PLACEHOLDER")
                    .addOnSuccessListener(getActivity(),
                            new OnSuccessListener<RecaptchaTasksClient>() {
                                @Override
                                public void onSuccess(RecaptchaTasksClient recaptchaTasksClient) {
                                    switch (mode) {
                                        case AuthViewModel.SIGN_UP_MODE:
                                            recaptchaTasksClient.executeTask(RecaptchaAction.custom("REGISTER"))
                                                    .addOnSuccessListener(getActivity(),
                                                            new OnSuccessListener<String>() {
                                                                @Override
                                                                public void onSuccess(String token) {
                                                                    viewModel.sigUp(new PhoneDto(countryCode + phone, token));
                                                                    Toast.makeText(mContext, getResources().getString(R.string.auth_resent_verify_code), Toast.LENGTH_SHORT).show();
                                                                    startResendCountDown();
                                                                }
                                                            })
                                                    .addOnFailureListener(getActivity(), new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                            // A failure that is a RecaptchaException shows its
                                                            // numeric error code in a dialog; any other
                                                            // exception only dismisses the mask.
                                                            dismissBusyMask();
                                                            // Handle communication errors ...
                                                            if (e instanceof RecaptchaException) {
                                                                RecaptchaException recaptchaException = (RecaptchaException) e;
                                                                showConfirmDialog(null, String.format(getResources().getString(R.string.auth_recaptcha_fail_message), recaptchaException.getErrorCode().getErrorCode()));
                                                            }
                                                        }
                                                    });
                                            break;

                                        case AuthViewModel.FORGET_PASSWORD_MODE:
                                        case AuthViewModel.CHANGE_PASSWORD_MODE:
                                            recaptchaTasksClient.executeTask(RecaptchaAction.custom("RESET_PASSWORD"))
                                                    .addOnSuccessListener(getActivity(),
                                                            new OnSuccessListener<String>() {
                                                                @Override
                                                                public void onSuccess(String token) {
                                                                    // Resetting asks for a fresh code; the new token
                                                                    // comes back through getResetPasswordResultLiveData
                                                                    // and replaces the field.
                                                                    viewModel.resetPassword(new PhoneDto(countryCode + phone, token));
                                                                    Toast.makeText(mContext, getResources().getString(R.string.auth_resent_verify_code), Toast.LENGTH_SHORT).show();
                                                                    startResendCountDown();
                                                                }
                                                            })
                                                    .addOnFailureListener(getActivity(), new OnFailureListener() {
                                                        @Override
                                                        public void onFailure(@NonNull Exception e) {
                                                            dismissBusyMask();
                                                            // Handle communication errors ...
                                                            if (e instanceof RecaptchaException) {
                                                                RecaptchaException recaptchaException = (RecaptchaException) e;
                                                                showConfirmDialog(null, String.format(getResources().getString(R.string.auth_recaptcha_fail_message), recaptchaException.getErrorCode().getErrorCode()));
                                                            }
                                                        }
                                                    });
                                            break;

                                    }

                                }
                            })
                    .addOnFailureListener(getActivity(), new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Failure to create the client itself is handled the same way as a
                            // task failure: the mask is dismissed and a dialog shows only for a
                            // RecaptchaException.
                            dismissBusyMask();
                            // Handle communication errors ...
                            if (e instanceof RecaptchaException) {
                                RecaptchaException recaptchaException = (RecaptchaException) e;
                                showConfirmDialog(null, String.format(getResources().getString(R.string.auth_recaptcha_fail_message), recaptchaException.getErrorCode().getErrorCode()));
                            }
                        }
                    });
        });

        binding.help.setOnClickListener((v) -> {

            // Any open dialog is closed first when dialogSafeToClose allows it, so the help dialog
            // does not stack on top of it.
            if (dialog != null) {
                if (dialogSafeToClose(dialog)) {
                    dialog.dismiss();
                }
            }

            switch (mode) {
                // Sign-up gets a markdown dialog with a subtitle, both password modes get a plain
                // confirm dialog, and any other mode shows nothing.
                case AuthViewModel.SIGN_UP_MODE:
                    String message = getResources().getString(R.string.auth_verify_help_message);
                    showMarkdownConfirmDialog(getResources().getString(R.string.auth_verify_help_title),
                            getResources().getString(R.string.auth_verify_help_subTilte),
                            message);
                    break;

                case AuthViewModel.FORGET_PASSWORD_MODE:
                case AuthViewModel.CHANGE_PASSWORD_MODE:
                    showConfirmDialog(getResources().getString(R.string.auth_verify_help),
                            getResources().getString(R.string.auth_verify_help_reset_forget_message));
                    break;

                default:
                    break;
            }
        });

        binding.passwordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The selected state of the eye button means the text is shown. Removing the
                // transformation reveals it, and restoring PasswordTransformationMethod masks it.
                if (binding.passwordVisible.isSelected()) {
                    binding.passwordVisible.setSelected(false);
                    binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.passwordVisible.setSelected(true);
                    binding.passwordInput.setTransformationMethod(null);
                }
                // The cursor is moved to the end after switching, so the user keeps typing where
                // they stopped.
                binding.passwordInput.setSelection(binding.passwordInput.getText().length());
            }
        });

        binding.confirmPasswordVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same toggle as for the first password, applied to the confirmation field and its
                // own eye button.
                if (binding.confirmPasswordVisible.isSelected()) {
                    binding.confirmPasswordVisible.setSelected(false);
                    binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    binding.confirmPasswordVisible.setSelected(true);
                    binding.confirmPasswordInput.setTransformationMethod(null);
                }
                binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().length());
            }
        });

        binding.passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Gaining focus always clears the error look. On losing focus, an error is shown
                // only when the field is non-empty and fails isPasswordValid; an empty field stays
                // neutral.
                if (isFocus) {
                    binding.passwordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                    binding.passwordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));
                } else {
                    if (binding.passwordInput.getText().length() > 0) {

                        if (OpenArtsUtil.getInstance().isPasswordValid(binding.passwordInput.getText().toString())) {
                            binding.passwordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                            binding.passwordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));
                        } else {
                            binding.passwordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                            binding.passwordNotice.setTextColor(getResources().getColor(R.color.common_error, null));
                        }
                    } else {
                        binding.passwordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                        binding.passwordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));
                    }
                }
            }
        });
        binding.confirmPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    binding.confirmPasswordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                    binding.confirmPasswordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));
                } else {
                    if (binding.confirmPasswordInput.getText().length() > 0) {

                        // On losing focus the confirmation must also equal the first password. For
                        // example, a valid "abcdefgh" against "abcdefgx" is marked as an error.
                        if (OpenArtsUtil.getInstance().isPasswordValid(binding.confirmPasswordInput.getText().toString()) && binding.passwordInput.getText().toString().equals(binding.confirmPasswordInput.getText().toString())) {
                            binding.confirmPasswordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                            binding.confirmPasswordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));
                        } else {
                            binding.confirmPasswordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_error, null));
                            binding.confirmPasswordNotice.setTextColor(getResources().getColor(R.color.common_error));
                        }
                    } else {
                        binding.confirmPasswordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                        binding.confirmPasswordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary));
                    }
                }
            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Each edit clears this field's error styling before isReadyToGo runs, so a stale
                // red border does not remain while typing.
                binding.passwordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                binding.passwordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));

                isReadyToGo();
            }
        });
        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit clears the confirmation's error styling first; isReadyToGo may then
                // set it again for a mismatch of at least 8 characters.
                binding.confirmPasswordInputLayout.setBackground(getResources().getDrawable(R.drawable.item_background_not_selected, null));
                binding.confirmPasswordNotice.setTextColor(getResources().getColor(R.color.common_text_secondary, null));
                isReadyToGo();
            }
        });
    }
}
