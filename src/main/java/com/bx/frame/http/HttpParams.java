/*
 * Collects request fields in insertion order, with text values in urlParams and byte contents in
 * fileParams. A repeated key replaces the earlier value.
 */
package com.bx.frame.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数：文本字段与文件字段（有文件字段时以 multipart 发送）。
 */
public class HttpParams {
    public final Map<String, String> urlParams = new LinkedHashMap<>();
    public final Map<String, byte[]> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, byte[] value) {
        fileParams.put(key, value);
    }
}
