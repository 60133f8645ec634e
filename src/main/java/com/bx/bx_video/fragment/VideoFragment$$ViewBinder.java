/*
 * Links VideoFragment's grid, banner pager and dot container to views by resource id, failing
 * binding if any id is missing, and casts each to its field type; unbind sets the same three
 * fields back to null.
 */
package com.bx.bx_video.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.bx.bx_video.widget.MyGridView;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_video, "field 'mgvVideo'");
    target.mgvVideo = finder.castView(view, R.id.gv_video, "field 'mgvVideo'");
    view = finder.findRequiredView(source, R.id.viewpager_banner, "field 'mVpBanner'");
    target.mVpBanner = finder.castView(view, R.id.viewpager_banner, "field 'mVpBanner'");
    view = finder.findRequiredView(source, R.id.ly_dots, "field 'lydots'");
    target.lydots = finder.castView(view, R.id.ly_dots, "field 'lydots'");
  }

  @Override public void unbind(T target) {
    target.mgvVideo = null;
    target.mVpBanner = null;
    target.lydots = null;
  }
}
