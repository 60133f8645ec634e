/*
 * Shows a payment screen where the user picks Alipay or WeChat Pay, and swapped button backgrounds
 * mark the chosen method. The WeChat path posts the auth code, the amount and the device IP to the
 * pay service, keeps the returned prepay data in results and orderid, then builds a PayReq and
 * sends it through the WeChat API. The Alipay path posts the auth code and the amount, keeps the
 * returned order string, runs PayTask.payV2 on a new thread and passes the result map back through
 * mHandler, which shows a success or failure message. payT holds the current choice.
 */
package com.bx.bx_video.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.bx.bx_video.R;
import com.bx.bx_video.entity.pay.alipay.AlipayClientEntity;
import com.bx.bx_video.entity.pay.alipay.AlipayServiceEntity;
import com.bx.bx_video.entity.pay.wx.WxpayClientEntity;
import com.bx.bx_video.entity.pay.wx.WxpayEntity;
import com.bx.bx_video.entity.pay.wx.WxpayServiceEntity;
import com.bx.bx_video.utils.BxUtil;
import com.bx.bx_video.utils.MyBxHttp;
import com.bx.bx_video.wxapi.PayResult;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付界面
 */

public class PayActivity extends BaseActivity {
    private IWXAPI api;
    @Bind(R.id.zhifubao_tubiao)
    TextView mZhifubaoTubiao;
    @Bind(R.id.tv_zhifubao_anniu)
    TextView mTvZhifubaoAnniu;
    @Bind(R.id.rl_zhifubao)
    RelativeLayout mRlZhifubao;
    @Bind(R.id.view_xian)
    View mViewXian;
    @Bind(R.id.weixin_tubiao)
    TextView mWeixinTubiao;
    @Bind(R.id.tv_weixin_anniu)
    TextView mTvWeixinAnniu;
    @Bind(R.id.rl_weixin)
    RelativeLayout mRlWeixin;
    @Bind(R.id.ll_return)
    LinearLayout mLlReturn;
    /**
     * 0 selects Alipay and 1 WeChat. It starts at 0, so Alipay stays chosen until the WeChat row
     * is clicked.
     */
    private int payT = 0;
    private int Tag=2;
    /**
     * Prepay data from the last WeChat reply with the expected status; wx_office reads it, so it
     * must be set first.
     */
    private WxpayEntity results;
    /**
     * Alipay order string from the service reply, read by payRunnable on its worker thread.
     */
    private String orderInfo="";
    /**
     * Both payment flows overwrite this, so it holds the order id of whichever reply succeeded
     * last.
     */
    private String orderid="";
    /**
     * Amount string sent as paymoney by both payment requests; it starts empty.
     */
    private String paymoney="";
    private int flag=0;

