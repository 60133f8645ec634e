package com.bx.bx_video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MineRechangeAdapter$ViewHolder$$ViewBinder<T extends MineRechangeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public MineRechangeAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.tv_types, "field \'mTvType\'");
        target.mTvType = (TextView)finder.castView(view, R.id.tv_types, "field \'mTvType\'");
        view = (View)finder.findRequiredView(source, R.id.tv_ordernum, "field \'mTvOrderNum\'");
        target.mTvOrderNum = (TextView)finder.castView(view, R.id.tv_ordernum, "field \'mTvOrderNum\'");
        view = (View)finder.findRequiredView(source, R.id.tv_state, "field \'mTvState\'");
        target.mTvState = (TextView)finder.castView(view, R.id.tv_state, "field \'mTvState\'");
        view = (View)finder.findRequiredView(source, R.id.rechange_img, "field \'Image\'");
        target.Image = (SimpleDraweeView)finder.castView(view, R.id.rechange_img, "field \'Image\'");
        view = (View)finder.findRequiredView(source, R.id.pname, "field \'mTvPname\'");
        target.mTvPname = (TextView)finder.castView(view, R.id.pname, "field \'mTvPname\'");
        view = (View)finder.findRequiredView(source, R.id.tv_time, "field \'mTvTime\'");
        target.mTvTime = (TextView)finder.castView(view, R.id.tv_time, "field \'mTvTime\'");
        view = (View)finder.findRequiredView(source, R.id.tv_price, "field \'mTvPrice\'");
        target.mTvPrice = (TextView)finder.castView(view, R.id.tv_price, "field \'mTvPrice\'");
        view = (View)finder.findRequiredView(source, R.id.ll_card, "field \'mllCard\'");
        target.mllCard = (ImageView)finder.castView(view, R.id.ll_card, "field \'mllCard\'");
        view = (View)finder.findRequiredView(source, R.id.img_bianji, "field \'imgBianji\'");
        target.imgBianji = (ImageView)finder.castView(view, R.id.img_bianji, "field \'imgBianji\'");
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
