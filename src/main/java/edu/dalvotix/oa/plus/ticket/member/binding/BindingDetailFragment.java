/*
 * Shows one membership binding as a full-screen card: issuer and membership name, an icon, a
 * CODE_128 barcode of the member number, the valid period, and a mask when the binding cannot be
 * used. Its data comes from the navigation arguments. Two activity-scoped view models report
 * progress, errors, fetched policy HTML and cart summaries through LiveData, and the observers
 * registered in onCreate turn those into busy masks, dialogs and navigation. The screen also
 * toggles maximum brightness for scanning and shows the privacy policy in a WebView dialog. It can
 * remove the binding after a confirmation and open the cart after a cached sign-in.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.text.TextUtils;


import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.BindingDetailFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionList;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.BarcodeEncoder;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

/**
 * Cart-aware detail screen; the base class supplies the shared dialog field, the busy mask, the
 * countdown and the error dialogs used below.
 */
public class BindingDetailFragment extends BaseCartFragment {

    private static final String TAG = "BindingDetailFragment";

    /**
     * Set in onCreateView; every view access below goes through it, so it must not be touched
     * before the view exists.
     */
    private BindingDetailFragBinding binding;
    /**
     * Obtained from the activity rather than the fragment, so its state and LiveData are shared
     * with the other binding screens of the same activity.
     */
    private BindingViewModel viewModel;
    private MainViewModel mainViewModel;
    /**
     * Built once in onCreate and reused for every policy display; its WebView is configured in
     * onViewCreated.
     */
    private MaterialDialog policyDialog;
    /**
     * Window brightness captured in onCreate, before the light toggle can change it, and written
     * back when the toggle is turned off and when the view is destroyed.
     */
    private Float originalBrightness = null;

    /**
     * Renders the member number as a CODE_128 bitmap as wide as the screen minus 40dp and 40dp
     * tall. For example, if dpToPx gives 120 for 40dp, a 1080-pixel-wide display yields a 960 by
     * 120 image.
     */
    private Drawable getBarcode(String number) {
        Bitmap bitmap = null;

        try {

            DisplayMetrics metrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int mWidth = metrics.widthPixels;

            BarcodeEncoder encoder = new BarcodeEncoder();

            bitmap = encoder.encodeBitmap(
                    number, BarcodeFormat.CODE_128,
                    mWidth - (OpenArtsUtil.getInstance().dpToPx(mContext, 40)),
                    OpenArtsUtil.getInstance().dpToPx(mContext, 40));

        } catch (WriterException e) {

            // On an encoding failure the bitmap stays null, and the returned drawable wraps that
            // null bitmap instead of throwing.
            e.printStackTrace();

        }

        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();

        // The binding being shown always comes from the navigation arguments, so this screen needs
        // no network call to draw its card.
        MemberBindingDto memberBindingDto = BindingDetailFragmentArgs.fromBundle(getArguments()).getBindingData();

        // Two lines: issuer name on top, membership name below.
        binding.bindingInfo.setText(memberBindingDto.agentName+"\n"+memberBindingDto.membershipName);

        if (!TextUtils.isEmpty(memberBindingDto.membershipIconUrl)) {
            GlideApp.with(mContext).load(memberBindingDto.membershipIconUrl).into(binding.bindingImage);
        } else {
            // No icon URL means Glide is not called and a bundled default group image is used.
            binding.bindingImage.setBackgroundResource(ResourceIds.mipmap.img_default_group);
        }

        // The barcode image sits above the text as the top compound drawable.
        binding.barcode.setCompoundDrawablesWithIntrinsicBounds(null, getBarcode(memberBindingDto.memberNumber), null, null);
        // Setting the on text, the off text and the current text keeps the member number shown
        // whatever checked state the button is in.
        binding.barcode.setTextOff(memberBindingDto.memberNumber);
        binding.barcode.setTextOn(memberBindingDto.memberNumber);
        binding.barcode.setText(memberBindingDto.memberNumber);


        // The duration line is written only when both ends are known; otherwise it keeps whatever
        // the layout holds.
        if (memberBindingDto.startDateTime != null
                && memberBindingDto.endDateTime != null) {
            binding.duration.setText(
                    mContext.getResources().getString(ResourceIds.string.member_binding_duration)+
                            " " + OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(
                                    memberBindingDto.startDateTime.getTime(),
                                    memberBindingDto.endDateTime.getTime(),
                                    false,
                                    null));

        }

        // Current time is taken in a fixed named zone rather than the device zone, so the validity
        // check gives the same answer wherever the phone is set.
        DateTime nowInJodaTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        // Valid only if not disabled, already started and not yet expired. For example, isDisabled
        // false with a start of yesterday and an end of tomorrow gives true, and both overlays are
        // hidden; a disabled flag alone makes it false.
        boolean isValid = (!memberBindingDto.isDisabled &&
                OpenArtsUtil.getInstance().isStart(nowInJodaTime.toDate(), memberBindingDto.startDateTime) &&
                !OpenArtsUtil.getInstance().isExpired(nowInJodaTime.toDate(), memberBindingDto.endDateTime));
        // The invalid mask and the blur always move together.
        binding.invalidMask.setVisibility(isValid?View.GONE:View.VISIBLE);
        binding.blur.setVisibility(isValid?View.GONE:View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so results started on another screen can
        // still arrive here.
        viewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        // The fragment is the lifecycle owner, so these observers outlive a destroyed view and are
        // delivered only while the fragment is started.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // Each status first clears the mask; only PROCESSING shows it again, so any final
                // status leaves the screen unblocked.
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;

                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;

                    case DATA_STATUS_REMOVE_MEMBER_BINDING_SUCCESS:
                        // Refreshes the shared member list before leaving, so the list screen
                        // shows the list without the removed binding on return.
                        viewModel.getMemberList();
                        // Guards against popping the back stack after the fragment has been
                        // detached.
                        if (isAdded()) {
                            getNavController().popBackStack();
                        }
                        break;

                    case DATA_STATUS_GET_HTML_CONTENT_FAIL:
                        showDefaultErrorMessage();
                        break;

                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // Resets the status before showing the dialog, so the same timeout is not
                        // reported again to a later observer.
                        viewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;

                    default:
                        break;

                }

            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                // Errors without a DTO or a code are ignored entirely, and nothing is cleared for
                // them.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {

                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.Unauthorized:
                            // no message shown for this code here
                            break;

                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // Skips the dialog if a confirm dialog is already up, so repeated
                            // offline errors show one dialog.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(
                                        getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }

