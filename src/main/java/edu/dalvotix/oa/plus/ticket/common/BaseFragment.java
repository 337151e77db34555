/*
 * Abstract base for the app's fragments: it ties each fragment to its host activity and gives
 * subclasses shared dialog, busy-mask and navigation helpers. The fragment registers with the host
 * in onCreate and unregisters in onDestroy. Once the view exists it applies the navigation bar
 * state from getNavBarState, and onDestroyView tears down every dialog, counter and queued action.
 * The confirm dialog and the confirm-cancel dialog each live in one field, so a new show dismisses
 * the previous one and the text setters act on the latest. One busy-mask dialog is shared by a
 * normal counter and a forced counter; its show and dismiss actions are posted to the main thread
 * through the disposables container and close the mask only when the relevant counts reach zero.
 */
package edu.dalvotix.oa.plus.ticket.common;


import org.commonmark.node.Link;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.BusyIndicatorDialog;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import android.text.TextUtils;

public abstract class BaseFragment extends Fragment {

    private final static String TAG = BaseFragment.class.getSimpleName();
    /** 顯示全螢幕遮罩的個數 */
    private final AtomicInteger busyMaskCounter = new AtomicInteger(0);

    /** 強制顯示忙等待狀態計數 */
    private final AtomicInteger forceBusyMaskCounter = new AtomicInteger(0);

    /**
     * Set in onAttach, which runs before onCreate, so the logger, the busy mask and every dialog
     * builder here can use it.
     */
    protected Context mContext;
    /**
     * Not created in this class; subclasses assign it, and dismissDialog and onDestroyView close
     * it only when dialogSafeToClose allows.
     */
    protected MaterialDialog dialog;

    /** 確認 dialog */
    private Dialog confirmDialog;

    /** 確認、取消 dialog */
    private Dialog confirmCancelDialog;

    /** 全螢幕遮罩 */
    private BusyIndicatorDialog mBusyMask;

    private MaterialDialog mErrorMessageDialog;

    /**
     * Built in onCreate from the application context rather than from the host activity.
     */
    private AnalyticsLogger analyticsLogger;
    /**
     * Holds the queued main-thread actions of the mask and dialog helpers; clear() in
     * onDestroyView disposes them but leaves the container usable for the next view.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 暫存資料，於 onDestroy 時清空
     */
    protected Bundle saveData = new Bundle();

    /**
     * 購物車狀態
     */
    public enum CartState {
        SHOW_WITH_ICON, SHOW_WITHOUT_ICON, HIDE
    }

    //NavigationBar的狀態
    public enum NavBarState{
        /**
         * Passed to the host's showNavBar, both from getNavBarState in onViewCreated and from
         * showNavBar.
         */
        SHOW, HIDE, NONE
    }

