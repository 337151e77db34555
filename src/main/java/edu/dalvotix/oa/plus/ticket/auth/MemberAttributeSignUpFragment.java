/*
 * A profile form for the signed-in member, with name, gender, e-mail and birthday, that is
 * submitted through the activity-scoped AuthViewModel. The same screen also links to the contact
 * address, password reset, account deletion and the biometric login switch. Text watchers, focus
 * listeners and LiveData observers all funnel into verifyForm, which enables the submit button
 * only when isDataComplete passes, including the server's answer on the e-mail. A successful save,
 * the skip button and the back key all go through checkBeforeLeave. It reads a remote config
 * document to decide whether to offer biometric enrollment through the nested listener classes
 * before leave pops the navigation stack.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import io.reactivex.disposables.Disposable;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import android.text.TextUtils;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.FirebaseFirestore;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountViewModel;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.MemberAttributeSignUpFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.ContactAddressFragmentArgs;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.CheckMailBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailResultDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateProfileDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageViewModel;
import edu.dalvotix.oa.plus.ticket.util.BiometricUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import io.reactivex.Completable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.Map;
import io.reactivex.Observable;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * Runs in two modes chosen by the pd argument, and adds FLAG_SECURE to the window for its
 * lifetime. The nested static classes below reach back into this fragment through their fragment
 * field for dialogs, bindings and leave.
 */
public class MemberAttributeSignUpFragment extends BaseFragment {
    private static final String TAG = "MemberAttributeSignUpFragment";
    private static final String REMOVE_MEMBER_URL = "https://docs.google.com/forms/d/e/FORM_ID/viewform";

    MemberAttributeSignUpFragBinding binding;
    /**
     * Disposed in onDestroy when it is set and still live.
     */
    private Disposable countDownTimer = null;
    private AuthViewModel viewModel;
    private CollectViewModel collectViewModel;
    private MainViewModel mainViewModel;
    private TicketManageViewModel ticketManageViewModel;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private DeleteAccountViewModel deleteAccountViewModel;
    private GenderAdapter adapter;
    private String realEmail = "";
    private boolean showPlainName = false;
    private boolean showPlainPhone = false;
    private boolean showPlainMail = false;
    private boolean enableDeleteAccount = false;

    @Override
    protected void initTalkBack() {

    }

    /**
     * Gender codes sent in UpdateProfileDto; the picker below can store GENDER_OTHER and the other
     * positions as they stand, but it never assigns GENDER_NONE.
     */
    public static final int GENDER_NONE = 0;
    public static final int GENDER_MEN = 1;
    public static final int GENDER_WOMEN = 2;
    public static final int GENDER_OTHER = 3;
    /**
     * Stays null until a list item is tapped, and isDataComplete does not require it, so a save
     * without a pick sends null.
     */
    private Integer gender = null;

