/*
 * Holds the reply to the authentication-code request. The constructor sets a default status and
 * message, and parserJson replaces them, along with a results string, with whatever the response
 * JSON contains. The string overload parses text into a JSONObject and hands it to the object
 * overload. Empty text or a JSON syntax error yields false.
 */
package com.bx.bx_video.entity.autherCode;

import android.text.TextUtils;

import com.bx.frame.parser.ServiceBaseEntity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：获取验证码结果
 */
public class GetAuthCodeService extends ServiceBaseEntity {
    private String results = "";

    public GetAuthCodeService() {
        status = "4001003";
        message = "获取失败";
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        if (this.results != results) {
            String lastResults = this.results;
            this.results = results;
            triggerAttributeChangeListener("results", lastResults, this.results);
        }
    }

    @Override
    public boolean parserJson(String json) {
        boolean r = false;
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jobj = new JSONObject(json);
                r = parserJson(jobj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return r;
    }

    /**
     * Key matching ignores case and surrounding spaces, and null values and unknown keys are
     * skipped, so a response without "status" keeps the default. Any value, even a nested object,
     * is stored as its toString text.
     */
    @Override
    public boolean parserJson(JSONObject jobj) {
        boolean r = false;
        if (jobj == null) {
            return false;
        }
        try {
            Iterator it = jobj.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                if (jobj.isNull(key)) {
                    continue;
                }
                Object obj = jobj.get(key);
                if (obj == null) {
                    continue;
                }
                key = key.trim().toLowerCase();
                if (TextUtils.equals(key, "status")) {
                    this.status = obj.toString();
                }
                if (TextUtils.equals(key, "message")) {
                    this.message = obj.toString();
                }
                if (TextUtils.equals(key, "results")) {
                    this.results = obj.toString();
                }
            }
            r = true;
        } catch (JSONException ex) {
        }
        return r;
    }

}
