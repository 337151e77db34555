/*
 * Lets a WebView page enter and leave full screen by adding its custom view straight onto the
 * activity's decor view, and routes the page's file chooser through startActivityForResult.
 * Between onShowCustomView and onHideCustomView the client keeps the shown view, its callback and
 * the previous system UI flags. For file choosing, the activity must forward its onActivityResult
 * here, where the pending callback is answered once and then cleared.
 */
package edu.dalvotix.oa.plus.ticket.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a web page's full-screen (video) view over the activity's decor view, as the fragments'
 * own MyChrome classes do, and lets the page pick files through the activity's result.
 */
public class MyWebChromeClient extends WebChromeClient {
    private final Activity activity;
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;
    /**
     * Saved in onShowCustomView and restored in onHideCustomView, so the full-screen flags do not
     * outlive the custom view.
     */
    private int mOriginalSystemUiVisibility;
    private static final int FILE_CHOOSER_REQUEST_CODE = 1001;
    /**
     * Holds at most one pending chooser callback. It is set in onShowFileChooser and cleared once
     * answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public MyWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // No poster is supplied while no custom view is shown.
        if (mCustomView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), 0);
    }

    @Override
    public void onHideCustomView() {
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(this.mCustomView);
        // Expects an earlier onShowCustomView, since the callback saved there is used below.
        this.mCustomView = null;
        activity.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
        activity.setRequestedOrientation(1);
        // Telling the WebView after the view is removed lets the page leave its full-screen state.
        this.mCustomViewCallback.onCustomViewHidden();
        this.mCustomViewCallback = null;
    }

    @Override
    public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
        // A second show while a view is already up hides the current one and does not show the new
        // view.
        if (this.mCustomView != null) {
            onHideCustomView();
            return;
        }
        this.mCustomView = paramView;
        // Read before the flags are changed below, so that hiding restores the value from before
        // full screen.
        this.mOriginalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        this.mCustomViewCallback = paramCustomViewCallback;
        activity.setRequestedOrientation(4);
        ((FrameLayout) activity.getWindow().getDecorView())
                .addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
        activity.getWindow().getDecorView().setSystemUiVisibility(1024);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (this.filePathCallback != null) {
            // WebView expects each chooser callback to get a value, so an unanswered earlier one
            // is closed with null before the new one replaces it.
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        activity.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST_CODE);
        // Returning true tells the WebView that this client will answer the callback.
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or arriving with nothing pending, are left alone.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }
        // parseResult gives null when the pick was cancelled, which the page sees as no file
        // chosen.
        filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }
}
