/*
 * Links a MineFragment's five view fields to views in a source layout: bind looks each one up by
 * resource id and casts it to the field's type, and unbind sets the same five fields back to null
 * so the fragment no longer references those views.
 */
package com.bx.bx_video.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails binding when the id is missing, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.fresco_head, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.fresco_head, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.rl_chongzhi, "field 'mRlchongzhi'");
    target.mRlchongzhi = finder.castView(view, R.id.rl_chongzhi, "field 'mRlchongzhi'");
    view = finder.findRequiredView(source, R.id.rl_kefu, "field 'mRlKefu'");
    target.mRlKefu = finder.castView(view, R.id.rl_kefu, "field 'mRlKefu'");
    view = finder.findRequiredView(source, R.id.bt_exist, "field 'mBtExist'");
    target.mBtExist = finder.castView(view, R.id.bt_exist, "field 'mBtExist'");
    view = finder.findRequiredView(source, R.id.mine_phone, "field 'mtvPhone'");
    target.mtvPhone = finder.castView(view, R.id.mine_phone, "field 'mtvPhone'");
  }

  @Override public void unbind(T target) {
    target.mHead = null;
    target.mRlchongzhi = null;
    target.mRlKefu = null;
    target.mBtExist = null;
    target.mtvPhone = null;
  }
}
