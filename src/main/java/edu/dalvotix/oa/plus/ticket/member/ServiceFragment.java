/*
 * Loads the URL from the fragment's navigation arguments into a WebView with JavaScript on and
 * caching off. It wires a back button that pops the navigation stack, and shows a title only when
 * the URL contains "faq".
 */
package edu.dalvotix.oa.plus.ticket.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ServiceFragBinding;

public class ServiceFragment extends BaseFragment {

    @SuppressWarnings("unused")
    private static final String TAG = ServiceFragment.class.getSimpleName();

    /**
     * Assigned in onCreateView. onViewCreated relies on it being set, which the fragment lifecycle
     * order ensures.
     */
    private ServiceFragBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.service_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // clear cache
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // clearCache(true) also removes cached files on disk. Together with LOAD_NO_CACHE, each
        // visit fetches the page from the network.
        binding.webView.clearCache(true);
        binding.webView.loadUrl(ServiceFragmentArgs.fromBundle(getArguments()).getUrl());

        binding.backButton.setOnClickListener(__ -> {
            // The isAdded check keeps a late click from using the nav controller once the fragment
            // is no longer attached.
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        // The substring check is case-sensitive: a URL containing "faq" shows the title, while one
        // containing only "FAQ" hides it.
        binding.title.setVisibility(ServiceFragmentArgs.fromBundle(getArguments()).getUrl().contains("faq") ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty; this screen adds no accessibility setup of its own.
     */
    @Override
    protected void initTalkBack() {

    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }
}
