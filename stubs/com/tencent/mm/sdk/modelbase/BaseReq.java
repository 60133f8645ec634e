/* Stand-in for the WeChat SDK's BaseReq (the old WeChat SDK is not to be had here). */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
