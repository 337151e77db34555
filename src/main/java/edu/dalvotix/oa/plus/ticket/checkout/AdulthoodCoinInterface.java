/*
 * Bridges JavaScript in a WebView to native code. Each @JavascriptInterface method forwards its
 * argument straight to the listener given to the constructor. agreeTerms maps to onAgreementCheck
 * and error maps to onError, while windowClose and transactionData keep their names.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.webkit.JavascriptInterface;

public class AdulthoodCoinInterface {

    public interface AdulthoodCoinInterfaceInterface {
        void onAgreementCheck(Boolean checked);
        @SuppressWarnings("unused")
        void windowClose();
        void onError(String error);
        @SuppressWarnings("unused")
        void transactionData(String data);
    }

    private AdulthoodCoinInterfaceInterface listener;

    public AdulthoodCoinInterface(AdulthoodCoinInterfaceInterface listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void agreeTerms(boolean checked) {
        listener.onAgreementCheck(checked);
    }

    @JavascriptInterface
    public void windowClose() {
        listener.windowClose();
    }

    @JavascriptInterface
    public void error(String error) {
        listener.onError(error);
    }

    @JavascriptInterface
    public void transactionData(String data) {
        listener.transactionData(data);
    }
}
