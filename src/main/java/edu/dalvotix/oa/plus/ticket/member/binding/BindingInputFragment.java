/*
 * Runs a membership-binding form: nav arguments supply the input hints, the title and an optional
 * description whose `*[text](url)*` markup becomes tappable links. The confirm button is enabled
 * only when the visible inputs are filled and the policy checkbox is ticked. The input is then
 * sent to an activity-scoped view model. Three live-data observers react to the result: the status
 * observer drives the busy mask and the success popup, the error observer maps server codes to
 * dialogs, and the policy-URL observer loads HTML into a WebView inside a dialog. onCreate builds
 * that policy dialog, and onCreateView creates the view binding; initViewByPreloadData and
 * onViewCreated read both, so both must exist first.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;


import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.SuccessPopupFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.BindingInputFragBinding;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class BindingInputFragment extends BaseFragment {
    private static final String TAG = "BindingInputFragment";

    /**
     * Created in onCreateView; every view handler and checkValid read from it.
     */
    private BindingInputFragBinding binding;
    /**
     * Scoped to the activity, so its state outlives this fragment; onDestroyView calls reset to
     * clear it.
     */
    private BindingViewModel viewModel;
    /**
     * A new instance is added hidden in onCreateView and only shown after a successful binding.
     */
    private SuccessPopupFragment successPopupFragment;
    /**
     * Its custom view holds the WebView with id content and its own confirmButton; both setup
     * methods look these up by id.
     */
    private MaterialDialog policyDialog;
    /**
     * Holds the subscription of the post-success countdown so onDestroyView can dispose it before
     * its onComplete navigates.
     */
    private Disposable countDownTimer = null;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();

        // The arguments may carry no request data; then hints, description and name are left as
        // the layout defines them.
        MemberBindingRequestDataDto requestDto = BindingInputFragmentArgs.fromBundle(getArguments()).getRequestData();
        if (requestDto != null) {
            binding.input1.setHint(requestDto.firstDescription);
            binding.input2.setHint(requestDto.secondDescription);

            // Hiding the second field also removes it from the checkValid rule, so only the first
            // field must be filled.
            binding.input2.setVisibility(TextUtils.isEmpty(requestDto.secondDescription) ? View.GONE : View.VISIBLE);

            if (!TextUtils.isEmpty(requestDto.description)) {
                // The markup is stripped and spans are attached; LinkMovementMethod is what lets
                // taps reach the ClickableSpans.
                SpannableString processedDescription = processHyperlinks(requestDto.description);
                binding.description.setText(processedDescription);
                binding.description.setMovementMethod(LinkMovementMethod.getInstance());
                binding.description.setVisibility(View.VISIBLE);
            } else {
                binding.description.setVisibility(View.GONE);
            }

            binding.bindingName.setText(requestDto.name);
        }

        // This relies on onCreate having built policyDialog; the WebView is set up once here and
        // again in the policy observer.
        WebView content = policyDialog.getCustomView().findViewById(ResourceIds.id.content);
        content.setWebChromeClient(new MyChrome());

        content.getSettings().setLoadWithOverviewMode(true);
        content.getSettings().setJavaScriptEnabled(true);
        content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The no-cache mode plus clearing the cache make each opening fetch the policy page
        // afresh.
        content.clearCache(true);

        content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
                // Every navigation inside the policy page is handed to another app through
                // ACTION_VIEW; returning true keeps the WebView on its current page even when no
                // app handles the link.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });
    }

    /**
     * Shows a page's fullscreen element by laying its view over the whole window decor view. It
     * saves the view, the callback and the prior system UI flags so hiding can restore them.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        @Override
        public Bitmap getDefaultVideoPoster() {
            // No poster is offered unless a fullscreen view is currently shown.
            if (mCustomView == null) {
                return null;
            }

            return BitmapFactory.decodeResource(getActivity().getApplicationContext().getResources(), 0);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout)getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(1);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while one is already showing hides the current view and does
            // not show the new one.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }

            this.mCustomView = paramView;
            // The flags are saved before the fullscreen flag is set, so hiding can put back
            // exactly what was there.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mCustomViewCallback = paramCustomViewCallback;
            getActivity().setRequestedOrientation(4);
            ((FrameLayout)getActivity().getWindow().getDecorView())
                    .addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(1024);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(BindingViewModel.class);

        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is cleared on every status, and only PROCESSING shows it again, so each
                // other status ends any busy state.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_ADD_MEMBER_BINDING_SUCCESS:
                        successPopupFragment.setMessage(SuccessPopupFragment.State.BINDING_SUCCESS);
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.show(successPopupFragment);
                        transaction.commit();
                        // The success popup is shown first; when the countdown completes, the back
                        // stack is popped up to and including bindingOptionFragment. If the
                        // fragment is no longer added, or that destination is not on the stack
                        // (popBackStack returns false), a single pop is done instead.
                        OpenArtsUtil.getInstance().countdown(1L)
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new io.reactivex.Observer<Long>() {
                                    @Override
                                    public void onSubscribe(@NonNull Disposable d) {
                                        countDownTimer = d;
                                    }

                                    @Override
                                    public void onNext(@NonNull Long aLong) {

                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        if (!isAdded() || !getNavController().popBackStack(ResourceIds.id.bindingOptionFragment, true)) {
                                            getNavController().popBackStack();
                                        }
                                    }
                                });
                        // Resetting stops the same success status from being delivered again when
                        // an observer re-attaches.
                        viewModel.resetDataStatus();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });

        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData error) {
                dismissBusyMask();
                // Errors without a code are left as they are and not cleared, because
                // clearErrorMessage runs only inside this branch.
                if (error != null && error.getErrorMessageDto() != null && error.getErrorMessageDto().code != null) {
                    int code = error.getErrorMessageDto().code;
                    switch (code) {
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError:
                            // Each binding failure uses the same message template and fills in a
                            // different number.
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1007));
                            break;
                        case ServerErrorCode.MemberbindingAgentIsDisabled:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1701));
                            break;
                        case ServerErrorCode.MemberbindingConsumerIsBound:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1702));
                            break;
                        case ServerErrorCode.MemberbindingMembershipIsUsedByOthers:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1703));
                            break;
                        case ServerErrorCode.MemberbindingBindingFailed:
                            showConfirmDialog(null, String.format(getResources().getString(ResourceIds.string.member_binding_not_valid_member), 1704));
                            break;
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            String title = "";
                            String message = "";
                            // If a confirm dialog is already open, no second one is stacked on top
                            // of it.
                            if (!isConfirmDialogShowing()) {
                                title = getResources().getString(ResourceIds.string.common_command_fail_title);
                                message = getResources().getString(ResourceIds.string.common_command_fail_message);
                                showConfirmDialog(title, message);
                            }
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    // Clearing stops the handled error from being shown again on the next
                    // observation.
                    viewModel.clearErrorMessage();
                }
            }
        });

        viewModel.getPolicyUrlLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String policyUrl) {
                // An empty or null URL is ignored, which also covers the live data's first value
                // before any request.
                if (TextUtils.isEmpty(policyUrl)) {
                    return;
                }

                try {
                    // The URL is decoded before fetching. A decoding failure or any other
                    // synchronous exception goes to the catch block and shows the default error.
                    String policyPageUrl = URLDecoder.decode(policyUrl, "UTF-8");
                    WebView content = policyDialog.getCustomView().findViewById(ResourceIds.id.content);
                    content.getSettings().setJavaScriptEnabled(true);
                    content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    content.clearCache(true);

                    content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    content.getSettings().setGeolocationEnabled(true);
                    // The fetch runs on the IO scheduler and returns on the main thread. The
                    // subscription is kept in the base class's disposables.
                    disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), policyPageUrl)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(cssHtmlContent -> {
                                // The dialog opens only after the content has loaded. A failed
                                // fetch leaves it closed and shows the default error message while
                                // the page is still attached.
                                content.loadDataWithBaseURL(null, cssHtmlContent, "text/html", "UTF-8", null);
                                policyDialog.show();
                            }, throwable -> {
                                if (isAdded()) {
                                    showDefaultErrorMessage();
                                }
                            }));
                } catch (Exception e) {
                    showDefaultErrorMessage();
                }
            }
        });

        // The dialog is built in onCreate with mContext, which must come before any view setup
        // reads its custom view.
        policyDialog = new MaterialDialog.Builder(mContext)
                .customView(ResourceIds.layout.policy_dialog, false)
                .build();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached; the fragment framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.binding_input_frag, container, false);
        // The popup is committed hidden into the placeholder, so a later transaction only needs to
        // call show.
        successPopupFragment = SuccessPopupFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(ResourceIds.id.successPopupPlaceHolder, successPopupFragment);
        transaction.hide(successPopupFragment);
        transaction.commit();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps the countdown's onComplete from calling the nav controller after
        // the view is destroyed.
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }

        // Because the view model is scoped to the activity, resetting clears its state before the
        // next visit to this form.
        viewModel.reset();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.privacyPolicy.setOnClickListener(((v) -> {
            // The arguments are read when tapped. A missing policy URL shows the default error;
            // otherwise the fetched result comes back through the policy-URL observer.
            MemberBindingRequestDataDto memberBindingRequestDataDto = BindingInputFragmentArgs.fromBundle(getArguments()).getRequestData();
            if (TextUtils.isEmpty(memberBindingRequestDataDto.privacyPolicyUrl)) {
                showDefaultErrorMessage();
            } else {
                viewModel.getPolicyHtml(memberBindingRequestDataDto.privacyPolicyUrl);
            }
        }));

        // Confirming the policy ticks the checkbox, and its change listener then re-runs
        // checkValid.
        policyDialog.getCustomView().findViewById(ResourceIds.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                policyDialog.dismiss();
                binding.policyConfirm.setChecked(true);
            }
        });

        binding.confirmButton.setOnClickListener(((v) -> {
            // Null texts are passed as null. A hidden second field still sends whatever text it
            // holds.
            String input1 = null;
            if (binding.input1.getText() != null) {
                input1 = binding.input1.getText().toString();
            }
            String input2 = null;
            if (binding.input2.getText() != null) {
                input2 = binding.input2.getText().toString();
            }
            // The request id comes from the arguments; success or failure arrives through the
            // status and error observers.
            viewModel.addMemberBindingByAgent(BindingInputFragmentArgs.fromBundle(getArguments()).getRequestData().id,
                    new AddBindDataDto(input1, input2));
        }));

        binding.backButton.setOnClickListener((v) -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.input1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-evaluates whether the confirm button may be enabled.
                checkValid();
            }
        });

        binding.input2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkValid();
            }
        });

        binding.policyConfirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkValid();
            }
        });

        // This sets the initial state, which is disabled while the policy checkbox starts
        // unchecked.
        checkValid();
    }

    private void checkValid() {
        // The button is enabled only if the policy box is ticked, the first field is visible and
        // non-empty, and the second field is hidden or non-empty. For example, with the second
        // field GONE, the box ticked and the first field holding "abc", the button is enabled.
        boolean enable = (binding.policyConfirm.isChecked()) &&
                (binding.input1.getVisibility() == View.VISIBLE) &&
                (binding.input1.getText().length() > 0) &&
                ((binding.input2.getVisibility() != View.VISIBLE) || ( binding.input2.getText().length() > 0));

        binding.confirmButton.setEnabled(enable);
    }

    private SpannableString processHyperlinks(String description) {
        if (description == null || description.isEmpty()) {
            // Empty input yields an empty text with no spans.
            return new SpannableString("");
        }
        // 正則表達式匹配 *[文字](網址)* 格式
        // 處理包含括號的 URL
        Pattern pattern = Pattern.compile("\\*\\[([^\\]]+)\\]\\(([^()\\s]+(?:\\([^)]+\\)[^()\\s]*)?)\\)\\*");
        Matcher matcher = pattern.matcher(description);

        // 從原始文字建立 SpannableString
        // 首先移除所有匹配的格式標籤（包含星號）
        SpannableString spannableString = new SpannableString(description);

        // 先找出所有需要替換的部分，避免重複處理
        java.lang.StringBuilder result = new java.lang.StringBuilder(description);
        matcher.reset();
        int offset = 0;

        // The first pass builds the visible text. offset counts the characters removed by earlier
        // matches, so each match position in the original maps into the shrinking builder.
        while (matcher.find()) {
            String linkText = matcher.group(1);
            String url = matcher.group(2);

            // 估算位置偏移
            int adjustedStart = matcher.start() - offset;
            int adjustedEnd = matcher.end() - offset;

            // 替換文字（移除標記，只保留連結文字）
            String before = result.substring(0, adjustedStart);
            String after = result.substring(adjustedEnd);
            result = new java.lang.StringBuilder(before + linkText + after);

            // 更新偏移量
            offset += (matcher.end() - matcher.start() - linkText.length());
        }

        // 使用處理後的文字建立最終的 SpannableString
        spannableString = new SpannableString(result.toString());

        // 現在為每個連結添加 ClickableSpan
        matcher = pattern.matcher(description);

        while (matcher.find()) {
            String linkText = matcher.group(1);
            String url = matcher.group(2);

            // 計算連結文字在最終字串中的位置
            int start = matcher.start();
            int end = matcher.end();

            // 計算前面移除的字符數
            String beforeText = description.substring(0, start);
            int removedChars = 0;
            Matcher beforeMatcher = pattern.matcher(beforeText);
            while (beforeMatcher.find()) {
                removedChars += (beforeMatcher.end() - beforeMatcher.start() - beforeMatcher.group(1).length());
            }

            // Example: a second link starting at 30 after the first one, which removed 16
            // characters, lands at 14 in the stripped text and ends after its own text length.
            int linkStart = start - removedChars;
            int linkEnd = linkStart + linkText.length();

            // 設定 ClickableSpan
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        java.lang.StringBuilder errorMessage = new java.lang.StringBuilder();
                        errorMessage.append("Error opening URL: ")
                                   .append(url);
                        showDefaultErrorMessage();
                    }
                }
            }, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 設定連結顏色
            try {
                // The color comes from the theme resource; if that lookup throws, a fixed ARGB
                // color is used.
                int linkColor = getResources().getColor(ResourceIds.color.common_active_secondary, null);
                spannableString.setSpan(new ForegroundColorSpan(linkColor), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // 使用預設藍色
                spannableString.setSpan(new ForegroundColorSpan(0xFF1E88E5), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 設定底線
            spannableString.setSpan(new UnderlineSpan(), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Text with no matches is returned unchanged and without spans.
        return spannableString;
    }
}
