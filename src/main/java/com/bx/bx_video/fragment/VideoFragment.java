/*
 * Fills a screen from two server requests started in initData: one loads video types into the
 * grid's ImageAdapter and into results, the other loads banner items and three login-state values,
 * then posts GET_BANNER so the handler calls setBanner to build the banner pager. Tapping a grid
 * item copies that type's fields into the login state and opens ReChangeActivity with them as
 * extras. ButterKnife binds views in onCreateView and unbinds them in onDestroyView, which also
 * stops the banner helper, so code run after a response must check views for null.
 */
package com.bx.bx_video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.bx_video.R;
import com.bx.bx_video.activity.ReChangeActivity;
import com.bx.bx_video.adapter.ImageAdapter;
import com.bx.bx_video.entity.banner.BannerInfo;
import com.bx.bx_video.entity.banner.NewBannerLisService;
import com.bx.bx_video.entity.banner.NewBannerListClient;
import com.bx.bx_video.entity.videoType.GetVideoTypeClient;
import com.bx.bx_video.entity.videoType.GetVideoTypeService;
import com.bx.bx_video.entity.videoType.Videotype;
import com.bx.bx_video.utils.AdViewpagerUtil;
import com.bx.bx_video.utils.MyBxHttp;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.bx_video.widget.MyGridView;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

import java.util.List;

public class VideoFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.gv_video)
    MyGridView mgvVideo;
    @Bind(R.id.viewpager_banner)
    ViewPager mVpBanner;
    @Bind(R.id.ly_dots)
    LinearLayout lydots;
    private ImageAdapter imageAdapter;
    private List<Videotype> results;
    /**
     * Set by getBanner's callback and read later by setBanner when the handler gets GET_BANNER.
     */
    private List<BannerInfo> bannerReuslt;
    private AdViewpagerUtil adViewpagerUtil;
    private static final int GET_BANNER = 3;

    /**
     * Static and null until initData first runs; then the absolute path of the activity's cache
     * directory.
     */
    public static String filepath;

    /**
     * Created without a Looper, so it uses the creating thread's; returning false also lets
     * Handler.handleMessage run after this callback.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_BANNER:
                    setBanner();
                    break;
            }
            return false;
        }

    });

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_video, null);
        return view;
    }

    @Override
    public void lazyInitData() {

    }

    @Override
    protected void initData() {
        super.initData();

        // getActivity() must be non-null here; the path is stored before either request starts.
        filepath = getActivity().getCacheDir().getAbsolutePath();

        getBanner();
        setVideo();

    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        imageAdapter = new ImageAdapter(getActivity());
        mgvVideo.setAdapter(imageAdapter);
        mgvVideo.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes results, so results must already hold the list that setVideo's callback
        // gave the adapter; the tapped type's fields are saved to the login state and also passed
        // as extras.
        app.getLoginState().setIconimg(results.get(position).getIconimg());
        app.getLoginState().setTypeiid(results.get(position).getTypeiid());
        app.getLoginState().setTypeimg(results.get(position).getTypeimg());
        startActivity(new Intent(getActivity(), ReChangeActivity.class).putExtra("tid", results.get(position).getTypeiid())
                .putExtra("img", results.get(position).getTypeimg()).putExtra("icon", results.get(position).getIconimg())
                .putExtra("name", results.get(position).getName()));
    }

    /**
     * 获取视频类型
     */
    private void setVideo() {
        GetVideoTypeClient mGetVideoTypeClient = new GetVideoTypeClient();
        MyBxHttp.getBXhttp().post("https://video-api.example:8087/tv_service/flowAction/service.do", mGetVideoTypeClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                GetVideoTypeService mGetVideoTypeService = Parser.getSingleton().getParserServiceEntity(GetVideoTypeService.class, t);
                if (mGetVideoTypeService == null) {
                    return;
                }
                Log.v("mGetVideoTypeService", mGetVideoTypeService.getStatus() + "");
                // 2003003 is success; 3100002 passes the response to VdApplaction.loginState;
                // 4000000 shows the server's message; any other status is ignored, leaving the
                // grid as it was.
                if (mGetVideoTypeService.getStatus().equals("2003003")) {
                    results = mGetVideoTypeService.getResults();
                    imageAdapter.setData(results);
                } else {
                    if (mGetVideoTypeService.getStatus().equals("3100002")) {
                        VdApplaction.loginState(getActivity(), mGetVideoTypeService);
                        return;
                    } else {
                        if (mGetVideoTypeService.getStatus().equals("4000000")) {
                            showMessage(mGetVideoTypeService.getMessage());
                            return;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        NewBannerListClient mBannerListClient = new NewBannerListClient();
        MyBxHttp.getBXhttp().post("https://video-api.example:8087/tv_service/userAction/service.do", mBannerListClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                NewBannerLisService mBannerListService = Parser.getSingleton().getParserServiceEntity(NewBannerLisService.class, t);
                if (mBannerListService == null) {
                    return;
                }
                Log.v("mBannerListService", mBannerListService.getStatus() + "");
                // Only 2001005 stores the banner list and the three login-state values and
                // schedules setBanner; 3100002 goes to VdApplaction.loginState and other statuses
                // do nothing.
                if (mBannerListService.getStatus().equals("2001005")) {
                    bannerReuslt = mBannerListService.getResult();
                    app.getLoginState().setMobile(mBannerListService.getMobile());
                    app.getLoginState().setTelecom(mBannerListService.getTelecom());
                    app.getLoginState().setUnicom(mBannerListService.getUnicom());
                    // setBanner reads bannerReuslt, assigned just above, when the handler
                    // processes this message.
                    handler.sendEmptyMessage(GET_BANNER);

                } else {
                    if (mBannerListService.getStatus().equals("3100002")) {
                        VdApplaction.loginState(getActivity(), mBannerListService);
                        return;
                    }
                }


            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    private void setBanner() {
        if (mVpBanner == null) {  // 页面已销毁
            return;
        }
        // Builds the banner helper over the pager, the dots container and the fetched list, and
        // initVps starts it; the reference is kept so onDestroyView can stop it.
        adViewpagerUtil = new AdViewpagerUtil(getActivity(), mVpBanner, lydots, 8, 4, bannerReuslt, 1);
        adViewpagerUtil.initVps();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from rootView through the generated VideoFragment$$ViewBinder.
        ButterKnife.bind(this, rootView);//绑定ButterKnife
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no banner response succeeded, since only setBanner creates the helper; it is
        // stopped before the views are unbound.
        if (adViewpagerUtil != null) {
            adViewpagerUtil.stop();
        }
        ButterKnife.unbind(this);
    }

}
