/*
 * Fragment that shows one URL, taken from its navigation arguments, in a WebView, with the nav bar
 * hidden and a back button that pops the navigation stack. Setup happens in initViewByPreloadData,
 * which relies on the binding created in onCreateView. Only the first page loads inside the
 * WebView: every later navigation the page starts is cancelled and offered to other apps as an
 * ACTION_VIEW intent. Activity results are forwarded to the chrome client once it exists.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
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

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.WebFragBinding;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;

public class WebFragment extends BaseFragment {
    private static final String TAG = "WebFragment";
    private WebFragBinding binding;
    private MyWebChromeClient myWebChromeClient;


    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The chrome client is created in initViewByPreloadData, so results that arrive before
        // then are dropped.
        if (myWebChromeClient != null) {
            myWebChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected void initViewByPreloadData() {
        binding.backButton.setOnClickListener(v -> {
            // Clicks that arrive after the fragment is detached do nothing.
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
        myWebChromeClient = new MyWebChromeClient(getActivity());
        binding.content.setWebChromeClient(myWebChromeClient);
        binding.content.getSettings().setLoadWithOverviewMode(true);
        binding.content.getSettings().setJavaScriptEnabled(true);
        // No-cache mode, together with clearCache(true), which also deletes cached files on disk,
        // makes each load fetch fresh content.
        binding.content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.content.clearCache(true);
        binding.content.setBackgroundColor(getResources().getColor(ResourceIds.color.transparent, null));
        binding.content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        binding.content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this link; the navigation is still cancelled.
                }
                // Returning true cancels the WebView's own navigation, whether or not an app
                // accepted the intent.
                return true;
            }
            
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                return;
            }
        });
        WebFragmentArgs args = WebFragmentArgs.fromBundle(getArguments());
        // loadUrl does not pass through shouldOverrideUrlLoading, so this first page is the one
        // that opens inside the WebView.
        binding.content.loadUrl(args.getUrl());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.web_frag, container, false);
        return binding.getRoot();
    }
}
