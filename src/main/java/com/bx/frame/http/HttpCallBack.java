/*
 * Callbacks for a request's outcome. Subclasses override only the ones they need.
 */
package com.bx.frame.http;

/**
 * 请求结果回调，在主线程调用。
 */
public abstract class HttpCallBack {
    public void onSuccess(String t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }
}
