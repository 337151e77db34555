/*
 * Shows one message: its category, its title, and its body rendered as HTML in a WebView. The
 * message comes from the navigation argument read through HtmlFragmentArgs. The body is styled on
 * an IO thread and loaded on the main thread. Link taps are intercepted, so coupon links move
 * within the app's navigation graph and all other URLs go to an external viewer. The back button
 * pops the back stack.
 */
package edu.dalvotix.oa.plus.ticket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.HtmlOptionFragBinding;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import io.reactivex.schedulers.Schedulers;

public class HtmlFragment extends BaseFragment {
    private static final String TAG = "HtmlFragment";

    /**
     * Assigned in onCreateView and then read by initViewByPreloadData to fill in the views.
     */
    private HtmlOptionFragBinding binding;

    @Override
    protected void initTalkBack() {
    }

    /**
     * Hides the navigation bar while this screen is shown.
     */
    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initViewByPreloadData() {
        final MessageDetailDto messageDetailDto =
                HtmlFragmentArgs.fromBundle(getArguments()).getDetail();
        binding.category.setText(messageDetailDto.categoryName);
        binding.title.setText(messageDetailDto.title);

        // Scripts are enabled, and both the cache mode and clearCache(true) stop the page from
        // reusing earlier content.
        binding.content.getSettings().setJavaScriptEnabled(true);
        binding.content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.content.clearCache(true);
        binding.content.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Coupon links stay in the app; every other link opens externally.
                if (request.getUrl().toString().contains("ticketpackage/coupon")){
                    // The action is only defined from htmlFragment. Checking the current
                    // destination stops a second tap, made after navigation, from asking the
                    // controller for an action it cannot resolve.
                    if(isAdded() && getNavController().getCurrentDestination().getId()==R.id.htmlFragment)
                        getNavController().navigate(R.id.action_htmlFragment_to_movieFestivalFragment);

                    // Returning true tells the WebView not to load the coupon URL itself.
                    return true;
                }

                Intent intent =new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                // If the fragment is detached there is no activity to start, so the link is
                // dropped. It still returns true so the WebView does not navigate.
                if (getActivity() == null)
                    return true;
                // If no installed app handles the URL, the failure is logged and the tap does
                // nothing.
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.w(TAG, "No app can open " + request.getUrl(), e);
                }
                return true;
            }
        });

        // The CSS merge runs on the IO scheduler and the result comes back on the main thread,
        // which the WebView requires. The subscription joins the fragment's disposables.
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), messageDetailDto.content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(html -> {
                    // With a null base URL there is no page for relative links in the HTML to
                    // resolve against.
                    binding.content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }, throwable -> {

                }));

        binding.backButton.setOnClickListener(v -> {
            // The isAdded check skips the pop when the fragment is no longer attached.
            if(isAdded())
                getNavController().popBackStack();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.html_option_frag, container, false);
        return binding.getRoot();
    }
}
