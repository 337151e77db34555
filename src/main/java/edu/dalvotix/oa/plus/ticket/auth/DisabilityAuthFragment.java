/*
 * Shows the user's disability verification status and lets them submit an identity number and an
 * expiry date to verify it. The starting status comes from the navigation arguments. getUIState
 * maps its status code to a UIState, and switchMode draws the banner, message and policy/auth
 * controls for that state. A submission goes through an activity-scoped AuthViewModel, whose
 * data-status LiveData drives the busy mask, the dialogs and a timed success popup. After a
 * success the fragment refetches the user's info and redraws from the new result, and the confirm
 * button stays enabled only while both fields pass validation.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Completable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.DisabilityAuthFragBinding;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.KeyboardVisibilityUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.UpperCaseInputFilter;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class DisabilityAuthFragment extends BaseFragment {

    private static final String TAG = "DisabilityAuthFragment";

    /**
     * Page states that switchMode knows how to draw; the visible set depends on these, not on the
     * raw status code.
     */
    private enum UIState {
        READY_TO_AUTH,
        AUTH_SUCCESS,
        AUTH_FAIL,
        EXPIRE_IN_90_DAYS,
        EXPIRED
    };

    private DisabilityAuthFragBinding binding;
    private SuccessPopupFragment successPopupFragment;

    /**
     * Placeholder until onViewCreated recomputes it from disabilityInfo, so this starting value is
     * never drawn on its own.
     */
    private UIState currentUIState = UIState.EXPIRED;
    /**
     * Starts as the navigation argument and is replaced by each non-null refreshed result from the
     * view model.
     */
    private UserDisabilityInfoDto disabilityInfo;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with any other fragment of the
     * same activity that asks for AuthViewModel.
     */
    private AuthViewModel viewModel;

    /**
     * Handle for the success popup's countdown, kept so onDestroyView can dispose it before its
     * onComplete touches the child fragment manager.
     */
    private Disposable countDownTimer = null;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    /**
     * Status 0 maps to READY_TO_AUTH and status 2 to EXPIRED. Status 1 maps to EXPIRE_IN_90_DAYS
     * when canUpdate is true and to AUTH_SUCCESS when it is false. Any other code yields null.
     */
    private UIState getUIState(int state, boolean canUpdate) {

        switch (state) {
            case 0:
                return UIState.READY_TO_AUTH;
            case 1:
                return canUpdate ? UIState.EXPIRE_IN_90_DAYS : UIState.AUTH_SUCCESS;
            case 2:
                return UIState.EXPIRED;
            default:
                return null;
        }

    }

    /**
     * Both checks must pass: the ID text through isIdentityValid and the date text, separators
     * included, through isValidROCDate. Empty text is handed to the validators as it is.
     */
    private boolean isDataComplete() {
        return OpenArtsUtil.getInstance().isIdentityValid(binding.idInput.getText().toString()) && OpenArtsUtil.getInstance().isValidROCDate(binding.expiredDateInput.getText().toString());
    }

    /**
     * Called from every text and focus listener of the two inputs, so the confirm button tracks
     * the current text.
     */
    private void verifyForm() {
        binding.confirmAuth.setEnabled(isDataComplete());
    }

    /**
     * Clearing each field fires its TextWatcher, which already runs verifyForm. The explicit
     * disable at the end keeps the button off whatever order those callbacks run in.
     */
    private void resetAuthLayout() {
        binding.idInput.setText("");
        binding.idError.setVisibility(View.INVISIBLE);
        binding.idNotice.setVisibility(View.VISIBLE);
        binding.idInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
        binding.expiredDateInput.setText("");
        binding.expiredDateError.setVisibility(View.INVISIBLE);
        binding.expiredDateNotice.setVisibility(View.VISIBLE);
        binding.expiredDateInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
        binding.confirmAuth.setEnabled(false);
    }

    /**
     * AUTH_SUCCESS is the only state that hides the policy row and the auth button, so a fully
     * verified user cannot start a new binding. READY_TO_AUTH hides the banner and message and
     * leaves their old text untouched, so disabilityInfo is not read in that case. EXPIRED matches
     * AUTH_FAIL except that the notice link is hidden. Every call ends by unchecking the policy
     * box, so the user must agree again after each redraw.
     */
    private void switchMode(UIState state, UserDisabilityInfoDto disabilityInfo) {

        switch (state) {
            case AUTH_SUCCESS:
                binding.authResult.setVisibility(View.VISIBLE);
                binding.authNotice.setVisibility(View.VISIBLE);
                binding.authMessage.setVisibility(View.VISIBLE);
                binding.policyLayout.setVisibility(View.GONE);
                binding.auth.setVisibility(View.GONE);
                binding.authMessage.setText(String.format(
                        getResources().getString(R.string.disability_auth_info_message),
                        disabilityInfo.validDate,
                        disabilityInfo.isPlayNeed ? getResources().getString(R.string.common_have) : getResources().getString(R.string.common_not_have)
                ));
                binding.authResult.setText(getResources().getString(R.string.disability_auth_success));
                binding.authResult.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.icn_success, null),
                        null,
                        null,
                        null
                );
                binding.authResult.setTextColor(getResources().getColor(R.color.common_green, null));
                break;
            case EXPIRE_IN_90_DAYS:
                binding.authResult.setVisibility(View.VISIBLE);
                binding.authNotice.setVisibility(View.VISIBLE);
                binding.authMessage.setVisibility(View.VISIBLE);
                binding.policyLayout.setVisibility(View.VISIBLE);
                binding.auth.setVisibility(View.VISIBLE);
                binding.authMessage.setText(
                        String.format(
                                getResources().getString(R.string.disability_auth_info_message),
                                disabilityInfo.validDate,
                                disabilityInfo.isPlayNeed ? getResources().getString(R.string.common_have) : getResources().getString(R.string.common_not_have)
                        )
                );
                binding.authResult.setText(getResources().getString(R.string.disability_auth_success));
                binding.authResult.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.icn_success, null),
                        null,
                        null,
                        null
                );
                binding.authResult.setTextColor(getResources().getColor(R.color.common_green, null));
                break;
            case READY_TO_AUTH:
                binding.authResult.setVisibility(View.GONE);
                binding.authNotice.setVisibility(View.GONE);
                binding.authMessage.setVisibility(View.GONE);
                binding.policyLayout.setVisibility(View.VISIBLE);
                binding.auth.setVisibility(View.VISIBLE);
                break;
            case AUTH_FAIL:
                binding.authResult.setVisibility(View.VISIBLE);
                binding.authNotice.setVisibility(View.VISIBLE);
                binding.authMessage.setVisibility(View.VISIBLE);
                binding.policyLayout.setVisibility(View.VISIBLE);
                binding.auth.setVisibility(View.VISIBLE);
                binding.authMessage.setText(
                        String.format(
                                getResources().getString(R.string.disability_auth_info_message),
                                disabilityInfo.validDate,
                                disabilityInfo.isPlayNeed ? getResources().getString(R.string.common_have) : getResources().getString(R.string.common_not_have)
                        )
                );
                binding.authResult.setText(getResources().getString(R.string.disability_auth_fail));
                binding.authResult.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.icn_error, null),
                        null,
                        null,
                        null
                );
                binding.authResult.setTextColor(getResources().getColor(R.color.common_error, null));
                break;
            case EXPIRED:
                binding.authResult.setVisibility(View.VISIBLE);
                binding.authNotice.setVisibility(View.GONE);
                binding.authMessage.setVisibility(View.VISIBLE);
                binding.policyLayout.setVisibility(View.VISIBLE);
                binding.auth.setVisibility(View.VISIBLE);
                binding.authMessage.setText(
                        String.format(
                                getResources().getString(R.string.disability_auth_info_message),
                                disabilityInfo.validDate,
                                disabilityInfo.isPlayNeed ? getResources().getString(R.string.common_have) : getResources().getString(R.string.common_not_have)
                        )
                );
                binding.authResult.setText(getResources().getString(R.string.disability_auth_fail));
                binding.authResult.setCompoundDrawablesWithIntrinsicBounds(
                        getResources().getDrawable(R.mipmap.icn_error, null),
                        null,
                        null,
                        null
                );
                binding.authResult.setTextColor(getResources().getColor(R.color.common_error, null));
                break;
        }
        binding.policyCheck.setChecked(false);

    }

    @Override
    protected void initTalkBack() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on the host window keeps this screen, with its identity and date inputs, out
        // of screenshots and non-secure displays.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Safe Args reads the disabilityInfo argument here so the first draw in onViewCreated has
        // data before any network call.
        DisabilityAuthFragmentArgs args = DisabilityAuthFragmentArgs.fromBundle(getArguments());
        disabilityInfo = args.getDisabilityInfo();
        viewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        // The observers use the fragment as lifecycle owner, so they are registered once per
        // fragment and stay across view recreation. Each of them writes to the current binding.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is dismissed on every status change, so it stays up only while the
                // status is PROCESSING.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog opens, so a later re-delivery of
                        // the same value does not show the dialog again.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_VERIFY_DISABILITY_SUCCESS:
                        // A success closes and clears the input overlay and disables auth. A
                        // redraw follows once the refetch below comes back.
                        binding.authLayout.setVisibility(View.GONE);
                        resetAuthLayout();
                        binding.auth.setEnabled(false);
                        // The popup instance was added hidden in onCreateView and is only toggled
                        // here, never re-added.
                        successPopupFragment.setMessage(SuccessPopupFragment.State.DISABILITY_BINDING_SUCCESS);

                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.show(successPopupFragment);
                        transaction.commit();

                        // Hides the popup again when countdown(1L) completes. The Disposable is
                        // stored so onDestroyView can cancel it if the view goes away first.
                        OpenArtsUtil.getInstance().countdown(1L)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new io.reactivex.Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        countDownTimer = d;
                                    }

                                    @Override
                                    public void onNext(Long integer) {}

                                    @Override
                                    public void onError(Throwable e) {}

                                    @Override
                                    public void onComplete() {
                                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                        transaction.hide(successPopupFragment);
                                        transaction.commit();
                                    }
                                });

                        // The status is reset before the refetch, so the success branch runs once
                        // per verification. The new info then arrives through the user-info
                        // observer below, which redraws the page.
                        viewModel.resetDataStatus();

                        viewModel.getUserDisabilityInfo();
                        break;
                }
            }
        });
        viewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto userDisabilityInfoDto) {
                // Null values are ignored, so only a real result changes the state or the stored
                // info.
                if (userDisabilityInfoDto == null) return;

                currentUIState = getUIState(userDisabilityInfoDto.status, userDisabilityInfoDto.canUpdate);
                disabilityInfo = userDisabilityInfoDto;
                // switchMode reads the currentUIState field when this action runs, not when it is
                // posted, so it always draws the latest computed state.
                Action map = new Action() {
                    @Override
                    public void run() throws Exception {
                        switchMode(currentUIState, userDisabilityInfoDto);
                    }
                };
                // An already-completed Completable observed on the main thread defers the redraw
                // to a later main-loop pass instead of running it inside this callback.
                Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(map);
                viewModel.resetUserDisabilityInfo();
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors without a DTO or a code are skipped, and are not cleared in the view
                // model either.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NotFoundError:
                            showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                            break;
                        // Binding, platform and not-found verification errors show the server's
                        // own message under a title chosen per code.
                        case ServerErrorCode.DisabilityVerificationBindingError:
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title), errorData.getErrorMessageDto().message);
                            break;
                        case ServerErrorCode.DisabilityVerificationPlatformError:
                            showConfirmDialog(getResources().getString(R.string.disability_auth_maintain_title), errorData.getErrorMessageDto().message);
                            break;
                        case ServerErrorCode.DisabilityVerificationNotFoundError:
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_title), errorData.getErrorMessageDto().message);
                            break;
                        case ServerErrorCode.DisabilityVerificationDuplicateError:
                            // The duplicate-binding dialog carries a copy icon. Tapping it puts a
                            // fixed support contact on the clipboard as plain text and shows a
                            // short toast.
                            showConfirmDialog(getResources().getString(R.string.disability_auth_fail_duplicate_title), getResources().getString(R.string.auth_disablity_duplicate_binding_message), getResources().getDrawable(R.mipmap.copy, null), 73, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText("mail", "support@service.example"));
                                    Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
                                }
                            });
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // Skipped when a confirm dialog is already open, so repeated offline
                            // errors do not stack dialogs.
                            if (!isConfirmDialogShowing())
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            break;
                        // Unauthorized shows nothing here but still reaches clearErrorMessage
                        // below.
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                    }
                    // Every handled code, the default included, is cleared afterwards so the same
                    // error is not shown again.
                    viewModel.clearErrorMessage();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.disability_auth_frag, container, false);
        // A new popup instance is made for each view creation, added to its placeholder and hidden
        // in one transaction, so it starts invisible.
        successPopupFragment = SuccessPopupFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.successPopupPlaceHolder, successPopupFragment);
        transaction.hide(successPopupFragment);
        transaction.commit();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown is disposed first, so its onComplete cannot run a fragment transaction
        // after the view is gone.
        if (countDownTimer != null && !countDownTimer.isDisposed())
            countDownTimer.dispose();
        // The shared view model is reset whenever this view is destroyed, so its state is left
        // clean for the next screen that uses it.
        viewModel.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisabilityAuthFragmentArgs args = DisabilityAuthFragmentArgs.fromBundle(getArguments());
        // The page state and the drawn details are both rebuilt from the disabilityInfo field on
        // every view creation.
        currentUIState = getUIState(disabilityInfo.status, disabilityInfo.canUpdate);
        switchMode(currentUIState, disabilityInfo);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the navigation stack instead of only closing the input overlay.
                getNavController().popBackStack();
            }
        });
        // The auth button is enabled exactly when the box is checked after a tap. setChecked calls
        // from code do not fire this listener, so those paths set the button themselves.
        binding.policyCheck.setOnClickListener(v -> binding.auth.setEnabled(binding.policyCheck.isChecked()));
        // Characters 14 up to 24 of the resource string, end excluded, become a link that opens
        // the policy dialog. The offsets depend on that string's wording.
        SpannableString policy = new SpannableString(getResources().getString(R.string.disability_auth_policy_confirm));
        policy.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Agreeing in the dialog checks the box and enables auth when needed, then
                        // closes the dialog. Simply closing the dialog leaves the box as it was.
                        showConfirmDialog(
                                getResources().getString(R.string.disability_auth_policy_title),
                                getResources().getString(R.string.disability_auth_notice_detail),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!binding.policyCheck.isChecked()) {
                                            binding.policyCheck.setChecked(true);
                                            binding.auth.setEnabled(true);
                                        }
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        // Must follow showConfirmDialog so it relabels the dialog that was just
                        // opened.
                        setConfirmText(getResources().getString(R.string.common_agree));

                        binding.policyMessage.setText(policy);
                    }

                    // Draws the link in the active color, with no underline and a transparent
                    // background.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.common_active, null));
                        ds.setUnderlineText(false);
                        ds.bgColor = Color.TRANSPARENT;
                    }
                },
                14,
                24,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.policyMessage.setText(policy);
        // LinkMovementMethod is what lets taps on the ClickableSpan reach its onClick.
        binding.policyMessage.setMovementMethod(LinkMovementMethod.getInstance());

        // The overlay consumes every touch that reaches it. It hides the keyboard, closes the form
        // and clears both fields, so tapping outside the form cancels the entry.
        binding.authLayout.setOnTouchListener((v, event) -> {
            OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
            binding.authLayout.setVisibility(View.GONE);
            resetAuthLayout();
            return true;
        });
        // An empty click listener makes the form content clickable, so touches inside it are taken
        // by the content and never reach the overlay's dismiss handler.
        binding.authContentLayout.setOnClickListener((v) -> {});
        binding.auth.setOnClickListener(v -> binding.authLayout.setVisibility(View.VISIBLE));
        binding.cancelAuth.setOnClickListener(v -> {
            binding.authLayout.setVisibility(View.GONE);
            resetAuthLayout();
        });
        // The raw field texts are sent as they are, the date with its inserted '/' separators.
        // This runs only while verifyForm keeps the button enabled.
        binding.confirmAuth.setOnClickListener(v -> viewModel.verifyDisability(new VerifyAuthBodyDto(binding.idInput.getText().toString(), binding.expiredDateInput.getText().toString())));

        binding.idInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                binding.idError.setVisibility(View.INVISIBLE);
                binding.idNotice.setVisibility(View.VISIBLE);
                binding.idInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
                if (!TextUtils.isEmpty(s.toString()))
                    binding.idInput.setSelection(binding.idInput.getText().length());
                verifyForm();
            }
        });
        binding.idInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.idError.setVisibility(View.INVISIBLE);
                    binding.idNotice.setVisibility(View.VISIBLE);
                    binding.idInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
                } else {
                    // An empty ID shows no error when focus leaves; only non-empty text that fails
                    // isIdentityValid does.
                    if (!OpenArtsUtil.getInstance().isIdentityValid(binding.idInput.getText().toString()) && !TextUtils.isEmpty(binding.idInput.getText().toString())) {
                        binding.idError.setVisibility(View.VISIBLE);
                        binding.idNotice.setVisibility(View.INVISIBLE);
                        binding.idInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_error, null)));
                    } else {
                        binding.idError.setVisibility(View.INVISIBLE);
                        binding.idNotice.setVisibility(View.VISIBLE);
                        binding.idInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
                    }
                }

                verifyForm();
            }
        });
        // setFilters replaces the whole filter list of the ID field with this single filter.
        binding.idInput.setFilters(new InputFilter[] {new UpperCaseInputFilter()});
        binding.expiredDateInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // DONE validates the date at once, clears focus, hides the keyboard and returns
                // true to consume the action. Any other action returns false and is handled as
                // usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (OpenArtsUtil.getInstance().isValidROCDate(binding.expiredDateInput.getText().toString())) {
                        binding.expiredDateError.setVisibility(View.INVISIBLE);
                        binding.expiredDateNotice.setVisibility(View.VISIBLE);
                        binding.expiredDateInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
                    } else {
                        binding.expiredDateError.setVisibility(View.VISIBLE);
                        binding.expiredDateNotice.setVisibility(View.INVISIBLE);
                        binding.expiredDateInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_error, null)));
                    }
                    verifyForm();
                    binding.expiredDateInput.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });
        binding.expiredDateInput.addTextChangedListener(new TextWatcher() {

            // Length before the latest edit, used to tell a deletion from typing.
            private int prevLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                int length = s.length();
                // A shorter text means a deletion: no separator is added and the form is only
                // revalidated. A deleted '/' is therefore not typed back in.
                if (length < prevLength) {
                    prevLength = length;
                    verifyForm();
                    return;
                }
                // Insert the '/' separators of the ROC date while typing forward
                if ((length == 3 || length == 6) && !(s.toString().endsWith("/"))) {
                    // Example: typing "112" gives length 3 with no trailing '/', so the text
                    // becomes "112/". At length 6, "112/03" becomes "112/03/". The nested watcher
                    // call from setText sees length 4 or 7 ending in '/' and leaves the text
                    // alone.
                    binding.expiredDateInput.setText(s.toString() + "/");
                    binding.expiredDateInput.setSelection(binding.expiredDateInput.getText().length());
                    prevLength = ++length;
                } else if (length == 7 && !(s.toString().endsWith("/"))) {
                    binding.expiredDateInput.setText(s.insert(6, "/"));
                    binding.expiredDateInput.setSelection(binding.expiredDateInput.getText().length());
                    prevLength = ++length;
                } else {
                    prevLength = length;
                }

                // Errors are hidden while typing and shown again only on focus loss or the DONE
                // action.
                binding.expiredDateError.setVisibility(View.INVISIBLE);
                binding.expiredDateNotice.setVisibility(View.VISIBLE);
                binding.expiredDateInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));

                verifyForm();
            }
        });
        binding.expiredDateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.expiredDateError.setVisibility(View.INVISIBLE);
                    binding.expiredDateNotice.setVisibility(View.VISIBLE);
                    binding.expiredDateInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
                } else {
                    // Unlike the ID field, an empty date also fails isValidROCDate and shows the
                    // error when focus leaves.
                    if (OpenArtsUtil.getInstance().isValidROCDate(binding.expiredDateInput.getText().toString())) {
                        binding.expiredDateError.setVisibility(View.INVISIBLE);
                        binding.expiredDateNotice.setVisibility(View.VISIBLE);
                        binding.expiredDateInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_text_secondary, null)));
                    } else {
                        binding.expiredDateError.setVisibility(View.VISIBLE);
                        binding.expiredDateNotice.setVisibility(View.INVISIBLE);
                        binding.expiredDateInputLayout.setHintTextColor(ColorStateList.valueOf(getResources().getColor(R.color.common_error, null)));
                    }

                    verifyForm();
                }
            }
        });

        // Characters 1 up to 11 of this resource string, end excluded, become a link to the same
        // policy dialog. The offsets depend on the string's wording.
        SpannableString notice = new SpannableString(getResources().getString(R.string.disability_auth_notice));
        notice.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        showConfirmDialog(
                                getResources().getString(R.string.disability_auth_policy_title),
                                getResources().getString(R.string.disability_auth_notice_detail),
                                new View.OnClickListener() {
                                    // Same agree behavior as the policy link: it checks the box
                                    // and enables auth if needed, then closes the dialog.
                                    @Override
                                    public void onClick(View v) {
                                        if (!binding.policyCheck.isChecked()) {
                                            binding.policyCheck.setChecked(true);
                                            binding.auth.setEnabled(true);
                                        }
                                        closeConfirmDialog();
                                    }
                                }
                        );
                        setConfirmText(getResources().getString(R.string.common_agree));

                        binding.authNotice.setText(notice);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.common_active, null));
                        ds.setUnderlineText(false);
                        ds.bgColor = Color.TRANSPARENT;
                    }
                },
                1,
                11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.authNotice.setText(notice);
        binding.authNotice.setMovementMethod(LinkMovementMethod.getInstance());

        // When the keyboard hides, the date field loses focus, which runs its focus listener and
        // shows any date error without the DONE action.
        KeyboardVisibilityUtil.setKeyboardVisibilityListener(
                getView(),
                new KeyboardVisibilityUtil.KeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardVisibilityChanged(boolean isVisible) {
                        if (!isVisible)
                            binding.expiredDateInput.clearFocus();
                    }
                }
        );
    }
}
