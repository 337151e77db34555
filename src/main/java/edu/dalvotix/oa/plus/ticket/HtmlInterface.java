/*
 * Bridges page JavaScript to native code: each @JavascriptInterface method passes its call, and
 * any message, straight to the matching method of the HtmlInterfaceListener given to the
 * constructor.
 */
package edu.dalvotix.oa.plus.ticket;

import android.webkit.JavascriptInterface;

public class HtmlInterface {

    private static final String TAG = HtmlInterface.class.getSimpleName();
    private HtmlInterfaceListener listener;

    public HtmlInterface(HtmlInterfaceListener listener) {
        this.listener = listener;
    }

    /**
     * WebView runs these methods on a background thread, not the UI thread, so listener code that
     * touches views must switch threads itself.
     */
    @JavascriptInterface
    public void back() {
        listener.onBack();
    }

    @JavascriptInterface
    public void onFinish() {
        listener.onFinish();
    }

    @JavascriptInterface
    public void onError(String message) {
        listener.onError(message);
    }

    @JavascriptInterface
    public void onIsTransferring() {
        listener.onIsTransferring();
    }

    @JavascriptInterface
    public void onCreateMemberFail() {
        listener.onCreateMemberFail();
    }

    public interface HtmlInterfaceListener {
        void onBack();
        void onFinish();
        void onError(String message);
        void onIsTransferring();
        void onCreateMemberFail();
    }

}
