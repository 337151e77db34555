/*
 * Stops the package description WebView from following links: each link it would load is offered
 * instead to another app through an ACTION_VIEW intent that the package fragment starts.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PackageDescriptionWebViewClient extends WebViewClient {

    final PackageInfoObserver observer;

    PackageDescriptionWebViewClient(PackageInfoObserver packageInfoObserver) {
        observer = packageInfoObserver;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intent in = new Intent(Intent.ACTION_VIEW, request.getUrl());
        try {
            observer.packageFragment.startActivity(in);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link.
        }
        // The method returns true whether or not an app opened the link, so the WebView never
        // loads the link itself, even when no app can handle it.
        return true;
    }

}
