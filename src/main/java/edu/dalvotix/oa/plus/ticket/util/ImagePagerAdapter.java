/*
 * Pages through a list of image URLs, creating one ImageView per position when the ViewPager asks
 * and removing it when the page is destroyed. Each view is both the page's key object and its
 * content, and its image loads through GlideApp.
 */
package edu.dalvotix.oa.plus.ticket.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import edu.dalvotix.oa.plus.ticket.GlideApp;

import java.util.List;

/**
 * One ImageView per image URL for ImageBanner's ViewPager; a tap on any page goes to the listener.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<String> mImageUrlList;
    /**
     * Read when a page is created, so pages created before setOnItemClickListener keep the old
     * listener, null included.
     */
    private View.OnClickListener mOnItemClickListener;

    public ImagePagerAdapter(Context context, List<String> imageUrlList) {
        mContext = context;
        mImageUrlList = imageUrlList;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages.
        return mImageUrlList == null ? 0 : mImageUrlList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(mOnItemClickListener);
        // The load runs after the view is returned, so a page may show empty until its image
        // arrives.
        GlideApp.with(mContext).load(mImageUrlList.get(position)).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the ImageView added in instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
