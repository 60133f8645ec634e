/*
 * Base for the app's fragments. On view creation it fetches the application object, has the
 * subclass inflate its layout, binds ButterKnife fields, then runs initData and initWidget in that
 * order. Clicks on any view that has this fragment as its listener are routed to widgetClick.
 * lazyInitData runs when the page becomes visible after its view exists.
 */
package com.bx.bx_video.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bx.bx_video.activity.BaseActivity;
import com.bx.bx_video.utils.VdApplaction;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected VdApplaction app;

    protected abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        app = VdApplaction.get(getActivity());
        View view = inflaterView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        initData();
        initWidget(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView; in that case lazyInitData is skipped, because
        // no view exists yet.
        if (isVisibleToUser && getView() != null) {
            lazyInitData();
        }
    }

    /** 页面切换到可见时调用 */
    public void lazyInitData() {
    }

    protected void initData() {
    }

    protected void initWidget(View parentView) {
    }

    protected void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public void showMessage(String message) {
        if (getActivity() != null) {  // 页面已离开时不再提示
            ((BaseActivity) getActivity()).showMessage(message);
        }
    }
}
