/*
 * Image carousel that loads each address into a ViewPager page with ImageLoader and moves on one
 * page every DELAY milliseconds, wrapping from the last page to the first. setImagesUrl rebuilds
 * the pager and a row of dot views from scratch, and each page selection recolors the dots. The
 * mNext runnable reposts itself. setImagesUrl, onAttachedToWindow and onDetachedFromWindow each
 * remove it first, so at most one is pending.
 */
package com.cyvaza.jr.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮播图：按地址加载图片，每 3 秒切换到下一张，底部圆点标出当前页
 */
public class Kanner extends FrameLayout {

    private static final long DELAY = 3000;

    private ViewPager mPager;
    private LinearLayout mDots;
    /**
     * Number of images in the current set. Auto-advance is only scheduled when it is above 1, so
     * the modulo in mNext never divides by zero.
     */
    private int mCount;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            // Wraps to the start, e.g. with 3 images page 2 goes to (2 + 1) % 3 = 0.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mCount);
            postDelayed(this, DELAY);
        }
    };

    public Kanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesUrl(String[] urls) {
        // Cancelling the pending advance first keeps a second timer from starting when the images
        // are replaced.
        removeCallbacks(mNext);
        removeAllViews();
        // A null array is treated as empty: no pages, no dots and no auto-advance.
        mCount = urls == null ? 0 : urls.length;
        final ImageView[] images = new ImageView[mCount];
        mDots = new LinearLayout(getContext());
        // Each dot is 6dp square with 3dp on the left and right and 6dp below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mCount; i++) {
            images[i] = new ImageView(getContext());
            images[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.getInstance().displayImage(urls[i], images[i]);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, size);
            // Dots get no color here; selectDot(0) below paints them.
            mDots.addView(new View(getContext()), lp);
        }
        mPager = new ViewPager(getContext());
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same ImageView is reused each time a position is instantiated, and
                // destroyItem detaches it again when the pager drops that page.
                container.addView(images[position]);
                return images[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        selectDot(0);
        // A single image stays still.
        if (mCount > 1) {
            postDelayed(mNext, DELAY);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            mDots.getChildAt(i).setBackgroundColor(i == position ? Color.parseColor("#df2441") : Color.WHITE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before reposting leaves only one timer after repeated attach calls and restarts
        // the delay from now.
        removeCallbacks(mNext);
        if (mCount > 1) {
            postDelayed(mNext, DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it does not keep advancing after the view leaves the window.
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
