/*
 * Shows a web page from the navigation arguments in a WebView, sending the ticket token as a
 * request header. onCreateView inflates the binding, and onViewCreated reads the arguments and
 * starts loading. handleBackPressed, also wired to the on-screen back button, walks the page
 * history before leaving the screen.
 */
package edu.dalvotix.oa.plus.ticket.ticket.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.VirtualEventFragBinding;

import java.util.Collections;

/**
 * Shows a virtual event's page, opened with the ticket's token. Back goes back inside the page
 * first, then leaves the screen.
 */
public class VirtualEventFragment extends BaseFragment {

    private VirtualEventFragBinding binding;

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.virtual_event_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws if "url" or "token" is missing from the arguments, before any listener
        // is set.
        VirtualEventFragmentArgs args = VirtualEventFragmentArgs.fromBundle(getArguments());
        binding.backButton.setOnClickListener(view1 -> handleBackPressed());
        binding.content.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.content.setWebViewClient(new WebViewClient());
        // The token travels as a "ticketToken" request header on this first load only. With a null
        // token the page loads with no extra headers.
        binding.content.loadUrl(args.getUrl(), args.getToken() == null ? Collections.emptyMap()
                : Collections.singletonMap("ticketToken", args.getToken().ticketToken));
    }

    public void handleBackPressed() {
        // canGoBack decides between the page history and leaving. popBackStack runs only once the
        // WebView has no earlier page.
        if (binding.content.canGoBack()) {
            binding.content.goBack();
        } else {
            getNavController().popBackStack();
        }
    }
}
