/*
 * Shows a product image and a grid of price options fetched for the "tid" passed in the Intent,
 * then takes payment through Alipay or WeChat. initData reads the Intent extras and calls getList,
 * whose response fills both itemResults and the adapter. onItemClick copies the chosen option's
 * price, id and name into fields. The pay button checks login and price, then opens a dialog;
 * tapping a payment row in that dialog highlights it and at once posts an order request. An Alipay
 * order runs PayTask on a worker thread and returns its result through mHandler, while a WeChat
 * order builds a PayReq and sends it through the WeChat API.
 */
package com.bx.bx_video.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bx.bx_video.R;
import com.bx.bx_video.adapter.ParValueAdapter;
import com.bx.bx_video.entity.pay.alipay.AlipayClientEntity;
import com.bx.bx_video.entity.pay.alipay.AlipayServiceEntity;
import com.bx.bx_video.entity.pay.wx.WxpayClientEntity;
import com.bx.bx_video.entity.pay.wx.WxpayEntity;
import com.bx.bx_video.entity.pay.wx.WxpayServiceEntity;
import com.bx.bx_video.entity.videoitem.GetVideoItemClient;
import com.bx.bx_video.entity.videoitem.GetVideoItemService;
import com.bx.bx_video.entity.videoitem.VideoInfo;
import com.bx.bx_video.utils.BxLogin;
import com.bx.bx_video.utils.BxUtil;
import com.bx.bx_video.utils.MyBxHttp;
import com.bx.bx_video.utils.PayUtil;
import com.bx.bx_video.utils.VdApplaction;
import com.bx.bx_video.wxapi.PayResult;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class ReChangeActivity extends BaseActivity implements  View.OnClickListener,AdapterView.OnItemClickListener{
    @Bind(R.id.flow_img)
    SimpleDraweeView mImageView;
    // 面值
    @Bind(R.id.gv_mianzhi)
    GridView mGridView;
    // 微信支付
    private RelativeLayout mRlWeixin;
    private TextView mWeixinTubiao;
    // 微信按钮
    private TextView mTvWeixinAnniu;
    // 支付宝支付
    private RelativeLayout mRlZhifubao;
    private TextView mZhifubaoTubiao;
    // 支付宝按钮
    private TextView mTvZhifubaoAnniu;
    // 版本类型的名字
    private TextView mTvName;
    // 立即充值
    @Bind(R.id.lijichongzhi)
    Button mBtChongzhi;
    private SimpleDraweeView imgLoge;
    /**
     * Intent extra sent as the key of the price-list request.
     */
    private String tid;
    private String img;
    private String icon;
    /**
     * Price options from the last successful list response; onItemClick indexes it by grid
     * position, so it must match the data given to the adapter.
     */
    private List<VideoInfo> itemResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        payUtil = new PayUtil();


    }
    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_menmber);
    }
    @Override
    public void initData() {
        super.initData();
        //获取电视剧ID
        tid = getIntent().getStringExtra("tid");
        //获取电视剧图片
        img = getIntent().getStringExtra("img");
        //获取图标
        icon = getIntent().getStringExtra("icon");
        // Loads the product image from the URI in the img extra.
        mImageView.setImageURI(Uri.parse(img));
        //获取电视剧名字
        String name = getIntent().getStringExtra("name");

        // The name extra becomes the screen title.
        setTitle(name);
        getList();
    }
    // 面值
    private void getList() {
        GetVideoItemClient mGetVideoItemClient = new GetVideoItemClient();
        mGetVideoItemClient.setTid(tid);
        // Posts the tid parameters. Status 2003004 stores the items and shows them in the grid,
        // and any other status goes to VdApplaction.loginState.
        MyBxHttp.getBXhttp().post("https://api.example:8087/tv_service/flowAction/service.do", mGetVideoItemClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                GetVideoItemService mGetVideoItemService = Parser.getSingleton().getParserServiceEntity(GetVideoItemService.class, response);
                if (mGetVideoItemService != null) {
                    Log.v("mGetVideoItemService", mGetVideoItemService.getStatus()+"");
                    if(mGetVideoItemService.getStatus().equals("2003004")){
                        itemResults = mGetVideoItemService.getResults();
                        // Reuses the same list object that onItemClick reads, so grid positions
                        // and list indexes agree.
                        mAdapter.setData(itemResults);
                    }else{
                        VdApplaction.loginState(ReChangeActivity.this,mGetVideoItemService);
                    }
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A failure only reaches super. The grid stays empty and price stays null, so the
                // pay button shows the prompt to pick a price.
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    private ParValueAdapter mAdapter;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the tapped position in the adapter and redraws the grid so the new selection
        // shows.
        mAdapter.setSeclection(position);
        mAdapter.notifyDataSetChanged();
        // Copies the chosen option's fields, which the dialog displays and both payment requests
        // send. For example, tapping position 2 sets price to itemResults.get(2).getPrice().
        price = itemResults.get(position).getPrice();
        productId = itemResults.get(position).getProductid();
        productname = itemResults.get(position).getProductname();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mGridView.setOnItemClickListener(this);
        mBtChongzhi.setOnClickListener(this);
        // The adapter starts empty here and is filled later when getList's response arrives.
        mAdapter = new ParValueAdapter(this);
        mGridView.setAdapter(mAdapter);


    }
    //支付类型
    private int payT = 0;
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Covers the pay button and the two rows of the payment dialog. The rows exist only after
        // getActionAlertDialog has inflated them.
        switch (v.getId()){
            case R.id.lijichongzhi:
                // Login is checked before price, so a user who is not logged in sees the login
                // dialog even if no price is chosen.
                if (!ifLogin()) {
                    BxLogin.showLoginDialog(ReChangeActivity.this);
                    return;
                }
                // price stays null until a grid item is tapped.
                if (price == null) {
                    showMessage("请输入要充值的面值");
                    return;
                }
                getActionAlertDialog();

                break;
            case R.id.rl_weixin:
                // Choosing a row records the method and starts that payment at once through clear;
                // there is no separate confirm step.
                payT = 1;
                clear(payT);
            break;
            case R.id.rl_zhifubao:
                payT =0;
                clear(payT);
                break;
        }
    }


    private PayUtil payUtil;
    /**
     * Resets both indicators to xuanze03, then marks the chosen one with xuanze04 and starts its
     * payment. payTag 0 means Alipay and any other value means WeChat. It needs the indicator
     * views that getActionAlertDialog assigns.
     */
    private void clear(int payTag) {
        mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze03);
        mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze03);
        if (payTag == 0) {
            mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze04);
            pay_zhifubao();
        } else {
            mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze04);
            pay_wx();
        }
    }
    private void pay() {
        // Dispatches on payT the way clear does but leaves the indicators alone; a payT other than
        // 0 or 1 starts nothing.
        if (payT == 0) {
            pay_zhifubao();
        }else if (payT == 1) {
            pay_wx();
        }
    }

    //支付框
    private void getActionAlertDialog() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view is handed to the dialog builder.
        View view = inflater.inflate(R.layout.activity_pay, null);


        // Each call inflates a new layout and reassigns these fields, so they always refer to the
        // most recently opened dialog.
        imgLoge = (SimpleDraweeView)view.findViewById(R.id.iv_logo);
        imgLoge.setImageURI(icon);
        mZhifubaoTubiao = (TextView) view.findViewById(R.id.zhifubao_tubiao);
        mTvZhifubaoAnniu = (TextView) view.findViewById(R.id.tv_zhifubao_anniu);
        mRlZhifubao = (RelativeLayout) view.findViewById(R.id.rl_zhifubao);
        mWeixinTubiao = (TextView) view.findViewById(R.id.weixin_tubiao);
        mTvWeixinAnniu = (TextView) view.findViewById(R.id.tv_weixin_anniu);
        mRlWeixin = (RelativeLayout) view.findViewById(R.id.rl_weixin);
        mTvName = (TextView) view.findViewById(R.id.tv_version);
        TextView mtvPrice = (TextView) view.findViewById(R.id.tv_price);
        // Shows the selected price with a ¥ prefix; for example, a price of "30" displays ¥30.
        mtvPrice.setText("¥"+price);
        mtvPrice.setTextColor(getResources().getColor(R.color.bgorange));
        mtvPrice.setTextSize(25.0f);
        mTvName.setText(productname);

        // Registers this activity as the rows' click listener; the rl_zhifubao and rl_weixin cases
        // in widgetClick are written for these IDs.
        mRlZhifubao.setOnClickListener(this);
        mRlWeixin.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(ReChangeActivity.this);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
    /**
     * Prepay data from the last successful WeChat order response; wx_office reads it.
     */
    private WxpayEntity results;
    private String price, productId;
    private String productname;
    /**
     * Order ID from the latest order response of either payment method.
     */
    private String orderid;
    /**
     * 微信支付
     */
    private void pay_wx() {
        // The request carries the login auth code, the selected price and product ID, the device
        // IP and type 1.
        WxpayClientEntity wxpayClientEntity = new WxpayClientEntity();
        wxpayClientEntity.setAuthCode(app.getLoginState().getAuthCode());
        wxpayClientEntity.setPaymoney(price);
        wxpayClientEntity.setIpaddress(BxUtil.getHostIP());
        wxpayClientEntity.setAccount("");
        wxpayClientEntity.setProductid(productId);
        wxpayClientEntity.setType(1);
        wxpayClientEntity.setProductname("");
        MyBxHttp.getBXhttp().post("https://api.example:8087/tv_service/payAction/service.do", wxpayClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                WxpayServiceEntity wxpayServiceEntity = Parser.getSingleton().getParserServiceEntity(WxpayServiceEntity.class, response);
                if (wxpayServiceEntity != null) {
                    Log.v("wxpayServiceEntity", wxpayServiceEntity.getStatus()+"");
                    // Only status 2002001 goes on to launch WeChat; any other status shows the
                    // server's message.
                    if(wxpayServiceEntity.getStatus().equals("2002001")){
                        results = wxpayServiceEntity.getResults();
                        orderid = results.getOrderid();
                        wx_office();


                    }else{
                        showMessage(wxpayServiceEntity.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    private IWXAPI api;

    /**
     * 发起微信支付请求
     */
    private void wx_office() {
        // Creates the API object and registers the app ID before sending, each time a WeChat
        // payment starts.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq payReq = new PayReq();
        // Every field except packageValue comes from the server's prepay response.
        payReq.appId = results.getAppid();
        payReq.partnerId = results.getPartnerid();
        payReq.prepayId = results.getPrepayid();
        payReq.nonceStr = results.getNoncestr();
        payReq.timeStamp = results.getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = results.getSign();
        api.sendReq(payReq);
    }

    /**
     * what value that marks messages posted by payRunnable.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Signed order string from the server. It is set before the pay thread starts, and payRunnable
     * reads it when it runs.
     */
    private String orderInfo = "";
    private int tag = 0;
    private void pay_zhifubao() {
        AlipayClientEntity alipayClientEntity = new AlipayClientEntity();
        // Same request shape as WeChat with type 1, minus the IP, account and name fields.
        alipayClientEntity.setAuthCode(app.getLoginState().getAuthCode());
        alipayClientEntity.setPaymoney(price);
        alipayClientEntity.setProductid(productId);
        alipayClientEntity.setType(1);
        MyBxHttp.getBXhttp().post("https://api.example:8087/tv_service/payAction/service.do", alipayClientEntity.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                AlipayServiceEntity alipayServiceEntity = Parser.getSingleton().getParserServiceEntity(AlipayServiceEntity.class, response);
                if (alipayServiceEntity != null) {
                    Log.v("alipayServiceEntity", alipayServiceEntity.getStatus());
                    // Status 2002002 starts the payment, 3100002 goes to the app's login-state
                    // handling, and any other status shows the server message.
                    if(alipayServiceEntity.getStatus().equals("2002002")){
                        orderInfo = alipayServiceEntity.getResults();
                        orderid = alipayServiceEntity.getOrderid();
                        // PayTask.payV2 blocks until the user finishes paying, so it runs on a
                        // separate thread instead of the main thread.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if(alipayServiceEntity.getStatus().equals("3100002")) {
                        app.loginState(ReChangeActivity.this,alipayServiceEntity);
                    }else{
                        showMessage(alipayServiceEntity.getMessage());
                    }
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });

    }
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(ReChangeActivity.this);
            // true asks the SDK to show its loading indicator. The call returns the outcome as a
            // map of strings.
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Posts the result back so that showMessage and startActivity run on the thread that
            // owns mHandler.
            mHandler.sendMessage(msg);
        }
    };
    /**
     * Created while the activity is being constructed, so it handles messages on that thread's
     * looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast matches the map that payRunnable put in msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("支付成功");
                        //支付成功后跳转的界面
                        Intent intent = new Intent(ReChangeActivity.this, RecordActivity.class);
                        startActivity(intent);
                    } else {
                        showMessage("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