    private int userType;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_pay);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mRlZhifubao.setOnClickListener(this);
        mRlWeixin.setOnClickListener(this);
        mLlReturn.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()){
            case R.id.ll_return:
                finish();
                break;
            case R.id.rl_weixin:
                // Choosing a row only records the method and updates the selection marks; no
                // request is sent here.
                payT=1;
                clear(payT);
                break;
            case R.id.rl_zhifubao:
                payT=0;
                clear(payT);
                break;

        }
    }

    /**
     * 各按钮选中状态的切换
     * @param payTag 0 为支付宝，其他为微信
     */
    private void clear(int payTag){
        // Both marks are reset to xuanze03 first, so exactly one ends as xuanze04. For example,
        // payTag 1 leaves Alipay unmarked and marks WeChat.
        mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze03);
        mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze03);
        if(payTag==0){
            mTvZhifubaoAnniu.setBackgroundResource(R.mipmap.xuanze04);
        }else{

            mTvWeixinAnniu.setBackgroundResource(R.mipmap.xuanze04);
        }
    }

    private void pay(){
        if(payT==0){
            pay_zhifubao();
        }else if(payT==1){
            pay_wx();
        }
    }

    /**
     * 微信支付
     */
    private void pay_wx() {
        WxpayClientEntity clientEntity=new WxpayClientEntity();
        clientEntity.setAuthCode(app.getLoginState().getAuthCode());
        clientEntity.setPaymoney(paymoney);
        Log.v("paymoney",paymoney);
        clientEntity.setIpaddress(BxUtil.getHostIP());

        // Posts the auth code, amount and IP to the pay service; onSuccess parses the reply as a
        // WxpayServiceEntity.
        MyBxHttp.getBXhttp().post("https://debug.service.example:8087/tv_service/payAction/service.do", clientEntity.getHttpParams(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        WxpayServiceEntity wxpayServiceEntity = Parser.getSingleton().getParserServiceEntity(WxpayServiceEntity.class, t);
                        if (wxpayServiceEntity != null) {
                            Log.v("wxpayServiceEntity", "" + wxpayServiceEntity.getStatus());
                            // Only status 2002001 goes on to the WeChat client. Any other status
                            // shows the server's message, and a reply that parses to null is
                            // ignored silently.
                            if (wxpayServiceEntity.getStatus().equals("2002001")) {
                                // results and orderid are stored before wx_office runs, because it
                                // fills the PayReq from results.
                                results=wxpayServiceEntity.getResults();
                                orderid=results.getOrderid();
                                wx_office();
                            }else{
                                showMessage(wxpayServiceEntity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // A failed request only reaches the superclass handler; nothing is shown
                        // to the user here.
                        super.onFailure(errorNo, strMsg);
                    }
                });

    }

    /**
     * 微信支付到微信客户端
     */
    private void wx_office() {
        // A new API instance is created and registered on each call before the request goes out.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = results.getAppid();//微信开放平台的应用APPID
        req.partnerId = results.getPartnerid();//微信支付分配的商户号
        req.prepayId = results.getPrepayid();//预支付订单号
        req.nonceStr =results.getNoncestr();//随机字符串
        req.timeStamp = results.getTimestamp();//时间戳
        req.packageValue = "Sign=WXPay" ;//固定值
        req.sign = results.getSign();//签名
        // sendReq hands the signed request to the WeChat app; its outcome is not handled in this
        // class.
        api.sendReq(req);
    }

    /**
     * 支付宝支付
     */
    private void pay_zhifubao(){
        AlipayClientEntity clientEntity=new AlipayClientEntity();
        clientEntity.setPaymoney(paymoney);
        clientEntity.setAuthCode(app.getLoginState().getAuthCode());
        // Same endpoint as the WeChat path, but the request carries no IP address.
        MyBxHttp.getBXhttp().post("https://debug.service.example:8087/tv_service/payAction/service.do", clientEntity.getHttpParams(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        AlipayServiceEntity alipayServiceEntity = Parser.getSingleton().getParserServiceEntity(AlipayServiceEntity.class, t);
                        if (alipayServiceEntity != null) {
                            Log.v("alipayServiceEntity", "" + alipayServiceEntity.getStatus());
                            // Only status 2002002 starts the Alipay SDK. Otherwise both the
                            // server's message and a generic failure text are shown.
                            if (alipayServiceEntity.getStatus().equals("2002002")) {
                                orderInfo=alipayServiceEntity.getResults();
                                orderid=alipayServiceEntity.getOrderid();
                                // payV2 blocks until the Alipay flow finishes, so it runs on its
                                // own thread rather than the UI thread.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }else{
                                Log.v("message",alipayServiceEntity.getMessage());
                                showMessage(alipayServiceEntity.getMessage());
                                showMessage("支付失败" );
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                    }
                });
    }
    /*****************************************
     * 支付宝支付业务
     *********************************************/
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Runs on the worker thread started in pay_zhifubao and reads the orderInfo stored just before
     * that thread began. The result goes back through mHandler so that showMessage runs on the
     * main thread.
     */
    Runnable payRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(PayActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper and
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2; PayResult extracts the status and
                    // result text from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("支付成功");
                    } else {
                        showMessage("支付失败");
                    }
                    break;
                }

                // Messages with any other what value are ignored.
                default:
                    break;
            }
        };
    };

}
