/*
 * Builds a looping image banner with one dot per banner and turns its pages every four seconds on
 * the main thread. initVps must run first. It lays out count+2 pages, wrapping the real ones
 * between copies of the last and first banners, starts on page 1 and schedules turnPage. turnPage
 * advances one page and reschedules itself until stop removes it. onPageSelected keeps the loop
 * going by jumping from a copy to its real page without animation.
 */
package com.bx.bx_video.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bx.bx_video.R;
import com.bx.bx_video.adapter.ImageViewPagerAdapter;
import com.bx.bx_video.entity.banner.BannerInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：页面前后各多放一张（最后一张的副本在前，第一张的副本在后），翻到副本时跳回对应的真页面，
 * 圆点标出当前页，每隔 DELAY 毫秒自动翻页
 */
public class AdViewpagerUtil implements ViewPager.OnPageChangeListener {
    private static final long DELAY = 4000;
    private final Context context;
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final int dotSize;
    private final int dotSpace;
    private final List<BannerInfo> bannerList;
    private final int inumX;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> dots = new ArrayList<>();

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, DELAY);
        }
    };

    public AdViewpagerUtil(Context context, ViewPager viewPager, LinearLayout dotsLayout, int dotSize, int dotSpace,
                           List<BannerInfo> bannerList, int inumX) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.dotSize = dotSize;
        this.dotSpace = dotSpace;
        this.bannerList = bannerList;
        this.inumX = inumX;
    }

    public void initVps() {
        int count = bannerList.size();
        // With no banners nothing is built; the modulo below would otherwise divide by zero.
        if (count == 0) {
            return;
        }
        List<ImageView> imageViews = new ArrayList<>();
        // Page index i maps to banner (i+count)%count. With three banners, i = -1..3 gives banners
        // 2,0,1,2,0.
        for (int i = -1; i <= count; i++) {
            SimpleDraweeView image = new SimpleDraweeView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BannerInfo banner = bannerList.get((i + count) % count);
            image.setImageURI(Uri.parse(banner.getImg()));
            image.setContentDescription(banner.getTitle());
            imageViews.add(image);
        }
        float density = context.getResources().getDisplayMetrics().density;
        dotsLayout.removeAllViews();
        dots.clear();
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            // Size and spacing arrive in dp and are scaled by screen density, e.g. 8 dp at density
            // 2 is 16 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (dotSize * density), (int) (dotSize * density));
            // Half the spacing on each side puts a full dotSpace between neighbouring dots.
            params.leftMargin = (int) (dotSpace * density / 2);
            params.rightMargin = params.leftMargin;
            dot.setBackgroundResource(R.drawable.point_selector);
            dotsLayout.addView(dot, params);
            dots.add(dot);
        }
        viewPager.setAdapter(new ImageViewPagerAdapter(context, imageViews, "", inumX, bannerList));
        viewPager.setOnPageChangeListener(this);
        // Page 1 is the first real banner; page 0 is the copy of the last one.
        viewPager.setCurrentItem(1, false);
        markDot(0);
        // Removing the callback first keeps a repeated initVps from running two timers at once.
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, DELAY);
    }

    /** 轮播图的页面销毁时调用：停止自动翻页 */
    public void stop() {
        handler.removeCallbacks(turnPage);
    }

    private void markDot(int index) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setSelected(i == index);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = bannerList.size();
        if (position == 0) {
            // Page 0 copies the last banner, so this jumps to the real last page, count; page
            // count+1 copies the first banner, so that case jumps to page 1.
            viewPager.setCurrentItem(count, false);
        } else if (position == count + 1) {
            viewPager.setCurrentItem(1, false);
        } else {
            // Page p shows banner p-1, so dot p-1 is lit.
            markDot(position - 1);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
