package com.bx.bx_video.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.bx.bx_video.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    target.mTvTitleActivity = (TextView) finder.castView(view, R.id.tv_title_activity, "field 'mTvTitleActivity'");
    view = (View) finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = (LinearLayout) finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = (View) finder.findRequiredView(source, R.id.tv_right_activity, "field 'mTvRightActivity'");
    target.mTvRightActivity = (TextView) finder.castView(view, R.id.tv_right_activity, "field 'mTvRightActivity'");
    view = (View) finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = (View) finder.findRequiredView(source, R.id.radioGroup, "field 'mRg'");
    target.mRg = (RadioGroup) finder.castView(view, R.id.radioGroup, "field 'mRg'");
    view = (View) finder.findRequiredView(source, R.id.rb_video, "field 'mRbVideo'");
    target.mRbVideo = (RadioButton) finder.castView(view, R.id.rb_video, "field 'mRbVideo'");
    view = (View) finder.findRequiredView(source, R.id.rb_flow, "field 'mRbFlow'");
    target.mRbFlow = (RadioButton) finder.castView(view, R.id.rb_flow, "field 'mRbFlow'");
    view = (View) finder.findRequiredView(source, R.id.rb_my, "field 'mRbMy'");
    target.mRbMy = (RadioButton) finder.castView(view, R.id.rb_my, "field 'mRbMy'");
    view = (View) finder.findRequiredView(source, R.id.viewpager_data, "field 'mViewPagerData'");
    target.mViewPagerData = (NoScrollViewPager) finder.castView(view, R.id.viewpager_data, "field 'mViewPagerData'");
  }

  @Override
  public void unbind(T target) {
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