                            break;

                        default:
                            showDefaultErrorMessage();

                            break;
                    }

                    // Cleared after any handled code, including the silent ones, so the error is
                    // treated as consumed.
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getHtmlContentLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String htmlContent) {

                // An empty value is what the view model holds when there is nothing to show, so
                // the dialog stays closed.
                if (TextUtils.isEmpty(htmlContent)) {
                    return;
                }

                new StringBuilder().append("onChanged: getHtmlContentLiveData = ").append(htmlContent);
                // policyDialog is already built here, because it is created in onCreate and
                // LiveData does not deliver until the fragment starts.
                WebView webView = policyDialog.getCustomView().findViewById(ResourceIds.id.content);
                webView.loadData(htmlContent, "text/html; charset=utf-8", null);

                policyDialog.show();
            }
        });

        // Navigates to the option picker only when the binding list screen is the current
        // destination; on this detail screen the shared list is left alone.
        viewModel.getMemberBindingOptionListLiveData().observe(this, new Observer<List<MemberBindingOptionDto>>() {
            @Override
            public void onChanged(List<MemberBindingOptionDto> memberBindingOptionDtoList) {
                if (memberBindingOptionDtoList == null) {
                    return;
                }

                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingFragment) {
                    BindingOptionFragmentArgs args = new BindingOptionFragmentArgs.Builder(
                            new MemberBindingOptionList(memberBindingOptionDtoList))
                            .build();

                    // Clears the shared list before navigating, so returning to the list screen
                    // does not open the picker a second time.
                    viewModel.resetMemberOptionList();
                    getNavController().navigate(
                            ResourceIds.id.action_bindingFragment_to_bindingOptionFragment,
                            args.toBundle());
                }
            }
        });

        // Same status handling as the binding view model, for cart and sign-in work run by the
        // main view model.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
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
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(
                                getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;

                    default:
                        break;

                }
            }
        });


        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();

                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {

                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.Unauthorized:
                            // no message shown for this code here
                            break;

                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            // no message shown for this code here
                            break;

                        case ServerErrorCode.NO_INTERNET_ERROR:
                            // Replaces any open shared dialog, closing it only when the base class
                            // says it may be closed, so two offline dialogs never stack.
                            if (dialog != null && dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }

                            // Not cancelable, so the user must press the confirm button to close
                            // it.
                            dialog = new MaterialDialog.Builder(mContext)
                                    .cancelable(false)
                                    .title(
                                            getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(
                                            getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm)
                                    .build();
                            dialog.show();

                            break;

                        default:
                            showDefaultErrorMessage();
                            break;
                    }

                    // Cleared after handling, as for the binding view model's errors.
                    mainViewModel.clearErrorMessage();
                }
            }
        });

        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                // Each cart summary restarts the cart countdown on the cart button and refreshes
                // the item badge.
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
            }
        });

        // Built from a custom layout that holds the WebView and a confirm button; the false flag
        // means the layout is not wrapped in a scroll view.
        policyDialog = new MaterialDialog.Builder(mContext)
                .customView(ResourceIds.layout.policy_dialog, false)
                .build();

        // Read here, once per fragment instance, so a view recreated after the toggle still
        // restores the value from before this screen.
        originalBrightness = getActivity().getWindow().getAttributes().screenBrightness;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.binding_detail_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the stored policy URL in the shared view model, so a later visit starts without
        // it.
        viewModel.resetPolicyUrl();

        // Puts the window brightness back, so leaving with the light toggle on does not leave the
        // app at full brightness.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.screenBrightness = originalBrightness;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a fresh cart summary each time the screen becomes visible; the result arrives
        // through the cart observer in onCreate.
        mainViewModel.getCartBriefInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        // The button's selected state records whether boosted brightness is active, so each tap
        // flips between 1f and the saved value.
        binding.light.setOnClickListener(v -> {

            if (binding.light.isSelected()) {
                binding.light.setSelected(false);

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.screenBrightness = originalBrightness;
                getActivity().getWindow().setAttributes(lp);
            } else {
                binding.light.setSelected(true);

                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                // 1f is the window brightness override for full brightness, which makes the
                // barcode easier to scan.
                lp.screenBrightness = 1f;
                getActivity().getWindow().setAttributes(lp);
            }

        });

        binding.privacyPolicy.setOnClickListener(v -> {
            // The arguments are read again at click time instead of being cached in a field.
            MemberBindingDto memberBindingDto = BindingDetailFragmentArgs.fromBundle(getArguments()).getBindingData();

            // Without a policy URL nothing is fetched and the generic error is shown.
            if (TextUtils.isEmpty(memberBindingDto.privacyPolicyUrl)) {
                showDefaultErrorMessage();
                return;
            }

            // The fetched HTML comes back through the HTML content observer, which fills and shows
            // the policy dialog.
            viewModel.getHtmlContent(memberBindingDto.privacyPolicyUrl);
        });

        // Asks for confirmation before calling the server; the result arrives as a data status
        // handled in onCreate.
        binding.removeBinding.setOnClickListener(v -> {
            MemberBindingDto memberBindingDto = BindingDetailFragmentArgs.fromBundle(getArguments()).getBindingData();

            if (dialog != null && dialogSafeToClose(dialog)) {
                dialog.dismiss();
            }

            // The positive button cancels and the negative button removes, and the negative button
            // is given its own color.
            dialog = new MaterialDialog.Builder(mContext)
                    .content(
                            String.format(
                                    getResources().getString(ResourceIds.string.member_binding_remove_message),
                                    memberBindingDto.membershipName))
                    .positiveText(ResourceIds.string.common_cancel)
                    .negativeText(ResourceIds.string.member_binding_confirm_remove)
                    .negativeColor(getResources().getColor(ResourceIds.color.binding_confirm_remove, null))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        // Only the negative button starts removal; cancel and dismiss just close
                        // the dialog.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            viewModel.removeMemberBinding(memberBindingDto.id);
                        }
                    })
                    .build();
            dialog.show();
        });

        // Opening the cart first tries a sign-in from cached credentials; success opens the cart
        // and failure opens the sign-in screen.
        binding.cart.setOnClickListener(v -> {

            CognitoServiceUtil.CognitoServiceUtilListener listener = new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void needChangePassword(ChallengeContinuation configuration) {

                }

                @Override
                public void signInSuccess(String userSub) {
                    // The destination check stops a late callback from navigating once the user
                    // has left, since an action that is not defined on the current destination
                    // would throw.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingDetailFragment) {
                        // Both cart arguments are null, which opens the cart without any preset
                        // item.
                        CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                        getNavController().navigate(
                                ResourceIds.id.action_bindingDetailFragment_to_cartFragment,
                                args.toBundle());
                    }

                }

                @Override
                public void signInFail(Exception e) {
                    if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.bindingDetailFragment) {
                        // The busy mask is cleared only on the failure path, just before moving to
                        // the auth screen.
                        dismissBusyMask();

                        // The auth screen gets the same SEAT constant in both of its first two
                        // arguments.
                        AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.SEAT, CoreSharedHelper.SEAT, null).build();
                        getNavController().navigate(
                                ResourceIds.id.action_bindingDetailFragment_to_authFragment,
                                args.toBundle());
                    }
                }

                @Override
                public void signOutSuccess() {

                }

                @Override
                public void signOutFail(Exception e) {

                }
            };

            // A new util instance per tap, with this listener receiving the outcome.
            CognitoServiceUtil.newInstance(listener).signInByCache(mContext);

        });

        // The policy WebView is fixed at half the screen height, for example 960 pixels on a
        // 1920-pixel-tall display.
        WebView webView = policyDialog.getCustomView().findViewById(ResourceIds.id.content);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams params = webView.getLayoutParams();
        params.height = metrics.heightPixels / 2;
        webView.setLayoutParams(params);

        // The custom chrome client handles full-screen video shown inside the policy page.
        webView.setWebChromeClient(new MyChrome());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // No cache mode plus clearing the cache makes each display show the latest policy HTML.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The client keeps the policy page itself in the dialog but sends every link the user
        // follows to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each link becomes an ACTION_VIEW intent, so the system picks the app that opens
                // it.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                // Returning true stops the WebView from loading the link itself, even when no app
                // could open it.
                return true;
            }
        });

        // The dialog's own confirm button only closes it; the loaded HTML stays until the next
        // load replaces it.
        policyDialog.getCustomView().findViewById(ResourceIds.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyDialog.dismiss();
            }
        });
    }

    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        // The navigation bar is hidden so the card fills the screen.
        return BaseFragment.NavBarState.HIDE;
    }

    /**
     * Shown when the cart countdown runs out; it replaces any open shared dialog.
     */
    @Override
    protected void showTimeOutConfirm() {
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog.Builder(mContext)
                .title(ResourceIds.string.cart_timeout_title)
                .content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming refreshes the access token, and after a successful refresh a
                        // new cart summary is requested, which restarts the countdown through the
                        // cart observer.
                        CognitoServiceUtil.CognitoServiceUtilListener listener = new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void needChangePassword(ChallengeContinuation configuration) {

                            }

                            @Override
                            public void signInSuccess(String userSub) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception e) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception e) {

                            }
                        };

                        // Failures of the token refresh are silently ignored by the empty
                        // callbacks above.
                        CognitoServiceUtil.newInstance(listener).updateAccessToken(mContext);
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                       // Cancelling the dialog does the same token refresh and cart reload as
                       // confirming, so both ways of closing it lead to the same state.
                       @Override
                       public void onCancel(DialogInterface dialog) {
                           CognitoServiceUtil.CognitoServiceUtilListener listener = new CognitoServiceUtil.CognitoServiceUtilListener() {
                               @Override
                               public void needChangePassword(ChallengeContinuation configuration) {

                               }

                               @Override
                               public void signInSuccess(String userSub) {
                                   mainViewModel.getCartBriefInfo();
                               }

                               @Override
                               public void signInFail(Exception e) {

                               }

                               @Override
                               public void signOutSuccess() {

                               }

                               @Override
                               public void signOutFail(Exception e) {

                               }
                           };

                           CognitoServiceUtil.newInstance(listener).updateAccessToken(mContext);
                       }
                   }
                )
                .build();
        dialog.show();

        // The item badge is made visible again after the timeout dialog is shown.
        binding.itemCount.setVisibility(View.VISIBLE);
    }

    /**
     * Moves a page's full-screen video into the activity's decor view and puts the window back
     * when it ends.
     */
    private class MyChrome extends WebChromeClient {
        /**
         * Non-null exactly while a full-screen view is shown.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        /**
         * System UI flags saved on entering full screen and restored on leaving.
         */
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        @Override
        public Bitmap getDefaultVideoPoster() {
            // With no full-screen view shown there is no poster.
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(BindingDetailFragment.this.getActivity().getApplicationContext().getResources(), 0);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) BindingDetailFragment.this.getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            // The view is removed and the field nulled before the UI flags and the orientation are
            // restored.
            this.mCustomView = null;
            BindingDetailFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            // Leaving full screen always locks the activity to portrait, whatever its orientation
            // was before.
            BindingDetailFragment.this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The WebView is told the view has gone, and then the callback reference is dropped so
            // it is not used twice.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is active hides the current view instead of stacking
            // another one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalSystemUiVisibility = BindingDetailFragment.this.getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mCustomViewCallback = paramCustomViewCallback;
            // Sensor rotation is allowed only while the video is full screen.
            BindingDetailFragment.this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            ((FrameLayout) BindingDetailFragment.this.getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            // The saved flags from above are written back in onHideCustomView.
            BindingDetailFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(1024);
        }
    }
}
