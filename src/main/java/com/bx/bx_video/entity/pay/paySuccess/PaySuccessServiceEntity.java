/*
 * Holds the reply to the payment confirmation request and reads only status and message. It begins
 * as a failure, status "4002003" with 支付失败, and keeps that until a parsed reply supplies its own
 * status and message. parserJson(String) builds a JSONObject and passes it to
 * parserJson(JSONObject), which copies the two keys.
 */
package com.bx.bx_video.entity.pay.paySuccess;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessServiceEntity extends ServiceBaseEntity {

    public PaySuccessServiceEntity() {
        status = "4002003";
        // If the reply is malformed or lacks these keys, callers see this failure status and
        // message.
        message = "支付失败";
    }

    /**
     * 解析返回数据
     *
     * @param jsonString
     */
    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        // Null or empty text returns false and leaves the failure defaults in place.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                result = parserJson(json);
            } catch (JSONException e) {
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
                            // Keys are trimmed and lowercased, so "Status" or "MESSAGE " match;
                            // every other key is ignored.
                            key = key.trim().toLowerCase();
                            if (TextUtils.equals(key, "status")) {
                                this.status = value.toString();
                            }
                            if (TextUtils.equals(key, "message")) {
                                this.message = value.toString();
                            }
                        }
                    }
                }
                // Returns true after the walk even when neither key was present, so the return
                // value alone does not show that status was updated.
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
