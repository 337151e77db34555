/*
 * Shows HTML content that arrives as a URL-encoded string in the WebView inside the cart
 * fragment's loading dialog. It decodes the text, configures the WebView and asks OpenArtsUtil for
 * the content wrapped with CSS on an IO thread. It then loads the result and shows the dialog on
 * the main thread. Pending requests are collected and disposed when the fragment's lifecycle
 * reaches ON_DESTROY.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;



import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Observer;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.URLDecoder;

class CartHtmlObserver implements Observer<String> {
    final CartFragment cartFragment;
    /**
     * Holds every pending HTML request so they can all be cancelled together on destroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onChanged(String content) {
        // Null or empty content does nothing, so clearing the observed value neither closes nor
        // reloads the dialog.
        if (TextUtils.isEmpty(content))
            return;

        try {
            // Decodes percent escapes and turns '+' into spaces, so "a%20b+c" becomes "a b c". A
            // malformed escape throws and lands in the catch below, so nothing is shown.
            content = URLDecoder.decode(content, "UTF-8");
            // The WebView is looked up in the loading helper's dialog on every change. If the id
            // is not found, the null value causes an exception that is swallowed below.
            WebView webView = (WebView)
                    CartFragment.getLoadingHelper(this.cartFragment).getDialog().findViewById(ResourceIds.id.content);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The cache is disabled and cleared before every load.
            webView.clearCache(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setGeolocationEnabled(true);
            disposables.add(OpenArtsUtil.getHtmlContentWithCSS(this.cartFragment.getContext(), content).subscribeOn(
                    Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(html -> {
                        // A null base URL makes the WebView use about:blank, so relative links in
                        // the HTML have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        // The dialog is shown only after the page data has been handed to the
                        // WebView.
                        CartFragment.getLoadingHelper(this.cartFragment).show();
                    }, throwable -> {
                        // loading errors are ignored; the dialog is simply not shown
                    }));
        } catch (Exception exception) {}
    }

    CartHtmlObserver(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
        // Registered on the fragment's lifecycle at construction. Once ON_DESTROY has disposed the
        // container, any later subscription added to it is disposed at once.
        cartFragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY)
                disposables.dispose();
        });
    }
}
