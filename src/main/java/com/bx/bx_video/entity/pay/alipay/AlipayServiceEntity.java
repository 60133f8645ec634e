/*
 * Holds the reply to the payment request: status and message from the base class plus the results
 * and orderid strings. It starts in a failure state, status "4002002" with the message 获取失败, and
 * only a parsed reply that carries "status" and "message" replaces them. parserJson(String) turns
 * the text into a JSONObject and hands it to parserJson(JSONObject), which copies each recognised
 * key onto its field.
 */
package com.bx.bx_video.entity.pay.alipay;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayServiceEntity extends ServiceBaseEntity {

    public AlipayServiceEntity() {
        // These defaults remain when the reply omits the keys or parsing fails, so a caller
        // reading status after a failed parse sees this failure code.
        status = "4002002";
        message = "获取失败";
    }

    private String results = "";
    private String orderid = "";

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        // String change detection compares references, so a different object with the same text
        // still notifies the listener.
        if (this.results != results) {
            String old = this.results;
            this.results = results;
            triggerAttributeChangeListener("results", old, this.results);
        }
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        if (this.orderid != orderid) {
            String old = this.orderid;
            this.orderid = orderid;
            triggerAttributeChangeListener("orderid", old, this.orderid);
        }
    }

    /**
     * 解析返回数据
     *
     * @param jsonString
     */
    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                result = parserJson(json);
            } catch (JSONException e) {
                // Malformed text is logged and the method returns false, while the fields keep
                // their defaults or earlier values.
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * 解析返回数据
     *
     * @param json
     */
    @Override
    public boolean parserJson(JSONObject json) {
        boolean result = false;
        if (json != null) {
            try {
                for (Iterator iterator = json.keys(); iterator.hasNext(); ) {
                    String key = iterator.next().toString();
                    if (!json.isNull(key)) {
                        Object value = json.get(key);
                        if (value != null) {
                            // Keys are trimmed and lowercased, so "OrderId" or " STATUS" still
                            // match.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "status")) {
                                this.status = value.toString();
                            }
                            if (TextUtils.equals(key, "message")) {
                                this.message = value.toString();
                            }
                            if (TextUtils.equals(key, "results")) {
                                // Non-string values such as a nested object or a number are stored
                                // through toString, so results may hold JSON text.
                                this.results = value.toString();
                            }
                            if (TextUtils.equals(key, "orderid")) {
                                this.orderid = value.toString();
                            }
                        }
                    }
                }
                // Returns true once all keys are visited, whether or not any of them matched.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
