/*
 * Shows three HTML notices from the RefundNoticeDto passed as the navigation argument: the
 * purchase notice, an additional purchase notice, and the refund agreement, each in its own
 * WebView. onCreateView inflates the data-bound layout. onViewCreated then wires the back button
 * and gives all three WebViews the same settings and link handling. It then decides which sections
 * stay hidden from which notice strings are empty, and loads each non-empty string through
 * OpenArtsUtil.getHtmlContentWithCSS. Every read of the notice rebuilds NoticeFragmentArgs from
 * getArguments(), so a missing or null "notice" argument throws there.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.NoticeFragBinding;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import com.google.common.base.Strings;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 購票注意事項
 */
public class NoticeFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read in onViewCreated and in the asynchronous load callbacks,
     * so it must be set before either of those runs.
     */
    private NoticeFragBinding binding;
    /**
     * Passed together with encoding to every loadDataWithBaseURL call below, so all three WebViews
     * read the loaded strings as UTF-8 HTML.
     */
    final String mimeType = "text/html";
    final String encoding = "UTF-8";

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.NONE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.notice_frag, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // popBackStack runs only while the fragment is still added, so a click that arrives after
        // it has been removed does nothing.
        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        // The three WebViews get identical setup. Each has JavaScript and automatic windows on, no
        // HTTP cache with existing cache cleared, and a transparent background so the layout shows
        // through. Each also consumes long presses and hands links to other apps.
        binding.purchaseNoticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.purchaseNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.purchaseNoticeContent.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE together with clearCache(true), which also deletes cached disk files,
        // makes resources referenced by the HTML come from the network rather than from earlier
        // loads.
        binding.purchaseNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.purchaseNoticeContent.clearCache(true);
        binding.purchaseNoticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.purchaseNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.purchaseNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 防止顯示長壓選單
                return true;
            }
        });
        binding.purchaseNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Every link navigation is handed to an external ACTION_VIEW activity. Returning true
            // keeps the WebView from loading the URL itself. If no app handles the URL, the tap is
            // ignored.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        binding.additionalPurchaseNoticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.additionalPurchaseNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.additionalPurchaseNoticeContent.getSettings().setJavaScriptEnabled(true);
        binding.additionalPurchaseNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.additionalPurchaseNoticeContent.clearCache(true);
        binding.additionalPurchaseNoticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.additionalPurchaseNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.additionalPurchaseNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 防止顯示長壓選單
                return true;
            }
        });
        binding.additionalPurchaseNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Handles links exactly as the purchase notice WebView's client above does.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        binding.refundNoticeContent.setWebChromeClient(new MyWebChromeClient(getActivity()));
        binding.refundNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.refundNoticeContent.getSettings().setJavaScriptEnabled(true);
        binding.refundNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.refundNoticeContent.clearCache(true);
        binding.refundNoticeContent.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        binding.refundNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.refundNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 防止顯示長壓選單
                return true;
            }
        });
        binding.refundNoticeContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Handles links exactly as the purchase notice WebView's client above does.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        // The whole purchase section is hidden only when Strings.isNullOrEmpty holds for both ticketingInfoContent
        // and ticketingInfoNotice. Otherwise each part below is shown or hidden on its own.
        if (Strings.isNullOrEmpty(NoticeFragmentArgs.fromBundle(getArguments()).getNotice().ticketingInfoContent) && Strings.isNullOrEmpty(NoticeFragmentArgs.fromBundle(getArguments()).getNotice().ticketingInfoNotice)) {
            // Hiding the section hides both purchase WebViews with it, so neither string is
            // loaded.
            binding.purchaseNoticeSection.setVisibility(View.GONE);
        } else {
            binding.purchaseNoticeSection.setVisibility(View.VISIBLE);
            // Inside a visible section each part checks its own string. An empty
            // ticketingInfoContent hides only the main content WebView, not the additional notice.
            if (Strings.isNullOrEmpty(NoticeFragmentArgs.fromBundle(getArguments()).getNotice().ticketingInfoContent)) {
                binding.purchaseNoticeContent.setVisibility(View.GONE);
            } else {
                // The HTML goes through getHtmlContentWithCSS on the io scheduler and is delivered
                // on the main thread, where WebView calls must run. The subscription is added to
                // the base fragment's disposables. The WebView is made visible only when a result
                // arrives; an error reaches the empty handler and changes nothing.
                disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), NoticeFragmentArgs.fromBundle(getArguments()).getNotice().ticketingInfoContent)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    binding.purchaseNoticeContent.setVisibility(View.VISIBLE);
                                    binding.purchaseNoticeContent.loadDataWithBaseURL(null, data, mimeType, encoding, null);
                                }, throwable -> {
                                }
                        ));
            }

            // The notice is also hidden when its text, with tags stripped by Html.fromHtml and
            // trimmed, passes Strings.isNullOrEmpty. For example, "<p> </p>" reduces to "". The || short-circuits,
            // so fromHtml is not called when the first check holds.
            if (Strings.isNullOrEmpty(NoticeFragmentArgs.fromBundle(getArguments()).getNotice().ticketingInfoNotice) || Strings.isNullOrEmpty(Html.fromHtml(NoticeFragmentArgs.fromBundle(getArguments()).getNotice().ticketingInfoNotice).toString().trim())) {
                binding.additionalPurchaseNoticeLayout.setVisibility(View.GONE);
            } else {
                // Loaded the same way as ticketingInfoContent, but success shows the enclosing
                // additionalPurchaseNoticeLayout rather than only the WebView.
                disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), NoticeFragmentArgs.fromBundle(getArguments()).getNotice().ticketingInfoNotice)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                data -> {
                                    binding.additionalPurchaseNoticeLayout.setVisibility(View.VISIBLE);
                                    binding.additionalPurchaseNoticeContent.loadDataWithBaseURL(null, data, mimeType, encoding, null);
                                }, throwable -> {
                                }
                        ));
            }
        }

        // The refund section is decided on its own, regardless of what happened to the purchase
        // section above.
        if (Strings.isNullOrEmpty(NoticeFragmentArgs.fromBundle(getArguments()).getNotice().refundAgreement)) {
            binding.refundNoticeSection.setVisibility(View.GONE);
        } else {
            // Unlike the additional purchase notice, only an empty refundAgreement hides this
            // section. A tag-only string such as "<p> </p>" is still loaded and shown.
            disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), NoticeFragmentArgs.fromBundle(getArguments()).getNotice().refundAgreement)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            data -> {
                                binding.refundNoticeSection.setVisibility(View.VISIBLE);
                                binding.refundNoticeContent.loadDataWithBaseURL(null, data, mimeType, encoding, null);
                            }, throwable -> {
                            }
                    ));
        }
    }

}
