/*
 * Shows an HTML string, passed in the navigation arguments, inside a WebView with the nav bar
 * hidden. onCreateView stores the binding, and onViewCreated relies on it already being set.
 * onViewCreated configures the WebView and runs the HTML through
 * OpenArtsUtil.getHtmlContentWithCSS off the main thread. It then loads the result on the main
 * thread and wires the back button to pop the navigation stack.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ReturnInvoiceFragBinding;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

public class ReturnInvoiceFragment extends BaseFragment {
    private static final String TAG = "ReturnInvoiceFragment";

    /**
     * Set in onCreateView and read in onViewCreated and its callbacks; the local of the same name
     * in onCreateView shadows it, so the assignment through this is needed.
     */
    private ReturnInvoiceFragBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * HIDE asks the inherited nav bar handling to keep the bar out of view on this screen.
     */
    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }


    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        ReturnInvoiceFragBinding binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.return_invoice_frag, container, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // JavaScript and DOM storage are turned on for the loaded page; the cache is bypassed and
        // cleared, disk files included, so each visit renders from the freshly built HTML.
        binding.content.getSettings().setJavaScriptEnabled(true);
        binding.content.getSettings().setDomStorageEnabled(true);
        binding.content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.content.clearCache(true);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.content.setWebViewClient(new WebViewClient());

        // fromBundle throws IllegalArgumentException if the arguments lack a non-null content
        // string.
        String html = ReturnInvoiceFragmentArgs.fromBundle(getArguments()).getContent();
        // The transform runs on the io scheduler and the result is loaded on the main thread,
        // where WebView must be used; the subscription is kept in the inherited disposables, and
        // the null base and history URLs load the data as a standalone page.
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), html)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        data -> binding.content.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null),
                        throwable -> {
                            // The page stays empty, so the user is told; only while attached.
                            if (isAdded()) {
                                showDefaultErrorMessage();
                            }
                        }
                ));

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isAdded check skips navigation once the fragment is no longer attached to
                // its activity.
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }
        });
    }
}
