/*
 * ButterKnife binder for PayActivity that lets the BaseActivity binder fill its own views first,
 * then looks up each view of the payment layout in the source and stores it in the matching field
 * of the target. unbind clears the same fields again.
 */
package com.bx.bx_video.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_video.R;

public class PayActivity$$ViewBinder<T extends PayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so any fields declared in BaseActivity are set before this
    // class's own ones.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at once if the id is not found in the source, and the error names the
    // field, so a layout missing any of these ids breaks at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.zhifubao_tubiao, "field 'mZhifubaoTubiao'");
    // castView converts the view to the field's declared type and fails with the same field
    // description if the view has another type.
    target.mZhifubaoTubiao = finder.castView(view, R.id.zhifubao_tubiao, "field 'mZhifubaoTubiao'");
    view = finder.findRequiredView(source, R.id.tv_zhifubao_anniu, "field 'mTvZhifubaoAnniu'");
    target.mTvZhifubaoAnniu = finder.castView(view, R.id.tv_zhifubao_anniu, "field 'mTvZhifubaoAnniu'");
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'mRlZhifubao'");
    target.mRlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'mRlZhifubao'");
    view = finder.findRequiredView(source, R.id.view_xian, "field 'mViewXian'");
    // mViewXian is declared as a plain View, so it is assigned without a cast.
    target.mViewXian = view;
    view = finder.findRequiredView(source, R.id.weixin_tubiao, "field 'mWeixinTubiao'");
    target.mWeixinTubiao = finder.castView(view, R.id.weixin_tubiao, "field 'mWeixinTubiao'");
    view = finder.findRequiredView(source, R.id.tv_weixin_anniu, "field 'mTvWeixinAnniu'");
    target.mTvWeixinAnniu = finder.castView(view, R.id.tv_weixin_anniu, "field 'mTvWeixinAnniu'");
    view = finder.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin'");
    target.mRlWeixin = finder.castView(view, R.id.rl_weixin, "field 'mRlWeixin'");
    view = finder.findRequiredView(source, R.id.ll_return, "field 'mLlReturn'");
    target.mLlReturn = finder.castView(view, R.id.ll_return, "field 'mLlReturn'");
  }

  @Override public void unbind(T target) {
    // The superclass clears its own fields, and the lines below null every field set in bind so
    // the activity no longer holds these views.
    super.unbind(target);

    target.mZhifubaoTubiao = null;
    target.mTvZhifubaoAnniu = null;
    target.mRlZhifubao = null;
    target.mViewXian = null;
    target.mWeixinTubiao = null;
    target.mTvWeixinAnniu = null;
    target.mRlWeixin = null;
    target.mLlReturn = null;
  }
}