    //<editor-fold desc="override method">
    @Override
    public void onAttach(Context context) {
        // The context is stored first so that onCreate can build the logger and the busy mask from
        // it.
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        analyticsLogger = new AnalyticsLogger(mContext.getApplicationContext());
        // One mask per fragment instance. When its timeout fires it runs dismissBusyMask and then
        // the handleRequestTimeout hook. The mask closes only if the normal count then drops to
        // zero and no forced show is pending: with two normal shows the count goes from 2 to 1 and
        // the mask stays.
        mBusyMask = new BusyIndicatorDialog(mContext, new BusyIndicatorDialog.BusyIndicatorDialogListener() {
            @Override
            public void onTimeout() {
                dismissBusyMask();
                handleRequestTimeout();
            }
        });

        // 綁定fragment至parent activity
        ((MainActivity)getActivity()).addToParentActivity(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here rather than in onDestroyView keeps saveData across view recreation; it is
        // lost only when the fragment itself is destroyed, and the host registration made in
        // onCreate is undone right after.
        saveData.clear();
        ((MainActivity)getActivity()).removeFromParentActivity(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).showNavBar(getNavBarState());
        // Runs after the nav bar is set, giving subclasses a hook that runs with the view already
        // in place.
        initViewByPreloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard on every resume, including when the user returns to this screen.
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), getView());
    }

    protected NavController getNavController() {

        // Looks up the NavHostFragment by the main_fragment id in the host's support fragment
        // manager, so the host layout must hold it under that id.
        NavHostFragment hostFragment = (NavHostFragment)
                getActivity().getSupportFragmentManager().findFragmentById(R.id.main_fragment);

        return hostFragment.getNavController();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dismissBusyMask and dismissDialog only queue main-thread actions, and the clear() at the
        // end disposes them if they are still queued. The direct dismiss calls and counter resets
        // below are what close the mask and the dialog right away.
        dismissBusyMask();
        dismissDialog();
        closeConfirmDialog();
        closeConfirmCancelDialog();
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }
        // Both counts return to zero so a later view starts with no pending shows, even if earlier
        // show and dismiss calls were unbalanced.
        busyMaskCounter.set(0);
        forceBusyMaskCounter.set(0);
        if (mBusyMask != null && mBusyMask.isShowing()) {
            mBusyMask.dismiss();
        }
        disposables.clear();
    }

    /**
     * Empty by default, so fragments that ignore activity results need not override it.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    public void handleBackPressed() {
    }

    /**
     * 初始化 fragment 內的 talk back tag
     */
    protected abstract void initTalkBack();

    /**
     * Lets a subclass change the bar after onViewCreated has applied getNavBarState.
     */
    protected void showNavBar(NavBarState state){
        ((MainActivity) getActivity()).showNavBar(state);
    }
    /**
     * Each subclass supplies the bar state that onViewCreated applies.
     */
    protected abstract NavBarState getNavBarState();

    protected void closeConfirmDialog() {
        // Dismisses the last stored confirm dialog whether or not it is showing; the field keeps
        // its reference.
        if (confirmDialog != null)
            confirmDialog.dismiss();
    }

    /** 是否Confirm Dialog秀在螢幕上 */
    protected boolean isConfirmDialogShowing(){
        return confirmDialog != null && confirmDialog.isShowing();
    }

    /**
     * 於 view created 後執行
     */
    protected void initViewByPreloadData(){}

    protected void closeConfirmCancelDialog() {
        if (confirmCancelDialog != null)
            confirmCancelDialog.dismiss();
    }
    //</editor-fold>

    //<editor-fold desc="show confirm dialog">
    protected void showConfirmDialog(String title, String message) {
        // Replaces any earlier confirm dialog. The old one is dismissed when the host allows it,
        // and the field then points at the new one, so closeConfirmDialog and setConfirmText act
        // only on the latest. The button just closes the dialog, again guarded by
        // dialogSafeToClose.
        if (confirmDialog != null && dialogSafeToClose(confirmDialog)) {
            confirmDialog.dismiss();
        }

        confirmDialog = new Dialog(mContext);
        // The layout is inflated without a parent and set as content, so each call builds a fresh
        // view tree and nothing set on an earlier dialog carries over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_view_confirm_dialog, null);
        confirmDialog.setContentView(view);

        TextView titleText = (TextView)view.findViewById(R.id.title);
        TextView messageText = (TextView) view.findViewById(R.id.message);
        View confirmButton = view.findViewById(R.id.confirmButton);
        // An empty or null title hides the title view; otherwise the title is set and the view
        // made visible.
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        messageText.setText(message);
        // getLineCount is only meaningful after layout, so the check is posted to run once the
        // view is laid out. Text that wraps to two or more lines is start-aligned; a single line
        // is centered.
        titleText.post(() -> {
            if(titleText.getLineCount() > 1){
                titleText.setGravity(Gravity.START);
            } else{
                titleText.setGravity(Gravity.CENTER);
            }
        });
        messageText.post(() -> {
            //如果行數超過1行，轉換成NORMAL
            if(messageText.getLineCount() > 1){
                messageText.setGravity(Gravity.START);
            } else{
                messageText.setGravity(Gravity.CENTER);
            }
        });
        confirmButton.setOnClickListener((v) -> {
            if (dialogSafeToClose(confirmDialog))
                confirmDialog.dismiss();
        });

        // Only when the dialog has a window: its background becomes transparent so only the
        // inflated layout draws. Its width becomes 90% of the display width, e.g. a 1080 px
        // display gives (int)(1080 * 0.9) = 972 px, and its height wraps the content.
        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(confirmDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) (metrics.widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            confirmDialog.getWindow().setAttributes(params);
        }
        confirmDialog.show();
    }

    protected void showConfirmDialog(String title, String message, View.OnClickListener confirmButtonListener) {
        // Same dialog as the two-argument form, but the caller's listener handles the button, so
        // the dialog stays open unless that listener closes it. The previous dialog is dismissed
        // whenever it is showing, without the dialogSafeToClose check.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        confirmDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_view_confirm_dialog, null);
        confirmDialog.setContentView(view);

        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView messageText = (TextView) view.findViewById(R.id.message);
        View confirmButton = view.findViewById(R.id.confirmButton);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        messageText.setText(message);
        titleText.post(() -> {
            if(titleText.getLineCount() > 1){
                titleText.setGravity(Gravity.START);
            } else{
                titleText.setGravity(Gravity.CENTER);
            }
        });
        messageText.post(() -> {
            //如果行數超過1行，轉換成NORMAL
            if(messageText.getLineCount() > 1){
                messageText.setGravity(Gravity.START);
            } else{
                messageText.setGravity(Gravity.CENTER);
            }
        });
        confirmButton.setOnClickListener(confirmButtonListener);

        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(confirmDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) (metrics.widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            confirmDialog.getWindow().setAttributes(params);
        }
        confirmDialog.show();
    }

    protected void showConfirmDialog(String title, String message, View.OnClickListener confirmButtonListener, boolean isCanceledOnTouchOutside) {
        // Same as the listener form, then applies the cancelable flag to the dialog just shown.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        confirmDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_view_confirm_dialog, null);
        confirmDialog.setContentView(view);

        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView messageText = (TextView) view.findViewById(R.id.message);
        View confirmButton = view.findViewById(R.id.confirmButton);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        messageText.setText(message);
        titleText.post(() -> {
            if(titleText.getLineCount() > 1){
                titleText.setGravity(Gravity.START);
            } else{
                titleText.setGravity(Gravity.CENTER);
            }
        });
        messageText.post(() -> {
            //如果行數超過1行，轉換成NORMAL
            if(messageText.getLineCount() > 1){
                messageText.setGravity(Gravity.START);
            } else{
                messageText.setGravity(Gravity.CENTER);
            }
        });

        confirmButton.setOnClickListener(confirmButtonListener);

        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(confirmDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) (metrics.widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            confirmDialog.getWindow().setAttributes(params);
        }
        confirmDialog.show();
        // setCancelable(false) blocks both the back key and touches outside the dialog, not only
        // outside touches.
        setConfirmDialogCancelable(isCanceledOnTouchOutside);
    }

    /**
     * Acts on the current confirm dialog only; if none has been created yet the listener is
     * dropped. Cancel listeners fire when the dialog is cancelled by the back key or an outside
     * touch, not when dismiss() is called.
     */
    protected void setConfirmDialogCancelListener(DialogInterface.OnCancelListener listener){
        if(confirmDialog != null){
            confirmDialog.setOnCancelListener(listener);
        }
    }

    /** 設定confirm dialog是否可以被空白處點擊取消 */
    protected void setConfirmDialogCancelable(boolean isCancelable){
        if(confirmDialog != null){
            confirmDialog.setCancelable(isCancelable);
        }
    }

    /** 更改confirm */
    protected void setConfirmText(String confirmText){
        // Relabels the button of the latest confirm dialog, so call it after a show method, since
        // each show builds a new view. An empty or null text keeps the layout's label, and the
        // confirmButton view must be a TextView for the cast to hold.
        if(confirmDialog == null){
            return;
        }
        if(!TextUtils.isEmpty(confirmText)){
            TextView confirmBtnText = confirmDialog.getWindow().findViewById(R.id.confirmButton);
            confirmBtnText.setText(confirmText);
        }
    }
    //</editor-fold>

    //<editor-fold desc="show confirm cancel dialog">
    protected void showConfirmCancelDialog(String title, String message, View.OnClickListener confirmButtonListener, View.OnClickListener cancelButtonListener) {
        // Uses its own field, separate from the confirm dialog, so a confirm dialog and a
        // confirm-cancel dialog can be open at once. Neither button closes the dialog here; each
        // listener must call closeConfirmCancelDialog if it should.
        if (confirmCancelDialog != null && confirmCancelDialog.isShowing()) {
            confirmCancelDialog.dismiss();
        }

        confirmCancelDialog = new Dialog(mContext);
        // Inflates the confirm-cancel layout, which adds the cancelButton view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_view_confirm_cancel_dialog, null);
        confirmCancelDialog.setContentView(view);

        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView messageText = (TextView) view.findViewById(R.id.message);
        View confirmButton = view.findViewById(R.id.confirmButton);
        View cancelButton = view.findViewById(R.id.cancelButton);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        messageText.setText(message);

        titleText.post(() -> {
            if(titleText.getLineCount() > 1){
                titleText.setGravity(Gravity.START);
            } else{
                titleText.setGravity(Gravity.CENTER);
            }
        });
        messageText.post(() -> {
            //如果行數超過1行，轉換成NORMAL
            if(messageText.getLineCount() > 1){
                messageText.setGravity(Gravity.START);
            } else{
                messageText.setGravity(Gravity.CENTER);
            }
        });

        confirmButton.setOnClickListener(confirmButtonListener);
        cancelButton.setOnClickListener(cancelButtonListener);

        if (confirmCancelDialog.getWindow() != null) {
            confirmCancelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(confirmCancelDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) (metrics.widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            confirmCancelDialog.getWindow().setAttributes(params);
        }
        confirmCancelDialog.show();
    }

    protected void showConfirmCancelDialog(String title, String message,
                                           String additionalNotice,
                                           View.OnClickListener confirmButtonListener,
                                           View.OnClickListener cancelButtonListener) {
        // Same as the four-argument form plus an extra notice line, which is hidden when the
        // notice is empty or null.
        if (confirmCancelDialog != null && confirmCancelDialog.isShowing()) {
            confirmCancelDialog.dismiss();
        }

        confirmCancelDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_view_confirm_cancel_dialog, null);
        confirmCancelDialog.setContentView(view);

        TextView titleText = view.findViewById(R.id.title);
        TextView messageText = view.findViewById(R.id.message);
        TextView additionalNoticeText = view.findViewById(R.id.additionalNotice);
        View confirmButton = view.findViewById(R.id.confirmButton);
        View cancelButton = view.findViewById(R.id.cancelButton);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        messageText.setText(message);

        if (TextUtils.isEmpty(additionalNotice)) {
            additionalNoticeText.setVisibility(View.GONE);
        } else {
            additionalNoticeText.setText(additionalNotice);
            additionalNoticeText.setVisibility(View.VISIBLE);
        }

        titleText.post(() -> {
            if(titleText.getLineCount() > 1){
                titleText.setGravity(Gravity.START);
            } else{
                titleText.setGravity(Gravity.CENTER);
            }
        });
        messageText.post(() -> {
            //如果行數超過1行，轉換成NORMAL
            if(messageText.getLineCount() > 1){
                messageText.setGravity(Gravity.START);
            } else{
                messageText.setGravity(Gravity.CENTER);
            }
        });

        confirmButton.setOnClickListener(confirmButtonListener);
        cancelButton.setOnClickListener(cancelButtonListener);

        if (confirmCancelDialog.getWindow() != null) {
            confirmCancelDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(confirmCancelDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) (metrics.widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            confirmCancelDialog.getWindow().setAttributes(params);
        }
        confirmCancelDialog.show();
    }

    protected void setDialogConfirmCancelText(String confirmText, String cancelText){
        // Relabels the latest confirm-cancel dialog's buttons. An empty or null value leaves that
        // button's label unchanged, so a caller can change just one of them.
        if(confirmCancelDialog == null){
            return;
        }

        if(!TextUtils.isEmpty(confirmText)){
            TextView confirmText_tv = confirmCancelDialog.getWindow().findViewById(R.id.confirmButton);
            confirmText_tv.setText(confirmText);
        }

        if(!TextUtils.isEmpty(cancelText)){
            TextView cancelText_tv = confirmCancelDialog.getWindow().findViewById(R.id.cancelButton);
            cancelText_tv.setText(cancelText);
        }

    }

    protected void showMarkdownConfirmDialog(String title, String subTitle, String message) {
        // Builds a confirm dialog whose message is rendered from Markdown, with an optional
        // subtitle in the same layout that the other confirm forms leave untouched.
        if (confirmDialog != null && dialogSafeToClose(confirmDialog)) {
            confirmDialog.dismiss();
        }

        confirmDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_view_confirm_dialog, null);
        confirmDialog.setContentView(view);

        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView subTitleText = (TextView) view.findViewById(R.id.subTitle);
        TextView messageText = (TextView) view.findViewById(R.id.message);
        View confirmButton = view.findViewById(R.id.confirmButton);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(subTitle)) {
            subTitleText.setVisibility(View.GONE);
        } else {
            subTitleText.setText(subTitle);
            subTitleText.setVisibility(View.VISIBLE);
        }

        // A new Markwon instance is built on each call, with the core plugin plus one that
        // replaces the Link span with a LinkSpan subclass drawn without underline; setMarkdown
        // parses the message and sets the resulting spans on messageText.
        Markwon.builder(mContext)
                .usePlugin(CorePlugin.create())
                .usePlugin(new AbstractMarkwonPlugin() {
                    @Override
                    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
                        builder.setFactory(
                                Link.class,
                                (configuration, renderProps) -> new LinkSpan(configuration.theme(), renderProps.get(CoreProps.LINK_DESTINATION), configuration.linkResolver()) {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint textPaint) {
                                        super.updateDrawState(textPaint);
                                        textPaint.setUnderlineText(false);
                                    }
                                }
                        );
                    }
                }).build()
                .setMarkdown(messageText, message);
        // Without LinkMovementMethod the link spans would render but taps would not reach them.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        titleText.post(() -> {
            if(titleText.getLineCount() > 1){
                titleText.setGravity(Gravity.START);
            } else{
                titleText.setGravity(Gravity.CENTER);
            }
        });
        messageText.post(() -> {
            //如果行數超過1行，轉換成NORMAL
            if(messageText.getLineCount() > 1){
                messageText.setGravity(Gravity.START);
            } else{
                messageText.setGravity(Gravity.CENTER);
            }
        });

        confirmButton.setOnClickListener((v) -> {
            if (dialogSafeToClose(confirmDialog))
                confirmDialog.dismiss();
        });

        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(confirmDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) (metrics.widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            confirmDialog.getWindow().setAttributes(params);
        }
        confirmDialog.show();
    }

    protected void showConfirmDialog(String title, String message, Drawable clickableDrawable,
                                     int clickableDrawablePosition,
                                     View.OnClickListener clickableDrawableClickListener) {
        // Shows a confirm dialog with a tappable icon inside the message at
        // clickableDrawablePosition. The position must lie between 0 and the message length, or
        // the insert below throws.
        if (confirmDialog != null && dialogSafeToClose(confirmDialog)) {
            confirmDialog.dismiss();
        }

        confirmDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.card_view_confirm_dialog, null);
        confirmDialog.setContentView(view);

        TextView titleText = view.findViewById(R.id.title);
        TextView messageText = view.findViewById(R.id.message);
        View confirmButton = view.findViewById(R.id.confirmButton);
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        // A space is inserted at the position as a placeholder character for the icon. For
        // example, message "Tap to see" at position 4 becomes "Tap  to see", and both spans then
        // cover the inserted space from index 4 to 5.
        StringBuilder stringBuilder = new StringBuilder(message);
        stringBuilder.insert(clickableDrawablePosition, " ");
        SpannableString spannableMsg = new SpannableString(stringBuilder.toString());
        // InsetDrawable adds 20 px on each side, so a 48 px wide icon becomes 88 px. Bounds are
        // set to that intrinsic size because ImageSpan sizes and draws the drawable by its bounds.
        clickableDrawable = new InsetDrawable(clickableDrawable, 20, 0, 20, 0);
        clickableDrawable.setBounds(0, 0, clickableDrawable.getIntrinsicWidth(), clickableDrawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(clickableDrawable, ImageSpan.ALIGN_BASELINE);

        spannableMsg.setSpan(imageSpan, clickableDrawablePosition, clickableDrawablePosition + 1, Spanned.SPAN_MARK_MARK);

        //在 icon 的位置加上透明的可點擊範圍
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                clickableDrawableClickListener.onClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
                ds.setUnderlineText(false);
            }
        };
        spannableMsg.setSpan(clickableSpan, clickableDrawablePosition, clickableDrawablePosition + 1, Spanned.SPAN_MARK_MARK);

        messageText.setText(spannableMsg);
        // Needed so the ClickableSpan receives taps.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());

        titleText.post(() -> {
            if(titleText.getLineCount() > 1){
                titleText.setGravity(Gravity.START);
            } else{
                titleText.setGravity(Gravity.CENTER);
            }
        });
        messageText.post(() -> {
            //如果行數超過1行，轉換成NORMAL
            if(messageText.getLineCount() > 1){
                messageText.setGravity(Gravity.START);
            } else{
                messageText.setGravity(Gravity.CENTER);
            }
        });

        confirmButton.setOnClickListener((v) -> confirmDialog.dismiss());

        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(confirmDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            params.width = (int) (metrics.widthPixels * 0.9);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            confirmDialog.getWindow().setAttributes(params);
        }
        confirmDialog.show();
    }
    //</editor-fold>

    //<editor-fold desc="busy mask">
    public void showAddCartGif() {
        // Counts as a normal busy show, so a matching dismissBusyMask closes it. Like the other
        // mask methods, it does nothing while the fragment is not added.
        if (!isAdded()) return;

        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                BaseFragment.this.busyMaskCounter.incrementAndGet();
                mBusyMask.showAddCartGif();
            }
        }));
    }

    public void showBusyMask() {
        // Delegates with an empty message.
        showBusyMask("");
    }

    /**
     * 顯示背景遮罩
     */
    public void showBusyMask(@NonNull final String message) {
        if (!isAdded()) return;

        // The action is moved onto the main thread, so callers on any thread can use the mask. The
        // subscription is kept in disposables. When onDestroyView clears that container, any
        // action still queued is disposed and never runs.
        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                // The counter is raised on the main thread together with show, so it counts only
                // shows that actually ran; a show still queued when onDestroyView clears the
                // container is never counted.
                BaseFragment.this.busyMaskCounter.incrementAndGet();
                mBusyMask.show(message);
            }
        }));
    }

    /**
     * 強制顯示背景遮罩
     */
    public void showForceBusyMask() {
        // Forced shows are counted separately, and dismissBusyMask will not close the mask while
        // any forced show is outstanding.
        if (!isAdded()) return;

        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                BaseFragment.this.forceBusyMaskCounter.incrementAndGet();
                mBusyMask.show("");
            }
        }));
    }

    public void showForceBusyMask(final String message) {
        if (!isAdded()) return;

        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                BaseFragment.this.forceBusyMaskCounter.incrementAndGet();
                // A null message becomes an empty string before it reaches the mask.
                mBusyMask.show(TextUtils.isEmpty(message) ? "" : message);
            }
        }));
    }

    /**
     * 移除忙等待遮罩
     */
    public void dismissBusyMask() {
        // Each call lowers the normal count, even while the mask is hidden. The mask closes only
        // when both counts are at or below zero and the host allows it. Two showBusyMask calls
        // bring the count to 2: the first dismiss leaves 1 and the mask stays, the second reaches
        // 0 and closes it. Because the test is <= 0, a count pushed below zero by extra dismisses
        // still lets the next dismiss close the mask.
        if (!isAdded()) return;

        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                busyMaskCounter.decrementAndGet();
                if (mBusyMask == null || !mBusyMask.isShowing()) return;
                if (busyMaskCounter.get() <= 0 && forceBusyMaskCounter.get() <= 0 && dialogSafeToClose(mBusyMask)) {
                    mBusyMask.dismiss();
                }
            }
        }));
    }

    /**
     * 移除強制顯示忙等待遮罩
     */
    public void dismissForceBusyMask() {
        // Only the forced count is checked here, so this closes the mask even while normal shows
        // are still counted, and the normal count is left unchanged.
        if (!isAdded()) return;

        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                forceBusyMaskCounter.decrementAndGet();
                if (mBusyMask == null || !mBusyMask.isShowing()) return;
                if (forceBusyMaskCounter.get() <= 0 && dialogSafeToClose(mBusyMask)) {
                    mBusyMask.dismiss();
                }
            }
        }));
    }

    protected void delayCloseBusyDialog(int seconds) {
        // Passes the new timeout straight to the mask created in onCreate, without the isAdded
        // check or main-thread posting used by the show and dismiss methods.
        mBusyMask.updateTimeout(seconds);
    }
    //</editor-fold>

    protected boolean dialogSafeToClose(Dialog dialog) {
        // Asks the host, which must be a BaseActivity, whether the dialog may be dismissed now;
        // each guarded dismissal in this class goes through here.
        return ((BaseActivity) getActivity()).dialogSafeToClose(dialog);
    }

    /**
     * 當等待動畫超時，可在此 call back method 處理之
     */
    protected void handleRequestTimeout() {
    }

    public void dismissDialog() {
        // Also counts as one dismissBusyMask, so it lowers the normal busy count on every call;
        // that call checks isAdded itself. The stored dialog is then closed on the main thread if
        // the host allows it.
        dismissBusyMask();
        if (!isAdded()) return;

        disposables.add(Completable.complete().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                if (dialog != null && dialogSafeToClose(dialog)) {
                    dialog.dismiss();
                }
            }
        }));
    }

    protected boolean safeToNavigation(int destinationFragmentId){
        // True only when the fragment is added and the controller's current destination id equals
        // the given id, so it checks where navigation is now, not where it would go.
        return isAdded() && getNavController() != null &&
                getNavController().getCurrentDestination().getId() == destinationFragmentId;
    }

    protected void showDefaultErrorMessage() {
        // The connectivity flag picks the texts: the generic error pair when connected, the
        // command-failure pair when not. Both go through the two-argument confirm dialog, which
        // replaces any confirm dialog already shown.
        if(CoreSharedHelper.getInstance().isHasInternetConnection()) {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message));
        } else {
            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
        }
    }

    /**
     * Delegates entirely to the host activity.
     */
    protected void showMaintainDialog() {
        ((MainActivity)getActivity()).showMaintainDialog();
    }
}
