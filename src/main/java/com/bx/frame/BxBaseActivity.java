/*
 * Base for the app's activities that fixes the start-up order. onCreate calls setRootView for the
 * layout, binds ButterKnife fields, and then runs initData and initWidget. Clicks that reach
 * onClick are forwarded to widgetClick.
 */
package com.bx.frame;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 框架基类：setRootView 设置布局，绑定控件后依次调用 initData、initWidget；点击交给 widgetClick。
 */
public abstract class BxBaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView();
        // Binding needs the layout in place, so setRootView must call setContentView.
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    public abstract void setRootView();

    public void initData() {
    }

    public void initWidget() {
    }

    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }
}
