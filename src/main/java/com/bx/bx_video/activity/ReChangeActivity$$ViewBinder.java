/*
 * Binds three ReChangeActivity fields (the product image, the price grid and the pay button) to
 * their views by ID, after the parent binder has bound its own fields. unbind clears the same
 * three fields.
 */
package com.bx.bx_video.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ReChangeActivity$$ViewBinder<T extends ReChangeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so BaseActivity's bound fields are set before these three.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when no view has this ID, and castView converts the found view to
        // the field's declared type.
        view = finder.findRequiredView(source, R.id.flow_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.flow_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.gv_mianzhi, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.gv_mianzhi, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.lijichongzhi, "field 'mBtChongzhi'");
        target.mBtChongzhi = finder.castView(view, R.id.lijichongzhi, "field 'mBtChongzhi'");
    }

    @Override
    public void unbind(T target) {
        // The parent binder clears its own fields first, then these three are set to null so the
        // activity no longer holds the views.
        super.unbind(target);

        target.mImageView = null;
        target.mGridView = null;
        target.mBtChongzhi = null;
    }
}
