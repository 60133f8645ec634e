/*
 * Serves a caller-built list of fragments to a ViewPager by position. The list is kept by
 * reference, so page n is element n and the page count follows the list's current size.
 */
package com.bx.bx_video.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class VideoPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> list;

    public VideoPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
