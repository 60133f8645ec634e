/*
 * Receives WeChat payment results: the intent from onCreate or onNewIntent goes to
 * IWXAPI.handleIntent, which delivers the response to onResp. onResp maps the error code to a
 * message, shows it in tv_mark and through BxUtil.showMessage, opens MainActivity with a PAYCODE
 * extra only on success, and finishes in every case.
 */
package com.bx.bx_video.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.bx.bx_video.R;
import com.bx.bx_video.activity.MainActivity;
import com.bx.bx_video.utils.BxUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private TextView tv_mark;

	private IWXAPI api;
    private String orderid = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		tv_mark = (TextView) findViewById(R.id.tv_mark);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		api.handleIntent(getIntent(), this);
		
        orderid = getIntent().getStringExtra("orderId");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest delivery rather than the one that created
		// the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		Log.i("TAG", "PayResult-->" + resp.errCode);

		String result = "";

		// 0 means success and -2 cancel; -1 and any unlisted code fall through to failure.
		switch (resp.errCode) {

		case ERRCODE_OK:
			result = "支付成功";
			
			tv_mark.setText(result);
			break;
		case ERRCODE_CANCEL:
			result = "取消支付";
			tv_mark.setText(result);
			break;
		case ERRCODE_NO:
		default:
			result = "支付失败";
			tv_mark.setText(result);
			break;
		}
		if (result.equals("支付成功")) {
			Intent intent = new Intent(this, MainActivity.class);
			// On success the extra is always the string "0".
			intent.putExtra("PAYCODE", resp.errCode + "");
			startActivity(intent);
		}
		BxUtil.showMessage(this, result);

		finish();
	}

	/**
	 * 微信的支付结果响应
	 */
	public static final int ERRCODE_OK = 0;
	public static final int ERRCODE_NO = -1;
	public static final int ERRCODE_CANCEL = -2;
}
