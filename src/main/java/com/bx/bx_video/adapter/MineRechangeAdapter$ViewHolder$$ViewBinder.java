/*
 * Binds each view field of a MineRechangeAdapter.ViewHolder to the view found under its layout id
 * in the source, and clears those fields again on unbind. Every lookup is required and is cast to
 * the field's declared type, so a missing id or a view of the wrong type fails while binding
 * rather than later when the row is filled. unbind nulls the same nine fields so the holder no
 * longer holds the row's views.
 */
package com.bx.bx_video.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bx.bx_video.R;

public class MineRechangeAdapter$ViewHolder$$ViewBinder<T extends MineRechangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each find is followed at once by the cast that
        // stores it into the holder.
        View view = finder.findRequiredView(source, R.id.tv_types, "field 'mTvType'");
        target.mTvType = finder.castView(view, R.id.tv_types, "field 'mTvType'");
        view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'mTvOrderNum'");
        target.mTvOrderNum = finder.castView(view, R.id.tv_ordernum, "field 'mTvOrderNum'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
        target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
        view = finder.findRequiredView(source, R.id.rechange_img, "field 'Image'");
        target.Image = finder.castView(view, R.id.rechange_img, "field 'Image'");
        view = finder.findRequiredView(source, R.id.pname, "field 'mTvPname'");
        target.mTvPname = finder.castView(view, R.id.pname, "field 'mTvPname'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = finder.findRequiredView(source, R.id.ll_card, "field 'mllCard'");
        target.mllCard = finder.castView(view, R.id.ll_card, "field 'mllCard'");
        view = finder.findRequiredView(source, R.id.img_bianji, "field 'imgBianji'");
        target.imgBianji = finder.castView(view, R.id.img_bianji, "field 'imgBianji'");
    }

    @Override
    public void unbind(T target) {
        target.mTvType = null;
        target.mTvOrderNum = null;
        target.mTvState = null;
        target.Image = null;
        target.mTvPname = null;
        target.mTvTime = null;
        target.mTvPrice = null;
        target.mllCard = null;
        target.imgBianji = null;
    }
}
