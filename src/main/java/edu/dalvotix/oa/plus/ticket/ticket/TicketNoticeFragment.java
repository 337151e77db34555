/*
 * Shows the purchase, ticketing and refund notices from a RefundNoticeDto passed in through
 * navigation arguments, each in its own WebView section. onCreateView inflates the binding.
 * onViewCreated then picks the title strings from the department id, configures all five WebViews,
 * and hides every section whose HTML has no visible text. For each section that stays visible, it
 * converts the HTML with OpenArtsUtil.getHtmlContentWithCSS on the io scheduler and delivers the
 * result on the main thread. The matching set...Content method then loads it into its WebView.
 * Subscriptions go into the disposables container inherited from BaseFragment.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.TicketNoticeFragmentBinding;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.text.TextUtils;
public class TicketNoticeFragment extends BaseFragment {

  /**
   * Set in onCreateView and read by onViewCreated and the five content setters, so those must run
   * after the view is inflated.
   */
  private TicketNoticeFragmentBinding binding;
  /**
   * Passed with encoding to every loadDataWithBaseURL call so the converted strings are read as
   * UTF-8 HTML.
   */
  final String mimeType = "text/html";
  final String encoding = "UTF-8";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    // attachToRoot is false because the fragment machinery adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(
        inflater, ResourceIds.layout.ticket_notice_fragment, container, false);
    return binding.getRoot();
  }

  @Override
  protected NavBarState getNavBarState() {
    return NavBarState.NONE;
  }

  @Override
  protected void initTalkBack() {

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // fromBundle throws IllegalArgumentException if the arguments lack notice or departmentId, so
    // navigation to this screen must supply both.
    int departmentId = TicketNoticeFragmentArgs.fromBundle(getArguments()).getDepartmentId();
    // Only the value 3 selects the voucher and product strings; every other id, including 0, gets
    // the program strings.
    if (departmentId != 3) {
      binding.title.setText(getResources().getString(ResourceIds.string.ticket_notice_title));
      binding.purchaseNoticeTitle.setText(getResources().getString(ResourceIds.string.program_notice_title));
      binding.ticketNoticeTitle.setText(
          getResources().getString(ResourceIds.string.program_purchase_notice));
      binding.refundNoticeTitle.setText(getResources().getString(ResourceIds.string.program_refund_notice));
    } else {
      binding.title.setText(getResources().getString(ResourceIds.string.voucher_notice_title));
      binding.purchaseNoticeTitle.setText(getResources().getString(ResourceIds.string.voucher_notice_title));
      binding.ticketNoticeTitle.setText(
          getResources().getString(ResourceIds.string.product_purchase_notice));
      binding.refundNoticeTitle.setText(getResources().getString(ResourceIds.string.voucher_refund_notice));
    }
    binding.backButton.setOnClickListener(this::onBackClicked);

    // All five WebViews are configured before any subscription is made, so content that arrives
    // later always lands in a view that already has its clients and settings.
    List<WebView> webViewList = Lists.newArrayList(
        binding.purchaseNoticeContent,
        binding.additionalPurchaseNoticeContent,
        binding.ticketNoticeContent,
        binding.additionalTicketNoticeContent,
        binding.refundNoticeContent
    );
    initWebView(webViewList);

    // fromBundle rejects a null notice, so the field reads below do not need a null check on the
    // notice itself.
    RefundNoticeDto notice = TicketNoticeFragmentArgs.fromBundle(getArguments()).getNotice();

    // Load errors are ignored; the section simply stays empty.
    if (TextUtils.isEmpty(notice.eventNoteContent) &&
        TextUtils.isEmpty(Html.fromHtml(notice.eventNoteNotice).toString())) {
      binding.programNoticeSection.setVisibility(View.GONE);
    } else {
      // The conversion runs on the io scheduler and the result is observed on the main thread
      // because WebView calls must happen on the UI thread.
      disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), notice.eventNoteContent)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              this::setPurchaseNoticeContent,
              throwable -> { }
          ));
      // Unlike the check above, this one trims the text. A notice of "<p> </p>" therefore keeps
      // the section visible but hides just the additional layout.
      if (TextUtils.isEmpty(Html.fromHtml(notice.eventNoteNotice).toString().trim())) {
        binding.additionalPurchaseNoticeLayout.setVisibility(View.GONE);
      } else {
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), notice.eventNoteNotice).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            this::setAdditionalPurchaseNoticeContent,
            throwable -> { }
        ));
      }
    }

    // Same two-part rule as the purchase section, applied to the ticketing info fields.
    if (TextUtils.isEmpty(notice.ticketingInfoContent) &&
        TextUtils.isEmpty(Html.fromHtml(notice.ticketingInfoNotice).toString())) {
      binding.ticketNoticeSection.setVisibility(View.GONE);
    } else {
      disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), notice.ticketingInfoContent)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              this::setTicketNoticeContent,
              throwable -> { }
          ));
      if (TextUtils.isEmpty(Html.fromHtml(notice.ticketingInfoNotice).toString().trim())) {
        binding.additionalTicketNoticeLayout.setVisibility(View.GONE);
      } else {
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), notice.ticketingInfoNotice).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            this::setAdditionalTicketNoticeContent,
            throwable -> { }
        ));
      }
    }

    // The refund section has a single part. It is hidden when refundAgreement renders to empty
    // text, and whitespace-only text is not trimmed here.
    if (TextUtils.isEmpty(Html.fromHtml(notice.refundAgreement).toString())) {
      binding.refundNoticeSection.setVisibility(View.GONE);
    } else {
      disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), notice.refundAgreement)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              this::setRefundNoticeContent,
              throwable -> { }
          ));
    }
  }

  /**
   * Applies identical settings to each view in the list, and the list's order does not matter.
   */
  private void initWebView(List<WebView> webViewList) {
    for (WebView w : webViewList) {
      w.setWebChromeClient(new MyWebChromeClient(getActivity()));
      WebSettings wb = w.getSettings();
      wb.setLoadWithOverviewMode(true);
      // JavaScript, together with window opening, is turned on so scripts inside the notice HTML
      // can run. Any window requests go through the MyWebChromeClient set above.
      wb.setJavaScriptEnabled(true);
      // With caching off and the cache cleared, each load is rendered fresh. WebView's cache is
      // shared across the app, so clearCache also empties it for any other WebView in the app.
      wb.setCacheMode(WebSettings.LOAD_NO_CACHE);
      w.clearCache(true);
      // A transparent background lets the fragment's own layout colour show behind the notice
      // text.
      w.setBackgroundColor(getResources().getColor(ResourceIds.color.transparent, null));
      wb.setJavaScriptCanOpenWindowsAutomatically(true);
      w.setOnLongClickListener(new View.OnLongClickListener() {
        // 禁止长按
        @Override
        public boolean onLongClick(View v) {
          // Returning true consumes the long press, so the WebView shows no selection or context
          // menu.
          return true;
        }
      });
      w.setWebViewClient(new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
          super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
          // Every link tapped in a notice is handed to an external ACTION_VIEW intent. Returning
          // true keeps the WebView from navigating itself, even when no app handles the link.
          Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
          try {
            TicketNoticeFragment.this.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the tap is ignored.
          }
          return true;
        }
      });
    }
  }

  private void onBackClicked(View view) {
    // isAdded guards against popping the back stack after the fragment has been detached, for
    // example on a late click.
    if (isAdded()) {
      getNavController().popBackStack();
    }
  }

  /**
   * The base URL and history URL are both null, so relative links in the HTML have no base to
   * resolve against. Each of the five setters follows this pattern for its own WebView.
   */
  private void setPurchaseNoticeContent(String s) throws Exception {
    binding.purchaseNoticeContent.loadDataWithBaseURL(null, s, mimeType, encoding, null);
  }

  private void setAdditionalPurchaseNoticeContent(String s) throws Exception {
    binding.additionalPurchaseNoticeContent.loadDataWithBaseURL(null, s, mimeType, encoding, null);
  }

  private void setTicketNoticeContent(String s) throws Exception {
    binding.ticketNoticeContent.loadDataWithBaseURL(null, s, mimeType, encoding, null);
  }

  private void setAdditionalTicketNoticeContent(String s) throws Exception {
    binding.additionalTicketNoticeContent.loadDataWithBaseURL(null, s, mimeType, encoding, null);
  }

  private void setRefundNoticeContent(String s) throws Exception {
    binding.refundNoticeContent.loadDataWithBaseURL(null, s, mimeType, encoding, null);
  }
}
