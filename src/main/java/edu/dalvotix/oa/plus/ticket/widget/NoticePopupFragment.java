/*
 * Shows a notice inside a parent fragment: a title plus up to two HTML bodies rendered in
 * WebViews, closed by a confirm sent back to the parent. The parent must implement
 * NoticePopupFragmentListener; it is bound in onCreateView, before onViewCreated installs the
 * confirm handlers that call it. setContent needs the view to exist. It styles each body through
 * OpenArtsUtil.getHtmlContentWithCSS off the main thread and loads the result back on it. Link
 * taps leave the WebViews for another app, and MyChrome moves full-screen web content such as
 * video into the activity's decor view.
 */
package edu.dalvotix.oa.plus.ticket.widget;



import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.databinding.NoticePopupFragBinding;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;

public class NoticePopupFragment extends Fragment {
    private NoticePopupFragBinding binding;
    private NoticePopupFragmentListener listener;
    /**
     * Used with encoding for every loadDataWithBaseURL call below.
     */
    final String mimeType = "text/html";
    final String encoding = "UTF-8";

    public static NoticePopupFragment newInstance() {
        return new NoticePopupFragment();
    }

    /**
     * Throws a ClassCastException naming the parent if it does not implement the listener.
     */
    private void onAttachToParentFragment(Fragment fragment) {
        try {
            listener = (NoticePopupFragmentListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement NoticePopupFragmentListener!");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.notice_popup_frag, container, false);
        // Binds the listener here so it exists before onViewCreated wires the confirm handlers.
        onAttachToParentFragment(this.getParentFragment());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button and the tap on the root both call the same listener method.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoticeConfirm();
            }
        });

        // Receives every motion event that no child consumes, but confirms only when the gesture
        // ends, so onNoticeConfirm runs once per tap.
        binding.parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    listener.onNoticeConfirm();
                }
                return true;
            }
        });

        binding.noticeContent.setWebChromeClient(new MyChrome());
        binding.noticeContent.getSettings().setLoadWithOverviewMode(true);
        // JavaScript and script-opened windows are allowed. Caching is off and clearCache(true)
        // also drops disk files, so each load renders fresh.
        binding.noticeContent.getSettings().setJavaScriptEnabled(true);
        binding.noticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.noticeContent.clearCache(true);
        binding.noticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.noticeContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation, link taps included, goes to another app as ACTION_VIEW;
                // returning true keeps the WebView on the notice.
                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link.
                }
                return true;
            }
        });

        binding.additionalNoticeContent.setWebChromeClient(new MyChrome());
        binding.additionalNoticeContent.getSettings().setLoadWithOverviewMode(true);
        binding.additionalNoticeContent.getSettings().setJavaScriptEnabled(true);
        binding.additionalNoticeContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.additionalNoticeContent.clearCache(true);
        binding.additionalNoticeContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Transparent so the layout behind the extra notice shows through.
        binding.additionalNoticeContent.setBackgroundColor(getResources().getColor(ResourceIds.color.transparent, null));
        binding.additionalNoticeContent.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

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

        // Consuming long presses keeps the WebView's own long-press handling from running; the
        // next listener does the same for the second view.
        binding.noticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        binding.additionalNoticeContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Scrolls back to the top-left corner.
     */
    public void resetScrollView() {
        binding.scrollView.scrollTo(0, 0);
    }

    public void setContent(String title, String content, String additionalContent, String confirmBtnTxt) {
        // A null or empty title hides the title view rather than showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            binding.noticeTitle.setText(title);
            binding.noticeTitle.setVisibility(View.VISIBLE);
        } else {
            binding.noticeTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            // On error nothing is loaded, so the previously loaded page stays.
            OpenArtsUtil.getHtmlContentWithCSS(getContext(), content).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(htmlStr -> {
                binding.noticeContent.loadDataWithBaseURL(null, htmlStr, mimeType, encoding, null);
            }, throwable -> {

            });
        } else {
            // Loading an empty page clears whatever an earlier call loaded.
            binding.noticeContent.loadDataWithBaseURL(null, "", mimeType, encoding, null);
        }

        // The second check strips tags and trims, so markup with no visible text, like "<p> </p>",
        // also hides the section.
        if (!TextUtils.isEmpty(additionalContent) && !TextUtils.isEmpty(Html.fromHtml(additionalContent).toString().trim())) {
            OpenArtsUtil.getHtmlContentWithCSS(getContext(), additionalContent).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(htmlStr -> {
                binding.additionalNoticeContent.loadDataWithBaseURL(null, htmlStr, mimeType, encoding, null);
                // The section becomes visible only once the styled HTML has arrived.
                binding.additionalNoticeLayout.setVisibility(View.VISIBLE);
            }, throwable -> {

            });
        } else {
            binding.additionalNoticeContent.loadDataWithBaseURL(null, "", mimeType, encoding, null);
            binding.additionalNoticeLayout.setVisibility(View.GONE);
        }
        // Set as given, without the empty check used for the title.
        binding.confirmButton.setText(confirmBtnTxt);
    }

    /**
     * Holds the one full-screen view a page may request, plus what is needed to undo it.
     */
    private class MyChrome extends WebChromeClient {
        private View             mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        /**
         * Saved on show so hiding can restore the previous system UI flags.
         */
        private int mOriginalSystemUiVisibility;

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getActivity().getApplicationContext().getResources(), 0);
        }

        /**
         * Undoes onShowCustomView: removes the view from the decor, restores the saved flags,
         * locks portrait, and only then tells the WebView through its callback that the view is
         * gone.
         */
        @Override
        public void onHideCustomView()
        {
            ((FrameLayout)getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * A second request while a view is up closes the current one instead of showing the new
         * one.
         */
        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
        {
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Read before the full-screen flag is set, so hiding returns to the earlier state.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mCustomViewCallback = paramCustomViewCallback;
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); //随传感器旋转
            ((FrameLayout)getActivity().getWindow().getDecorView()).addView(this.mCustomView,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Lays content out under the system bars while the custom view fills the decor.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Called on every confirm, whether from the button or a tap on the root.
     */
    public interface NoticePopupFragmentListener {
        void onNoticeConfirm();
    }
}
