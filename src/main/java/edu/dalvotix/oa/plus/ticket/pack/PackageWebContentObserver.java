/*
 * Shows policy text that arrives URL-encoded through LiveData. The text is decoded as UTF-8 and
 * styled as HTML off the main thread. It is then loaded into the WebView inside the fragment's
 * policy dialog, and only after that is the dialog shown.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.text.TextUtils;
import android.util.Log;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.URLDecoder;

class PackageWebContentObserver implements Observer<String> {

    final PackageFragment packageFragment;

    @Override
    public void onChanged(@Nullable String s) {
        // Values that TextUtils.isEmpty rejects are ignored.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        try {
            // Plus signs become spaces and percent sequences become bytes read as UTF-8. A
            // malformed sequence throws IllegalArgumentException, which the catch below logs, and
            // the dialog is not shown.
            s = URLDecoder.decode(s, "UTF-8");
            WebView webView = PackageFragment.getPolicyDialog(packageFragment).getCustomView().findViewById(ResourceIds.id.content);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.clearCache(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setGeolocationEnabled(true);
            // s was reassigned above, so the lambda needs this final copy to capture it.
            final String htmlContent = s;
            OpenArtsUtil.getHtmlContentWithCSS(packageFragment.getContext(), htmlContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumeHtmlContent -> {
                    // Loading and showing both happen on the main thread after styling succeeds;
                    // if styling fails, the error is dropped and the dialog stays closed.
                    webView.loadDataWithBaseURL(null, consumeHtmlContent, "text/html", "UTF-8", null);
                    PackageFragment.getPolicyDialog(packageFragment).show();
                },
                throwable -> {
                });


        } catch (Exception ignore) {
            Log.e("PackageWebContentObserver", "Unable to show policy content", ignore);
        }
    }

    PackageWebContentObserver(PackageFragment packageFragment) {
        this.packageFragment = packageFragment;
    }
}
