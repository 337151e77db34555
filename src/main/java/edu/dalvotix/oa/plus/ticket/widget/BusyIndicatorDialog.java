/*
 * Shows a full-screen busy overlay that the user cannot cancel, in one of two modes. show(String)
 * displays the indicator container with a status line that changes as time passes. showAddCartGif
 * displays seven bouncing bars with two alternating messages. Each mode clears earlier
 * subscriptions, shows the window, then starts a periodic UI update and a timeout that reports
 * through the listener and closes the dialog. All timers share one CompositeDisposable, so showing
 * again stops the old ticker, timeout and any pending close, while updateTimeout and cancel touch
 * only the timeout.
 */
package edu.dalvotix.oa.plus.ticket.widget;




import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;

import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import android.text.TextUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Observable;


public class BusyIndicatorDialog extends Dialog {

    private Context mContext;
    private RelativeLayout mIndicatorContainer;
    private ConstraintLayout mLoadingContainer;
    private ImageView loadingImage;
    private TextView mMessage;
    private TextView mLoadingMessage;
    private ConstraintLayout mLottieContainer;
    private TextView mLottieMessage;
    private ConstraintLayout parent;

    /**
     * Holds the message ticker, the timeout and pending close timers. It is cleared whenever a
     * mode is shown, and by the close timer itself once the window is gone.
     */
    private CompositeDisposable disposables;
    /**
     * Kept apart from disposables so cancel and updateTimeout can stop only the timeout while the
     * ticker keeps running.
     */
    private Disposable timeoutDisposable;

    private BusyIndicatorDialogListener listener;

    /**
     * Indexed 0 and 1 by updateLottieMessageBasedOnTime; the constructor fills it in that order.
     */
    private String[] lottieMsgArray;
    private View bar1, bar2, bar3, bar4, bar5, bar6, bar7;
    /**
     * Set by startBarsAnimation; dismiss cancels it and sets it back to null.
     */
    private AnimatorSet animatorSet;

    @Override
    public void dismiss() {
        // Stops the bars at once, while the window itself stays up for two more seconds.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        // The close is deferred two seconds, and the timer sits in disposables, so a show or
        // showAddCartGif in that window clears it and the dialog stays open. Clearing after
        // super.dismiss stops the ticker and timeout that were still running.
        disposables.add(Completable.timer(2, TimeUnit.SECONDS).subscribe(() -> {
            super.dismiss();
            disposables.clear();
        }));
    }

