/*
 * Binds the five title-bar views of BaseActivity from a layout source into its public fields and
 * clears them again on unbind. Subclass binders call this first and then bind their own views.
 */
package com.bx.bx_video.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_video.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is looked up by id with findRequiredView, which fails with the field name in its
   * message if the layout lacks that id. The view is then cast to the field's declared type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_activity, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title_activity, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
    view = finder.findRequiredView(source, R.id.tv_right_activity, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_right_activity, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlReturn = null;
    target.tvOk = null;
    target.mLlRight = null;
    target.mRlTitle = null;
  }
}
