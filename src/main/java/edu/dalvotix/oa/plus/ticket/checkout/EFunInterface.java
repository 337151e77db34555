/*
 * Bridges JavaScript calls from a WebView into Java: each method marked with JavascriptInterface
 * hands its string argument to the matching callback of the listener given at construction.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.webkit.JavascriptInterface;

public class EFunInterface {

    private EFunInterfaceInterface listener;

    public EFunInterface(EFunInterfaceInterface listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void agreeTerms(String agree) {
        // Any value other than "true" in any letter case, null included, becomes false.
        listener.onAgreementCheck(Boolean.parseBoolean(agree));
    }

    @JavascriptInterface
    public void eFunSerialNumbers(String orderId) {
        listener.onGetSerialNumbers(orderId);
    }

    @JavascriptInterface
    public void error(String error) {
        listener.onError(error);
    }

    public interface EFunInterfaceInterface {
        void onAgreementCheck(Boolean agree);
        void onGetSerialNumbers(String orderId);
        void onError(String error);
    }

}
