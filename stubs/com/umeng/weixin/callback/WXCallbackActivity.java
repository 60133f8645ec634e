/* Stand-in for Umeng's WXCallbackActivity (WeChat sign-in callback; Umeng is not to be had here): a plain Activity. */
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
