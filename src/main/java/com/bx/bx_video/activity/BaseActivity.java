/*
 * Common base for the app's screens. It wires the shared title bar: the back button closes the
 * screen, and the right-hand views get this activity as their click listener. It also registers
 * with VdApplaction on creation and removes itself on destroy. It offers a centered custom toast,
 * a login check, and a Handler whose messages go to handleMsg for subclasses to override.
 */
package com.bx.bx_video.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bx.bx_video.R;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.frame.BxBaseActivity;
import com.bx.frame.utils.FontUtils;

public class BaseActivity extends BxBaseActivity {
    protected BaseHandler mHandler;
    @Bind(R.id.tv_title_activity)
    public TextView mTvTitle;
    @Bind(R.id.ll_return)
    public LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    public TextView tvOk;
    @Bind(R.id.ll_right)
    public LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    public RelativeLayout mRlTitle;

    protected VdApplaction app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the superclass runs from onCreate can already
        // reach the application object.
        app = VdApplaction.get(this);
        super.onCreate(savedInstanceState);
        mHandler = new BaseHandler();
        VdApplaction.add(this);
    }

    @Override
    public void setRootView() {
    }

    @Override
    public void initData() {
        super.initData();
        VdApplaction.add(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VdApplaction.remove(this);
    }

    @Override
    public void initWidget() {
        // Only ll_return is handled here, where it finishes the activity; clicks on the other two
        // views still reach onClick for subclasses.
        mLlReturn.setOnClickListener(this);
        mLlRight.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        super.initWidget();
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.ll_return:
                finish();
                break;
        }

    }


    public void showMessage(String strInfo) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.ui_toast, null);//创建视图
        FontUtils.logingViewFont(view);
        TextView txtToastContent = (TextView) view.findViewById(R.id.txtToastContent);
        txtToastContent.setText(strInfo);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Does nothing by default. BaseHandler calls it on the thread of the Looper it was created
     * with, which is the main thread when the handler is made in onCreate.
     */
    public void handleMsg(Message msg){};



    public class BaseHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            handleMsg(msg);
        }

    }

    /**
     * 判断是否登录
     */
    public boolean ifLogin() {
         // Returns false only when the stored auth code equals the empty string; any other value
         // counts as logged in.
         return "".equals(app.getLoginState().getAuthCode()) ? false : true;
    }


}
