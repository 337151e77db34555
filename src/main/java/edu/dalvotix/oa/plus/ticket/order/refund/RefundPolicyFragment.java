/*
 * Shows a refund guide in a WebView and makes the user accept a policy checkbox before going on to
 * choose what to refund for an order. The navigation arguments carry the guide content and the
 * order id. On each resume the guide HTML is styled off the main thread. The policy text is
 * fetched through the member view model and shown in a child notice popup, and agreeing there
 * ticks the checkbox. Three activity-scoped view models drive the busy mask, maintenance and error
 * dialogs and the cart countdown, while the refund button checks the time of day before moving on.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.RefundPolicyFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

import java.util.Date;

import org.joda.time.DateTime;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the notice popup listener so the child popup can report when the user agrees to the
 * policy; the base class supplies the busy mask, dialogs, countdown, navigation controller and
 * context used throughout.
 */
public class RefundPolicyFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    private static final String      TAG = "RefundPolicyFragment";

    /**
     * Inflated in onCreateView; the cart observer registered in onCreate also writes through it,
     * so the view must exist whenever cart info is delivered.
     */
    private RefundPolicyFragBinding  binding;
    private RefundViewModel          viewModel;
    private MainViewModel            mainViewModel;
    private MemberViewModel          memberViewModel;
    /**
     * The child popup that shows the privacy policy; it is looked up or created each time the view
     * is built, and stays hidden until policy content arrives.
     */
    private NoticePopupFragment      policyFragment;
    /**
     * Holds the guide-loading subscription started in onResume so that onPause can cancel it
     * before a result touches the WebView.
     */
    private Disposable               policyContentDisposable;

    //
    //  view model
    //
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three view models come from the activity's store rather than this fragment's, so
        // their state outlives this fragment and is shared with other screens of the same
        // activity.
        viewModel = ViewModelProviders.of(getActivity()).get(RefundViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        memberViewModel = ViewModelProviders.of(getActivity()).get(MemberViewModel.class);

        // Observers are tied to the fragment's own lifecycle, not the view's, so they are
        // registered once per fragment instance and survive view rebuilds.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Clearing the mask first makes it follow the latest status: only PROCESSING shows
                // it again, and any other status leaves it hidden.
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING :
                        showBusyMask();
                        break;
                    // Only this view model's status stream turns server errors or timeouts into a
                    // dialog; the main and member streams below handle just processing and
                    // maintenance.
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT :
                        showConfirmDialog(
                                getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message)
                        );
                        break;
                    case DATA_STATUS_MAINTAINING :
                        showMaintainDialog();
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData data) {
                dismissBusyMask();
                // Errors with no DTO or no code return here, before the clear call at the end, so
                // they are not cleared by this observer.
                if (data == null || data.getErrorMessageDto() == null) return;
                if (data.getErrorMessageDto().code == null) return;
                int code = data.getErrorMessageDto().code;
                switch (code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Avoids stacking a second no-connection dialog when one is already open,
                        // whichever of the three view models raised it.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(
                                    getResources().getString(ResourceIds.string.common_command_fail_title),
                                    getResources().getString(ResourceIds.string.common_command_fail_message)
                            );
                        }
                        break;
                    // Unauthorized errors get no dialog on this screen.
                    case ServerErrorCode.Unauthorized:
                        break;
                    default:
                        showDefaultErrorMessage();
                }
                viewModel.clearErrorMessage();
            }
        });

        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING :
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING :
                        showMaintainDialog();
                        break;
                }
            }
        });
        // Each cart summary restarts the countdown shown on the cart button and refreshes its item
        // badge; the true flag is passed to the base countdown as is.
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
            }
        });
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData data) {
                dismissBusyMask();
                if (data == null || data.getErrorMessageDto() == null) return;
                if (data.getErrorMessageDto().code == null) return;
                int code = data.getErrorMessageDto().code;
                switch (code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(
                                    getResources().getString(ResourceIds.string.common_command_fail_title),
                                    getResources().getString(ResourceIds.string.common_command_fail_message)
                            );
                        }
                        break;
                    case ServerErrorCode.Unauthorized:
                        break;
                    // Besides unauthorized errors, the main stream also stays silent for
                    // incomplete-profile errors.
                    case ServerErrorCode.ProfileNotCompleteAuthError:
                        break;
                    default:
                        showDefaultErrorMessage();
                }
                mainViewModel.clearErrorMessage();
            }
        });

        memberViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING :
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING :
                        showMaintainDialog();
                        break;
                }
            }
        });
        memberViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData data) {
                dismissBusyMask();
                if (data == null || data.getErrorMessageDto() == null) return;
                if (data.getErrorMessageDto().code == null) return;
                int code = data.getErrorMessageDto().code;
                switch (code) {
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(
                                    getResources().getString(ResourceIds.string.common_command_fail_title),
                                    getResources().getString(ResourceIds.string.common_command_fail_message)
                            );
                        }
                        break;
                    case ServerErrorCode.Unauthorized:
                        break;
                    default:
                        showDefaultErrorMessage();
                }
                memberViewModel.clearErrorMessage();
            }
        });

        // Fires after the policy link is tapped. A null value is skipped. Otherwise the hidden
        // popup is shown, scrolled back to the top and filled with the policy title, the fetched
        // content, no third argument and an agree label.
        memberViewModel.getPrivacyPolicyLiveData().observe(this, new Observer<PolicyDto>() {
            @Override
            public void onChanged(PolicyDto policyDto) {
                if (policyDto == null) return;
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // policyFragment is assigned in onCreateView, so this relies on the view having
                // been built before policy data is delivered.
                transaction.show(policyFragment);
                transaction.commit();
                policyFragment.resetScrollView();
                policyFragment.setContent(
                        getResources().getString(ResourceIds.string.member_option_policy),
                        policyDto.content,
                        null,
                        getResources().getString(ResourceIds.string.common_agree));
            }
        });
    }

    //
    //  layout
    //
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.refund_policy_frag, container, false);
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The popup already kept by the child manager is reused, or a new one is added. It is
        // hidden each time the view is built and stays hidden until the privacy policy arrives.
        policyFragment = (NoticePopupFragment) manager.findFragmentById(ResourceIds.id.refundPolicyPlaceHolder);
        if (policyFragment == null) {
            policyFragment = NoticePopupFragment.newInstance();
            transaction.add(ResourceIds.id.refundPolicyPlaceHolder, policyFragment);
        }
        transaction.hide(policyFragment);
        transaction.commit();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the activity-scoped member view model each time this view is torn down; this is
        // the only reset call in this fragment.
        memberViewModel.reset();
    }

    //
    //  callback
    //
    @Override
    public void onNoticeConfirm() {
        // Agreeing in the popup hides it again and ticks the checkbox, whose listener then enables
        // the refund button.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(policyFragment);
        transaction.commit();
        binding.policyCheck.setChecked(true);
    }

    //
    //  ui flow
    //
    @Override
    public void onResume() {
        super.onResume();
        // Requesting cart info here lets the cart observer restart the countdown each time the
        // screen returns to the foreground.
        mainViewModel.getCartBriefInfo();
        // Together with the uncheck below, this leaves the button disabled on every resume. If the
        // box was ticked, the button is enabled first and unchecking then fires the listener,
        // which disables it. If the box was clear, the button is disabled here and no change event
        // fires. Either way the policy must be accepted again after each pause.
        binding.goRefund.setEnabled(binding.policyCheck.isChecked());
        binding.policyCheck.setChecked(false);

        // The guide HTML from the navigation arguments is wrapped with CSS on an io thread and
        // delivered on the main thread, since the WebView may only be touched there.
        policyContentDisposable = OpenArtsUtil.getHtmlContentWithCSS(
                getContext(),
                RefundPolicyFragmentArgs.fromBundle(getArguments()).getGuide().content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> loadPolicyContent(res), error -> onLoadError(error));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing keeps a late result from reaching the WebView while paused; onResume starts a
        // fresh load each time.
        if (policyContentDisposable != null) policyContentDisposable.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scripts are enabled for the guide HTML, and caching is switched off with the existing
        // cache cleared before any content is loaded.
        binding.policyContent.getSettings().setJavaScriptEnabled(true);
        binding.policyContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.policyContent.clearCache(true);
        binding.policyContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries to sign in with cached credentials, and the outcome decides whether the
                // cart or the sign-in screen opens.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String userId) {
                        // The callback can arrive after the fragment is detached, so it bails out.
                        // The destination check stops a second navigation if the user has already
                        // left this screen or tapped twice.
                        if (!isAdded()) return;
                        if (getNavController().getCurrentDestination().getId() == ResourceIds.id.refundPolicyFragment) {
                            // Both cart arguments are null here.
                            CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                            getNavController().navigate(ResourceIds.id.action_refundPolicyFragment_to_cartFragment, args.toBundle());
                        }
                    }
                    @Override
                    public void signInFail(Exception error) {
                        if (!isAdded()) return;
                        if (getNavController().getCurrentDestination().getId() == ResourceIds.id.refundPolicyFragment) {
                            dismissBusyMask();
                            // The busy mask is cleared, then sign-in opens with the REFUND value
                            // for both of its first two arguments.
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.REFUND, CoreSharedHelper.REFUND, null).build();
                            getNavController().navigate(ResourceIds.id.action_refundPolicyFragment_to_authFragment, args.toBundle());
                        }
                    }
                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) { }
                    @Override
                    public void signOutSuccess() { }
                    @Override
                    public void signOutFail(Exception error) { }
                }).signInByCache(mContext);
            }
        });

        // Characters at indices 14 through 21 of this resource string become the tappable policy
        // link. The offsets are fixed, so changing the string's wording or translation means
        // adjusting them, and a string shorter than 22 characters makes setSpan throw.
        SpannableString string = new SpannableString(getResources().getString(ResourceIds.string.refund_policy_check));
        ClickableSpan link = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the link requests the privacy policy, and its arrival shows the popup
                // through the observer set up in onCreate.
                memberViewModel.getPrivacyPolicy();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Paints the link in the active color without an underline.
                ds.setColor(getResources().getColor(ResourceIds.color.common_active, null));
                ds.setUnderlineText(false);
            }
        };
        string.setSpan(link, 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        binding.policyCheckContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.policyCheckContent.setText(string);

        // The refund button's enabled state follows the checkbox directly, whether the box changes
        // by a tap, by the popup's agree button or by the reset in onResume.
        binding.policyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.goRefund.setEnabled(isChecked);
            }
        });

        binding.goRefund.setOnClickListener(this::onGoRefundClicked);
    }

    @Override
    protected void initTalkBack() { }

    @Override
    protected void showTimeOutConfirm() {
        // Called when the cart timer runs out; any open dialog is closed first so only one is
        // shown.
        if (dialog != null && dialogSafeToClose(dialog)) dialog.dismiss();
        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming and cancelling behave the same way: the access token is
                        // refreshed and, on success, cart info is fetched again so the countdown
                        // restarts. A failure is ignored.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String userId) {
                                mainViewModel.getCartBriefInfo();
                            }
                            @Override
                            public void signInFail(Exception error) { }
                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) { }
                            @Override
                            public void signOutSuccess() { }
                            @Override
                            public void signOutFail(Exception error) { }
                        }).updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String userId) {
                                mainViewModel.getCartBriefInfo();
                            }
                            @Override
                            public void signInFail(Exception error) { }
                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) { }
                            @Override
                            public void signOutSuccess() { }
                            @Override
                            public void signOutFail(Exception error) { }
                        }).updateAccessToken(mContext);
                    }
                })
                .build();
        dialog.show();
    }

    //
    //  ui action
    //
    private void onBackClicked(View view) {
        if (!isAdded()) return;
        // Returns to the previous screen; the added check avoids using the nav controller after
        // detaching.
        getNavController().popBackStack();
    }

    //  falls back to the device time when the server time request fails.
    //
    private void onGoRefundClicked(View view) {
        // The time lookup runs on io and the result is handled on the main thread. Because the
        // error is replaced by a Single that always succeeds, handleCloseTime receives a time in
        // every case.
        OpenArtsUtil.getInstance().getCurrentTime().onErrorResumeNext(new Single<Date>() {
            @Override
            protected void subscribeActual(SingleObserver<? super Date> observer) {
                observer.onSuccess(new DateTime().toDate());
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(time -> handleCloseTime(time));
    }

    @Override
    protected NavBarState getNavBarState() {
        // The app's navigation bar is hidden on this screen.
        return NavBarState.HIDE;
    }

    private void loadPolicyContent(String content) throws Exception {
        // No base URL is given, so relative links or resources in the guide have no site to
        // resolve against; the content is treated as UTF-8 HTML.
        binding.policyContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * On failure the WebView keeps whatever it showed before, which is nothing on the first load.
     */
    private static void onLoadError(Throwable error) throws Exception {
        //  errors are ignored.
    }

    private void handleCloseTime(Date time) throws Exception {
        // The hour and minute are read in the device's default time zone, which DateTime(long)
        // uses. For example, 23:30 or 23:59 shows the closed dialog, while 23:29 or 00:05 goes on
        // to refund selection.
        DateTime target = new DateTime(time.getTime());
        //  refunds are closed from 23:30 on.
        if (target.getHourOfDay() == 23 && target.getMinuteOfHour() >= 30) {
            if (!isAdded()) return;
            // Replaces any open dialog with the closed notice, whose only button is confirm.
            if (dialog != null && dialogSafeToClose(dialog)) dialog.dismiss();
            dialog = new MaterialDialog.Builder(mContext)
                    .title(getResources().getString(ResourceIds.string.refund_system_close_title))
                    .content(getResources().getString(ResourceIds.string.refund_system_close_message))
                    .positiveText(ResourceIds.string.common_confirm)
                    .build();
            dialog.show();
        }
        else {
            if (!isAdded()) return;
            // Skips navigation if this screen is no longer current, for instance when the button
            // was tapped twice and the first result has already navigated.
            if (getNavController().getCurrentDestination().getId() != ResourceIds.id.refundPolicyFragment) return;

            RefundPolicyFragmentArgs fromArgs = RefundPolicyFragmentArgs.fromBundle(getArguments());
            // The order id from this screen's arguments is the only value passed on to refund
            // selection.
            RefundSelectFragmentArgs args = new RefundSelectFragmentArgs.Builder(fromArgs.getOderId()).build();
            getNavController().navigate(
                    ResourceIds.id.action_refundPolicyFragment_to_refundSelectFragment,
                    args.toBundle()
            );
        }
    }

}
