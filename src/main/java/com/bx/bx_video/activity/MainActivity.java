/*
 * Main screen with three tabs: a radio group selects a page of a NoScrollViewPager holding a
 * video, a flow and a mine fragment, and updates the title to match. The third tab opens only when
 * ifLogin is true. Otherwise the login dialog is shown and the previous tab is re-checked. Pager
 * indices 0 to 2 must stay in the same order as the fragments added in initData.
 */
package com.bx.bx_video.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.bx.bx_video.adapter.VideoPagerAdapter;
import com.bx.bx_video.fragment.FlowFragment;
import com.bx.bx_video.fragment.MineFragment;
import com.bx.bx_video.fragment.VideoFragment;
import com.bx.bx_video.utils.BxLogin;
import com.bx.bx_video.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    @Bind(R.id.tv_title_activity)
    TextView mTvTitleActivity;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    @Bind(R.id.tv_right_activity)
    TextView mTvRightActivity;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.radioGroup)
    RadioGroup mRg;
    @Bind(R.id.rb_video)
    RadioButton mRbVideo;
    @Bind(R.id.rb_flow)
    RadioButton mRbFlow;
    @Bind(R.id.rb_my)
    RadioButton mRbMy;
    @Bind(R.id.viewpager_data)
    NoScrollViewPager mViewPagerData;
    private ArrayList<Fragment> mlist;
    private String authCode;
    private String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initData() {
        super.initData();
        initRb();
        setTitle("视频会员卡充值");
        // Hides the back button, which would otherwise finish this screen through
        // BaseActivity.onClick.
        mLlReturn.setVisibility(View.GONE);

        // The order of this list fixes the page indices used by onCheckedChanged: 0 is video, 1 is
        // flow and 2 is mine.
        mlist = new ArrayList<>();
        mlist.add(new VideoFragment());
        mlist.add(new FlowFragment());
        mlist.add(new MineFragment());
        mViewPagerData.setAdapter(new VideoPagerAdapter(getSupportFragmentManager(), mlist));
    }

    private void initRb() {

        Drawable drawable_news = getResources().getDrawable(R.drawable.selector_radiobutton_01);
        // setCompoundDrawables draws with each drawable's own bounds, so each one gets explicit
        // pixel sizes here (50x50, 55x55 and 55x50) before being placed in the top slot.
        drawable_news.setBounds(0, 0, 50, 50);
        mRbVideo.setCompoundDrawables(null, drawable_news, null, null);//只放上面

        Drawable drawable_news2 = getResources().getDrawable(R.drawable.selector_radiobutton_02);
        drawable_news2.setBounds(0, 0, 55, 55);
        mRbFlow.setCompoundDrawables(null, drawable_news2, null, null);//只放上面

        Drawable drawable_news3 = getResources().getDrawable(R.drawable.selector_radiobutton_03);
        drawable_news3.setBounds(0, 0, 55, 50);
        mRbMy.setCompoundDrawables(null, drawable_news3, null, null);//只放上面


    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_video:
                setTitle("视频会员卡充值");
                mViewPagerData.setCurrentItem(0);
                break;
            case R.id.rb_flow:
                setTitle("流量充值");
                mViewPagerData.setCurrentItem(1);

                break;
            case R.id.rb_my:
                click(2);
                break;
        }
    }

    private void click(int tag) {


        if (!ifLogin()) {
            BxLogin.showLoginDialog(MainActivity.this);
            // Calling check fires onCheckedChanged again with the restored id. For example, from
            // page 1 a tap on rb_my re-checks rb_flow, which resets the title to flow and keeps
            // page 1; from page 0 it restores rb_video instead.
            mRg.check(mViewPagerData.getCurrentItem() == 1 ? R.id.rb_flow : R.id.rb_video);  // 未登录：留在原来的页
        } else {
            // Only tag 2 has a case, so any other tag does nothing when logged in.
            switch (tag) {

                case 2:

                    setTitle("我的");
                    mViewPagerData.setCurrentItem(2);
                    break;

            }
        }
    }
}
