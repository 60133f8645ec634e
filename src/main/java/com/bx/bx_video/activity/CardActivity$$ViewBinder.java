/*
 * Binds CardActivity's card image and four text views after letting the BaseActivity binder bind
 * the title bar, and unbinds in the same order.
 */
package com.bx.bx_video.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_video.R;

public class CardActivity$$ViewBinder<T extends CardActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Title-bar fields are bound first, so this binder only handles the card views.
    super.bind(finder, target, source);

    View view;
    // If any of these ids is missing from the bound layout, findRequiredView fails and names the
    // field in its message.
    view = finder.findRequiredView(source, R.id.card_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.card_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'mTvCardno'");
    target.mTvCardno = finder.castView(view, R.id.card_no, "field 'mTvCardno'");
    view = finder.findRequiredView(source, R.id.card_pass, "field 'mTvCardPass'");
    target.mTvCardPass = finder.castView(view, R.id.card_pass, "field 'mTvCardPass'");
    view = finder.findRequiredView(source, R.id.tv_way, "field 'mTvWay'");
    target.mTvWay = finder.castView(view, R.id.tv_way, "field 'mTvWay'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'mTvRange'");
    target.mTvRange = finder.castView(view, R.id.tv_range, "field 'mTvRange'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields after the base ones leaves the activity holding no bound views.
    super.unbind(target);

    target.mImageView = null;
    target.mTvCardno = null;
    target.mTvCardPass = null;
    target.mTvWay = null;
    target.mTvRange = null;
  }
}
