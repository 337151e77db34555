/*
 * Shows a policy text for a virtual event ticket. Once the user ticks the agreement box and
 * confirms, it requests the event's virtual link and navigates to the virtual event screen. The
 * policy HTML comes from the navigation arguments, is styled off the main thread and is loaded
 * into a WebView. A clickable span in the checkbox label fetches the privacy policy and opens it
 * on a separate screen. Three activity-scoped view models feed LiveData to observers registered in
 * onCreate, and these drive the busy mask, error dialogs, toasts and navigation, while the cart
 * header is refreshed on each resume and after a cart timeout token refresh.
 */
package edu.dalvotix.oa.plus.ticket.ticket.virtual;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import edu.dalvotix.oa.plus.ticket.PolicyFragmentArgs;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.VirtualPolicyFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
/**
 * Reached with VirtualPolicyFragmentArgs carrying an event id, a token, a ticket id and HTML
 * content; each value is read back from getArguments where it is needed rather than kept in a
 * field.
 */
public class VirtualPolicyFragment extends BaseCartFragment {

    private final static String TAG = VirtualPolicyFragment.class.getSimpleName();

    /**
     * Binding for the policy layout, created in onCreateView; listeners and the cart observer use
     * it, so they rely on the view existing.
     */
    private VirtualPolicyFragBinding binding;

    /**
     * Activity-scoped, so the virtual link and error state it holds are shared with other
     * fragments of the same activity; this screen requests the event link and consumes the result.
     */
    private TicketManageViewModel viewModel;

    /**
     * Source of the cart summary shown in the header and of cart-related errors.
     */
    private MainViewModel mainViewModel;

