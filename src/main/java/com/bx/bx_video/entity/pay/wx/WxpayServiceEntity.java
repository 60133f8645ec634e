/*
 * Parses the outer envelope of a server response: status, message and a nested results object. The
 * results object is filled by delegating to WxpayEntity.parserJson on an instance that already
 * exists.
 */
package com.bx.bx_video.entity.pay.wx;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WxpayServiceEntity extends ServiceBaseEntity {
    private WxpayEntity results;

    public WxpayServiceEntity() {
        // These defaults stay in place unless the parsed response carries non-null status and
        // message keys.
        this.status = "4002001";
        this.message = "获取失败";
        // results is created up front because parsing fills this existing object in place rather
        // than creating a new one.
        this.results = new WxpayEntity();
    }

    public WxpayEntity getResults() {
        return this.results;
    }

    public void setResults(WxpayEntity results) {
        if (this.results != results) {
            WxpayEntity oldValue = this.results;
            this.results = results;
            this.triggerAttributeChangeListener("results", oldValue, this.results);
        }
    }

    @Override
    public boolean parserJson(String jsonString) {
        boolean result = false;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jo = new JSONObject(jsonString);
                result = this.parserJson(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    public boolean parserJson(JSONObject jsonObject) {
        boolean result = false;
        if (jsonObject != null) {
            try {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    if (jsonObject.isNull(key)) {
                        continue;
                    }
                    Object val = jsonObject.get(key);
                    if (val == null) {
                        continue;
                    }
                    key = key.trim().toLowerCase();
                    if (TextUtils.equals(key, "status")) {
                        this.status = val.toString();
                    }
                    if (TextUtils.equals(key, "message")) {
                        this.message = val.toString();
                    }
                    if (TextUtils.equals(key, "results")) {
                        // A results value that is not a JSON object is ignored. The nested parse's
                        // boolean is discarded, so a true from this method does not mean the
                        // nested fields parsed completely. If setResults(null) was called earlier,
                        // this call throws NullPointerException.
                        if (val instanceof JSONObject) {
                            this.results.parserJson((JSONObject) val);
                        }
                    }
                }
                result = true;
            } catch (JSONException e) {
            }
        }
        return result;
    }

}
