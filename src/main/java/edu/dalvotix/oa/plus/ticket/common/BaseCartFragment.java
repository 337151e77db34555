/*
 * Base fragment for cart screens. It shows the cart item count in badge text views and runs a
 * minutes:seconds countdown to cart expiry on toggle buttons. It also hosts a four-character
 * purchase captcha dialog. Both countdown overloads share one subscription field, which is
 * disposed before each restart, in stopCountDown and in onDestroyView. When a countdown completes,
 * coupon mappings are cleared, the buttons are blanked and the subclass's showTimeOutConfirm is
 * called. The dialog forwards refresh, sound and submit actions to a caller's listener, and a
 * five-minute timer keeps requesting new captchas until the dialog is dismissed.
 */
package edu.dalvotix.oa.plus.ticket.common;




import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import android.text.TextUtils;
import io.reactivex.SingleSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


public abstract class BaseCartFragment extends BaseFragment {
    private static final String TAG = "BaseCartFragment";
    /**
     * Pending captcha-refresh timer. It is replaced on each startTimerWithDelay call and disposed
     * when the captcha dialog is dismissed.
     */
    private Disposable timeoutDisposable;
    /**
     * Subscription of the running cart countdown. Either startCountdown overload sets it in
     * onSubscribe, so a restart, stopCountDown or onDestroyView can cancel it.
     */
    private Disposable countDownTimer;

