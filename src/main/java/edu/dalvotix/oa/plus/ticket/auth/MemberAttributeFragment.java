/*
 * Shows and edits a signed-in member's profile: name, phone, email, birthday, gender,
 * subscription, invoice contact address and biometric sign-in. Sensitive values stay masked until
 * the user taps to reveal them. Navigation arguments seed the form once in onViewCreated. onResume
 * re-applies the reveal states and refreshes the invoice setting and the remote bioAuth flag,
 * while five of the six activity-scoped view models report back through LiveData observers
 * registered in onCreate, which drive the busy mask, error dialogs and most forward navigation.
 * The email's real text lives in realEmail, apart from the possibly masked field, and the submit
 * button follows the server's mail-validity result.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import android.text.TextUtils;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountViewModel;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.MemberAttributeFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.invoice.ContactAddressFragmentArgs;
import edu.dalvotix.oa.plus.ticket.member.invoice.InvoiceConfigViewModel;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailResultDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateProfileDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageViewModel;
import edu.dalvotix.oa.plus.ticket.util.BiometricUtil;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * Relies on BaseFragment for mContext, the busy mask, the confirm dialogs, safeToNavigation and
 * getNavController, which the observers and click handlers below call throughout.
 */
public class MemberAttributeFragment extends BaseFragment {

    private static final String TAG = MemberAttributeFragment.class.getSimpleName();

    /**
     * Gender codes sent in UpdateProfileDto. The picker never produces GENDER_NONE, because it
     * maps list position 0 to GENDER_OTHER and keeps positions 1 and 2 as they are.
     */
    public static final int GENDER_NONE = 0;
    public static final int GENDER_MEN = 1;
    public static final int GENDER_WOMEN = 2;
    public static final int GENDER_OTHER = 3;

    private static final String REMOVE_MEMBER_URL = "https://docs.google.com/forms/d/e/REMOVE_MEMBER_FORM_ID/viewform";

    private AuthViewModel viewModel;
    private InvoiceConfigViewModel invoiceConfigViewModel;
    private MainViewModel mainViewModel;
    private TicketManageViewModel ticketManageViewModel;
    private DeleteAccountViewModel deleteAccountViewModel;
    private CollectViewModel collectViewModel;

    private MemberAttributeFragBinding binding;

    private DatePickerDialog datePickerDialog;
    /**
     * Built once in onCreate from the gender_option string array and attached to genderList in
     * onViewCreated, so one adapter serves every view this fragment builds.
     */
    private GenderAdapter adapter;

    /**
     * Null until the user picks an item from genderList. It is submitted as it stands, so a
     * profile saved without a pick sends a null gender.
     */
    private Integer gender = null;
    /**
     * Disposed in onDestroy when it is set and still active.
     */
    private Disposable countDownTimer = null;

    /**
     * The unmasked email that is validated and submitted. The field may show a masked copy, so the
     * mail text watcher copies into this only while showPlainMail is true. It is seeded from the
     * email argument and stays empty when none was passed.
     */
    private String realEmail = "";

    /**
     * Reveal states for the three masked values. They are kept in fields, not only in the views'
     * selected state, so onResume can restore both text and selection when the view is rebuilt on
     * returning to this fragment.
     */
    private boolean showPlainName = false;
    private boolean showPlainPhone = false;
    private boolean showPlainMail = false;

    private boolean enableDeleteAccount = false;

