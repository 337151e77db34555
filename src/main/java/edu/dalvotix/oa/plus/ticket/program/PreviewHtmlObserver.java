/*
 * Reacts to a new string value by URL-decoding it, setting up the web view inside the fragment's
 * policy dialog, and fetching the content wrapped with CSS. The fetch runs on the io scheduler and
 * the result is delivered on the main thread, where the HTML is loaded and the dialog is shown.
 * Fetch errors are dropped silently.
 */
package edu.dalvotix.oa.plus.ticket.program;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.text.TextUtils;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.URLDecoder;

import io.reactivex.schedulers.Schedulers;

class PreviewHtmlObserver implements Observer<String> {
    final AutoSelectFragment fragment;
    @Override
    public void onChanged(String content) {
        // Null or empty values return early, which leaves the dialog hidden.
        if (TextUtils.isEmpty(content)) {
            return ;
        }
        try {
            // the value arrives URL-encoded; the decoded page is loaded with CSS into the dialog's web view
            String contentUrl = URLDecoder.decode(content, "UTF-8");
            WebView wv = (WebView) AutoSelectFragment.getPolicyDialog(fragment).getCustomView().findViewById(ResourceIds.id.content);
            wv.getSettings().setJavaScriptEnabled(true);
            // No-cache mode plus clearCache(true) keep earlier pages from being reused for this
            // load.
            wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wv.clearCache(true);
            wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wv.getSettings().setGeolocationEnabled(true);
            // The result is observed on the main thread because the WebView and the dialog are
            // touched inside the success callback.
            OpenArtsUtil.getHtmlContentWithCSS(fragment.getContext(), contentUrl).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> {
                        wv.loadDataWithBaseURL(null, rsp, "text/html", "UTF-8", null);
                        // The dialog is shown only after the content has loaded, so a failed fetch
                        // never opens it.
                        AutoSelectFragment.getPolicyDialog(fragment).show();
                    }, e -> {
                    });
        }catch (Exception e) {
            // This catches decoding failures such as malformed percent escapes, and the dialog is
            // not shown.
            e.printStackTrace();
        }

    }

    PreviewHtmlObserver(AutoSelectFragment fragment) {
        this.fragment=fragment;
    }
}