    /**
     * Sums the quantity of every cart item across all events, plus each ticket package's
     * totalQuantity; merchandise events are not counted. For example, one event with items of
     * quantity 2 and 1, plus a package with totalQuantity 3, shows "6" on every view. A total of 0
     * or a null cart blanks and hides the views.
     */
    protected void setItemCount(CartDto cartBriefDto, TextView... quantityViews) {
        int quantity = 0;
        if (cartBriefDto != null) {
            if (cartBriefDto.events != null && !cartBriefDto.events.isEmpty()) {
                for (CartEventDto cartEventDto : cartBriefDto.events) {
                    for (CartTicketDto cart_ticket : cartEventDto.cartItems) {
                        quantity += cart_ticket.quantity;
                    }
                }
            }
            if (cartBriefDto.ticketPackages != null && !cartBriefDto.ticketPackages.isEmpty()) {
                for (CartTicketPackageDto ticketPackage : cartBriefDto.ticketPackages) {
                    quantity += ticketPackage.totalQuantity;
                }
            }

            // Every passed view gets the same text and visibility.
            for (TextView view : quantityViews) {
                view.setText(quantity > 0 ? Integer.toString(quantity) : "");
                view.setVisibility(quantity > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            for (TextView view : quantityViews) {
                view.setText("");
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Counts down to the CartDto's expiry, starting from the time returned by
     * OpenArtsUtil.getCurrentTime. The buttons are blanked first and, when couponAvailable, given
     * a gray ripple background, whether or not a countdown then starts.
     */
    protected void startCountdown(CartDto cartDto, boolean couponAvailable, ToggleButton... cartViews) {
        for (ToggleButton cartView : cartViews) {
            cartView.setText("");
            cartView.setTextOn("");
            cartView.setTextOff("");
            if (couponAvailable) {
                cartView.setBackground(new RippleDrawable(ColorStateList.valueOf(this.getResources().getColor(ResourceIds.color.common_ripple_gray, null)), this.getResources().getDrawable(ResourceIds.drawable.gray_round_background_20, null), null));
            }
        }
        // A countdown starts only when the cart has an expiry and at least one event, merchandise
        // event or ticket package. Otherwise any running countdown is stopped and the buttons stay
        // blank.
        if (cartDto != null && cartDto.expiredTime != null && isCartHasItem(cartDto)) {
            // Cancel the previous countdown so two subscriptions never write to the same buttons.
            if (countDownTimer != null && !countDownTimer.isDisposed()) {
                countDownTimer.dispose();
            }

            OpenArtsUtil.getInstance().getCurrentTime().flatMap(new Function<Date, SingleSource<Long>>() {
                @NonNull
                @Override
                public SingleSource<Long> apply(@NonNull Date currentDate) throws Exception {
                    return new SingleSource<Long>() {
                        @Override
                        public void subscribe(@NonNull final SingleObserver<? super Long> emitter) {
                            // expiredTime.getTime() is multiplied by 1000, so its value is read as
                            // seconds. The fixed zone does not change the millisecond difference
                            // computed below.
                            final DateTime expireDateTime = new DateTime(cartDto.expiredTime.getTime() * 1000, DateTimeZone.forID("Asia/Shanghai"));
                            final DateTime currentDateTime = new DateTime(currentDate, DateTimeZone.forID("Asia/Shanghai"));
                            // Emits the whole seconds remaining; for example, 90500 ms left gives
                            // 90. An expiry at or before the current time gives 0.
                            if ((expireDateTime.getMillis() - currentDateTime.getMillis()) > 0) {
                                emitter.onSuccess(((expireDateTime.getMillis() - currentDateTime.getMillis()) / 1000));
                            } else {
                                emitter.onSuccess(0L);
                            }

                        }
                    };
                }
            }).subscribeOn(AndroidSchedulers.mainThread()).flatMapObservable(new Function<Long, ObservableSource<Long>>() {
                @Override
                public ObservableSource<Long> apply(Long time) throws Exception {
                    // The remaining seconds become the start value of OpenArtsUtil's countdown
                    // stream, whose ticks are rendered on the main thread.
                    return OpenArtsUtil.getInstance().countdown(time);
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    countDownTimer = disposable;
                }

                @Override
                public void onNext(Long time) {
                    // Each tick is shown as minutes, a colon, zero-padded seconds and three
                    // trailing spaces: 125 gives "2:05   " and 7 gives "0:07   ".
                    String min = Long.toString((time / 60));
                    String sec = "";
                    if ((time % 60) >= 10) {
                        sec = Long.toString((time % 60));
                    } else {
                        sec = "0" + Long.toString((time % 60));
                    }

                    // Above 30 minutes the remaining time is recounted against the local clock
                    if (Integer.parseInt(min) > 30) {
                        // Set to true only when the expiry is still ahead of the device clock. In
                        // that case time is replaced by the freshly computed remaining seconds, so
                        // a tick of 1900 (31 minutes) is recomputed rather than shown.
                        boolean isExpired = false;
                        final DateTime expireDateTime = new DateTime(cartDto.expiredTime.getTime() * 1000, DateTimeZone.forID("Asia/Shanghai"));
                        // A DateTime built from only a zone reads the device's current time, not
                        // the time used to start the countdown.
                        final DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                        if ((expireDateTime.getMillis() - currentDateTime.getMillis()) > 0) {
                            isExpired = true;
                            time = (expireDateTime.getMillis() - currentDateTime.getMillis()) / 1000;
                        }
                        if (isExpired) {
                            String modifyMin = Long.toString((time / 60));
                            String modifySec = "";
                            if ((time % 60) >= 10) {
                                modifySec = Long.toString((time % 60));
                            } else {
                                modifySec = "0" + Long.toString((time % 60));
                            }
                            for (ToggleButton cartView : cartViews) {
                                cartView.setText(modifyMin + ":" + modifySec + "   ");
                                cartView.setTextOn(modifyMin + ":" + modifySec + "   ");
                                cartView.setTextOff(modifyMin + ":" + modifySec + "   ");

                            }
                        } else {
                            // The expiry has already passed by the device clock, so the buttons
                            // show a zero reading in the unpadded form "0:0   ".
                            for (ToggleButton cartView : cartViews) {
                                cartView.setText("0" + ":" + "0" + "   ");
                                cartView.setTextOn("0" + ":" + "0" + "   ");
                                cartView.setTextOff("0" + ":" + "0" + "   ");

                            }
                        }

                    } else {
                        // At 30 minutes or less, the tick is shown as received.
                        for (ToggleButton cartView : cartViews) {
                            cartView.setText(min + ":" + sec + "   ");
                            cartView.setTextOn(min + ":" + sec + "   ");
                            cartView.setTextOff(min + ":" + sec + "   ");

                        }
                    }

                }

                // Errors are swallowed: the buttons keep the last rendered text and
                // showTimeOutConfirm is not called.
                @Override
                public void onError(Throwable throwable) {

                }

                // Runs when the countdown stream finishes. Coupon mappings are cleared, the
                // subscription is released and the buttons are blanked with the empty-cart content
                // description. The subclass then decides what to show via showTimeOutConfirm.
                @Override
                public void onComplete() {
                    CoreSharedHelper.getInstance().clearCouponMapping();
                    if (countDownTimer != null && !countDownTimer.isDisposed()) {
                        countDownTimer.dispose();
                    }
                    for (ToggleButton cartView : cartViews) {
                        cartView.setText("");
                        cartView.setTextOn("");
                        cartView.setTextOff("");
                        cartView.setContentDescription(getResources().getString(ResourceIds.string.description_cart_empty));
                    }
                    CoreSharedHelper.getInstance().clearCouponMapping();
                    showTimeOutConfirm();
                }
            });


        } else {
            // No countdown runs for an empty or expiry-less cart, so any previous one is stopped.
            if (countDownTimer != null && !countDownTimer.isDisposed()) {
                countDownTimer.dispose();
            }
        }
    }

    /**
     * Uses the cart's own totalQuantity instead of summing lines; for example, 4 shows "4". A null
     * or non-positive total blanks and hides every view.
     */
    protected void setItemCount(CartBriefDto cartBriefDto, TextView... quantityViews) {
        if (cartBriefDto != null && cartBriefDto.totalQuantity != null) {
            for (TextView view : quantityViews) {
                view.setText(cartBriefDto.totalQuantity > 0 ? Integer.toString(cartBriefDto.totalQuantity) : "");
                view.setVisibility(cartBriefDto.totalQuantity > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            for (TextView view : quantityViews) {
                view.setText("");
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Renders the same way as the CartDto overload, but the start value comes directly from the
     * brief's own nowTime and expiredTime instead of a fetched current time.
     */
    protected void startCountdown(CartBriefDto cartBriefDto, boolean couponAvailable, ToggleButton... cartViews) {
        for (ToggleButton cartView : cartViews) {
            cartView.setText("");
            cartView.setTextOn("");
            cartView.setTextOff("");
            if (couponAvailable) {
                cartView.setBackground(new RippleDrawable(ColorStateList.valueOf(this.getResources().getColor(ResourceIds.color.common_ripple_gray, null)), this.getResources().getDrawable(ResourceIds.drawable.gray_round_background_20, null), null));
            }
        }
        // Needs both timestamps, an expiry not earlier than nowTime and a positive totalQuantity.
        // A difference of exactly 0 still starts a countdown.
        if (cartBriefDto != null && cartBriefDto.nowTime != null && cartBriefDto.expiredTime != null && (cartBriefDto.expiredTime.getTime() - cartBriefDto.nowTime.getTime()) >= 0 && cartBriefDto.totalQuantity != null && cartBriefDto.totalQuantity > 0) {
            if (countDownTimer != null && !countDownTimer.isDisposed()) {
                countDownTimer.dispose();
            }

            // The difference of the two getTime() values is used as the countdown's start value as
            // is.
            OpenArtsUtil.getInstance().countdown(cartBriefDto.expiredTime.getTime() - cartBriefDto.nowTime.getTime()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    countDownTimer = disposable;
                }

                @Override
                public void onNext(Long time) {
                    String min = Long.toString((time / 60));
                    String sec = "";
                    if ((time % 60) >= 10) {
                        sec = Long.toString((time % 60));
                    } else {
                        sec = "0" + Long.toString((time % 60));
                    }

                    // Above 30 minutes the remaining time is recounted against the local clock
                    if (Integer.parseInt(min) > 30) {
                        boolean isExpired = false;
                        // Same recount as in the CartDto overload: expiredTime.getTime() is read
                        // as seconds and compared with the device clock.
                        final DateTime expireDateTime = new DateTime(cartBriefDto.expiredTime.getTime() * 1000, DateTimeZone.forID("Asia/Shanghai"));
                        final DateTime currentDateTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                        if ((expireDateTime.getMillis() - currentDateTime.getMillis()) > 0) {
                            isExpired = true;
                            time = (expireDateTime.getMillis() - currentDateTime.getMillis()) / 1000;
                        }
                        if (isExpired) {
                            String modifyMin = Long.toString((time / 60));
                            String modifySec = "";
                            if ((time % 60) >= 10) {
                                modifySec = Long.toString((time % 60));
                            } else {
                                modifySec = "0" + Long.toString((time % 60));
                            }
                            for (ToggleButton cartView : cartViews) {
                                cartView.setText(modifyMin + ":" + modifySec + "   ");
                                cartView.setTextOn(modifyMin + ":" + modifySec + "   ");
                                cartView.setTextOff(modifyMin + ":" + modifySec + "   ");

                            }
                        } else {
                            for (ToggleButton cartView : cartViews) {
                                cartView.setText("0" + ":" + "0" + "   ");
                                cartView.setTextOn("0" + ":" + "0" + "   ");
                                cartView.setTextOff("0" + ":" + "0" + "   ");

                            }
                        }

                    } else {
                        for (ToggleButton cartView : cartViews) {
                            cartView.setText(min + ":" + sec + "   ");
                            cartView.setTextOn(min + ":" + sec + "   ");
                            cartView.setTextOff(min + ":" + sec + "   ");

                        }
                    }

                }

                // Errors are swallowed here too; the last text remains and no timeout prompt is
                // shown.
                @Override
                public void onError(Throwable throwable) {

                }

                // Same completion handling as the CartDto overload: clear coupon mappings, release
                // the subscription, reset the buttons, then call showTimeOutConfirm.
                @Override
                public void onComplete() {
                    CoreSharedHelper.getInstance().clearCouponMapping();
                    if (countDownTimer != null && !countDownTimer.isDisposed()) {
                        countDownTimer.dispose();
                    }
                    for (ToggleButton cartView : cartViews) {
                        cartView.setText("");
                        cartView.setTextOn("");
                        cartView.setTextOff("");
                        cartView.setContentDescription(getResources().getString(ResourceIds.string.description_cart_empty));
                    }
                    CoreSharedHelper.getInstance().clearCouponMapping();
                    showTimeOutConfirm();
                }
            });

        } else {
            // Stop any earlier countdown when the brief does not qualify.
            if (countDownTimer != null && !countDownTimer.isDisposed()) {
                countDownTimer.dispose();
            }
        }

    }

    /**
     * True when any of events, merchandiseEvents or ticketPackages is non-null and non-empty.
     * Quantities are not checked, so a cart with a zero-quantity line still counts as having
     * items.
     */
    private boolean isCartHasItem(CartDto cartDto) {

        boolean showSingleTicket = false;
        boolean showMerchandise = false;
        boolean showTicketPackage = false;
        if (cartDto.events != null && !cartDto.events.isEmpty()) {
            showSingleTicket = true;
        }
        if (cartDto.merchandiseEvents != null && !cartDto.merchandiseEvents.isEmpty()) {
            showMerchandise = true;
        }
        if (cartDto.ticketPackages != null && !cartDto.ticketPackages.isEmpty()) {
            showTicketPackage = true;
        }
        return showSingleTicket || showMerchandise || showTicketPackage;
    }


    /**
     * Fired by the captcha timer. It asks the listener for a new captcha, then schedules the next
     * elapse five minutes later, so refreshes repeat until the timer is disposed. A null listener
     * only skips the refresh callback.
     */
    private void onTimerElapsed(PurchaseRecaptchaListener listener) {
        if (listener != null) {
            listener.onRefresh();
        }
        this.startTimerWithDelay(5, listener);
    }

    /**
     * Disposes any previous timer first, so only one refresh timer is ever pending. The delay is
     * in minutes, and the callback runs on the main thread.
     */
    private void startTimerWithDelay(long delay, PurchaseRecaptchaListener listener) {

        if (this.timeoutDisposable != null) {
            this.timeoutDisposable.dispose();
        }

        this.timeoutDisposable = Observable.timer(delay, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> this.onTimerElapsed(listener));
    }



    /**
     * The most recently created captcha dialog. The reference is kept after dismissal, so the
     * helpers below still reach its views.
     */
    private Dialog purchaseRecaptchaDialog;

    /**
     * Callbacks the captcha dialog sends to its owner: a new captcha was requested (by button or
     * timer), audio playback was requested, or an answer was submitted.
     */
    public interface PurchaseRecaptchaListener{
        void onRefresh();
        void onSound();
        void onSubmit(String answer);
    }

    protected boolean isPurchaseRecaptchaDialogShowing() {
        return this.purchaseRecaptchaDialog != null && this.purchaseRecaptchaDialog.isShowing();
    }

    /**
     * Replaces any showing dialog with a fresh one and wires its buttons to the listener. It then
     * sizes and shows the dialog with the spinner on and starts the five-minute refresh timer. The
     * button handlers call the listener directly, so it must not be null.
     */
    protected void showPurchaseRecaptchaDialog(PurchaseRecaptchaListener listener) {
        if (this.purchaseRecaptchaDialog != null && this.purchaseRecaptchaDialog.isShowing()) {
            this.purchaseRecaptchaDialog.dismiss();
        }

        this.purchaseRecaptchaDialog = new Dialog(this.mContext);

        LayoutInflater inflater = LayoutInflater.from(this.mContext);
        View dialogView = inflater.inflate(ResourceIds.layout.purchase_recaptcha_dialog, null);

        this.purchaseRecaptchaDialog.setContentView(dialogView);

        View confirmButton = dialogView.findViewById(ResourceIds.id.confirmButton);
        View cancelButton = dialogView.findViewById(ResourceIds.id.cancelButton);
        View refreshButton = dialogView.findViewById(ResourceIds.id.refresh);
        View soundButton = dialogView.findViewById(ResourceIds.id.sound);
        View errorView = dialogView.findViewById(ResourceIds.id.errorMessage);
        EditText recaptchaInput = (EditText) dialogView.findViewById(ResourceIds.id.recaptchaInput);

        recaptchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only for exactly four characters; "12a" or "12345" keep it
                // disabled.
                confirmButton.setEnabled(!TextUtils.isEmpty(s.toString()) && s.toString().length() == 4);
            }
        });

        // A manual refresh hides any old error, stops audio and restarts the five-minute timer, so
        // an automatic refresh does not follow right after.
        refreshButton.setOnClickListener(v -> {
            listener.onRefresh();

            errorView.setVisibility(View.GONE);

            OpenArtsUtil.getInstance().stopAudio();
            this.startTimerWithDelay(5, listener);
        });

        soundButton.setOnClickListener(v -> {
            listener.onSound();
        });

        // The dialog stays open after submit; the owner closes it or shows an error through the
        // helpers below.
        confirmButton.setOnClickListener(v -> {
            listener.onSubmit(recaptchaInput.getText().toString());
            OpenArtsUtil.getInstance().stopAudio();
        });

        // Dismissing here also triggers the dismiss listener, which cancels the refresh timer.
        cancelButton.setOnClickListener(v -> {
            this.purchaseRecaptchaDialog.dismiss();
            OpenArtsUtil.getInstance().stopAudio();
        });

        // A transparent window background lets the layout's own shape show. The width is 90% of
        // the screen; for example, 1080 px gives 972.
        if (this.purchaseRecaptchaDialog.getWindow() != null) {
            this.purchaseRecaptchaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(this.purchaseRecaptchaDialog.getWindow().getAttributes());

            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            this.purchaseRecaptchaDialog.getWindow().setAttributes(layoutParams);
        }

        // Any dismissal, including closePurchaseRecaptchaDialog and the replacement at the top of
        // this method, stops the refresh timer.
        this.purchaseRecaptchaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
                    timeoutDisposable.dispose();
                }
            }
        });

        this.purchaseRecaptchaDialog.show();

        // The spinner stays visible until an image or a question-fetch error arrives.
        this.showPurchaseRecaptchaImageSpin(true);

        this.startTimerWithDelay(5, listener);
    }

    /**
     * Shows or hides the error text and colors the input's bottom line with the error or border
     * color to match. When the message equals the question-fetch failure string, a placeholder
     * image replaces the captcha and the spinner is hidden.
     */
    protected void showPurchaseRecaptchaErrorMessage(boolean visible, String message) {
        if (this.purchaseRecaptchaDialog == null) return;

        // The error view is looked up as a ToggleButton, so all three of its texts are set; this
        // keeps the message visible in either checked state.
        ToggleButton errorView = this.purchaseRecaptchaDialog.getWindow().findViewById(ResourceIds.id.errorMessage);

        View bottomLine = this.purchaseRecaptchaDialog.getWindow().findViewById(ResourceIds.id.bottomLine);
        bottomLine.setBackground(visible ? new ColorDrawable(this.getResources().getColor(ResourceIds.color.common_error, null)) : new ColorDrawable(this.getResources().getColor(ResourceIds.color.common_border, null)));

        if (visible) {
            errorView.setTextOff(message);
            errorView.setTextOn(message);
            errorView.setText(message);
            errorView.setVisibility(View.VISIBLE);

            if (message.equals(this.getResources().getString(ResourceIds.string.purchase_recaptcha_get_question_fail))) {
                ImageView recaptchaImage = this.purchaseRecaptchaDialog.getWindow().findViewById(ResourceIds.id.recaptchaImage);

                GlideApp.with(this.mContext).load(ResourceIds.mipmap.icn_noimage).into(recaptchaImage);
                this.showPurchaseRecaptchaImageSpin(false);
            }
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing without a dialog; otherwise toggles the loading spinner over the captcha image.
     */
    protected void showPurchaseRecaptchaImageSpin(boolean visible) {
        if (this.purchaseRecaptchaDialog == null) return;

        View spinner = this.purchaseRecaptchaDialog.getWindow().findViewById(ResourceIds.id.spin_kit);
        spinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void updatePurchaseRecaptchaImage(String base64image) {
        // No-op without a dialog, or when TextUtils.isEmpty(base64image) is true.
        if (this.purchaseRecaptchaDialog == null || TextUtils.isEmpty(base64image)) return;

        // The string is Base64-decoded into raw image bytes that Glide loads directly.
        ImageView recaptchaImage = this.purchaseRecaptchaDialog.getWindow().findViewById(ResourceIds.id.recaptchaImage);
        byte[] decodedString = Base64.decode(base64image, Base64.DEFAULT);

        // Cancel any pending Glide load and blank the view first, so an older request cannot
        // overwrite the new image.
        GlideApp.with(this.mContext).clear(recaptchaImage);
        recaptchaImage.setImageDrawable(null);

        GlideApp.with(this.mContext).load(decodedString).into(recaptchaImage);
        this.showPurchaseRecaptchaImageSpin(false);
    }

    /**
     * Closes the dialog and stops audio. The dialog reference is kept, and the dismiss listener
     * cancels the refresh timer.
     */
    protected void closePurchaseRecaptchaDialog() {
        if (this.purchaseRecaptchaDialog != null) {
            this.purchaseRecaptchaDialog.dismiss();
            OpenArtsUtil.getInstance().stopAudio();
        }
    }

    /**
     * Called on the main thread when a cart countdown completes, after the buttons are reset and
     * coupon mappings cleared.
     */
    protected abstract void showTimeOutConfirm();

    /**
     * Delegates unchanged to BaseFragment's implementation.
     */
    @Override
    protected void delayCloseBusyDialog(int intervalTime) {
        super.delayCloseBusyDialog(intervalTime);
    }

    /**
     * Stops the countdown together with the view, so ticks no longer reach buttons of a destroyed
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }

    /**
     * Lets owners cancel the cart countdown; the buttons keep their last text.
     */
    public void stopCountDown() {
        if (countDownTimer != null && !countDownTimer.isDisposed()) {
            countDownTimer.dispose();
        }
    }
}
