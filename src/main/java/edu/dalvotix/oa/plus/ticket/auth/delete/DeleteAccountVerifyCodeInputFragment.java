/*
 * Drives the final step of account deletion, where the user enters a verification code, ticks an
 * agreement box and confirms. onCreate sets observers on the activity-scoped
 * DeleteAccountViewModel, requests a reCAPTCHA tasks client and starts a five-minute resend
 * countdown, and onViewCreated then binds the input, checkbox and buttons. On confirm, a reCAPTCHA
 * token is fetched and sent with the code to verifyDeleteAccount. The outcome returns through the
 * data-status and error-message LiveData, whose observers show dialogs, sign the user out or
 * navigate. The confirm button stays disabled until the code is non-empty and the box is checked.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.text.TextUtils;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.DeleteAccountVerifyCodeInputFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountVerifyBodyDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * Delete account verify code input page
 */
public class DeleteAccountVerifyCodeInputFragment extends BaseFragment {
    private final static String TAG = "DeleteAccountVerifyCode";

    /**
     * Activity-scoped, so its state outlives this fragment; that is why the success, cancel and
     * not-meet-criteria paths call reset, resetAgreement or resetDataStatus before leaving.
     */
    private DeleteAccountViewModel viewModel;

    /**
     * Activity-scoped as well; used here only to unsubscribe the device and sign out after a
     * failed verification.
     */
    private MainViewModel mainViewModel;

    /**
     * Resend cooldown. startCountDown cancels any previous instance before creating a new one, and
     * onDestroy cancels it so it stops firing once the fragment is gone.
     */
    private CountDownTimer timer;
    /**
     * Set in onCreateView, yet the timer started in onCreate writes to it on every tick.
     */
    private DeleteAccountVerifyCodeInputFragBinding binding;

    /**
     * Null until the asynchronous getTasksClient call succeeds; the confirm handler checks for
     * null and, while it is still missing, shows an error and pops back instead of verifying.
     */
    private RecaptchaTasksClient recaptchaTasksClient;

