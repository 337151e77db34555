package edu.dalvotix.oa.plus.ticket.pack;

import uithread.MainThreadScheduler;
import background.IoScheduler;

import strings.StringUtils;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.URLDecoder;

class PackageSeatFragment$10 implements Observer<String> {
   final PackageSeatFragment fragment;

   PackageSeatFragment$10(PackageSeatFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(String encodedHtml) {
      // Null or empty content is ignored, and the policy dialog stays closed.
      if (!StringUtils.isEmpty(encodedHtml)) {
         // Any failure while decoding or setting up drops the update, and the dialog is not shown.
         try {
            String html = URLDecoder.decode(encodedHtml, "UTF-8");
            WebView webView = (WebView)PackageSeatFragment.getPolicyDialog(fragment).j().findViewById(ResourceIds.id.content);
            webView.getSettings().setJavaScriptEnabled(true);
            // 2 is WebSettings.LOAD_NO_CACHE. Together with clearCache, the page is never served
            // from cache.
            webView.getSettings().setCacheMode(2);
            webView.clearCache(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setGeolocationEnabled(true);
            // CSS is applied on the IO thread. The content is loaded and the dialog shown on the
            // main thread.
            OpenArtsUtil.getHtmlContentWithCSS(this.fragment.getContext(), html).subscribeOn(IoScheduler.io()).observeOn(MainThreadScheduler.mainThread()).subscribe((styledHtml) -> {
               webView.loadDataWithBaseURL(null, styledHtml, "text/html", "UTF-8", null);
               PackageSeatFragment.getPolicyDialog(fragment).show();
            }, (error) -> {
               // on failure the policy dialog is simply not shown
            });
         } catch (Exception e) {
         }

      }
   }
}
