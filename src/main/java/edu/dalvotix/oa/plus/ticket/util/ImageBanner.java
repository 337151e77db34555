/*
 * Shows a swipeable row of images in a ViewPager with a page indicator and advances through them
 * on a timer. A java.util.Timer fires every mDelayTime ms on its own thread and posts each page
 * change to a Handler created with the view, so the pager is changed only on that handler's
 * thread. mCurrentPage is shared by the page listener, the timer step and the click handler.
 * Touching the banner pauses the timer, and releasing it restarts the timer once a list is set.
 */
package edu.dalvotix.oa.plus.ticket.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ImageBanner extends LinearLayout {

    private Handler mHandler;
    private PageIndicatorView mIndicatorView;
    private ArrayList<String> mImageUrlList;
    private ViewPager mViewPager;
    private ImageBannerListener mListener;
    private Timer mTimer;
    private int mCurrentPage;
    private boolean mIsAutoPlay = true;
    /**
     * Interval in milliseconds, used both as the first delay and as the period.
     */
    private int mDelayTime = 3000;

    public ImageBanner(Context context) {
        super(context);
        init(context);
    }

    public ImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, ResourceIds.layout.image_banner_layout, this);
        mViewPager = (ViewPager) view.findViewById(ResourceIds.id.view_pager);
        mIndicatorView = (PageIndicatorView) view.findViewById(ResourceIds.id.pageIndicator);
        mIndicatorView.setViewPager(mViewPager);
        // Bound to the looper of the thread that constructs the view, normally the main thread.
        mHandler = new Handler();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // not use
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // Keeps mCurrentPage and the indicator in step when the user swipes.
                mIndicatorView.setSelection(mCurrentPage);
            }
        });
    }

    private void startTimer() {
        if (!mIsAutoPlay) {
            return;
        }
        // Cancels any previous timer, so at most one is running.
        stopTimer();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Wraps from the last page to the first: with three images the pages go 0,
                        // 1, 2, 0.
                        if (mCurrentPage == mImageUrlList.size() - 1) {
                            mCurrentPage = 0;
                        } else {
                            mCurrentPage++;
                        }
                        mViewPager.setCurrentItem(mCurrentPage);
                        mIndicatorView.setSelection(mCurrentPage);
                    }
                });
            }
        }, mDelayTime, mDelayTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mIsAutoPlay) stopTimer();

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Restarts only once a list has been set; returning super's result leaves the
                // pager's own swipe handling in place.
                if (mIsAutoPlay && mImageUrlList != null) startTimer();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setAutoPlay(boolean autoPlay) {
        // Turning autoplay on does not start the timer here. It starts on the next list assignment,
        // or on the next touch release once a list is set.
        mIsAutoPlay = autoPlay;

        if (!mIsAutoPlay) {
            stopTimer();
        }
    }

    public void setDelayTime(int delayTime) {
        // Takes effect the next time the timer starts.
        mDelayTime = delayTime;
    }

    public void setImageUrlList(ArrayList<String> list) {
        // A list is accepted only while none is held or the held one is empty; later lists are
        // ignored.
        if (mImageUrlList != null && !mImageUrlList.isEmpty()) {
            return;
        }
        mImageUrlList = list;
        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), mImageUrlList);
        adapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the page the banner tracks, which is the page showing when the click
                    // happens.
                    mListener.onItemClicked(mCurrentPage);
                }
            }
        });
        mViewPager.setAdapter(adapter);
        startTimer();
    }

    public void setListener(ImageBannerListener listener) {
        mListener = listener;
    }

    public void stopTimer() {
        if (mTimer != null) {
            // cancel() stops further ticks, but a step already posted to mHandler still runs.
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface ImageBannerListener {

        void onItemClicked(int position);
    }
}