    /**
     * Restarts the cooldown, cancelling a running timer first so two timers never update the label
     * at once.
     */
    private void startCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 5 minutes cool down, ticking every second
        timer = new CountDownTimer(300000L, 1000L) {

            @Override
            public void onTick(long remain) {
                // Splits the remaining milliseconds into minutes and seconds: remain = 125000
                // gives mins = 2 and second = 125000 % 60000 / 1000 = 5.
                long mins = remain / 60000L;
                long second = remain % 60000L / 1000L;
                String remainString;

                // Below one minute the format without minutes is used, so remain = 45000 shows
                // only 45 seconds.
                if (mins > 0L) {
                    remainString = String.format(
                            getResources().getString(R.string.delete_account_request_verify_code_countdown),
                            Long.toString(mins),
                            Long.toString(second));
                } else {
                    remainString = String.format(
                            getResources().getString(R.string.delete_account_request_verify_code_countdown_without_mins),
                            Long.toString(second));
                }

                binding.resendVerifyCode.setText(remainString);
                // Grey text while counting; the enabled state is not changed here, only in
                // onFinish and in the resend click handler.
                binding.resendVerifyCode.setTextColor(getResources().getColor(R.color.grayA6, null));
            }

            @Override
            public void onFinish() {
                // Restores the resend link with the active colour and enables it, so the next tap
                // requests a fresh code and restarts the countdown.
                binding.resendVerifyCode.setText(R.string.delete_account_request_verify_code_again);
                binding.resendVerifyCode.setTextColor(getResources().getColor(R.color.common_active_secondary, null));
                binding.resendVerifyCode.setEnabled(true);

                if (timer != null) {
                    timer.cancel();
                }
            }
        };
        timer.start();
    }

    /**
     * Enables confirm only when the code field holds at least one character and the agreement box
     * is checked; both the text watcher and the checkbox listener call this, so either change
     * re-evaluates it.
     */
    private void updateConfirmButton() {
        binding.confirmButton.setEnabled(
                binding.inputVerifyCode.getText() != null
                        && !TextUtils.isEmpty(binding.inputVerifyCode.getText().toString())
                        && binding.check.isChecked());
    }

    @Override
    protected NavBarState getNavBarState() {
        // Hides the bottom navigation bar while this page is shown.
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both models come from the activity rather than this fragment, so any fragment of the
        // same activity receives the same instances.
        viewModel = ViewModelProviders.of(getActivity()).get(DeleteAccountViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        // Bound to the fragment lifecycle. Every status first clears the busy mask, so only
        // PROCESSING leaves it shown.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus status) {
                dismissBusyMask();

                switch (status) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog appears, so the same error is not
                        // handled again if LiveData re-delivers its current value to the observer.
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));

                        break;

                    case DATA_STATUS_VERIFY_DELETE_ACCOUNT_VERIFY_CODE_SUCCESS:
                        // Acts only while this fragment is still the current destination, so a
                        // late status cannot navigate from another screen; it signs out, then
                        // resets the shared model before moving to the success page.
                        if (safeToNavigation(R.id.deleteAccountVerifyCodeInputFragment)) {
                            CognitoServiceUtil.newInstance().signOut(mContext);

                            viewModel.reset();

                            // Checked again after the sign-out and reset, right before navigating.
                            if (safeToNavigation(R.id.deleteAccountVerifyCodeInputFragment)) {
                                dismissBusyMask();
                                getNavController().navigate(R.id.action_deleteAccountVerifyCodeInputFragment_to_deleteAccountSuccessFragment);
                            }
                        }

                        break;

                    case DATA_STATUS_VERIFY_DELETE_ACCOUNT_VERIFY_CODE_FAIL:
                        // Nothing is cleared until the dialog is dismissed; then the coupon
                        // mapping is cleared, the device is unsubscribed with the stored access
                        // token, the user is signed out and the main activity's badges and
                        // navigation are set back to browse.
                        showConfirmDialog(
                                getResources().getString(R.string.common_error_occur),
                                getResources().getString(R.string.delete_account_already_fail_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmDialog();

                                        CoreSharedHelper.getInstance().clearCouponMapping();
                                        mainViewModel.unsubscribeDeviceAndSignOut(CoreSharedHelper.getInstance().getAccessToken());
                                        CognitoServiceUtil.newInstance().signOut(mContext);

                                        ((MainActivity) getActivity()).setHasTodayTicket(false);
                                        ((MainActivity) getActivity()).setHasNotify(false);
                                        ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                                    }
                                });
                        break;
                }
            }
        });

        // Maps server error codes to UI reactions; after the switch the error is cleared from the
        // model.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                // A null error, DTO or code returns early, and in that case the error is not
                // cleared.
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    // Delete account function not enabled
                    case ServerErrorCode.FUNCTION_NOT_ENABLE:
                        showConfirmDialog(
                                getResources().getString(R.string.common_error_occur),
                                getResources().getString(R.string.delete_account_error_function_not_enable),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                                    }
                                });

                        break;

                    // Show the inline error message
                    case ServerErrorCode.WRONG_VERIFY_CODE:
                        binding.errorMessage.setVisibility(View.VISIBLE);
                        break;

                    // Account doesn't meet the criteria for deletion
                    case ServerErrorCode.DeleteAccountNotMeetCriteria:
                        showConfirmDialog(
                                getResources().getString(R.string.common_error_occur),
                                getResources().getString(R.string.delete_account_not_meet_criteria_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeConfirmDialog();
                                        // Clears the agreement and status before popping to
                                        // deleteAccountFragment; inclusive false keeps that
                                        // destination on the stack, so it becomes the visible
                                        // screen.
                                        viewModel.resetAgreement();
                                        viewModel.resetDataStatus();

                                        if (safeToNavigation(R.id.deleteAccountVerifyCodeInputFragment)) {
                                            getNavController().popBackStack(R.id.deleteAccountFragment, false);
                                        }
                                    }
                                });

                        break;

                    // Error code : 401 (Unauthorized), nothing shown here
                    case ServerErrorCode.Unauthorized:
                        break;

                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Avoids stacking a second dialog when one is already open, such as on
                        // repeated offline failures.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(
                                    getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }

                        break;

                    default:
                        // Unlisted codes show the server's own message when it has one, otherwise
                        // a generic error.
                        if (TextUtils.isEmpty(errorData.getErrorMessageDto().message)) {
                            showDefaultErrorMessage();
                        } else {
                            showConfirmDialog(
                                    getResources().getString(R.string.common_error_occur),
                                    errorData.getErrorMessageDto().message);
                        }

                        break;
                }

                // Clears the handled error so the LiveData holds no stale value for the next
                // observation.
                viewModel.clearErrorMessage();
            }
        });

        // Fetches the reCAPTCHA client asynchronously; the listeners are tied to the activity, so
        // the Tasks API removes them when that activity stops.
        Recaptcha.getTasksClient(getActivity().getApplication(), "YOUR_RECAPTCHA_SITE_KEY")
                .addOnSuccessListener(
                        getActivity(),
                        new OnSuccessListener<RecaptchaTasksClient>() {
                            @Override
                            public void onSuccess(RecaptchaTasksClient client) {
                                recaptchaTasksClient = client;
                            }
                        })
                .addOnFailureListener(
                        getActivity(),
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Only RecaptchaException failures are reported, with their
                                // numeric error code formatted into the message; other exceptions
                                // produce no dialog.
                                if (e instanceof RecaptchaException) {
                                    showConfirmDialog(
                                            null,
                                            String.format(
                                                    getResources().getString(R.string.auth_recaptcha_fail_message),
                                                    ((RecaptchaException) e).getErrorCode().getErrorCode()));
                                }
                            }
                        });


        // The cooldown starts when the page is created, before any resend tap.
        startCountDown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.delete_account_verify_code_input_frag,
                container,
                false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-evaluates the confirm button after each edit; only afterTextChanged does any work.
        binding.inputVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            // With a client, a token for the custom DELETE_CONSUMER_ACCOUNT action is requested
            // and, on success, sent with the entered code to verifyDeleteAccount, whose progress
            // returns through the status LiveData.
            if (recaptchaTasksClient != null) {
                recaptchaTasksClient.executeTask(RecaptchaAction.custom("DELETE_CONSUMER_ACCOUNT"))
                        .addOnSuccessListener(
                                getActivity(),
                                new OnSuccessListener<String>() {
                                    @Override
                                    public void onSuccess(String token) {
                                        viewModel.verifyDeleteAccount(
                                                new DeleteAccountVerifyBodyDto(
                                                        token,
                                                        binding.inputVerifyCode.getText().toString()));
                                    }
                                })
                        .addOnFailureListener(getActivity(), new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Observing a completed Completable on the main thread posts the
                                // UI work to the main looper; there it hides the busy mask and,
                                // for a RecaptchaException only, replaces any open dialog with one
                                // showing the error code.
                                Completable.complete()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                dismissBusyMask();

                                                if (e instanceof RecaptchaException) {
                                                    closeConfirmDialog();
                                                    showConfirmDialog(
                                                            null,
                                                            String.format(
                                                                    getResources().getString(R.string.auth_recaptcha_fail_message),
                                                                    ((RecaptchaException) e).getErrorCode().getErrorCode()));
                                                }
                                            }
                                        });
                            }
                        });
            } else {
                // Without a client no verification is attempted; the dialog's button pops back to
                // the previous screen.
                Completable.complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissBusyMask();

                                showConfirmDialog(
                                        null,
                                        String.format(getResources().getString(R.string.auth_recaptcha_fail_no_client_message)),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getNavController().popBackStack();
                                            }
                                        });
                            }
                        });
            }
        });

        // Tapping anywhere on the agreement row toggles the box, which fires the checked-change
        // listener below.
        binding.agreementLayout.setOnClickListener(v -> binding.check.toggle());

        binding.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateConfirmButton();
            }
        });

        // Disables the link at once so repeated taps cannot send several requests; onFinish
        // re-enables it after the restarted five-minute countdown.
        binding.resendVerifyCode.setOnClickListener(v -> {
            binding.resendVerifyCode.setEnabled(false);
            viewModel.requestDeleteAccountVerifyCode();
            startCountDown();
        });

        binding.backButton.setOnClickListener(v -> handleBackPressed());

        binding.help.setOnClickListener((View v) -> {
            showConfirmDialog(
                    getResources().getString(R.string.delete_account_request_verify_code_help_title),
                    getResources().getString(R.string.delete_account_request_verify_code_help_message));
        });
    }

    @Override
    public void handleBackPressed() {
        // Confirming resets the shared model and pops back to memberAttributeFragment, keeping
        // that destination; the other button only closes the dialog and leaves the user on this
        // page.
        showConfirmCancelDialog(
                getResources().getString(R.string.delete_account_cancel_title),
                getResources().getString(R.string.delete_account_cancel_message),
                view -> {
                    closeConfirmCancelDialog();

                    viewModel.reset();
                    getNavController().popBackStack(R.id.memberAttributeFragment, false);
                },
                view -> {
                    closeConfirmCancelDialog();
                }
        );
    }
}
