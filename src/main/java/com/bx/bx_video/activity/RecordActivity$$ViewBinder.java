/*
 * Binds the five view fields of a RecordActivity to views looked up by resource id, after the
 * superclass binder has bound its own fields, and sets them back to null on unbind. Each lookup is
 * required, and the quoted field name describes the field when the view is missing.
 */
package com.bx.bx_video.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RecordActivity$$ViewBinder<T extends RecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, so fields that BaseActivity declares are set before these five.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fetches the view by id, and castView converts it to the declared field
    // type, such as PullToRefreshListView or CheckBox.
    view = finder.findRequiredView(source, R.id.mine_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mine_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.cb_checkAll_message, "field 'cbCheckAllMessage'");
    target.cbCheckAllMessage = finder.castView(view, R.id.cb_checkAll_message, "field 'cbCheckAllMessage'");
    view = finder.findRequiredView(source, R.id.tv_delete_message, "field 'tvDeleteMessage'");
    target.tvDeleteMessage = finder.castView(view, R.id.tv_delete_message, "field 'tvDeleteMessage'");
    view = finder.findRequiredView(source, R.id.tv_cancel_message, "field 'tvCancelMessage'");
    target.tvCancelMessage = finder.castView(view, R.id.tv_cancel_message, "field 'tvCancelMessage'");
    view = finder.findRequiredView(source, R.id.ll_bianji_message, "field 'llBianjiMessage'");
    target.llBianjiMessage = finder.castView(view, R.id.ll_bianji_message, "field 'llBianjiMessage'");
  }

  @Override public void unbind(T target) {
    // After unbind, every field set in bind is null again, so callbacks that arrive late must
    // check for null, as RecordActivity does with mListView.
    super.unbind(target);

    target.mListView = null;
    target.cbCheckAllMessage = null;
    target.tvDeleteMessage = null;
    target.tvCancelMessage = null;
    target.llBianjiMessage = null;
  }
}