    /**
     * Overrides the BaseFragment hook with nothing, so this screen adds no accessibility setup of
     * its own.
     */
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
        // Marks the window secure, which keeps its content out of screenshots and non-secure
        // displays while profile data is on screen. onDestroy clears the same flag, so the two
        // calls must stay paired.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // Every view model comes from the activity's store, so its LiveData values outlive this
        // fragment and are shared with other screens. That is why many handlers below reset a
        // value before navigating away.
        this.viewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        this.mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        this.ticketManageViewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);
        this.invoiceConfigViewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);
        this.collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        this.deleteAccountViewModel = ViewModelProviders.of(getActivity()).get(DeleteAccountViewModel.class);

        adapter = new GenderAdapter(Lists.newArrayList(getResources().getStringArray(R.array.gender_option)));

        // Each data-status observer first hides the busy mask and shows it again only for
        // DATA_STATUS_PROCESSING, so any other status ends the loading state.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // The status is reset before the dialog opens. LiveData redelivers its
                        // latest value when the fragment becomes active again, so a status left in
                        // place would reopen the dialog.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;

                    case DATA_STATUS_UPDATE_PROFILE_SUCCESS:
                        // Success finishes the screen only while the mail check still holds.
                        // Otherwise the status stays as it is and nothing visible happens.
                        if (isDataComplete()) {
                            binding.successMessage.setText(getResources().getString(R.string.auth_update_complete));
                            dismissBusyMask();
                            // The Completable shows the banner synchronously on subscribe, which
                            // runs on the main thread here. delay then moves completion to a
                            // background scheduler, and observeOn brings it back to the main
                            // thread about one second later to hide the banner and call leave().
                            Completable.create(emitter -> {
                                binding.successDialog.setVisibility(View.VISIBLE);
                                emitter.onComplete();
                            })
                                    .delay(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            binding.successDialog.setVisibility(View.GONE);
                                            leave();
                                        }
                                    });
                        }
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });

        // Handling stops at the first missing level (data, DTO or code) and skips
        // clearErrorMessage. Once a code is present it is always handled and then cleared, so the
        // same error is not redelivered.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null) {
                    return;
                }

                if (errorData.getErrorMessageDto() == null) {
                    return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    // The offline dialog is skipped when one is already showing, since several
                    // view models can report the same failure at once.
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    case ServerErrorCode.NotFoundError:
                        showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                        break;

                    // Unauthorized gets no dialog from this screen.
                    case ServerErrorCode.Unauthorized:
                        // NOOP!
                        break;

                    default:
                        showDefaultErrorMessage();
                        break;
                }
                viewModel.clearErrorMessage();
            }
        });

        viewModel.getIsMailValidLiveData().observe(this, new Observer<CheckMailResultDto>() {
            @Override
            public void onChanged(CheckMailResultDto resultDto) {
                if (resultDto == null) {
                    return;
                }

                // A true email flag paints the hint in the normal color and swaps the error text
                // for the notice, and verifyForm then enables submit. A false flag does the
                // reverse and disables it.
                if (resultDto.email) {
                    binding.mailInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.common_text_third)));
                    binding.mailError.setVisibility(View.INVISIBLE);
                    binding.mailNotice.setVisibility(View.VISIBLE);
                } else {
                    binding.mailInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.common_error)));
                    binding.mailError.setVisibility(View.VISIBLE);
                    binding.mailNotice.setVisibility(View.INVISIBLE);
                }
                verifyForm();
            }
        });

        // Opening an article takes two steps. This observer asks collectViewModel whether the
        // article is collected, and the isCollected observer below navigates once that answer
        // arrives.
        viewModel.getArticleLiveData().observe(this, new Observer<ArticleDto>() {
            @Override
            public void onChanged(ArticleDto articleDto) {
                if (articleDto == null) {
                    return;
                }

                collectViewModel.checkIsCollected(articleDto.id, "article");
            }
        });

        viewModel.getUserDisabilityInfoResultLiveData().observe(this, new Observer<UserDisabilityInfoDto>() {
            @Override
            public void onChanged(UserDisabilityInfoDto disabilityInfoDto) {
                if (disabilityInfoDto == null) {
                    return;
                }

                // The result is reset before navigating. The activity-scoped LiveData would
                // otherwise hand the same value back when this fragment resumes, and it would
                // navigate a second time.
                if (safeToNavigation(R.id.memberAttributeFragment)) {
                    DisabilityAuthFragmentArgs args = new DisabilityAuthFragmentArgs.Builder(disabilityInfoDto).build();
                    viewModel.resetUserDisabilityInfo();
                    getNavController().navigate(R.id.action_memberAttributeFragment_to_disabilityAuthFragment, args.toBundle());
                }
            }
        });
        // Unlike the other status observers, this one also handles offline and sign-out. Sign-out
        // comes from the biometric reset flow started in bioAuthSwitchClickArea.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeConfirmDialog();
                                    }
                                });
                        break;

                    case DATA_STATUS_NO_INTERNET:
                        showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                getResources().getString(R.string.common_command_fail_message));
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_SIGN_OUT_SUCCESS:
                        // Completable.complete().observeOn(main thread) posts the teardown to the
                        // main looper, so it runs after the current dispatch finishes and always
                        // on the main thread.
                        Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissBusyMask();

                                // Local session state is cleared in order: the cart, the auth and
                                // ticket view models, the Cognito session, the stored access token
                                // and coupon mapping, the activity badges and the analytics user
                                // id. Navigation to the auth screen in MEMBER mode comes last.
                                mainViewModel.clearShoppingCart();
                                viewModel.reset();
                                ticketManageViewModel.reset();
                                CognitoServiceUtil.newInstance().signOut(mContext);
                                CoreSharedHelper.getInstance().setAccessToken(null);
                                CoreSharedHelper.getInstance().clearCouponMapping();
                                ((MainActivity) getActivity()).setHasTodayTicket(false);
                                ((MainActivity) getActivity()).setHasNotify(false);
                                AnalyticsLogger.getInstance().clearUserId();
                                if (safeToNavigation(R.id.memberAttributeFragment)) {
                                    AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.MEMBER, CoreSharedHelper.MEMBER, null).build();
                                    getNavController().navigate(R.id.action_memberAttributeFragment_to_authFragment, authFragmentArgs.toBundle());
                                }
                            }
                        });
                        break;
                }
            }
        });

        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });

        // Handled like the auth error observer but with no NotFound case, so a not-found code from
        // this source falls through to the default message.
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null) {
                    return;
                }

                if (errorData.getErrorMessageDto() == null) {
                    return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized:
                        // NOOP!
                        break;

                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }

                        break;

                    default:
                        showDefaultErrorMessage();
                        break;
                }
                collectViewModel.clearErrorMessage();
            }
        });

        // Navigates only when both the collected flag and the stored article are present and this
        // fragment is added and still the current destination. The destination check stops a
        // repeated delivery from calling an action the navigation controller cannot resolve from
        // elsewhere.
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                if (isCollected == null) {
                    return;
                }

                ArticleDto articleDto = viewModel.getArticleLiveData().getValue();
                if (articleDto == null) {
                    return;
                }

                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberAttributeFragment) {
                    ArticleFragmentArgs args = new ArticleFragmentArgs.Builder(articleDto, isCollected).build();
                    // Both sources are reset before navigating, so coming back here does not
                    // replay the article navigation.
                    collectViewModel.reset();
                    viewModel.resetArticle();
                    getNavController().navigate(R.id.action_memberAttributeFragment_to_articleFragment, args.toBundle());
                }
            }
        });

        invoiceConfigViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        invoiceConfigViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });

        invoiceConfigViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseSensitiveViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseSensitiveViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null) {
                    return;
                }

                if (errorData.getErrorMessageDto() == null) {
                    return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized:
                        // NOOP!
                        break;

                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }

                        break;

                    default:
                        showDefaultErrorMessage();
                        break;
                }

                invoiceConfigViewModel.clearErrorMessage();
            }
        });

        invoiceConfigViewModel.getInvoiceConfigSettingLiveData().observe(this, new Observer<InvoiceConfigSettingDto>() {
            @Override
            public void onChanged(InvoiceConfigSettingDto invoiceConfigSettingDto) {
                // The card switches to the address view only when a contact with a non-empty name
                // exists. Otherwise the empty-address layout stays visible as the entry point for
                // adding one.
                if (invoiceConfigSettingDto == null) {
                    return;
                }

                if (invoiceConfigSettingDto.contact == null) {
                    return;
                }

                if (TextUtils.isEmpty(invoiceConfigSettingDto.contact.name)) {
                    return;
                }

                // Despite its name, zipCode holds the full address text: the city name and area
                // name looked up from the contact's zip code, followed by the street address,
                // joined with no separators.
                String zipCode = OpenArtsUtil.getInstance().getCityByZipCode(mContext, invoiceConfigSettingDto.contact.zipCode).cityName + OpenArtsUtil.getInstance().getAreaByZipCode(mContext, invoiceConfigSettingDto.contact.zipCode).name + invoiceConfigSettingDto.contact.address;
                // The same three-line masked text (name, phone, address) is set as the off text,
                // the on text and the current text, so toggling the address view never reveals the
                // unmasked contact.
                binding.address.setTextOff(OpenArtsUtil.getInstance().maskName(mContext, invoiceConfigSettingDto.contact.name) + "\n"
                        + OpenArtsUtil.getInstance().maskPhone(mContext, invoiceConfigSettingDto.contact.phoneNumber) + "\n"
                        + OpenArtsUtil.getInstance().maskAddress(mContext, zipCode));
                binding.address.setTextOn(OpenArtsUtil.getInstance().maskName(mContext, invoiceConfigSettingDto.contact.name) + "\n"
                        + OpenArtsUtil.getInstance().maskPhone(mContext, invoiceConfigSettingDto.contact.phoneNumber) + "\n"
                        + OpenArtsUtil.getInstance().maskAddress(mContext, zipCode));
                binding.address.setText(OpenArtsUtil.getInstance().maskName(mContext, invoiceConfigSettingDto.contact.name) + "\n"
                        + OpenArtsUtil.getInstance().maskPhone(mContext, invoiceConfigSettingDto.contact.phoneNumber) + "\n"
                        + OpenArtsUtil.getInstance().maskAddress(mContext, zipCode));

                binding.addressEmptyLayout.setVisibility(View.GONE);
                binding.addressInfoLayout.setVisibility(View.VISIBLE);
            }
        });

        deleteAccountViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        deleteAccountViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title),
                                getResources().getString(R.string.common_server_side_error_message));
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });

        // Handled like the auth error observer, with one extra case for FUNCTION_NOT_ENABLE.
        deleteAccountViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData == null) {
                    return;
                }

                if (errorData.getErrorMessageDto() == null) {
                    return;
                }
                if (errorData.getErrorMessageDto().code == null) {
                    return;
                }

                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                                    getResources().getString(R.string.common_command_fail_message));
                        }
                        break;
                    case ServerErrorCode.NotFoundError:
                        showConfirmDialog(null, getResources().getString(R.string.common_error_item_not_found));
                        break;
                    // This dialog's button both closes it and switches the main activity to the
                    // BROWSE tab, so the user leaves the account area.
                    case ServerErrorCode.FUNCTION_NOT_ENABLE:
                        showConfirmDialog(getResources().getString(R.string.common_error_occur),
                                getResources().getString(R.string.delete_account_error_function_not_enable), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closeConfirmDialog();
                                        ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                                    }
                                });
                        break;

                    case ServerErrorCode.Unauthorized:
                        // NOOP
                        break;

                    default:
                        showDefaultErrorMessage();
                        break;
                }
                deleteAccountViewModel.clearErrorMessage();
            }
        });

        // A non-null checklist means the delete flow may go on. This screen's own name, country
        // code, phone and email arguments are passed along, and the builder takes them in the
        // order name, phone, email, country code.
        deleteAccountViewModel.getDeleteAccountCheckListLiveData().observe(this, new Observer<DeleteAccountCheckListDto>() {
            @Override
            public void onChanged(DeleteAccountCheckListDto deleteAccountCheckListDto) {
                if (deleteAccountCheckListDto == null) {
                    return;
                }

                if (safeToNavigation(R.id.memberAttributeFragment)) {
                    String name = MemberAttributeFragmentArgs.fromBundle(getArguments()).getName();
                    String countryCode = MemberAttributeFragmentArgs.fromBundle(getArguments()).getCountryCode();
                    String phone = MemberAttributeFragmentArgs.fromBundle(getArguments()).getPhone();
                    String email = MemberAttributeFragmentArgs.fromBundle(getArguments()).getEmail();
                    DeleteAccountFragmentArgs args = new DeleteAccountFragmentArgs.Builder(name, phone, email, countryCode).build();
                    dismissBusyMask();
                    getNavController().navigate(R.id.action_memberAttributeFragment_to_deleteAccountFragment, args.toBundle());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself. Each view rebuild replaces binding with a new instance.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.member_attribute_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the auth and invoice view models so their activity-scoped values do not carry
        // into the next visit. The other four view models are not reset here.
        viewModel.reset();
        invoiceConfigViewModel.reset();
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the invoice setting on every resume, so an address saved on the contact address
        // screen appears when the user comes back.
        invoiceConfigViewModel.getInvoiceSetting();

        // Re-applies each reveal state to the rebuilt views from the showPlain fields. The mail
        // text comes from realEmail, so an email edited before leaving is kept.
        binding.nameInput.setSelected(showPlainName);
        binding.showAccount.setSelected(showPlainPhone);
        binding.mailInput.setSelected(showPlainMail);

        // The name text is rewritten only when the argument holds a name, masked or plain
        // according to showPlainName.
        if (!TextUtils.isEmpty(MemberAttributeFragmentArgs.fromBundle(getArguments()).getName())) {
            binding.nameInput.setText(showPlainName ? MemberAttributeFragmentArgs.fromBundle(getArguments()).getName() : OpenArtsUtil.getInstance().maskName(mContext, MemberAttributeFragmentArgs.fromBundle(getArguments()).getName()));
        }
        // Plain mode shows phoneWithCountryCode(countryCode, phone). Masked mode passes the
        // country code together with that same combined number to maskPhone.
        binding.accountValue.setText(showPlainPhone ? OpenArtsUtil.getInstance().phoneWithCountryCode(MemberAttributeFragmentArgs.fromBundle(getArguments()).getCountryCode(), MemberAttributeFragmentArgs.fromBundle(getArguments()).getPhone()) : OpenArtsUtil.getInstance().maskPhone(mContext, MemberAttributeFragmentArgs.fromBundle(getArguments()).getCountryCode(), OpenArtsUtil.getInstance().phoneWithCountryCode(MemberAttributeFragmentArgs.fromBundle(getArguments()).getCountryCode(), MemberAttributeFragmentArgs.fromBundle(getArguments()).getPhone())));
        binding.mailInput.setText(showPlainMail ? realEmail : OpenArtsUtil.getInstance().maskMail(mContext, realEmail));

        // Reads the whole Firestore config collection but uses only the document with id bioAuth,
        // whose boolean enable field shows or hides the biometric section. Other documents are
        // ignored, and a failed read leaves the section's visibility unchanged.
        FirebaseFirestore.getInstance().collection("config").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task != null && task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        if (document.getId().equals("bioAuth")) {
                            boolean enable = (boolean) document.getData().get("enable");
                            binding.bioAuthLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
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

        // The on-screen back button calls leave(), which can jump several screens back. The system
        // back press goes through handleBackPressed and pops only one.
        binding.backButton.setOnClickListener(view1 -> {
            leave();
        });

        // Touching the background hides the keyboard, closes the gender list and clears mail
        // focus, and losing focus in turn starts the mail check. Returning true consumes the
        // touch.
        binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                binding.genderList.setVisibility(View.GONE);
                binding.mailInput.clearFocus();
                return true;
            }
        });

        // Same handling for touches on the scroll content, so tapping empty space anywhere in the
        // form behaves alike.
        binding.scrollviewContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                binding.genderList.setVisibility(View.GONE);
                binding.mailInput.clearFocus();
                return true;
            }
        });

        // Maps list position to a gender code: position 0 becomes GENDER_OTHER (3), while
        // positions 1 and 2 stay as GENDER_MEN (1) and GENDER_WOMEN (2). The label shown is the
        // tapped item's text.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gender = position == 0 ? GENDER_OTHER : position;
                binding.gender.setText((String) adapter.getData().get(position));
                binding.genderList.setVisibility(View.GONE);
            }
        });

        binding.genderList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.genderList.setAdapter(adapter);

        // Toggles the dropdown. bringToFront keeps the list drawn above the fields that follow it
        // in the layout.
        binding.genderSelector.setOnClickListener(view_ -> {
            binding.mailInput.clearFocus();
            if (binding.genderList.getVisibility() == View.VISIBLE) {
                binding.genderList.setVisibility(View.GONE);
            } else {
                binding.genderList.setVisibility(View.VISIBLE);
                binding.genderList.bringToFront();
            }
        });

        // The name field's selected state doubles as the reveal flag, and showPlainName mirrors it
        // so onResume can restore it.
        binding.showName.setOnClickListener(view_ -> {
            if (binding.nameInput.isSelected()) {
                binding.nameInput.setSelected(false);
                binding.nameInput.setText(OpenArtsUtil.getInstance().maskName(mContext, MemberAttributeFragmentArgs.fromBundle(getArguments()).getName()));
                showPlainName = false;
            } else {
                binding.nameInput.setSelected(true);
                binding.nameInput.setText(MemberAttributeFragmentArgs.fromBundle(getArguments()).getName());
                showPlainName = true;
            }
        });

        // The same toggle for the phone, using the showAccount button's selected state as the
        // flag.
        binding.showAccount.setOnClickListener(view_ -> {
            if (binding.showAccount.isSelected()) {
                binding.showAccount.setSelected(false);
                binding.accountValue.setText(OpenArtsUtil.getInstance().maskPhone(mContext, MemberAttributeFragmentArgs.fromBundle(getArguments()).getCountryCode(), OpenArtsUtil.getInstance().phoneWithCountryCode(MemberAttributeFragmentArgs.fromBundle(getArguments()).getCountryCode(), MemberAttributeFragmentArgs.fromBundle(getArguments()).getPhone())));
                showPlainPhone = false;
            } else {
                binding.showAccount.setSelected(true);
                binding.accountValue.setText(OpenArtsUtil.getInstance().phoneWithCountryCode(MemberAttributeFragmentArgs.fromBundle(getArguments()).getCountryCode(), MemberAttributeFragmentArgs.fromBundle(getArguments()).getPhone()));
                showPlainPhone = true;
            }
        });

        // Done on the keyboard drops focus, which runs the focus listener's mail check, and then
        // hides the keyboard.
        binding.mailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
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
            public void afterTextChanged(Editable editable) {
                // Masked text set by this class also fires the watcher, so only plain-mode text is
                // copied. Otherwise the masked form would overwrite realEmail and then be
                // validated and submitted.
                if (showPlainMail) {
                    realEmail = editable.toString();
                }
            }
        });

        binding.mailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus requests a mail check for whatever realEmail holds, including an
                // empty string.
                if (!hasFocus) {
                    viewModel.checkIsMailValid(new CheckMailBodyDto(realEmail));
                }
                // While focused, the field shows the real email in plain mode, so edits go into realEmail.
                if (hasFocus) {
                    binding.mailInput.setSelected(true);
                    showPlainMail = true;
                    binding.mailInput.setText(realEmail);
                } else if (!TextUtils.isEmpty(realEmail)) {
                    viewModel.checkIsMailValid(new CheckMailBodyDto(realEmail));
                }
            }
        });

        binding.nameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.nameInput.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    // Spaces are removed before the check, so a name made only of spaces counts as
                    // empty and is invalid.
                    String name = binding.nameInput.getText().toString().replace(" ", "");
                    boolean isValid = checkNameInput(name);
                    binding.nameInputLayout.setDefaultHintTextColor(isValid ? ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.common_text_third)) : ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.common_error)));
                    binding.nameNotice.setVisibility(isValid ? View.VISIBLE : View.INVISIBLE);
                    binding.nameError.setVisibility(isValid ? View.INVISIBLE : View.VISIBLE);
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
            public void afterTextChanged(Editable editable) {
                // Every name edit re-runs verifyForm, which looks only at the mail check, so
                // typing a name does not by itself enable submit.
                verifyForm();
            }
        });

        binding.birthdayInput.addTextChangedListener(new TextWatcher() {
            // prevLength keeps the text length from before each edit, so afterTextChanged can tell
            // a deletion from an insertion.
            private int prevLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                prevLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int currLength = editable.length();
                // A deletion never adds a slash, so backspacing over an auto-inserted one works.
                // For example, deleting from 1990/ leaves 1990, and no slash is added back.
                if (currLength < prevLength) {
                    // Characters were deleted
                    prevLength = currLength;
                    verifyForm();
                    return;
                }

                // After four or seven characters a slash is appended and the cursor moved to the
                // end: 1990 becomes 1990/, and 1990/05 becomes 1990/05/. The setText call
                // re-enters this watcher with length 5 or 8, which adds nothing more.
                if ((currLength == 4 || currLength == 7) && !editable.toString().endsWith("/")) {
                    binding.birthdayInput.setText(editable.toString() + "/");
                    binding.birthdayInput.setSelection(binding.birthdayInput.getText().length());
                }

                prevLength = currLength;
                verifyForm();
            }
        });

        binding.birthdayInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.birthdayInput.clearFocus();
                    OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
                    return true;
                }
                return false;
            }
        });

        // The birthday is checked only on focus loss. An empty field counts as valid because the
        // birthday is optional.
        binding.birthdayInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    boolean isValid = checkBirthdayFormat(binding.birthdayInput.getText().toString());
                    binding.birthdayInputLayout.setDefaultHintTextColor(isValid ? ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.common_text_third)) : ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.common_error)));
                    binding.birthdayNotice.setVisibility(isValid ? View.VISIBLE : View.INVISIBLE);
                    binding.birthdayError.setVisibility(isValid ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting needs three things: a validated, non-empty email; either an existing
                // name or a typed name without digits; and a birthday that is empty or a real
                // YYYY/MM/DD date. verifyForm alone enforces only the first of these.
                if (isDataComplete() && (!TextUtils.isEmpty(MemberAttributeFragmentArgs.fromBundle(getArguments()).getName()) || checkNameInput(binding.nameInput.getText().toString().replace(" ", ""))) && checkBirthdayFormat(binding.birthdayInput.getText().toString())) {
                    // The birthday field shows slashes but is submitted with dashes, for example
                    // "1990/05/12" becomes "1990-05-12". The email sent is realEmail, never the
                    // possibly masked field text. The name typed is sent only when the page opened
                    // without one; an existing name shows masked and locked.
                    viewModel.updateProfile(new UpdateProfileDto(TextUtils.isEmpty(MemberAttributeFragmentArgs.fromBundle(getArguments()).getName()) ? binding.nameInput.getText().toString() : MemberAttributeFragmentArgs.fromBundle(getArguments()).getName(), gender, realEmail, binding.birthdayInput.getText().toString().replace("/", "-"), binding.receiveInfoConfirm.isChecked()));
                } else {
                    // Any failed check shows a short toast and sends nothing.
                    Toast.makeText(mContext, "請確認必填資料及正確性", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Requests the user's disability info. The result observer in onCreate navigates once the
        // info arrives.
        binding.disabilityAuthLayout.setOnClickListener(view_ -> {
            viewModel.getUserDisabilityInfo();
        });

        // Tapping the filled address opens the contact address screen through the same action and
        // argument as the empty layout.
        binding.address.setOnClickListener(view_ -> {
            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberAttributeFragment) {
                ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(true).build();
                getNavController().navigate(R.id.action_memberAttributeFragment_to_contactAddressFragment, args.toBundle());
            }
        });

        // When the soft keyboard hides, the mail field drops focus, which starts the mail check as
        // on any other focus loss.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {
                if (!b) {
                    binding.mailInput.clearFocus();
                }
            }
        });

        // An existing name is shown masked and locked, and submit starts enabled, though
        // verifyForm can still disable it once the mail check result arrives. Without a name, the
        // field is editable with a filled box, no reveal icon, and the disability section hidden.
        if (!TextUtils.isEmpty(MemberAttributeFragmentArgs.fromBundle(getArguments()).getName())) {
            binding.submitButton.setEnabled(true);
            binding.nameInput.setText(OpenArtsUtil.getInstance().maskName(mContext, MemberAttributeFragmentArgs.fromBundle(getArguments()).getName()));
            binding.nameInput.setEnabled(false);
            binding.nameInputLayout.setHint(mContext.getResources().getString(R.string.auth_member_attribute_name_title));
        } else {
            binding.nameInput.setEnabled(true);
            binding.nameInputLayout.setHint(mContext.getResources().getString(R.string.auth_member_attribute_name_hint));
            binding.nameInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_FILLED);
            binding.nameInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            binding.showName.setVisibility(View.GONE);
            binding.disabilityAuthLayout.setVisibility(View.GONE);
        }

        // An existing email is kept in realEmail, shown masked and checked at once, so submit can
        // become enabled without the user touching the field.
        if (!TextUtils.isEmpty(MemberAttributeFragmentArgs.fromBundle(getArguments()).getEmail())) {
            realEmail = MemberAttributeFragmentArgs.fromBundle(getArguments()).getEmail();
            binding.mailInput.setText(OpenArtsUtil.getInstance().maskMail(mContext, realEmail));
            viewModel.checkIsMailValid(new CheckMailBodyDto(realEmail));
            binding.mailInput.setOnTouchListener((view_, event) -> {
                // Only an ACTION_UP whose raw X lies within the right compound drawable's width of
                // the field's right edge toggles the mask; getCompoundDrawables()[2] is that right
                // drawable. Returning true consumes the tap, so it does not also move the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= (binding.mailInput.getRight() - binding.mailInput.getCompoundDrawables()[2].getBounds().width())) {
                    if (binding.mailInput.isSelected()) {
                        binding.mailInput.setSelected(false);
                        // showPlainMail is cleared before the masked text is set, so the watcher
                        // does not copy the masked text into realEmail.
                        showPlainMail = false;
                        binding.mailInput.setText(OpenArtsUtil.getInstance().maskMail(mContext, realEmail));
                    } else {
                        binding.mailInput.setSelected(true);
                        binding.mailInput.setText(realEmail);
                        showPlainMail = true;
                    }
                    return true;
                }
                return false;
            });
        } else {
            // Without an email, the field starts in plain mode with no reveal icon, so everything
            // typed goes straight into realEmail.
            showPlainMail = true;
            binding.mailInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // A stored birthday arrives with dashes and is shown with slashes in a locked field; for
        // example, 1990-05-12 shows as 1990/05/12.
        if (!TextUtils.isEmpty(MemberAttributeFragmentArgs.fromBundle(getArguments()).getBirthday())) {
            String birthday = MemberAttributeFragmentArgs.fromBundle(getArguments()).getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                binding.birthdayInput.setText(birthday.replace("-", "/"));
                binding.birthdayInput.setEnabled(false);
                binding.birthdayInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
                binding.birthdayNotice.setVisibility(View.GONE);
            }
        }
        // A stored gender is shown as read-only text in place of the selector. The gender field is
        // not filled from it, so in that case it stays null and is sent as null.
        if (!TextUtils.isEmpty(MemberAttributeFragmentArgs.fromBundle(getArguments()).getGender())) {
            String genderValue = MemberAttributeFragmentArgs.fromBundle(getArguments()).getGender();
            if (!TextUtils.isEmpty(genderValue)) {
                binding.genderInputLayout.setVisibility(View.VISIBLE);
                binding.genderSelector.setVisibility(View.GONE);
                binding.genderInput.setText(genderValue);
            } else {
                binding.genderInputLayout.setVisibility(View.GONE);
                binding.genderSelector.setVisibility(View.VISIBLE);
            }
        }

        String title = getString(R.string.auth_member_attribute_account_title);

        binding.accountTitle.setText(title);
        SpannableString spannableString = new SpannableString(title);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.common_active_secondary));
        // Colors the last fifteen characters of the title. The string resource must be at least
        // fifteen characters long, or the span start would be negative.
        spannableString.setSpan(foregroundColorSpan, title.length() - 15, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.accountTitle.setText(spannableString);

        // The subscription checkbox starts from the subscribe argument, and its checked state is
        // sent with each profile update.
        binding.receiveInfoConfirm.setChecked(MemberAttributeFragmentArgs.fromBundle(getArguments()).getSubscribe());

        // The delete-account row shows only when the enableDeleteAccount argument is true. Tapping
        // it requests the checklist, and the checklist observer in onCreate does the navigation.
        binding.deleteAccountLayout.setVisibility(MemberAttributeFragmentArgs.fromBundle(getArguments()).getEnableDeleteAccount() ? View.VISIBLE : View.GONE);
        // Changing the password reuses the phone text screen, opened in CHANGE_PASSWORD_MODE.
        binding.resetPasswordLayout.setOnClickListener(view_ -> {
            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberAttributeFragment) {
                TextPhoneFragmentArgs args = new TextPhoneFragmentArgs.Builder(AuthViewModel.CHANGE_PASSWORD_MODE).build();
                getNavController().navigate(R.id.action_memberAttributeFragment_to_textPhoneFragment, args.toBundle());
            }
        });
        binding.addressEmptyLayout.setOnClickListener(view_ -> {
            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.memberAttributeFragment) {
                ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(true).build();
                getNavController().navigate(R.id.action_memberAttributeFragment_to_contactAddressFragment, args.toBundle());
            }
        });

        binding.deleteAccountLayout.setOnClickListener(view_ -> {
            deleteAccountViewModel.getDeleteAccountCheckList();
        });

        SpannableStringBuilder agreePrivacyStringBuilder = new SpannableStringBuilder();
        String agreePrivacyTitle = mContext.getString(R.string.auth_agree_privacy_title);
        String agreePrivacyBody = mContext.getString(R.string.auth_agree_privacy);
        SpannableString agreePrivacyTitleSpannableString = new SpannableString(agreePrivacyTitle);
        agreePrivacyTitleSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_text_primary, null)), 0, agreePrivacyTitleSpannableString.length(), 0);
        SpannableString agreePrivacyBodySpannableString = new SpannableString(agreePrivacyBody);
        agreePrivacyBodySpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), 0, agreePrivacyBodySpannableString.length(), 0);
        agreePrivacyStringBuilder.append(agreePrivacyTitleSpannableString);
        agreePrivacyStringBuilder.append(agreePrivacyBodySpannableString);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getResources().getString(R.string.auth_modify_profile_notice));
        int index = spannableStringBuilder.length();
        // A single space is appended and covered by two spans on the same range: an ImageSpan that
        // draws the copy icon in its place, and a ClickableSpan, so tapping the icon copies the
        // support mail address.
        spannableStringBuilder.append(" ");
        spannableStringBuilder.setSpan(new ImageSpan(mContext, R.mipmap.copy), index, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Copies a fixed support address as plain text labeled mail, then confirms with a
                // short toast.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("mail", "help@support.example");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Turns off the underline that the default ClickableSpan drawing would put under
                // the icon.
                ds.setUnderlineText(false);
            }
        }, index, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.modifyProfileNotice.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        binding.modifyProfileNotice.setMovementMethod(LinkMovementMethod.getInstance());

        // The switch shows on only when the agree flag is true and the stored current AC equals
        // BiometricUtil.retrieveAc(mContext). A null or false flag, or a mismatch, shows it off.
        binding.bioAuthSwitch.setChecked(CoreSharedHelper.getInstance().getAgreeBioAuth() == null || !CoreSharedHelper.getInstance().getAgreeBioAuth() ? false : CoreSharedHelper.getInstance().getCurrentAC().equals(BiometricUtil.retrieveAc(mContext)) ? true : false);
        binding.bioAuthSwitchClickArea.setOnClickListener(view_ -> {
            // There are three branches. A missing agreement or an AC mismatch opens the reset
            // dialog, an agreed state opens the disable dialog, and anything else tries to enable.
            // A false flag with a mismatched AC also takes the reset branch.
            if (CoreSharedHelper.getInstance().getAgreeBioAuth() == null || !CoreSharedHelper.getInstance().getCurrentAC().equals(BiometricUtil.retrieveAc(mContext))) {
                // No agreed and reset
                showConfirmCancelDialog(getResources().getString(R.string.bio_auth_reset_title), getResources().getString(R.string.bio_auth_reset_message), getResources().getString(R.string.bio_auth_reset_notice), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeConfirmCancelDialog();

                        showBusyMask();
                        // Confirming the reset clears the agree flag, the current AC and the
                        // stored biometric data, ignoring any exception from clearData. It then
                        // unsubscribes the device and signs out, and the mainViewModel observer
                        // finishes on DATA_STATUS_SIGN_OUT_SUCCESS by routing to the auth screen.
                        CoreSharedHelper.getInstance().setAgreeBioAuth(null);
                        CoreSharedHelper.getInstance().setCurrentAC(null);
                        try {
                            BiometricUtil.clearData(mContext);
                        } catch (Exception e) {

                        }
                        mainViewModel.unsubscribeDeviceAndSignOut(CoreSharedHelper.getInstance().getAccessToken());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeConfirmCancelDialog();
                    }
                });

                // Called after the dialog is shown, replacing its default button labels with the
                // reset-confirm and cancel texts.
                setDialogConfirmCancelText(getResources().getString(R.string.bio_auth_reset_confirm), getResources().getString(R.string.common_cancel));
            } else {
                if (CoreSharedHelper.getInstance().getAgreeBioAuth()) {
                    // Is agreed
                    showConfirmCancelDialog(getResources().getString(R.string.bio_auth_disable_title), getResources().getString(R.string.bio_auth_disable_message), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeConfirmCancelDialog();
                            // Disabling only sets the stored flag to false and keeps the AC, so
                            // the next tap passes the match check and goes to the enable branch.
                            // It then shows the same one-second banner as a profile update.
                            CoreSharedHelper.getInstance().setAgreeBioAuth(false);
                            binding.bioAuthSwitch.setChecked(false);
                            binding.successMessage.setText(getResources().getString(R.string.bio_auth_disable_success));
                            Completable.create(emitter -> {
                                binding.successDialog.setVisibility(View.VISIBLE);
                                emitter.onComplete();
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

                    setDialogConfirmCancelText(getResources().getString(R.string.bio_auth_disable_confirm), getResources().getString(R.string.common_cancel));
                } else {
                    // Is disabled
                    if (BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.NOT_ENROLLED || BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.NOT_ALLOWED || BiometricUtil.getDeviceBiometricSupportedState(mContext) == BiometricUtil.BiometricStatus.UNAVAILABLE) {
                        showConfirmCancelDialog(getResources().getString(R.string.bio_auth_device_not_available_title), getResources().getString(R.string.bio_auth_device_not_available_message), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeConfirmCancelDialog();
                                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                                startActivity(intent);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                closeConfirmCancelDialog();
                            }
                        });

                        setDialogConfirmCancelText(getResources().getString(R.string.common_go_setting), getResources().getString(R.string.common_confirm));
                    } else {
                        // Any other device state starts the biometric prompt. Only a successful
                        // authentication turns the feature on; the error, failure and help
                        // callbacks just call super and leave the switch off.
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
                                // The AC is not written here, so on the next view build the switch
                                // reads on only while the stored current AC still matches the
                                // retrieved one.
                                CoreSharedHelper.getInstance().setAgreeBioAuth(true);
                                binding.bioAuthSwitch.setChecked(true);
                                binding.successMessage.setText(getResources().getString(R.string.bio_auth_enable_success));
                                Completable.create(emitter -> {
                                    binding.successDialog.setVisibility(View.VISIBLE);
                                    emitter.onComplete();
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
            }
        });
    }

    @Override
    public void handleBackPressed() {
        // Pops exactly one destination while the fragment is added, unlike leave(), which the
        // on-screen back button uses.
        FragmentTransaction transaction = getChildFragmentManager()
                .beginTransaction();
        if (isAdded()) {
            getNavController().popBackStack();
        }
        transaction.commit();
    }

    /**
     * Rejects an empty name or one containing any ASCII digit; for example, abc passes and abc2
     * fails. Callers strip spaces before calling.
     */
    private boolean checkNameInput(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        List<String> nameVerifyRegex = Lists.newArrayList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9");
        for (String s : nameVerifyRegex) {
            if (name.contains(s)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty birthday is valid because the field is optional. Otherwise the text must split by
     * slashes into four, two and two digits, with a month from 1 to 12 and a day within that
     * month: 2024/02/29 passes, while 2023/02/29 and 2023/04/31 fail.
     */
    private boolean checkBirthdayFormat(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return true;
        }

        // The length check rules out unpadded forms such as 1990/5/12 before any splitting.
        if (birthday.length() != 10) {
            return false;
        }

        String[] split = birthday.split("/");

        if (split.length != 3) {
            return false;
        }

        // 檢查是否符合 YYYY/MM/DD 格式
        if (split[0].length() != 4 || split[1].length() != 2 || split[2].length() != 2) {
            return false;
        }

        int year;           // 西元 yyyy
        int month;          // 月
        int day;            // 日

        try {
            year = Integer.parseInt(split[0]);
            month = Integer.parseInt(split[1]);
            day = Integer.parseInt(split[2]);
        } catch (NumberFormatException e) {
            // Any part that is not a number, such as 19a0, ends up here and fails.
            return false;
        }

        // 檢查是否為合法日期
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            // Day 31 passes this range check for every month; the month-specific limits below
            // tighten it.
            return false;
        }
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            if (day > 30) {
                return false;
            }
        }

        // February allows 29 days only when isLeapYear holds and 28 otherwise.
        if (month == 2) {
            if (isLeapYear(year)) {
                if (day > 29) {
                    return false;
                }
            } else {
                if (day > 28) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Applies the Gregorian rule: divisible by 4, except centuries unless also divisible by 400.
     * So 2024 and 2000 are leap years, while 2023 and 1900 are not.
     */
    private boolean isLeapYear(int year) {
        if (year % 4 != 0) {
            return false;
        } else if (year % 100 != 0) {
            return true;
        } else if (year % 400 != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True only when a mail check result exists, realEmail is non-empty and the result's email
     * flag is true. Name and birthday are not considered here; the submit handler checks them.
     */
    private boolean isDataComplete() {
        if (viewModel.getIsMailValidLiveData().getValue() == null) {
            return false;
        }

        if (!TextUtils.isEmpty(realEmail) && viewModel.getIsMailValidLiveData().getValue().email) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps the submit button's enabled state in line with isDataComplete. It runs from the mail
     * result observer and from the name and birthday watchers.
     */
    private void verifyForm() {
        if (isDataComplete()) {
            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    /**
     * Does nothing once the fragment is detached. A pending accepted-ticket deep link sends the
     * user to the TICKET tab. Otherwise the back stack is popped to the first of seat, program,
     * explore, ticket manage, member or notification that it holds, in that order, because the ||
     * chain stops at the first successful pop. If none is found, the BROWSE tab is selected.
     */
    private void leave() {
        if (isAdded()) {
            if (CoreSharedHelper.getInstance().getAcceptTicketDeepLink() != null) {
                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
            } else {
                if (getNavController().popBackStack(R.id.seatFragment, false)
                        || getNavController().popBackStack(R.id.programFragment, false)
                        || getNavController().popBackStack(R.id.exploreFragment, false)
                        || getNavController().popBackStack(R.id.ticketManageFragment, false)
                        || getNavController().popBackStack(R.id.memberFragment, false)
                        || getNavController().popBackStack(R.id.notificationFragment, false)) {

                } else {
                    ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                }
            }
        }
    }
}