    /**
     * Used to fetch the privacy policy opened from the checkbox label, and reset in onDestroyView.
     */
    private MemberViewModel memberViewModel;

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected NavBarState getNavBarState() {
        // Asks the base class to hide its navigation bar while this screen is shown.
        return NavBarState.HIDE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three view models come from the activity, so their LiveData outlives this fragment
        // and may already hold a value when these observers attach; observers bound to the
        // fragment lifecycle stay registered across view recreation and deliver only while it is
        // started.
        viewModel = ViewModelProviders.of(getActivity()).get(TicketManageViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, dataStatus -> {

            // Every status first clears the mask, so only PROCESSING leaves it visible; statuses
            // not listed here end with no mask.
            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                    showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title), getResources().getString(ResourceIds.string.common_server_side_error_message));
                    break;
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, errorData -> {

            dismissBusyMask();

            // Incomplete error data returns before clearErrorMessage, so nothing is cleared in
            // that case.
            if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null)
                return;

            Integer errorCode = errorData.getErrorMessageDto().code;
            switch (errorCode) {
                case ServerErrorCode.NO_INTERNET_ERROR:
                    // An existing dialog is dismissed only if dialogSafeToClose allows it; the
                    // field is then overwritten either way.
                    if (dialog != null) {
                        if (dialogSafeToClose(dialog))
                            dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm)
                            .build();
                    dialog.show();
                    break;

                // Unauthorized shows no UI here but still reaches clearErrorMessage below.
                case ServerErrorCode.Unauthorized:
                    break;

                case ServerErrorCode.NotFoundError:
                    // A not-found result leaves this screen by popping the back stack.
                    getNavController().popBackStack();
                    break;

                case ServerErrorCode.TicketAlreadyTransferred:
                    if (dialog != null) {
                        if (dialogSafeToClose(dialog))
                            dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .title(ResourceIds.string.ticket_take_back_fail_title)
                            .content(ResourceIds.string.ticket_take_back_fail_already_took)
                            .positiveText(ResourceIds.string.common_confirm)
                            .build();
                    dialog.show();
                    break;

                case ServerErrorCode.TicketIsTransferring:
                    if (dialog != null) {
                        if (dialogSafeToClose(dialog))
                            dialog.dismiss();
                    }

                    // This code uses a custom layout instead of a title and content dialog, so its
                    // confirm button is wired by hand.
                    View dialogView = View.inflate(mContext, ResourceIds.layout.opentix_dialog, null);

                    final TextView title = dialogView.findViewById(ResourceIds.id.title);
                    final TextView message = dialogView.findViewById(ResourceIds.id.message);

                    View confirmButton = dialogView.findViewById(ResourceIds.id.confirmButton);
                    // The listener reads the dialog field when clicked, by which time it holds the
                    // dialog built below, so the button closes this custom dialog.
                    confirmButton.setOnClickListener( view -> dialog.dismiss() );

                    dialog = new MaterialDialog.Builder(mContext)
                            .customView(dialogView, false)
                            .build();
                    dialog.show();
                    // Texts are set after show on the same inflated views placed in the dialog, so
                    // the change appears in the shown dialog.
                    title.setText(getResources().getString(ResourceIds.string.virtual_can_not_enter_transfered_title));
                    message.setText(getResources().getString(ResourceIds.string.virtual_can_not_enter_transfered_message));

                    break;

                default:
                    // Codes not handled above split on data status: a failed take-back shows a
                    // generic failure dialog, anything else shows the server message as a short
                    // toast, and an empty message shows nothing.
                    if (errorData.getDataStatus() == OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TAKE_BACK_TICKET_FAIL) {
                        if (dialog != null) {
                            if (dialogSafeToClose(dialog))
                                dialog.dismiss();
                        }
                        dialog = new MaterialDialog.Builder(mContext)
                                .title(ResourceIds.string.common_command_fail_title)
                                .content(ResourceIds.string.common_command_fail_message)
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                    } else {
                        String errorMessage = errorData.getErrorMessageDto().message;
                        if (!TextUtils.isEmpty(errorMessage)) {
                            Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
            }

            // Every handled error, including Unauthorized, is cleared in the shared view model
            // after the UI reacts.
            viewModel.clearErrorMessage();
        });

        viewModel.getVirtualLinkLiveData().observe(this, virtualEventLinkDto -> {

            if (virtualEventLinkDto == null) {
                return;
            }

            // Navigation runs only while this fragment is the current destination, because
            // navigating with this action from another destination makes the Navigation component
            // throw.
            if (getNavController().getCurrentDestination().getId() == ResourceIds.id.virtualPolicyFragment) {
                // The event URL is the returned base URL, a slash and the event id, so base "u"
                // with event id 42 gives "u/42"; the token from this screen's arguments is passed
                // on unchanged.
                VirtualEventFragmentArgs args = new VirtualEventFragmentArgs.Builder(virtualEventLinkDto.url + "/" + VirtualPolicyFragmentArgs.fromBundle(getArguments()).getEventId(), VirtualPolicyFragmentArgs.fromBundle(getArguments()).getToken()).build();
                // The link is reset in the shared view model before leaving, so the stored result
                // is not left behind for later observers.
                viewModel.resetVirtualLink();
                // The ticket id is recorded in CoreSharedHelper before opening the event screen.
                CoreSharedHelper.getInstance().addVirtualTickets(VirtualPolicyFragmentArgs.fromBundle(getArguments()).getTicketId());
                getNavController().navigate(ResourceIds.id.action_virtualPolicyFragment_to_virtualEventFragment, args.toBundle());
            }
        });

        // Same mask handling as the ticket view model, without a server-error dialog.
        mainViewModel.getDataStatusLiveData().observe(this, dataStatus -> {

            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
            }
        });


        mainViewModel.getCartBriefInfoLiveData().observe(this, cartBrief -> {

            // Each cart summary restarts the countdown on the cart button and updates the item
            // count; the getCartBriefInfo call in onResume triggers this.
            startCountdown(cartBrief, true, binding.cart);
            setItemCount(cartBrief, binding.itemCount);
        });

        mainViewModel.getErrorMessageLiveData().observe(this, errorData -> {

            dismissBusyMask();

            if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null)
                return;

            Integer errorCode = errorData.getErrorMessageDto().code;
            switch (errorCode) {
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if (dialog != null) {
                        if (dialogSafeToClose(dialog))
                            dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                            .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                            .positiveText(ResourceIds.string.common_confirm)
                            .build();
                    dialog.show();
                    break;

                case ServerErrorCode.Unauthorized:
                    break;
                // Profile-incomplete and unauthorized errors show nothing here; every other code
                // falls to the base class default message.
                case ServerErrorCode.ProfileNotCompleteAuthError:
                    break;

                default:
                    showDefaultErrorMessage();
            }

            mainViewModel.clearErrorMessage();
        });

        memberViewModel.getDataStatusLiveData().observe(this, dataStatus -> {

            dismissBusyMask();

            switch (dataStatus) {
                case DATA_STATUS_PROCESSING:
                    showBusyMask();
                    break;
                case DATA_STATUS_MAINTAINING:
                    showMaintainDialog();
                    break;
            }
        });

        memberViewModel.getErrorMessageLiveData().observe(this, errorData -> {

            dismissBusyMask();

            if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null)
                return;

            Integer errorCode = errorData.getErrorMessageDto().code;
            switch (errorCode) {
                case ServerErrorCode.NO_INTERNET_ERROR:
                    if (dialog != null) {
                        // Unlike the other error handlers, an existing dialog is dismissed
                        // directly without the dialogSafeToClose check.
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                            .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                            .positiveText(ResourceIds.string.common_confirm)
                            .build();
                    dialog.show();
                    break;
                case ServerErrorCode.Unauthorized:
                    break;

                default:
                    showDefaultErrorMessage();
            }

            memberViewModel.clearErrorMessage();
        });

        memberViewModel.getPrivacyPolicyLiveData().observe(this, policyDto -> {

            if (policyDto == null) {
                return;
            }

            // Same destination guard as for the virtual link; the policy DTO is passed to the
            // policy screen together with the localized option title.
            if (getNavController().getCurrentDestination().getId() == ResourceIds.id.virtualPolicyFragment) {
                PolicyFragmentArgs args = new PolicyFragmentArgs.Builder(getResources().getString(ResourceIds.string.member_option_policy), policyDto).build();
                getNavController().navigate(ResourceIds.id.action_virtualPolicyFragment_to_policyFragment, args.toBundle());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated through DataBindingUtil so the binding exists before onViewCreated and before
        // the observers can deliver.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.virtual_policy_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the shared member view model whenever this fragment's view is destroyed.
        memberViewModel.reset();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the cart summary each time the screen resumes; the result reaches the cart
        // observer set up in onCreate.
        mainViewModel.getCartBriefInfo();

        // Syncs the confirm button with the checkbox on each resume, so an unticked box leaves
        // confirm disabled even when no check change has fired, including on first display.
        binding.confirm.setEnabled(binding.policyCheck.isChecked());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.backButton.setOnClickListener(view1 -> {
            getNavController().popBackStack();
        });

        binding.cart.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {

                // Tries a cached sign-in first: success opens the cart with no arguments, and
                // failure clears the mask and opens the auth screen with VIRTUAL as both markers.
                // Both paths use the same destination guard.
                CognitoServiceUtil.newInstance( new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess( String userId ) {

                        if ( getNavController().getCurrentDestination().getId() == ResourceIds.id.virtualPolicyFragment ) {
                            CartFragmentArgs args = new CartFragmentArgs.Builder( null, null ).build();
                            getNavController().navigate( ResourceIds.id.action_virtualPolicyFragment_to_cartFragment, args.toBundle() );
                        }
                    }

                    @Override
                    public void signInFail( Exception exception ) {

                        if ( getNavController().getCurrentDestination().getId() == ResourceIds.id.virtualPolicyFragment ) {
                            dismissBusyMask();
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder( CoreSharedHelper.VIRTUAL, CoreSharedHelper.VIRTUAL, null ).build();
                            getNavController().navigate( ResourceIds.id.action_virtualPolicyFragment_to_authFragment, args.toBundle() );
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail( Exception exception ) {

                    }

                    @Override
                    public void needChangePassword( ChallengeContinuation challengeContinuation ) {

                    }
                }).signInByCache( mContext );
            }
        } );

        // The clickable span below covers the fixed character range 14 to 23 of this localized
        // string, so each translation must put the linked words there and be at least 24
        // characters long, or setSpan throws.
        SpannableString ss = new SpannableString( getResources().getString(ResourceIds.string.refund_policy_check));

        //点击事件对象
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Only requests the policy; navigation happens in the privacy policy observer once
                // the data arrives.
                memberViewModel.getPrivacyPolicy();
            }

            @Override
            public void updateDrawState( @NonNull TextPaint ds ) {

                super.updateDrawState( ds );
                // Link text is drawn in the active colour without the default underline.
                ds.setColor( getResources().getColor(ResourceIds.color.common_active, null));
                ds.setUnderlineText( false );
            }
        };

        //setSpan 实现点击效果
        ss.setSpan(clickableSpan, 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //千万别忘了给TextView设置可点击
        binding.policyCheckContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.policyCheckContent.setText(ss);

        // JavaScript is enabled, caching is turned off and the existing cache is cleared, so the
        // policy is rendered from the supplied HTML each time rather than from cached resources.
        binding.policyContent.getSettings().setJavaScriptEnabled(true);
        binding.policyContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.policyContent.clearCache(true);

        // The HTML content argument is wrapped with CSS on an IO thread and loaded on the main
        // thread with a null base URL. If the conversion fails, the error is ignored and the
        // WebView stays empty. The subscription is added to the base class disposables.
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), VirtualPolicyFragmentArgs.fromBundle(getArguments()).getContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        formattedHtml -> binding.policyContent.loadDataWithBaseURL(null, formattedHtml, "text/html", "UTF-8", null),
                        error -> {
                            /* do nothing */
                        }
                ));

        binding.policyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The confirm button is enabled exactly while the agreement box is ticked.
                binding.confirm.setEnabled(isChecked);
            }
        });

        binding.goBack.setOnClickListener(view1 -> {
            getNavController().popBackStack();
        });

        binding.confirm.setOnClickListener(view1 -> {
            // Requests the virtual event link for this event and token; the result arrives through
            // the virtual link observer, which then navigates.
            viewModel.getVirtualEventLink(VirtualPolicyFragmentArgs.fromBundle(getArguments()).getEventId(), VirtualPolicyFragmentArgs.fromBundle(getArguments()).getToken());
        });
    }

    @Override
    protected void showTimeOutConfirm() {

        // Any open dialog is closed unconditionally before the timeout dialog replaces it.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        // Confirming refreshes the access token and, on success, reloads the cart
                        // summary; token failures and the other callbacks do nothing.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess( String userId ) {

                                mainViewModel.getCartBriefInfo();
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
                            public void needChangePassword(ChallengeContinuation challengeContinuation) {


                            }
                        }).updateAccessToken(mContext);

                    }
                })
                .cancelListener( new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        // Cancelling the dialog, for example with the back key, takes the same
                        // token refresh and cart reload path as confirming.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess( String userId ) {

                                mainViewModel.getCartBriefInfo();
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
                            public void needChangePassword(ChallengeContinuation challengeContinuation) {


                            }
                        }).updateAccessToken(mContext);
                    }
                } ).build();

        dialog.show();
    }
}
