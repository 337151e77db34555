// Stand-in for pagetransformerhelp's BannerViewPager (com.ocnyang.pagetransformerhelp, not served by the registry): only the members this app calls.
// An image carousel: one page per item, images drawn by the caller's loader, optional auto-play and dot indicator.
// Member names are the stand-in's own (the library's jar is not served): setData, setPageTransformer, setAutoPlay,
// setShowIndicator, setDelayedTime, setOnBannerClickListener; each returns the banner for chaining.
package com.ocnyang.pagetransformerhelp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<BannerItemBean> items = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnClickBannerListener onClickBannerListener;
    private boolean autoPlay;
    private boolean showIndicator = true;
    private int delayedTime = 3000;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            if (autoPlay && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, delayedTime);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    public BannerViewPager setData(List<BannerItemBean> items, ImageLoaderInterface imageLoader) {
        this.items = items == null ? new ArrayList<BannerItemBean>() : items;
        this.imageLoader = imageLoader;
        viewPager.setAdapter(new ImagePagerAdapter());
        buildIndicator();
        restartAutoPlay();
        return this;
    }

    public BannerViewPager setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public BannerViewPager setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartAutoPlay();
        return this;
    }

    public BannerViewPager setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
        return this;
    }

    public BannerViewPager setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
        restartAutoPlay();
        return this;
    }

    public BannerViewPager setOnBannerClickListener(OnClickBannerListener listener) {
        this.onClickBannerListener = listener;
        return this;
    }

    private void restartAutoPlay() {
        removeCallbacks(turnPage);
        if (autoPlay && items.size() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, delayedTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    public interface OnClickBannerListener {
        void OnClickLister(View view, int position);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), items.get(position).getImgPath(), image);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickBannerListener != null) {
                        onClickBannerListener.OnClickLister(v, position);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
