// Stand-in for MZBannerView (com.zhouwei.mzbanner, not served by the registry): only the members this app calls.
// A ViewPager with one page per data item, each page made and bound by a holder from the creator.
// Pages do not loop (as with the library's canLoop="false"), so start() has no turning to do.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager viewPager;
    private boolean indicatorVisible = true;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The flag is only stored: this stub draws no indicator, whereas the library shows or hides
     * its page dots by it.
     */
    public void setIndicatorVisible(boolean visible) {
        this.indicatorVisible = visible;
    }

    public void start() {
        // Non-looping pages: nothing turns automatically.
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public void setPages(List<T> data, MZHolderCreator mzHolderCreator) {
        viewPager.setAdapter(new BannerPagerAdapter<T>(data == null ? new ArrayList<T>() : data, mzHolderCreator));
    }

    private static class BannerPagerAdapter<T> extends PagerAdapter {
        private final List<T> data;
        private final MZHolderCreator creator;

        BannerPagerAdapter(List<T> data, MZHolderCreator creator) {
            this.data = data;
            this.creator = creator;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            holder.onBind(container.getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
