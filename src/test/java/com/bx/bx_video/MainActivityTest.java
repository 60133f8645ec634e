/*
 * Checks MainActivity's first screen and its tab switching. The screen opens on page 0 of a
 * three-page pager, with the video title and no back button. The flow tab then moves the pager to
 * page 1 and changes the title.
 */
package com.bx.bx_video;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.widget.NoScrollViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TvService.start();
    }

    @Test
    public void startsOnTheVideoTabAndSwitchesToTheFlowTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NoScrollViewPager pager = activity.findViewById(R.id.viewpager_data);
        assertEquals("视频会员卡充值", activity.mTvTitle.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_return).getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        // One click sets both the title and the pager item, so both are checked after it.
        activity.findViewById(R.id.rb_flow).performClick();
        assertEquals("流量充值", activity.mTvTitle.getText().toString());
        assertEquals(1, pager.getCurrentItem());
    }
}
