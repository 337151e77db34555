/*
 * Shows one bulletin passed in the navigation arguments, with the nav bar hidden. onCreateView
 * inflates the binding, and initViewByPreloadData then reads the bulletin, fills the category and
 * title, and builds the body's HTML off the main thread before loading it into the WebView. A link
 * tapped in the body is sent out as an ACTION_VIEW intent instead of loading in place, and the
 * back button pops the navigation stack.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.BulletinFragBinding;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows one bulletin: its category, its title and its HTML body in a WebView.
 */
public class BulletinFragment extends BaseFragment {

    /**
     * Set in onCreateView; initViewByPreloadData dereferences it, so it must run after the view is
     * inflated.
     */
    private BulletinFragBinding binding;

    @Override
    protected void initTalkBack() {
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initViewByPreloadData() {
        // Throws IllegalArgumentException if the bulletin argument is missing or null, so the
        // screen cannot open without one.
        final BulletinDetailDto bulletinDetailDto = BulletinFragmentArgs.fromBundle(getArguments()).getBulletinDetail();
        binding.category.setText(bulletinDetailDto.categoryName);
        binding.title.setText(bulletinDetailDto.title);
        binding.content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                if (getActivity() != null) {
                    try {
                        getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("BulletinFragment", "No activity found to open link", e);
                    }
                }
                // Returning true keeps the WebView from loading the link itself; when the fragment
                // has no activity, or no activity handles the link, the tap does nothing beyond a
                // log line.
                return true;
            }
        });
        // The HTML is built on the io scheduler and delivered on the main thread, where the
        // WebView must be touched; the subscription is held in the inherited disposables.
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), bulletinDetailDto.content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(html -> {
                    binding.content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                }, throwable -> {
                    // On failure the WebView stays empty and the error is only logged.
                    Log.e("BulletinFragment", "Failed to build bulletin content", throwable);
                }));
        binding.backButton.setOnClickListener(v -> {
            if (isAdded())
                getNavController().popBackStack();
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bulletin_frag, container, false);
        return binding.getRoot();
    }
}
