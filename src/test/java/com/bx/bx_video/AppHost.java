/*
 * Waits until the video-type grid and the banner dots are filled, then reads the first screen's
 * title, tab states, banner titles and type names into one printed block.
 */
package com.bx.bx_video;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.entity.videoType.Videotype;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the README's start command: starts the tv_service replacement, launches MainActivity in
 * Robolectric pointed at it, and prints what the first screen shows. Not a test (surefire runs it only by name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        TvService.start();
        // setup runs the activity through to the resumed, visible state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final GridView types = activity.findViewById(R.id.gv_video);
        final LinearLayout dots = activity.findViewById(R.id.ly_dots);
        // Both lists fill from server replies, so reading them before this would print empty
        // sections.
        TvService.waitUntil(() -> types.getCount() > 0 && dots.getChildCount() > 0);
        StringBuilder screen = new StringBuilder("\n==== bx_video: MainActivity ====\n");
        screen.append("title: ").append(activity.mTvTitle.getText()).append('\n');
        screen.append("tabs:");
        for (int id : new int[]{R.id.rb_video, R.id.rb_flow, R.id.rb_my}) {
            RadioButton tab = activity.findViewById(id);
            screen.append("  ").append(tab.getText()).append(tab.isChecked() ? " (selected)" : "");
        }
        ViewPager banners = activity.findViewById(R.id.viewpager_banner);
        screen.append("\nbanners:");
        // Pages 1..count are the real banners; page 0 and page count+1 are loop copies, so they
        // are skipped.
        for (int i = 1; i <= dots.getChildCount(); i++) {
            banners.setCurrentItem(i, false);
            TvService.waitUntil(() -> true);
            for (int c = 0; c < banners.getChildCount(); c++) {
                View page = banners.getChildAt(c);
                // The page whose left edge equals the pager's scroll offset is the one in view.
                // Its content description is the banner title set when the page was built.
                if (page.getLeft() == banners.getScrollX()) {
                    screen.append("  ").append(page.getContentDescription());
                }
            }
        }
        screen.append("\nmembership types:");
        for (int i = 0; i < types.getCount(); i++) {
            // Each grid item is a Videotype, read here by its name.
            screen.append("  ").append(((Videotype) types.getItemAtPosition(i)).getName());
        }
        System.out.println(screen.append("\n================================\n"));
    }
}
