/*
 * Sends POST requests on a pool of three worker threads and reports each outcome on the main
 * thread. post builds the body from HttpParams, form-encoded when there are no files and multipart
 * otherwise, and writes it. A 200 reply's full text, read as UTF-8, goes to onSuccess. Other
 * status codes, I/O errors and missing params all go through fail to onFailure.
 */
package com.bx.frame;

import android.os.Handler;
import android.os.Looper;

import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP 客户端：在后台线程 POST，结果回到主线程。
 */
public class BxHttp {
    private static final String BOUNDARY = "----BxHttpBoundary7d9a3c";
    /**
     * At most three requests run at once; further posts wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(final String url, final HttpParams params, final HttpCallBack callBack) {
        // No request is made, but the failure is still posted, so even this case reaches the
        // callback on the main thread.
        if (params == null) {
            // 请求实体没能生成参数（如加密失败）：不发送，告诉调用方
            fail(callBack, -1, "请求参数生成失败");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    // Timeouts are in ms: 15 s to connect and 30 s for each read. Running out
                    // throws an IOException, which the catch below handles.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    // A single file switches the whole body to multipart, text fields included.
                    boolean withFiles = !params.fileParams.isEmpty();
                    byte[] body = withFiles ? multipart(params) : form(params);
                    conn.setRequestProperty("Content-Type", withFiles ? "multipart/form-data; boundary=" + BOUNDARY
                            : "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body);
                    }
                    final int code = conn.getResponseCode();
                    // Any code but 200, even another 2xx, is reported as a failure with the code
                    // and the reason phrase.
                    if (code != HttpURLConnection.HTTP_OK) {
                        fail(callBack, code, conn.getResponseMessage());
                        conn.disconnect();
                        return;
                    }
                    final String text;
                    try (InputStream in = conn.getInputStream()) {
                        text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(text);
                        }
                    });
                } catch (IOException e) {
                    // String.valueOf turns a null exception message into the text null; code -1
                    // marks failures that have no HTTP status.
                    fail(callBack, -1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void fail(final HttpCallBack callBack, final int code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(code, msg);
            }
        });
    }

    private static byte[] form(HttpParams params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are URL-encoded and a null value is sent empty, e.g. a="1 2" and
            // b=null give a=1+2&b=.
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] multipart(HttpParams params) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
            // Each text field becomes a part with a UTF-8 text/plain header; all fields come
            // before any file.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write((e.getValue() == null ? "" : e.getValue()).getBytes(StandardCharsets.UTF_8));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<String, byte[]> e : params.fileParams.entrySet()) {
            // A file part takes the key as its field name and key.png as its file name, whatever
            // the bytes hold.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                    + "\"; filename=\"" + e.getKey() + ".png\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(e.getValue());
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The closing boundary ends with two dashes, which marks the last part.
        out.write(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }
}
