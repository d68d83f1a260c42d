// Stand-in for banner 1.4's Banner (not served), on the framework's ViewFlipper.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends ViewFlipper {

    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private List<?> mImages;

    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Gravity is ignored here, while the library's Banner places its page indicator by it.
     */
    public Banner setIndicatorGravity(int gravity) { return this; }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    /**
     * Starts no auto play here, unlike the library's start, which auto plays by default.
     */
    public Banner start() {
        removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            int position = i;
            imageView.setOnClickListener(v -> {
                if (mListener != null) mListener.OnBannerClick(position);
            });
            addView(imageView);
        }
        return this;
    }

    public void update(List<?> images) { setImages(images).start(); }
    public void startAutoPlay() { startFlipping(); }
    public void stopAutoPlay() { stopFlipping(); }
}