    @Override
    protected NavBarState getNavBarState() {
        // Keeps the bottom navigation bar hidden while this form is open.
        return NavBarState.HIDE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops screenshots and blanks the recent-apps preview while member data is on screen;
        // onDestroy clears the flag again.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Every view model comes from the activity scope, so its state is shared with the other
        // fragments in that activity and outlives this fragment; that is why onDestroy calls
        // viewModel.reset().
        viewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        ticketManageViewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);
        invoiceConfigViewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        deleteAccountViewModel = ViewModelProviders.of(getActivity()).get(DeleteAccountViewModel.class);
        // The gender list rows come from a string array resource, and each row's index is what the
        // item click listener turns into a gender code.
        adapter = new GenderAdapter(Lists.newArrayList(getResources().getStringArray(ResourceIds.array.gender_option)));

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Any earlier mask is removed first, so only DATA_STATUS_PROCESSING leaves one
                // showing and every other status ends the busy state.
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // Reset before showing the dialog so the same error status is not handled
                        // again when the observer re-attaches.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_UPDATE_PROFILE_SUCCESS:
                        // The update result only leads on if the form is still valid. The success
                        // panel is shown when the Completable is subscribed, then after a 1000 ms
                        // delay it is hidden back on the main thread and the leave flow starts.
                        if (isDataComplete()) {
                            dismissBusyMask();
                            // Show the success dialog for one second, then continue leaving
                            Completable.create(e -> {
                                binding.successDialog.setVisibility(View.VISIBLE);
                                e.onComplete();
                            })
                                    .delay(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            binding.successDialog.setVisibility(View.GONE);
                                            checkBeforeLeave();
                                        }
                                    });
                        }
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors with no DTO or no code are ignored and are not cleared.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        default:
                            showDefaultErrorMessage();
                            break;
                        // Unauthorized is deliberately silent here; every code not listed falls to
                        // the generic message.
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                    getResources().getString(ResourceIds.string.common_command_fail_message));
                            break;
                        case ServerErrorCode.NotFoundError:
                            showConfirmDialog(null,
                                    getResources().getString(ResourceIds.string.common_error_item_not_found));
                            break;
                    }
                    // Clearing after handling keeps the same error from being shown again on the
                    // next observation.
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getIsMailValidLiveData().observe(this, new Observer<CheckMailResultDto>() {
            @Override
            public void onChanged(CheckMailResultDto data) {
                if (data == null) {
                    return;
                }
                // The server's verdict drives the field styling: valid shows the grey hint and
                // notice, invalid shows the error colour and message.
                if (data.email) {
                    binding.mailInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, ResourceIds.color.common_text_third)));
                    binding.mailError.setVisibility(View.INVISIBLE);
                    binding.mailNotice.setVisibility(View.VISIBLE);
                } else {
                    binding.mailInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, ResourceIds.color.common_error)));
                    binding.mailError.setVisibility(View.VISIBLE);
                    binding.mailNotice.setVisibility(View.INVISIBLE);
                }

                // Needed because isDataComplete reads this LiveData's value, so the submit button
                // can only change state once the server answer arrives.
                verifyForm();
            }
        });

        viewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto data) {
                if (data == null) {
                    return;
                }
                // The destination check keeps repeated emissions from navigating twice or from a
                // screen that is no longer on top.
                if (safeToNavigation(ResourceIds.id.memberAttributeSignUpFragment)) {
                    DisabilityAuthFragmentArgs args = new DisabilityAuthFragmentArgs.Builder(data).build();
                    // Reset before navigating so the stored value does not send the user forward
                    // again when they come back here.
                    viewModel.resetUserDisabilityInfo();
                    getNavController().navigate(ResourceIds.id.action_memberAttributeSignUpFragment_to_disabilityAuthFragment, args.toBundle());
                }
            }
        });

        invoiceConfigViewModel.getInvoiceConfigSettingLiveData().observe(this, new Observer<InvoiceConfigSettingDto>() {
            @Override
            public void onChanged(InvoiceConfigSettingDto data) {
                // Only a contact with a non-empty name replaces the empty-address placeholder.
                // Otherwise the placeholder layout set in XML stays visible.
                if (data != null && data.contact != null && !TextUtils.isEmpty(data.contact.name)) {
                    String city = OpenArtsUtil.getInstance().getCityByZipCode(mContext, data.contact.zipCode).cityName;
                    String area = OpenArtsUtil.getInstance().getAreaByZipCode(mContext, data.contact.zipCode).name;
                    // City and area come from the zip code lookups and the street address is
                    // appended after them. The masked result stacks the masked name, the masked
                    // phone and this masked full address on three lines.
                    String address = city + area + data.contact.address;
                    String maskAddress = OpenArtsUtil.getInstance().maskName(mContext, data.contact.name)
                            + "\n"
                            + OpenArtsUtil.getInstance().maskPhone(mContext, data.contact.phoneNumber)
                            + "\n"
                            + OpenArtsUtil.getInstance().maskAddress(mContext, address);
                    // On, off and current text are all set to the same string, so toggling the
                    // compound view never changes what it shows.
                    binding.address.setTextOff(maskAddress);
                    binding.address.setTextOn(maskAddress);
                    binding.address.setText(maskAddress);
                    binding.addressEmptyLayout.setVisibility(View.GONE);
                    binding.addressInfoLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        deleteAccountViewModel.getDeleteAccountCheckListLiveData().observe(this, new Observer<DeleteAccountCheckListDto>() {
            @Override
            public void onChanged(DeleteAccountCheckListDto data) {
                if (data == null) {
                    return;
                }
                if (safeToNavigation(ResourceIds.id.memberAttributeSignUpFragment)) {
                    String inputName = binding.nameInput.getText().toString();
                    // The deletion screen receives the name and e-mail as currently typed, not as
                    // saved, together with code and ac taken from this fragment's arguments.
                    String code = MemberAttributeSignUpFragmentArgs.fromBundle(getArguments()).getCode();
                    String ac = MemberAttributeSignUpFragmentArgs.fromBundle(getArguments()).getAc();
                    String inputMail = binding.mailInput.getText().toString();
                    DeleteAccountFragmentArgs args = new DeleteAccountFragmentArgs.Builder(inputName, ac, inputMail, code).build();
                    dismissBusyMask();
                    getNavController().navigate(ResourceIds.id.action_memberAttributeSignUpFragment_to_deleteAccountFragment, args.toBundle());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.member_attribute_sign_up_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The AuthViewModel is activity-scoped, so it is reset here; otherwise the mail check
        // result and statuses would carry over to the next time this form opens.
        viewModel.reset();
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
        // Matches the addFlags in onCreate so later screens can be captured again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty pd argument means editing an existing profile: the address, password, delete
        // and biometric sections and a back button are shown, and submit reads as save.
        if (TextUtils.isEmpty(MemberAttributeSignUpFragmentArgs.fromBundle(getArguments()).getPd())) {
            binding.addressLayout.setVisibility(View.VISIBLE);
            binding.resetPasswordLayout.setVisibility(View.VISIBLE);
            binding.deleteAccountLayout.setVisibility(View.VISIBLE);
            binding.bioAuthLayout.setVisibility(View.VISIBLE);
            binding.nextTime.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.submitButton.setText(getResources().getString(ResourceIds.string.common_save));
        } else {
            binding.addressLayout.setVisibility(View.GONE);
            binding.resetPasswordLayout.setVisibility(View.GONE);
            binding.deleteAccountLayout.setVisibility(View.GONE);
            binding.bioAuthLayout.setVisibility(View.GONE);
            binding.nextTime.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.GONE);
            binding.submitButton.setText(getResources().getString(ResourceIds.string.auth_complete_profile));
        }

        // Tapping outside the inputs hides the keyboard and the gender list. Clearing focus fires
        // the name and birthday focus-loss checks. Returning true consumes the touch.
        binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                binding.genderList.setVisibility(View.GONE);
                binding.nameInputLayout.clearFocus();
                binding.mailInputLayout.clearFocus();
                binding.birthdayInputLayout.clearFocus();
                return true;
            }
        });
        binding.backButton.setOnClickListener(v -> getNavController().popBackStack());
        binding.scrollviewContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                binding.genderList.setVisibility(View.GONE);
                binding.nameInputLayout.clearFocus();
                binding.mailInputLayout.clearFocus();
                binding.birthdayInputLayout.clearFocus();
                return true;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is stored as GENDER_OTHER and any other position is stored as it is.
                // For example, tapping the second row (position 1) gives GENDER_MEN and the first
                // row gives 3.
                gender = position == 0 ? GENDER_OTHER : position;
                binding.gender.setText((String) adapter.getData().get(position));
                binding.genderList.setVisibility(View.GONE);
            }
        });
        binding.genderList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.genderList.setAdapter(adapter);

        binding.genderSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.nameInputLayout.clearFocus();
                binding.mailInputLayout.clearFocus();
                binding.birthdayInputLayout.clearFocus();
                // The arrow's selected state records which way it points. When it is not selected,
                // it turns from 0 to 180 and is marked selected; the next tap turns it from 180
                // back to 0.
                float oldAngle = binding.selectIcon2.getRotation();
                float newAngle = binding.selectIcon2.isSelected() ? oldAngle - 180f : oldAngle + 180f;
                ObjectAnimator oa = ObjectAnimator.ofFloat(binding.selectIcon2, "rotation", new float[]{
                        oldAngle, newAngle});
                binding.selectIcon2.setSelected(!binding.selectIcon2.isSelected());
                oa.setDuration(500);
                oa.start();
                if (binding.genderList.getVisibility() == View.VISIBLE) {
                    binding.genderList.setVisibility(View.GONE);
                } else {
                    binding.genderList.setVisibility(View.VISIBLE);
                    // bringToFront draws the list above sibling views so it overlays the fields
                    // below the selector.
                    binding.genderList.bringToFront();
                }
            }
        });

        binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Clearing focus on the Done key triggers the focus-loss validation below;
                // returning true keeps the IME from handling the action again.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    binding.nameInput.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Spaces are stripped before the check, so a name made only of spaces shows
                    // the error state.
                    String input = binding.nameInput.getText().toString().replace(" ", "");
                    boolean isValid = checkNameInput(input);
                    binding.nameInputLayout.setDefaultHintTextColor(isValid ? ColorStateList.valueOf(ContextCompat.getColor(mContext, ResourceIds.color.common_text_third)) : ColorStateList.valueOf(ContextCompat.getColor(mContext, ResourceIds.color.common_error)));
                    binding.nameNotice.setVisibility(isValid ? View.VISIBLE : View.INVISIBLE);
                    binding.nameError.setVisibility(!isValid ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });

        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit so the submit button follows the current name.
                verifyForm();
            }
        });

        binding.mailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    binding.mailInput.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        binding.mailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputMail = s.toString();
                if (inputMail.contains("@") && inputMail.contains(".") && !inputMail.endsWith(".")) {
                    viewModel.checkIsMailValid(new CheckMailBodyDto(inputMail));
                }
                verifyForm();
            }
        });

        binding.mailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Leaving the field always asks the server, even for text the watcher above
                    // skipped, so a malformed address also gets its error state.
                    viewModel.checkIsMailValid(new CheckMailBodyDto(binding.mailInput.getText().toString()));
                }
            }
        });

        // Appends "/" after the year and month while the birthday is typed
        binding.birthdayInput.addTextChangedListener(new TextWatcher() {
            // Length before the current edit, used to tell deleting from typing.
            private int prevLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int currentLength = s.length();
                // Deletions never add a slash. For example, backspacing "1990/" to "1990" returns
                // here, so the user can remove the separator.
                if (currentLength < prevLength) {
                    prevLength = currentLength;
                    verifyForm();
                    return;
                }
                // Typing the fourth digit turns "1990" into "1990/", and reaching "1990/01" gives
                // "1990/01/". setText fires this watcher again with length 5 or 8, which matches
                // neither case, so the nesting stops.
                if ((currentLength == 4 || currentLength == 7) && !s.toString().endsWith("/")) {
                    binding.birthdayInput.setText(s.toString() + "/");
                    // setText puts the cursor at the start, so it is moved back to the end.
                    binding.birthdayInput.setSelection(binding.birthdayInput.getText().length());
                }
                // This runs after any nested call from setText and overwrites its value, but
                // beforeTextChanged resets prevLength on the next edit anyway.
                prevLength = currentLength;
                verifyForm();
            }
        });

        binding.birthdayInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    binding.birthdayInput.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        binding.birthdayInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Only the format check from OpenArtsUtil decides the birthday state;
                    // isDataComplete uses the same check.
                    boolean isFormatCorrect = OpenArtsUtil.getInstance().checkDateFormat(binding.birthdayInput.getText().toString());
                    binding.birthdayInputLayout.setDefaultHintTextColor(isFormatCorrect ? ColorStateList.valueOf(ContextCompat.getColor(mContext, ResourceIds.color.common_text_third)) : ColorStateList.valueOf(ContextCompat.getColor(mContext, ResourceIds.color.common_error)));
                    binding.birthdayNotice.setVisibility(isFormatCorrect ? View.VISIBLE : View.INVISIBLE);
                    binding.birthdayError.setVisibility(!isFormatCorrect ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again even though verifyForm disables the button, because the mail
                // result may have changed since. The outcome arrives as
                // DATA_STATUS_UPDATE_PROFILE_SUCCESS in the observer set up in onCreate.
                if (isDataComplete()) {
                    viewModel.updateProfile(new UpdateProfileDto(
                            binding.nameInput.getText().toString(),
                            gender,
                            binding.mailInput.getText().toString(),
                            binding.birthdayInput.getText().toString(),
                            binding.receiveInfoConfirm.isChecked()
                    ));
                } else {
                    Toast.makeText(mContext, "請確認必填資料及正確性", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.nextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener (continue filling) only closes the dialog; the second (skip)
                // closes it and runs the same leave flow as a successful save.
                showConfirmCancelDialog(getResources().getString(ResourceIds.string.auth_member_attribute_not_complete_title),
                        getResources().getString(ResourceIds.string.auth_member_attribute_not_complete_message),
                        view -> closeConfirmCancelDialog(),
                        view -> {
                            closeConfirmCancelDialog();
                            checkBeforeLeave();
                        });
                // The two buttons are relabelled after the dialog is shown.
                setDialogConfirmCancelText(getResources().getString(ResourceIds.string.auth_signup_continue_fill),
                        getResources().getString(ResourceIds.string.common_skip));
            }
        });

        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // When the keyboard hides, the name and mail fields lose focus, which runs the
                // name check and the server mail check. The birthday field is not cleared here.
                if (!visible) {
                    binding.nameInput.clearFocus();
                    binding.mailInput.clearFocus();
                }
            }
        });

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString s1 = new SpannableString(mContext.getString(ResourceIds.string.auth_agree_privacy_title));
        s1.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_text_primary, null)), 0, s1.length(), 0);
        SpannableString s2 = new SpannableString(mContext.getString(ResourceIds.string.auth_agree_privacy));
        s2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_active, null)), 0, s2.length(), 0);
        builder.append(s1);
        builder.append(s2);

        binding.address.setOnClickListener(v -> {
            if (isAdded()) {
                // Navigating only while this fragment is the current destination keeps rapid
                // double taps from running the action a second time from the next screen, where
                // the Navigation library would throw because the action is not found.
                if (getNavController().getCurrentDestination().getId() == ResourceIds.id.memberAttributeSignUpFragment) {
                    ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(true).build();
                    getNavController().navigate(ResourceIds.id.action_memberAttributeSignUpFragment_to_contactAddressFragment, args.toBundle());
                }
            }
        });

        binding.addressEmptyLayout.setOnClickListener(v -> {
            if (isAdded()) {
                if (getNavController().getCurrentDestination().getId() == ResourceIds.id.memberAttributeSignUpFragment) {
                    ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(true).build();
                    getNavController().navigate(ResourceIds.id.action_memberAttributeSignUpFragment_to_contactAddressFragment, args.toBundle());
                }
            }
        });

        binding.resetPasswordLayout.setOnClickListener(v -> {
            if (isAdded()) {
                if (getNavController().getCurrentDestination().getId() == ResourceIds.id.memberAttributeSignUpFragment) {
                    // Reuses the phone-text screen in AuthViewModel.CHANGE_PASSWORD_MODE.
                    TextPhoneFragmentArgs args = new TextPhoneFragmentArgs.Builder(AuthViewModel.CHANGE_PASSWORD_MODE).build();
                    getNavController().navigate(ResourceIds.id.action_memberAttributeSignUpFragment_to_textPhoneFragment, args.toBundle());
                }
            }
        });

        // Only requests the check list; the observer in onCreate navigates once it arrives.
        binding.deleteAccountLayout.setOnClickListener(v -> deleteAccountViewModel.getDeleteAccountCheckList());

        // Three states decide the tap: missing or mismatched biometric data offers a reset, an
        // enabled flag offers to disable, and a disabled flag tries to enable.
        binding.bioAuthSwitchClickArea.setOnClickListener(v -> {
            // The stored biometric data belongs to another account or is missing: offer a reset
            if (CoreSharedHelper.getInstance().getAgreeBioAuth() == null || !CoreSharedHelper.getInstance().getCurrentAC().equals(BiometricUtil.retrieveAc(mContext))) {
                showConfirmCancelDialog(getResources().getString(ResourceIds.string.bio_auth_reset_title),
                        getResources().getString(ResourceIds.string.bio_auth_reset_message),
                        getResources().getString(ResourceIds.string.bio_auth_reset_notice),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeConfirmCancelDialog();

                                // The reset wipes the biometric flag, the stored account and the
                                // biometric data, then signs out with the current access token.
                                // Failures from clearData are ignored so the sign-out still runs.
                                showBusyMask();
                                CoreSharedHelper.getInstance().setAgreeBioAuth(null);
                                CoreSharedHelper.getInstance().setCurrentAC(null);
                                try {
                                    BiometricUtil.clearData(mContext);
                                } catch (Exception ex) {
                                }
                                mainViewModel.unsubscribeDeviceAndSignOut(CoreSharedHelper.getInstance().getAccessToken());
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeConfirmCancelDialog();
                            }
                        });
                setDialogConfirmCancelText(getResources().getString(ResourceIds.string.bio_auth_reset_confirm),
                        getResources().getString(ResourceIds.string.common_cancel));
            } else if (CoreSharedHelper.getInstance().getAgreeBioAuth()) {
                // Disabling only sets the stored flag to false and flips the switch; the biometric
                // data saved earlier is not touched here.
                showConfirmCancelDialog(getResources().getString(ResourceIds.string.bio_auth_disable_title),
                        getResources().getString(ResourceIds.string.bio_auth_disable_message),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeConfirmCancelDialog();
                                CoreSharedHelper.getInstance().setAgreeBioAuth(false);

                                binding.bioAuthSwitch.setChecked(false);
                                binding.successMessage.setText(getResources().getString(ResourceIds.string.bio_auth_disable_success));

                                // Same one-second success flash as after saving, but it does not
                                // leave the screen.
                                Completable.create(e -> {
                                    binding.successDialog.setVisibility(View.VISIBLE);
                                    e.onComplete();
                                })
                                        .delay(1000, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action() {
                                            @Override
                                            public void run() throws Exception {
                                                binding.successDialog.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeConfirmCancelDialog();
                            }
                        });
                setDialogConfirmCancelText(getResources().getString(ResourceIds.string.bio_auth_disable_confirm),
                        getResources().getString(ResourceIds.string.common_cancel));
            } else {
                // Any of the three unusable states sends the user toward the system security
                // settings instead of starting a prompt.
                if (BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.NOT_ENROLLED ||
                        BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.NOT_ALLOWED ||
                        BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.UNAVAILABLE) {
                    showConfirmCancelDialog(getResources().getString(ResourceIds.string.bio_auth_device_not_available_title),
                            getResources().getString(ResourceIds.string.bio_auth_device_not_available_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                    startActivity(intent);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    setDialogConfirmCancelText(getResources().getString(ResourceIds.string.common_go_setting),
                            getResources().getString(ResourceIds.string.common_confirm));
                } else {
                    // Error, failure and help only call super, so the switch stays off until
                    // authentication succeeds.
                    BiometricUtil.startBiometric(getActivity(), new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                        }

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

                            // Only the preference flag and the switch change on this path; unlike
                            // BioAuthPromptCallback, no credential string is stored.
                            CoreSharedHelper.getInstance().setAgreeBioAuth(true);

                            binding.bioAuthSwitch.setChecked(true);
                            binding.successMessage.setText(getResources().getString(ResourceIds.string.bio_auth_enable_success));

                            Completable.create(e -> {
                                binding.successDialog.setVisibility(View.VISIBLE);
                                e.onComplete();
                            })
                                    .delay(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            binding.successDialog.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads every document in the Firestore "config" collection asynchronously;
     * BioAuthStatusListener then either offers biometric enrollment or calls leave. It is used
     * after a save, on skip and on back press.
     */
    private void checkBeforeLeave() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("config")
                .get()
                .addOnCompleteListener(new BioAuthStatusListener(this));
    }

    /**
     * Shared by all field watchers and the mail result observer, so the button always reflects
     * isDataComplete.
     */
    private void verifyForm() {
        if (isDataComplete()) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    /**
     * With no mail check result yet, the form counts as incomplete, which also guards the .email
     * read below from a null value.
     */
    private boolean isDataComplete() {
        if (viewModel.getIsMailValidLiveData().getValue() == null) {
            return false;
        }
        // The name is checked without stripping spaces here, and gender is not required. All of
        // the mail checks, the server's email flag and the birthday format must pass.
        return checkNameInput(binding.nameInput.getText().toString())
                && !TextUtils.isEmpty(binding.mailInput.getText().toString())
                && binding.mailInput.getText().toString().contains("@")
                && binding.mailInput.getText().toString().contains(".")
                && !binding.mailInput.getText().toString().endsWith(".")
                && viewModel.getIsMailValidLiveData().getValue().email
                && OpenArtsUtil.getInstance().checkDateFormat(binding.birthdayInput.getText().toString());
    }

    /**
     * Rejects empty input and any input containing an ASCII digit. For example, "Amy2" fails and
     * "Amy" passes; letters, punctuation and spaces are allowed.
     */
    private boolean checkNameInput(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        List<String> denyList = Lists.newArrayList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        for (String element : denyList) {
            if (input.contains(element)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Package-private so the nested listener classes can finish the flow through the fragment they
     * hold.
     */
    void leave() {
        if (isAdded()) {
            // A pending accepted-ticket deep link takes priority and switches the main activity's
            // bottom bar to the ticket tab.
            if (CoreSharedHelper.getInstance().getAcceptTicketDeepLink() != null) {
                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
            } else {
                // popBackStack returns false when the destination is not on the back stack, so
                // this returns to the first one found, in the order seat, program, explore, ticket
                // manage, member, notification, flagship. Passing false keeps that destination on
                // screen.
                if (!getNavController().popBackStack(ResourceIds.id.seatFragment, false)) {
                    if (!getNavController().popBackStack(ResourceIds.id.programFragment, false)) {
                        if (!getNavController().popBackStack(ResourceIds.id.exploreFragment, false)) {
                            if (!getNavController().popBackStack(ResourceIds.id.ticketManageFragment, false)) {
                                if (!getNavController().popBackStack(ResourceIds.id.memberFragment, false)) {
                                    if (!getNavController().popBackStack(ResourceIds.id.notificationFragment, false)) {
                                        // When none of these destinations is on the stack, the
                                        // bottom bar switches to the browse tab instead.
                                        if (!getNavController().popBackStack(ResourceIds.id.flagshipFragment, false)) {
                                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleBackPressed() {
        // The back key runs the same leave flow as a save, so the biometric offer can appear here
        // too.
        checkBeforeLeave();
    }

    /**
     * Formats a number as "+code rest". For example, "886" with "0912345678" gives "+886
     * 912345678", while a number without one of the listed prefixes, such as "0223456789", keeps
     * its zero: "+886 0223456789".
     */
    private String phoneWithCountryCode(String countryCode, String rawPhoneNo) {
        // Drops the leading trunk zero of mobile numbers in these countries
        if ((countryCode.equals("886") && rawPhoneNo.startsWith("09")) ||
                (countryCode.equals("44") && rawPhoneNo.startsWith("07")) ||
                (countryCode.equals("61") && rawPhoneNo.startsWith("04")) ||
                (countryCode.equals("81") && (rawPhoneNo.startsWith("080") || rawPhoneNo.startsWith("090")))) {
            return "+" + countryCode + " " + rawPhoneNo.substring(1);
        }

        return "+" + countryCode + " " + rawPhoneNo;
    }

/**
 * Handles the config query result and is the only place the enrollment dialog is offered. Every
 * outcome ends in the dialog or in fragment.leave().
 */
static class BioAuthStatusListener
        implements OnCompleteListener<QuerySnapshot> {
    final MemberAttributeSignUpFragment fragment;

    BioAuthStatusListener(MemberAttributeSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        // A failed query skips the offer and leaves directly.
        if (task != null && task.isSuccessful()) {
            boolean found = false;
            for (QueryDocumentSnapshot doc : task.getResult()) {
                // Only the document whose id is "bioAuth" matters; its "enable" field switches the
                // offer on or off remotely.
                if (doc.getId().equals("bioAuth")) {
                    found = true;
                    Map<String, Object> data = doc.getData();
                    // Offer biometric login only when enabled remotely and the device supports it
                    if ((Boolean) data.get("enable") &&
                            BiometricUtil.getDeviceBiometricSupportedState(fragment.mContext) == BiometricUtil.BiometricStatus.AVAILABLE &&
                            !TextUtils.isEmpty(MemberAttributeSignUpFragmentArgs.fromBundle(fragment.getArguments()).getAc()) &&
                            !TextUtils.isEmpty(MemberAttributeSignUpFragmentArgs.fromBundle(fragment.getArguments()).getPd())
                    ) {
                        // Since ac and pd must both be non-empty, this offer only appears in the
                        // profile-completion mode. Allow starts the prompt and decline records the
                        // refusal.
                        fragment.showConfirmCancelDialog(fragment.getResources().getString(ResourceIds.string.bio_auth_request_permission_title),
                                fragment.getResources().getString(ResourceIds.string.bio_auth_request_permission_message),
                                new BioAuthEnableClickListener(this),
                                new BioAuthDeclineClickListener(this));
                        fragment.setDialogConfirmCancelText(fragment.getResources().getString(ResourceIds.string.common_allow),
                                fragment.getResources().getString(ResourceIds.string.common_decline));
                    } else {
                        // Offer disabled or unsupported: the screen is left without asking.
                        fragment.leave();
                    }
                }
            }
            // With no "bioAuth" document, the loop never called leave, so it is done here.
            if (!found) {
                fragment.leave();
            }
        } else {
            task.getException();
            // The exception is fetched and dropped; the failure path just leaves.
            fragment.leave();
        }
    }
}

/**
 * Allow button of the enrollment dialog; it chains this listener into BioAuthPromptCallback so the
 * callback can reach the fragment.
 */
static class BioAuthEnableClickListener
        implements View.OnClickListener {
    final BioAuthStatusListener listener;

    BioAuthEnableClickListener(BioAuthStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.closeConfirmCancelDialog();
        // The dialog is closed before the system prompt opens; the result is handled by
        // BioAuthPromptCallback.
        BiometricUtil.startBiometric(listener.fragment.getActivity(), new BioAuthPromptCallback(this));
    }
}

/**
 * Decline button of the enrollment dialog.
 */
static class BioAuthDeclineClickListener
        implements View.OnClickListener {
    final BioAuthStatusListener listener;

    BioAuthDeclineClickListener(BioAuthStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.closeConfirmCancelDialog();
        // Stores an explicit false rather than leaving the flag null, which the switch handler
        // treats as a plain disabled state instead of offering a reset.
        CoreSharedHelper.getInstance().setAgreeBioAuth(false);
        listener.fragment.leave();
    }
}

/**
 * Finishes enrollment: success stores the credential string and leaves after a flash, an error
 * leaves, and a failed or help attempt keeps the prompt open.
 */
static class BioAuthPromptCallback
        extends BiometricPrompt.AuthenticationCallback {
    final BioAuthEnableClickListener clickListener;

    BioAuthPromptCallback(BioAuthEnableClickListener bioAuthenableclicklistener) {
        super();
        clickListener = bioAuthenableclicklistener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // BiometricPrompt reports user cancellation as an error too, so cancelling also leaves the
        // screen without enabling anything.
        clickListener.listener.fragment.leave();
    }

    @Override
    public void onAuthenticationFailed() {
        // A rejected attempt does not close the system prompt, so the user can retry and nothing
        // is done here.
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult authentication) {
        super.onAuthenticationSucceeded(authentication);
        // Stored before the data write, so the flag stays true even if storeData throws below.
        CoreSharedHelper.getInstance().setAgreeBioAuth(true);

        // Joins the code, ac and pd arguments with "/". For example, code "c", ac "a" and pd "p"
        // become "c/a/p".
        String bioAuthData = MemberAttributeSignUpFragmentArgs.fromBundle(clickListener.listener.fragment.getArguments()).getCode()
                + "/"
                + MemberAttributeSignUpFragmentArgs.fromBundle(clickListener.listener.fragment.getArguments()).getAc()
                + "/"
                + MemberAttributeSignUpFragmentArgs.fromBundle(clickListener.listener.fragment.getArguments()).getPd();
        // Storage errors are swallowed so the success flash and leave still happen.
        try {
            BiometricUtil.storeData(clickListener.listener.fragment.mContext, bioAuthData);
        } catch (Exception ex) {

        }

        clickListener.listener.fragment.binding.successDialog.setVisibility(View.VISIBLE);

        // Hides the success panel one second later on the main thread and then leaves the screen.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    clickListener.listener.fragment.binding.successDialog.setVisibility(View.GONE);
                    clickListener.listener.fragment.leave();
                });
    }
}
}
