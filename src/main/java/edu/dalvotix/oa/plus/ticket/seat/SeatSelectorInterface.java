/*
 * Forwards calls made by JavaScript in a WebView to the listener given at construction: each
 * @JavascriptInterface method invokes its matching SeatSelectorInterfaceListener callback, passing
 * the seat id unchanged.
 */
package edu.dalvotix.oa.plus.ticket.seat;

import android.webkit.JavascriptInterface;

public class SeatSelectorInterface {
    private static final String TAG = "SeatSelectorInterface";

    public interface SeatSelectorInterfaceListener {
        void seatSelected(String seatId);

        void selectNone();

        void filterReset();
    }

    private SeatSelectorInterfaceListener listener;

    public SeatSelectorInterface(SeatSelectorInterfaceListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void seatSelected(String seatId) {
        new StringBuilder().append("seatSelected: ").append(seatId);
        listener.seatSelected(seatId);
    }

    @JavascriptInterface
    public void selectNone() {
        listener.selectNone();
    }

    /**
     * Visible to JavaScript as filterReseted, while the listener callback it calls is named
     * filterReset.
     */
    @JavascriptInterface()
    public void filterReseted() {
        listener.filterReset();
    }
}