    public void show(String msg) {
        // Stops the previous mode's ticker, timeout and any pending close before new ones start.
        disposables.clear();
        mLoadingContainer.setVisibility(View.INVISIBLE);
        mIndicatorContainer.setVisibility(View.VISIBLE);
        mLottieContainer.setVisibility(View.INVISIBLE);
        if (TextUtils.isEmpty(msg)) {
            mMessage.setText("");
            mMessage.setVisibility(View.GONE);
        } else {
            mMessage.setText(msg);
            mMessage.setVisibility(View.VISIBLE);
        }
        super.show();
        // Fires once after 60 s; if the dialog is still up it tells the listener and then closes
        // through dismiss, so the window goes about 62 s after show. listener must be non-null
        // here.
        timeoutDisposable = Completable.timer(60, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            if (this.isShowing()) {
                listener.onTimeout();
                this.dismiss();
            }
        });
        // Ticks immediately and then every second, so updateMessageBasedOnTime gets 0, 1, 2 … on
        // the main thread; at 12 s it shows the 15-second text.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            updateMessageBasedOnTime(aLong);
        }));
        disposables.add(timeoutDisposable);
    }

    /**
     * Closes after delaySec plus the two seconds dismiss adds: dismiss(3) removes the window about
     * 5 s later. The timer is in disposables, so a new show cancels it.
     */
    public void dismiss(int delaySec) {
        disposables.add(Completable.timer(delaySec, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            dismiss();
        }));
    }

    @Override
    public void show() {
        // Only hides the status line; no timers start and container visibility stays as the last
        // mode left it.
        mMessage.setText("");
        mMessage.setVisibility(View.GONE);
        super.show();
    }

    public BusyIndicatorDialog(Context context, BusyIndicatorDialogListener listener) {
        super(context, ResourceIds.style.BusyIndicator);
        mContext = context;
        this.listener = listener;
        setContentView(ResourceIds.layout.common_dialog_busy_indictor);
        mIndicatorContainer = findViewById(ResourceIds.id.mIndicatorContainer);
        mLoadingContainer = findViewById(ResourceIds.id.mLoadingContainer);
        loadingImage = findViewById(ResourceIds.id.loadingImage);
        mMessage = findViewById(ResourceIds.id.mMessage);
        mLoadingMessage = findViewById(ResourceIds.id.mLoadingMessage);
        mLottieContainer = findViewById(ResourceIds.id.mLottieContainer);
        mLottieMessage = findViewById(ResourceIds.id.mLottieMessage);
        bar1 = findViewById(ResourceIds.id.bar_1);
        bar2 = findViewById(ResourceIds.id.bar_2);
        bar3 = findViewById(ResourceIds.id.bar_3);
        bar4 = findViewById(ResourceIds.id.bar_4);
        bar5 = findViewById(ResourceIds.id.bar_5);
        bar6 = findViewById(ResourceIds.id.bar_6);
        bar7 = findViewById(ResourceIds.id.bar_7);
        parent = findViewById(ResourceIds.id.parent);

        // Consumes every touch on the root so nothing under the overlay can be tapped.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Stretches the window to the full screen so the overlay covers everything.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // Back presses and outside taps cannot close it; only dismiss or the timeout do.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        mMessage.setVisibility(View.GONE);
        GlideApp.with(mContext).asGif().load(ResourceIds.drawable.loading).into(loadingImage);
        // Starts as an already-disposed placeholder so cancel works before any show.
        timeoutDisposable = Disposables.empty();
        // Must exist before any show or dismiss call, since each of them adds to it.
        disposables = new CompositeDisposable();
        lottieMsgArray = new String[]{mContext.getString(ResourceIds.string.purchase_loading_message),
                mContext.getString(ResourceIds.string.purchase_loading_message_5)};
    }

    /**
     * Called on the main thread when a timeout fires while the dialog is still showing, just
     * before it starts closing.
     */
    public interface BusyIndicatorDialogListener {
        void onTimeout();
    }

    /**
     * 创建每根柱子的动画
     */
    private ObjectAnimator createBarAnimation(View bar, float delayRatio) {
        // The five values are spread evenly over the 3000 ms cycle, one key every 750 ms: up 12
        // px, down to 6 px below rest, up 4 px, back to rest. The start delay is delayRatio
        // seconds, e.g. 0.36 gives 360 ms, so each bar keeps its offset from the others.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bar, "translationY",
                0f, -12f, 6f, -4f, 0f);
        animator.setDuration(3000); // 3 second total cycle
        animator.setStartDelay((long)(delayRatio * 1000));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    /**
     * 创建第7根柱子的特殊动画（快速弹跳）
     */
    private ValueAnimator createSpecialBarAnimation(View bar) {
        // Drives bar 7 by hand from a linear 0 to 1 progress instead of keyframes, so its motion
        // can fill only the start of each cycle.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000); // unified cycle
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // 特殊动画逻辑：在前27%时间内快速弹跳两次，然后静止
            if (progress < 0.08f) {
                bar.setTranslationY(-12f * (progress / 0.08f));
            } else if (progress < 0.12f) {
                bar.setTranslationY(-12f + 18f * ((progress - 0.08f) / 0.04f));
            } else if (progress < 0.2f) {
                bar.setTranslationY(6f - 18f * ((progress - 0.12f) / 0.08f));
            } else if (progress < 0.24f) {
                bar.setTranslationY(-12f + 18f * ((progress - 0.2f) / 0.04f));
            } else if (progress < 0.27f) {
                bar.setTranslationY(6f - 6f * ((progress - 0.24f) / 0.03f));
            } else {
                bar.setTranslationY(0f);
            }
        });
        return animator;
    }

    /**
     * 启动加载动画
     */
    private void startBarsAnimation() {
        // Cancels a set still running so two sets never drive the same bars.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        List<Animator> animators = new ArrayList<>();
        // Start delays step by 120 ms per bar (0, 120 … 600 ms), so the bounce travels from bar 1
        // to bar 6.
        animators.add(createBarAnimation(bar1, 0f));
        animators.add(createBarAnimation(bar2, 0.12f));
        animators.add(createBarAnimation(bar3, 0.24f));
        animators.add(createBarAnimation(bar4, 0.36f));
        animators.add(createBarAnimation(bar5, 0.48f));
        animators.add(createBarAnimation(bar6, 0.6f));
        ValueAnimator animator = createSpecialBarAnimation(bar7);
        // 720 ms continues the 120 ms step after bar 6's 600 ms.
        animator.setStartDelay(720L);
        animators.add(animator);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private void updateLoadingMessageBasedOnTime(long seconds) {
        mLoadingMessage.setVisibility(View.VISIBLE);
        if (seconds % 10 > 5) {
            mLoadingMessage.setText(mMessage.getResources().getString(ResourceIds.string.purchase_loading_message));
        } else {
            mLoadingMessage.setText(mMessage.getResources().getString(ResourceIds.string.purchase_loading_message_5));
        }
    }

    private void updateLottieMessageBasedOnTime(long seconds) {
        mLottieMessage.setVisibility(View.VISIBLE);
        // Ticks are 3 s apart, so the index alternates 0, 1, 0 … and each message stays for 3 s.
        int pos = (int) (seconds % 2);
        mLottieMessage.setText(lottieMsgArray[pos]);
    }

    private void updateMessageBasedOnTime(long seconds) {
        // Thresholds in seconds since show: below 5 hidden, 5–14 the 15-second text, 15–29 the
        // 30-second text, 30 and above the 60-second text until the timeout.
        if (seconds < 5) {
            mMessage.setVisibility(View.GONE);
        } else if (seconds < 15){
            mMessage.setText(mMessage.getResources().getString(ResourceIds.string.common_loading_15_sec));
            mMessage.setVisibility(View.VISIBLE);
        } else if (seconds < 30) {
            mMessage.setText(mMessage.getResources().getString(ResourceIds.string.common_loading_30_sec));
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setText(mMessage.getResources().getString(ResourceIds.string.common_loading_60_sec));
            mMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void cancel() {
        // Only the timeout is stopped; the base cancel is not called, so the dialog stays showing
        // and the ticker keeps running.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    public void showAddCartGif() {
        disposables.clear();
        mLoadingContainer.setVisibility(View.INVISIBLE);
        // Hides the indicator container and shows the bar layout instead.
        mIndicatorContainer.setVisibility(View.INVISIBLE);
        mLottieContainer.setVisibility(View.VISIBLE);
        startBarsAnimation();
        super.show();
        // Same 60 s timeout as show(String), reporting and closing the same way.
        timeoutDisposable = Completable.timer(60, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            if (this.isShowing()) {
                listener.onTimeout();
                this.dismiss();
            }
        });
        // Ticks now and every 3 s after, feeding 0, 1, 2 … to the message swap.
        disposables.add(Observable.interval(0, 3, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            updateLottieMessageBasedOnTime(aLong);
        }));
        disposables.add(timeoutDisposable);
    }

    /**
     * Restarts the countdown from now, not from show: updateTimeout(30) ten seconds after show
     * fires at 40 s. The new timer is also held in disposables, so clear() stops it, as do
     * cancel() and another updateTimeout.
     */
    public void updateTimeout(int second) {
        // Disposes the current timeout first so only one can fire.
        cancel();
        timeoutDisposable = Completable.timer(second, TimeUnit.SECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            if (this.isShowing()) {
                listener.onTimeout();
                this.dismiss();
            }
        });
        disposables.add(timeoutDisposable);
    }
}
