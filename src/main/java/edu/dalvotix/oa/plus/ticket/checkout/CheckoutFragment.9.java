package edu.dalvotix.oa.plus.ticket.checkout;

import util.StringUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentTransaction;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CheckoutFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener, AdulthoodCoinProxyInterface {
    private CheckoutFragBinding binding;
    private MainViewModel mainViewModel;

    @Override
    public void sendOrder(String orderNo, String callbackUrl) {
        new StringBuilder().append("sendOrder: orderNo ").append(orderNo);
        new StringBuilder().append("sendOrder: callbackUrl = ").append(callbackUrl);
        // A null order number or an empty callback URL sends nothing to the page.
        if (orderNo == null) return;

        if (StringUtils.isEmpty(callbackUrl)) return;

        // Escape backslashes and quotes so the values stay inside the JavaScript string literals
        String safeOrderNo = orderNo.replace("\\", "\\\\").replace("'", "\\'");
        String safeCallbackUrl = callbackUrl.replace("\\", "\\\\").replace("'", "\\'");
        // For example, order O'1 is passed as 'O\'1'.
        String js = "javascript:sendOrder('" + safeOrderNo + "', '" + safeCallbackUrl + "')";

        binding.adulthoodCoinView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void showTimeOutConfirm() {
        // The cart is cleared even when the fragment is not visible; only the dialog depends on
        // visibility.
        mainViewModel.clearShoppingCart();
        if (!isVisible()) return;

        showConfirmDialog(
            getResources().getString(R.string.cart_timeout_title),
            getResources().getString(R.string.checkout_timeout_message),
            CheckoutFragment.this::onTimeOutConfirmClick
        );

        setConfirmDialogCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.hide(getAgreementPopupFragment(CheckoutFragment.this));
                ft.commit();
                getMainViewModel(CheckoutFragment.this).getCartInfo();
                getViewModel(CheckoutFragment.this).reset();
                // Popping the back stack needs the fragment to still be attached to its host.
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }
        });
    }

    public void writeStringAsFile(String fileContents, String fileName) {
        try {
            FileWriter out = new FileWriter(new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), fileName));
            out.write(fileContents);
            out.close();
        } catch (IOException e) {
        }
    }

    // Throws any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at call sites, so no throws clause is demanded; the
        // return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public interface DrawableClickListener {
        void onClick();
    }

    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        public boolean onJsAlert(WebView view, String url, String messaage, JsResult result) {
            return false;
        }

        public Bitmap getDefaultVideoPoster() {
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getActivity().getApplicationContext().getResources(), 0);
        }

        /**
         * A second show request while a custom view is up hides the current one instead of
         * replacing it, and the new callback is not kept.
         */
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Saved here so onHideCustomView can restore the system UI flags.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mCustomViewCallback = callback;
            CheckoutFragment.this.getActivity().setRequestedOrientation(4);
            ((FrameLayout) CheckoutFragment.this.getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            CheckoutFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(1024);
        }

        /**
         * Must run only after onShowCustomView has stored a callback, since the callback is called
         * unconditionally below.
         */
        public void onHideCustomView() {
            ((FrameLayout) CheckoutFragment.this.getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            CheckoutFragment.this.getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            CheckoutFragment.this.getActivity().setRequestedOrientation(1);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * Each popup request gets a new JavaScript-enabled WebView in a full-screen dialog;
         * returning true reports that the window was created.
         */
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
            final WebView newWebView = new WebView(mContext);
            newWebView.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Hide the adulthood coin view on the main thread
                        y3.a_2.d().m(A3.a_2.a()).p(new D3.a_2() {
                            public void run() throws Exception {
                                getBinding(CheckoutFragment.this).adulthoodCoinView.setVisibility(View.GONE);
                            }
                        });
                    }
                    // Returning false lets the back key go on to the dialog, which then cancels.
                    return false;
                }
            });
            WebSettings webSettings = newWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            final Dialog webDialog = new Dialog(mContext);
            webDialog.setContentView(newWebView);
            // Cancelling destroys the popup WebView and re-enables the Google Pay button; unless
            // optionNone is checked, optionInvisible is selected and the art-fun option is reset
            // to -1.
            webDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    newWebView.destroy();
                    getBinding(CheckoutFragment.this).googlepayButton.setClickable(true);
                    if (!getBinding(CheckoutFragment.this).optionNone.isChecked()) {
                        getBinding(CheckoutFragment.this).optionInvisible.setChecked(true);
                        setCurrentArtFunOption(CheckoutFragment.this, -1);
                    }
                }
            });
            webDialog.show();
            webDialog.getWindow().setLayout(-1, -1);
            newWebView.setWebViewClient(new WebViewClient());
            newWebView.setWebChromeClient(new WebChromeClient() {
                public void onCloseWindow(WebView window) {
                    // The dialog is dismissed only when dialogSafeToClose allows it, but the coin
                    // view is hidden and the button re-enabled either way.
                    if (dialogSafeToClose(webDialog)) {
                        webDialog.dismiss();
                    }
                    getBinding(CheckoutFragment.this).adulthoodCoinView.setVisibility(View.GONE);
                    getBinding(CheckoutFragment.this).googlepayButton.setClickable(true);
                }
            });
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    }

    public class CustomRadioButton extends AppCompatRadioButton {
        private DrawableClickListener drawableClickListener;

        public CustomRadioButton(Context context) {
            super(context);
        }

        public CustomRadioButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void setDrawableClickListener(DrawableClickListener drawableClickListener) {
            this.drawableClickListener = drawableClickListener;
        }

        // Touches on the right compound drawable go to the drawable click listener
        public boolean onTouchEvent(MotionEvent event) {
            if (this.drawableClickListener != null) {
                // Index 2 of getCompoundDrawables is the right drawable.
                Drawable drawableRight = getCompoundDrawables()[2];
                if (drawableRight != null) {
                     Rect bounds = drawableRight.getBounds();
                     int x = (int) event.getX();
                     int y = (int) event.getY();
                     int bWidth = bounds.width();
                    int bHeight = bounds.height();
                    int right = getWidth() - getPaddingRight();
                    int drawX = right - bWidth;
                    int centerVSpace = (getHeight() - bHeight) / 2;
                    // The drawable is taken to sit flush against the right padding and be centred
                    // vertically. For example, with width 300, paddingRight 20, height 100 and a
                    // 40x40 drawable, hits are x 240 to 280 and y 30 to 70, edges included.
                    if (x >= drawX && x <= drawX + bWidth && y >= centerVSpace && y <= centerVSpace + bHeight) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            this.drawableClickListener.onClick();
                        }
                        // Every action inside the drawable is consumed, so the button never
                        // toggles from it; the listener fires only on ACTION_UP.
                        return true;
                    }
                }
            }
            // Touches outside the drawable, or with no listener or no right drawable, keep the
            // normal radio button behaviour.
            return super.onTouchEvent(event);
        }
    }
}
