package com.bx.bx_video.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/** 微信登陆的回调activity **/
public class WXEntryActivity extends WXCallbackActivity {
	
}
