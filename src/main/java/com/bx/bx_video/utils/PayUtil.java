package com.bx.bx_video.utils;

/**
 * 支付工具；ReChangeActivity 只创建它，支付流程都在各页面里。
 */
public class PayUtil {
}
