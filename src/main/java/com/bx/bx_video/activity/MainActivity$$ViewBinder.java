/*
 * Binds MainActivity's views after the BaseActivity binder has bound the title bar. As a result,
 * the title-bar ids are looked up twice and reach the fields of both classes.
 */
package com.bx.bx_video.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_video.R;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // MainActivity declares its own mLlReturn, mLlRight and mRlTitle, which hide the same-named
    // BaseActivity fields. Because target is typed as MainActivity, these assignments fill the
    // subclass fields, while super.bind filled the base ones, and both point at the same views.
    // mTvTitleActivity and mTvRightActivity likewise share their views with mTvTitle and tvOk.
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    target.mTvTitleActivity = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // The three radio buttons and the pager drive tab switching in MainActivity.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.radioGroup, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.rb_video, "field 'mRbVideo'");
    target.mRbVideo = finder.castView(view, R.id.rb_video, "field 'mRbVideo'");
    view = finder.findRequiredView(source, R.id.rb_flow, "field 'mRbFlow'");
    target.mRbFlow = finder.castView(view, R.id.rb_flow, "field 'mRbFlow'");
    view = finder.findRequiredView(source, R.id.rb_my, "field 'mRbMy'");
    target.mRbMy = finder.castView(view, R.id.rb_my, "field 'mRbMy'");
    view = finder.findRequiredView(source, R.id.viewpager_data, "field 'mViewPagerData'");
    target.mViewPagerData = finder.castView(view, R.id.viewpager_data, "field 'mViewPagerData'");
  }

  @Override
  public void unbind(T target) {
    // The base binder clears its fields first; the hidden subclass copies are cleared here.
    super.unbind(target);

    target.mTvTitleActivity = null;
    target.mLlReturn = null;
    target.mTvRightActivity = null;
    target.mLlRight = null;
    target.mRlTitle = null;
    target.mRg = null;
    target.mRbVideo = null;
    target.mRbFlow = null;
    target.mRbMy = null;
    target.mViewPagerData = null;
  }
}
