/*
 * Lets the user enter a phone number and, in sign-up mode, accept the privacy policy, then gets a
 * reCAPTCHA token and asks the shared AuthViewModel either to sign up or to send a reset-password
 * code. The mode comes from the navigation arguments and decides the labels, which controls show
 * and which request is sent. Observers registered in onCreate turn view-model results into a busy
 * mask, toasts, dialogs, a filled policy popup, or navigation to the verify-phone or country-code
 * screen. Those observers use binding and policyFragment, which onCreateView creates; LiveData
 * only notifies observers once the fragment is started, so both exist by then.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.text.TextUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaException;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.TextPhoneFragBinding;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.PhoneDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.TokenDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * Implements the popup listener so the policy popup's confirm button reports back through
 * onNoticeConfirm, which ticks the consent box.
 */
public class TextPhoneFragment extends BaseFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    private static final String TAG = "TextPhoneFragment";

    private TextPhoneFragBinding binding;
    private AuthViewModel viewModel;

    /**
     * Stays 0 until onCreateView reads the navigation arguments; it is compared against the
     * AuthViewModel mode constants in onViewCreated and in the reCAPTCHA callback.
     */
    private int mode = 0;

    /**
     * Child popup that shows the privacy policy text; it is added hidden in onCreateView, shown by
     * the privacy link and hidden again by onNoticeConfirm.
     */
    private NoticePopupFragment policyFragment;

    private GoogleApiClient googleApiClient;

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to the activity, not this fragment, so other fragments of the
        // same activity get the same instance, and its LiveData values outlive this screen.
        viewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Every status change first clears the mask, so only DATA_STATUS_PROCESSING leaves
                // it visible; any status not listed simply ends with the mask hidden.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title),
                                getResources().getString(ResourceIds.string.auth_sign_up_fail_foreign_ip));
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {

                // The mask is closed for every error emission, including the null or code-less
                // ones that return just below.
                dismissBusyMask();

                // An emission without a code returns before clearErrorMessage, so such a value is
                // left in the view model.
                if (errorData == null || errorData.getErrorMessageDto() == null
                        || errorData.getErrorMessageDto().code == null) {
                    return;
                }

                // The code is matched against the literal 2002 and the ServerErrorCode constants;
                // a code with no case falls to the generic message.
                switch (errorData.getErrorMessageDto().code) {
                    case 2002:
                        Toast.makeText(mContext, getResources().getString(ResourceIds.string.common_error_invalid_phone_format), Toast.LENGTH_SHORT).show();
                        break;
                    case ServerErrorCode.Unauthorized:
                        // No message here; the error is only cleared.
                        break;
                    case ServerErrorCode.ReCaptchaInvalidToken:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title),
                                getResources().getString(ResourceIds.string.auth_sign_up_fail_invalid_reCAPTCHA_token));
                        break;
                    case ServerErrorCode.SmsCreditError:
                        Toast.makeText(mContext, getResources().getString(ResourceIds.string.auth_sms_no_credit_fail), Toast.LENGTH_SHORT).show();
                        break;
                    case ServerErrorCode.SentSmsFailed:
                        Toast.makeText(mContext, getResources().getString(ResourceIds.string.auth_sms_send_fail), Toast.LENGTH_SHORT).show();
                        break;
                    case ServerErrorCode.AccountExistError:
                        Toast.makeText(mContext, getResources().getString(ResourceIds.string.common_error_sign_up_phone_existed), Toast.LENGTH_SHORT).show();
                        break;
                    case ServerErrorCode.AccountNotExistError:
                        Toast.makeText(mContext, getResources().getString(ResourceIds.string.common_error_sign_up_phone_not_existed), Toast.LENGTH_SHORT).show();
                        break;

                    case ServerErrorCode.ForeignIpBlock:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title),
                                getResources().getString(ResourceIds.string.auth_sign_up_fail_foreign_ip_block));
                        break;

                    case ServerErrorCode.AccountRegionBlackListError:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title),
                                getResources().getString(ResourceIds.string.auth_sign_up_fail_black_list_country));
                        break;
                    case ServerErrorCode.ForeignRegLimitExceeded:
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_error_dialog_title),
                                getResources().getString(ResourceIds.string.auth_sign_up_fail_foreign_register_limit_exceeded));
                        break;

                    default:
                        showDefaultErrorMessage();
                        break;
                }

                // Reached after every matched or default code, so each handled error is cleared
                // once shown and is not shown again.
                viewModel.clearErrorMessage();

            }
        });

        viewModel.getCountryCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String countryCode) {

                // An empty or null code leaves the current label as it is.
                if (!TextUtils.isEmpty(countryCode)) {
                    binding.countryCode.setTextOff(countryCode);
                    binding.countryCode.setTextOn(countryCode);
                    binding.countryCode.setText(countryCode);
                }
            }
        });


        // A token already held by the activity-scoped view model belongs to an earlier screen.
        final TokenDto previousSignUpResult = viewModel.getSignUpResultLiveData().getValue();

        viewModel.getSignUpResultLiveData().observe(this, new Observer<TokenDto>() {
            @Override
            public void onChanged(TokenDto tokenDto) {

                // LiveData hands its current value to a new observer, so a token left from an
                // earlier visit would arrive here at once; the identity check skips exactly that
                // object and only reacts to a new one.
                if (tokenDto == null || tokenDto == previousSignUpResult) {
                    return;
                }

                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());

                // The arguments carry the number without the country code, the token, the code
                // separately, and a fixed SIGN_UP_MODE rather than the mode field.
                VerifyPhoneFragmentArgs verifyPhoneFragmentArgs = new VerifyPhoneFragmentArgs.Builder(binding.phoneInput.getText().toString(),
                        tokenDto.token, viewModel.getCountryCodeLiveData().getValue(), AuthViewModel.SIGN_UP_MODE).build();

                // Navigation only runs while this screen is the current destination, so a repeated
                // emission after leaving it does not try to use an action that belongs to this
                // screen.
                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.textPhoneFragment) {
                    getNavController().navigate(ResourceIds.id.action_textPhoneFragment_to_verifyPhoneFragment,
                            verifyPhoneFragmentArgs.toBundle());
                }

            }
        });

        viewModel.getResetPasswordResultLiveData().observe(this, new Observer<TokenDto>() {
            @Override
            public void onChanged(TokenDto tokenDto) {

                if (tokenDto == null) {
                    return;
                }

                // Unlike the sign-up observer this one has no check for an earlier token, so any
                // non-null value shows the toast and hides the keyboard.
                Toast.makeText(mContext, getResources().getString(ResourceIds.string.auth_resent_verify_code), Toast.LENGTH_SHORT).show();

                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());

                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.textPhoneFragment) {

                    // Here the screen's own mode is passed on, so the verify screen can tell
                    // forget-password from change-password.
                    VerifyPhoneFragmentArgs verifyPhoneFragmentArgs = new VerifyPhoneFragmentArgs.Builder(binding.phoneInput.getText().toString(),
                            tokenDto.token, viewModel.getCountryCodeLiveData().getValue(), mode).build();
                    getNavController().navigate(ResourceIds.id.action_textPhoneFragment_to_verifyPhoneFragment,
                            verifyPhoneFragmentArgs.toBundle());
                }


            }
        });

        viewModel.getCountryCodeListLiveData().observe(this, new Observer<CountryCodeDto>() {
            @Override
            public void onChanged(CountryCodeDto countryCodeDto) {

                if (countryCodeDto == null) {
                    return;
                }

                // The list is reset only when it is used for navigation; if this screen is not
                // current, the value stays in the view model.
                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.textPhoneFragment) {

                    CountryCodeFragmentArgs countryCodeFragmentArgs = new CountryCodeFragmentArgs.Builder(countryCodeDto).build();

                    viewModel.resetCountryCodeList();

                    getNavController().navigate(ResourceIds.id.action_textPhoneFragment_to_countryCodeFragment, countryCodeFragmentArgs.toBundle());
                }
            }
        });

        viewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto policyDto) {

                if (policyDto == null) {
                    return;
                }

                // The popup gets the title, the policy text, null as the third argument and the
                // agree label; it is filled here but not shown until the privacy link is tapped.
                policyFragment.setContent(getResources().getString(ResourceIds.string.auth_agree_privacy),
                        policyDto.content, null,
                        getResources().getString(ResourceIds.string.common_agree));

            }
        });

        // Requested on each onCreate; the reply arrives through the privacy-policy observer
        // registered above.
        viewModel.getPrivacyPolicy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.text_phone_frag, container, false);

        // The mode is read on every view creation, before onViewCreated uses it to set up the
        // labels.
        mode = TextPhoneFragmentArgs.fromBundle(getArguments()).getMode();

        policyFragment = NoticePopupFragment.newInstance();

        // The popup is attached to policyPlaceHolder and hidden in the same transaction, so it
        // never appears until asked for; each new view adds a fresh instance and the field points
        // at the newest one.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(ResourceIds.id.policyPlaceHolder, policyFragment);
        transaction.hide(policyFragment);
        transaction.commit();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives this view, so an error still pending there is cleared when the
        // view goes away.
        viewModel.clearErrorMessage();
    }

    @Override
    public void onNoticeConfirm() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.hide(policyFragment);
        transaction.commit();
        // Elevation goes back to 1 after the privacy link set it to 0 while the popup was open.
        binding.titleBarLayout.setElevation(1);
        // Checking the box fires the checked-change listener set in onViewCreated, which re-runs
        // checkDataComplete and can enable the button.
        binding.policyConfirm.setChecked(true);
    }

    /**
     * The button is enabled only when the phone field is not empty and, while the consent box is
     * visible, the box is checked; it tests emptiness, not phone validity. In reset modes the box
     * is GONE, so any non-empty text enables it; in sign-up an unchecked box keeps it disabled.
     */
    private void checkDataComplete() {

        if (binding.policyConfirm.getVisibility() == View.VISIBLE) {
            binding.verifyPhone.setEnabled(TextUtils.isEmpty(binding.phoneInput.getText().toString()) ? false : binding.policyConfirm.isChecked());
        } else {
            binding.verifyPhone.setEnabled(TextUtils.isEmpty(binding.phoneInput.getText().toString()) ? false : true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // checkDataComplete runs a few lines later and sets the same flag, so its rule is the one
        // that stays after resume.
        binding.verifyPhone.setEnabled(OpenArtsUtil.getInstance().isPhoneValid(binding.phoneInput.getText().toString()));

        // Setting textOff, textOn and text keeps the code as the label whichever checked state a
        // tap leaves the toggle in. Unlike the observer, this does not skip a null or empty value.
        binding.countryCode.setTextOff(viewModel.getCountryCodeLiveData().getValue());
        binding.countryCode.setTextOn(viewModel.getCountryCodeLiveData().getValue());
        binding.countryCode.setText(viewModel.getCountryCodeLiveData().getValue());

        checkDataComplete();

        // Fills the popup from the policy already cached in the view model, the same way the
        // privacy-policy observer does, but only when its content is non-null.
        if (viewModel.getPrivacyPolicyLiveData().getValue() != null &&
                viewModel.getPrivacyPolicyLiveData().getValue().content != null) {
            policyFragment.setContent(getResources().getString(ResourceIds.string.auth_agree_privacy),
                    viewModel.getPrivacyPolicyLiveData().getValue().content, null,
                    getResources().getString(ResourceIds.string.common_agree));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A mode matching none of the cases keeps the layout's default texts and visibility.
        switch (mode) {
            case AuthViewModel.SIGN_UP_MODE:
                binding.title.setText(getResources().getString(ResourceIds.string.auth_sign_up_title));
                binding.verifyPhone.setText(getResources().getString(ResourceIds.string.auth_phone_number));
                break;
            case AuthViewModel.FORGET_PASSWORD_MODE:
            case AuthViewModel.CHANGE_PASSWORD_MODE:
                binding.title.setText(getResources().getString(ResourceIds.string.auth_reset_password_title));
                binding.verifyPhone.setText(getResources().getString(ResourceIds.string.auth_send_reset_password_text));
                // Hiding the consent box also changes checkDataComplete, which then ignores
                // consent and looks only at the phone field.
                binding.policyConfirm.setVisibility(View.GONE);
                binding.privacyPolicy.setVisibility(View.GONE);
                binding.resetPasswordMessage.setVisibility(View.VISIBLE);
                break;
        }

        // The tap only requests the list; the country-code-list observer navigates to the picker
        // once the list arrives.
        binding.countryCode.setOnClickListener(v -> viewModel.getCountryCodeList());

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher enables the button by phone validity; the second watcher added
                // further down runs after it for each edit, so checkDataComplete's result is what
                // is left on the button.
                binding.verifyPhone.setEnabled(OpenArtsUtil.getInstance().isPhoneValid(s.toString()));
            }
        });

        binding.verifyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged before any reCAPTCHA work, so the tap is recorded even when the client or
                // the task later fails.
                viewModel.logVerifyPhone();

               // Client creation is asynchronous; every listener in this chain is registered with
               // the activity, so Play services removes it when that activity stops and a late
               // result is then not delivered.
               Recaptcha.getTasksClient(getActivity().getApplication(), "YOUR_RECAPTCHA_SITE_KEY")
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<RecaptchaTasksClient>() {
                            @Override
                            public void onSuccess(RecaptchaTasksClient client) {
                                // The action label is REGISTER for sign-up and RESET_PASSWORD for
                                // both reset modes; any other mode does nothing once the client
                                // exists.
                                switch (mode){
                                    case AuthViewModel.SIGN_UP_MODE:
                                        client.executeTask(RecaptchaAction.custom("REGISTER"))
                                                .addOnSuccessListener(getActivity(),
                                                        new OnSuccessListener<String>() {
                                                            @Override
                                                            public void onSuccess(String captchaToken) {

                                                                try {
                                                                    PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                                                                    // The number is checked against region "TW" first.
                                                                    // If it throws NumberParseException, sigUp is not
                                                                    // called and a format message is shown.
                                                                    phoneNumberUtil.parse(binding.countryCode.getText() + binding.phoneInput.getText().toString(), "TW");
                                                                    // The sent number is the toggle's text followed by
                                                                    // the typed digits, so a code "+44" and input
                                                                    // "7700900123" give "+447700900123"; the parsed
                                                                    // result above is discarded and only its exception
                                                                    // matters.
                                                                    viewModel.sigUp(new PhoneDto(binding.countryCode.getText() + binding.phoneInput.getText().toString(), captchaToken));
                                                                } catch (NumberParseException ignored) {
                                                                    Toast.makeText(mContext, getResources().getString(ResourceIds.string.common_error_invalid_phone_format), Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        })
                                                .addOnFailureListener(getActivity(), new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {

                                                        // A failure that is not a RecaptchaException only
                                                        // closes the mask and shows no message.
                                                        dismissBusyMask();

                                                        // reCAPTCHA encountered an error.
                                                        if (e instanceof RecaptchaException) {
                                                            RecaptchaException recaptchaException = (RecaptchaException) e;
                                                            // The numeric reCAPTCHA error code is formatted into
                                                            // the failure string, so the dialog tells which
                                                            // error occurred.
                                                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.auth_recaptcha_fail_message), recaptchaException.getErrorCode().getErrorCode()));
                                                        }
                                                    }
                                                });
                                        break;

                                    case AuthViewModel.FORGET_PASSWORD_MODE:
                                    case AuthViewModel.CHANGE_PASSWORD_MODE:
                                        client.executeTask(RecaptchaAction.custom("RESET_PASSWORD"))
                                                .addOnSuccessListener(getActivity(),
                                                        new OnSuccessListener<String>() {
                                                            @Override
                                                            public void onSuccess(String captchaToken) {
                                                                // The reset path builds the same number string but
                                                                // sends it without the parse check used for sign-up.
                                                                viewModel.resetPassword(new PhoneDto(binding.countryCode.getText() + binding.phoneInput.getText().toString(), captchaToken));
                                                            }
                                                        })
                                                .addOnFailureListener(getActivity(), new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {

                                                        dismissBusyMask();

                                                        // reCAPTCHA encountered an error.
                                                        if (e instanceof RecaptchaException) {
                                                            RecaptchaException recaptchaException = (RecaptchaException) e;
                                                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.auth_recaptcha_fail_message), recaptchaException.getErrorCode().getErrorCode()));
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

                                // This handler covers failure to create the client itself, before
                                // any action was run; it reports the same way as the task
                                // failures.
                                dismissBusyMask();

                                // The reCAPTCHA client could not be created.
                                if (e instanceof RecaptchaException) {
                                    RecaptchaException recaptchaException = (RecaptchaException) e;
                                    showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.auth_recaptcha_fail_message), recaptchaException.getErrorCode().getErrorCode()));
                                }
                            }
                        });
            }
        });

        // The pop is skipped when the fragment is no longer attached, where getting its nav
        // controller is not possible.
        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        // Added after the validity watcher, so for each edit this one runs last and sets the final
        // enabled state.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkDataComplete();
            }
        });

        // Ticking or unticking, whether by the user or by onNoticeConfirm, re-applies the enable
        // rule.
        binding.policyConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkDataComplete();
            }
        });

        // Opens the policy popup; its confirm button leads to onNoticeConfirm, which hides it
        // again.
        binding.privacyPolicy.setOnClickListener(v -> {

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.show(policyFragment);
            transaction.commit();
            // Elevation is 0 while the popup is open and is set back to 1 in onNoticeConfirm.
            binding.titleBarLayout.setElevation(0f);
        });
    }
}
