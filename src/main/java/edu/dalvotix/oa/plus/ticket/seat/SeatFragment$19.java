package edu.dalvotix.oa.plus.ticket.seat;

import mainthread.MainThreadScheduler;

import text.StringUtils;

import iothread.IoScheduler;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.URLDecoder;

class SeatFragment$19 implements Observer<String> {
    final SeatFragment this$0;

    SeatFragment$19(SeatFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Shows the policy dialog for URL-encoded text. Null or empty values do nothing.
     */
    public void onChanged(String str) {
        if (!StringUtils.isEmpty(str)) {
            try {
                // Decoding comes first; a malformed encoding throws here and no dialog is shown.
                str = URLDecoder.decode(str, "UTF-8");
                final WebView webView = (WebView) SeatFragment.getPolicyDialog(this.this$0).j().findViewById(ResourceIds.id.content);
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setCacheMode(2);
                webView.clearCache(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setGeolocationEnabled(true);
                // The HTML is built on the IO thread, but loading it and showing the dialog touch
                // views, so they run on the main thread.
                OpenArtsUtil.getHtmlContentWithCSS(this.this$0.getContext(), str).subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread()).subscribe(html -> {
                    webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    // The dialog is shown only after its content is loaded, so it never opens
                    // blank. An error in the stream leaves it closed.
                    SeatFragment.getPolicyDialog(SeatFragment$19.this.this$0).show();
                }, throwable -> {
                });
            } catch (Exception unused) {
            }
        }
    }
}
