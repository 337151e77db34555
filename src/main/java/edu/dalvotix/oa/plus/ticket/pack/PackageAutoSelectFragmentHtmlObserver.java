/*
 * Reacts to each new string by treating it as URL-encoded HTML. It decodes the string as UTF-8,
 * prepares the WebView with id content inside the fragment's policy dialog, and sends the HTML
 * through OpenArtsUtil.getHtmlContentWithCSS on the io scheduler. Back on the main thread it loads
 * the result into the WebView and shows the dialog. Errors before the subscription are logged, and
 * errors inside it reach an empty callback, so in either case the dialog stays hidden.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.text.TextUtils;
import android.util.Log;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;



import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.URLDecoder;

/**
 * Class for observing html change
 *
 */
class PackageAutoSelectFragmentHtmlObserver implements Observer<String> {

    /**
     * The policy dialog is looked up through this fragment each time it is needed rather than
     * being cached.
     */
    final PackageAutoSelectFragment fragment;

    PackageAutoSelectFragmentHtmlObserver(PackageAutoSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String html) {
        // TextUtils.isEmpty is true for both null and "", so neither case touches the dialog.
        if (TextUtils.isEmpty(html)) {
            return;
        }

        try {
            // The html arrives URL-encoded. Bad escapes throw here and are logged by the catch
            // below, leaving the dialog hidden.
            final String decodeHtml = URLDecoder.decode(html, "UTF-8");
            // The dialog's custom view must contain a WebView with id content. Any other view type
            // throws ClassCastException, which the catch below logs.
            WebView webView = (WebView) PackageAutoSelectFragment.getPolicyDialog(fragment).getCustomView().findViewById(R.id.content);
            webView.getSettings().setJavaScriptEnabled(true);
            // All WebView settings are applied before the asynchronous load starts, so they are
            // already in place when the content arrives.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.clearCache(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setGeolocationEnabled(true);

            // subscribeOn moves the CSS work off the main thread, and observeOn brings the result
            // back to it, because the WebView and the dialog must be used on the UI thread.
            OpenArtsUtil.getHtmlContentWithCSS(fragment.getContext(), decodeHtml)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(content -> {
                                // Loads the processed string as HTML in UTF-8, with a null base
                                // URL.
                                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                // The dialog is shown only after content has been handed to the
                                // WebView, so it never opens empty.
                                PackageAutoSelectFragment.getPolicyDialog(fragment).show();
                            },
                            throwable -> {

                            });
        } catch (Exception e) {
            // Catches only failures in the synchronous steps above; errors raised inside the
            // subscription never reach this line.
            Log.e("PackageAutoSelectFragmentHtmlObserver", "Failed to show policy dialog", e);
        }
    }
}
